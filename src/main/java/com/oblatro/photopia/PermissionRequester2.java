/*
 * Contract for requesting runtime permissions for an Activity in four variants, all reporting
 * through an optional PermissionCallback. Two variants also take a separate rationalePermissions
 * list, and every variant except requestPermissionsOnly takes a callCallbackOnAllGranted flag.
 */
package com.oblatro.photopia;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatro.photopia.PermissionRequester.PermissionCallback;

import java.util.List;

public interface PermissionRequester2 {

    void requestPermissions(@NonNull Activity activity,
                            @NonNull List<String> permissions,
                            boolean callCallbackOnAllGranted,
                            @Nullable PermissionCallback callback);

    void requestPermissionsWithRationale(@NonNull Activity activity,
                                         @NonNull List<String> permissions,
                                         @NonNull List<String> rationalePermissions,
                                         boolean callCallbackOnAllGranted,
                                         @Nullable PermissionCallback callback);

    /**
     * Same parameters as requestPermissionsWithRationale; only the method name separates the two.
     */
    void requestPermissionsInGroups(@NonNull Activity activity,
                                    @NonNull List<String> permissions,
                                    @NonNull List<String> rationalePermissions,
                                    boolean callCallbackOnAllGranted,
                                    @Nullable PermissionCallback callback);

    /**
     * The only variant with neither a rationale list nor the callCallbackOnAllGranted flag.
     */
    void requestPermissionsOnly(@NonNull Activity activity,
                                @NonNull List<String> permissions,
                                @Nullable PermissionCallback callback);

}

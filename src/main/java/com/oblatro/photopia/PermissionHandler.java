package com.oblatro.photopia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Checks and requests one kind of special permission that is granted through a system screen.
 */
public interface PermissionHandler {

    /**
     * True when the special permission is already granted.
     */
    boolean checkPermission(@NonNull Context context, @NonNull String permission);

    /**
     * The system screen where the user can grant it.
     */
    Intent getPermissionIntent(@NonNull Context context, @NonNull String permission);

    /**
     * Asked before sending the user to that screen.
     */
    boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission);
}

package com.oblatro.photopia;

import android.content.Context;

/**
 * Ad permission gate.
 */
public class PermissionUtils2 {

    /**
     * True when the phone permissions the ad SDK needs are granted.
     */
    public static boolean granted(Context context) {
        return AppInfoUtilsKt.hasPhonePermissions(context);
    }

    public static boolean hasPermission(Context context) {
        return granted(context);
    }
}

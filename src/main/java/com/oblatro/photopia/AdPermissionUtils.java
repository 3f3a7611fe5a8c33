package com.oblatro.photopia;

import android.content.Context;

/**
 * Ad permission gate.
 */
public class AdPermissionUtils {

    /**
     * True when the phone permissions the ad SDK needs are granted.
     */
    public static boolean granted(Context context) {
        // Only the phone permission array counts here.
        return AppInfoUtils.hasPhonePermissions(context);
    }
}

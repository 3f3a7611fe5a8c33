package com.oblatro.photopia;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Helpers of the special-permission handlers.
 */
public class PermissionUtils {

    /**
     * True when some activity can handle the intent; false for a null intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        // A null intent never reaches resolveActivity; with no handler, starting the intent would
        // throw.
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean equals(String permission, String other) {
        // Null-safe: two nulls are equal, and one null never matches.
        return TextUtils.equals(permission, other);
    }
}

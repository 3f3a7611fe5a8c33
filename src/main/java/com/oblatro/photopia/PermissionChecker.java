package com.oblatro.photopia;

import android.content.Context;

public class PermissionChecker {

    /**
     * True when every listed permission is granted; a null context grants nothing.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        // No context means the system cannot be asked, so nothing counts as granted.
        if (context == null) {
            return false;
        }
        // A null or empty list asks for nothing and so counts as granted.
        if (permissions == null) {
            return true;
        }
        // Stops at the first denial.
        for (String permission : permissions) {
            if (!AppInfoUtils.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}

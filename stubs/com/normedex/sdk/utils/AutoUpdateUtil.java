package com.normedex.sdk.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the maker's update check (its update server is not available): there is never an
 * update.
 */
public class AutoUpdateUtil {

    /**
     * A check the user asked for (silent false) says so with a toast; a silent one says nothing.
     */
    public static void checkUpdate(Activity activity, boolean silent) {
        if (!silent && activity != null) {
            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}

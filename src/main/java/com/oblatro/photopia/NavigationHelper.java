package com.oblatro.photopia;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Navigation helpers around the app's main screen.
 */
public class NavigationHelper {

    /**
     * The main screen's class name, named once in the manifest's "launcher_activity" meta-data.
     */
    public static String getLauncherName() {
        Context context = AppContextHolder.get();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("launcher_activity");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

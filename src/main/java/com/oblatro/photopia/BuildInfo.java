package com.oblatro.photopia;

import android.os.Build;

/**
 * The system build's id, version and type; seeds of the combined device id.
 */
public class BuildInfo {

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getBuildVersion() {
        // INCREMENTAL is the build's own version string, not the Android release.
        return Build.VERSION.INCREMENTAL;
    }

    public static String getBuildType() {
        return Build.TYPE;
    }
}

package com.oblatro.photopia;

import android.os.Environment;

public class AppConfig {

    /**
     * Root of the shared (external) cache that keeps the device ids across reinstalls.
     */
    public static String getCacheDir() {
        // Returns the external storage root itself, not a folder under it.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}

package com.oblatro.photopia;

import android.content.Context;
import android.os.Build;

/**
 * The device's brand, model and Android version.
 */
public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        // RELEASE is the user-visible version string, not the API level number.
        return Build.VERSION.RELEASE;
    }

    /**
     * The application context (its callers need a Context).
     */
    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}

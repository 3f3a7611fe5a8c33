package com.oblatro.photopia;

import android.content.Context;
import android.widget.Toast;

/**
 * App-wide settings.
 */
public class AppSettings {

    /**
     * Collects a splash duration; show() puts the collected value in force.
     */
    public static class SplashConfig {
        /**
         * Created eagerly with the class, so getInstance never returns null and needs no lock.
         */
        private static final SplashConfig INSTANCE = new SplashConfig();

        private int splashDuration;
        /**
         * Volatile: the value show() writes is seen by reads on any thread.
         */
        private volatile int appliedSplashDuration;

        public static SplashConfig getInstance() {
            return INSTANCE;
        }

        /**
         * Only stored; nothing takes effect until show() copies it into appliedSplashDuration.
         */
        public void setSplashDuration(int splashDuration) {
            this.splashDuration = splashDuration;
        }

        public void show() {
            appliedSplashDuration = splashDuration;
        }
    }

    /**
     * A short toast telling that something worked; the caller shows it.
     */
    public static Toast makeSuccessToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * A short toast telling that something failed; the caller shows it.
     */
    public static Toast makeErrorToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}

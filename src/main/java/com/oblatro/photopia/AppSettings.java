package com.oblatro.photopia;

/**
 * App-wide settings.
 */
public class AppSettings {

    /**
     * Collects a splash duration; show() puts the collected value in force.
     */
    public static class SplashConfig {
        private static final SplashConfig INSTANCE = new SplashConfig();

        private int splashDuration;
        private volatile int appliedSplashDuration;

        public static SplashConfig getInstance() {
            return INSTANCE;
        }

        public void setSplashDuration(int splashDuration) {
            this.splashDuration = splashDuration;
        }

        public void show() {
            appliedSplashDuration = splashDuration;
        }
    }
}

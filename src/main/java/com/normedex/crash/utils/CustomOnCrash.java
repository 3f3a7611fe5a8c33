package com.normedex.crash.utils;

import android.content.Context;

import com.oblatro.photopia.FileLogger;

/**
 * Writes an uncaught exception to the app's log file, then hands it to the handler that was installed before.
 */
public class CustomOnCrash {

    public static void install(Context context) {
        // Wraps whatever handler is installed now. Each call adds another layer, so an exception
        // is logged once per call.
        Thread.setDefaultUncaughtExceptionHandler(new Handler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    private static class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        Handler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // Logged before it is handed on, since the platform's default handler ends the
            // process.
            FileLogger.logThrowable(throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}

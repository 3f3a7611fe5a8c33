package com.oblatro.photopia;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
@SuppressLint("StaticFieldLeak")
public class AppContextHolder {

    private static Context context;

    public static void setContext(Context ctx) {
        // Keeps the application context so that no activity is held. If that is null, ctx itself
        // is kept.
        Context app = ctx == null ? null : ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }
}

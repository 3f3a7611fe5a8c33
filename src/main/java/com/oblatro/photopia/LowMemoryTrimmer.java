/*
 * Receives activity-destroy and system memory callbacks on API 26 and above; onLowMemory forwards
 * to onTrimMemory at the UI-hidden level, while onTrimMemory and the remaining callbacks have
 * empty bodies, so no callback changes any state.
 */
package com.oblatro.photopia;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * A trimmer that listens for low memory events.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class LowMemoryTrimmer implements ActivityDestroyListener,
        ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

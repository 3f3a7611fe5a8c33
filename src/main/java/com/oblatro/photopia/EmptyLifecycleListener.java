package com.oblatro.photopia;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Lifecycle listener whose callbacks do nothing.
 */
public class EmptyLifecycleListener implements LifecycleListener {
    /**
     * Each callback is intentionally empty, for use where a listener is required but no work is
     * needed.
     */
    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }
}

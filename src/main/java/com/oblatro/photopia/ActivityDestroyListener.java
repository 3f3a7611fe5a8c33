package com.oblatro.photopia;

import android.app.Activity;

/**
 * Told when an activity is destroyed.
 */
public interface ActivityDestroyListener {
    /**
     * Receives the activity as it is being destroyed.
     */
    void onActivityDestroyed(Activity activity);
}

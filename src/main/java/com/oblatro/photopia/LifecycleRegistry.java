package com.oblatro.photopia;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A lifecycle impl that dispatches lifecycle events to listeners.
 */
public class LifecycleRegistry implements Lifecycle {
    /**
     * Weak keys: a listener no longer referenced elsewhere drops out of the set without remove(),
     * so registering here does not keep it alive.
     */
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    public boolean started;
    public boolean destroyed;

    /**
     * Start raising lifecycle start events for all existing and new listeners.
     */
    public void start() {
        // The flag is set before dispatch, so a listener added from inside onStart() is also
        // started by add().
        started = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    /**
     * Stop raising lifecycle start events for all existing and new listeners.
     */
    public void stop() {
        started = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }

    /**
     * Raise on destroy events for all existing and new listeners, and ignore all future events.
     */
    public void destroy() {
        destroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    /**
     * Add new listener and invoke lifecycle methods based on current lifecycle status.
     */
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);

        // A listener added late is brought to the current state at once. Destroyed takes
        // precedence over started, and a listener added before any start() receives onStop().
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }
}

package com.oblatro.photopia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the activity lifecycle and reports each activity as ready when it is resumed, i.e. every
 * time it comes to the foreground.
 */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {

    public interface ActivityCallback {
        void onActivityReady(Application app, Activity activity);
    }

    private final Application app;
    /**
     * Copy-on-write lets a callback register another during dispatch. The new one hears only later
     * resumes.
     */
    private final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();

    private ActivityHelper(Application app) {
        this.app = app;
    }

    /**
     * Each call adds another helper to the application, each with its own callbacks.
     */
    public static ActivityHelper init(Application app) {
        ActivityHelper helper = new ActivityHelper(app);
        app.registerActivityLifecycleCallbacks(helper);
        return helper;
    }

    public void register(ActivityCallback callback) {
        // Duplicates are kept, so the same callback added twice runs twice per resume.
        callbacks.add(callback);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityCallback callback : callbacks) {
            callback.onActivityReady(app, activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

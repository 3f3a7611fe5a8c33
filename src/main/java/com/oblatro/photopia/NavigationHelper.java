package com.oblatro.photopia;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Navigation helpers around the app's main screen.
 */
public class NavigationHelper {

    /**
     * The main screen's class name, named once in the manifest's "launcher_activity" meta-data.
     */
    public static String getLauncherName() {
        Context context = AppContextHolder.getContext();
        try {
            // GET_META_DATA is needed, or metaData is not filled in.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("launcher_activity");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the screen from the app context, in a new task.
     */
    public static void startActivity(Class<?> activityClass) {
        Context context = AppContextHolder.getContext();
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context such as the
        // app context.
        context.startActivity(new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The app's launcher screen, as a fresh task.
     */
    public static Intent getLaunchIntent() {
        Context context = AppContextHolder.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TASK together with NEW_TASK drops any screens already in the app's task.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Has the system start the intent's screen shortly, e.g. after this process has ended.
     */
    public static void scheduleRestart(Context context, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires 300 ms from now on the wall clock; RTC does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 300, pendingIntent);
    }

    /**
     * With finishAll, closes every screen of the app's task, so the main screen can be opened
     * afresh.
     */
    public static void restartLauncher(Activity activity, boolean finishAll) {
        // With false, nothing happens.
        if (finishAll) {
            activity.finishAffinity();
        }
    }
}

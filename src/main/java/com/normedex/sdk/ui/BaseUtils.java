package com.normedex.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import com.oblatro.photopia.AnalyticsHelper;
import com.oblatro.photopia.AppContextHolder;
import com.oblatro.photopia.AppInfoUtils;
import com.oblatro.photopia.ClipboardUtils;
import com.oblatro.photopia.DeviceIdStore;
import com.oblatro.photopia.DeviceInfo;
import com.oblatro.photopia.NavigationHelper;
import com.oblatro.photopia.R;

/**
 * Static helpers shared by the screens: launching, copying, sharing, exiting and app checks.
 */
public class BaseUtils {

    /**
     * True when the app is built debuggable.
     */
    public static boolean isDebug(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        // False until AppContextHolder holds a context.
        return isDebug(AppContextHolder.getContext());
    }

    /**
     * Starts the activity; outside an activity it gets a new task, and no matching activity is
     * ignored.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting from a non-activity context needs a new task. The flag is added to the
            // caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog with the app's package, version and the device.
     */
    public static void createInfoDialog(Activity activity) {
        String message = "包名：" + activity.getPackageName()
                + "\n版本：" + AppInfoUtils.getVersionName(activity)
                + "\n设备：" + DeviceInfo.getBrand() + " " + DeviceInfo.getModel() + "，Android " + DeviceInfo.getOsVersion();
        new AlertDialog.Builder(activity).setTitle("应用信息").setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * Puts the text on the clipboard; with showToast, says so.
     */
    public static void copyText(Context context, String text, boolean showToast) {
        ClipboardUtils.copyToClipboard(text);
        if (showToast) {
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyAndShow(Context context, String text, String message) {
        copyText(context, text, false);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void copyAndShowSuccess(Context context, String text) {
        copyText(context, text, true);
    }

    public static void shareTextDefault(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is started rather than send itself, so the user picks an app each time.
        startActivitySafely(context, Intent.createChooser(send, null));
    }

    /**
     * A mail to the app's feedback address, with the app version and the device info in it.
     */
    public static void sendFeedbackEmail(Activity activity) {
        // SENDTO with a mailto URI reaches only mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.about_feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " 意见反馈 " + AppInfoUtils.getVersionName(activity))
                .putExtra(Intent.EXTRA_TEXT, "\n\n" + DeviceIdStore.buildDeviceInfo());
        startActivitySafely(activity, intent);
    }

    public static void startActivityByName(Activity activity, String className) {
        startActivitySafely(activity, new Intent().setClassName(activity, className));
    }

    /**
     * Closes every screen of the app; with killProcess, ends the process too.
     */
    public static void exitProcess(Activity activity, boolean killProcess) {
        // Closes the screens in this task that share the activity's affinity. The kill, when
        // asked, follows at once.
        activity.finishAffinity();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Nothing to set up again: the maker's SDK services (ads, billing, sign-in) do nothing in this app.
     */
    public static void initSdk() {
    }

    /**
     * True for the main screen that the manifest names.
     */
    public static boolean isMainActivity(Activity activity) {
        // Compares the exact class name, so a subclass of the main screen does not match.
        return activity.getClass().getName().equals(NavigationHelper.getLauncherName());
    }

    /**
     * True for the app's launcher (welcome) screen.
     */
    public static boolean isLaunchActivity(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // False when the package has no launcher intent or the intent names no component.
        return launch != null && launch.getComponent() != null
                && activity.getClass().getName().equals(launch.getComponent().getClassName());
    }

    /**
     * No screen of this app plays video.
     */
    public static boolean isVideoPage(Activity activity) {
        return false;
    }

    /**
     * Hands an event to the app's analytics (Umeng), which drop it until they have started.
     */
    public static void reportData(String eventName, String content) {
        AnalyticsHelper.logEvent(AppContextHolder.getContext(), eventName, content);
    }

    /**
     * Static, so presses on different screens count together for the 2 s window.
     */
    private static long lastExitPress;

    /**
     * Back on a main screen's first tab: the first press shows a hint, a second press within 2 s
     * closes the screen.
     */
    public static void onExit(Activity activity) {
        long now = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, under 2000, so the second
        // press closes the screen.
        if (now - lastExitPress < 2000) {
            // Reset so that the next press only shows the hint again.
            lastExitPress = 0;
            activity.finish();
        } else {
            lastExitPress = now;
            Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.normedex.sdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.oblatro.photopia.AppContextHolder;
import com.oblatro.photopia.ClipboardUtils;

public class BaseUtils {

    /**
     * True when the app is built debuggable.
     */
    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug(AppContextHolder.get());
    }

    /**
     * Starts the activity; outside an activity it gets a new task, and no matching activity is
     * ignored.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the text to the clipboard and says so in a toast.
     */
    public static void copyAndShowSuccess(Context context, String text) {
        ClipboardUtils.copyToClipboard(text);
        ToastUtils.showShort("复制成功");
    }

    /**
     * Offers the text to the apps that can share it.
     */
    public static void shareTextDefault(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivitySafely(context, Intent.createChooser(intent, null));
    }
}

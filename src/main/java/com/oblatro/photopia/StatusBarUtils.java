package com.oblatro.photopia;

import android.content.Context;

/**
 * Height of the system status bar in pixels (0 when the system has none).
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen by name; id 0 means it is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}

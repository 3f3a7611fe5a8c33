package com.oblatro.photopia;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to whole pixels of the screen's density; dpToPx and dp2px are dp under the names their callers use.
 */
public class DimenUtils {

    public static int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}

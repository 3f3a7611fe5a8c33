package com.oblatro.photopia;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to whole pixels of the screen's density.
 */
public class DimenUtils {

    /**
     * Uses the system display metrics, not a context's. The result is rounded to nearest: 2dp at
     * density 2.75 is 5.5, so 6px.
     */
    public static int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}

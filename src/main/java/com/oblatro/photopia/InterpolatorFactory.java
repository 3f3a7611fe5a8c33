/*
 * Builds Android path interpolators from two Bezier control points; the method is marked for API
 * 21 and up, where PathInterpolator first exists.
 */
package com.oblatro.photopia;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Supply {@link Interpolator}.
 */
public class InterpolatorFactory {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator createPathInterpolator(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}

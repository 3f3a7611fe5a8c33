package com.oblatro.photopia;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class LinearInterpolatorFactory {

    /**
     * Returns a new interpolator on each call, giving constant speed across the whole animation.
     */
    public static Interpolator create() {
        return new LinearInterpolator();
    }
}

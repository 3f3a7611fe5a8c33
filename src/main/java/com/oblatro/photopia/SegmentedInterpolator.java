/*
 * Applies a time interpolator piecewise: keyframes split the 0..1 input into segments, and inside
 * each segment the wrapped curve runs across just that span, so each keyframe maps to itself.
 */
package com.oblatro.photopia;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * 分段式插值器.
 */
public class SegmentedInterpolator implements Interpolator {

    public float[] keyframes;
    public TimeInterpolator interpolator;

    public SegmentedInterpolator(TimeInterpolator interpolator, float... keyframes) {
        this.interpolator = interpolator;
        this.keyframes = keyframes;
    }

    public static SegmentedInterpolator createLinear(float... keyframes) {
        SegmentedInterpolator interpolator = new SegmentedInterpolator(LinearInterpolatorFactory.create());
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    public static SegmentedInterpolator createFromPath(float controlX1, float controlY1, float controlX2, float
            controlY2, float... keyframes) {
        SegmentedInterpolator interpolator = new SegmentedInterpolator(PathInterpolatorCompat.create(controlX1, controlY1,
                controlX2, controlY2));
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        // With keyframes {0, 0.4, 1} and input 0.7, the segment [0.4, 1] matches, the local
        // fraction is 0.3 / 0.6 = 0.5, and the result is 0.4 + f(0.5) * 0.6. Segments are tried in
        // order, so an input on a shared boundary uses the earlier one; fewer than two keyframes,
        // or an input outside every segment, falls back to the whole-range curve.
        if (keyframes.length > 1) {
            for (int i = 0; i < keyframes.length - 1; i++) {
                float from = keyframes[i];
                float to = keyframes[i + 1];
                float delta = to - from;
                if (input >= from && input <= to) {
                    return from + interpolator.getInterpolation((input - from) / delta) * delta;
                }
            }
        }
        return interpolator.getInterpolation(input);
    }

    public void setKeyframes(float... keyframes) {
        this.keyframes = keyframes;
    }
}

package com.oblatro.photopia;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a sprite's endless animation from keyframes: values[i] at fractions[i] of the cycle.
 */
public class SpinAnimatorBuilder {

    private final SpinStyle sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    /**
     * Cycle length in ms when duration is not called.
     */
    private long duration = 2000;
    private Interpolator interpolator;

    public SpinAnimatorBuilder(SpinStyle sprite) {
        this.sprite = sprite;
    }

    public SpinAnimatorBuilder scale(float[] fractions, float... values) {
        return keyframes("scale", fractions, values);
    }

    public SpinAnimatorBuilder rotate(float[] fractions, float... degrees) {
        return keyframes("rotate", fractions, degrees);
    }

    /** Alpha values from 0 to 255. */
    public SpinAnimatorBuilder alpha(float[] fractions, float... values) {
        return keyframes("alpha", fractions, values);
    }

    public SpinAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public SpinAnimatorBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Eases in and out between each pair of neighbouring keyframes. */
    public SpinAnimatorBuilder easing(float[] fractions) {
        interpolator = input -> {
            int i = 0;
            // Finds the segment holding input, and the last segment takes anything past it; e.g.
            // fractions {0, 0.5, 1} and input 0.7 give the segment 0.5–1.
            while (i < fractions.length - 2 && input > fractions[i + 1]) {
                i++;
            }
            float span = fractions[i + 1] - fractions[i];
            // A zero-length segment jumps to its end instead of dividing by zero.
            float local = span <= 0 ? 1f : (input - fractions[i]) / span;
            // The cosine curve maps local 0→0 and 1→1 with zero slope at both ends, so motion
            // eases at every keyframe; local 0.5 stays at the segment middle.
            return fractions[i] + span * (float) (0.5 - Math.cos(local * Math.PI) / 2);
        };
        return this;
    }

    public ValueAnimator build() {
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        // Repeats forever until cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A negative delay is no wait here; SpinStyle.start seeks into the cycle instead.
        animator.setStartDelay(Math.max(0, sprite.getAnimationDelay()));
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }

    private SpinAnimatorBuilder keyframes(String name, float[] fractions, float[] values) {
        // values needs at least as many entries as fractions, and fractions should rise from 0 to
        // 1.
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(name, frames));
        return this;
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;

/**
 * A square that makes one full turn every 1200 ms, easing in and out of each half turn.
 */
public class RotatingSquareSpinStyle extends SpinStyle {

    /**
     * Scale and rotation share the bounds' centre as pivot.
     */
    public RotatingSquareSpinStyle() {
        // Small enough that the corners stay inside the bounds while it turns.
        setScale(0.7f);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0f, 0.5f, 1f};
        // Keyframes of 0, 180 and 360 degrees at 0, 0.5 and 1; easing slows the square at each
        // half turn, so it rests briefly at 180 and at 360.
        return new SpinAnimatorBuilder(this).rotate(fractions, 0, 180, 360).duration(1200).easing(fractions).build();
    }
}

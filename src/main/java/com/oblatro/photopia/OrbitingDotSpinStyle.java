package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

/**
 * One dot that runs round a ring once a second.
 */
public class OrbitingDotSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        return new SpinStyle[]{new Dot()};
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutRing(insetBounds(bounds), 0.25f);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0f, 1f};
        // A linear turn from 0 to 360 degrees over 1000 ms rotates the whole group at constant
        // speed, carrying the dot round.
        return new SpinAnimatorBuilder(this).rotate(fractions, 0, 360).duration(1000).interpolator(new LinearInterpolator()).build();
    }

    static class Dot extends CircleSpinStyle {
        @Override
        public ValueAnimator createAnimator() {
            // No animator of its own; the dot moves only with the group's rotation.
            return null;
        }
    }
}

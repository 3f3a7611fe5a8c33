package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * Twelve dots on a ring that light up and fade in turn, clockwise.
 */
public class FadingCircleSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        SpinStyle[] dots = new SpinStyle[12];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new FadingDot();
            dots[i].setAlpha(0);
            // Twelve delays of 100 ms cover the 1200 ms cycle exactly, so one dot peaks every 100
            // ms.
            dots[i].setAnimationDelay(i * 100);
        }
        return dots;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutRing(insetBounds(bounds), 0.15f);
    }

    static class FadingDot extends CircleSpinStyle {
        @Override
        public ValueAnimator createAnimator() {
            // Alpha climbs from 0 to 255 over the first 40% (480 ms), then fades back to 0.
            float[] fractions = {0f, 0.4f, 1f};
            return new SpinAnimatorBuilder(this).alpha(fractions, 0, 255, 0).duration(1200).easing(fractions).build();
        }
    }
}

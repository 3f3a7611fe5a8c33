package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * Five bars side by side that swell one after the other, like a wave.
 */
public class WaveSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        SpinStyle[] bars = new SpinStyle[5];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new Bar();
            // 100 ms apart, from 0 to 400 ms.
            bars[i].setAnimationDelay(i * 100);
        }
        return bars;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Five columns in a single row.
        layoutGrid(insetBounds(bounds), 5);
    }

    static class Bar extends SpinStyle {
        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = {0f, 0.2f, 0.4f, 1f};
            // Swells to full size in the first fifth, falls back to 0.4 by 0.4 and rests there for
            // the rest of the cycle.
            return new SpinAnimatorBuilder(this).scale(fractions, 0.4f, 1f, 0.4f, 0.4f).duration(1200).easing(fractions).build();
        }
    }
}

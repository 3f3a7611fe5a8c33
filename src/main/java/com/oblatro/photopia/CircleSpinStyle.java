package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A round sprite; unless a style gives it another animation it grows from nothing and shrinks
 * back every 1200 ms.
 */
public class CircleSpinStyle extends SpinStyle {

    @Override
    protected void drawShape(Canvas canvas, Rect bounds) {
        // Half the shorter side, so the circle fits inside bounds that are not square.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0f, 0.5f, 1f};
        // Full size at 0.5, that is 600 ms of 1200, and back to nothing at the end.
        return new SpinAnimatorBuilder(this).scale(fractions, 0f, 1f, 0f).duration(1200).easing(fractions).build();
    }
}

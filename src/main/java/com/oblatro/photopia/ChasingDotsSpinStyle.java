/*
 * Draws a two-dot loading spinner. The whole group turns a full circle every 2000 ms while each
 * dot grows from nothing to full size and back over the same 2000 ms. Both dots sit against the
 * right edge of the inset bounds, one at the top and one at the bottom, and the second dot runs
 * half a cycle behind the first.
 */
package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public class ChasingDotsSpinStyle extends SpinStyleGroup {

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect contentBounds = insetBounds(bounds);
        // Each dot is a square 60% of the content width. With a 100 px square content area,
        // circleSize is 60 and left is right minus 60, so dot 0 spans top 0 to 60 and dot 1 spans
        // 40 to 100, overlapping by 20 px.
        int circleSize = (int) (contentBounds.width() * 0.6f);
        int left = contentBounds.right - circleSize;
        getChild(0)
                .setDrawRect(left, contentBounds.top, left + circleSize, circleSize + contentBounds.top);
        getChild(1)
                .setDrawRect(contentBounds.right - circleSize,
                        contentBounds.bottom - circleSize,
                        contentBounds.right,
                        contentBounds.bottom);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = new float[]{0f, 1f};

        SpinAnimatorBuilder builder = new SpinAnimatorBuilder(this);
        // The rotation applies to the group, so both dots circle together at a constant rate
        // because of the linear interpolator.
        builder.rotate(fractions, 0, 360);
        builder.duration(2000);
        builder.interpolator(new LinearInterpolator());

        return builder.build();
    }

    @Override
    public void configureChildren(SpinStyle... circles) {
        super.configureChildren(circles);
        // Offset the second circle by half of the 2000 ms cycle
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            circles[1].setAnimationDelay(1000);
        } else {
            circles[1].setAnimationDelay(-1000);
        }
    }

    @Override
    public SpinStyle[] createChildren() {
        return new SpinStyle[]{
                new BounceCircle(),
                new BounceCircle()
        };
    }

    public class BounceCircle extends CircleSpinStyle {
        public BounceCircle() {
            // Starts at scale 0 so a dot is invisible until its animator runs.
            setScale(0);
        }

        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = new float[]{0f, 0.5f, 1f};
            SpinAnimatorBuilder builder = new SpinAnimatorBuilder(this);
            // Scale goes 0 to 1 at the half-way fraction and back to 0, so in a 2000 ms cycle a
            // dot is largest at 1000 ms, the same offset given to the second dot.
            builder.scale(fractions, 0f, 1f, 0f);
            builder.duration(2000);
            builder.easing(fractions);

            return builder.build();
        }
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * Two cubes in opposite corners that circle round and shrink half-way.
 */
public class WanderingCubesSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        return new SpinStyle[]{new Cube(), new Cube()};
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Rect square = insetBounds(bounds);
        // Each cube is a third of the square; e.g. a 300 square gives 100-pixel cubes in opposite
        // corners.
        int size = square.width() / 3;
        getChild(0).setDrawRect(square.left, square.top, square.left + size, square.top + size);
        getChild(1).setDrawRect(square.right - size, square.bottom - size, square.right, square.bottom);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0f, 1f};
        // The group turns both cubes a full circle while each shrinks to half at mid-cycle over
        // the same 1800 ms, so the two motions stay in step.
        return new SpinAnimatorBuilder(this).rotate(fractions, 0, 360).duration(1800).easing(fractions).build();
    }

    static class Cube extends SpinStyle {
        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = {0f, 0.5f, 1f};
            return new SpinAnimatorBuilder(this).scale(fractions, 1f, 0.5f, 1f).duration(1800).easing(fractions).build();
        }
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * A 3 x 3 grid of cubes that shrink away and come back, corner to corner.
 */
public class CubeGridSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        // In row order, the bottom-left cube starts first and the top-right one last (400 ms), so
        // the wave runs along the diagonals.
        int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
        SpinStyle[] cubes = new SpinStyle[delays.length];
        for (int i = 0; i < cubes.length; i++) {
            cubes[i] = new Cube();
            cubes[i].setAnimationDelay(delays[i]);
        }
        return cubes;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutGrid(insetBounds(bounds), 3);
    }

    static class Cube extends SpinStyle {
        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = {0f, 0.35f, 0.7f, 1f};
            // Shrinks to nothing by 35% (455 ms), is back at full size by 70% (910 ms) and holds
            // until 1300 ms.
            return new SpinAnimatorBuilder(this).scale(fractions, 1f, 0f, 1f, 1f).duration(1300).easing(fractions).build();
        }
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * Four cubes in a diamond that appear and vanish one after the other, clockwise.
 */
public class DiamondCubesSpinStyle extends SpinStyleGroup {

    public DiamondCubesSpinStyle() {
        // Turning the 2 x 2 grid by 45 degrees makes the diamond; the grid's diagonal is about
        // 1.41 times its side.
        setRotate(45);
        // 0.7 is about 1 / 1.41, so the turned grid's corners stay inside the bounds.
        setScale(0.7f);
    }

    @Override
    public SpinStyle[] createChildren() {
        // Grid order is top-left, top-right, bottom-left, bottom-right; the delays go clockwise.
        int[] delays = {0, 300, 900, 600};
        SpinStyle[] cubes = new SpinStyle[delays.length];
        for (int i = 0; i < cubes.length; i++) {
            cubes[i] = new Cube();
            // Matches the first alpha keyframe, so no cube shows before its delay ends.
            cubes[i].setAlpha(0);
            cubes[i].setAnimationDelay(delays[i]);
        }
        return cubes;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutGrid(insetBounds(bounds), 2);
    }

    static class Cube extends SpinStyle {
        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = {0f, 0.1f, 0.25f, 0.75f, 0.9f, 1f};
            // Fades in between 240 and 600 ms, stays until 1800 ms, is gone by 2160 ms and stays
            // hidden until 2400 ms.
            return new SpinAnimatorBuilder(this).alpha(fractions, 0, 0, 255, 255, 0, 0).duration(2400).easing(fractions).build();
        }
    }
}

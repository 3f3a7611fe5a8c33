package com.oblatro.photopia;

import android.graphics.Rect;

/**
 * Twelve dots on a ring that grow and shrink in turn, clockwise.
 */
public class DotCircleSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        SpinStyle[] dots = new SpinStyle[12];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new CircleSpinStyle();
            dots[i].setScale(0);
            // Delays step by 100 ms, so the twelfth dot starts 1100 ms after the first, going
            // clockwise round the ring.
            dots[i].setAnimationDelay(i * 100);
        }
        return dots;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutRing(insetBounds(bounds), 0.15f);
    }
}

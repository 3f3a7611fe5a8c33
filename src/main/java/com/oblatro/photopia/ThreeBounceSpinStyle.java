package com.oblatro.photopia;

import android.graphics.Rect;

/**
 * Three dots in a row that bounce one after the other.
 */
public class ThreeBounceSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        SpinStyle[] dots = new SpinStyle[3];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new CircleSpinStyle();
            // Each dot starts at zero size, hidden until its delayed start.
            dots[i].setScale(0);
            // 0, 160 and 320 ms, so the dots rise one after another.
            dots[i].setAnimationDelay(i * 160);
        }
        return dots;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutGrid(insetBounds(bounds), 3);
    }
}

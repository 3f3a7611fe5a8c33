package com.oblatro.photopia;

/**
 * Two see-through circles that grow and shrink in turn.
 */
public class DoubleBounceSpinStyle extends SpinStyleGroup {

    @Override
    public SpinStyle[] createChildren() {
        return new SpinStyle[]{new CircleSpinStyle(), new CircleSpinStyle()};
    }

    @Override
    public void configureChildren(SpinStyle... circles) {
        // Runs first so the alpha, scale and delay set below are the last ones applied.
        super.configureChildren(circles);
        for (SpinStyle circle : circles) {
            // 153 of 255 is 60% opacity.
            circle.setAlpha(153);
        }
        circles[1].setScale(0);
        circles[1].setAnimationDelay(600);
    }
}

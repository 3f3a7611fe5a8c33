package com.oblatro.photopia;

/**
 * Two see-through circles that grow and shrink in turn.
 */
public class SpinStyle1 extends SpinStyleGroup {

    @Override
    public SpinStyle[] createCircles() {
        return new SpinStyle[]{new CircleSpinStyle(), new CircleSpinStyle()};
    }

    @Override
    public void configureCircles(SpinStyle... circles) {
        super.configureCircles(circles);
        for (SpinStyle circle : circles) {
            circle.setAlpha(153);
        }
        circles[1].setScale(0);
        circles[1].setAnimationDelay(600);
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;

/**
 * A circle that grows from nothing while it fades out, once a second.
 */
public class PulseSpinStyle extends CircleSpinStyle {

    public PulseSpinStyle() {
        // Starts at zero size, so nothing shows before the first frame grows it.
        setScale(0);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0f, 1f};
        // Scale 0→1 while alpha 255→0, so it vanishes just as it reaches full size.
        return new SpinAnimatorBuilder(this).scale(fractions, 0f, 1f).alpha(fractions, 255, 0).duration(1000).easing(fractions).build();
    }
}

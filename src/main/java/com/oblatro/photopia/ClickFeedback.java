package com.oblatro.photopia;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Press feedback on a tapped view: a short vibration and a quick shrink-and-back of the view.
 */
public class ClickFeedback {

    public static void perform(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // The grow-back starts only when the 80 ms shrink ends, so one press lasts 160 ms.
        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80)
                .withEndAction(() -> v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()).start();
    }
}

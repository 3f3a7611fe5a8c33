/*
 * Swiping is turned off: canSwipe returns false, and dispatchSwipe forwards only x, with y set to
 * zero.
 */
package com.oblatro.photopia;

import androidx.annotation.NonNull;

public class SwipeHelper {
    public boolean canSwipe() {
        return false;
    }

    public void dispatchSwipe(float x, float y, float translation,
                       @NonNull SwipeCallback swipeCallback) {
        swipeCallback.onSwipe(x, 0);
    }
}

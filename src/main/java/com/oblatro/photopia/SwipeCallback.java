package com.oblatro.photopia;

/**
 * Told the distance of a swipe.
 */
public interface SwipeCallback {

    /**
     * x and y are the distances moved along each axis.
     */
    void onSwipe(float x, float y);
}

package com.oblatro.photopia;

/**
 * A click with nothing to pass on, e.g. the action of a snackbar.
 */
public interface ClickCallback {

    /**
     * Takes nothing, so the caller must capture any state the click needs.
     */
    void onClick();
}

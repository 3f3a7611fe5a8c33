package com.oblatro.photopia;

/**
 * Handed to a {@link TouchCallbacks} host when its controller's state changes.
 */
public interface ViewFilter {
}

package com.oblatro.photopia;

/**
 * An ad view that an {@link AdFactory} builds for an ad agent.
 */
public interface AdView {
}

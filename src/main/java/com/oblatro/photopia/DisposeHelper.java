package com.oblatro.photopia;

/**
 * Something an activity releases when it is destroyed.
 */
public interface DisposeHelper {

    /**
     * Implementations release their own resources here; the caller gets nothing back.
     */
    void dispose();
}

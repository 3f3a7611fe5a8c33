package com.oblatro.photopia;

/**
 * Receives one result.
 */
public interface ResultObserver<T> {
    /**
     * The observer gets the value itself, with no wrapping or error channel.
     */
    void onNext(T value);
}

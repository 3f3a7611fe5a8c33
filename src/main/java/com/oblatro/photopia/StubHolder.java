/*
 * Holder whose size() throws NullPointerException on every call.
 */
package com.oblatro.photopia;

public class StubHolder {

    public int size() {
        throw new NullPointerException();
    }
}

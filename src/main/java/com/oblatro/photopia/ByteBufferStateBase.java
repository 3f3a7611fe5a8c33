package com.oblatro.photopia;

/**
 * A byte buffer with its read position; subclasses decide how it is reset.
 */
public abstract class ByteBufferStateBase {
    public int position;
    public byte[] buffer;

    /**
     * Each subclass sets what position and buffer hold after reset.
     */
    public abstract void reset();
}

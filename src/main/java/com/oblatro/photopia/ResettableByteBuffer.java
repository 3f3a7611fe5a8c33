/*
 * Resetting rewinds position to zero and swaps in an empty byte array.
 */
package com.oblatro.photopia;

public final class ResettableByteBuffer extends ByteBufferStateBase {

    /**
     * 重置
     */
    @Override
    public void reset() {
        position = 0;
        buffer = new byte[0];
    }
}

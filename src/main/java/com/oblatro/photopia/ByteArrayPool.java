/*
 * Tells an array pool how to handle byte arrays: the size is the array length, each element weighs
 * one byte, and new arrays are freshly allocated.
 */
package com.oblatro.photopia;

public final class ByteArrayPool implements ArrayPoolAdapter<byte[]> {
    @Override
    public int sizeOf(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public String getName() {
        return "ByteArrayPool";
    }

    @Override
    public int getElementSize() {
        return 1;
    }
}

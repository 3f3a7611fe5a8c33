package com.oblatro.photopia;

/**
 * Describes one kind of pooled array: its name, how to make one, its length and its element size.
 * Glide's own ArrayAdapterInterface is not public, so the pool's adapters implement this one.
 */
public interface ArrayPoolAdapter<T> {
    String getName();

    /**
     * The array's length in elements; multiplied by getElementSize it gives the array's bytes.
     */
    int sizeOf(T array);

    T newArray(int length);

    int getElementSize();
}

/*
 * Decoder contract for stepping through GIF frames: callers move a frame cursor with advance or
 * rewind and read the current frame as a Bitmap, which may be null. BitmapProvider supplies
 * bitmaps and scratch byte and int arrays in obtain and release pairs.
 */
package com.oblatro.photopia;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface GifFrameDecoder {

    void clear();

    int getWidth();

    int getHeight();

    @NonNull
    ByteBuffer getData();


    void advance();


    int getFrameCount();


    int getCurrentFrameIndex();

    void rewind();

    @Nullable
    Bitmap getFrameBitmap();

    void setBitmapConfig(@NonNull Bitmap.Config config);

    /** An interface for providing temporary data arrays and {@link android.graphics.Bitmap}s. */
    interface BitmapProvider {


        @NonNull
        Bitmap obtain(int width, int height, @NonNull Bitmap.Config config);

        void release(@NonNull Bitmap bitmap);

        @NonNull
        byte[] obtainByteArray(int size);

        void releaseByteArray(@NonNull byte[] bytes);


        @NonNull
        int[] obtainIntArray(int size);


        void releaseIntArray(@NonNull int[] array);
    }
}

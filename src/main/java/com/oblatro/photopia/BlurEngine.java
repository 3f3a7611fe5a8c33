package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps: prepare once for a buffer size and radius, blur, then release.
 */
public interface BlurEngine {

    /**
     * False means the engine could not be set up; callers then skip blur, as BlurUtils does.
     */
    boolean prepare(Context context, Bitmap buffer, float radius);

    void blur(Bitmap input, Bitmap output);

    void release();
}

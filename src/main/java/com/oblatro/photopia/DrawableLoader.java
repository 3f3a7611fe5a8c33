package com.oblatro.photopia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * Loads a bitmap image resource at once (not through Glide) as a BitmapDrawable.
 */
public class DrawableLoader {

    public static BitmapDrawable loadDrawable(Context context, int resId) {
        // Decodes on the calling thread. A non-bitmap resource, such as a vector, decodes to null.
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId));
    }
}

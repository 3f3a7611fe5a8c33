/*
 * Lets Glide decode a Bitmap from a ParcelFileDescriptor by passing every call straight to a
 * wrapped Downsampler, so sizing, options and the support check all come from it.
 */
package com.oblatro.photopia;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

/**
 * Adapts a Downsampler to ResourceDecoder for file descriptors. It needs API 21 (LOLLIPOP)
 * or later.
 */
@RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
public final class ParcelFileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    /**
     * Used by both decode and handles, and set once in the constructor.
     */
    public final Downsampler downsampler;

    /**
     * The given downsampler is stored as passed in.
     */
    public ParcelFileDescriptorBitmapDecoder(Downsampler decoder) {
        downsampler = decoder;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int outWidth, int outHeight,
            @NonNull Options options)
                                                                              throws IOException {
        // May return null, as annotated. The result comes straight from the downsampler.
        return downsampler.decode(source, outWidth, outHeight, options);
    }

    /**
     * Defers to the downsampler's own check on the descriptor; the Options argument is not
     * consulted.
     */
    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
        return downsampler.handles(source);
    }

}

package com.oblatro.photopia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Builder for drawable transitions; create() returns one with the default options already applied.
 */
public final class DrawableRequestBuilder extends RequestBuilder<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder create() {
        DrawableRequestBuilder drawableRequestBuilder = new DrawableRequestBuilder().useDefaultOptions();
        return drawableRequestBuilder;
    }

    @NonNull
    public DrawableRequestBuilder applyOptions(@NonNull RequestOptions options) {
        apply(options);
        return this;
    }

    @NonNull
    public DrawableRequestBuilder useDefaultOptions() {
        // A new InstanceHolder is made on each call; the options come from its getInstance.
        return applyDefaultOptions(new RequestOptions.InstanceHolder());
    }

    @NonNull
    public DrawableRequestBuilder applyDefaultOptions(@NonNull RequestOptions.InstanceHolder options) {
        return this.applyOptions(options.getInstance());
    }
}

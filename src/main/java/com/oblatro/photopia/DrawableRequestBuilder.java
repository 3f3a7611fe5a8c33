/*
 * Glide transition options for Drawable loads, built around CrossFadeTransitionFactory. create()
 * returns an instance already set up with a factory built from a default Builder, and the other
 * methods let callers swap in a factory or a Builder of their own.
 */
package com.oblatro.photopia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder create() {
        // useDefaultOptions returns this same object, so create() yields the new builder with the
        // default cross-fade already installed.
        return new DrawableRequestBuilder().useDefaultOptions();
    }

    @NonNull
    public DrawableRequestBuilder applyOptions(@NonNull CrossFadeTransitionFactory options) {
        // The inherited transition(...) stores the factory and replaces any one set before;
        // returning this keeps calls chainable.
        transition(options);
        return this;
    }

    @NonNull
    public DrawableRequestBuilder useDefaultOptions() {
        // A new Builder is made on each call; the options come from its build.
        return applyDefaultOptions(new CrossFadeTransitionFactory.Builder());
    }

    @NonNull
    public DrawableRequestBuilder applyDefaultOptions(@NonNull CrossFadeTransitionFactory.Builder options) {
        return this.applyOptions(options.build());
    }
}

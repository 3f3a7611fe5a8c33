/*
 * Glide transition factory that cross-fades drawables loaded from any source other than the memory
 * cache. A single DrawableCrossFadeTransition is built lazily from the fixed duration and
 * cross-fade flag, then reused for every later build. The nested Builder supplies those two
 * values, defaulting to 300 ms and false.
 */
package com.oblatro.photopia;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class CrossFadeTransitionFactory implements TransitionFactory<Drawable> {
    public DrawableCrossFadeTransition crossFadeTransition;
    public final int duration;
    public final boolean isCrossFadeEnabled;

    public CrossFadeTransitionFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    /**
     * Creates the transition on the first call and returns that same instance on every later call.
     */
    public final Transition<Drawable> getCrossFadeTransition() {
        if (this.crossFadeTransition == null) {
            this.crossFadeTransition = new DrawableCrossFadeTransition(this.duration, this.isCrossFadeEnabled);
        }

        return this.crossFadeTransition;
    }

    // Images served from the memory cache appear without a cross-fade.
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : this.getCrossFadeTransition();
    }

    public static class Builder {
        public final int duration;
        public boolean isCrossFadeEnabled;

        public Builder() {
            this(300);
        }

        public CrossFadeTransitionFactory build() {
            return new CrossFadeTransitionFactory(this.duration, this.isCrossFadeEnabled);
        }

        public Builder(int duration) {
            // The flag starts false, but it is a public non-final field, so a caller can change it
            // before build() reads it.
            this.isCrossFadeEnabled = false;
            this.duration = duration;
        }
    }
}

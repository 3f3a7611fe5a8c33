/*
 * Load target built on Glide's request types that also receives lifecycle callbacks. It is told
 * when a load starts, fails or is cleared, and receives the finished resource of type R with an
 * optional transition. It reports its size through a SizeReadyCallback and holds the Request tied
 * to it.
 */
package com.oblatro.photopia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener {
    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void getSize(@NonNull SizeReadyCallback callback);

    void removeCallback(@NonNull SizeReadyCallback callback);

    @Nullable
    Request getRequest();

    void setRequest(@Nullable Request request);
}

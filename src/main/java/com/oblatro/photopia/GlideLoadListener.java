package com.oblatro.photopia;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

/**
 * Callback for the result of a load.
 */
public interface GlideLoadListener {

    /**
     * Returns the model whose load this listener reports on.
     */
    Object getModel();

    /**
     * Called when the resource has been loaded.
     */
    void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isFirstResource);

    /**
     * Called when the load failed.
     */
    void onLoadFailed(GlideException e);
}

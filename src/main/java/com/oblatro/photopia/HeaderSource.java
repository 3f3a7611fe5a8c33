package com.oblatro.photopia;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

public interface HeaderSource {

    /**
     * Shared default built once from an empty LazyHeaders.Builder.
     */
    public static HeaderSource defaultInstance = new LazyHeaders.Builder().build()::getHeaders;

    Map<String,String> getHeaders();

}

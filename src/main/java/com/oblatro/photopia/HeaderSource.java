package com.oblatro.photopia;

import java.util.Map;

public interface HeaderSource {

    /**
     * Shared default built once with an unconfigured HeaderBuilder.
     */
    public static HeaderSource defaultInstance = new HeaderProvider.HeaderBuilder().build();

    Map<String,String> getHeaders();

}

package com.oblatro.photopia;

/**
 * Produces a value adapter for the requested type, with the registry passed in alongside it.
 */
public interface Transformer {

    <T> ValueAdapter<T> create(AdapterRegistry registry, TypeInfo<T> type);

}

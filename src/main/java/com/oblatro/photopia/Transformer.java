package com.oblatro.photopia;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Produces a value adapter for the requested type, with the registry passed in alongside it.
 */
public interface Transformer {

    <T> TypeAdapter<T> create(Gson registry, TypeToken<T> type);

}

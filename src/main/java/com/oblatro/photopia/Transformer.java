package com.oblatro.photopia;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Produces a value adapter for the requested type, with the Gson instance passed in alongside it.
 */
public interface Transformer {

    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);

}

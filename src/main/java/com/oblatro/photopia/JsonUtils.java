package com.oblatro.photopia;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's JSON helper over Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Reads a JSON string (or an object already of the type, as a cache may hold it) as the given
     * type; null when there is nothing or it is not that JSON.
     */
    public static <T> T fromJson(Object json, Class<T> type) {
        // type.cast(null) is null, so a missing value returns null without parsing.
        if (json == null || type.isInstance(json)) {
            return type.cast(json);
        }
        try {
            // Non-strings round-trip through JSON, e.g. a map read back from the cache.
            return GSON.fromJson(json instanceof String ? (String) json : GSON.toJson(json), type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}

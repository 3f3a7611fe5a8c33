package com.oblatro.photopia;

/**
 * JsonUtils under the name its callers use.
 */
public class JsonHttpClient extends JsonUtils {
}

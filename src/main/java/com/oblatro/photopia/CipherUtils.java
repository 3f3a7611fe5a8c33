package com.oblatro.photopia;

import android.content.Context;

/**
 * Holds the place of the maker's string cipher. There is no decoder here: decode returns its
 * input unchanged, so hidden strings stay as they are written.
 */
public class CipherUtils {

    public static void init(Context context) {
        // Nothing to set up: no key is derived, because nothing is decoded.
    }

    /**
     * No decoder: returns the input unchanged.
     */
    public static String decode(String str) {
        // Hands back the very string passed, null included.
        return str;
    }
}

package com.oblatro.photopia;

/**
 * Checks a string the requests take (a file path): present and not blank.
 */
public class StringValidator {

    public static boolean isValid(String value) {
        // trim drops only characters up to the space, so "  " fails while a non-breaking space
        // passes.
        return value != null && value.trim().length() > 0;
    }
}

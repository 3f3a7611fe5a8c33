package com.oblatro.photopia;

public class TextHelper {

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }
}

package com.oblatro.photopia;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // A whitespace-only string is not empty here.
        return str == null || str.length() == 0;
    }

    /**
     * Joins the two strings; a null part counts as empty.
     */
    public static String combine(String first, String second) {
        // Two nulls give "".
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    public static String valueOrDefault(String value, String defaultValue) {
        // An empty value falls back just as a null does.
        return isEmpty(value) ? defaultValue : value;
    }

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            // Null gives "", not the text "null".
            return "";
        }
        StringWriter writer = new StringWriter();
        // The full trace, causes included, goes into the writer and nowhere else.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Equal strings (two nulls count as equal).
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The class name of the object (what the ad switches call its package name); "" for null.
     */
    public static String getPackageNameSafe(Object object) {
        // Nested classes come with '$' in the name.
        return object == null ? "" : object.getClass().getName();
    }

    /**
     * The maker's app id when it is set, else the other one.
     */
    public static String selectAppId(String xmbAppId, String appId) {
        // An empty xmbAppId counts as unset.
        return valueOrDefault(xmbAppId, appId);
    }
}

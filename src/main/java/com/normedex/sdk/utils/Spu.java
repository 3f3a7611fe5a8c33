package com.normedex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblatro.photopia.AppContextHolder;

/**
 * SharedPreferences helper. The static members use the app's default file and read false until a
 * flag is stored; an instance works on the named file. Writes reach the disk before they return, so a
 * restart that kills the process right after still reads them.
 */
public class Spu {

    /**
     * Keys are stored by name(), so renaming a constant loses its stored value.
     */
    public enum VSpu {
        agreement,
        close_push_ad
    }

    /**
     * Changing this file name makes the static members start from empty preferences.
     */
    private static final String DEFAULT_NAME = "spu";

    private final SharedPreferences sp;

    public Spu(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        // commit() blocks the calling thread until the disk write ends.
        sp.edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(AppContextHolder.getContext(), key);
    }

    /**
     * False when nothing is stored or there is no context yet.
     */
    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        return new Spu(context, DEFAULT_NAME).sp.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // Unlike getBoolean, this has no null check: AppContextHolder must hold a context before
        // it runs.
        new Spu(AppContextHolder.getContext(), DEFAULT_NAME).sp.edit().putBoolean(key, value).commit();
    }

    /**
     * Per-tag log switch, off unless stored as true under the tag.
     */
    public static boolean isLogEnabled(String tag) {
        return getBoolean(tag);
    }

    /**
     * Reads the same switch as isLogEnabled.
     */
    public static boolean isLogOpen(String tag) {
        return isLogEnabled(tag);
    }
}

package com.oblatro.photopia;

import android.content.Context;

import com.valsavia.mta.util.XMBSign;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key/value store in a folder, one file a key, each value with an optional expiry.
 */
public class FileCache {

    /**
     * Instances on the same folder share the same files; getInstance builds a new one on each
     * call.
     */
    private final File dir;

    private FileCache(File dir) {
        this.dir = dir;
    }

    /**
     * The default cache, in the app's cache folder.
     */
    public static FileCache getInstance(Context context) {
        return of(new File(context.getCacheDir(), "ACache"));
    }

    public static FileCache of(File dir) {
        return new FileCache(dir);
    }

    public void init() {
        dir.mkdirs();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * Null when nothing (or no string) is stored under the key.
     */
    public String getString(String key) {
        Object value = getObject(key);
        return value instanceof String ? (String) value : null;
    }

    public void putImei(String imei) {
        putString(XMBSign.Cjs.xmb_imei.name(), imei);
    }

    public void put(String key, Serializable value) {
        putWithTime(key, value, 0);
    }

    /**
     * Stores the value for the given seconds; 0 or less keeps it.
     */
    public void putWithTime(String key, Serializable value, int seconds) {
        // The long multiply keeps large spans from overflowing int: 3,000,000 s is 3e9 ms.
        // Long.MAX_VALUE never compares below the clock.
        long expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : Long.MAX_VALUE;
        // Recreates the folder in case it was removed since the last write.
        init();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // The expiry long comes first; getObject reads in the same order.
            out.writeLong(expiresAt);
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when nothing is stored under the key or it has expired (then it is removed).
     */
    public Object getObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        Object value;
        long expiresAt;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            expiresAt = in.readLong();
            value = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A file not in this format, or holding a missing class, ends up here rather than
            // returning null.
            throw new IllegalStateException(e);
        }
        if (expiresAt < System.currentTimeMillis()) {
            file.delete();
            return null;
        }
        return value;
    }

    private File file(String key) {
        // MD5 hex gives any key a fixed 32-character file name.
        return new File(dir, Md5Util.md5(key));
    }
}

package com.oblatro.photopia;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 of a file's bytes, on one line, as the image server's requests carry it.
 */
public class Base64Utils {

    public static String encode(String filePath) throws IOException {
        // The stream is closed on every path, also when a read throws; an IOException reaches the
        // caller.
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole file is held in memory. NO_WRAP leaves out line breaks, and an empty file
            // gives "".
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}

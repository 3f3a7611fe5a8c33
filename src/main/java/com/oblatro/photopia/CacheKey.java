/*
 * Cache keys feed their identity into a MessageDigest and override equality; charset gives every
 * implementation one shared UTF-8 encoding.
 */
package com.oblatro.photopia;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset charset = Charset.forName("UTF-8");

    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}

/*
 * Contract for setting an optional overlay colour and an optional radius in pixels.
 */
package com.oblatro.photopia;

import androidx.annotation.Nullable;

public interface ImageOverlayStyle {
    void setOverlayColor(@Nullable Integer color);

    void setRadiusPx(@Nullable Float radiusPx);
}

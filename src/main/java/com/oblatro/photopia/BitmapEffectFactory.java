package com.oblatro.photopia;

import android.graphics.Bitmap;

/**
 * The bundled samples are before/after pairs side by side: the left half is the original, the
 * right half the processed result. These members cut one side out, and scale results down.
 */
public class BitmapEffectFactory {

    /**
     * original true: the left half (the photo before processing); false: the right half (the
     * result). A null sample gives null.
     */
    public static Bitmap cropHalf(boolean original, Bitmap sample) {
        if (sample == null) {
            return null;
        }
        // At least 1 px wide. With width 5, half is 2: left takes columns 0-1, right 3-4, and
        // column 2 is in neither.
        int half = Math.max(1, sample.getWidth() / 2);
        return Bitmap.createBitmap(sample, original ? 0 : sample.getWidth() - half, 0, half, sample.getHeight());
    }

    /**
     * The bitmap scaled down, keeping its aspect, to at most maxPixels pixels; a smaller one is
     * returned as it is.
     */
    public static Bitmap scaleDown(Bitmap bitmap, long maxPixels) {
        // Multiplied as long, so a huge width times height cannot overflow int.
        long pixels = (long) bitmap.getWidth() * bitmap.getHeight();
        if (pixels <= maxPixels) {
            return bitmap;
        }
        // The square root splits the pixel ratio over both sides: 4000x3000 (12M) with max 3M
        // gives 0.5, so 2000x1500.
        double scale = Math.sqrt((double) maxPixels / pixels);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}

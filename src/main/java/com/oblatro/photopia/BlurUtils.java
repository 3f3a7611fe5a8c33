package com.oblatro.photopia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BlurUtils {

    /**
     * RenderScript blurs by at most 25 px; a larger radius blurs a copy scaled down to match.
     */
    private static final float MAX_RADIUS = 25f;

    /**
     * The drawable drawn at width x height and blurred by radius pixels; null when that fails.
     */
    public static Bitmap blur(Drawable drawable, float radius, int width, int height) {
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        // E.g. radius 50 gives scale 2: drawn at half size and blurred by 25. Radii up to 25 keep
        // scale 1.
        float scale = Math.max(1f, radius / MAX_RADIUS);
        Bitmap small = Bitmap.createBitmap(Math.max(1, Math.round(width / scale)),
                Math.max(1, Math.round(height / scale)), Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, small.getWidth(), small.getHeight());
        drawable.draw(new Canvas(small));
        // Puts the caller's bounds back, so the drawable's layout elsewhere is unchanged.
        drawable.setBounds(bounds);
        if (radius > 0) {
            BlurEngine engine = new RenderScriptBlur();
            try {
                if (!engine.prepare(AppContextHolder.getContext(), small, radius / scale)) {
                    return null;
                }
                // Blurs in place, input and output being the same bitmap.
                engine.blur(small, small);
            } catch (RuntimeException e) {
                return null;
            } finally {
                // Runs on every path, also after prepare fails or blur throws.
                engine.release();
            }
        }
        // With radius 0 or less no blur runs; only the drawn copy is scaled back.
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}

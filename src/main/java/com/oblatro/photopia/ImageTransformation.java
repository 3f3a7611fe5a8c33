package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of a bitmap with the given radius, except the corners configure() keeps square.
 */
public class ImageTransformation extends BitmapTransformation {

    private final float radius;
    private boolean squareLeftTop;
    private boolean squareRightTop;
    private boolean squareLeftBottom;
    private boolean squareRightBottom;

    public ImageTransformation(Context context, int radius) {
        // The int radius is kept as a float, so it reads as, e.g., 12.0 in the cache key.
        this.radius = radius;
    }

    /**
     * A true flag keeps that corner square.
     */
    public void configure(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // The flags are part of the disk cache key, so set them before handing the transformation
        // to Glide.
        squareLeftTop = leftTop;
        squareRightTop = rightTop;
        squareLeftBottom = leftBottom;
        squareRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader maps the source 1:1 in canvas space, so later rectangles fill the cut corners
        // with the matching pixels.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each square patch covers the radius-by-radius box that the rounded corner cut away.
        if (squareLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (squareRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (squareLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (squareRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and all four flags go into the key, e.g.
        // "ImageTransformation12.0truefalsefalsefalse", so differing setups are cached apart.
        messageDigest.update(("ImageTransformation" + radius + squareLeftTop + squareRightTop + squareLeftBottom
                + squareRightBottom).getBytes(StandardCharsets.UTF_8));
    }
}

package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Decodes bundled images and reads the EXIF data of picked photos.
 */
public class BitmapDecoder {

    /**
     * The image resource as a bitmap, or null when it cannot be decoded.
     */
    public static Bitmap decodeResource(Context context, int resId) {
        // Resources decoding scales for the device density, so the bitmap's size can differ from
        // the file's pixel size.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * The EXIF data (orientation among it) of the image file, or null when it cannot be read.
     */
    public static ExifInterface getExifInfo(String path) {
        try {
            // Only IOException turns into null; any other exception reaches the caller.
            return new ExifInterface(path);
        } catch (IOException e) {
            return null;
        }
    }
}

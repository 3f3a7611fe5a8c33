package com.oblatro.photopia;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a function's result (DoFunctionActivity, TestFunctionActivity): the bitmap goes to the
 * device's pictures as a JPEG named after its function type, and the answer says whether it was
 * written.
 */
public class ImageProcessor {

    /**
     * Writes the bitmap as a JPEG to the file; false when there is no bitmap or the write fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        // FileOutputStream truncates an existing file. The stream closes whether or not compress
        // succeeds.
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; compress returns false when encoding fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds a JPEG to MediaStore's images (Pictures); a row whose image could not be written is removed.
     */
    public static boolean saveToPictures(Bitmap bitmap, String type) {
        if (bitmap == null) {
            return false;
        }
        ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond stamp keeps repeated saves of one type from sharing a name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photopia_" + type + "_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10 (Q); earlier versions use MediaStore's default
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        // The stream is closed before the method returns.
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any failure after the insert, so no empty image row is left in the gallery.
        if (uri != null) {
            try {
                resolver.delete(uri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}

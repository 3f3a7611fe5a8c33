/*
 * Holds one result made of an id, a Base64-encoded image string and an error code and message.
 * getBitmap turns the encoded image into a Bitmap; the other members only get and set the raw
 * strings.
 */
package com.oblatro.photopia.entity.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Image {
    private String log_id;
    private String image;
    private String error_code;
    private String error_msg;

    public Base64Image(String log_id, String image, String error_code, String error_msg) {
        this.log_id = log_id;
        this.image = image;
        this.error_code = error_code;
        this.error_msg = error_msg;
    }

    /**
     * Decodes image to bytes with the platform Base64 default flags, then decodes those bytes into
     * a Bitmap. Any exception, such as one from malformed Base64, is printed and turns into null.
     * BitmapFactory also returns null when the bytes are not a readable image, so callers must
     * check the result for null.
     */
    public Bitmap getBitmap() {
        try {
            byte[] decodedBytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getImage() {
        return image;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    @Override
    public String toString() {
        // The full Base64 image text is included, so this string can be as long as the encoded
        // image.
        return "Base64Image{" +
                "log_id='" + log_id + '\'' +
                ", image='" + image + '\'' +
                ", error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }
}

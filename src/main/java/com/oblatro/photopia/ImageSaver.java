/*
 * Downloads a picture, or takes a bitmap already stored, and writes it as a JPEG to the camera
 * folder or to a chosen path while a progress dialog is shown. startSaving stores the context and
 * URL in static fields, shows the dialog and runs saveTask on a new thread. saveTask fetches and
 * decodes the picture, saves it and records a result message. It then posts to handler, which
 * dismisses the dialog and logs and toasts that message. All of this state is static, so a second
 * startSaving before the first one ends overwrites it.
 */
package com.oblatro.photopia;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class ImageSaver {

    public final static String TAG = "\u870b\u5518";
    /**
     * These fields are shared between startSaving, saveTask on the worker thread and handler on
     * its Looper thread.
     */
    public static ProgressDialog progressDialog;
    public static Bitmap bitmap;
    public static Context context;
    public static String targetPath;
    public static String message = "失败";
    public static String pictureUrl;
    public static Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The picture is fetched from pictureUrl; the decoded stream replaces any bitmap set
                // earlier.
                if (!TextUtils.isEmpty(getPictureUrl())) {
                    // openStream does a network read, which is why this code runs on the thread
                    // started by startSaving rather than on the caller's thread.
                    InputStream in = new URL(getPictureUrl()).openStream();
                     // decodeStream returns null for data it cannot decode. compress then throws
                     // on null, and the generic catch below records the failure message.
                     setBitmap(BitmapFactory.decodeStream(in));
                    in.close();
                }
                // With no targetPath the image goes to the gallery with a random name; otherwise it
                // is written to targetPath.
                if (StringUtils.isEmpty(getTargetPath())) {
                    saveToGallery(getBitmap());
                } else {
                    saveToFile(getBitmap(), getTargetPath());
                }
                setMessage("图片保存成功！");
            } catch (IOException e) {
                setMessage("图片保存失败！");
                e.printStackTrace();
            } catch (Exception e) {
                setMessage("图片保存失败！");
                e.printStackTrace();
            }
            // The message is sent after success and after failure alike, so the dialog is
            // dismissed and a result is shown either way.
            getHandler().sendMessage(getHandler().obtainMessage());
        }
    };
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getProgressDialog().dismiss();
            Log.d(getTag(), getMessage());
            Toast.makeText(getContext(), getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    public static Context getContext() {
        return context;
    }

    public static Bitmap setBitmap(Bitmap bitmap) {
        ImageSaver.bitmap = bitmap;
        return bitmap;
    }

    public static void saveToGallery(Bitmap bitmap) throws IOException {
        // This creates the DCIM/Camera folder the file goes into if missing.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        //将要保存图片的路径
        try {
            // The random UUID name keeps repeated saves from overwriting each other in the same
            // folder.
            String fileName = UUID.randomUUID().toString() + ".jpg";
            File f = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                // The image is written as a JPEG at quality 80. The stream is closed in the
                // finally block even when compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            // 其次把文件插入到系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media-scan broadcast asks the system to index the new file so it shows in the
            // gallery. It uses the static context, which must be set first.
            intent.setData(FileUriUtils.getUri(f, true));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is rethrown after printing so that saveTask's catch records the
            // failure message instead of the success message.
            throw e;
        }

    }

    public static String getTag() {
        return TAG;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void saveToFile(Bitmap bitmap, String filePath) throws IOException {
        // The parent directories of filePath are created first so the FileOutputStream can open
        // the file.
        String parentPath = new File(filePath).getParentFile().toString();
        File parentDir = new File(parentPath);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }                                                     //建立目录
        //将要保存图片的路径
        try {
            File f = new File(filePath);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos); //把数据写入文件
                bos.flush();
            } finally {
                bos.close();
            }
            //其次把文件插入到系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Unlike saveToGallery, this calls getUri with only the file.
            intent.setData(FileUriUtils.getUri(f));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static String getTargetPath() {
        return targetPath;
    }

    public static String getPictureUrl() {
        return pictureUrl;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * context and pictureUrl must be set before the thread starts, since saveTask reads them
     * through static getters.
     */
    public static void startSaving(Context context, String pictureUrl) {
        ImageSaver.context = context;
        ImageSaver.pictureUrl = pictureUrl;
        // The dialog is created before the thread starts, so handler always has a dialog to
        // dismiss. The last argument makes its progress indeterminate.
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        // targetPath is not set here. It keeps whatever the public field already holds, and an
        // empty value sends the image to the gallery.
        new Thread(saveTask).start();
    }

    public static String getMessage() {
        return message;
    }

    public static String setMessage(String message) {
        ImageSaver.message = message;
        return message;
    }
}

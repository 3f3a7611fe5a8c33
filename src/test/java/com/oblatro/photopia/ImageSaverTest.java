package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * ImageSaver: a picture fetched from its url goes to the gallery's camera folder or to a given
 * path, and the toast tells how the save went.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    @Test
    public void aSaveToTheGalleryMakesTheCameraFolderAndEachFailedSaveIsReportedAsAFailure() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // targetPath is static. Null sends the picture to the gallery's camera folder.
        ImageSaver.targetPath = null;
        assertEquals("图片保存成功！", save(activity, picture.toURI().toString()));
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Exactly one file must be written for one save.
        assertEquals(1, camera.list().length);

        // a bare name has no folder to make; a path under a plain file cannot be written
        ImageSaver.targetPath = "out.jpg";
        assertEquals("图片保存失败！", save(activity, picture.toURI().toString()));
        // The temp picture is a plain file, so a folder cannot be created under it.
        ImageSaver.targetPath = new File(picture, "out.jpg").getPath();
        assertEquals("图片保存失败！", save(activity, picture.toURI().toString()));
    }

    private static String save(Activity activity, String pictureUrl) throws InterruptedException {
        // Reset first, so that a toast from an earlier save is not read as this one's result.
        ShadowToast.reset();
        ImageSaver.startSaving(activity, pictureUrl);
        // Waits at most 500 × 10 ms, about 5 s. Returns null if no toast arrived.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}

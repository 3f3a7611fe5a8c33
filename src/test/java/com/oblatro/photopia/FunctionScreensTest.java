package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.evtatro.sdk.payment.UserLoginActivity;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.oblatro.photopia.customview.OpeningView;
import com.oblatro.photopia.ui.function.DoFunctionActivity;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.oblatro.photopia.ui.function.TestFunctionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.function.Supplier;

/**
 * The function intro, trying a bundled sample (save, share) and the VIP gate in front of "use".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FunctionScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void blankjUsesThisTestsAppAndScreensMustBeDeclared() throws Exception {
        // blankj's utilities keep an application reference, so they are pointed at this test's
        // application.
        Utils.init(app);
        // as on a phone: starting a screen that nothing declares fails; the system's permission and chooser screens are there
        shadowOf(app).checkActivities(true);
        // Robolectric's package manager has neither screen. Each is registered with the DEFAULT
        // category, which implicit starts need to resolve.
        systemScreen(new ComponentName("org.robolectric.permissioncontroller", "GrantPermissionsActivity"), PackageManager.ACTION_REQUEST_PERMISSIONS);
        systemScreen(new ComponentName("android", "ChooserActivity"), Intent.ACTION_CHOOSER);
    }

    private void systemScreen(ComponentName screen, String action) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    @After
    public void unpaid() {
        // vip is static and would otherwise carry a paid state into the next test.
        OrderBeanV2.vip = false;
    }

    @Test
    public void introShowsTheFunctionOpensItsSheetAndTryStartsTheSamples() {
        ShowFunctionActivity intro = startIntro(2);
        assertEquals("图像去雾", ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("使用图像去雾", ((TextView) intro.findViewById(R.id.tv_photo)).getText().toString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ActionSheetDialog && sheet.isShowing());
        // Every description line of function 2 must appear in the sheet.
        for (String line : MenuHelper.getDescriptions(2)) {
            assertNotNull(line, findText(sheet.getWindow().getDecorView(), line));
        }
        sheet.dismiss();

        intro.findViewById(R.id.tv_taste).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(TestFunctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("functionType", 0));
    }

    @Test
    public void aSampleShowsItsResultSaveWritesAJpegAndShareOpensTheChooser() throws Exception {
        TestFunctionActivity test = Robolectric.buildActivity(TestFunctionActivity.class,
                new Intent(app, TestFunctionActivity.class).putExtra("functionType", 7)).setup().get();
        View save = test.findViewById(R.id.tv_save);
        // Tapping a sample processes it off the main thread. The save button appears only once the
        // result is ready.
        test.findViewById(R.id.iv2).performClick();
        waitFor(save::isShown);
        assertNotNull(test.findViewById(R.id.iv2).getBackground());
        assertNotNull(((OpeningView) test.findViewById(R.id.openingView)).getResultBitmap());

        save.performClick();
        // Saving first shows an explanation dialog, then blankj's permission screen.
        confirmExplanation();
        answerSystemRequest(true);
        // After permission is granted, saving starts no further screen.
        assertNull(nextStarted());
        waitFor(() -> findText(test.findViewById(R.id.coordinator), "保存成功！") != null);
        assertNotNull(findText(test.findViewById(R.id.coordinator), "立即查看"));
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?", new String[]{"photopia_7_%"}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    row.getLong(row.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
            try (InputStream in = app.getContentResolver().openInputStream(saved)) {
                assertNotNull(BitmapFactory.decodeStream(in));
            }
        }

        test.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(test).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.oblatro.photopia.fileprovider", stream.getAuthority());
        // Sharing writes the image to the cache folder and hands it out through the FileProvider
        // authority checked above.
        assertTrue(new File(test.getCacheDir(), "xmb_cache_share.jpg").length() > 0);
    }

    @Test
    public void theSplitViewRefitsNewBitmapsAndABackAndForthRunStopsWhenCancelled() {
        TestFunctionActivity test = Robolectric.buildActivity(TestFunctionActivity.class,
                new Intent(app, TestFunctionActivity.class).putExtra("functionType", 7)).setup().get();
        OpeningView split = test.findViewById(R.id.openingView);
        // With an exact width of 400 and no height limit, the view picks its height from the
        // bitmap's aspect ratio.
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        split.setBitmaps(wide, wide);
        split.measure(width, View.MeasureSpec.UNSPECIFIED);
        Bitmap tall = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        split.setBitmaps(tall, tall);
        split.measure(width, View.MeasureSpec.UNSPECIFIED);
        // The view must refit to the new bitmap: 20 × 40 at width 400 gives 400 × 40 / 20 = 800.
        // The 40 × 20 bitmap before it gave 200. The source rect covers all 40 rows.
        assertEquals(800, split.getMeasuredHeight());
        assertEquals(40, split.topSrcRect.bottom);

        split.animateSplit(true, true);
        ValueAnimator run = split.animator;
        // cancel also ends the animator. The field still holding the same object shows that no
        // follow-up run was started.
        run.cancel();
        assertSame(run, split.animator);
    }

    @Test
    public void useWithoutVipShowsTheLoginTipWhoseConfirmOpensLogin() throws Exception {
        ShowFunctionActivity intro = startIntro(8);
        intro.findViewById(R.id.tv_photo).performClick();
        View root = intro.getWindow().getDecorView();
        // Checking the login happens off the main thread, so the test waits for the tip's confirm
        // button.
        waitFor(() -> findText(root, intro.getString(R.string.xuser_mine_no_login_tip_ok)) != null);
        assertNotNull(findText(root, intro.getString(R.string.xuser_mine_no_login_tip_msg)));
        findText(root, intro.getString(R.string.xuser_mine_no_login_tip_ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void useWithVipAndPermissionsStartsTheFunction() throws Exception {
        OrderBeanV2.vip = true;
        ShowFunctionActivity intro = startIntro(8);
        intro.findViewById(R.id.tv_photo).performClick();
        confirmExplanation();
        answerSystemRequest(true);
        Intent next = nextStarted();
        assertEquals(DoFunctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("functionType", 0));
        // Starting the function closes the intro screen.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void useWithEveryPermissionRefusedAsksToEnableThem() throws Exception {
        OrderBeanV2.vip = true;
        ShowFunctionActivity intro = startIntro(8);
        intro.findViewById(R.id.tv_photo).performClick();
        confirmExplanation();
        answerSystemRequest(false);
        assertNull(nextStarted());
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(tip, "权限提示"));
        // The tip names both refused permissions: camera and storage.
        assertNotNull(findText(tip, "请开启：摄像机权限、存储权限"));
        assertFalse(intro.isFinishing());
    }

    private ShowFunctionActivity startIntro(int type) {
        return Robolectric.buildActivity(ShowFunctionActivity.class,
                new Intent(app, ShowFunctionActivity.class).putExtra("functionType", type)).setup().get();
    }

    private void confirmExplanation() {
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers blankj's permission screen as the system would when the user grants or refuses all it asks. */
    private void answerSystemRequest(boolean grant) {
        // The first queued start is blankj's transparent screen. That screen then queues the
        // system permission request, which the next line removes from the queue.
        Activity screen = Robolectric.buildActivity(UtilsTransActivity.class, nextStarted()).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // Only what the screen actually asked for is granted.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        if (grant) {
            shadowOf(app).grantPermissions(asked);
        }
        // The results are read back from the granted state, so they match what the system would
        // return.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = app.checkSelfPermission(asked[i]);
        }
        // Robolectric does not deliver the result, so it is passed in directly with the request's
        // own code.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        // Polls every 50 ms, idling the main looper each time, and fails with "timed out" after 10
        // s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Unlike the visible-only search elsewhere, a hidden TextView matches too.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.oblatro.photopia.ui.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.DragZoomView;
import com.oblatro.photopia.server.ImageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Processing your own photo: DoFunctionActivity, opened directly (it sits behind the VIP gate), against the
 * image-server stand-in; the gallery's answer is given to the listener PictureSelector was handed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoFunctionActivityTest {

    /**
     * Holds the generated pictures; the files are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ImageServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port. The "photopia.server" property points the activity at this
        // server.
        server = ImageServer.start(0);
        System.setProperty("photopia.server", server.url());
    }

    @After
    public void stopServer() {
        // Cleared so a later test can't reach a stopped server.
        System.clearProperty("photopia.server");
        server.stop();
    }

    @Test
    public void qualityEnhanceShowsTheAnswerAndEnablesSave() throws Exception {
        DoFunctionActivity activity = open(1);
        // Save stays disabled until an answer has been shown.
        assertFalse(activity.binding.tvSave.isEnabled());
        pick(photo(60, 40), 60, 40);
        waitFor(() -> activity.binding.tvSave.isEnabled());

        assertEquals("image_quality_enhance", server.requests().get(0).endpoint);
        assertEquals(View.VISIBLE, activity.binding.openingView.getVisibility());
        assertEquals(View.GONE, activity.binding.clEmpty.getVisibility());
        // The 60x40 picture comes back 120 wide, twice its width.
        assertEquals(120, activity.binding.openingView.getResultBitmap().getWidth());
        assertEquals("图片处理成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typesThreeToSevenReachTheirEndpoints() throws Exception {
        String[] endpoints = {"contrast_enhance", "color_enhance", "image_definition_enhance", "colourize", "stretch_restore"};
        // Each pass opens a new activity, but the server's requests accumulate, so type t reads
        // request t - 3.
        for (int type = 3; type <= 7; type++) {
            DoFunctionActivity activity = open(type);
            pick(photo(60, 40), 60, 40);
            waitFor(() -> activity.binding.tvSave.isEnabled());
            assertEquals(endpoints[type - 3], server.requests().get(type - 3).endpoint);
        }
    }

    @Test
    public void inpaintingSendsTheBoxDrawnOverTheShownPictureInImagePixels() throws Exception {
        DoFunctionActivity activity = open(8);
        // The red square covers x 420..539 and y 120..239 of a 600x400 picture.
        Rectangle square = new Rectangle(420, 120, 120, 120);
        pick(photo(600, 400, square), 600, 400);
        Dialog dialog = ShadowDialog.getLatestDialog();
        onTheDisplay(dialog);
        FrameLayout container = dialog.findViewById(R.id.container);
        waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0).getWidth() > 0);
        // a phone measures the box in the shown picture, so it can be dragged across it; here it was first measured
        // before the window had a width
        DragZoomView box = (DragZoomView) container.getChildAt(0);
        box.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // where the red square is shown (the picture with the box over it, drawn), in the container's coordinates
        View shown = (View) container.getParent();
        Bitmap drawn = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(drawn));
        // Starts inverted (left = width, top = height) so the first red pixel sets left and top;
        // only those two are used below.
        Rect red = new Rect(drawn.getWidth(), drawn.getHeight(), 0, 0);
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) == Color.RED) {
                    red.union(x, y);
                }
            }
        }
        // The drawing is in the shown view's coordinates. Shifting by the container's offset gives
        // the square's corner in the box's parent coordinates.
        red.offset(-container.getLeft(), -container.getTop());
        // the user drags the box by its middle onto the square
        float x = box.getWidth() / 2f;
        float y = box.getHeight() / 2f;
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + red.left - box.getLeft(), y + red.top - box.getTop(), 0));
        assertTrue(dialog.findViewById(R.id.tv_positive).getHeight() > 0);
        dialog.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> activity.binding.tvSave.isEnabled());

        ImageServer.Request request = server.requests().get(0);
        assertEquals("inpainting", request.endpoint);
        // Inpainting sends its rectangle as JSON in the "jsonbody" form field, marked by
        // isjson=true.
        assertEquals("true", request.query.get("isjson"));
        JsonObject json = new JsonParser().parse(request.form.get("jsonbody")).getAsJsonObject();
        JsonObject rect = json.getAsJsonArray("rectangle").get(0).getAsJsonObject();
        int left = rect.get("left").getAsInt();
        int top = rect.get("top").getAsInt();
        // The 2-pixel tolerance covers rounding between the shown scale and image pixels on each
        // edge of the 120-pixel square.
        assertEquals(square.x, left, 2);
        assertEquals(square.y, top, 2);
        assertEquals(square.x + square.width, left + rect.get("width").getAsInt(), 2);
        assertEquals(square.y + square.height, top + rect.get("height").getAsInt(), 2);
    }

    @Test
    public void styleTransferSendsThePickedStyle() throws Exception {
        DoFunctionActivity activity = open(9);
        pick(photo(60, 40), 60, 40);
        ViewGroup styles = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Waits until the list holds at least two children; the pencil style is the second.
        waitFor(() -> styles.getChildCount() > 1);
        View pencil = styles.getChildAt(1);
        assertEquals("铅笔画", ((TextView) pencil.findViewById(R.id.tv_name)).getText().toString());
        // the check mark keeps its 25dp where a parent leaves the size open
        View mark = pencil.findViewById(R.id.checkbox);
        mark.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(DimenUtils.dp(25f), mark.getMeasuredWidth());
        pencil.performClick();
        waitFor(() -> activity.binding.tvSave.isEnabled());

        assertEquals("style_trans", server.requests().get(0).endpoint);
        // The chosen style is sent as the "option" form field.
        assertEquals("pencil", server.requests().get(0).form.get("option"));
    }

    @Test
    public void selfieAnimeSendsTheMaskChosenInTheHintPanelAndShowsItsColour() throws Exception {
        DoFunctionActivity activity = open(10);
        activity.binding.clHint.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mask_switch).performClick();
        ViewGroup masks = dialog.findViewById(R.id.recyclerView);
        // The mask switch shows eight masks. Child 5 is sent as mask_id "6", so ids count from 1.
        waitFor(() -> masks.getChildCount() == 8);
        masks.getChildAt(5).performClick();
        // The choice outlives the panel and is sent with the next picture.
        dialog.dismiss();
        pick(photo(60, 40), 60, 40);
        waitFor(() -> activity.binding.tvSave.isEnabled());

        ImageServer.Request request = server.requests().get(0);
        assertEquals("selfie_anime", request.endpoint);
        assertEquals("anime_mask", request.form.get("type"));
        assertEquals("6", request.form.get("mask_id"));
        // Blue, green and red (shifts 0, 8, 16) of the shown picture's top edge must each be
        // within 12 of the mask thumbnail's colour.
        int thumb = ((GradientDrawable) activity.getDrawable(R.drawable.mask_thumb_6)).getColor().getDefaultColor();
        Bitmap shown = activity.binding.openingView.getResultBitmap();
        int edge = shown.getPixel(shown.getWidth() / 2, 1);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals((thumb >> shift) & 0xFF, (edge >> shift) & 0xFF, 12);
        }
    }

    @Test
    public void serverFailureShowsItsMessageAndATapReopensTheGallery() throws Exception {
        DoFunctionActivity activity = open(2);
        File broken = folder.newFile("broken.jpg");
        // Text bytes are no picture; the server's error message is shown in the empty view.
        Files.write(broken.toPath(), "not an image".getBytes());
        // Drains the gallery launch from opening, so the later check sees only the launch from the
        // tap.
        shadowOf(activity).getNextStartedActivity();
        pick(broken, 60, 40);
        waitFor(() -> activity.binding.tvEmpty.getText().toString().contains("无法识别"));

        assertEquals("dehaze", server.requests().get(0).endpoint);
        assertEquals("图片格式错误，无法识别", activity.binding.tvEmpty.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.clEmpty.getVisibility());
        assertFalse(activity.binding.tvSave.isEnabled());
        // The guard is reset again because the gallery was opened moments ago.
        allowGallery();
        activity.binding.clEmpty.performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oversizedPhotoIsCompressedAndExifComesFromTheOriginal() throws Exception {
        DoFunctionActivity activity = open(1);
        // 1000 x 900 at 3 bytes a pixel is about 2,700,000 bytes, over the 2,621,440-byte (2.5 MB)
        // limit.
        File original = photo(1000, 900);
        ExifInterface exif = new ExifInterface(original.getPath());
        // Rotate-90 is written to the original only. The swapped sides of the shown result prove
        // the EXIF came from it.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        assertTrue(original.length() > 2621440);
        pick(original, 1000, 900);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("图片大小过大！", toast.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.binding.tvSave.isEnabled());

        byte[] sent = Base64.getDecoder().decode(server.requests().get(0).form.get("image"));
        assertTrue(sent.length < original.length());
        BufferedImage compressed = ImageIO.read(new ByteArrayInputStream(sent));
        Bitmap shown = activity.binding.openingView.getResultBitmap();
        // The answer is the compressed photo at twice its size; the view turns it as the original's EXIF says.
        assertEquals(2 * compressed.getHeight(), shown.getWidth());
        assertEquals(2 * compressed.getWidth(), shown.getHeight());
    }

    private DoFunctionActivity open(int type) {
        allowGallery();
        // functionType selects the endpoint, e.g. 1 quality enhance, 2 dehaze, 8 inpainting, 9
        // style transfer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoFunctionActivity.class).putExtra("functionType", type);
        return Robolectric.buildActivity(DoFunctionActivity.class, intent).setup().get();
    }

    private File photo(int width, int height) throws Exception {
        return photo(width, height, new Rectangle());
    }

    /** A colour gradient with a pure red square, stored as an uncompressed PNG (3 bytes a pixel). */
    private File photo(int width, int height, Rectangle red) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red rises with x and green with y, e.g. red 127 at x 300 of 600. Blue stays 128,
                // so only the square is pure red. The empty Rectangle contains no point.
                image.setRGB(x, y, red.contains(x, y) ? 0xFF0000 : (x * 255 / width) << 16 | (y * 255 / height) << 8 | 128);
            }
        }
        File file = folder.newFile();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // Quality 1 keeps the file near 3 bytes a pixel, which the oversize test relies on.
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1f);
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), param);
        }
        return file;
    }

    /**
     * A phone's window manager keeps a dialog pushed below the screen on the display, at the bottom; Robolectric
     * doesn't, and gives its content no width.
     */
    private static void onTheDisplay(Dialog dialog) {
        WindowManager.LayoutParams at = dialog.getWindow().getAttributes();
        at.gravity = Gravity.BOTTOM;
        at.y = 0;
        dialog.getWindow().setAttributes(at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PictureSelector opens no gallery within 800 ms of the last one (a tap guard); the test is quicker. */
    private static void allowGallery() {
        // Zero makes the last gallery open look long past.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** What PictureSelector's gallery hands back for the photo the user tapped. */
    private void pick(File file, int width, int height) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setWidth(width);
        media.setHeight(height);
        media.setSize(file.length());
        // PictureSelector keeps the listener in a static field set when the activity opened the
        // gallery. Calling it delivers the pick as the gallery would.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 20 s. Each poll idles the main looper so results posted from
        // worker threads are delivered.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Builds a loading dialog entirely in code: a rounded panel filled with
 * transparent_dialog_background, centring a SpinKitView above a bold white caption that starts
 * hidden. The constructor calls initView, which lays out the views, sizes the square window to a
 * quarter of screen width and makes the dialog non-cancelable. showMessage reveals the caption and
 * widens the window to 35 percent. setStyle picks one of twelve spinner animations by index,
 * installs it and shows the dialog, and stopAndDismiss unschedules that animation before closing.
 */
package com.oblatro.photopia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * 加载弹框
 *
 */
public class LoadingDialog extends Dialog {

    public TextView messageView;
    public SpinKitView spinner;
    /**
     * Set by setStyle and null until a known index is given; stopAndDismiss unschedules it from
     * the spinner.
     */
    public SpinStyle drawable;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogStyle);
        initView(context);
    }

    /**
     * windowSize in pixels goes to both width and height, so the window is always square, and the
     * content behind it is dimmed slightly. Does nothing if the dialog has no window.
     */
    public final void setWindowSize(int windowSize) {

        final Window window = getWindow();

        if (window == null) {
            return;
        }
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.dimAmount = 0.1f; // 背景变暗程度
        mParams.width = windowSize; // 宽度
        mParams.height = windowSize; // 高度

        window.setAttributes(mParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public final void initView(Context context) {

        final LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setOrientation(LinearLayout.VERTICAL);

        spinner = new SpinKitView(context);
        spinner.setColor(ContextCompat.getColor(context, R.color.white));
        // The spinner side is a fifth of screen width, truncated to int, e.g. a 1080 px screen
        // gives 216 px.
        int w = (int) (ScreenUtils.getScreenWidth() / 5);

        layout.addView(spinner, new ViewGroup.LayoutParams(w, w));

        messageView = new TextView(context);
        messageView.setTextColor(ContextCompat.getColor(context, R.color.white));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.spToPx(14));
        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        // Stays hidden until showMessage supplies text, so a spinner-only dialog keeps the smaller
        // window.
        messageView.setVisibility(View.GONE);
        messageView.setPadding(0, DimenUtils.dp(5), 0, 0);
        layout.addView(messageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The RelativeLayout centres the column and carries the rounded background, so the whole
        // dialog surface gets the 10 dp corners.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(layout, layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DimenUtils.dp(10));
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.transparent_dialog_background));
        relativeLayout.setBackground(gradientDrawable);
        setContentView(relativeLayout);
        // The starting window is 25 percent of screen width, e.g. 270 px on a 1080 px screen.
        setWindowSize((int) (ScreenUtils.getScreenWidth() * 0.25f));
        // Neither back press nor an outside touch closes it, so callers must call stopAndDismiss
        // or dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Ignores null or empty text. The window grows to 35 percent (378 px on a 1080 px screen) only
     * on the first visible message, and later calls just replace the text. Nothing here hides the
     * caption again.
     */
    public void showMessage(String message) {
        if (messageView == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (messageView.getVisibility() == View.GONE) {
            messageView.setVisibility(View.VISIBLE);
            setWindowSize((int) (ScreenUtils.getScreenWidth() * 0.35f));
        }
        messageView.setText(message);
    }

    /**
     * Unschedules the current style drawable from the spinner before dismissing. If spinner is
     * null, nothing happens, including the dismiss.
     */
    public void stopAndDismiss() {
        if (spinner == null) {
            return;
        }
        if (drawable != null) {
            spinner.unscheduleDrawable(drawable);
        }
        dismiss();
    }

    /**
     * Indices 0 to 11 each create a fresh style object. Any other value keeps the previous
     * drawable, which is null if none was set, and that value is still passed to the spinner.
     */
    public void setStyle(int style) {
        switch (style) {
            case 0:
                drawable = new RotatingSquareSpinStyle();
                break;
            case 1:
                drawable = new DoubleBounceSpinStyle();
                break;
            case 2:
                drawable = new WaveSpinStyle();
                break;
            case 3:
                drawable = new WanderingCubesSpinStyle();
                break;
            case 4:
                drawable = new PulseSpinStyle();
                break;
            case 5:
                drawable = new ChasingDotsSpinStyle();
                break;
            case 6:
                drawable = new ThreeBounceSpinStyle();
                break;
            case 7:
                drawable = new DotCircleSpinStyle();
                break;
            case 8:
                drawable = new CubeGridSpinStyle();
                break;
            case 9:
                drawable = new FadingCircleSpinStyle();
                break;
            case 10:
                drawable = new DiamondCubesSpinStyle();
                break;
            case 11:
                drawable = new OrbitingDotSpinStyle();
                break;
        }
        if (spinner != null) {
            spinner.setIndeterminateDrawable(drawable);
        }
        // show() runs on every call, so setStyle is also what displays the dialog.
        show();
    }

}

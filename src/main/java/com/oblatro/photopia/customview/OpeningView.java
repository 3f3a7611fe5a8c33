/*
 * Shows two bitmaps split by a vertical divider that can be dragged or animated: the slice of
 * resultBitmap left of the divider and the slice of topBitmap right of it. setBitmaps or
 * setImageBitmap stores the images and requests layout, and onMeasure then sizes the view and
 * calls computeRects. computeRects turns splitX into source rectangles, destination rectangles and
 * the handle rectangle, which onDraw paints. Touch drags and animateSplit runs change splitX,
 * rebuild the rectangles and redraw. computeRects reads both bitmaps, so it may run only once both
 * are set.
 */
package com.oblatro.photopia.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.SizeFormatUtils;
import com.oblatro.photopia.R;
import com.oblatro.photopia.ScreenUtils;

public class OpeningView extends View {

    /**
     * Divider position in view pixels from the left edge: 0 shows only topBitmap, and the full
     * width shows only resultBitmap.
     */
    public float splitX;
    public Paint bitmapPaint;
    public Paint dividerPaint;
    public Paint arrowPaint;
    public int cornerRadius;
    public Bitmap resultBitmap;
    public Bitmap topBitmap;
    /**
     * Source rectangles crop each bitmap to the slice on its side of the divider, and the
     * destination rectangles place that slice in the view; computeRects replaces all four each
     * time splitX changes.
     */
    public Rect resultSrcRect;
    public Rect topSrcRect;
    public RectF resultDstRect;
    public RectF topDstRect;

    /**
     * Handle size comes from the screen width, not the view width: a 1080 px wide screen gives a
     * handle 154 px wide and 69 px tall.
     */
    public int handleWidth;
    public int handleHeight;
    public int bottomPadding;
    public RectF handleRect;
    /**
     * Set on ACTION_DOWN only when the touch lands inside handleRect; move events shift the
     * divider only while it is true.
     */
    public boolean dragging;

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public Bitmap getTopBitmap() {
        return topBitmap;
    }

    /**
     * Kept so that a new animateSplit run can cancel the one still going.
     */
    public ValueAnimator animator;
    /**
     * One-shot request to start the opening animation on the next draw.
     */
    public boolean shouldAnimateOpen;
    /**
     * Animation length in milliseconds.
     */
    public long animationDuration = 2500;

    public OpeningView(Context context) {
        super(context);
        initPaints(context);
    }

    public OpeningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public OpeningView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a usable result bitmap is set.
        if(resultBitmap == null || resultBitmap.isRecycled()){
            return;
        }
        Log.e("sana",
                "px="+resultBitmap.getWidth() * resultBitmap.getHeight());
        Log.e("sana",
                SizeFormatUtils.formatSize((long) resultBitmap.getWidth() * resultBitmap.getHeight()));
        // The two destination rectangles meet at splitX, so the images sit side by side; the
        // divider and handle are drawn after them so they stay on top.
        canvas.drawBitmap(resultBitmap, resultSrcRect, resultDstRect, bitmapPaint);
        canvas.drawBitmap(topBitmap, topSrcRect, topDstRect, bitmapPaint);

        canvas.drawLine(splitX, 0, splitX, getHeight(), dividerPaint);

        // The same paint serves both the translucent black handle body and the white chevrons, so
        // its colour and alpha are set again on every draw.
        arrowPaint.setColor(Color.BLACK);
        arrowPaint.setAlpha(75);
        canvas.drawRoundRect(handleRect, cornerRadius, cornerRadius, arrowPaint);
        arrowPaint.setColor(Color.WHITE);
        arrowPaint.setAlpha(200);

        // Chevron points as fractions of the handle: for a 154 by 69 handle the arms start 19 px
        // down and end 17 px up from the bottom, and the left tip sits 25.7 px in from the left
        // edge.
        float y1 = handleRect.top + handleRect.height() * 0.275f;
        float y2 = handleRect.top + handleRect.height() * 0.5f;
        float y3 = handleRect.bottom - handleRect.height() * 0.25f;

        float pointX1 = handleRect.left + handleRect.width() * 0.275f;
        float pointX2 = handleRect.left + handleRect.width() * 0.167f;
        canvas.drawLine(pointX1, y1, pointX2, y2, arrowPaint);
        canvas.drawLine(pointX2, y2, pointX1, y3, arrowPaint);

        pointX1 = handleRect.right - handleRect.width() * 0.25f;
        pointX2 = handleRect.right - handleRect.width() * 0.167f;
        canvas.drawLine(pointX1, y1, pointX2, y2, arrowPaint);
        canvas.drawLine(pointX2, y2, pointX1, y3, arrowPaint);

        if(shouldAnimateOpen){
            // The flag is cleared before the animation starts, so the redraws it triggers do not
            // start it again.
            shouldAnimateOpen = false;
            animateSplit(true, false);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(resultBitmap == null || topBitmap == null){
            return;
        }
        int w = getMeasuredWidth();
        // Height is the width times the larger height/width ratio of the two bitmaps, so the
        // taller image fits uncropped: width 1000 with images of 4000x3000 and 3000x3000 gives
        // 1000.
        int h = (int) (w * Math.max(
                (resultBitmap.getHeight() * 1.0f) / resultBitmap.getWidth(),
                topBitmap.getHeight() * 1.0f / topBitmap.getWidth()));
        setMeasuredDimension(w, h);
        // Rects follow the measured size and the current bitmaps; touch and animation rebuild them
        // too.
        computeRects(w, h);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, which keeps delivering the rest of the gesture to this view even
        // while no bitmap is set.
        if (resultBitmap == null) {
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (handleRect.contains(event.getX(), event.getY())) {
                dragging = true;
                // Touching the handle snaps the divider to the finger.
                splitX = event.getX();
            } else {
                dragging = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && dragging) {
            // Clamped to the view width: a finger at -20 puts the divider at 0.
            splitX = Math.max(0, Math.min(getWidth(), event.getX()));
            computeRects(getWidth(), getHeight());
            postInvalidate();
        }
        return true;
    }

    // Animates the divider from the left edge to the right edge
    public void open() {
        animateSplit(true, false);
    }

    public final void initPaints(Context context) {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(
                ContextCompat.getColor(context, R.color.backgroundColor));
        dividerPaint.setStyle(Paint.Style.FILL);
        // Divider and chevron lines are 1 dp wide.
        dividerPaint.setStrokeWidth(DimenUtils.dp(1));
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStrokeWidth(DimenUtils.dp(1));
        cornerRadius = DimenUtils.dp(15);
        handleWidth = ScreenUtils.getScreenWidth() / 7;
        handleHeight = (int) (handleWidth * 0.45f);
        bottomPadding = DimenUtils.dp(12);
    }

    //传递上下需要展示的图片
    public void setBitmaps(Bitmap foregroundBitmap, Bitmap backgroundBitmap) {
        this.resultBitmap = foregroundBitmap;
        this.topBitmap = backgroundBitmap;
        // A new layout pass runs onMeasure, which resizes the view for the new images and rebuilds
        // the rectangles.
        requestLayout();
    }

    /**
     * Shows one image on both sides, turned and mirrored as the original photo's EXIF says.
     */
    public void setImageBitmap(Bitmap bitmap, @Nullable ExifInterface exif) {
        Bitmap shown = bitmap;
        // A new bitmap is built only when the EXIF data asks for a rotation or mirror; otherwise
        // the given bitmap is shown as is. The mirror is applied before the rotation.
        if (exif != null && (exif.getRotationDegrees() != 0 || exif.isFlipped())) {
            Matrix matrix = new Matrix();
            if (exif.isFlipped()) {
                matrix.postScale(-1, 1);
            }
            matrix.postRotate(exif.getRotationDegrees());
            shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        setBitmaps(shown, shown);
    }

    /**
     * Fits the images to the view's current size, with the divider at the right edge.
     */
    public void fitToView() {
        if (resultBitmap == null || topBitmap == null) {
            return;
        }
        // With the divider at the right edge, resultBitmap fills the width and topBitmap's source
        // slice has zero width.
        splitX = getWidth();
        computeRects(getWidth(), getHeight());
        invalidate();
    }

    public final void animateSplit(final boolean opening, final boolean swapOnEnd) {
        // Opening moves the divider from 0 to the full width, closing moves it back. The width is
        // read once, when the animation starts. A run still going is cancelled first.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(opening ? 0 : getWidth(), opening ? getWidth() : 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofInt produces Integer values, so the divider moves in whole pixels.
                        splitX = (int) animation.getAnimatedValue();
                        computeRects(getWidth(), getHeight());
                        postInvalidate();
                    }
                });
        // With swapOnEnd each run that finishes starts the reverse run with the same flag, so the
        // divider keeps sweeping back and forth until a run is cancelled.
        if (swapOnEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                // cancel also calls onAnimationEnd, so this flag is what stops a cancelled run
                // from starting the reverse sweep.
                boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        animateSplit(!opening, swapOnEnd);
                    }
                }
            });
        }
        animator.start();
    }

    public final void computeRects(int w, int h) {
        // The slice width is splitX's share of the view width applied to the bitmap: w 1000 and
        // splitX 250 on a 4000 px wide bitmap gives columns 0 to 1000 here and 1000 to 4000 for
        // topBitmap, so both slices keep the same horizontal scale.
        resultSrcRect =
                new Rect(0, 0,
                        Math.min((int) (resultBitmap.getWidth() * (splitX / w)),
                                resultBitmap.getWidth()), resultBitmap.getHeight());

        topSrcRect = new Rect(Math.max((int) (topBitmap.getWidth() * (splitX / w)), 0), 0, topBitmap.getWidth(),
                topBitmap.getHeight());

        // Vertical inset centres an image that is shorter than the view: a 1000x1000 view with a
        // 4000x3000 image gives 125, so the image spans 125 to 875. The inset reads the view's
        // current size, while the edges use w and h.
        float resultInsetY = (getHeight() - getWidth() * resultBitmap.getHeight() * 1.0f / resultBitmap.getWidth()) / 2.0f;
        resultDstRect = new RectF(0, resultInsetY, splitX, h - resultInsetY);

        float topInsetY = (getHeight() - getWidth() * topBitmap.getHeight() * 1.0f / topBitmap.getWidth()) / 2.0f;
        topDstRect = new RectF(splitX, topInsetY, w, h - topInsetY);

        // The handle sits centred on the divider, bottomPadding above the bottom edge, and is
        // handleHeight tall.
        handleRect = new RectF(splitX - handleWidth / 2, h - handleHeight - bottomPadding, splitX + handleWidth / 2,
                h - bottomPadding);
    }
}

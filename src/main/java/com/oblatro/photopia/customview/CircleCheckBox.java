/*
 * A round check box view that draws a stroked ring around its center and, when checked, a filled
 * disc inside it in the accent color. setChecked stores the flag and invalidates, so the next
 * onDraw repaints, and toggle goes through setChecked. One shared Paint serves both draw steps,
 * each of which sets its style before drawing.
 */
package com.oblatro.photopia.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.oblatro.photopia.AppContextHolder;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.R;

public class CircleCheckBox extends View implements Checkable {

  public Paint paint;
  public Point center;
  public boolean checked;
  public int strokeWidth;

  public CircleCheckBox(Context context) {
    super(context);
    init(context);
  }

  public CircleCheckBox(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CircleCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The center is recomputed on every draw, and both radii derive from center.x, so the circle
    // size follows the measured width only.
    center.x = getMeasuredWidth() / 2;
    center.y = getMeasuredHeight() / 2;

    drawRing(canvas);

    if (checked) {
      drawFilledCircle(canvas);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    // Invalidating schedules onDraw, which reads the new flag.
    invalidate();
  }

  @Override
  public void toggle() {
    setChecked(!isChecked());
  }

  /**
   * Every constructor calls this, so paint and center exist before the first draw.
   */
  public final void init(Context context) {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The color comes from the application context, not the view's own context.
    paint.setColor(
        ContextCompat.getColor(AppContextHolder.getContext(), R.color.select_accent));
    center = new Point();
    strokeWidth = DimenUtils.dp(1.5f);
  }

  public final void drawRing(Canvas canvas) {
    // The style must be reset on each draw because drawFilledCircle leaves the shared paint in
    // FILL mode.
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawCircle(center.x, center.y, center.x - strokeWidth, paint);
  }

  /**
   * Any mode outside the three handled cases leaves the result at 0.
   */
  public final int measureSize(int measureSpec) {
    int defaultSize = DimenUtils.dp(25f);
    int specSize = MeasureSpec.getSize(measureSpec);
    int specMode = MeasureSpec.getMode(measureSpec);

    int resultSize = 0;
    switch (specMode) {
      case MeasureSpec.EXACTLY:
        resultSize = specSize;
        break;
      case MeasureSpec.UNSPECIFIED:
        resultSize = defaultSize;
        break;
      case MeasureSpec.AT_MOST:
        // Caps the size at 25dp.
        resultSize = Math.min(defaultSize, specSize);
        break;
    }
    return resultSize;
  }

  public final void drawFilledCircle(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    // Example: with width 60 and strokeWidth 3, the ring radius is 27 and the disc radius is 30 -
    // 6.75 = 23.25, which leaves a gap inside the ring.
    canvas.drawCircle(center.x, center.y, center.x - strokeWidth * 2.25f, paint);
  }
}

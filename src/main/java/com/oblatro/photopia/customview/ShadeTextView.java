/*
 * Fills the view with a rounded rectangle carrying a diagonal two-colour gradient, then draws the
 * text over it. onSizeChanged sets the bounds, the corner radius and the gradient for the new
 * size, and onDraw uses them. Before the first size change, bounds is null and only the text is
 * drawn.
 */
package com.oblatro.photopia.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ShadeTextView extends AppCompatTextView {

    public Paint shadePaint;
    public int cornerRadius;
    public LinearGradient gradient;
    public RectF bounds;
    public int[] gradientColors;

    public ShadeTextView(Context context) {
        super(context);
        initPaint(context);
    }

    public ShadeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ShadeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        shadePaint.setShader(gradient);
        // bounds stays null until the first onSizeChanged.
        if (bounds != null) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
        // The corner radius follows the height: a 50 px tall view gets 10 px corners.
        cornerRadius = (int) (0.2f * h);
        // Rebuilt on every size change because the gradient runs corner to corner in pixels.
        gradient = new LinearGradient(0, 0, w, h, gradientColors, new float[]{0, 1},
                Shader.TileMode.CLAMP);
    }

    public final void initPaint(Context context) {
        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint.setDither(true);
        shadePaint.setStyle(Paint.Style.FILL);
        gradientColors = new int[]{Color.parseColor("#e6b3cd"), Color.parseColor("#70eed1")};
    }

}

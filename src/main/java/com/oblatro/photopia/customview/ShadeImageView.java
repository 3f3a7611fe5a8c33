/*
 * Paints a circle filled with a diagonal two-colour gradient behind the image content.
 * onSizeChanged records bounds and builds the gradient from the top-left corner to the
 * bottom-right corner; onDraw attaches it to the paint, draws the circle, then lets the superclass
 * draw the image over it. Until the first size change, bounds is null and the circle is skipped.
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
import androidx.appcompat.widget.AppCompatImageView;

public class ShadeImageView extends AppCompatImageView {

    public Paint shadePaint;
    public LinearGradient gradient;
    public RectF bounds;
    public int[] gradientColors;

    public ShadeImageView(Context context) {
        super(context);
        initPaint(context);
    }

    public ShadeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ShadeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        shadePaint.setShader(gradient);
        drawCircleMask(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
        // The gradient's end points are in pixels, so it is rebuilt for every new size. CLAMP
        // keeps the end colours outside that line.
        gradient = new LinearGradient(0, 0, w, h, gradientColors, new float[]{0, 1},
                Shader.TileMode.CLAMP);
    }

    public final void initPaint(Context context) {
        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint.setDither(true);
        shadePaint.setStyle(Paint.Style.FILL);
        // The first colour sits at the top-left corner and the second at the bottom-right corner.
        gradientColors = new int[]{Color.parseColor("#0066cc"), Color.parseColor("#0078fe")};
    }

    public final void drawCircleMask(Canvas canvas) {
        if (bounds != null) {
            // The circle is centred, and its radius is half the width, so it fills a square view
            // edge to edge.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2,
                    shadePaint);
        }

    }
}

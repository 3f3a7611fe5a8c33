/*
 * Draws a solid, anti-aliased triangle in one colour, so it points toward the gravity side: its
 * apex sits at the centre of the bounds and its base lies on the opposite edge. Draw builds the
 * path from createPath on every call.
 */
package com.oblatro.photopia;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TriangleDrawable extends Drawable {

    public final int gravity;
    public final int color;

    public TriangleDrawable(int gravity, int color){
        super();
        this.gravity = gravity;
        this.color = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A new Paint is made for each draw, using the colour fixed at construction.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(createPath(), paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Coordinates come from bounds.right and bounds.bottom, halved with integer division; for
     * example, bounds 0,0,100,40 with LEFT give apex (50,20) and base (100,0) to (100,40). A
     * gravity other than the four cases leaves the path empty, so nothing is drawn.
     */
    public final Path createPath(){
        Rect bounds = getBounds();
        Path path = new Path();
        switch (gravity) {
            case Gravity.LEFT:
                path.moveTo(bounds.right / 2, bounds.bottom / 2);
                path.lineTo(bounds.right, 0);
                path.lineTo(bounds.right, bounds.bottom);
                break;
            case Gravity.RIGHT:
                path.moveTo(bounds.right / 2, bounds.bottom / 2);
                path.lineTo(0, 0);
                path.lineTo(0, bounds.bottom);
                break;
            case Gravity.TOP:
                path.moveTo(bounds.right / 2, bounds.bottom / 2);
                path.lineTo(0, bounds.bottom);
                path.lineTo(bounds.right, bounds.bottom);
                break;
            case Gravity.BOTTOM:
                path.moveTo(bounds.right / 2, bounds.bottom / 2);
                path.lineTo(0, 0);
                path.lineTo(bounds.right, 0);
                break;
        }
        path.close();
        return path;
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sprite made of child sprites (the circles) drawn inside its square; its own animation, if
 * any, turns or scales them all together.
 */
public abstract class SpinStyleGroup extends SpinStyle implements Drawable.Callback {

    private final SpinStyle[] circles;

    public SpinStyleGroup() {
        circles = createCircles();
        configureCircles(circles);
    }

    public abstract SpinStyle[] createCircles();

    public void configureCircles(SpinStyle... circles) {
        for (SpinStyle circle : circles) {
            circle.setCallback(this);
        }
    }

    public SpinStyle getCircle(int index) {
        return circles[index];
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    /** The largest square centred in the bounds. */
    public Rect insetBounds(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    /** By default every circle fills the square. */
    @Override
    protected void onBoundsChange(Rect bounds) {
        Rect square = insetBounds(bounds);
        for (SpinStyle circle : circles) {
            circle.setDrawRect(square.left, square.top, square.right, square.bottom);
        }
    }

    /** Lays the circles out in rows of the given number of cells, each cell a little inset. */
    protected void layoutGrid(Rect area, int columns) {
        int rows = (circles.length + columns - 1) / columns;
        int width = area.width() / columns;
        int height = area.height() / rows;
        int gap = width / 8;
        for (int i = 0; i < circles.length; i++) {
            int left = area.left + (i % columns) * width;
            int top = area.top + (i / columns) * height;
            circles[i].setDrawRect(left + gap, top + gap, left + width - gap, top + height - gap);
        }
    }

    /** Puts the circles clockwise on a ring from the top, each sizeRatio of the area wide. */
    protected void layoutRing(Rect area, float sizeRatio) {
        int size = (int) (area.width() * sizeRatio);
        float radius = (area.width() - size) / 2f;
        for (int i = 0; i < circles.length; i++) {
            double angle = 2 * Math.PI * i / circles.length;
            int x = (int) (area.exactCenterX() + radius * Math.sin(angle)) - size / 2;
            int y = (int) (area.exactCenterY() - radius * Math.cos(angle)) - size / 2;
            circles[i].setDrawRect(x, y, x + size, y + size);
        }
    }

    @Override
    protected void drawShape(Canvas canvas, Rect bounds) {
        for (SpinStyle circle : circles) {
            circle.draw(canvas);
        }
    }

    @Override
    public void start() {
        super.start();
        for (SpinStyle circle : circles) {
            circle.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (SpinStyle circle : circles) {
            circle.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || circles.length > 0 && circles[0].isRunning();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        super.setTintList(tint);
        for (SpinStyle circle : circles) {
            circle.setTintList(tint);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}

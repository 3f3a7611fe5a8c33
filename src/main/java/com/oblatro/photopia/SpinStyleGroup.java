package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sprite made of child sprites drawn inside its square; its own animation, if
 * any, turns or scales them all together.
 */
public abstract class SpinStyleGroup extends SpinStyle implements Drawable.Callback {

    private final SpinStyle[] children;

    /**
     * createChildren runs from this constructor, before any subclass field is set, so it must not
     * rely on them.
     */
    public SpinStyleGroup() {
        children = createChildren();
        configureChildren(children);
    }

    public abstract SpinStyle[] createChildren();

    public void configureChildren(SpinStyle... children) {
        for (SpinStyle child : children) {
            // Children invalidate and schedule through this group, which passes it on to its own
            // callback.
            child.setCallback(this);
        }
    }

    public SpinStyle getChild(int index) {
        return children[index];
    }

    @Override
    public ValueAnimator createAnimator() {
        // No group animation by default; a subclass overrides this to turn or scale all children
        // together.
        return null;
    }

    /** The largest square centred in the bounds. */
    public Rect insetBounds(Rect bounds) {
        // e.g. 200×100 bounds at the origin give the square (50, 0)–(150, 100).
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    /** By default every child fills the square. */
    @Override
    protected void onBoundsChange(Rect bounds) {
        Rect square = insetBounds(bounds);
        for (SpinStyle child : children) {
            child.setDrawRect(square.left, square.top, square.right, square.bottom);
        }
    }

    /** Lays the children out in rows of the given number of cells, each cell a little inset. */
    protected void layoutGrid(Rect area, int columns) {
        // Rows round up; e.g. 5 children in 3 columns make 2 rows, the last one part-filled.
        int rows = (children.length + columns - 1) / columns;
        int width = area.width() / columns;
        int height = area.height() / rows;
        // One eighth of the cell width, taken on all four sides.
        int gap = width / 8;
        for (int i = 0; i < children.length; i++) {
            int left = area.left + (i % columns) * width;
            int top = area.top + (i / columns) * height;
            children[i].setDrawRect(left + gap, top + gap, left + width - gap, top + height - gap);
        }
    }

    /** Puts the children clockwise on a ring from the top, each sizeRatio of the area wide. */
    protected void layoutRing(Rect area, float sizeRatio) {
        int size = (int) (area.width() * sizeRatio);
        // Centres lie this far from the middle, so each child touches the edge; only the width
        // counts, so the area should be square.
        float radius = (area.width() - size) / 2f;
        for (int i = 0; i < children.length; i++) {
            // Angle 0 is the top; sin for x and minus cos for y run clockwise on screen.
            double angle = 2 * Math.PI * i / children.length;
            int x = (int) (area.exactCenterX() + radius * Math.sin(angle)) - size / 2;
            int y = (int) (area.exactCenterY() - radius * Math.cos(angle)) - size / 2;
            children[i].setDrawRect(x, y, x + size, y + size);
        }
    }

    @Override
    protected void drawShape(Canvas canvas, Rect bounds) {
        // Children draw inside the group's own rotate and scale from SpinStyle.draw.
        for (SpinStyle child : children) {
            child.draw(canvas);
        }
    }

    @Override
    public void start() {
        // The group's animator first, then each child's.
        super.start();
        for (SpinStyle child : children) {
            child.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (SpinStyle child : children) {
            child.stop();
        }
    }

    @Override
    public boolean isRunning() {
        // Children start and stop together, so the first one stands for all.
        return super.isRunning() || children.length > 0 && children[0].isRunning();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        super.setTintList(tint);
        for (SpinStyle child : children) {
            child.setTintList(tint);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any child change redraws the whole group.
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

/*
 * Keeps a view moved by top and left offsets from its last recorded layout position. Call
 * recordLayout after each layout pass, then set the offsets. applyOffsets moves the view only by
 * the gap between the wanted offset and the offset it has now.
 */
package com.oblatro.photopia;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 偏移辅助类
 */
public class ViewOffsetHelper {
    public final View view;

    public int topOffset;
    public int leftOffset;

    public int layoutTop;
    public int layoutLeft;

    /**
     * These flags only control the setters; applyOffsets still applies the stored offsets.
     */
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public int getTopOffset(){
        return this.topOffset;
    }

    public int getLayoutTop(){
        return this.layoutTop;
    }

    public void recordLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    /**
     * 移动偏移量
     */
    public void applyOffsets() {
        // With layoutTop 100, a current top of 110 and topOffset 30, the view moves 20 more to
        // reach 130, so repeated calls do not add up.
        ViewCompat.offsetTopAndBottom(
                view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(
                view, leftOffset - (view.getLeft() - layoutLeft));
    }

    public boolean setLeftOffset(int offset) {
        // Returns false and does nothing when horizontal moves are off or the offset is unchanged.
        if (horizontalEnabled && this.leftOffset != offset) {
            this.leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopOffset(int offset) {
        if (verticalEnabled && this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

}

/*
 * Callbacks a touch and drag controller uses on its host. The host passes on touch events,
 * supplies the main and footer views, reports whether scrolling or dragging is active, and is told
 * of swaps, state changes and layout changes.
 */
package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface TouchCallbacks {
    void onTouchEvent(MotionEvent event);

    @NonNull View getView();

    @NonNull View getFooterView();

    boolean isScrollEnabled();

    boolean isDragging();

    void onItemSwapped(ScrollController scrollController, View fromView, View toView);

    void onStateChanged(ViewFilter viewFilter);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int dragging);

    void onLayoutChanged(int x, int y, int scrollY);

    void setDragEnabled(boolean isDragEnabled);

}

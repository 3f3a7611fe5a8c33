/*
 * Measures as a strip as wide as the parent offers and exactly as tall as the status bar height
 * from StatusBarUtils; every constructor chains to the three-argument one, which sets the id to
 * R$id.status.
 */
package com.dravetra.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.oblatro.photopia.StatusBarUtils;

public class StatusView extends View {

  public StatusView(Context context) {
    this(context, null);
  }

  public StatusView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setId(R$id.status);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // heightMeasureSpec is never read, so the parent's height request does not change the measured
    // height.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarUtils.getStatusBarHeight(getContext()));
  }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Setters return a ScrollController so calls can be chained. animateSpinner instead returns an
 * animator.
 */
public interface ScrollController {
     /**
      * 获取内容视图
      * @return 内容
      */
     @NonNull RefreshLayout getRefreshContent();
     /**
      * 临时动画
      * @param endValue 目标最终状态
      * @return 动画
      */
     ValueAnimator animateSpinner(int endValue);
     /**
      * 移动Spinner位置
      */
     ScrollController moveSpinner(int spinner, boolean after);

     /**
      * 重置状态
      */
     ScrollController resetState();

     /**
      * 设置样式
      * @param style 样式
      */
     ScrollController setSpinnerStyle(@NonNull SpinnerStyle style, int index);
     /**
      * 设置状态
      * @param state 当前要设定的状态
      */
     ScrollController setRefreshState(@NonNull RefreshState state);

}

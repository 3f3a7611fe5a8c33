/*
 * Single-method contract: given a context and an ad agent, an implementation returns a non-null
 * AdView.
 */
package com.oblatro.photopia;

import android.content.Context;

import androidx.annotation.NonNull;

import com.normedex.vvv.utils.ZzAdUtils;

/**
 * 根据 AdAgent 创建广告视图
 */
public interface AdFactory {
    @NonNull
    AdView create(@NonNull Context context, @NonNull ZzAdUtils.AdAgent agent);
}

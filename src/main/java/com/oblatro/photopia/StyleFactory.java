/*
 * Contract for producing a non-null refresh header for a given context and RefreshLayout.
 */
package com.oblatro.photopia;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface StyleFactory {

    @NonNull
    RefreshHeader createStyle(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}

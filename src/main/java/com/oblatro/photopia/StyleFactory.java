package com.oblatro.photopia;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the spinner drawable shown by an AppRefreshLayout; both arguments and the result are
 * non-null.
 */
public interface StyleFactory {

    @NonNull
    SpinDrawable createStyle(@NonNull Context context, @NonNull AppRefreshLayout refreshLayout);
}

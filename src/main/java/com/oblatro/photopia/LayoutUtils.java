/*
 * Inflates layouts with the application context held by AppContextHolder and reports whether the
 * primary locale's text direction is right-to-left.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.Locale;

public class LayoutUtils {
    public static View inflate(@LayoutRes int layoutId) {
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root returns the inflated view without attaching it to any parent.
        return inflater.inflate(layoutId, null);

    }

    public static boolean isRtl() {
        Locale locale=null;
        int layoutDirection = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, the first of the configuration's locales is taken as the primary one.
            locale = AppContextHolder.getContext().getResources().getConfiguration().getLocales().get(0);
        } else{
            locale = AppContextHolder.getContext().getResources().getConfiguration().locale;
        }
        // Below API 17, layoutDirection stays 0, so the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            layoutDirection=TextUtils.getLayoutDirectionFromLocale(locale);
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }
}

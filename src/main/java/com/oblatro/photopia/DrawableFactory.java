package com.oblatro.photopia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * The outline that marks the selected sample thumbnail.
 */
public class DrawableFactory {

    public static Drawable create(Context context) {
        // No fill colour is set, so only the 2dp rounded outline is drawn over the thumbnail.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DimenUtils.dp(12f));
        drawable.setStroke(DimenUtils.dp(2f), ContextCompat.getColor(context, R.color.try_thumb_selected));
        return drawable;
    }
}

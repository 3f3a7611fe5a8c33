// Stands in for SpinKitView of Android-SpinKit (com.github.ybq:Android-SpinKit, on JitPack, not on Maven Central):
// a ProgressBar whose spinner drawable is drawn in one colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    // Null while ProgressBar's constructor sets its default drawable.
    private Integer color;

    /**
     * Unlike the library, there is no AttributeSet constructor, so XML inflation fails.
     */
    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        this.color = color;
        Drawable drawable = getIndeterminateDrawable();
        if (drawable != null) {
            drawable.setTint(color);
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable drawable) {
        super.setIndeterminateDrawable(drawable);
        // A drawable swapped in after layout gets the view's size, as SpinKit does.
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        if (drawable != null && color != null) {
            drawable.setTint(color);
        }
    }
}

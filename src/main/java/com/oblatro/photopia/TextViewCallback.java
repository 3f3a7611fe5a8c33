/*
 * Callback that receives a TextView so it can apply some operation to it.
 */
package com.oblatro.photopia;

import android.widget.TextView;

public interface TextViewCallback {
    void apply(final TextView textView);
}

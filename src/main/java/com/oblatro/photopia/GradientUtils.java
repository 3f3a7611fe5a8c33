package com.oblatro.photopia;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Paints a text view's text with a left-to-right gradient.
 */
public class GradientUtils {

    /**
     * positions: where each colour sits along the text (0..1), one per colour resource.
     */
    public static void applyGradient(TextView textView, float[] positions, int... colorRes) {
        int[] colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            colors[i] = ContextCompat.getColor(textView.getContext(), colorRes[i]);
        }
        // Width is measured once from the current text, so later text changes keep this span.
        // CLAMP extends the end colours past it.
        float width = textView.getPaint().measureText(textView.getText().toString());
        // positions must have one entry per colour, or be null for even spacing.
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}

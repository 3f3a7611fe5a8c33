package com.oblatro.photopia;

import android.app.Activity;
import android.view.View;

import com.oblatro.photopia.databinding.DialogStyleChooseBinding;
import com.oblatro.photopia.entity.ImageStyleEntity;

import java.util.Arrays;

/**
 * The style picker of style transfer: a bottom dialog listing the styles (ImageStylePanel). Tapping a
 * style closes it and hands the style's option value (cartoon, pencil, ...) to the listener.
 */
public class StyleChooseDialog extends BaseBottomDialog {

    /**
     * Public so it can be replaced after construction; when it is null, a tap only closes the
     * dialog.
     */
    public Listener listener;

    public StyleChooseDialog(Activity activity, Listener listener) {
        super(activity, R.layout.dialog_style_choose);
        this.listener = listener;
    }

    @Override
    public void onContentView(View contentView) {
        DialogStyleChooseBinding binding = DialogStyleChooseBinding.bind(contentView);
        // Each entry is label, option value, thumbnail; the value, not the label, reaches the
        // listener.
        new ImageStylePanel(context, binding.recyclerView, item -> {
            // Dismissed first, so the dialog closes whatever the listener does.
            dismiss();
            if (listener != null) {
                listener.onPicked(item.getValue());
            }
        }).addAllItems(Arrays.asList(
                new ImageStyleEntity("卡通画", "cartoon", R.drawable.style_thumb_cartoon),
                new ImageStyleEntity("铅笔画", "pencil", R.drawable.style_thumb_pencil),
                new ImageStyleEntity("彩色铅笔画", "color_pencil", R.drawable.style_thumb_color_pencil),
                new ImageStyleEntity("彩色糖块油画", "warm", R.drawable.style_thumb_warm),
                new ImageStyleEntity("神奈川冲浪里油画", "wave", R.drawable.style_thumb_wave),
                new ImageStyleEntity("薰衣草油画", "lavender", R.drawable.style_thumb_lavender),
                new ImageStyleEntity("奇异油画", "mononoke", R.drawable.style_thumb_mononoke),
                new ImageStyleEntity("呐喊油画", "scream", R.drawable.style_thumb_scream),
                new ImageStyleEntity("哥特油画", "gothic", R.drawable.style_thumb_gothic)));
    }

    public static class Builder {
        private StyleChooseDialog selector;

        /**
         * Each pick makes a new dialog; show must follow a pick, or selector is null.
         */
        public Builder pick(Activity activity, Listener listener) {
            selector = new StyleChooseDialog(activity, listener);
            return this;
        }

        public void show() {
            selector.show();
        }
    }

    public interface Listener {
        void onPicked(String value);
    }
}

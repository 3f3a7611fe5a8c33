package com.oblatro.photopia;

import android.content.Context;
import android.view.View;

import com.oblatro.photopia.databinding.DialogAnimSettingBinding;
import com.oblatro.photopia.entity.MaskEntity;

/**
 * The selfie-anime settings: a bottom dialog with the mask switch and the grid of masks
 * (MaskPickerView). Every change hands the switch and the chosen mask id to the callback.
 */
public class AnimSettingDialog extends BaseBottomDialog {

    public DialogAnimSettingBinding binding;
    public MaskPickerView maskPicker;

    public AnimSettingDialog(Context context, boolean maskOn, int maskId, Callback callback) {
        // binding and maskPicker are used right after super, so onContentView must have set them
        // during it.
        super(context, R.layout.dialog_anim_setting);
        // The initial state is applied before the listeners are attached, so it reaches no
        // callback.
        binding.maskSwitch.setChecked(maskOn);
        maskPicker.updateSelection(maskId);
        binding.maskSwitch.setOnCheckedChangeListener((button, checked) -> callback.onConfigured(checked, maskPicker.selectedType));
        // A mask pick reports the switch's current state with the new mask id.
        maskPicker.listener = mask -> callback.onConfigured(binding.maskSwitch.isChecked(), mask.getType());
    }

    @Override
    public void onContentView(View contentView) {
        binding = DialogAnimSettingBinding.bind(contentView);
        maskPicker = new MaskPickerView(context, binding.recyclerView, null);
        // The image service's mask ids are 1 to 8.
        int[] thumbs = {R.drawable.mask_thumb_1, R.drawable.mask_thumb_2, R.drawable.mask_thumb_3, R.drawable.mask_thumb_4,
                R.drawable.mask_thumb_5, R.drawable.mask_thumb_6, R.drawable.mask_thumb_7, R.drawable.mask_thumb_8};
        // Ids run 1 to 8, and thumbs[id - 1] holds each one's picture; for example, id 3 uses
        // mask_thumb_3.
        for (int id = 1; id <= 8; id++) {
            maskPicker.addItem(new MaskEntity(id, thumbs[id - 1]));
        }
    }

    public static class Builder {
        private AnimSettingDialog dialog;

        public Builder configure(Context context, boolean maskOn, int maskId, Callback callback) {
            dialog = new AnimSettingDialog(context, maskOn, maskId, callback);
            return this;
        }

        public void show() {
            // configure must run first, or dialog is null.
            dialog.show();
        }
    }

    public interface Callback {
        void onConfigured(boolean maskOn, int maskId);
    }
}

package com.oblatro.photopia;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblatro.photopia.databinding.DialogWithTextBinding;
import com.oblatro.photopia.databinding.ItemTxtPointBinding;

import java.util.List;

/**
 * A bottom sheet that lists a function's description, one bulleted line each.
 */
public class ActionSheetDialog extends BottomSheetDialog {

    public ActionSheetDialog(Activity activity) {
        super(activity);
    }

    /**
     * Each call inflates a new sheet, so lines from earlier calls do not pile up. An empty list
     * shows an empty sheet.
     */
    public void show(List<String> descriptions) {
        DialogWithTextBinding sheet = DialogWithTextBinding.inflate(getLayoutInflater());
        for (String line : descriptions) {
            // Attached to the sheet root, so the rows keep list order.
            ItemTxtPointBinding item = ItemTxtPointBinding.inflate(getLayoutInflater(), sheet.getRoot(), true);
            item.textView.setText(line);
        }
        setContentView(sheet.getRoot());
        show();
    }
}

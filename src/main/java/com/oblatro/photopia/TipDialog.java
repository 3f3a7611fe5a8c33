package com.oblatro.photopia;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * DialogX's MessageDialog under the member names the payment code calls.
 */
public class TipDialog extends MessageDialog {

    public TipDialog(String title, String message, String okText, String cancelText) {
        super(title, message, okText, cancelText);
    }

    public TipDialog setIcon(int iconRes) {
        setTitleIcon(iconRes);
        return this;
    }

    public void setPositiveListener(OnDialogButtonClickListener<TipDialog> listener) {
        // The listener gets this TipDialog in place of the base dialog.
        setOkButtonClickListener((dialog, v) -> listener.onClick(this, v));
    }

    public void setNegativeListener(OnDialogButtonClickListener<TipDialog> listener) {
        setCancelButtonClickListener((dialog, v) -> listener.onClick(this, v));
    }

    @Override
    public TipDialog setCancelable(boolean cancelable) {
        // Overridden to return TipDialog, so chained calls keep this type.
        super.setCancelable(cancelable);
        return this;
    }

    /**
     * Extra content under the message; none when null.
     */
    public void setContent(OnBindView<MessageDialog> content) {
        // A null content keeps any view set before.
        if (content != null) {
            setCustomView(content);
        }
    }
}

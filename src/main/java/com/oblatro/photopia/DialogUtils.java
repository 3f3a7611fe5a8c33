package com.oblatro.photopia;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Two-button message dialogs for the payment code.
 */
public class DialogUtils {

    public interface Callback {
        void sure();

        void cancel();
    }

    /**
     * A Callback that only acts on the confirm button.
     */
    public static abstract class SureCallback implements Callback {
        @Override
        public void cancel() {
        }
    }

    /**
     * Builds the dialog and shows it on the main thread (callers may be on a worker thread); confirm
     * calls sure(), cancel calls cancel().
     */
    public static TipDialog createDialog(Activity activity, String title, String message, String okText,
                                         String cancelText, SureCallback callback) {
        TipDialog dialog = new TipDialog(title, message, okText, cancelText);
        // A null callback is allowed; the buttons then do nothing beyond what the dialog itself
        // does.
        dialog.setPositiveListener((d, v) -> {
            if (callback != null) {
                callback.sure();
            }
            return false;
        });
        dialog.setNegativeListener((d, v) -> {
            if (callback != null) {
                callback.cancel();
            }
            return false;
        });
        // Posted even from the main thread, so the dialog is returned before it is shown.
        new Handler(Looper.getMainLooper()).post(() -> dialog.show(activity));
        return dialog;
    }
}

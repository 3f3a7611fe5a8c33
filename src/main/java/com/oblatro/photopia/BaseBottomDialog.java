/*
 * Builds a dialog from a layout resource when the object is constructed. The dialog's window is
 * stretched to full width with wrapped height, given the bottomDialog animation style and shifted
 * to the bottom edge. Subclasses bind the inflated views in onContentView. That hook runs inside
 * the base constructor, so subclass field initializers have not run yet when it is called.
 */
package com.oblatro.photopia;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-width dialog inflated from a layout and positioned at the bottom of the screen.
 */
public abstract class BaseBottomDialog {
    public Context context;
    public Dialog dialog;

    public BaseBottomDialog(Context context, int resId) {
        this.context = context;
        initDialog(resId);
    }

    public void initDialog(int resId) {
        View contentView = LayoutInflater.from(context).inflate(resId, null);
        // Inflating with a null parent drops the layout's root params, so the explicit
        // MATCH_PARENT by WRAP_CONTENT params passed here decide the content size.
        dialog = new Dialog(context, R.style.Dialog2);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // The vertical offset is the full screen height, with x at zero, which pushes the window
        // against the bottom of the screen.
        params.y = ScreenUtils.getScreenHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        onContentView(contentView);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        // Skips show when the dialog is already visible, so repeated calls do nothing.
        if (!isShowing())
            dialog.show();
    }

    public abstract void onContentView(View contentView);
}

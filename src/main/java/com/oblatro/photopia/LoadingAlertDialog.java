/*
 * Shows a non-cancelable AlertDialog with an inflated loading layout and a text message. The
 * message comes from a string resource id or a String, both at construction and through
 * setMessage, which rewrites the layout's text view.
 */
package com.oblatro.photopia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

@SuppressLint("InflateParams")
public class LoadingAlertDialog {
    public Context context;
    public boolean cancelable = false;
    public String message;
    public LayoutInflater inflater;
    public View view;
    public AlertDialog dialog;
    public TextView loadingText;


    public LoadingAlertDialog(Context context, Object msg) {
        this.context = context;
        this.message = resolveMessage(context, msg);
        buildDialog();
    }

    public LoadingAlertDialog show() {
        this.dialog.show();
        // Called after show() so that the inflated view replaces the layout AlertDialog installs
        // when it is first shown.
        this.dialog.setContentView(view);
        return this;
    }


    public void setMessage(Object msg) {
        String data = resolveMessage(this.context, msg);
        this.message = data;
        this.loadingText.setText(data);
    }

    public void dismiss() {
        if (this.isShowing()) {
            // cancel() also fires any cancel listener, and the isShowing check makes repeated
            // calls harmless.
            this.dialog.cancel();
        }

    }

    // Accepts either a string resource id or a plain string; anything else yields an empty message.
    public final String resolveMessage(Context context, Object msg) {
        String data = "";
        if (context != null && msg != null) {
            if (msg instanceof Integer) {
                // An Integer is treated as a string resource id, and an unknown id makes getString
                // throw.
                data = context.getResources().getString((int)msg);
            } else if (msg instanceof String) {
                data = (String)msg;
            }
        }

        return data;
    }

    public final void buildDialog() {
        this.inflater = LayoutInflater.from(this.context);
        this.view = this.inflater.inflate(com.android.OpenMtaSDK.R.layout.xmta_mpd_loading, null);
        // The message is never null here because resolveMessage returns at least an empty string,
        // so loadingText is always set for setMessage.
        if (this.message != null) {
            this.loadingText = view.findViewById(com.android.OpenMtaSDK.R.id.loading_text);
            this.loadingText.setText(this.message);
        }
        this.dialog = new AlertDialog.Builder(context, com.android.OpenMtaSDK.R.style.MyAlertDialogSmall)
                .setCancelable(cancelable).create();

    }

    public boolean isShowing() {
        return this.dialog == null ? false : this.dialog.isShowing();
    }
}

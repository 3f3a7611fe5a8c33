/*
 * Builds, shows and styles DialogX message dialogs from labels that may be string resource ids,
 * strings or any other object. Most public show methods are thin overloads that fill in defaults
 * and lead into showDialogWithTextSize. That method calls createDialog, which resolves each label
 * through resolveText, adds a button only for a label that resolves, and routes clicks to a
 * DialogButtonCallback. showDialogWithTextSize then shows the dialog and may enlarge the message
 * text. A null context falls back to AppContextHolder's context, and getStyle and getDefaultStyle
 * map a numeric index to one of five DialogX styles.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.*;
import com.normedex.sdk.ui.BaseUtils;

/**
 * 简述：对话框的帮助类<br>
 */
public class DialogHelper {

     public static MessageDialog showDialogWithOptions(Context context, Object title,
                                                      Object message, Object buttonOk,
                                                      Object buttonOther, Object buttonCancel,
                                                      DialogButtonCallback callhandler,
                                                      float textSize,
                                                      boolean cancelable) {
         return showDialogWithTextSize(context, title, message, buttonOk, buttonOther, buttonCancel, callhandler, textSize, cancelable, true);
    }

     public static MessageDialog showDialog(Context context, Object title,
                                       Object message, Object buttonOk,
                                       Object buttonCancel,
                                       DialogButtonCallback callback,
                                       float textSize) {
         // Passes null for the middle button, so the dialog gets at most the ok and cancel
         // buttons.
         return showCancelableDialog(context, title, message, buttonOk, null, buttonCancel, callback, textSize);
    }
     public static MessageDialog showSimpleDialog(Context context, Object title,
                                                  Object message,
                                                  Object buttonCancel,
                                                  float textSize) {
         // With no ok label and no callback, only the cancel-slot button appears, and clicking it
         // runs no callback code.
         return showDialog(context, title, message, null, buttonCancel, null, textSize);
     }
     public static MessageDialog showCancelableDialog(Context context, Object title, Object message, Object buttonOk, Object buttonOther, Object buttonCancel, DialogButtonCallback callback, float textSize) {
        return showDialogWithOptions(context, title, message, buttonOk, buttonOther, buttonCancel, callback, textSize, true);
    }
     public static MessageDialog showDialog(Context context, Object title,
                                                  Object message,Object buttonOk,
                                                  Object buttonCancel,
                                                  DialogButtonCallback callhandler) {
         // -1f is below the 12 sp minimum in showDialogWithTextSize, so the message keeps its
         // default text size.
         return showDialog(context, title, message, buttonOk, buttonCancel, callhandler, -1f);
    }

     public static MessageDialog showUntitledDialog(Context context, Object message,
                                                    Object buttonOk,
                                                    Object buttonCancel,
                                                    DialogButtonCallback callback) {
         // createDialog skips a null title, so no title is set.
         return showDialog(context, null, message, buttonOk, buttonCancel, callback);
    }

     public static MessageDialog showTipDialog(Context context, Object message) {
         // Concatenating with an empty string turns a null message into the text "null" and any
         // other object into its toString(), so a message is always set; the title and close label
         // are fixed strings.
         return showSimpleDialog(context,"提示","" + message, "关闭", -1f);
    }
     public static MessageDialog showConfirmDialog(Context context, Object title, Object message,Object buttonOk) {
         // buttonOk is handed over as the cancel-slot label, so the single button sits in the
         // cancel position with no callback.
         return showSimpleDialog(context,title, message, buttonOk, -1f);
    }

     /**
      * Builds the dialog without showing it. A null label leaves out its button, and a null title
      * or message leaves that part unset. Each click handler calls the callback's no-argument
      * method first and then its (BaseDialog, View) form, and returns the negation of
      * preventDismiss to DialogX.
      */
     public static MessageDialog createDialog(
            Context context,
            Object titleStrRid,
            Object msgStrRid,
            Object buttonOk,
            Object buttonOther,
            Object buttonCancel,
            DialogButtonCallback callhandler,
             boolean preventDismiss,
            boolean cancelable) {
        if (context == null) {
            // Without this fallback, resolveText would return null for every label, leaving a
            // dialog with no text and no buttons.
            context = AppContextHolder.getContext();
        }
        final MessageDialog dialog;
        String title = resolveText(context, titleStrRid);
        String msg = resolveText(context, msgStrRid);
        String ok = resolveText(context, buttonOk);
        String other = resolveText(context, buttonOther);
        String cancel = resolveText(context, buttonCancel);
        dialog = MessageDialog.build();
        if (ok != null) {
            dialog.setOkButton(ok, (baseDialog, v) -> {
                if (callhandler != null) {
                    callhandler.sure();
                    callhandler.sure(baseDialog, v);
                }
                return !preventDismiss;
            });
        }
        if (other != null) {
            dialog.setOtherButton(other, (baseDialog, v) -> {
                if (callhandler != null) {
                    callhandler.neutral();
                    callhandler.neutral(baseDialog, v);
                }
                return !preventDismiss;
            });
        }
        if (cancel != null) {
            dialog.setCancelButton(cancel, (baseDialog, v) -> {
                if (callhandler != null) {
                    callhandler.cancel();
                    callhandler.cancel(baseDialog, v);
                }
                return !preventDismiss;
            });
        }
        dialog.setCancelable(cancelable);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (msg != null) {
            dialog.setMessage(msg);
        }
        return dialog;
    }
    /**
     * Click hooks for the three buttons; createDialog invokes only the no-argument and
     * (BaseDialog, View) forms, never the Object forms.
     */
    public interface DialogButtonCallback{
        void cancel();
        void neutral();
        void sure();
        void cancel(Object obj);
        void sure(Object obj);

        void cancel(BaseDialog baseDialog, View v);

        void neutral(BaseDialog baseDialog, View v);

        void sure(BaseDialog baseDialog, View v);
    }

    public static abstract class DialogButtonCallbackAdapter implements DialogButtonCallback{
        @Override
        public void cancel() {

        }

        @Override
        public void neutral() {

        }

        @Override
        public abstract void sure();

        @Override
        public void cancel(Object obj) {

        }

        public void neutral(Object obj) {

        }

        @Override
        public void sure(Object obj) {

        }

        @Override
        public void cancel(BaseDialog baseDialog, View v) {

        }

        @Override
        public void neutral(BaseDialog baseDialog, View v) {

        }

        @Override
        public void sure(BaseDialog baseDialog, View v) {

        }
    }

    /**
     * 显示默认对话框
     *
     * @param context      Context
     * @param title        title
     * @param message      message 文本提示
     * @param okText       确定按钮文本
     * @param otherText    中间按钮文本
     * @param cancelText   取消按钮文本
     * @param callback      callback
     * @param textSize     提示文字字号(sp)，小于 12 时不修改
     * @param preventDismiss      preventDismiss
     *  @param cancelable      cancelable
     * @return 对话框
     */
     public static MessageDialog showDialogWithTextSize(Context context
            , Object title
            , Object message
            , Object okText
            , Object otherText
            , Object cancelText
            , DialogButtonCallback callback
            , float textSize
            , boolean preventDismiss
            , boolean cancelable) {
        // The text size is adjusted only after show(), by looking up the message view inside the
        // dialog's view.
        final MessageDialog dialog
                = createDialog(context, title, message, okText, otherText, cancelText, callback
                        , preventDismiss,  cancelable);
        if (dialog != null) {
            dialog.show();
            float minTextSize = 12;
            // Sizes under 12 sp, such as the -1f default from showDialog, leave the message
            // untouched; 12f or 16f is applied as given, in sp.
            if (textSize >= minTextSize) {
                try {
                    TextView tvTip = dialog.getDialogView().findViewById(com.android.OpenMtaSDK.R.id.txt_dialog_tip);
                    tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize < minTextSize ? minTextSize : textSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            System.err.println(DialogHelper.class.getName() + "::popDialog is error...");
        }
        return dialog;
    }

    /**
     * Returns null when the context or the label is null. An Integer is looked up as a string
     * resource id, a String is returned unchanged, and any other object yields its toString(); for
     * example, a StringBuilder holding "OK" gives "OK".
     */
    public static String resolveText(Context context, Object label) {
        String text = null;
        if (context != null && label != null) {
            if (label instanceof Integer) {
                text = context.getString((Integer) label);
            } else if (label instanceof String) {
                text = (String) label;
            } else if (label != null) {
                text = label.toString();
            }
        }
        return text;
    }

    public static DialogXStyle getDefaultStyle() {
        // If the context lookup, the resource read or the parse throws, the exception is printed
        // and index 0 remains, which gives MaterialStyle.
        int styleIndex = 0;
        try {
            String styleId = AppContextHolder.getContext().getString(com.android.OpenMtaSDK.R.string.xdialogx_dialog_style);
            styleIndex = Integer.parseInt(styleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getStyle(styleIndex);
    }

    public static DialogXStyle getStyle(int index) {
        DialogXStyle defStyle = MaterialStyle.style();
        DialogXStyle[] styles = new DialogXStyle[]{
                MaterialStyle.style(),
                IOSStyle.style(),
                MIUIStyle.style(),
                KongzueStyle.style(),
                MaterialYouStyle.style()
        };
        // Index 0 and any value outside 1..4 both give MaterialStyle; for example getStyle(2)
        // returns MIUIStyle and getStyle(7) returns MaterialStyle.
        if (index > 0&&index<5) {
            return styles[index];
        } else {
            return defStyle;
        }
    }

     /**
      * Shows the resolved url text with three buttons: ok shares it, the middle button copies it,
      * and close runs only the adapter's empty hooks. Returns null and shows nothing when the
      * context or the url is null.
      */
     public static MessageDialog showDebugDialog(Context context,Object url) {
        if (context!=null&&url!=null) {
            String text=resolveText(context,url);
            // The 12f passed below meets the 12 sp minimum, so the message is set to exactly 12
            // sp.
            return showCancelableDialog(context,"欢迎进入调试模式",""+text, "分享","复制","关闭"
                    ,new DialogButtonCallbackAdapter(){

                        @Override
                        public void neutral() {
                            BaseUtils.copyAndShowSuccess(context,text);
                        }

                        @Override
                        public void sure() {
                            BaseUtils.shareTextDefault(context,text);
                        }
                    },12f);
        }
        return null;
    }
}

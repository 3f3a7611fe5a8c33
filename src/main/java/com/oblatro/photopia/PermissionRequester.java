/*
 * Wraps runtime permission requests in a rationale dialog and a per-permission record kept through
 * DeviceIdStore. showRationaleDialog shows one of two dialogs. If a saved record for any code is
 * true, its dialog's OK button calls requestPermissions with forceRequest set. Otherwise an
 * explanation dialog's OK button calls requestPermissionsDefault. On a denial,
 * savePermissionStates first rewrites each code's record from PermissionHelper, and
 * isAnyPermanentlyDenied then reads those records. A forced request whose records come back true
 * opens app settings instead of reaching the callback.
 */
package com.oblatro.photopia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.List;

@SuppressLint("WrongConstant")
public class PermissionRequester {

    /**
     * Holds only the explanation dialog from the second branch of showRationaleDialog. The
     * permanently-denied dialog is never stored here, so a later call cannot dismiss it.
     */
    public static MessageDialog currentDialog;

    /**
     * 权限请求结果回调
     */
    public static abstract class PermissionCallback implements PermissionUtils.FullCallback {

        /**
         * Denials are ignored by default, so subclasses need only implement onGranted and override
         * this when they must react.
         */
        @Override
        public void onDenied(List<String> permanentDenied, List<String> denied) {
            // do nothing
        }

        @Override
        public abstract void onGranted(List<String> granted);
    }

    /**
     * 任一权限已保存的状态为 true 时返回 true
     */
    public static boolean isAnyPermanentlyDenied(String ... permissionCode){
        // A null or empty array returns false without reading any stored record.
        if(permissionCode!=null&&permissionCode.length>0) {
            for (String code : permissionCode) {
                Object value = DeviceIdStore.getObjectFromAppFiles(code);
                // A missing record counts as false. A stored value that is not a Boolean makes the
                // cast throw ClassCastException.
                boolean permanentlyDenied =  value != null&&(boolean)value;
                if (permanentlyDenied) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * forceRequest decides what a denial does. When it is true and a refreshed record is true, the
     * user is sent to app settings and the callback is skipped; otherwise the callback's onDenied
     * runs. A null callback is tolerated on both paths.
     */
    public static void requestPermissions(final Activity activity, String[] permissionCodes, final PermissionCallback callback, boolean forceRequest) {
        final PermissionHelper permissionHelper = PermissionHelper.forActivity(activity);
        permissionHelper.setPermissions(permissionCodes);
        permissionHelper.setCallback(new PermissionResultListener() {

            @Override
            public void onGranted(List<String> succeed, boolean allGranted) {
                // The callback hears of the grant only when allGranted is true; otherwise
                // just a toast is shown.
                if (allGranted) {
                    if (callback != null) {
                        callback.onGranted(succeed);
                    }
                } else {
                    ToastUtils.showShort(R.string.ask_permission_part_lack_tip);
                }

            }

            @Override
            public void onDenied(List<String> failed, boolean isDoNotAskAgain) {
                // States are saved before the check below, so isAnyPermanentlyDenied sees the
                // result of this request.
                savePermissionStates(activity,permissionCodes);
                if(forceRequest && isAnyPermanentlyDenied(permissionCodes)) {
                    ToastUtils.showShort(R.string.ask_permission_permanent_denied_tip);
                    PermissionHelper.openAppSettings(activity,permissionCodes);
                } else {
                    if (callback != null) {
                        // The same failed list fills both the permanently denied and the denied
                        // arguments, so the callback cannot tell them apart.
                        callback.onDenied(failed, failed);
                    }
                }
            }
        });

    }

    /**
     * 显示权限说明对话框，确认后请求权限；已被永久拒绝时提示前往设置
     */
    public static void showRationaleDialog(final Activity activity, String title, String message, String okText, String cancelText, final String[] permissionCodes, final PermissionCallback callback){
        // An explanation dialog still open from an earlier call is closed first, so it does not
        // stay behind the new one.
        if (currentDialog != null && currentDialog.isShow()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        // Example: with codes {A, B} and a saved true for B, the permanently-denied dialog is
        // shown. The title, message and button texts passed in are then unused.
        if(isAnyPermanentlyDenied(permissionCodes)){
            MessageDialog.show(
                    AppContextHolder.getContext().getString(R.string.ask_permission_permanent_denied_title),
                    AppContextHolder.getContext().getString(R.string.ask_permission_permanent_denied_tip),
                    AppContextHolder.getContext().getString(R.string.ask_permission_permanent_denied_ok_btn_text),
                    AppContextHolder.getContext().getString(R.string.ask_permission_permanent_denied_cancel_btn_text))
                    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog dialog, View v) {
                    // forceRequest is true here, so if this request is denied again and a record
                    // stays true, app settings open instead of the callback.
                    requestPermissions(activity, permissionCodes,callback,true);
                    // Returning false here and below is the listener's result for the click; its
                    // effect depends on MessageDialog.
                    return false;
                }
            });
        }else{
            // Each text for which StringUtils.isNotEmpty is false is replaced by its default
            // string resource.
            if (!StringUtils.isNotEmpty(title)){
                title = AppContextHolder.getContext().getString(R.string.ask_permission_title_text);
            }

            if (!StringUtils.isNotEmpty(message)){
                message = AppContextHolder.getContext().getString(R.string.ask_permission_msg_text);
            }
            if (!StringUtils.isNotEmpty(cancelText)){
                cancelText = AppContextHolder.getContext().getString(R.string.ask_permission_cancel_btn_text);
            }
            if (!StringUtils.isNotEmpty(okText)){
                okText = AppContextHolder.getContext().getString(R.string.ask_permission_ok_btn_text);
            }

            // Stored in currentDialog so the next call to this method can dismiss it.
            currentDialog = new MessageDialog(title, message,okText,cancelText);
            currentDialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog dialog, View v) {
                    // Runs with forceRequest false, so a denial after this dialog always goes to
                    // the callback and never to app settings.
                    requestPermissionsDefault(activity, permissionCodes,callback);
                    return false;
                }
            });
            currentDialog.show();
        }
    }

    /**
     * 动态请求Android系统权限
     *
     * *<p>"activity" 是权限申请和结果回调的宿主
     * *<p>"permissions" 字符串类型的相关权限列表，可以同时请求多个
     * *<p>"callback" 是请求权限后的结果回调
     *
     * @param permissionCodes   为权限列表参数
     * @param callback          为用户通过或者拒绝了哪些权限的回调函数
     */
    public static void requestPermissionsDefault(Activity activity,String[] permissionCodes, final PermissionCallback callback) {
        requestPermissions(activity,permissionCodes,callback,false);
    }

    /**
     * 保存权限授权状态
     *
     * @param permissionCodes   为权限列表参数
     */
    public static void savePermissionStates(Activity activity,String... permissionCodes) {
        if (permissionCodes != null && permissionCodes.length > 0) {
            for (String code : permissionCodes) {
                // Each code's record is overwritten with its current state rather than
                // accumulated. A later state of false therefore clears an earlier true.
                boolean state = PermissionHelper.getPermissionState(activity, code);
                DeviceIdStore.putObjectToAppFiles(code, state);
            }
        }
    }

}

/*
 * Shows or updates the shared wait dialog with a tip and type. When no instance exists it builds
 * one and shows it; otherwise it refreshes the existing dialog's UI and shows its ready tip type.
 */
package com.kongzue.dialogx.dialogs;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

public class LoadingDialog2 extends WaitDialog {

    // Shows the shared wait dialog, building it first when no instance exists yet
    public static WaitDialog show(CharSequence message, TYPE type) {
        boolean noInstance = WaitDialog.noInstance();
        BaseDialog.log("noInstance:" + noInstance);
        if (noInstance) {
            WaitDialog.instanceBuild();
        }
        WaitDialog.me().setTip(message, type);
        showOrRefresh(noInstance);
        return WaitDialog.me();
    }

    /**
     * Takes the flag read before instanceBuild, so a newly built dialog gets show() while one that
     * already existed only gets refreshUI and showTip.
     */
    public static void showOrRefresh(boolean noInstance) {
        if (noInstance) {
            WaitDialog.me().show();
        } else {
            WaitDialog.me().refreshUI();
            WaitDialog.me().showTip(WaitDialog.me().readyTipType);
        }
    }


}

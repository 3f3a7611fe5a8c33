package com.oblatro.photopia;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

public class LoadingDialog2 extends WaitDialog {

    // Shows the shared wait dialog, building it first when no instance exists yet
    public static WaitDialog show(CharSequence message, TYPE type) {
        boolean noInstance = WaitDialog.埅痴鼫賮亷();
        BaseDialog.銫籽鳱碚籘鄍慲袥("noInstance:" + noInstance);
        if (noInstance) {
            WaitDialog.腥洘();
        }
        WaitDialog.銥浲蒀().稟鉥秫棙膯鮸蜒趎氹膁楓啩躶鼗啃(message, type);
        // The flag read before the instance is built is passed on, so the branch below reflects
        // whether this call created it.
        hideDialog(noInstance);
        return WaitDialog.銥浲蒀();
    }

    public static void hideDialog(boolean noInstance) {
        if (noInstance) {
            WaitDialog.銥浲蒀().谆鞓嗝挙麿詌緜諶鷟垇栊();
        } else {
            WaitDialog.銥浲蒀().汅冗镅瀔棄趺鄑軮氝馳歟筁();
            WaitDialog.銥浲蒀().矎珩赽阱誼餵謳嘤(WaitDialog.銥浲蒀().嚨嗟炿);
        }
    }


}

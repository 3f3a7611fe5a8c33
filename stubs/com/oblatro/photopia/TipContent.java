// Stand-in for the login-benefit content that the maker's billing SDK puts under its login tip (not
// available): there is none.
package com.oblatro.photopia;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

public class TipContent {

    public static OnBindView<MessageDialog> getContent() {
        return null;
    }
}

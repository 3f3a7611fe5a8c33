package com.oblatro.photopia;

import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.MaterialStyle;

/**
 * The global DialogX style.
 */
public class StyleProvider {

    public static DialogXStyle create() {
        return MaterialStyle.style();
    }
}

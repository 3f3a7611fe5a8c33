// Stands in for DialogX's Kongzue style add-on (com.kongzue.dialogx.style:DialogXKongzueStyle, not on Maven Central):
// the same style() entry point, drawing with core DialogX's MaterialStyle layouts.
package com.kongzue.dialogx.style;

public class KongzueStyle extends MaterialStyle {

    public static KongzueStyle style() {
        return new KongzueStyle();
    }
}

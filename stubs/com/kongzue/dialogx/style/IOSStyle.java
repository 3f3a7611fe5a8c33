// Stands in for DialogX's iOS style add-on (com.kongzue.dialogx.style:DialogXIOSStyle, not on Maven Central):
// the same style() entry point, drawing with core DialogX's MaterialStyle layouts.
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}

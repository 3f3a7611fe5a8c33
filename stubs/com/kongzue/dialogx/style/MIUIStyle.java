// Stands in for DialogX's MIUI style add-on (com.kongzue.dialogx.style:DialogXMIUIStyle, not on Maven Central):
// the same style() entry point, drawing with core DialogX's MaterialStyle layouts.
package com.kongzue.dialogx.style;

public class MIUIStyle extends MaterialStyle {

    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}

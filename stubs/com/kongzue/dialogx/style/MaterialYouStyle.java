// Stands in for DialogX's Material You style add-on (com.kongzue.dialogx.style:DialogXMaterialYou, not on Maven Central):
// the same style() entry point, drawing with core DialogX's MaterialStyle layouts.
package com.kongzue.dialogx.style;

public class MaterialYouStyle extends MaterialStyle {

    public static MaterialYouStyle style() {
        return new MaterialYouStyle();
    }
}

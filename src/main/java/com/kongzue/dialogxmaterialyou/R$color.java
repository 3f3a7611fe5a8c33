/*
 * Integer resource ids for the dark and light dialog background colors.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$color {
  public static final int dialogxMaterialYouBkgDark = 2131099938;

  public static final int dialogxMaterialYouBkgLight = 2131099939;

  private R$color() {}
}

/*
 * Integer ids for the light and night compat dialog themes.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$style {
  public static final int DialogXCompatThemeLight = 2131951860;

  public static final int DialogXCompatThemeNight = 2131951861;

  private R$style() {}
}

/*
 * Integer drawable resource ids for dialog buttons, backgrounds, pop menus, pop notifications and
 * pop tips; the 18 constants form nine pairs, each a day form and a night form whose name carries
 * night, so a caller choosing by theme takes one constant from a pair.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$drawable {
  public static final int button_dialogx_material_you_light = 2131230841;

  public static final int button_dialogx_material_you_night = 2131230842;

  /**
   * Pressed-state button drawables whose names mark them for low API levels, again one plain and
   * one night.
   */
  public static final int rect_dialogx_low_api_material_you_button_press = 2131231239;

  public static final int rect_dialogx_low_api_material_you_button_press_night = 2131231240;

  public static final int rect_dialogx_material_you_bkg_light = 2131231256;

  public static final int rect_dialogx_material_you_bkg_night = 2131231257;

  public static final int rect_dialogx_material_you_bottom_bkg_light = 2131231258;

  public static final int rect_dialogx_material_you_bottom_bkg_night = 2131231259;

  public static final int rect_dialogx_material_you_button_light_forword = 2131231260;

  public static final int rect_dialogx_material_you_button_night_forword = 2131231261;

  public static final int rect_dialogx_material_you_dialogtap = 2131231262;

  public static final int rect_dialogx_material_you_dialogtap_night = 2131231263;

  /**
   * Pop menu, pop notification and pop tip backgrounds follow, each plain id directly followed by
   * its night twin.
   */
  public static final int rect_dialogx_material_you_popmenu_bkg = 2131231264;

  public static final int rect_dialogx_material_you_popmenu_bkg_night = 2131231265;

  public static final int rect_dialogx_material_you_popnotification_bkg = 2131231266;

  public static final int rect_dialogx_material_you_popnotification_bkg_night = 2131231267;

  public static final int rect_dialogx_material_you_poptip_bkg = 2131231268;

  public static final int rect_dialogx_material_you_poptip_bkg_night = 2131231269;

  private R$drawable() {}
}

/*
 * Integer view ids shared by the dialog layouts, grouped by prefix: box_ for container views, btn_
 * for the negative, other and positive select buttons, img_ for image views and txt_ for text
 * views, plus bkg, listMenu, scrollView and space_other_button; view lookups in those layouts use
 * these constants rather than raw numbers.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$id {
  public static final int bkg = 2131361925;

  public static final int box_bkg = 2131361932;

  public static final int box_body = 2131361933;

  public static final int box_button = 2131361934;

  public static final int box_content = 2131361935;

  public static final int box_custom = 2131361936;

  public static final int box_list = 2131361939;

  public static final int box_root = 2131361941;

  /**
   * The three select buttons each have their own id, so a layout can show or hide any one of them
   * independently.
   */
  public static final int btn_selectNegative = 2131361960;

  public static final int btn_selectOther = 2131361961;

  public static final int btn_selectPositive = 2131361962;

  public static final int img_dialogx_pop_icon = 2131362145;

  public static final int img_tab = 2131362148;

  public static final int img_zoom_activity = 2131362152;

  public static final int listMenu = 2131362263;

  public static final int scrollView = 2131362479;

  public static final int space_other_button = 2131362509;

  public static final int txt_dialog_tip = 2131362725;

  public static final int txt_dialog_title = 2131362726;

  public static final int txt_dialogx_button = 2131362727;

  /**
   * The three txt_dialogx_pop_ ids name the message, text and title views of the pop-style
   * layouts.
   */
  public static final int txt_dialogx_pop_message = 2131362729;

  public static final int txt_dialogx_pop_text = 2131362730;

  public static final int txt_dialogx_pop_title = 2131362731;

  public static final int txt_input = 2131362733;

  private R$id() {}
}

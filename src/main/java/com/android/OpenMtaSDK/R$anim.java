/*
 * Holds integer identifiers for animation resources as compile-time constants, so code can pass a
 * name such as abc_fade_in where an Android API expects an animation resource ID. The class has
 * only static final int fields and a private constructor, so it keeps no state and callers read
 * the fields directly. Because each value is a constant expression, the Java compiler copies it
 * into referring classes, so a changed value reaches callers only after they are recompiled.
 */
package com.android.OpenMtaSDK;

/**
 * Final so it cannot be subclassed; each value must match the resource table the app is packaged
 * with, since Android resolves animations by these integers at run time.
 */
public final class R$anim {
    /**
     * Fields run in alphabetical order of name, and adjacent names often differ by one, e.g.
     * abc_fade_in is 0x7f010000 and abc_fade_out is 0x7f010001.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Most of these dialog animations come in enter and exit pairs, but alpha, default_alpha and
     * ios have only an enter entry.
     */
    public static final int anim_dialogx_alpha_enter = 0x7f01000c;
    public static final int anim_dialogx_bottom_enter = 0x7f01000d;
    public static final int anim_dialogx_bottom_exit = 0x7f01000e;
    public static final int anim_dialogx_default_alpha_enter = 0x7f01000f;
    public static final int anim_dialogx_default_enter = 0x7f010010;
    public static final int anim_dialogx_default_exit = 0x7f010011;
    public static final int anim_dialogx_ios_enter = 0x7f010012;
    public static final int anim_dialogx_ios_top_enter = 0x7f010013;
    public static final int anim_dialogx_ios_top_exit = 0x7f010014;
    public static final int anim_dialogx_kongzue_top_enter = 0x7f010015;
    public static final int anim_dialogx_kongzue_top_exit = 0x7f010016;
    public static final int anim_dialogx_left_enter = 0x7f010017;
    public static final int anim_dialogx_left_exit = 0x7f010018;
    public static final int anim_dialogx_notification_enter = 0x7f010019;
    public static final int anim_dialogx_notification_exit = 0x7f01001a;
    public static final int anim_dialogx_right_enter = 0x7f01001b;
    public static final int anim_dialogx_right_exit = 0x7f01001c;
    public static final int anim_dialogx_top_enter = 0x7f01001d;
    public static final int anim_dialogx_top_exit = 0x7f01001e;
    /**
     * Each checkbox or radio state change is split into per-part entries, e.g. box_inner and
     * box_outer for the checked transition.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001f;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010020;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010021;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010022;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010023;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010024;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010025;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010026;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010027;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010028;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010029;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01002a;
    public static final int design_bottom_sheet_slide_in = 0x7f010038;
    public static final int design_bottom_sheet_slide_out = 0x7f010039;
    public static final int design_snackbar_in = 0x7f01003a;
    public static final int design_snackbar_out = 0x7f01003b;
    public static final int error_frame_in = 0x7f01004d;
    public static final int error_x_in = 0x7f01004e;
    public static final int fragment_fast_out_extra_slow_in = 0x7f01004f;
    public static final int modal_in = 0x7f010050;
    public static final int modal_out = 0x7f010051;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010052;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010053;
    public static final int mtrl_card_lowers_interpolator = 0x7f010054;
    public static final int success_bow_roate = 0x7f010068;
    public static final int success_mask_layout = 0x7f010069;

    /**
     * Private so no instance can be made; use the fields statically, as R$anim.modal_in.
     */
    private R$anim() {
    }
}

/*
 * Holds int constants that name animation and interpolator resources, so callers pass a named
 * field instead of a raw number. The class keeps no state and has no methods; each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and those
 * classes must be recompiled if a value here changes.
 */
package com.android.OpenAdSDK;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside and serves purely as a namespace for the constants below.
 */
public final class R$anim {
    /**
     * All values share the upper half 0x7f01 and differ only in the lower half, which rises by one
     * from field to field within each run, for example 0x7f010000 here and 0x7f010001 on the next
     * line.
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
    public static final int abc_tooltip_enter = 0x7f01000A;
    public static final int abc_tooltip_exit = 0x7f01000B;
    /**
     * The lower half jumps from 0x000B on the line above to 0x002B here, so the values are not
     * contiguous and none can be derived by counting from another.
     */
    public static final int bullet_bottom_dialog_enter = 0x7f01002B;
    public static final int bullet_bottom_dialog_exit = 0x7f01002C;
    public static final int cj_pay_activity_add_in_animation = 0x7f01002D;
    public static final int cj_pay_activity_fade_in_animation = 0x7f01002E;
    public static final int cj_pay_activity_fade_out_animation = 0x7f01002F;
    public static final int cj_pay_activity_remove_out_animation = 0x7f010030;
    public static final int cj_pay_expo_easeout_interpolator = 0x7f010031;
    public static final int cj_pay_fragment_down_out_animation = 0x7f010032;
    public static final int cj_pay_fragment_up_in_animation = 0x7f010033;
    public static final int cj_pay_quadratic_easein_interpolator = 0x7f010034;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010035;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010036;
    public static final int cj_pay_slide_right_in = 0x7f010037;
    public static final int ec_alpha_in = 0x7f01003C;
    public static final int ec_alpha_out = 0x7f01003D;
    public static final int ec_base_enter = 0x7f01003E;
    public static final int ec_base_exit = 0x7f01003F;
    public static final int ec_bottom_in = 0x7f010040;
    public static final int ec_bottom_out = 0x7f010041;
    public static final int ec_commerce_activity_in = 0x7f010042;
    public static final int ec_commerce_activity_out = 0x7f010043;
    public static final int ec_commerce_pre_out = 0x7f010044;
    public static final int ec_pop_bottom_in = 0x7f010045;
    public static final int ec_pop_bottom_out = 0x7f010046;
    public static final int ec_pop_slide_in = 0x7f010047;
    public static final int ec_pop_slide_out = 0x7f010048;
    public static final int ec_slide_in = 0x7f010049;
    public static final int ec_slide_out = 0x7f01004A;
    public static final int ec_zoom_in = 0x7f01004B;
    public static final int ec_zoom_out = 0x7f01004C;
    public static final int error_frame_in = 0x7f01004D;
    public static final int error_x_in = 0x7f01004E;
    /**
     * Another gap: 0x004E comes just before 0x0050, so 0x7f01004F is not named in this class.
     */
    public static final int modal_in = 0x7f010050;
    public static final int modal_out = 0x7f010051;
    public static final int shopping_popup_fade_in = 0x7f010064;
    public static final int shopping_popup_fade_out = 0x7f010065;
    public static final int slide_right_in = 0x7f010066;
    public static final int slide_up = 0x7f010067;
    public static final int success_bow_roate = 0x7f010068;
    public static final int success_mask_layout = 0x7f010069;

    /**
     * Private so the constant holder is never instantiated.
     */
    private R$anim() {
    }
}

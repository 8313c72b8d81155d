/*
 * Groups integer resource identifiers into nested classes by kind: styleable attribute arrays with
 * their index constants, layouts, view ids and drawables. Code passes these values to resource
 * lookups instead of naming resources. Every field is a static final constant, so code that reads
 * an int constant gets the value copied in, and changing one means rebuilding the code that uses
 * it. The arrays and the index constants work as pairs: an index picks the position of one
 * attribute inside the array of the same prefix.
 */
package com.m039.ut.library.resources;

/**
 * Final with only static members; it is a holder and is not meant to be instantiated.
 */
public final class ResourceIds {

    /**
     * Each index constant is named after its array plus the attribute, and is only meaningful with
     * that array.
     */
    public static final class StyleableIds {

        /**
         * These three follow array order, so AdsAttrs_adUnitId, index 2, picks the third entry of
         * AdsAttrs.
         */
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * These indices run opposite to name order: circleCrop picks the third entry of
         * LoadingImageView, while imageAspectRatioAdjust picks the first.
         */
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * use_xfermode at 0 picks the first entry of USwitch and off_side at 1 the second; USwitch
         * has just these two.
         */
        public static final int USwitch_off_side = 1;
        public static final int USwitch_use_xfermode = 0;
        /**
         * Reordering an array without updating its index constants would make lookups read the
         * wrong attribute.
         */
        public static final int[] AdsAttrs = { 2130771982, 2130771983, 2130771984 };
        public static final int[] LoadingImageView = { 2130772014, 2130772015, 2130772016 };
        public static final int[] USwitch = { 2130772023, 2130772024 };
    }

    /**
     * Layout ids, inflated by views that build these layouts.
     */
    public static final class LayoutIds {

        public static final int e_swipe = 2130903090;
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
    }

    /**
     * Ids of views and of a view tag key; the values of the same name are compared against view
     * ids found in inflated layouts.
     */
    public static final class ViewIds {

        public static final int adjust_height = 2131558569;
        public static final int adjust_width = 2131558570;
        public static final int left = 2131558551;
        public static final int none = 2131558533;
        public static final int right = 2131558552;
        public static final int swipe = 2131558621;
        public static final int actions = 2131558409;
        public static final int buttons = 2131558419;
        public static final int delete = 2131558431;
        public static final int element = 2131558435;
        public static final int fixed_shadow = 2131558444;
        public static final int float_shadow = 2131558445;
        public static final int holder = 2131558457;
        public static final int share = 2131558510;
        public static final int swipe_actions_tag = 2131558514;
    }

    /**
     * Drawable ids, grouped by prefix into sign-in button states, pin action icons with normal and
     * selected variants, switch parts and swipe shadows.
     */
    public static final class DrawableIds {

        public static final int common_full_open_on_phone = 2130837629;
        public static final int common_ic_googleplayservices = 2130837630;
        public static final int common_signin_btn_icon_dark = 2130837631;
        public static final int common_signin_btn_icon_disabled_dark = 2130837632;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837633;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837634;
        public static final int common_signin_btn_icon_disabled_light = 2130837635;
        public static final int common_signin_btn_icon_focus_dark = 2130837636;
        public static final int common_signin_btn_icon_focus_light = 2130837637;
        public static final int common_signin_btn_icon_light = 2130837638;
        public static final int common_signin_btn_icon_normal_dark = 2130837639;
        public static final int common_signin_btn_icon_normal_light = 2130837640;
        public static final int common_signin_btn_icon_pressed_dark = 2130837641;
        public static final int common_signin_btn_icon_pressed_light = 2130837642;
        public static final int common_signin_btn_text_dark = 2130837643;
        public static final int common_signin_btn_text_disabled_dark = 2130837644;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837645;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837646;
        public static final int common_signin_btn_text_disabled_light = 2130837647;
        public static final int common_signin_btn_text_focus_dark = 2130837648;
        public static final int common_signin_btn_text_focus_light = 2130837649;
        public static final int common_signin_btn_text_light = 2130837650;
        public static final int common_signin_btn_text_normal_dark = 2130837651;
        public static final int common_signin_btn_text_normal_light = 2130837652;
        public static final int common_signin_btn_text_pressed_dark = 2130837653;
        public static final int common_signin_btn_text_pressed_light = 2130837654;
        /**
         * The delete and share icons each have a base id plus normal and selected variants.
         */
        public static final int pin__action__delete = 2130837772;
        public static final int pin__action__delete_normal = 2130837773;
        public static final int pin__action__delete_selected = 2130837774;
        public static final int pin__action__share = 2130837775;
        public static final int pin__action__share_normal = 2130837776;
        public static final int pin__action__share_selected = 2130837777;
        /**
         * Parts of the switch widget that pairs with the USwitch attributes; several parts exist
         * both as a plain drawable and with an _xml suffix.
         */
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int uwidgets__uswitch__plate = 2130837948;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        /**
         * Shadows for the two swipe directions, next to the fixed and float shadow layouts above.
         */
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;
    }
}

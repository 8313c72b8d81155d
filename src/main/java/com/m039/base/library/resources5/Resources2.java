package com.m039.base.library.resources5;

/**
 * Resource ids grouped by resource type, one nested class per type. Every int field here is a
 * compile-time constant, so javac copies its value into each class that reads it. After a value
 * changes, those callers must be recompiled, or they keep using the old number. Each value must
 * match the id the built resource table assigns; a stale value makes a Resources lookup reach a
 * different resource or throw Resources.NotFoundException. The annotation hides every compiler
 * warning in this class and in all of its nested classes.
 */
@SuppressWarnings("all")
public final class Resources2 {

    /**
     * getStringArray and obtainTypedArray return items in the order the array resource declares
     * them. Code that reads an item by position depends on that order. A TypedArray from
     * obtainTypedArray must be recycled after use.
     */
    public final static class ArrayIds {
        // generated id
        public static final int auth__social_networks = 2131361794;
        // generated id
        public static final int verified_hostnames = 2131361800;
    }

    /**
     * Only the resource is named here. The true/false value is read at run time with
     * Resources.getBoolean and can differ between device configurations, so it must not be cached
     * across a configuration change.
     */
    public final static class BoolIds {
        public static final int brand = 2131427329;
        public static final int common__debug = 2131427333;
        public static final int ga_autoActivityTracking = 2131427337;
        public static final int ga_reportUncaughtExceptions = 2131427338;
        public static final int reinstall = 2131427343;
    }

    /**
     * The dimension itself is read at run time. getDimensionPixelSize converts it to whole pixels
     * for the current screen density, so the same id gives different pixel counts on different
     * screens.
     */
    public final static class DimenIds {
        public static final int alert_button_height = 2131492871;
        public static final int alert_margin_between_buttons = 2131492872;
        public static final int alert_margin_edit = 2131492873;
        public static final int common__size__dialog = 2131492958;
        public static final int ktoast_left_right_padding = 2131493200;
        public static final int progress_dialog__bar_padding = 2131493282;
        public static final int progress_dialog__padding = 2131493283;
        public static final int progress_dialog__text_padding = 2131493284;
        public static final int size__author = 2131493359;
        public static final int size__body = 2131493360;
        public static final int size__date = 2131493361;
        public static final int size__subtitle = 2131493362;
        public static final int size__title = 2131493363;
        public static final int styles__kbutton__left_padding = 2131493364;
        public static final int styles__kbutton__right_padding = 2131493365;
        public static final int text__size__large = 2131493366;
        public static final int text__size__medium = 2131493367;
        public static final int text__size__small = 2131493368;
        public static final int text__size__x_large = 2131493369;
        public static final int wimage_radius = 2131493391;
    }

    /**
     * Values rise with the name order but have gaps. For example, alert_red_button_selected is
     * 2130837521 and the next entry, auth__kula_user_pic, is 2130837560.
     * kula__progress_bar__medium_1 to _8 are consecutive here (2130837723 to 2130837730), but the
     * gaps elsewhere show that adjacency is not guaranteed. Refer to each frame by its own
     * constant rather than by adding an offset to the first.
     */
    public final static class DrawableIds {
        // generated id
        public static final int account_resource__fb = 2130837504;
        // generated id
        public static final int account_resource__fb_xml = 2130837505;
        // generated id
        public static final int account_resource__kula = 2130837506;
        // generated id
        public static final int account_resource__kula_normal = 2130837507;
        // generated id
        public static final int account_resource__kula_selected = 2130837508;
        // generated id
        public static final int account_resource__tw = 2130837509;
        // generated id
        public static final int account_resource__tw_xml = 2130837510;
        // generated id
        public static final int account_resource__vk = 2130837511;
        // generated id
        public static final int account_resource__vk_xml = 2130837512;
        // generated id
        public static final int alert_blue_button = 2130837513;
        // generated id
        public static final int alert_blue_button_normal = 2130837514;
        // generated id
        public static final int alert_blue_button_selected = 2130837515;
        // generated id
        public static final int alert_gray_button = 2130837516;
        // generated id
        public static final int alert_gray_button_normal = 2130837517;
        // generated id
        public static final int alert_gray_button_selected = 2130837518;
        // generated id
        public static final int alert_red_button = 2130837519;
        // generated id
        public static final int alert_red_button_normal = 2130837520;
        // generated id
        public static final int alert_red_button_selected = 2130837521;
        // generated id
        public static final int auth__kula_user_pic = 2130837560;
        // generated id
        public static final int auth_black_button = 2130837564;
        // generated id
        public static final int auth_black_button_normal = 2130837565;
        // generated id
        public static final int auth_black_button_selected = 2130837566;
        // generated id
        public static final int auth_blue_button = 2130837567;
        // generated id
        public static final int auth_blue_button_normal = 2130837568;
        // generated id
        public static final int auth_blue_button_selected = 2130837569;
        // generated id
        public static final int auth_gray_button = 2130837571;
        // generated id
        public static final int auth_gray_button_normal = 2130837572;
        // generated id
        public static final int auth_gray_button_selected = 2130837573;
        // generated id
        public static final int auth_red_button = 2130837574;
        // generated id
        public static final int auth_red_button_normal = 2130837575;
        // generated id
        public static final int auth_red_button_selected = 2130837576;
        // generated id
        public static final int common__dialog_bg = 2130837624;
        // generated id
        public static final int common__dialog_bg_xml = 2130837625;
        // generated id
        public static final int common__shadow__left_to_right = 2130837626;
        // generated id
        public static final int common__shadow__top_to_bottom = 2130837627;
        // generated id
        public static final int common__theme__settings__shadow = 2130837628;
        // generated id
        public static final int common_full_open_on_phone = 2130837629;
        // generated id
        public static final int common_ic_googleplayservices = 2130837630;
        // generated id
        public static final int common_signin_btn_icon_dark = 2130837631;
        // generated id
        public static final int common_signin_btn_icon_disabled_dark = 2130837632;
        // generated id
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837633;
        // generated id
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837634;
        // generated id
        public static final int common_signin_btn_icon_disabled_light = 2130837635;
        // generated id
        public static final int common_signin_btn_icon_focus_dark = 2130837636;
        // generated id
        public static final int common_signin_btn_icon_focus_light = 2130837637;
        // generated id
        public static final int common_signin_btn_icon_light = 2130837638;
        // generated id
        public static final int common_signin_btn_icon_normal_dark = 2130837639;
        // generated id
        public static final int common_signin_btn_icon_normal_light = 2130837640;
        // generated id
        public static final int common_signin_btn_icon_pressed_dark = 2130837641;
        // generated id
        public static final int common_signin_btn_icon_pressed_light = 2130837642;
        // generated id
        public static final int common_signin_btn_text_dark = 2130837643;
        // generated id
        public static final int common_signin_btn_text_disabled_dark = 2130837644;
        // generated id
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837645;
        // generated id
        public static final int common_signin_btn_text_disabled_focus_light = 2130837646;
        // generated id
        public static final int common_signin_btn_text_disabled_light = 2130837647;
        // generated id
        public static final int common_signin_btn_text_focus_dark = 2130837648;
        // generated id
        public static final int common_signin_btn_text_focus_light = 2130837649;
        // generated id
        public static final int common_signin_btn_text_light = 2130837650;
        // generated id
        public static final int common_signin_btn_text_normal_dark = 2130837651;
        // generated id
        public static final int common_signin_btn_text_normal_light = 2130837652;
        // generated id
        public static final int common_signin_btn_text_pressed_dark = 2130837653;
        // generated id
        public static final int common_signin_btn_text_pressed_light = 2130837654;
        // generated id
        public static final int grey_line = 2130837671;
        // generated id
        public static final int icon = 2130837718;
        // generated id
        public static final int kula__progress_bar__medium_1 = 2130837723;
        // generated id
        public static final int kula__progress_bar__medium_2 = 2130837724;
        // generated id
        public static final int kula__progress_bar__medium_3 = 2130837725;
        // generated id
        public static final int kula__progress_bar__medium_4 = 2130837726;
        // generated id
        public static final int kula__progress_bar__medium_5 = 2130837727;
        // generated id
        public static final int kula__progress_bar__medium_6 = 2130837728;
        // generated id
        public static final int kula__progress_bar__medium_7 = 2130837729;
        // generated id
        public static final int kula__progress_bar__medium_8 = 2130837730;
        // generated id
        public static final int kula__progress_bar__small_1 = 2130837731;
        // generated id
        public static final int kula__progress_bar__small_2 = 2130837732;
        // generated id
        public static final int kula__progress_bar__small_3 = 2130837733;
        // generated id
        public static final int kula__progress_bar__small_4 = 2130837734;
        // generated id
        public static final int kula__progress_bar__small_5 = 2130837735;
        // generated id
        public static final int kula__progress_bar__small_6 = 2130837736;
        // generated id
        public static final int kula__progress_bar__small_7 = 2130837737;
        // generated id
        public static final int kula__progress_bar__small_8 = 2130837738;
        // generated id
        public static final int list_selector_background = 2130837758;
        // generated id
        public static final int list_selector_background_disabled = 2130837759;
        // generated id
        public static final int list_selector_background_focus = 2130837760;
        // generated id
        public static final int list_selector_background_longpress = 2130837761;
        // generated id
        public static final int list_selector_background_pressed = 2130837762;
        // generated id
        public static final int list_selector_background_transition = 2130837763;
        // generated id
        public static final int pin__action__delete = 2130837772;
        // generated id
        public static final int pin__action__delete_normal = 2130837773;
        // generated id
        public static final int pin__action__delete_selected = 2130837774;
        // generated id
        public static final int pin__action__share = 2130837775;
        // generated id
        public static final int pin__action__share_normal = 2130837776;
        // generated id
        public static final int pin__action__share_selected = 2130837777;
        // generated id
        public static final int uwidgets__uswitch__hole = 2130837945;
        // generated id
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        // generated id
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        // generated id
        public static final int uwidgets__uswitch__plate = 2130837948;
        // generated id
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        // generated id
        public static final int uwidgets__uswitch__thumb = 2130837950;
        // generated id
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        // generated id
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        // generated id
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;
    }

    /**
     * Layouts are inflated by these ids. Any ViewIds constant looked up afterwards has to be
     * declared in the layout that was inflated, or the lookup returns null.
     */
    public final static class LayoutIds {
        // generated id
        public static final int a_request_demo = 2130903053;
        // generated id
        public static final int e_alert_action = 2130903064;
        // generated id
        public static final int e_swipe = 2130903090;
        // generated id
        public static final int f_alert_actions = 2130903092;
        // generated id
        public static final int f_alert_confirm = 2130903093;
        // generated id
        public static final int f_alert_crash = 2130903094;
        // generated id
        public static final int f_alert_create = 2130903095;
        // generated id
        public static final int f_alert_delete = 2130903096;
        // generated id
        public static final int f_alert_message = 2130903097;
        // generated id
        public static final int f_alert_pin = 2130903098;
        // generated id
        public static final int f_progress_dialog = 2130903112;
        // generated id
        public static final int ktoast = 2130903156;
        // generated id
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        // generated id
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;

    }

    /**
     * Raw resources are opened as byte streams with Resources.openRawResource. The caller owns
     * each stream and must close it, including when reading fails.
     */
    public final static class RawIds {
        // generated id
        public static final int devpub_crt = 2131165186;
        // generated id
        public static final int devpub_new_crt = 2131165187;
        // generated id
        public static final int fb_crt = 2131165188;
        // generated id
        public static final int gtm_analytics = 2131165189;
        // generated id
        public static final int ormlite_config = 2131165190;
        // generated id
        public static final int server_crt = 2131165191;
        // generated id
        public static final int test__db__response__0 = 2131165193;
        // generated id
        public static final int test__db__response__1 = 2131165194;
        // generated id
        public static final int vk_com_crt = 2131165196;
        // generated id
        public static final int vk_crt = 2131165197;
    }

    /**
     * One name can appear in several nested classes with different values. For example,
     * account_resource__fb is 2130837504 in DrawableIds, 2131230897 here and 2131558403 in
     * ViewIds. The class that is chosen fixes the resource type, so passing a StringIds constant
     * to a drawable lookup does not find the drawable of the same name. Fields are ordered by
     * name, not by value: account_resource__vk is 2131230751, below its neighbours. Code must
     * therefore not treat a run of these constants as a contiguous range.
     */
    public final static class StringIds {
        // generated id
        public static final int accept = 2131230896;
        // generated id
        public static final int account_resource__fb = 2131230897;
        // generated id
        public static final int account_resource__instagram = 2131230898;
        // generated id
        public static final int account_resource__kula = 2131230899;
        // generated id
        public static final int account_resource__tw = 2131230900;
        // generated id
        public static final int account_resource__vk = 2131230751;
        // generated id
        public static final int acra_form_key = 2131230901;
        // generated id
        public static final int alert_read_later_delete = 2131230752;
        // generated id
        public static final int alert_read_later_title = 2131230753;
        // generated id
        public static final int app_name = 2131230905;
        // generated id
        public static final int auth__fb = 2131230916;
        // generated id
        public static final int auth__in = 2131230922;
        // generated id
        public static final int auth__kula = 2131230923;
        // generated id
        public static final int auth__tw = 2131230924;
        // generated id
        public static final int auth__vk = 2131230925;
        // generated id
        public static final int auth_google_play_services_client_facebook_display_name = 2131230928;
        // generated id
        public static final int auth_google_play_services_client_google_display_name = 2131230929;
        // generated id
        public static final int aws_api_key = 2131230931;
        // generated id
        public static final int aws_api_secret = 2131230932;
        // generated id
        public static final int brand_article_activity = 2131230933;
        // generated id
        public static final int brand_category_activity = 2131230934;
        // generated id
        public static final int brand_cover_activity = 2131230935;
        // generated id
        public static final int brand_head_activity = 2131230936;
        // generated id
        public static final int brand_pin_activity = 2131230937;
        // generated id
        public static final int brand_zero_activity = 2131230938;
        // generated id
        public static final int common__font__dialog = 2131230967;
        // generated id
        public static final int common_android_wear_notification_needs_update_text = 2131230720;
        // generated id
        public static final int common_android_wear_update_text = 2131230721;
        // generated id
        public static final int common_android_wear_update_title = 2131230722;
        // generated id
        public static final int common_google_play_services_api_unavailable_text = 2131230723;
        // generated id
        public static final int common_google_play_services_enable_button = 2131230724;
        // generated id
        public static final int common_google_play_services_enable_text = 2131230725;
        // generated id
        public static final int common_google_play_services_enable_title = 2131230726;
        // generated id
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131230727;
        // generated id
        public static final int common_google_play_services_install_button = 2131230728;
        // generated id
        public static final int common_google_play_services_install_text_phone = 2131230729;
        // generated id
        public static final int common_google_play_services_install_text_tablet = 2131230730;
        // generated id
        public static final int common_google_play_services_install_title = 2131230731;
        // generated id
        public static final int common_google_play_services_invalid_account_text = 2131230732;
        // generated id
        public static final int common_google_play_services_invalid_account_title = 2131230733;
        // generated id
        public static final int common_google_play_services_needs_enabling_title = 2131230734;
        // generated id
        public static final int common_google_play_services_network_error_text = 2131230735;
        // generated id
        public static final int common_google_play_services_network_error_title = 2131230736;
        // generated id
        public static final int common_google_play_services_notification_needs_update_title = 2131230737;
        // generated id
        public static final int common_google_play_services_notification_ticker = 2131230738;
        // generated id
        public static final int common_google_play_services_sign_in_failed_text = 2131230739;
        // generated id
        public static final int common_google_play_services_sign_in_failed_title = 2131230740;
        // generated id
        public static final int common_google_play_services_unknown_issue = 2131230741;
        // generated id
        public static final int common_google_play_services_unsupported_text = 2131230742;
        // generated id
        public static final int common_google_play_services_unsupported_title = 2131230743;
        // generated id
        public static final int common_google_play_services_update_button = 2131230744;
        // generated id
        public static final int common_google_play_services_update_text = 2131230745;
        // generated id
        public static final int common_google_play_services_update_title = 2131230746;
        // generated id
        public static final int common_google_play_services_updating_text = 2131230747;
        // generated id
        public static final int common_google_play_services_updating_title = 2131230748;
        // generated id
        public static final int common_open_on_phone = 2131230749;
        // generated id
        public static final int common_signin_button_text = 2131230968;
        // generated id
        public static final int common_signin_button_text_long = 2131230969;
        // generated id
        public static final int create_calendar_message = 2131230973;
        // generated id
        public static final int create_calendar_title = 2131230974;
        // generated id
        public static final int decline = 2131230975;
        // generated id
        public static final int distimo_api_key = 2131230976;
        // generated id
        public static final int e__server__content__no_data = 2131230778;
        // generated id
        public static final int e__server__db__content = 2131230779;
        // generated id
        public static final int e__server__db__unused = 2131230780;
        // generated id
        public static final int e__server__init = 2131230781;
        // generated id
        public static final int e__server__net__action_add_pin = 2131230782;
        // generated id
        public static final int e__server__net__action_delete_pin = 2131230783;
        // generated id
        public static final int e__server__net__action_my_pin = 2131230784;
        // generated id
        public static final int e__server__net__auth_logout = 2131230785;
        // generated id
        public static final int e__server__net__content = 2131230786;
        // generated id
        public static final int e__server__net__covers = 2131230787;
        // generated id
        public static final int e__server__net__offline = 2131230788;
        // generated id
        public static final int e__server__net__sections_get = 2131230789;
        // generated id
        public static final int e__server__net__social_login = 2131230790;
        // generated id
        public static final int e__server__net__social_logout = 2131230791;
        // generated id
        public static final int e__server__unknown = 2131230792;
        // generated id
        public static final int e_unable_to_find_market_app = 2131230805;
        // generated id
        public static final int error__timeout__text = 2131230977;
        // generated id
        public static final int facebook_api_key = 2131230979;
        // generated id
        public static final int flury_project_api_key = 2131230980;
        // generated id
        public static final int font__author = 2131230986;
        // generated id
        public static final int font__body = 2131230987;
        // generated id
        public static final int font__bulletin_sans_light = 2131230988;
        // generated id
        public static final int font__bulletin_sans_medium = 2131230989;
        // generated id
        public static final int font__date = 2131230995;
        // generated id
        public static final int font__din_text_medium = 2131230996;
        // generated id
        public static final int font__din_text_regular = 2131230997;
        // generated id
        public static final int font__futura_bold = 2131231001;
        // generated id
        public static final int font__georgia_regular = 2131231002;
        // generated id
        public static final int font__helvetica_bold = 2131231003;
        // generated id
        public static final int font__proxima_nova_bold = 2131231009;
        // generated id
        public static final int font__sans_bold = 2131231010;
        // generated id
        public static final int font__subtitle = 2131231017;
        // generated id
        public static final int font__tahoma = 2131231018;
        // generated id
        public static final int font__title = 2131231019;
        // generated id
        public static final int font__verdana_bold = 2131231021;
        // generated id
        public static final int font__verdana_regular = 2131231022;
        // generated id
        public static final int ga__def__trackingId = 2131231025;
        // generated id
        public static final int ga__dev__trackingId = 2131231026;
        // generated id
        public static final int ga_trackingId = 2131231027;
        // generated id
        public static final int google_dev_key = 2131231028;
        // generated id
        public static final int hockey_app_api_key = 2131231031;
        // generated id
        public static final int locale_to_force = 2131231038;
        // generated id
        public static final int manifest__activity__name__article = 2131231039;
        // generated id
        public static final int manifest__activity__name__category = 2131231040;
        // generated id
        public static final int manifest__activity__name__cover = 2131231041;
        // generated id
        public static final int manifest__activity__name__debug_1 = 2131231042;
        // generated id
        public static final int manifest__activity__name__flurry = 2131231043;
        // generated id
        public static final int manifest__activity__name__hockeyapp = 2131231044;
        // generated id
        public static final int manifest__activity__name__image = 2131231045;
        // generated id
        public static final int manifest__activity__name__pin = 2131231046;
        // generated id
        public static final int manifest__activity__name__settings = 2131231047;
        // generated id
        public static final int manifest__activity__name__share = 2131231048;
        // generated id
        public static final int manifest__application__name = 2131231049;
        // generated id
        public static final int manifest__service__name__auth = 2131231050;
        // generated id
        public static final int manifest__service__name__cover = 2131231051;
        // generated id
        public static final int manifest__service__name__image = 2131231052;
        // generated id
        public static final int manifest__service__name__pin = 2131231053;
        // generated id
        public static final int manifest__service__name__server = 2131231054;
        // generated id
        public static final int project__name = 2131231063;
        // generated id
        public static final int reinstall__alert__message = 2131230851;
        // generated id
        public static final int reinstall__alert__negative = 2131230852;
        // generated id
        public static final int reinstall__alert__positive = 2131230853;
        // generated id
        public static final int reinstall__alert__title = 2131230854;
        // generated id
        public static final int reinstall__new_package_name = 2131231064;
        // generated id
        public static final int screenshot_bucket = 2131231065;
        // generated id
        public static final int server__base_url = 2131231066;
        // generated id
        public static final int server__dev_base_url = 2131231067;
        // generated id
        public static final int server__device_type = 2131231068;
        // generated id
        public static final int store_picture_message = 2131231094;
        // generated id
        public static final int store_picture_title = 2131231095;
        // generated id
        public static final int twitter_api_key = 2131231096;
        // generated id
        public static final int twitter_api_secret = 2131231097;
        // generated id
        public static final int vk_api_key = 2131231098;
    }

    /**
     * Each int[] lists attribute ids, and each Name_attr constant beside it is a position in the
     * array with the same prefix, not an id. The position follows array order, not the order of
     * the declarations: LoadingImageView_imageAspectRatioAdjust is 0 and picks 2130772014, while
     * LoadingImageView_circleCrop is 2 and picks 2130772016. An index must stay below its array's
     * length, so the AdsAttrs constants may only run from 0 to 2. WButton, WEditText and WTextView
     * all hold 2130771979 at index 0, which is why each of their _typeface constants is 0. If one
     * array is reordered without its index constants, a TypedArray read by index returns another
     * attribute's value. The index ints are compile-time constants and are inlined into callers,
     * but the arrays are read at run time, so the two can drift apart if only one side is rebuilt.
     * The forms int[] Name and int Name[] declare the same type.
     */
    public final static class StyleableIds {
        // generated id
        public static final int[] AdsAttrs = {2130771982, 2130771983, 2130771984};
        // generated id
        public static final int AdsAttrs_adSize = 0;
        // generated id
        public static final int AdsAttrs_adSizes = 1;
        // generated id
        public static final int AdsAttrs_adUnitId = 2;
        // generated id
        public static final int FaceDetectionImageView[] = {2130771978};
        // generated id
        public static final int FaceDetectionImageView_scaleType = 0;
        // generated id
        public static final int FancyWTextView[] = {2130772006, 2130772007};
        // generated id
        public static final int FancyWTextView_background_color = 0;
        // generated id
        public static final int FancyWTextView_divider_size = 1;
        // generated id
        public static final int KProgressBar[] = {16843067};
        // generated id
        public static final int KProgressBar_android_indeterminateDrawable = 0;
        // generated id
        public static final int LoadingImageView[] = {2130772014, 2130772015, 2130772016};
        // generated id
        public static final int LoadingImageView_circleCrop = 2;
        // generated id
        public static final int LoadingImageView_imageAspectRatio = 1;
        // generated id
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        // generated id
        public static final int[] PositionedFrameLayoutLP = {16842931, 2130772018, 2130772019};
        // generated id
        public static final int PositionedFrameLayoutLP_android_layout_gravity = 0;
        // generated id
        public static final int PositionedFrameLayoutLP_xp = 1;
        // generated id
        public static final int PositionedFrameLayoutLP_yp = 2;
        // generated id
        public static final int[] USwitch = {2130772023, 2130772024};
        // generated id
        public static final int USwitch_off_side = 1;
        // generated id
        public static final int USwitch_use_xfermode = 0;
        // generated id
        public static final int[] WButton = {2130771979};
        // generated id
        public static final int WButton_typeface = 0;
        // generated id
        public static final int[] WEditText = {2130771979};
        // generated id
        public static final int WEditText_typeface = 0;
        // generated id
        public static final int[] WImageView = {2130772025};
        // generated id
        public static final int WImageView_draw_type = 0;
        // generated id
        public static final int WTextView[] = {2130771979, 2130772026, 2130772027, 2130772028};
        // generated id
        public static final int WTextView_capitalise_first_letter = 2;
        // generated id
        public static final int WTextView_fit_height = 1;
        // generated id
        public static final int WTextView_replace_space_with_newline = 3;
        // generated id
        public static final int WTextView_typeface = 0;
    }

    /**
     * XML resources are read with Resources.getXml, which returns a parser that has to be closed
     * once parsing ends.
     */
    public static final class XmlIds {
        // generated id
        public static final int tracker = 2131099649;
    }

    /**
     * findViewById returns null when the inflated hierarchy holds no view with the requested id.
     * Each id used by a caller must therefore be declared in the layout that caller inflates.
     * Names shared with DrawableIds or StringIds, such as account_resource__vk, are separate ids
     * with separate values.
     */
    public static final class ViewIds {
        // generated id
        public static final int account_resource__fb = 2131558403;
        // generated id
        public static final int account_resource__instagram = 2131558404;
        // generated id
        public static final int account_resource__kula = 2131558405;
        // generated id
        public static final int account_resource__tw = 2131558406;
        // generated id
        public static final int account_resource__vk = 2131558407;
        // generated id
        public static final int action = 2131558571;
        // generated id
        public static final int actions = 2131558409;
        // generated id
        public static final int adjust_height = 2131558569;
        // generated id
        public static final int adjust_width = 2131558570;
        // generated id
        public static final int bar = 2131558652;
        // generated id
        public static final int buttons = 2131558419;
        // generated id
        public static final int cancel = 2131558626;
        // generated id
        public static final int centerCropToFaces = 2131558554;
        // generated id
        public static final int centerInside = 2131558555;
        // generated id
        public static final int circle = 2131558575;
        // generated id
        public static final int common__back_button = 2131558427;
        // generated id
        public static final int create = 2131558627;
        // generated id
        public static final int debug = 2131558578;
        // generated id
        public static final int delete = 2131558431;
        // generated id
        public static final int edit = 2131558625;
        // generated id
        public static final int element = 2131558435;
        // generated id
        public static final int fb = 2131558440;
        // generated id
        public static final int fixed_shadow = 2131558444;
        // generated id
        public static final int float_shadow = 2131558445;
        // generated id
        public static final int go_to_next_activity = 2131558603;
        // generated id
        public static final int header = 2131558599;
        // generated id
        public static final int holder = 2131558457;
        // generated id
        public static final int instagram = 2131558464;
        // generated id
        public static final int invalidate = 2131558602;
        // generated id
        public static final int kula = 2131558466;
        // generated id
        public static final int left = 2131558551;
        // generated id
        public static final int message = 2131558616;
        // generated id
        public static final int negative = 2131558623;
        // generated id
        public static final int none = 2131558533;
        // generated id
        public static final int ok = 2131558628;
        // generated id
        public static final int output = 2131558484;
        // generated id
        public static final int positive = 2131558624;
        // generated id
        public static final int publisher_data__text_field_0 = 2131558491;
        // generated id
        public static final int publisher_data__text_field_1 = 2131558492;
        // generated id
        public static final int publisher_data__text_field_2 = 2131558493;
        // generated id
        public static final int request = 2131558601;
        // generated id
        public static final int request_name = 2131558600;
        // generated id
        public static final int requests = 2131558498;
        // generated id
        public static final int right = 2131558552;
        // generated id
        public static final int rounded_corners = 2131558576;
        // generated id
        public static final int share = 2131558510;
        // generated id
        public static final int swipe = 2131558621;
        // generated id
        public static final int swipe_actions_tag = 2131558514;
        // generated id
        public static final int text = 2131558515;
        // generated id
        public static final int title = 2131558519;
        // generated id
        public static final int tw = 2131558521;
        // generated id
        public static final int view = 2131558622;
        // generated id
        public static final int vk = 2131558526;

    }

    /**
     * Underscores in these names stand for the dots in the style resource names, so
     * Common_Theme_Dark is the style named Common.Theme.Dark. A theme id passed to setTheme only
     * affects views inflated after that call, so it has to run before the content view is set.
     */
    public static final class StyleIds {
        // generated id
        public static final int Common = 2131689474;
        // generated id
        public static final int Common_Theme = 2131689475;
        // generated id
        public static final int Common_Theme_Black = 2131689476;
        // generated id
        public static final int Common_Theme_Dark = 2131689477;
        // generated id
        public static final int Common_Theme_Dark_Fullscreen = 2131689478;
        // generated id
        public static final int Common_Theme_Light = 2131689479;
        // generated id
        public static final int Common_Theme_Light_Fullscreen = 2131689480;
        // generated id
        public static final int Common_Theme_Settings = 2131689481;
        // generated id
        public static final int Common_Theme_White = 2131689482;
        // generated id
        public static final int FaceDetectionImageView = 2131689484;
        // generated id
        public static final int FaceDetectionImageView_CenterCropToFaces = 2131689485;
        // generated id
        public static final int FaceDetectionImageView_CenterInside = 2131689486;
        // generated id
        public static final int FacebookComment_Separator_button = 2131689489;
        // generated id
        public static final int FacebookComment_Separator_text = 2131689490;
        // generated id
        public static final int KButton = 2131689491;
        // generated id
        public static final int KButton_Dark_Blue = 2131689492;
        // generated id
        public static final int KButton_Dark_Gray = 2131689493;
        // generated id
        public static final int KButton_Dark_Red = 2131689494;
        // generated id
        public static final int KButton_Light_Black = 2131689495;
        // generated id
        public static final int KButton_Light_Blue = 2131689496;
        // generated id
        public static final int KButton_Light_Gray = 2131689497;
        // generated id
        public static final int KButton_Light_Red = 2131689498;
        // generated id
        public static final int Kula = 2131689499;
        // generated id
        public static final int Kula_ProgressBar = 2131689500;
        // generated id
        public static final int Kula_ProgressBar_Default = 2131689501;
        // generated id
        public static final int Kula_ProgressBar_Medium = 2131689502;
        // generated id
        public static final int Kula_ProgressBar_Small = 2131689503;
        // generated id
        public static final int SeekPagingLabel = 2131689507;
        // generated id
        public static final int SeekPagingLabel_text = 2131689508;
        // generated id
        public static final int Theme_IAPTheme = 2131689511;
        // generated id
        public static final int bulletin = 2131689534;
        // generated id
        public static final int bulletin_medium = 2131689535;
        // generated id
        public static final int din_text = 2131689560;
        // generated id
        public static final int f_progress_dialog__bar = 2131689578;
        // generated id
        public static final int f_progress_dialog__text = 2131689579;
        // generated id
        public static final int ktoast__text = 2131689605;
        // generated id
        public static final int progressDialogAnimationStyle = 2131689629;
        // generated id
        public static final int progressDialogTheme = 2131689630;
        // generated id
        public static final int proxima_nova = 2131689631;
    }

}

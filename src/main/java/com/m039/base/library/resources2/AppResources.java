/*
 * Groups the app's Android resource identifiers into nested holder classes, one per resource kind:
 * layouts, strings, view ids, integers, drawables and styleable attribute sets. Every field is a
 * public static final member, so callers reach it through the nested class, such as
 * AppResources.LayoutRes.a_cover, without making an instance. The plain int fields are
 * compile-time constants, and javac copies their values into each class that reads them. Changing
 * a number here therefore only takes effect in callers after they are recompiled. The styleable
 * arrays are ordinary array objects read at run time, and their index fields must stay aligned
 * with them.
 */
package com.m039.base.library.resources2;

/**
 * A final outer class that only holds nested classes and has no fields of its own. A field name is
 * unique only inside its nested class, so every reference must be qualified by kind:
 * StringRes.account_resource__fb and IdRes.account_resource__fb are different numbers.
 */
public final class AppResources {
    /**
     * Layout identifiers. Each int names an inflatable layout, not a view, so it belongs in a
     * layout-inflating call and not in a view lookup by id. Values rise with the names here, from
     * 2130903044 for a_cover to 2130903175 for the last entry, but no code should depend on that
     * order.
     */
    public static final class LayoutRes {
        public static final int a_cover = 2130903044;
        public static final int a_request_demo = 2130903053;
        public static final int e_alert_action = 2130903064;
        public static final int e_cover__background = 2130903072;
        public static final int e_cover__info = 2130903073;
        /**
         * A separate entry from e_cover__info just above, with its own id, 2130903074 against
         * 2130903073. Passing one in place of the other inflates a different layout, even though
         * the names differ only by a suffix.
         */
        public static final int e_cover__info_fake = 2130903074;
        public static final int e_swipe = 2130903090;
        public static final int f_alert_actions = 2130903092;
        public static final int f_alert_confirm = 2130903093;
        public static final int f_alert_crash = 2130903094;
        public static final int f_alert_create = 2130903095;
        public static final int f_alert_delete = 2130903096;
        public static final int f_alert_message = 2130903097;
        public static final int f_alert_pin = 2130903098;
        public static final int f_cover = 2130903106;
        public static final int f_progress_dialog = 2130903112;
        public static final int i_a_cover__actions = 2130903122;
        public static final int i_a_cover__logo = 2130903123;
        public static final int i_a_cover__logo_with_flag = 2130903124;
        public static final int ktoast = 2130903156;
        /**
         * The two swipe-action layouts differ only by their shadow suffix. They have neighbouring
         * ids, 2130903174 and 2130903175, which are distinct values, and a caller picks a layout
         * by referring to one field or the other.
         */
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
    }

    /**
     * String identifiers. Each field holds the id of a string entry, not the text itself, so
     * reading one of these fields never yields the string. The text must be fetched by id from the
     * app's resources. Fields are ordered by name, not by value.
     */
    public static final class StringRes {
        public static final int accept = 2131230896;
        public static final int account_resource__fb = 2131230897;
        public static final int account_resource__instagram = 2131230898;
        public static final int account_resource__kula = 2131230899;
        public static final int account_resource__tw = 2131230900;
        /**
         * An example of why the name order says nothing about value order. account_resource__vk is
         * 2131230751, lower than its neighbour account_resource__tw at 2131230900. Code that
         * assumed a contiguous or sorted range across these names would skip or misread entries.
         */
        public static final int account_resource__vk = 2131230751;
        public static final int acra_form_key = 2131230901;
        public static final int alert_read_later_delete = 2131230752;
        public static final int alert_read_later_title = 2131230753;
        public static final int app_name = 2131230905;
        public static final int auth__fb = 2131230916;
        public static final int auth__in = 2131230922;
        public static final int auth__kula = 2131230923;
        public static final int auth__tw = 2131230924;
        public static final int auth__vk = 2131230925;
        public static final int auth_google_play_services_client_facebook_display_name = 2131230928;
        public static final int auth_google_play_services_client_google_display_name = 2131230929;
        /**
         * Like every field in this class, aws_api_key and aws_api_secret hold only a resource id.
         * Whatever string the id names lives in the resource data and is not present in this
         * source.
         */
        public static final int aws_api_key = 2131230931;
        public static final int aws_api_secret = 2131230932;
        public static final int brand_article_activity = 2131230933;
        public static final int brand_category_activity = 2131230934;
        public static final int brand_cover_activity = 2131230935;
        public static final int brand_head_activity = 2131230936;
        public static final int brand_pin_activity = 2131230937;
        public static final int brand_zero_activity = 2131230938;
        public static final int common__font__dialog = 2131230967;
        /**
         * The common_* block from common_android_wear_notification_needs_update_text to
         * common_open_on_phone runs from 2131230720 up to 2131230749. It sits apart in value from
         * the app-named strings further down. Each entry is still looked up on its own by its
         * exact field.
         */
        public static final int common_android_wear_notification_needs_update_text = 2131230720;
        public static final int common_android_wear_update_text = 2131230721;
        public static final int common_android_wear_update_title = 2131230722;
        public static final int common_google_play_services_api_unavailable_text = 2131230723;
        public static final int common_google_play_services_enable_button = 2131230724;
        public static final int common_google_play_services_enable_text = 2131230725;
        public static final int common_google_play_services_enable_title = 2131230726;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131230727;
        public static final int common_google_play_services_install_button = 2131230728;
        public static final int common_google_play_services_install_text_phone = 2131230729;
        public static final int common_google_play_services_install_text_tablet = 2131230730;
        public static final int common_google_play_services_install_title = 2131230731;
        public static final int common_google_play_services_invalid_account_text = 2131230732;
        public static final int common_google_play_services_invalid_account_title = 2131230733;
        public static final int common_google_play_services_needs_enabling_title = 2131230734;
        public static final int common_google_play_services_network_error_text = 2131230735;
        public static final int common_google_play_services_network_error_title = 2131230736;
        public static final int common_google_play_services_notification_needs_update_title = 2131230737;
        public static final int common_google_play_services_notification_ticker = 2131230738;
        public static final int common_google_play_services_sign_in_failed_text = 2131230739;
        public static final int common_google_play_services_sign_in_failed_title = 2131230740;
        public static final int common_google_play_services_unknown_issue = 2131230741;
        public static final int common_google_play_services_unsupported_text = 2131230742;
        public static final int common_google_play_services_unsupported_title = 2131230743;
        public static final int common_google_play_services_update_button = 2131230744;
        public static final int common_google_play_services_update_text = 2131230745;
        public static final int common_google_play_services_update_title = 2131230746;
        public static final int common_google_play_services_updating_text = 2131230747;
        public static final int common_google_play_services_updating_title = 2131230748;
        public static final int common_open_on_phone = 2131230749;
        public static final int common_signin_button_text = 2131230968;
        public static final int common_signin_button_text_long = 2131230969;
        public static final int cover__font__date = 2131230971;
        public static final int cover__font__title = 2131230972;
        public static final int create_calendar_message = 2131230973;
        public static final int create_calendar_title = 2131230974;
        public static final int decline = 2131230975;
        public static final int distimo_api_key = 2131230976;
        /**
         * The e__server__* entries are separate string ids, one per name, ranging 2131230778 to
         * 2131230792. Code that maps a server condition to a message must reference the specific
         * field, because nothing here links a name to a condition.
         */
        public static final int e__server__content__no_data = 2131230778;
        public static final int e__server__db__content = 2131230779;
        public static final int e__server__db__unused = 2131230780;
        public static final int e__server__init = 2131230781;
        public static final int e__server__net__action_add_pin = 2131230782;
        public static final int e__server__net__action_delete_pin = 2131230783;
        public static final int e__server__net__action_my_pin = 2131230784;
        public static final int e__server__net__auth_logout = 2131230785;
        public static final int e__server__net__content = 2131230786;
        public static final int e__server__net__covers = 2131230787;
        public static final int e__server__net__offline = 2131230788;
        public static final int e__server__net__sections_get = 2131230789;
        public static final int e__server__net__social_login = 2131230790;
        public static final int e__server__net__social_logout = 2131230791;
        public static final int e__server__unknown = 2131230792;
        public static final int e_unable_to_find_market_app = 2131230805;
        public static final int error__timeout__text = 2131230977;
        public static final int facebook_api_key = 2131230979;
        public static final int flury_project_api_key = 2131230980;
        public static final int font__author = 2131230986;
        public static final int font__body = 2131230987;
        public static final int font__bulletin_sans_light = 2131230988;
        public static final int font__bulletin_sans_medium = 2131230989;
        public static final int font__date = 2131230995;
        public static final int font__din_text_medium = 2131230996;
        public static final int font__din_text_regular = 2131230997;
        public static final int font__futura_bold = 2131231001;
        public static final int font__georgia_regular = 2131231002;
        public static final int font__helvetica_bold = 2131231003;
        public static final int font__proxima_nova_bold = 2131231009;
        public static final int font__sans_bold = 2131231010;
        public static final int font__subtitle = 2131231017;
        public static final int font__tahoma = 2131231018;
        public static final int font__title = 2131231019;
        public static final int font__verdana_bold = 2131231021;
        public static final int font__verdana_regular = 2131231022;
        /**
         * ga__def__trackingId, ga__dev__trackingId and ga_trackingId are three distinct ids,
         * 2131231025, 2131231026 and 2131231027. Picking the wrong field silently reads a
         * different string rather than failing.
         */
        public static final int ga__def__trackingId = 2131231025;
        public static final int ga__dev__trackingId = 2131231026;
        public static final int ga_trackingId = 2131231027;
        public static final int google_dev_key = 2131231028;
        public static final int hockey_app_api_key = 2131231031;
        public static final int locale_to_force = 2131231038;
        public static final int manifest__activity__name__article = 2131231039;
        public static final int manifest__activity__name__category = 2131231040;
        public static final int manifest__activity__name__cover = 2131231041;
        public static final int manifest__activity__name__debug_1 = 2131231042;
        public static final int manifest__activity__name__flurry = 2131231043;
        public static final int manifest__activity__name__hockeyapp = 2131231044;
        public static final int manifest__activity__name__image = 2131231045;
        public static final int manifest__activity__name__pin = 2131231046;
        public static final int manifest__activity__name__settings = 2131231047;
        public static final int manifest__activity__name__share = 2131231048;
        public static final int manifest__application__name = 2131231049;
        public static final int manifest__service__name__auth = 2131231050;
        public static final int manifest__service__name__cover = 2131231051;
        public static final int manifest__service__name__image = 2131231052;
        public static final int manifest__service__name__pin = 2131231053;
        public static final int manifest__service__name__server = 2131231054;
        public static final int project__name = 2131231063;
        /**
         * The reinstall__alert__* ids (2131230851 to 2131230854) and reinstall__new_package_name
         * (2131231064) are unrelated values despite the shared prefix. Each must be referenced by
         * its own field.
         */
        public static final int reinstall__alert__message = 2131230851;
        public static final int reinstall__alert__negative = 2131230852;
        public static final int reinstall__alert__positive = 2131230853;
        public static final int reinstall__alert__title = 2131230854;
        public static final int reinstall__new_package_name = 2131231064;
        public static final int screenshot_bucket = 2131231065;
        /**
         * server__base_url and server__dev_base_url are adjacent ids, 2131231066 and 2131231067,
         * for two separate string entries. Swapping the fields changes which string is read, and
         * nothing at compile time catches that.
         */
        public static final int server__base_url = 2131231066;
        public static final int server__dev_base_url = 2131231067;
        public static final int server__device_type = 2131231068;
        public static final int store_picture_message = 2131231094;
        public static final int store_picture_title = 2131231095;
        public static final int twitter_api_key = 2131231096;
        public static final int twitter_api_secret = 2131231097;
        public static final int vk_api_key = 2131231098;
    }

    /**
     * View id identifiers, matched against the ids given to views inside layouts when a view is
     * looked up. Several names here also appear in StringRes or DrawableRes with unrelated values.
     * For example, account_resource__fb is 2131558403 here, 2131230897 as a string and 2130837504
     * as a drawable.
     */
    public static final class IdRes {
        public static final int account_resource__fb = 2131558403;
        public static final int account_resource__instagram = 2131558404;
        public static final int account_resource__kula = 2131558405;
        public static final int account_resource__tw = 2131558406;
        public static final int account_resource__vk = 2131558407;
        public static final int action = 2131558571;
        public static final int actions = 2131558409;
        public static final int adjust_height = 2131558569;
        public static final int adjust_width = 2131558570;
        public static final int background_flipper = 2131558639;
        public static final int bar = 2131558652;
        public static final int black_and_white = 2131558531;
        public static final int blur = 2131558532;
        public static final int buttons = 2131558419;
        public static final int cancel = 2131558626;
        public static final int category_holder = 2131558423;
        public static final int centerCropToFaces = 2131558554;
        public static final int centerInside = 2131558555;
        public static final int circle = 2131558575;
        public static final int common__back_button = 2131558427;
        public static final int cover = 2131558429;
        public static final int create = 2131558627;
        public static final int date = 2131558430;
        public static final int debug = 2131558578;
        public static final int delete = 2131558431;
        public static final int e_cover__background__default = 2131558434;
        public static final int edit = 2131558625;
        public static final int element = 2131558435;
        /**
         * fb, instagram, kula, tw and vk are view ids distinct from the account_resource__* ids
         * above. As one case, fb is 2131558440 while account_resource__fb is 2131558403, so the
         * two cannot stand in for each other in a view lookup.
         */
        public static final int fb = 2131558440;
        public static final int fixed_shadow = 2131558444;
        public static final int float_shadow = 2131558445;
        public static final int go_to_next_activity = 2131558603;
        public static final int header = 2131558599;
        public static final int holder = 2131558457;
        public static final int icon = 2131558458;
        public static final int image = 2131558581;
        public static final int info_flipper = 2131558460;
        public static final int info_flipper_holder = 2131558640;
        public static final int info_holder = 2131558461;
        public static final int instagram = 2131558464;
        public static final int invalidate = 2131558602;
        public static final int kula = 2131558466;
        public static final int left = 2131558551;
        public static final int logo = 2131558477;
        public static final int message = 2131558616;
        public static final int name = 2131558478;
        public static final int negative = 2131558623;
        public static final int none = 2131558533;
        public static final int ok = 2131558628;
        public static final int output = 2131558484;
        public static final int overlay = 2131558534;
        public static final int pin = 2131558486;
        public static final int positive = 2131558624;
        /**
         * The three publisher_data__text_field_* ids happen to be consecutive, 2131558491,
         * 2131558492 and 2131558493. Callers should still name each field rather than compute one
         * from another.
         */
        public static final int publisher_data__text_field_0 = 2131558491;
        public static final int publisher_data__text_field_1 = 2131558492;
        public static final int publisher_data__text_field_2 = 2131558493;
        public static final int request = 2131558601;
        public static final int request_name = 2131558600;
        public static final int requests = 2131558498;
        public static final int right = 2131558552;
        public static final int rounded_corners = 2131558576;
        public static final int section_name = 2131558507;
        public static final int settings = 2131558509;
        public static final int share = 2131558510;
        public static final int subtitle = 2131558513;
        public static final int swipe = 2131558621;
        /**
         * swipe_actions_tag is an ordinary view-id value, 2131558514. It sits in the same number
         * space as the others, so it must not collide with any other id used for the same purpose.
         */
        public static final int swipe_actions_tag = 2131558514;
        public static final int text = 2131558515;
        public static final int title = 2131558519;
        public static final int tw = 2131558521;
        public static final int view = 2131558622;
        public static final int vk = 2131558526;
    }

    /**
     * Integer identifiers. Each field names an integer resource, such as the cover flipper
     * intervals and durations. The field holds the id, not the number of milliseconds or lines, so
     * the real value must be read from resources at run time.
     */
    public static final class IntegerRes {
        public static final int cover__animation_duration = 2131623945;
        public static final int cover__background_flipper__flip_interval = 2131623946;
        public static final int cover__background_flipper__in__duration = 2131623947;
        public static final int cover__background_flipper__out__duration = 2131623948;
        public static final int cover__flip_interval = 2131623949;
        public static final int cover__info__subtitle__maxLines = 2131623950;
        public static final int cover__info__title__maxLines = 2131623951;
        public static final int cover__info_flipper__flip_interval = 2131623952;
        public static final int cover__info_flipper__in__duration = 2131623953;
        public static final int cover__info_flipper__out__duration = 2131623954;
        /**
         * error__timeout__code here (2131623955) and error__timeout__text in StringRes
         * (2131230977) are separate ids of different kinds. One is read as an integer and the
         * other as a string.
         */
        public static final int error__timeout__code = 2131623955;
        public static final int google_play_services_version = 2131623957;
        public static final int k_progres_bar__duration = 2131623958;
        /**
         * The name is used as it stands, including its spelling. Any reference must match it
         * exactly or compilation fails.
         */
        public static final int service__net_response_inteval = 2131623961;
        /**
         * view_gone and view_visible are ids of two integer resources, 2131623963 and 2131623964.
         * They are not themselves visibility values, so the number a caller needs is whatever the
         * resource holds when it is read.
         */
        public static final int view_gone = 2131623963;
        public static final int view_visible = 2131623964;
    }

    /**
     * Drawable identifiers. Many come in families such as a base name plus _normal and _selected,
     * or a base name plus _xml, and each member of a family has its own id. alert_blue_button is
     * 2130837513, alert_blue_button_normal 2130837514 and alert_blue_button_selected 2130837515.
     */
    public static final class DrawableRes {
        public static final int account_resource__fb = 2130837504;
        public static final int account_resource__fb_xml = 2130837505;
        public static final int account_resource__kula = 2130837506;
        public static final int account_resource__kula_normal = 2130837507;
        public static final int account_resource__kula_selected = 2130837508;
        public static final int account_resource__tw = 2130837509;
        public static final int account_resource__tw_xml = 2130837510;
        public static final int account_resource__vk = 2130837511;
        public static final int account_resource__vk_xml = 2130837512;
        public static final int alert_blue_button = 2130837513;
        public static final int alert_blue_button_normal = 2130837514;
        public static final int alert_blue_button_selected = 2130837515;
        public static final int alert_gray_button = 2130837516;
        public static final int alert_gray_button_normal = 2130837517;
        public static final int alert_gray_button_selected = 2130837518;
        public static final int alert_red_button = 2130837519;
        public static final int alert_red_button_normal = 2130837520;
        public static final int alert_red_button_selected = 2130837521;
        public static final int auth__kula_user_pic = 2130837560;
        public static final int auth_black_button = 2130837564;
        public static final int auth_black_button_normal = 2130837565;
        public static final int auth_black_button_selected = 2130837566;
        public static final int auth_blue_button = 2130837567;
        public static final int auth_blue_button_normal = 2130837568;
        public static final int auth_blue_button_selected = 2130837569;
        public static final int auth_gray_button = 2130837571;
        public static final int auth_gray_button_normal = 2130837572;
        public static final int auth_gray_button_selected = 2130837573;
        public static final int auth_red_button = 2130837574;
        public static final int auth_red_button_normal = 2130837575;
        public static final int auth_red_button_selected = 2130837576;
        public static final int common__dialog_bg = 2130837624;
        public static final int common__dialog_bg_xml = 2130837625;
        public static final int common__shadow__left_to_right = 2130837626;
        public static final int common__shadow__top_to_bottom = 2130837627;
        public static final int common__theme__settings__shadow = 2130837628;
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
        public static final int cover__background_default = 2130837655;
        public static final int cover__def__logo_xml = 2130837656;
        public static final int cover__flag = 2130837657;
        public static final int cover__flag_xml = 2130837658;
        public static final int cover__logo = 2130837659;
        public static final int cover__pin = 2130837661;
        public static final int cover__pin_xml = 2130837662;
        public static final int cover__settings = 2130837663;
        public static final int cover__settings_xml = 2130837664;
        public static final int cover__text_shadow = 2130837666;
        public static final int cover__text_shadow_repeat = 2130837667;
        public static final int grey_line = 2130837671;
        public static final int icon = 2130837718;
        /**
         * The progress-bar frames are numbered 1 to 8 in two sizes. The medium set runs 2130837723
         * to 2130837730 and the small set 2130837731 to 2130837738. Each frame still has its own
         * field, and code can list them by name.
         */
        public static final int kula__progress_bar__medium_1 = 2130837723;
        public static final int kula__progress_bar__medium_2 = 2130837724;
        public static final int kula__progress_bar__medium_3 = 2130837725;
        public static final int kula__progress_bar__medium_4 = 2130837726;
        public static final int kula__progress_bar__medium_5 = 2130837727;
        public static final int kula__progress_bar__medium_6 = 2130837728;
        public static final int kula__progress_bar__medium_7 = 2130837729;
        public static final int kula__progress_bar__medium_8 = 2130837730;
        public static final int kula__progress_bar__small_1 = 2130837731;
        public static final int kula__progress_bar__small_2 = 2130837732;
        public static final int kula__progress_bar__small_3 = 2130837733;
        public static final int kula__progress_bar__small_4 = 2130837734;
        public static final int kula__progress_bar__small_5 = 2130837735;
        public static final int kula__progress_bar__small_6 = 2130837736;
        public static final int kula__progress_bar__small_7 = 2130837737;
        public static final int kula__progress_bar__small_8 = 2130837738;
        public static final int list_selector_background = 2130837758;
        public static final int list_selector_background_disabled = 2130837759;
        public static final int list_selector_background_focus = 2130837760;
        public static final int list_selector_background_longpress = 2130837761;
        public static final int list_selector_background_pressed = 2130837762;
        public static final int list_selector_background_transition = 2130837763;
        /**
         * pin__action__delete and pin__action__share each have _normal and _selected companions
         * with consecutive ids, 2130837772 to 2130837777. Referencing the base field and a
         * companion gives different drawables.
         */
        public static final int pin__action__delete = 2130837772;
        public static final int pin__action__delete_normal = 2130837773;
        public static final int pin__action__delete_selected = 2130837774;
        public static final int pin__action__share = 2130837775;
        public static final int pin__action__share_normal = 2130837776;
        public static final int pin__action__share_selected = 2130837777;
        /**
         * test_1 and test_2 are ordinary drawable ids, 2130837942 and 2130837943, and nothing in
         * this class distinguishes them from the others.
         */
        public static final int test_1 = 2130837942;
        public static final int test_2 = 2130837943;
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int uwidgets__uswitch__plate = 2130837948;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;
    }

    /**
     * Styleable attribute sets. Each int[] lists attribute ids in a fixed order, and each
     * Name_attr int is an index into the array of the same prefix. After the array is used to
     * obtain styled attributes, the index picks that attribute's slot in the result. Reordering an
     * array without updating its index fields would read the wrong attribute.
     */
    public static final class StyleableRes {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * Index fields 0 to 2 above map in order to this array. AdsAttrs_adSizes = 1 selects
         * 2130771983, the second element, so an array of length 3 needs indexes 0, 1 and 2.
         */
        public static final int[] AdsAttrs = {2130771982, 2130771983, 2130771984};
        public static final int CoverFragmentFrameLayout_filter = 0;
        /**
         * A one-element array, so its only index, CoverFragmentFrameLayout_filter, must be 0 and
         * selects 2130771968.
         */
        public static final int[] CoverFragmentFrameLayout = {2130771968};
        public static final int FaceDetectionImageView_scaleType = 0;
        public static final int[] FaceDetectionImageView = {2130771978};
        public static final int FancyWTextView_background_color = 0;
        public static final int FancyWTextView_divider_size = 1;
        public static final int[] FancyWTextView = {2130772006, 2130772007};
        public static final int KProgressBar_android_indeterminateDrawable = 0;
        /**
         * The single entry is a platform attribute, android.R.attr.indeterminateDrawable, not an
         * app id. This is why its index field carries the android_ prefix.
         */
        public static final int[] KProgressBar = {android.R.attr.indeterminateDrawable};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] LoadingImageView = {2130772014, 2130772015, 2130772016};
        public static final int PositionedFrameLayoutLP_android_layout_gravity = 0;
        public static final int PositionedFrameLayoutLP_xp = 1;
        public static final int PositionedFrameLayoutLP_yp = 2;
        /**
         * Mixes a platform attribute at index 0 with two app attributes at indexes 1 and 2. For
         * example, PositionedFrameLayoutLP_yp = 2 selects 2130772019, and
         * PositionedFrameLayoutLP_android_layout_gravity = 0 selects
         * android.R.attr.layout_gravity.
         */
        public static final int[] PositionedFrameLayoutLP = {android.R.attr.layout_gravity, 2130772018, 2130772019};
        public static final int USwitch_use_xfermode = 0;
        public static final int USwitch_off_side = 1;
        /**
         * USwitch_use_xfermode = 0 selects 2130772023 and USwitch_off_side = 1 selects 2130772024.
         * Each index must stay below the array length of 2.
         */
        public static final int[] USwitch = {2130772023, 2130772024};
        public static final int WButton_typeface = 0;
        /**
         * WButton, WEditText and WTextView each hold 2130771979 at index 0, named typeface in
         * every set. The three views therefore read one shared attribute, and changing that
         * element in one array would split them apart.
         */
        public static final int[] WButton = {2130771979};
        public static final int WEditText_typeface = 0;
        public static final int[] WEditText = {2130771979};
        public static final int WImageView_draw_type = 0;
        /**
         * A single attribute, 2130772025, read through WImageView_draw_type = 0.
         */
        public static final int[] WImageView = {2130772025};
        public static final int WTextView_typeface = 0;
        public static final int WTextView_fit_height = 1;
        public static final int WTextView_capitalise_first_letter = 2;
        public static final int WTextView_replace_space_with_newline = 3;
        /**
         * Four attributes in index order. WTextView_replace_space_with_newline = 3 selects
         * 2130772028, and WTextView_capitalise_first_letter = 2 selects 2130772027. Adding an
         * attribute means appending or reinserting here and shifting every later index field to
         * match.
         */
        public static final int[] WTextView = {2130771979, 2130772026, 2130772027, 2130772028};
    }
}

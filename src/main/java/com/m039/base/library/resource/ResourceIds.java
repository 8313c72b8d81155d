/*
 * Groups fixed int identifiers under four static nested classes, one each for layouts, views,
 * strings and booleans, so callers name them as ResourceIds.StringIds.app_name without creating
 * any object. Every field is public static final with a literal value, so Java treats it as a
 * compile-time constant and copies the number into each class that reads it. After a value here
 * changes, code that uses it keeps the old number until it is recompiled. Nothing here computes or
 * checks these values, and no constant is derived from another.
 */
package com.m039.base.library.resource;

/**
 * The outer class has no fields or methods of its own and only nests the four groups, so it acts
 * as a namespace; final stops it from being subclassed.
 */
public final class ResourceIds{

  /**
   * Sixteen layout identifiers, whose names and values both ascend. The values have gaps, such as
   * 2130903053 for a_request_demo and then 2130903064 for e_alert_action, so no identifier can be
   * reached by adding an offset to another.
   */
  public static final class LayoutIds{

    public static final int a_request_demo = 2130903053;

    public static final int e_alert_action = 2130903064;

    public static final int e_swipe = 2130903090;

    public static final int f_alert_actions = 2130903092;

    public static final int f_alert_confirm = 2130903093;

    public static final int f_alert_crash = 2130903094;

    public static final int f_alert_create = 2130903095;

    public static final int f_alert_delete = 2130903096;

    public static final int f_alert_message = 2130903097;

    public static final int f_alert_pin = 2130903098;

    public static final int f_progress_dialog = 2130903112;

    public static final int ktoast = 2130903156;

    public static final int v_ad = 2130903170;

    public static final int v_ad_debug = 2130903171;

    /**
     * The two swipe-action variants differ only after the double underscore and hold adjacent
     * values, 2130903174 and 2130903175. Nothing in Java reads the suffix, so code choosing a
     * variant has to name that constant directly.
     */
    public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;

    public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
  }

  /**
   * View identifiers are listed by name, not by value: action is 2131558571, while the next entry,
   * actions, is 2131558409. Code must not rely on field order matching numeric order, for example
   * to search the values or walk them as a sorted range.
   */
  public static final class ViewIds{

    /**
     * The five account_resource__ names here repeat in StringIds with different numbers, such as
     * 2131558403 here against 2131230897 there for the fb entry. Qualifying each name by its
     * nested class keeps the two apart; a static import of both same-named fields would make the
     * simple name ambiguous wherever it is used.
     */
    public static final int account_resource__fb = 2131558403;

    public static final int account_resource__instagram = 2131558404;

    public static final int account_resource__kula = 2131558405;

    public static final int account_resource__tw = 2131558406;

    public static final int account_resource__vk = 2131558407;

    public static final int action = 2131558571;

    public static final int actions = 2131558409;

    public static final int adjust_height = 2131558569;

    public static final int adjust_width = 2131558570;

    public static final int bar = 2131558652;

    public static final int buttons = 2131558419;

    public static final int cancel = 2131558626;

    public static final int centerCropToFaces = 2131558554;

    public static final int centerInside = 2131558555;

    public static final int circle = 2131558575;

    public static final int common__back_button = 2131558427;

    public static final int create = 2131558627;

    public static final int debug = 2131558578;

    public static final int delete = 2131558431;

    public static final int edit = 2131558625;

    public static final int element = 2131558435;

    /**
     * fb, instagram, kula, tw and vk exist here as short names with their own values, separate
     * from the account_resource__ fields above, so the two sets cannot be swapped for each other.
     */
    public static final int fb = 2131558440;

    public static final int fixed_shadow = 2131558444;

    public static final int float_shadow = 2131558445;

    public static final int go_to_next_activity = 2131558603;

    public static final int header = 2131558599;

    public static final int holder = 2131558457;

    public static final int image = 2131558581;

    public static final int instagram = 2131558464;

    public static final int invalidate = 2131558602;

    public static final int kula = 2131558466;

    public static final int left = 2131558551;

    public static final int message = 2131558616;

    public static final int negative = 2131558623;

    public static final int new_url = 2131558479;

    public static final int none = 2131558533;

    public static final int ok = 2131558628;

    public static final int old_url = 2131558481;

    public static final int output = 2131558484;

    public static final int positive = 2131558624;

    /**
     * The three publisher_data__text_field_ values run 2131558491, 2131558492 and 2131558493 as
     * written, but nothing in the file ties them together, so each one must be named on its own.
     */
    public static final int publisher_data__text_field_0 = 2131558491;

    public static final int publisher_data__text_field_1 = 2131558492;

    public static final int publisher_data__text_field_2 = 2131558493;

    public static final int request = 2131558601;

    public static final int request_name = 2131558600;

    public static final int requests = 2131558498;

    public static final int right = 2131558552;

    public static final int rounded_corners = 2131558576;

    public static final int share = 2131558510;

    public static final int swipe = 2131558621;

    public static final int swipe_actions_tag = 2131558514;

    /**
     * text and text_debug hold unrelated numbers, 2131558515 and 2131558705, despite their shared
     * prefix.
     */
    public static final int text = 2131558515;

    public static final int text_debug = 2131558705;

    public static final int title = 2131558519;

    public static final int tw = 2131558521;

    public static final int view = 2131558622;

    public static final int vk = 2131558526;

    public static final int web = 2131558529;

    public static final int web_holder = 2131558704;
  }

  /**
   * String identifiers, the largest group. Each field holds only an int; the text it names, keys
   * included, is not in this file and has to be looked up by that number. Names are alphabetical
   * but values are not: accept is 2131230896, yet
   * common_android_wear_notification_needs_update_text further down is 2131230720, the smallest
   * value in the group.
   */
  public static final class StringIds{

    public static final int accept = 2131230896;

    public static final int account_resource__fb = 2131230897;

    public static final int account_resource__instagram = 2131230898;

    public static final int account_resource__kula = 2131230899;

    public static final int account_resource__tw = 2131230900;

    /**
     * account_resource__vk is 2131230751, outside the run 2131230897 to 2131230900 of its four
     * siblings, so the five account entries do not form one contiguous range.
     */
    public static final int account_resource__vk = 2131230751;

    public static final int acra_form_key = 2131230901;

    public static final int ad__app = 2131230902;

    public static final int ad__base_url = 2131230903;

    public static final int ad__dev_base_url = 2131230904;

    public static final int ad__device_type = 2131230750;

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
     * The common_ entries from here through common_open_on_phone take consecutive values from
     * 2131230720 to 2131230749. common__font__dialog above and the two signin button entries after
     * this run lie elsewhere.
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

    public static final int create_calendar_message = 2131230973;

    public static final int create_calendar_title = 2131230974;

    public static final int decline = 2131230975;

    public static final int distimo_api_key = 2131230976;

    /**
     * The e__server__ entries run consecutively from 2131230778 to 2131230792, while
     * e_unable_to_find_market_app, with a single underscore, is 2131230805.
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

    /**
     * These font__ fields are ints, but Utils.setFont takes a font name as a String, so a caller
     * must first turn the identifier into its text before passing it on.
     */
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
     * The four reinstall__alert__ values, 2131230851 to 2131230854, sit apart from
     * reinstall__new_package_name at 2131231064, and apart again from the boolean reinstall in
     * BoolIds.
     */
    public static final int reinstall__alert__message = 2131230851;

    public static final int reinstall__alert__negative = 2131230852;

    public static final int reinstall__alert__positive = 2131230853;

    public static final int reinstall__alert__title = 2131230854;

    public static final int reinstall__new_package_name = 2131231064;

    public static final int screenshot_bucket = 2131231065;

    /**
     * server__base_url and server__dev_base_url are two distinct constants, 2131231066 and
     * 2131231067, and nothing here chooses between them.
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
   * Six boolean identifiers in ascending order with gaps: 2131427328, 2131427329, 2131427333,
   * 2131427337, 2131427338 and 2131427343.
   */
  public static final class BoolIds{

    /**
     * ad__use_dev_base_url shares the ad__ prefix with ad__base_url and ad__dev_base_url in
     * StringIds, but it lives in a different nested class, so it must be qualified with BoolIds.
     */
    public static final int ad__use_dev_base_url = 2131427328;

    public static final int brand = 2131427329;

    public static final int common__debug = 2131427333;

    public static final int ga_autoActivityTracking = 2131427337;

    public static final int ga_reportUncaughtExceptions = 2131427338;

    public static final int reinstall = 2131427343;
  }
}

/*
 * Maps names to Android resource identifiers, grouped into nested holder classes by the kind of
 * resource each int is passed for: style attributes, booleans, strings, view ids, animations,
 * drawables and layouts. Styleable is the one group with structure: each int[] lists attribute ids
 * in ascending order, and its companion index constants give the slot where a TypedArray from
 * obtainStyledAttributes for that array holds each attribute. Most fields get their value from an
 * initializer and are compile-time constants. A few per holder are blank finals filled in a static
 * block, so they are read from the class at run time. There are no methods; every member is a
 * static final field.
 */
package com.m039.base.library.resources4;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance carries no data,
 * and every member is reached statically through a nested holder, e.g. ResourceIds.Id.title.
 */
final public class ResourceIds {
    /**
     * Each array and the index constants named after it form one unit: obtainStyledAttributes(set,
     * ResourceIds.Styleable.WTextView) returns a TypedArray whose slot i holds the value for
     * WTextView[i], so WTextView_fit_height = 1 picks the slot for 2130772026. Index constants are
     * listed alphabetically, not by slot, so only their values tie names to positions. Reordering,
     * inserting or removing an array element without renumbering its index constants makes each
     * read land on a different attribute.
     */
    final public static class Styleable {
        /**
         * Three attributes whose indices follow declaration order: adSize reads slot 0
         * (2130771982), adSizes slot 1 (2130771983), adUnitId slot 2 (2130771984).
         */
        final public static int[] AdsAttrs = {2130771982, 2130771983, 2130771984};
        /**
         * A slot number into AdsAttrs, not a resource id; passing it where an id is expected
         * compiles but names nothing related.
         */
        final public static int AdsAttrs_adSize = 0;
        final public static int AdsAttrs_adSizes = 1;
        final public static int AdsAttrs_adUnitId = 2;
        /**
         * Two entries whose index constants are declared in the opposite order to their slots, so
         * the order of the int fields below says nothing about array order.
         */
        final public static int[] ArrowIndicator = {2130771985, 2130771986};
        final public static int ArrowIndicator_line = 1;
        /**
         * Slot 0, the first array element 2130771985; line, declared above it, reads slot 1
         * (2130771986).
         */
        final public static int ArrowIndicator_thumb = 0;
        /**
         * The single element 2130771979 also appears in WButton, WEditText and WTextView, each
         * time at slot 0, so one typeface attribute written in a layout is read by all four views
         * through their own arrays; changing the id here without the other three splits them
         * apart.
         */
        final public static int[] EmailAutoCompleteTextView = {2130771979};
        final public static int EmailAutoCompleteTextView_typeface = 0;
        /**
         * Single-entry array, so scaleType is slot 0 and a TypedArray obtained with it holds
         * nothing else.
         */
        final public static int[] FaceDetectionImageView = {2130771978};
        final public static int FaceDetectionImageView_scaleType = 0;
        /**
         * Two attributes in declaration order: background_color at slot 0 (2130772006),
         * divider_size at slot 1 (2130772007).
         */
        final public static int[] FancyWTextView = {2130772006, 2130772007};
        final public static int FancyWTextView_background_color = 0;
        final public static int FancyWTextView_divider_size = 1;
        /**
         * The index constant carries an android_ prefix, as does
         * PositionedFrameLayoutLP_android_layout_gravity; both point at slot 0, where the
         * lowest-valued element of their array sits, which keeps each array ascending.
         */
        final public static int[] KProgressBar = {16843067};
        final public static int KProgressBar_android_indeterminateDrawable = 0;
        /**
         * Index constants run backwards relative to the field order: imageAspectRatioAdjust = 0
         * reads 2130772014, imageAspectRatio = 1 reads 2130772015, circleCrop = 2 reads
         * 2130772016.
         */
        final public static int[] LoadingImageView = {2130772014, 2130772015, 2130772016};
        final public static int LoadingImageView_circleCrop = 2;
        final public static int LoadingImageView_imageAspectRatio = 1;
        /**
         * Declared last but reads the first slot; reading slot 2 instead would return the
         * circleCrop value.
         */
        final public static int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Three entries in ascending order: 16842931 first, then 2130772018 and 2130772019.
         */
        final public static int[] PositionedFrameLayoutLP = {16842931, 2130772018, 2130772019};
        /**
         * layout_gravity reads slot 0, xp slot 1, yp slot 2, matching array positions one to one.
         */
        final public static int PositionedFrameLayoutLP_android_layout_gravity = 0;
        final public static int PositionedFrameLayoutLP_xp = 1;
        final public static int PositionedFrameLayoutLP_yp = 2;
        /**
         * Two attributes; use_xfermode (slot 0, 2130772023) is declared after off_side (slot 1,
         * 2130772024), so again only the constants' values tie names to slots.
         */
        final public static int[] USwitch = {2130772023, 2130772024};
        final public static int USwitch_off_side = 1;
        final public static int USwitch_use_xfermode = 0;
        /**
         * Shares 2130771979 with EmailAutoCompleteTextView, WEditText and WTextView;
         * WButton_typeface = 0 is its only slot.
         */
        final public static int[] WButton = {2130771979};
        final public static int WButton_typeface = 0;
        /**
         * Same single element as WButton, 2130771979, at slot 0 named WEditText_typeface.
         */
        final public static int[] WEditText = {2130771979};
        final public static int WEditText_typeface = 0;
        /**
         * Single attribute draw_type at slot 0 (2130772025); no other array in this holder lists
         * that id.
         */
        final public static int[] WImageView = {2130772025};
        final public static int WImageView_draw_type = 0;
        /**
         * Four attributes: slot 0 is the shared 2130771979 typeface, then 2130772026, 2130772027
         * and 2130772028 at slots 1 to 3.
         */
        final public static int[] WTextView = {2130771979, 2130772026, 2130772027, 2130772028};
        /**
         * Slot 2 of the WTextView array, i.e. 2130772027; fit_height sits at slot 1 and
         * replace_space_with_newline at slot 3.
         */
        final public static int WTextView_capitalise_first_letter = 2;
        final public static int WTextView_fit_height = 1;
        final public static int WTextView_replace_space_with_newline = 3;
        /**
         * Slot 0, the same id that WButton_typeface, WEditText_typeface and
         * EmailAutoCompleteTextView_typeface read from their own arrays.
         */
        final public static int WTextView_typeface = 0;
    }

    /**
     * Ids of boolean resources. Each value is a plain int and nothing here checks it is passed to
     * a boolean lookup; handing Bool.brand to a string lookup compiles without complaint, so any
     * mismatch can only show up at run time.
     */
    final public static class Bool {
        /**
         * brand and every field below with an initializer is a constant variable: javac copies its
         * value into any class that reads it, so a caller compiled against an older value keeps
         * that value until it is recompiled.
         */
        final public static int brand = 2131427329;
        /**
         * Values in this holder rise with field order but skip numbers: brand is 2131427329,
         * common__debug 2131427333, ga_autoActivityTracking 2131427337.
         */
        final public static int common__debug = 2131427333;
        final public static int ga_autoActivityTracking = 2131427337;
        final public static int ga_reportUncaughtExceptions = 2131427338;
        final public static int reinstall = 2131427343;
        final public static int settings_node__about__contacts_hide = 2131427344;
        final public static int settings_node__accounts__hide = 2131427345;
        final public static int settings_node__accounts__kula_hide = 2131427346;
        final public static int settings_node__accounts__vk_hide = 2131427347;
        final public static int settings_node__bug_hide = 2131427348;
        /**
         * Blank final with no initializer, so it is not a constant variable: it cannot appear as a
         * case label in a switch, and reading it from another class first loads and initializes
         * Bool. Its value comes from the static block below.
         */
        final public static int share__buttons__cross_fade_enabled;

        static {
            // Java requires exactly one assignment of each blank static final before the static
            // initializer finishes; removing this line or adding a second assignment is a compile
            // error. The value follows settings_node__bug_hide's 2131427348.
            share__buttons__cross_fade_enabled = 2131427349;
        }
    }

    /**
     * Named String, so within ResourceIds and its nested classes the simple name String means this
     * holder, not java.lang.String; code placed in this file that needs text must spell
     * java.lang.String. Every field here is an int id, not text.
     */
    final public static class String {
        final public static int accept = 2131230896;
        final public static int account_resource__fb = 2131230897;
        final public static int account_resource__instagram = 2131230898;
        final public static int account_resource__kula = 2131230899;
        final public static int account_resource__tw = 2131230900;
        /**
         * Its value 2131230751 is lower than the other account_resource__ strings around it
         * (2131230897 to 2131230900), so ids do not follow alphabetical field order and cannot be
         * derived from a neighbour.
         */
        final public static int account_resource__vk = 2131230751;
        final public static int acra_form_key = 2131230901;
        final public static int alert_read_later_delete = 2131230752;
        final public static int alert_read_later_title = 2131230753;
        final public static int app_name = 2131230905;
        /**
         * One of eight blank finals in this holder (this one and seven share_fragment__ fields);
         * all get their values in the static block at the end of the class, so none can be used
         * where a constant expression is required.
         */
        final public static int article__share_text;
        final public static int auth__fb = 2131230916;
        final public static int auth__font__blue_button = 2131230917;
        final public static int auth__font__bottom_button = 2131230918;
        final public static int auth__font__edit_text = 2131230919;
        final public static int auth__font__forgot = 2131230920;
        final public static int auth__font__red_button = 2131230921;
        final public static int auth__in = 2131230922;
        final public static int auth__kula = 2131230923;
        final public static int auth__tw = 2131230924;
        final public static int auth__vk = 2131230925;
        /**
         * Three underscores, distinct from auth_control__logout two lines down: this one is
         * 2131230764, that one 2131230927, so getting the underscore count wrong silently selects
         * a different string.
         */
        final public static int auth_control___logout = 2131230764;
        final public static int auth_control__font__user_name = 2131230926;
        final public static int auth_control__logout = 2131230927;
        final public static int auth_google_play_services_client_facebook_display_name = 2131230928;
        final public static int auth_google_play_services_client_google_display_name = 2131230929;
        final public static int aws_api_key = 2131230931;
        final public static int aws_api_secret = 2131230932;
        final public static int brand_article_activity = 2131230933;
        final public static int brand_category_activity = 2131230934;
        final public static int brand_cover_activity = 2131230935;
        final public static int brand_head_activity = 2131230936;
        final public static int brand_pin_activity = 2131230937;
        final public static int brand_zero_activity = 2131230938;
        final public static int common__font__dialog = 2131230967;
        final public static int common_android_wear_notification_needs_update_text = 2131230720;
        final public static int common_android_wear_update_text = 2131230721;
        final public static int common_android_wear_update_title = 2131230722;
        final public static int common_google_play_services_api_unavailable_text = 2131230723;
        final public static int common_google_play_services_enable_button = 2131230724;
        final public static int common_google_play_services_enable_text = 2131230725;
        final public static int common_google_play_services_enable_title = 2131230726;
        final public static int common_google_play_services_error_notification_requested_by_msg = 2131230727;
        final public static int common_google_play_services_install_button = 2131230728;
        final public static int common_google_play_services_install_text_phone = 2131230729;
        final public static int common_google_play_services_install_text_tablet = 2131230730;
        final public static int common_google_play_services_install_title = 2131230731;
        final public static int common_google_play_services_invalid_account_text = 2131230732;
        final public static int common_google_play_services_invalid_account_title = 2131230733;
        final public static int common_google_play_services_needs_enabling_title = 2131230734;
        final public static int common_google_play_services_network_error_text = 2131230735;
        final public static int common_google_play_services_network_error_title = 2131230736;
        final public static int common_google_play_services_notification_needs_update_title = 2131230737;
        final public static int common_google_play_services_notification_ticker = 2131230738;
        final public static int common_google_play_services_sign_in_failed_text = 2131230739;
        final public static int common_google_play_services_sign_in_failed_title = 2131230740;
        final public static int common_google_play_services_unknown_issue = 2131230741;
        final public static int common_google_play_services_unsupported_text = 2131230742;
        final public static int common_google_play_services_unsupported_title = 2131230743;
        final public static int common_google_play_services_update_button = 2131230744;
        final public static int common_google_play_services_update_text = 2131230745;
        final public static int common_google_play_services_update_title = 2131230746;
        final public static int common_google_play_services_updating_text = 2131230747;
        final public static int common_google_play_services_updating_title = 2131230748;
        final public static int common_open_on_phone = 2131230749;
        final public static int common_signin_button_text = 2131230968;
        final public static int common_signin_button_text_long = 2131230969;
        final public static int create_calendar_message = 2131230973;
        final public static int create_calendar_title = 2131230974;
        final public static int decline = 2131230975;
        final public static int distimo_api_key = 2131230976;
        /**
         * Each e__server__ field is a separate id; together with the two e_auth_service__ fields
         * that follow, their values run 2131230778 through 2131230794 in field order without gaps.
         */
        final public static int e__server__content__no_data = 2131230778;
        final public static int e__server__db__content = 2131230779;
        final public static int e__server__db__unused = 2131230780;
        final public static int e__server__init = 2131230781;
        final public static int e__server__net__action_add_pin = 2131230782;
        final public static int e__server__net__action_delete_pin = 2131230783;
        final public static int e__server__net__action_my_pin = 2131230784;
        final public static int e__server__net__auth_logout = 2131230785;
        final public static int e__server__net__content = 2131230786;
        final public static int e__server__net__covers = 2131230787;
        final public static int e__server__net__offline = 2131230788;
        final public static int e__server__net__sections_get = 2131230789;
        final public static int e__server__net__social_login = 2131230790;
        final public static int e__server__net__social_logout = 2131230791;
        final public static int e__server__unknown = 2131230792;
        final public static int e_auth_service__authorized_login = 2131230793;
        final public static int e_auth_service__authorized_logout = 2131230794;
        /**
         * Single-underscore e_ prefix, a separate field from the e__server__ group despite the
         * similar spelling.
         */
        final public static int e_unable_to_find_market_app = 2131230805;
        final public static int error__timeout__text = 2131230977;
        final public static int facebook_api_key = 2131230979;
        final public static int flury_project_api_key = 2131230980;
        /**
         * The font__ fields are string ids like the rest of this holder; whatever text they name
         * is looked up at run time, not stored here.
         */
        final public static int font__author = 2131230986;
        final public static int font__body = 2131230987;
        final public static int font__bulletin_sans_light = 2131230988;
        final public static int font__bulletin_sans_medium = 2131230989;
        final public static int font__date = 2131230995;
        final public static int font__din_text_medium = 2131230996;
        final public static int font__din_text_regular = 2131230997;
        final public static int font__futura_bold = 2131231001;
        final public static int font__georgia_regular = 2131231002;
        final public static int font__helvetica_bold = 2131231003;
        final public static int font__proxima_nova_bold = 2131231009;
        final public static int font__sans_bold = 2131231010;
        final public static int font__subtitle = 2131231017;
        final public static int font__tahoma = 2131231018;
        final public static int font__title = 2131231019;
        final public static int font__verdana_bold = 2131231021;
        final public static int font__verdana_regular = 2131231022;
        /**
         * Three separate ids that differ only in prefix spelling: ga__def__trackingId 2131231025,
         * ga__dev__trackingId 2131231026, ga_trackingId 2131231027.
         */
        final public static int ga__def__trackingId = 2131231025;
        final public static int ga__dev__trackingId = 2131231026;
        final public static int ga_trackingId = 2131231027;
        final public static int google_dev_key = 2131231028;
        final public static int hockey_app_api_key = 2131231031;
        final public static int kula_auth__on_forgot_success = 2131230825;
        final public static int kula_auth_forgot__back_to_login_text = 2131230826;
        final public static int kula_auth_forgot__name_hint = 2131230827;
        final public static int kula_auth_forgot__reset = 2131230828;
        final public static int kula_auth_login__forgot = 2131230829;
        final public static int kula_auth_login__login_button_text = 2131230830;
        final public static int kula_auth_login__login_hint = 2131230831;
        final public static int kula_auth_login__password_hint = 2131230832;
        final public static int kula_auth_login__register_text = 2131230833;
        final public static int kula_auth_register__back_to_login_text = 2131230834;
        final public static int kula_auth_register__email_hint = 2131230835;
        final public static int kula_auth_register__name_hint = 2131230836;
        final public static int kula_auth_register__password_hint = 2131230837;
        final public static int kula_auth_register__register_text = 2131230838;
        /**
         * Another plain string id; nothing in this holder ties it to any locale setting, that is
         * left to the code reading it.
         */
        final public static int locale_to_force = 2131231038;
        final public static int manifest__activity__name__article = 2131231039;
        final public static int manifest__activity__name__category = 2131231040;
        final public static int manifest__activity__name__cover = 2131231041;
        final public static int manifest__activity__name__debug_1 = 2131231042;
        final public static int manifest__activity__name__flurry = 2131231043;
        final public static int manifest__activity__name__hockeyapp = 2131231044;
        final public static int manifest__activity__name__image = 2131231045;
        final public static int manifest__activity__name__pin = 2131231046;
        final public static int manifest__activity__name__settings = 2131231047;
        final public static int manifest__activity__name__share = 2131231048;
        final public static int manifest__application__name = 2131231049;
        final public static int manifest__service__name__auth = 2131231050;
        final public static int manifest__service__name__cover = 2131231051;
        final public static int manifest__service__name__image = 2131231052;
        final public static int manifest__service__name__pin = 2131231053;
        final public static int manifest__service__name__server = 2131231054;
        final public static int project__name = 2131231063;
        final public static int reinstall__alert__message = 2131230851;
        final public static int reinstall__alert__negative = 2131230852;
        final public static int reinstall__alert__positive = 2131230853;
        final public static int reinstall__alert__title = 2131230854;
        final public static int reinstall__new_package_name = 2131231064;
        final public static int screenshot_bucket = 2131231065;
        /**
         * server__base_url and server__dev_base_url are two separate ids (2131231066 and
         * 2131231067); choosing between them is left to the code that reads them.
         */
        final public static int server__base_url = 2131231066;
        final public static int server__dev_base_url = 2131231067;
        final public static int server__device_type = 2131231068;
        /**
         * settings__ ids jump between two value ranges in alphabetical field order, e.g.
         * settings__about__application__text 2131230855 next to settings__about__contacts__text
         * 2131231069.
         */
        final public static int settings__about__application__text = 2131230855;
        final public static int settings__about__contacts__text = 2131231069;
        final public static int settings__about__developer__link = 2131231070;
        final public static int settings__about__developer__text = 2131230856;
        final public static int settings__account__login = 2131230857;
        final public static int settings__account__logout = 2131230858;
        final public static int settings__font__about__text = 2131231073;
        final public static int settings__font__body__accounts__user_name = 2131231075;
        final public static int settings__font__body__text = 2131231076;
        final public static int settings__font__dropdown = 2131231077;
        final public static int settings__font__footer__text = 2131231078;
        final public static int settings__font__head__text = 2131231079;
        final public static int settings__font__note__email = 2131231080;
        final public static int settings__font__note__send = 2131231081;
        final public static int settings__font__note__text = 2131231082;
        final public static int settings__note__bug__send_fail = 2131230859;
        final public static int settings__note__bug__send_success = 2131230860;
        final public static int settings__note__bug__sending = 2131230861;
        final public static int settings__note__email__hint = 2131230862;
        final public static int settings__note__idea__send_fail = 2131231083;
        final public static int settings__note__idea__send_success = 2131231084;
        final public static int settings__note__idea__sending = 2131231085;
        final public static int settings__note__nothing_to_send = 2131230863;
        final public static int settings__note__send__text = 2131230864;
        final public static int settings__note__text__bug__hint = 2131230865;
        final public static int settings__note__text__hint = 2131230866;
        final public static int settings__note__text__idea__hint = 2131230867;
        /**
         * The settings_node__ string ids share name stems with the Bool settings_node__..._hide
         * ids, e.g. String.settings_node__bug 2131230872 and Bool.settings_node__bug_hide
         * 2131427348; the holder class, not the name, says which resource kind a value names.
         */
        final public static int settings_node__about__application = 2131230868;
        final public static int settings_node__about__contacts = 2131230869;
        final public static int settings_node__about__developer = 2131230870;
        final public static int settings_node__accounts = 2131230871;
        final public static int settings_node__bug = 2131230872;
        final public static int settings_node__idea = 2131230873;
        final public static int settings_node__open_graph = 2131230874;
        final public static int settings_node__open_graph__comment = 2131230875;
        final public static int settings_node__open_graph__like = 2131230876;
        final public static int settings_node__open_graph__pin_articles = 2131230877;
        final public static int settings_node__open_graph__share = 2131230878;
        final public static int settings_node__rate_us = 2131230879;
        final public static int settings_node__settings = 2131230880;
        /**
         * The share__font__ ids are not contiguous: author 2131231086, button 2131231088, edit
         * 2131231089, link 2131231092, source 2131231093.
         */
        final public static int share__font__author = 2131231086;
        final public static int share__font__button = 2131231088;
        final public static int share__font__edit = 2131231089;
        final public static int share__font__link = 2131231092;
        final public static int share__font__source = 2131231093;
        /**
         * Blank final; this and the other share_fragment__ blanks receive values in 2131230881
         * through 2131230889 from the static block, and together with
         * share_fragment__link_info__text (2131230884) and share_fragment__share__text
         * (2131230887), which have initializers, they fill that run without gaps or repeats.
         */
        final public static int share_fragment__intent_extra_subject;
        final public static int share_fragment__intent_share_title;
        final public static int share_fragment__link__text;
        /**
         * Has an initializer and so is a compile-time constant, unlike the blank share_fragment__
         * fields around it; a switch over these ids can name this one as a case label but not
         * those neighbours.
         */
        final public static int share_fragment__link_info__text = 2131230884;
        final public static int share_fragment__no_text_in_edit_view;
        final public static int share_fragment__post_sharing;
        final public static int share_fragment__share__text = 2131230887;
        final public static int share_fragment__sharing_failed;
        final public static int share_fragment__sharing_successed;
        final public static int store_picture_message = 2131231094;
        final public static int store_picture_title = 2131231095;
        final public static int twitter_api_key = 2131231096;
        final public static int twitter_api_secret = 2131231097;
        final public static int vk_api_key = 2131231098;

        static {
            // Runs once, when String is first initialized and before any reader can see the blank
            // fields; order inside the block does not matter because no assignment depends on
            // another.
            article__share_text = 2131230762;
            share_fragment__intent_extra_subject = 2131230881;
            share_fragment__intent_share_title = 2131230882;
            share_fragment__link__text = 2131230883;
            share_fragment__no_text_in_edit_view = 2131230885;
            share_fragment__post_sharing = 2131230886;
            share_fragment__sharing_failed = 2131230888;
            share_fragment__sharing_successed = 2131230889;
        }
    }

    /**
     * View ids. Many names repeat in other holders with unrelated values, e.g.
     * Id.account_resource__fb 2131558403, String.account_resource__fb 2131230897 and
     * Drawable2.account_resource__fb 2130837504, so the holder qualifier is what picks the right
     * one.
     */
    final public static class Id {
        final public static int about = 2131558400;
        final public static int about_application = 2131558714;
        final public static int about_contacts = 2131558401;
        final public static int about_developer = 2131558713;
        final public static int account = 2131558402;
        /**
         * Same name as the String and Drawable2 fields, different number; passing this to a string
         * lookup compiles but names a view id.
         */
        final public static int account_resource__fb = 2131558403;
        final public static int account_resource__instagram = 2131558404;
        final public static int account_resource__kula = 2131558405;
        final public static int account_resource__tw = 2131558406;
        final public static int account_resource__vk = 2131558407;
        final public static int accounts = 2131558408;
        final public static int action = 2131558571;
        final public static int actions = 2131558409;
        final public static int adjust_height = 2131558569;
        final public static int adjust_width = 2131558570;
        final public static int application = 2131558410;
        final public static int arrow = 2131558619;
        /**
         * Blank final, filled with 2131558411 in the static block at the end of this holder, as
         * are all the other Id fields declared without a value.
         */
        final public static int arrow_indicator;
        final public static int auth = 2131558715;
        final public static int auth_control = 2131558707;
        final public static int author;
        final public static int authorize = 2131558724;
        final public static int back_to_login = 2131558689;
        final public static int bar = 2131558652;
        final public static int body;
        final public static int body_container = 2131558717;
        final public static int browser;
        final public static int bug = 2131558418;
        final public static int button;
        final public static int buttons = 2131558419;
        final public static int cancel = 2131558626;
        final public static int centerCropToFaces = 2131558554;
        final public static int centerInside = 2131558555;
        final public static int circle = 2131558575;
        final public static int common__back_button;
        final public static int contacts = 2131558428;
        final public static int create = 2131558627;
        final public static int date;
        final public static int debug = 2131558578;
        final public static int delete = 2131558431;
        final public static int developer = 2131558432;
        final public static int edit;
        final public static int element = 2131558435;
        final public static int email;
        final public static int empty = 2131558436;
        final public static int facebook;
        final public static int fake_info = 2131558683;
        final public static int fb = 2131558440;
        final public static int fb_static = 2131558441;
        final public static int fixed_shadow = 2131558444;
        final public static int flipper = 2131558716;
        final public static int float_shadow = 2131558445;
        final public static int footer;
        final public static int footer_container = 2131558718;
        final public static int forgot = 2131558695;
        /**
         * login_state, register_state and forgot_state carry consecutive ids 2131558686,
         * 2131558687 and 2131558688, declared here out of that order.
         */
        final public static int forgot_state = 2131558688;
        final public static int go_to_next_activity = 2131558603;
        final public static int head = 2131558454;
        final public static int header;
        final public static int holder = 2131558457;
        final public static int icon = 2131558458;
        final public static int idea = 2131558459;
        final public static int image = 2131558581;
        final public static int image_top_fake = 2131558712;
        final public static int info;
        final public static int info_image;
        final public static int info_title;
        final public static int instagram = 2131558464;
        final public static int invalidate = 2131558602;
        final public static int kula = 2131558466;
        final public static int kula_auth = 2131558706;
        /**
         * kula_dynamic (2131558467) and kula_static (2131558468) sit next to plain kula
         * (2131558466) in value, but each is a separate view id.
         */
        final public static int kula_dynamic = 2131558467;
        final public static int kula_static = 2131558468;
        final public static int left = 2131558551;
        final public static int line = 2131558579;
        final public static int link;
        final public static int link_info;
        final public static int login_button = 2131558694;
        final public static int login_edit = 2131558692;
        final public static int login_state = 2131558686;
        final public static int logo = 2131558477;
        final public static int logout = 2131558708;
        final public static int message = 2131558616;
        final public static int name = 2131558478;
        final public static int negative = 2131558623;
        final public static int none = 2131558533;
        final public static int note = 2131558480;
        final public static int note_text = 2131558721;
        final public static int note_text_holder = 2131558720;
        final public static int ok = 2131558628;
        final public static int open_graph = 2131558482;
        final public static int output = 2131558484;
        final public static int password = 2131558696;
        final public static int password_edit = 2131558693;
        final public static int positive = 2131558624;
        final public static int progress = 2131558489;
        /**
         * The three publisher_data__text_field_ ids are blank here and receive 2131558491,
         * 2131558492 and 2131558493 in the static block, so the suffix 0 to 2 tracks ascending id
         * order; none of them can serve as a switch case label.
         */
        final public static int publisher_data__text_field_0;
        final public static int publisher_data__text_field_1;
        final public static int publisher_data__text_field_2;
        final public static int rate_us = 2131558494;
        final public static int register = 2131558691;
        final public static int register_fake = 2131558697;
        final public static int register_state = 2131558687;
        final public static int request = 2131558601;
        final public static int request_name = 2131558600;
        final public static int requests = 2131558498;
        final public static int reset = 2131558690;
        final public static int right = 2131558552;
        final public static int rounded_corners = 2131558576;
        final public static int scotch = 2131558711;
        final public static int screenshot_attachment = 2131558722;
        final public static int send = 2131558719;
        final public static int separator = 2131558667;
        final public static int settings = 2131558509;
        final public static int share;
        final public static int social_network;
        final public static int swipe = 2131558621;
        final public static int swipe_actions_tag = 2131558514;
        /**
         * text has an initializer while title just below is blank; both are view ids, differing
         * only in whether callers get the value inlined at compile time.
         */
        final public static int text = 2131558515;
        final public static int title;
        final public static int toggle = 2131558620;
        final public static int transition_state;
        final public static int tw = 2131558521;
        final public static int tw_static = 2131558522;
        final public static int twitter;
        final public static int user_name;
        final public static int user_name_separator = 2131558524;
        final public static int user_pic;
        final public static int view = 2131558622;
        final public static int vk = 2131558526;
        final public static int vk_static = 2131558527;
        final public static int vkontakte;
        final public static int web = 2131558529;
        final public static int wrapper_id = 2131558530;

        static {
            // Runs once when Id is first initialized and assigns 28 fields; Java rejects the class
            // if any blank final above is left unassigned here or assigned twice.
            arrow_indicator = 2131558411;
            author = 2131558412;
            body = 2131558416;
            browser = 2131558417;
            // button gets 2131558703, far above neighbouring assignments such as browser
            // 2131558417, so an id here cannot be inferred from the one before it.
            button = 2131558703;
            common__back_button = 2131558427;
            date = 2131558430;
            edit = 2131558625;
            email = 2131558685;
            facebook = 2131558439;
            footer = 2131558447;
            header = 2131558599;
            info = 2131558615;
            info_image = 2131558462;
            info_title = 2131558463;
            link = 2131558470;
            link_info = 2131558471;
            // Consecutive values for the three text_field ids, in suffix order 0, 1, 2.
            publisher_data__text_field_0 = 2131558491;
            publisher_data__text_field_1 = 2131558492;
            publisher_data__text_field_2 = 2131558493;
            share = 2131558510;
            social_network = 2131558511;
            title = 2131558519;
            transition_state = 2131558520;
            twitter = 2131558523;
            user_name = 2131558614;
            user_pic = 2131558525;
            vkontakte = 2131558528;
        }
    }

    /**
     * Animation ids. The four a_share__ fields are blank finals set in the static block below; the
     * rest are compile-time constants.
     */
    final public static class Anim {
        final public static int a_share__start__enter;
        final public static int a_share__start__exit;
        final public static int a_share__stop__enter;
        final public static int a_share__stop__exit;
        /**
         * Animation ids kula__progress_bar__medium and __small (2130968608, 2130968609) are
         * distinct from the numbered Drawable2 kula__progress_bar__medium_N and small_N ids; the
         * names share a stem but the holders keep them apart.
         */
        final public static int kula__progress_bar__medium = 2130968608;
        final public static int kula__progress_bar__small = 2130968609;
        final public static int nothing = 2130968610;
        final public static int settings__body__arrow__fade_in = 2130968611;
        final public static int settings__body__fade_in = 2130968612;
        final public static int settings__body__fade_in_reverse = 2130968613;
        final public static int settings__body__fade_out = 2130968614;
        final public static int settings__body__fade_out_reverse = 2130968615;
        final public static int settings__head__arrow__fade_in = 2130968616;
        final public static int settings__head__fade_in = 2130968617;
        final public static int settings__head__fade_in_reverse = 2130968618;
        final public static int settings__head__fade_out = 2130968619;
        final public static int settings__head__fade_out_reverse = 2130968620;
        final public static int slide_in_down = 2130968621;
        final public static int slide_out_up = 2130968624;

        static {
            // start__enter, start__exit, stop__enter and stop__exit get consecutive values
            // 2130968594 to 2130968597, the lowest in this holder.
            a_share__start__enter = 2130968594;
            a_share__start__exit = 2130968595;
            a_share__stop__enter = 2130968596;
            a_share__stop__exit = 2130968597;
        }
    }

    /**
     * Drawable ids, under the holder name Drawable2. Many entries come as a base name plus _normal
     * and _selected, or plus _xml, each with its own consecutive id; alert_blue_button 2130837513,
     * alert_blue_button_normal 2130837514 and alert_blue_button_selected 2130837515 are three
     * separate ids.
     */
    final public static class Drawable2 {
        final public static int account_resource__fb = 2130837504;
        final public static int account_resource__fb_xml = 2130837505;
        final public static int account_resource__kula = 2130837506;
        final public static int account_resource__kula_normal = 2130837507;
        final public static int account_resource__kula_selected = 2130837508;
        final public static int account_resource__tw = 2130837509;
        final public static int account_resource__tw_xml = 2130837510;
        final public static int account_resource__vk = 2130837511;
        final public static int account_resource__vk_xml = 2130837512;
        final public static int alert_blue_button = 2130837513;
        final public static int alert_blue_button_normal = 2130837514;
        final public static int alert_blue_button_selected = 2130837515;
        final public static int alert_gray_button = 2130837516;
        final public static int alert_gray_button_normal = 2130837517;
        final public static int alert_gray_button_selected = 2130837518;
        final public static int alert_red_button = 2130837519;
        final public static int alert_red_button_normal = 2130837520;
        final public static int alert_red_button_selected = 2130837521;
        /**
         * arrow_indicator__line2 and arrow_indicator__thumb2 are drawable ids;
         * Styleable.ArrowIndicator_line and ArrowIndicator_thumb are slot numbers 1 and 0 in an
         * attribute array, so the two sets cannot stand in for each other.
         */
        final public static int arrow_indicator__line2 = 2130837522;
        final public static int arrow_indicator__thumb2 = 2130837523;
        final public static int auth__kula_user_pic = 2130837560;
        final public static int auth_back_button = 2130837561;
        final public static int auth_back_button_normal = 2130837562;
        final public static int auth_back_button_selected = 2130837563;
        final public static int auth_black_button = 2130837564;
        final public static int auth_black_button_normal = 2130837565;
        final public static int auth_black_button_selected = 2130837566;
        final public static int auth_blue_button = 2130837567;
        final public static int auth_blue_button_normal = 2130837568;
        final public static int auth_blue_button_selected = 2130837569;
        final public static int auth_control__separator = 2130837570;
        final public static int auth_gray_button = 2130837571;
        final public static int auth_gray_button_normal = 2130837572;
        final public static int auth_gray_button_selected = 2130837573;
        final public static int auth_red_button = 2130837574;
        final public static int auth_red_button_normal = 2130837575;
        final public static int auth_red_button_selected = 2130837576;
        /**
         * common__dialog_bg and common__dialog_bg_xml are separate ids, 2130837624 and 2130837625.
         */
        final public static int common__dialog_bg = 2130837624;
        final public static int common__dialog_bg_xml = 2130837625;
        final public static int common__shadow__left_to_right = 2130837626;
        final public static int common__shadow__top_to_bottom = 2130837627;
        final public static int common__theme__settings__shadow = 2130837628;
        final public static int common_full_open_on_phone = 2130837629;
        final public static int common_ic_googleplayservices = 2130837630;
        final public static int common_signin_btn_icon_dark = 2130837631;
        final public static int common_signin_btn_icon_disabled_dark = 2130837632;
        final public static int common_signin_btn_icon_disabled_focus_dark = 2130837633;
        final public static int common_signin_btn_icon_disabled_focus_light = 2130837634;
        final public static int common_signin_btn_icon_disabled_light = 2130837635;
        final public static int common_signin_btn_icon_focus_dark = 2130837636;
        final public static int common_signin_btn_icon_focus_light = 2130837637;
        final public static int common_signin_btn_icon_light = 2130837638;
        final public static int common_signin_btn_icon_normal_dark = 2130837639;
        final public static int common_signin_btn_icon_normal_light = 2130837640;
        final public static int common_signin_btn_icon_pressed_dark = 2130837641;
        final public static int common_signin_btn_icon_pressed_light = 2130837642;
        final public static int common_signin_btn_text_dark = 2130837643;
        final public static int common_signin_btn_text_disabled_dark = 2130837644;
        final public static int common_signin_btn_text_disabled_focus_dark = 2130837645;
        final public static int common_signin_btn_text_disabled_focus_light = 2130837646;
        final public static int common_signin_btn_text_disabled_light = 2130837647;
        final public static int common_signin_btn_text_focus_dark = 2130837648;
        final public static int common_signin_btn_text_focus_light = 2130837649;
        final public static int common_signin_btn_text_light = 2130837650;
        final public static int common_signin_btn_text_normal_dark = 2130837651;
        final public static int common_signin_btn_text_normal_light = 2130837652;
        final public static int common_signin_btn_text_pressed_dark = 2130837653;
        final public static int common_signin_btn_text_pressed_light = 2130837654;
        final public static int grey_line = 2130837671;
        final public static int icon = 2130837718;
        /**
         * Eight medium and eight small numbered ids, 2130837723 to 2130837730 and 2130837731 to
         * 2130837738, consecutive in suffix order, so medium_N equals 2130837722 + N and small_N
         * equals 2130837730 + N.
         */
        final public static int kula__progress_bar__medium_1 = 2130837723;
        final public static int kula__progress_bar__medium_2 = 2130837724;
        final public static int kula__progress_bar__medium_3 = 2130837725;
        final public static int kula__progress_bar__medium_4 = 2130837726;
        final public static int kula__progress_bar__medium_5 = 2130837727;
        final public static int kula__progress_bar__medium_6 = 2130837728;
        final public static int kula__progress_bar__medium_7 = 2130837729;
        final public static int kula__progress_bar__medium_8 = 2130837730;
        final public static int kula__progress_bar__small_1 = 2130837731;
        final public static int kula__progress_bar__small_2 = 2130837732;
        final public static int kula__progress_bar__small_3 = 2130837733;
        final public static int kula__progress_bar__small_4 = 2130837734;
        final public static int kula__progress_bar__small_5 = 2130837735;
        final public static int kula__progress_bar__small_6 = 2130837736;
        final public static int kula__progress_bar__small_7 = 2130837737;
        final public static int kula__progress_bar__small_8 = 2130837738;
        final public static int kula_auth_background = 2130837739;
        final public static int kula_separator = 2130837750;
        final public static int list_selector_background = 2130837758;
        final public static int list_selector_background_disabled = 2130837759;
        final public static int list_selector_background_focus = 2130837760;
        final public static int list_selector_background_longpress = 2130837761;
        final public static int list_selector_background_pressed = 2130837762;
        final public static int list_selector_background_transition = 2130837763;
        /**
         * pin__action__delete and pin__action__share each come with _normal and _selected ids in
         * consecutive triples, 2130837772 to 2130837774 and 2130837775 to 2130837777.
         */
        final public static int pin__action__delete = 2130837772;
        final public static int pin__action__delete_normal = 2130837773;
        final public static int pin__action__delete_selected = 2130837774;
        final public static int pin__action__share = 2130837775;
        final public static int pin__action__share_normal = 2130837776;
        final public static int pin__action__share_selected = 2130837777;
        final public static int settings__about__application__logo = 2130837827;
        final public static int settings__about__developer__logo = 2130837829;
        final public static int settings__accounts__icon__fb = 2130837833;
        final public static int settings__accounts__icon__kula = 2130837835;
        final public static int settings__accounts__icon__tw = 2130837838;
        final public static int settings__accounts__icon__vk = 2130837840;
        final public static int settings__accounts__kula__blue_button = 2130837842;
        final public static int settings__accounts__kula__blue_button_normal = 2130837843;
        final public static int settings__accounts__kula__blue_button_selected = 2130837844;
        final public static int settings__accounts__kula__bottom_button = 2130837845;
        final public static int settings__accounts__kula__bottom_button_normal = 2130837846;
        final public static int settings__accounts__kula__bottom_button_selected = 2130837847;
        final public static int settings__accounts__kula__button_normal = 2130837848;
        final public static int settings__accounts__kula__button_selected = 2130837849;
        final public static int settings__accounts__kula__edit = 2130837850;
        final public static int settings__accounts__kula__edit_xml = 2130837853;
        final public static int settings__accounts__kula__frame = 2130837854;
        final public static int settings__accounts__kula__frame_xml = 2130837855;
        final public static int settings__accounts__kula__logo = 2130837856;
        final public static int settings__accounts__kula__logo_xml = 2130837857;
        final public static int settings__accounts__kula__red_button = 2130837858;
        final public static int settings__accounts__kula__red_button_normal = 2130837859;
        final public static int settings__accounts__kula__red_button_selected = 2130837860;
        final public static int settings__bg = 2130837861;
        final public static int settings__body__arrow = 2130837863;
        final public static int settings__body__container__bg = 2130837866;
        final public static int settings__body__container__divider = 2130837868;
        final public static int settings__body__text__bg = 2130837870;
        final public static int settings__footer__container__bg = 2130837871;
        final public static int settings__footer__container__divider = 2130837872;
        final public static int settings__footer__text__bg = 2130837873;
        final public static int settings__head__arrow = 2130837887;
        final public static int settings__note__email = 2130837890;
        final public static int settings__note__send = 2130837894;
        final public static int settings__note__text = 2130837897;
        final public static int settings__open_graph__switch = 2130837901;
        final public static int settings__scotch = 2130837904;
        final public static int settings__scotch_normal = 2130837905;
        final public static int settings__scotch_selected = 2130837906;
        final public static int share__arrow__line = 2130837907;
        final public static int share__arrow__line_xml = 2130837908;
        /**
         * Blank final set to 2130837909 in the static block, the value between
         * share__arrow__line_xml (2130837908) and share__arrow__thumb_xml (2130837910).
         */
        final public static int share__arrow__thumb;
        final public static int share__arrow__thumb_xml = 2130837910;
        final public static int share__body__separator = 2130837911;
        final public static int share__body_bg = 2130837912;
        final public static int share__browser = 2130837913;
        final public static int share__browser_normal = 2130837914;
        final public static int share__browser_selected = 2130837915;
        final public static int share__fb = 2130837916;
        final public static int share__fb_active = 2130837917;
        final public static int share__fb_normal = 2130837918;
        final public static int share__footer_bg = 2130837920;
        final public static int share__header_bg = 2130837921;
        /**
         * Blank final set to 2130837922 in the static block, between share__header_bg (2130837921)
         * and share__pattern_bg_repeat (2130837923).
         */
        final public static int share__pattern_bg;
        final public static int share__pattern_bg_repeat = 2130837923;
        final public static int share__share = 2130837924;
        final public static int share__share_active = 2130837925;
        final public static int share__share_bg = 2130837926;
        final public static int share__share_normal = 2130837927;
        final public static int share__tw = 2130837929;
        final public static int share__tw_active = 2130837930;
        final public static int share__tw_normal = 2130837931;
        final public static int share__vk = 2130837933;
        final public static int share__vk_active = 2130837934;
        final public static int share__vk_normal = 2130837935;
        final public static int share_clip = 2130837936;
        final public static int share_clip_normal = 2130837937;
        final public static int share_clip_selected = 2130837938;
        final public static int share_edit = 2130837939;
        final public static int share_logo = 2130837940;
        /**
         * The uwidgets__uswitch__ drawables pair base ids with _xml ids (hole 2130837945 with
         * hole_xml 2130837947, plate 2130837948 with plate_xml 2130837949, thumb 2130837950 with
         * thumb_xml 2130837951); they are drawable ids, unrelated to the slot numbers in
         * Styleable.USwitch.
         */
        final public static int uwidgets__uswitch__hole = 2130837945;
        final public static int uwidgets__uswitch__hole_rim = 2130837946;
        final public static int uwidgets__uswitch__hole_xml = 2130837947;
        final public static int uwidgets__uswitch__plate = 2130837948;
        final public static int uwidgets__uswitch__plate_xml = 2130837949;
        final public static int uwidgets__uswitch__thumb = 2130837950;
        final public static int uwidgets__uswitch__thumb_xml = 2130837951;
        final public static int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        final public static int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;

        static {
            // Only these two Drawable2 fields are assigned here; every other field in the holder
            // has an initializer and is inlined into readers at compile time.
            share__arrow__thumb = 2130837909;
            share__pattern_bg = 2130837922;
        }
    }

    /**
     * Layout ids; the a_, e_, f_, i_ and v_ prefixes are part of the names as written. Four fields
     * are blank finals set in the static block below.
     */
    final public static class Layout {
        /**
         * Blank final, receiving 2130903040, the lowest value in this holder, from the static
         * block.
         */
        final public static int a_android_share_demo;
        final public static int a_request_demo = 2130903053;
        final public static int a_settings = 2130903056;
        final public static int a_share;
        final public static int e_alert_action = 2130903064;
        final public static int e_settings_accounts_node = 2130903084;
        final public static int e_settings_body_node = 2130903085;
        final public static int e_settings_footer_node = 2130903086;
        final public static int e_settings_head_node = 2130903087;
        final public static int e_settings_kula_account_node = 2130903088;
        final public static int e_settings_open_graph_node = 2130903089;
        final public static int e_swipe = 2130903090;
        final public static int f_alert_actions = 2130903092;
        final public static int f_alert_confirm = 2130903093;
        final public static int f_alert_crash = 2130903094;
        final public static int f_alert_create = 2130903095;
        final public static int f_alert_delete = 2130903096;
        final public static int f_alert_message = 2130903097;
        final public static int f_alert_pin = 2130903098;
        final public static int f_progress_dialog = 2130903112;
        final public static int f_settings = 2130903116;
        final public static int f_share;
        final public static int i_share_body = 2130903152;
        final public static int i_share_footer = 2130903153;
        final public static int i_share_header = 2130903154;
        final public static int ktoast = 2130903156;
        /**
         * kula_auth through kula_auth_separator are five consecutive ids, 2130903157 to
         * 2130903161; Layout.kula_auth and Id.kula_auth (2131558706) are different values despite
         * the shared name.
         */
        final public static int kula_auth = 2130903157;
        final public static int kula_auth_forgot = 2130903158;
        final public static int kula_auth_login = 2130903159;
        final public static int kula_auth_register = 2130903160;
        final public static int kula_auth_separator = 2130903161;
        final public static int share_widget;
        final public static int v_auth = 2130903172;
        final public static int v_auth_control = 2130903173;
        final public static int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        final public static int v_fancy_swipe_actions__float_shadow = 2130903175;
        final public static int v_screenshot_attachment = 2130903191;
        final public static int v_settings_about__native = 2130903192;
        final public static int v_settings_about__web = 2130903193;
        final public static int v_settings_account = 2130903194;
        final public static int v_settings_body = 2130903195;
        final public static int v_settings_email_auto_complete_text_dropdown = 2130903196;
        final public static int v_settings_head = 2130903197;
        final public static int v_settings_main = 2130903198;
        final public static int v_settings_main__body = 2130903199;
        final public static int v_settings_main__footer = 2130903200;
        final public static int v_settings_note = 2130903201;

        static {
            // Assigns a_android_share_demo, a_share, f_share and share_widget once each when
            // Layout is first initialized; since these four are not constant variables, a changed
            // value here reaches readers without recompiling them, unlike the initialized fields
            // above.
            a_android_share_demo = 2130903040;
            a_share = 2130903057;
            f_share = 2130903117;
            share_widget = 2130903169;
        }
    }
}

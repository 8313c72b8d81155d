/*
 * Declares a fixed table of named int identifiers in nested final classes, one class for each
 * category its name carries, plus a Styleable class that pairs int arrays with index constants.
 * There are no methods beyond empty constructors, and every field is static final. Most fields are
 * constant variables, so a class compiled against them copies the number into its own bytecode.
 * Each Res class also has a few blank finals that its static block fills; those are read at run
 * time, and the first such read initializes the nested class. Styleable index constants name
 * positions inside the array that shares their prefix.
 */
package com.m039.base.library.resources;

/**
 * Holds only the nested classes and declares no fields or methods of its own. With no constructor
 * written, it gets Java's default public no-argument one. Each nested class is static, so callers
 * reach ResourceIds.StringRes and the others without a ResourceIds instance. Initializing one
 * nested class does not initialize any other.
 */
public final class ResourceIds {

    /**
     * String identifiers. Fields with an initializer are constant variables: a class compiled
     * against app_name holds 2131230905 as a literal and never reads this field, so a changed
     * value reaches that class only when it is recompiled. The seven blank fields from
     * category__id__default to category__single_mode__parent_id get their values in the static
     * block below, so callers load those at run time.
     */
    public final static class StringRes {

        /**
         * Each value is its own literal and none is derived from another, so reordering these
         * declarations changes no number.
         */
        public static final int acra_form_key = 2131230901;
        public static final int project__name = 2131231063;
        public static final int app_name = 2131230905;

        /**
         * The login and logout pair holds 2131230793 and 2131230794, next to the last e__server__
         * value, 2131230792; nothing in the code relies on that adjacency.
         */
        public static final int e_auth_service__authorized_login = 2131230793;
        public static final int e_auth_service__authorized_logout = 2131230794;
        /**
         * auth_control___logout, with three underscores, and auth_control__logout, with two and
         * declared a few entries below, are separate fields holding 2131230764 and 2131230927.
         * Both names exist, so a one-character slip in a caller compiles and silently picks the
         * other number.
         */
        public static final int auth_control___logout = 2131230764;
        public static final int e_unable_to_find_market_app = 2131230805;
        public static final int auth_control__font__user_name = 2131230926;
        public static final int auth_control__logout = 2131230927;
        /**
         * Fifteen e__server__ fields hold consecutive values, from 2131230778 for content__no_data
         * to 2131230792 for unknown. A new entry needs a number of its own: renumbering neighbours
         * would change values already inlined into compiled callers.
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
        /**
         * Blank final with no initializer, so Java requires the StringRes static block to assign
         * it exactly once; removing that assignment or adding a second one fails compilation. It
         * is not a constant variable, so `case StringRes.category__id__default:` does not compile
         * in a switch, while `case StringRes.app_name:` does.
         */
        public static final int category__id__default;
        /**
         * Holds 2131230942 once the static block runs, a different number from
         * category__id__default, which gets 2131230953.
         */
        public static final int category__default;
        public static final int category__default_root_id;
        public static final int category__category_info__default;
        /**
         * The static block gives read_all 2131230766 and read_selected 2131230767. The literal
         * category__menu (2131230765) and category__read_button_text (2131230768) sit on either
         * side, but only these two blank fields are loaded at run time.
         */
        public static final int category__read_button__read_all;
        public static final int category__read_button__read_selected;
        public static final int category__single_mode__parent_id;
        /**
         * The category__ fields from here on are literals again. category__menu also exists in
         * IdRes with 2131558421, so the enclosing class name a caller writes decides which number
         * it gets.
         */
        public static final int category__scroll_hint__hint = 2131230769;
        public static final int category__menu = 2131230765;
        public static final int category__read_button_text = 2131230768;
        /**
         * The common_ fields up to common_open_on_phone hold thirty consecutive values, 2131230720
         * to 2131230749, each a separate literal.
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
        /**
         * accept (2131230896) and decline (2131230975) form a pair only by name. Their numbers are
         * not adjacent, so code must pick between them by field and never by arithmetic on the
         * values.
         */
        public static final int accept = 2131230896;
        public static final int decline = 2131230975;
        /**
         * The five account_resource__ names appear again in IdRes, and the fb, kula, tw and vk
         * names also in DrawableRes, each time with another number. For example,
         * account_resource__fb is 2131230897 here, 2131558403 in IdRes and 2130837504 in
         * DrawableRes. Static-importing the bare name from two of these classes makes it
         * ambiguous.
         */
        public static final int account_resource__fb = 2131230897;
        public static final int account_resource__vk = 2131230751;
        public static final int account_resource__instagram = 2131230898;
        public static final int account_resource__kula = 2131230899;
        public static final int account_resource__tw = 2131230900;
        /**
         * The read-later pair holds 2131230752 and 2131230753, with delete declared before title.
         */
        public static final int alert_read_later_delete = 2131230752;
        public static final int alert_read_later_title = 2131230753;
        /**
         * The auth__ and auth__font__ fields together hold one ascending run, 2131230916 to
         * 2131230925. Only the shared prefix ties a font entry to a network entry.
         */
        public static final int auth__fb = 2131230916;
        public static final int auth__font__blue_button = 2131230917;
        public static final int auth__font__bottom_button = 2131230918;
        public static final int auth__font__edit_text = 2131230919;
        public static final int auth__font__forgot = 2131230920;
        public static final int auth__font__red_button = 2131230921;
        public static final int auth__in = 2131230922;
        public static final int auth__kula = 2131230923;
        public static final int auth__tw = 2131230924;
        public static final int auth__vk = 2131230925;
        /**
         * font__body (2131230987) is declared after font__bulletin_sans_medium (2131230989), so
         * declaration order here does not follow value order, and no value can be worked out from
         * its neighbours.
         */
        public static final int font__author = 2131230986;
        public static final int font__bulletin_sans_light = 2131230988;
        public static final int font__bulletin_sans_medium = 2131230989;
        public static final int font__body = 2131230987;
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
         * Three separate literals, 2131231027, 2131231025 and 2131231026. Nothing in this class
         * chooses among them.
         */
        public static final int ga_trackingId = 2131231027;
        public static final int ga__def__trackingId = 2131231025;
        public static final int ga__dev__trackingId = 2131231026;
        /**
         * Whatever their names suggest, these are plain int literals: server__base_url is
         * 2131231066, server__dev_base_url is 2131231067 and aws_api_key is 2131230931. No text is
         * stored here.
         */
        public static final int google_dev_key = 2131231028;
        public static final int reinstall__new_package_name = 2131231064;
        public static final int aws_api_key = 2131230931;
        public static final int aws_api_secret = 2131230932;
        public static final int server__base_url = 2131231066;
        public static final int server__dev_base_url = 2131231067;
        public static final int server__device_type = 2131231068;
        public static final int screenshot_bucket = 2131231065;
        /**
         * settings__about__developer__text (2131230856) and settings__about__developer__link,
         * declared further down with 2131231070, are independent fields despite the shared stem.
         */
        public static final int settings__about__developer__text = 2131230856;
        public static final int settings__about__application__text = 2131230855;
        public static final int settings__note__send__text = 2131230864;
        public static final int settings__note__nothing_to_send = 2131230863;
        /**
         * The bug trio is declared sending, send_success, send_fail but holds 2131230861,
         * 2131230860, 2131230859. Its idea counterpart further down follows the same descending
         * pattern with 2131231085, 2131231084 and 2131231083.
         */
        public static final int settings__note__bug__sending = 2131230861;
        public static final int settings__note__bug__send_success = 2131230860;
        public static final int settings__note__bug__send_fail = 2131230859;
        public static final int settings__note__email__hint = 2131230862;
        public static final int settings__account__login = 2131230857;
        public static final int settings__account__logout = 2131230858;
        /**
         * The five kula_auth_login__ values span 2131230829 to 2131230833, with forgot holding the
         * lowest number although it is declared last.
         */
        public static final int kula_auth_login__login_hint = 2131230831;
        public static final int kula_auth_login__password_hint = 2131230832;
        public static final int kula_auth_login__login_button_text = 2131230830;
        public static final int kula_auth_login__register_text = 2131230833;
        public static final int kula_auth_login__forgot = 2131230829;
        /**
         * The forgot group holds 2131230826 to 2131230828, and the register group holds 2131230834
         * to 2131230838 in an order that differs from declaration order.
         */
        public static final int kula_auth_forgot__back_to_login_text = 2131230826;
        public static final int kula_auth_forgot__name_hint = 2131230827;
        public static final int kula_auth_forgot__reset = 2131230828;
        public static final int kula_auth_register__back_to_login_text = 2131230834;
        public static final int kula_auth_register__name_hint = 2131230836;
        public static final int kula_auth_register__email_hint = 2131230835;
        public static final int kula_auth_register__password_hint = 2131230837;
        public static final int kula_auth_register__register_text = 2131230838;
        /**
         * Holds 2131230825, just below the kula_auth_forgot__ run; it is unrelated to those fields
         * except by prefix.
         */
        public static final int kula_auth__on_forgot_success = 2131230825;
        /**
         * The four reinstall__alert__ fields hold 2131230851 to 2131230854: message is the lowest,
         * title the highest. reinstall__new_package_name and BoolRes.reinstall are different
         * fields with different numbers.
         */
        public static final int reinstall__alert__title = 2131230854;
        public static final int reinstall__alert__message = 2131230851;
        public static final int reinstall__alert__positive = 2131230853;
        public static final int reinstall__alert__negative = 2131230852;
        /**
         * Two title/message pairs, each with the message one below its title:
         * 2131231095/2131231094 and 2131230974/2131230973.
         */
        public static final int store_picture_title = 2131231095;
        public static final int store_picture_message = 2131231094;
        public static final int create_calendar_title = 2131230974;
        public static final int create_calendar_message = 2131230973;
        /**
         * The settings__font__ fields are literals between 2131231073 and 2131231082;
         * settings__font__about__text, declared later, holds the lowest of them.
         */
        public static final int settings__font__body__accounts__user_name = 2131231075;
        public static final int settings__font__body__text = 2131231076;
        public static final int settings__font__dropdown = 2131231077;
        public static final int settings__font__footer__text = 2131231078;
        public static final int settings__font__head__text = 2131231079;
        public static final int settings__font__about__text = 2131231073;
        public static final int settings__font__note__email = 2131231080;
        public static final int settings__font__note__send = 2131231081;
        public static final int settings__font__note__text = 2131231082;
        /**
         * Plain literals, used under the names exactly as spelled here, including
         * flury_project_api_key; a caller spelling it another way does not compile.
         */
        public static final int hockey_app_api_key = 2131231031;
        public static final int flury_project_api_key = 2131230980;
        public static final int vk_api_key = 2131231098;
        public static final int facebook_api_key = 2131230979;
        public static final int distimo_api_key = 2131230976;
        public static final int twitter_api_key = 2131231096;
        public static final int twitter_api_secret = 2131231097;
        /**
         * The application entry is 2131231049. The activity entries fill 2131231039 to 2131231048,
         * including manifest__activity__name__hockeyapp at 2131231044, which is declared after the
         * services. The service entries fill 2131231050 to 2131231054.
         */
        public static final int manifest__application__name = 2131231049;
        public static final int manifest__activity__name__cover = 2131231041;
        public static final int manifest__activity__name__category = 2131231040;
        public static final int manifest__activity__name__article = 2131231039;
        public static final int manifest__activity__name__image = 2131231045;
        public static final int manifest__activity__name__settings = 2131231047;
        public static final int manifest__activity__name__share = 2131231048;
        public static final int manifest__activity__name__pin = 2131231046;
        public static final int manifest__activity__name__debug_1 = 2131231042;
        public static final int manifest__activity__name__flurry = 2131231043;
        public static final int manifest__service__name__server = 2131231054;
        public static final int manifest__service__name__auth = 2131231050;
        public static final int manifest__service__name__cover = 2131231051;
        public static final int manifest__service__name__pin = 2131231053;
        public static final int manifest__service__name__image = 2131231052;
        public static final int manifest__activity__name__hockeyapp = 2131231044;
        /**
         * Six brand_ literals spanning 2131230933 to 2131230938, with article and cover declared
         * last although they hold the two lowest values. BoolRes.brand is a separate field.
         */
        public static final int brand_category_activity = 2131230934;
        public static final int brand_head_activity = 2131230936;
        public static final int brand_pin_activity = 2131230937;
        public static final int brand_zero_activity = 2131230938;
        public static final int brand_cover_activity = 2131230935;
        public static final int brand_article_activity = 2131230933;
        /**
         * Seven section id literals. The blank category__id__default, set in the static block to
         * 2131230953, falls between business (2131230952) and economic (2131230954).
         */
        public static final int category__id__authors = 2131230951;
        public static final int category__id__business = 2131230952;
        public static final int category__id__economic = 2131230954;
        public static final int category__id__future = 2131230955;
        public static final int category__id__money = 2131230956;
        public static final int category__id__russia = 2131230957;
        public static final int category__id__world = 2131230958;
        /**
         * The one-panel root and the two two-panel roots hold 2131230960 to 2131230962, directly
         * after category__mode at 2131230959.
         */
        public static final int category__mode__one_panel__root_id = 2131230960;
        public static final int category__mode__two_panel__first_root_id = 2131230961;
        public static final int category__mode__two_panel__second_root_id = 2131230962;
        /**
         * The section name literals interleave with the blank category__ fields:
         * category__category_info__default (2131230941), category__default (2131230942) and
         * category__default_root_id (2131230943) sit between business (2131230940) and economic
         * (2131230944).
         */
        public static final int category__authors = 2131230939;
        public static final int category__business = 2131230940;
        public static final int category__economic = 2131230944;
        public static final int category__future = 2131230950;
        public static final int category__world = 2131230966;
        public static final int category__money = 2131230963;
        public static final int category__russia = 2131230964;
        /**
         * category__tags also exists in IdRes (2131558422); here it holds 2131230770, near the
         * other low category__ entries rather than near category__mode.
         */
        public static final int category__mode = 2131230959;
        public static final int category__tags = 2131230770;
        /**
         * Four category__font__ literals, 2131230945 to 2131230948, declared in value order.
         */
        public static final int category__font__category_info = 2131230945;
        public static final int category__font__name = 2131230946;
        public static final int category__font__read_button = 2131230947;
        public static final int category__font__scroll_hint__hint = 2131230948;
        /**
         * The thirteen settings_node__ fields hold consecutive values, 2131230868 to 2131230880.
         * BoolRes has separate settings_node__ fields ending in hide, with numbers of their own.
         */
        public static final int settings_node__about__contacts = 2131230869;
        public static final int settings_node__about__developer = 2131230870;
        public static final int settings_node__about__application = 2131230868;
        public static final int settings_node__accounts = 2131230871;
        public static final int settings_node__open_graph = 2131230874;
        public static final int settings_node__open_graph__pin_articles = 2131230877;
        public static final int settings_node__open_graph__like = 2131230876;
        public static final int settings_node__open_graph__comment = 2131230875;
        public static final int settings_node__open_graph__share = 2131230878;
        public static final int settings_node__bug = 2131230872;
        public static final int settings_node__rate_us = 2131230879;
        public static final int settings_node__idea = 2131230873;
        public static final int settings_node__settings = 2131230880;
        public static final int settings__about__developer__link = 2131231070;
        public static final int settings__about__contacts__text = 2131231069;
        /**
         * Three note hint fields: the plain hint holds 2131230866, the bug hint 2131230865 and the
         * idea hint 2131230867.
         */
        public static final int settings__note__text__hint = 2131230866;
        public static final int settings__note__text__bug__hint = 2131230865;
        public static final int settings__note__text__idea__hint = 2131230867;
        public static final int settings__note__idea__sending = 2131231085;
        public static final int settings__note__idea__send_success = 2131231084;
        public static final int settings__note__idea__send_fail = 2131231083;
        /**
         * error__timeout__text (2131230977) matches IntegerRes.error__timeout__code (2131623955)
         * only by name; nothing here links the two.
         */
        public static final int common__font__dialog = 2131230967;
        public static final int error__timeout__text = 2131230977;
        /**
         * common_signin_button_text and its _long variant hold 2131230968 and 2131230969. They
         * differ from the similarly named common_signin_btn_ fields in DrawableRes and ColorRes.
         */
        public static final int common_signin_button_text = 2131230968;
        public static final int common_signin_button_text_long = 2131230969;
        public static final int auth_google_play_services_client_facebook_display_name = 2131230928;
        public static final int auth_google_play_services_client_google_display_name = 2131230929;
        /**
         * A single literal, 2131231038, unrelated to its neighbours.
         */
        public static final int locale_to_force = 2131231038;

        static {
            // Runs once, when StringRes is first initialized: on the first read of one of these
            // seven fields or on constructing a StringRes. Reading a literal field such as
            // app_name does not run it, because that value is already inlined. Each line assigns
            // an independent literal, so the order of the lines does not matter.
            category__id__default = 2131230953;
            category__default = 2131230942;
            category__default_root_id = 2131230943;
            category__category_info__default = 2131230941;
            category__read_button__read_all = 2131230766;
            category__read_button__read_selected = 2131230767;
            category__single_mode__parent_id = 2131230965;
        }

        /**
         * Empty public constructor. An instance holds no state because every member is static, but
         * creating one initializes StringRes and so runs its static block if it has not run yet.
         */
        public StringRes() {}
    }

    /**
     * Layout identifiers. The eleven blank finals, from a_category to v_horizontal_scroll_hint,
     * are filled by the static block, and every other field here is a literal.
     */
    public final static class LayoutRes {

        /**
         * No initializer; the static block sets a_category to 2130903042, f_category to
         * 2130903101, e_category to 2130903066 and e_aux_category to 2130903065. A switch over
         * these ids can use e_alert_action as a case label but not these.
         */
        public static final int a_category;
        public static final int f_category;
        public static final int e_category;
        public static final int e_aux_category;
        /**
         * e_alert_action is 2130903064. The seven f_alert_ fields hold consecutive values,
         * 2130903092 to 2130903098, with f_progress_dialog separate at 2130903112.
         */
        public static final int e_alert_action = 2130903064;
        public static final int f_alert_actions = 2130903092;
        public static final int f_alert_confirm = 2130903093;
        public static final int f_alert_crash = 2130903094;
        public static final int f_alert_create = 2130903095;
        public static final int f_alert_delete = 2130903096;
        public static final int f_alert_message = 2130903097;
        public static final int f_alert_pin = 2130903098;
        public static final int f_progress_dialog = 2130903112;
        public static final int e_second_category;
        public static final int e_swipe = 2130903090;
        public static final int e_third_category;
        /**
         * The two v_fancy_swipe_actions__ layouts, 2130903174 and 2130903175, are distinct from
         * the DrawableRes shadow fields with the same prefix.
         */
        public static final int ktoast = 2130903156;
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
        public static final int v_horizontal_scroll_hint;
        public static final int a_category_drawer;
        public static final int f_category_drawer__content = 2130903102;
        public static final int f_category_drawer__drawer;
        /**
         * The four numbered list layouts hold consecutive values, 2130903067 to 2130903070, right
         * after the blank e_category (2130903066) and e_aux_category (2130903065).
         */
        public static final int e_category_list_1 = 2130903067;
        public static final int e_category_list_2 = 2130903068;
        public static final int e_category_list_3 = 2130903069;
        public static final int e_category_list_4 = 2130903070;
        public static final int f_category_drawer__handler;
        public static final int f_category_drawer__shadow;
        /**
         * The settings layouts split into two runs: the e_settings_ node fields use 2130903084 to
         * 2130903089, and the v_settings_ fields use 2130903191 to 2130903201. a_settings and
         * f_settings sit apart.
         */
        public static final int a_settings = 2130903056;
        public static final int v_settings_note = 2130903201;
        public static final int v_screenshot_attachment = 2130903191;
        public static final int v_settings_account = 2130903194;
        public static final int v_settings_body = 2130903195;
        public static final int e_settings_body_node = 2130903085;
        public static final int v_settings_head = 2130903197;
        public static final int e_settings_head_node = 2130903087;
        public static final int f_settings = 2130903116;
        public static final int e_settings_open_graph_node = 2130903089;
        public static final int v_settings_about__native = 2130903192;
        public static final int v_settings_about__web = 2130903193;
        public static final int v_settings_email_auto_complete_text_dropdown = 2130903196;
        public static final int v_settings_main = 2130903198;
        public static final int v_settings_main__body = 2130903199;
        public static final int v_settings_main__footer = 2130903200;
        public static final int e_settings_footer_node = 2130903086;
        /**
         * a_request_demo, v_auth and v_auth_control are literals; the two auth layouts are
         * adjacent at 2130903172 and 2130903173.
         */
        public static final int a_request_demo = 2130903053;
        public static final int v_auth = 2130903172;
        public static final int v_auth_control = 2130903173;
        public static final int e_settings_kula_account_node = 2130903088;
        public static final int e_settings_accounts_node = 2130903084;
        /**
         * The five kula_auth layouts hold 2130903157 to 2130903161. IdRes.kula_auth has exactly
         * the same name but a different number, 2131558706.
         */
        public static final int kula_auth = 2130903157;
        public static final int kula_auth_login = 2130903159;
        public static final int kula_auth_register = 2130903160;
        public static final int kula_auth_forgot = 2130903158;
        public static final int kula_auth_separator = 2130903161;

        static {
            // Assigns the eleven blank finals in alphabetical order. Each value is a separate
            // literal, so the order is cosmetic, but every blank field must appear exactly once.
            a_category = 2130903042;
            a_category_drawer = 2130903043;
            e_aux_category = 2130903065;
            e_category = 2130903066;
            e_second_category = 2130903083;
            e_third_category = 2130903091;
            f_category = 2130903101;
            f_category_drawer__drawer = 2130903103;
            f_category_drawer__handler = 2130903104;
            f_category_drawer__shadow = 2130903105;
            v_horizontal_scroll_hint = 2130903176;
        }

        /**
         * Empty constructor; constructing an instance initializes LayoutRes and runs its static
         * block first if it has not run yet.
         */
        public LayoutRes() {}
    }

    /**
     * View identifiers. Thirty-three blank finals are filled by the static block, and the rest are
     * literals. Bare names such as icon, kula_auth, category__menu, category__tags and the
     * account_resource__ fields also appear in other nested classes with other numbers.
     */
    public final static class IdRes {

        /**
         * These blank fields get their numbers only in the static block; for example,
         * category_info becomes 2131558424 and title becomes 2131558519.
         */
        public static final int category_info;
        public static final int head_menu;
        public static final int right_shadow;
        public static final int icon;
        public static final int name;
        public static final int tick;
        /**
         * A literal placed among blank finals. Whether a field here is inlined or loaded at run
         * time has to be checked at its own declaration, not guessed from its neighbours.
         */
        public static final int element = 2131558435;
        public static final int category__menu;
        public static final int background;
        public static final int title;
        /**
         * Four consecutive literals, 2131558600 to 2131558603.
         */
        public static final int request_name = 2131558600;
        public static final int request = 2131558601;
        public static final int invalidate = 2131558602;
        public static final int go_to_next_activity = 2131558603;
        public static final int message = 2131558616;
        public static final int separator = 2131558667;
        public static final int buttons = 2131558419;
        public static final int cancel = 2131558626;
        public static final int ok = 2131558628;
        public static final int create = 2131558627;
        public static final int read;
        public static final int powered_by_kula;
        /**
         * swipe, toggle, view, negative, positive and edit hold 2131558620 to 2131558625, but are
         * declared in a different order. delete and action sit elsewhere.
         */
        public static final int delete = 2131558431;
        public static final int edit = 2131558625;
        public static final int action = 2131558571;
        public static final int view = 2131558622;
        public static final int swipe = 2131558621;
        public static final int toggle = 2131558620;
        public static final int positive = 2131558624;
        public static final int negative = 2131558623;
        public static final int rounded_corners = 2131558576;
        public static final int arrow;
        public static final int third_list;
        public static final int logo;
        public static final int second_list;
        /**
         * list_1, list_2, list_3 and list_4 hold consecutive values 2131558473 to 2131558476, yet
         * only list_2 is blank. So `case IdRes.list_3:` compiles in a switch, but `case
         * IdRes.list_2:` does not.
         */
        public static final int list_2;
        public static final int list_3 = 2131558475;
        public static final int list_4 = 2131558476;
        public static final int category__tags;
        public static final int thumb;
        /**
         * fixed_shadow and float_shadow (2131558444, 2131558445) share their suffixes with two
         * LayoutRes fields, but they are separate numbers.
         */
        public static final int fixed_shadow = 2131558444;
        public static final int float_shadow = 2131558445;
        public static final int adjust_width = 2131558570;
        public static final int scroll_hint;
        public static final int drawer;
        public static final int container;
        public static final int handler;
        public static final int left;
        public static final int right;
        public static final int center;
        /**
         * top is a literal (2131558553), while left (2131558551), right (2131558552) and center
         * (2131558559) are blank. Related names do not share a declaration style.
         */
        public static final int top = 2131558553;
        public static final int centerCropToFaces = 2131558554;
        public static final int centerInside = 2131558555;
        public static final int alwaysScroll = 2131558556;
        public static final int normal = 2131558558;
        public static final int disabled = 2131558557;
        public static final int bottom = 2131558550;
        public static final int aux_list;
        public static final int settings = 2131558509;
        public static final int head = 2131558454;
        public static final int header = 2131558599;
        public static final int body = 2131558416;
        public static final int note = 2131558480;
        public static final int open_graph = 2131558482;
        public static final int account = 2131558402;
        /**
         * Each _static field sits one above its bare counterpart: fb is 2131558440 and fb_static
         * 2131558441, vk is 2131558526 and vk_static 2131558527. dynamic_type and static_type are
         * 2131558535 and 2131558536.
         */
        public static final int fb_static = 2131558441;
        public static final int kula_static = 2131558468;
        public static final int tw_static = 2131558522;
        public static final int vk_static = 2131558527;
        public static final int static_type = 2131558536;
        public static final int dynamic_type = 2131558535;
        /**
         * three_panel holds 2131558545, between one_panel (2131558544) and two_panel (2131558546).
         * The panel-count order in the names does not match the value order.
         */
        public static final int one_panel = 2131558544;
        public static final int two_panel = 2131558546;
        public static final int three_panel = 2131558545;
        public static final int vertical = 2131558538;
        public static final int horizontal = 2131558537;
        public static final int animated_two_panel = 2131558539;
        public static final int multi_panel = 2131558542;
        public static final int multi_panel_psychologies = 2131558543;
        public static final int none = 2131558533;
        public static final int wrapper_id = 2131558530;
        public static final int maxim = 2131558541;
        public static final int marie_claire = 2131558540;
        public static final int output = 2131558484;
        public static final int image = 2131558581;
        public static final int user_pic = 2131558525;
        public static final int vk = 2131558526;
        public static final int user_name_separator = 2131558524;
        public static final int empty = 2131558436;
        public static final int fb = 2131558440;
        /**
         * Three numbered text fields with consecutive values, 2131558491 to 2131558493; the suffix
         * digit matches the order of the values.
         */
        public static final int publisher_data__text_field_0 = 2131558491;
        public static final int publisher_data__text_field_1 = 2131558492;
        public static final int publisher_data__text_field_2 = 2131558493;
        public static final int rest = 2131558499;
        public static final int first = 2131558443;
        public static final int rate_us = 2131558494;
        public static final int requests = 2131558498;
        public static final int bar = 2131558652;
        public static final int progress = 2131558489;
        public static final int swipe_actions_tag = 2131558514;
        /**
         * Together with the blank center (2131558559) and the adjust_ fields, these fill
         * 2131558559 to 2131558570 without a gap. end (2131558564) is declared after start
         * (2131558568).
         */
        public static final int center_horizontal = 2131558560;
        public static final int center_vertical = 2131558561;
        public static final int clip_horizontal = 2131558562;
        public static final int clip_vertical = 2131558563;
        public static final int start = 2131558568;
        public static final int end = 2131558564;
        public static final int fill = 2131558565;
        public static final int fill_horizontal = 2131558566;
        public static final int fill_vertical = 2131558567;
        public static final int debug = 2131558578;
        public static final int adjust_height = 2131558569;
        public static final int instagram = 2131558464;
        public static final int kula = 2131558466;
        public static final int tw = 2131558521;
        /**
         * left_shadow, list, opennable and holder are blank, filled by the static block with
         * 2131558469, 2131558472, 2131558483 and 2131558457.
         */
        public static final int left_shadow;
        public static final int list;
        public static final int opennable;
        public static final int holder;
        public static final int actions = 2131558409;
        public static final int list_1 = 2131558473;
        /**
         * Four literals; flipper (2131558716) is declared after body_container (2131558717).
         */
        public static final int image_top_fake = 2131558712;
        public static final int body_container = 2131558717;
        public static final int flipper = 2131558716;
        public static final int footer_container = 2131558718;
        /**
         * kula_auth, auth_control and logout hold 2131558706 to 2131558708. The blank container
         * takes the next value, 2131558709, in the static block.
         */
        public static final int kula_auth = 2131558706;
        public static final int logout = 2131558708;
        /**
         * The auth form fields, from email to register_fake, fill 2131558685 to 2131558697 without
         * a gap, but are declared in a different order.
         */
        public static final int email = 2131558685;
        public static final int login_edit = 2131558692;
        public static final int password_edit = 2131558693;
        public static final int login_button = 2131558694;
        public static final int forgot = 2131558695;
        public static final int register = 2131558691;
        public static final int register_state = 2131558687;
        public static final int forgot_state = 2131558688;
        public static final int login_state = 2131558686;
        public static final int register_fake = 2131558697;
        public static final int password = 2131558696;
        public static final int reset = 2131558690;
        public static final int back_to_login = 2131558689;
        /**
         * The rest of IdRes is declared in alphabetical order, mixing literals with the blank
         * anchor, category and root.
         */
        public static final int about = 2131558400;
        public static final int about_application = 2131558714;
        public static final int about_contacts = 2131558401;
        public static final int about_developer = 2131558713;
        /**
         * These account_resource__ ids (2131558403 to 2131558407) share names with StringRes and
         * DrawableRes fields but are unrelated numbers.
         */
        public static final int account_resource__fb = 2131558403;
        public static final int account_resource__instagram = 2131558404;
        public static final int account_resource__kula = 2131558405;
        public static final int account_resource__tw = 2131558406;
        public static final int account_resource__vk = 2131558407;
        public static final int accounts = 2131558408;
        public static final int anchor;
        public static final int application = 2131558410;
        public static final int auth = 2131558715;
        public static final int auth_control = 2131558707;
        public static final int bug = 2131558418;
        public static final int category;
        public static final int circle = 2131558575;
        public static final int common__back_button = 2131558427;
        public static final int contacts = 2131558428;
        public static final int developer = 2131558432;
        public static final int footer = 2131558447;
        public static final int idea = 2131558459;
        public static final int kula_dynamic = 2131558467;
        /**
         * The note fields hold 2131558719 to 2131558722 and scotch 2131558711; none of these
         * depends on another.
         */
        public static final int note_text = 2131558721;
        public static final int note_text_holder = 2131558720;
        public static final int root;
        public static final int scotch = 2131558711;
        public static final int screenshot_attachment = 2131558722;
        public static final int send = 2131558719;
        public static final int share = 2131558510;
        public static final int text = 2131558515;
        public static final int title_separator = 2131558629;
        public static final int user_name = 2131558614;
        public static final int web = 2131558529;

        static {
            // Assigns all thirty-three blank fields alphabetically, each exactly once, when IdRes
            // is first initialized.
            anchor = 2131558632;
            arrow = 2131558619;
            aux_list = 2131558415;
            background = 2131558638;
            category = 2131558420;
            category__menu = 2131558421;
            category__tags = 2131558422;
            category_info = 2131558424;
            center = 2131558559;
            container = 2131558709;
            drawer = 2131558433;
            handler = 2131558453;
            head_menu = 2131558456;
            holder = 2131558457;
            icon = 2131558458;
            left = 2131558551;
            left_shadow = 2131558469;
            list = 2131558472;
            list_2 = 2131558474;
            logo = 2131558477;
            name = 2131558478;
            opennable = 2131558483;
            powered_by_kula = 2131558631;
            read = 2131558630;
            right = 2131558552;
            right_shadow = 2131558500;
            root = 2131558502;
            scroll_hint = 2131558504;
            second_list = 2131558506;
            third_list = 2131558516;
            thumb = 2131558517;
            tick = 2131558518;
            title = 2131558519;
        }

        /**
         * Empty constructor; constructing an instance initializes IdRes if that has not happened
         * yet.
         */
        public IdRes() {}
    }

    /**
     * Drawable identifiers, with only two blank finals: category__bg__default and
     * category__icon__default.
     */
    public final static class DrawableRes {

        /**
         * Six list_selector_background fields with consecutive values, 2130837758 to 2130837763;
         * the base name holds the lowest.
         */
        public static final int list_selector_background_transition = 2130837763;
        public static final int list_selector_background_focus = 2130837760;
        public static final int list_selector_background_longpress = 2130837761;
        public static final int list_selector_background_pressed = 2130837762;
        public static final int list_selector_background = 2130837758;
        public static final int list_selector_background_disabled = 2130837759;
        /**
         * Every base name in this class that has both _normal and _selected variants holds the
         * lowest of the three, with _normal one above and _selected two above; here delete is
         * 2130837772, 2130837773 and 2130837774. Each field is still a separate literal, and
         * nothing computes one from another.
         */
        public static final int pin__action__delete = 2130837772;
        public static final int pin__action__delete_normal = 2130837773;
        public static final int pin__action__delete_selected = 2130837774;
        public static final int pin__action__share = 2130837775;
        public static final int pin__action__share_normal = 2130837776;
        public static final int pin__action__share_selected = 2130837777;
        /**
         * The _xml variants here sit one above their base: fb is 2130837504 and fb_xml 2130837505.
         * That does not hold everywhere; settings__accounts__kula__edit is 2130837850 and its _xml
         * is 2130837853.
         */
        public static final int account_resource__fb_xml = 2130837505;
        public static final int account_resource__vk_xml = 2130837512;
        public static final int account_resource__tw_xml = 2130837510;
        /**
         * The red, blue and gray alert buttons each follow the base, _normal, _selected pattern in
         * consecutive values: red 2130837519 to 2130837521, blue 2130837513 to 2130837515, gray
         * 2130837516 to 2130837518.
         */
        public static final int alert_red_button = 2130837519;
        public static final int alert_red_button_normal = 2130837520;
        public static final int alert_red_button_selected = 2130837521;
        public static final int alert_blue_button = 2130837513;
        public static final int alert_blue_button_normal = 2130837514;
        public static final int alert_blue_button_selected = 2130837515;
        public static final int alert_gray_button = 2130837516;
        public static final int alert_gray_button_normal = 2130837517;
        public static final int alert_gray_button_selected = 2130837518;
        /**
         * category__bg (2130837581) sits right below the blank category__bg__default (2130837582).
         * ColorRes also has a field called category__bg, holding 2131296280.
         */
        public static final int category__bg = 2130837581;
        public static final int category__left_shadow = 2130837595;
        public static final int category__right_shadow = 2130837605;
        public static final int category__tick = 2130837611;
        public static final int category__tick_normal = 2130837612;
        public static final int category__tick_selected = 2130837613;
        public static final int category__read_button_bg = 2130837603;
        public static final int category__scroll_hint__left_arrow = 2130837606;
        public static final int category__scroll_hint__right_arrow = 2130837607;
        public static final int common__dialog_bg = 2130837624;
        /**
         * The common_ drawables fill 2130837629 to 2130837654 without a gap: twenty-six fields.
         * They differ from the ColorRes field common_signin_btn_text_light even where the names
         * match exactly.
         */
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
         * The two hlv_overscroll_ fields are adjacent; icon (2130837718) has the same name as
         * IdRes.icon but a different number.
         */
        public static final int hlv_overscroll_edge = 2130837715;
        public static final int hlv_overscroll_glow = 2130837716;
        public static final int icon = 2130837718;
        public static final int category__list_separator_repeat = 2130837599;
        public static final int category__list_separator = 2130837598;
        public static final int grey_line = 2130837671;
        public static final int kula_separator = 2130837750;
        /**
         * The eight small frames hold 2130837731 to 2130837738, and the eight medium frames hold
         * 2130837723 to 2130837730, so medium is numerically below small. AnimRes has separate
         * small and medium fields.
         */
        public static final int kula__progress_bar__small_1 = 2130837731;
        public static final int kula__progress_bar__small_2 = 2130837732;
        public static final int kula__progress_bar__small_3 = 2130837733;
        public static final int kula__progress_bar__small_4 = 2130837734;
        public static final int kula__progress_bar__small_5 = 2130837735;
        public static final int kula__progress_bar__small_6 = 2130837736;
        public static final int kula__progress_bar__small_7 = 2130837737;
        public static final int kula__progress_bar__small_8 = 2130837738;
        public static final int kula__progress_bar__medium_1 = 2130837723;
        public static final int kula__progress_bar__medium_2 = 2130837724;
        public static final int kula__progress_bar__medium_3 = 2130837725;
        public static final int kula__progress_bar__medium_4 = 2130837726;
        public static final int kula__progress_bar__medium_5 = 2130837727;
        public static final int kula__progress_bar__medium_6 = 2130837728;
        public static final int kula__progress_bar__medium_7 = 2130837729;
        public static final int kula__progress_bar__medium_8 = 2130837730;
        /**
         * Settings drawables; their numbers are scattered between 2130837827 and 2130837906 and
         * follow no declaration order.
         */
        public static final int settings__bg = 2130837861;
        public static final int settings__about__developer__logo = 2130837829;
        public static final int settings__about__application__logo = 2130837827;
        public static final int settings__note__send = 2130837894;
        public static final int settings__note__text = 2130837897;
        public static final int settings__note__email = 2130837890;
        public static final int settings__scotch = 2130837904;
        public static final int settings__open_graph__switch = 2130837901;
        /**
         * Account icons: fb 2130837833, tw 2130837838, vk 2130837840. The kula icon is declared
         * later, at 2130837835.
         */
        public static final int settings__accounts__icon__fb = 2130837833;
        public static final int settings__accounts__icon__vk = 2130837840;
        public static final int settings__accounts__icon__tw = 2130837838;
        /**
         * kula_auth_background and the auth button bases are literals; each auth_ base with
         * _normal and _selected variants follows the pattern noted above.
         */
        public static final int kula_auth_background = 2130837739;
        public static final int auth_back_button = 2130837561;
        public static final int auth_gray_button = 2130837571;
        public static final int auth_blue_button = 2130837567;
        public static final int auth__kula_user_pic = 2130837560;
        public static final int account_resource__fb = 2130837504;
        public static final int account_resource__kula = 2130837506;
        public static final int account_resource__kula_normal = 2130837507;
        public static final int account_resource__kula_selected = 2130837508;
        public static final int account_resource__tw = 2130837509;
        public static final int account_resource__vk = 2130837511;
        public static final int auth_back_button_normal = 2130837562;
        public static final int auth_back_button_selected = 2130837563;
        public static final int auth_black_button = 2130837564;
        public static final int auth_black_button_normal = 2130837565;
        public static final int auth_black_button_selected = 2130837566;
        public static final int auth_blue_button_normal = 2130837568;
        public static final int auth_blue_button_selected = 2130837569;
        public static final int auth_control__separator = 2130837570;
        public static final int auth_gray_button_normal = 2130837572;
        public static final int auth_gray_button_selected = 2130837573;
        public static final int auth_red_button = 2130837574;
        public static final int auth_red_button_normal = 2130837575;
        public static final int auth_red_button_selected = 2130837576;
        /**
         * Blank; the static block sets it to 2130837582.
         */
        public static final int category__bg__default;
        public static final int category__def__powered_by_kula = 2130837584;
        public static final int category__default = 2130837585;
        /**
         * Blank; the static block sets it to 2130837587. The seven section icons that follow hold
         * consecutive values, 2130837588 to 2130837594.
         */
        public static final int category__icon__default;
        public static final int category__icons__authors = 2130837588;
        public static final int category__icons__business = 2130837589;
        public static final int category__icons__economic = 2130837590;
        public static final int category__icons__future = 2130837591;
        public static final int category__icons__money = 2130837592;
        public static final int category__icons__russia = 2130837593;
        public static final int category__icons__world = 2130837594;
        /**
         * category__left_shadow_xml, category__read_button_bg_xml, category__title_xml and
         * common__dialog_bg_xml each sit one above their base fields.
         */
        public static final int category__left_shadow_xml = 2130837596;
        public static final int category__powered_by_kula = 2130837601;
        public static final int category__read_button_bg_xml = 2130837604;
        public static final int category__title = 2130837614;
        public static final int category__title_xml = 2130837615;
        public static final int common__dialog_bg_xml = 2130837625;
        public static final int common__shadow__left_to_right = 2130837626;
        public static final int common__shadow__top_to_bottom = 2130837627;
        public static final int common__theme__settings__shadow = 2130837628;
        /**
         * The kula account drawables fill 2130837842 to 2130837860. button_normal and
         * button_selected have no base field, and edit_xml jumps to 2130837853.
         */
        public static final int settings__accounts__icon__kula = 2130837835;
        public static final int settings__accounts__kula__blue_button = 2130837842;
        public static final int settings__accounts__kula__blue_button_normal = 2130837843;
        public static final int settings__accounts__kula__blue_button_selected = 2130837844;
        public static final int settings__accounts__kula__bottom_button = 2130837845;
        public static final int settings__accounts__kula__bottom_button_normal = 2130837846;
        public static final int settings__accounts__kula__bottom_button_selected = 2130837847;
        public static final int settings__accounts__kula__button_normal = 2130837848;
        public static final int settings__accounts__kula__button_selected = 2130837849;
        public static final int settings__accounts__kula__edit = 2130837850;
        public static final int settings__accounts__kula__edit_xml = 2130837853;
        public static final int settings__accounts__kula__frame = 2130837854;
        public static final int settings__accounts__kula__frame_xml = 2130837855;
        public static final int settings__accounts__kula__logo = 2130837856;
        public static final int settings__accounts__kula__logo_xml = 2130837857;
        public static final int settings__accounts__kula__red_button = 2130837858;
        public static final int settings__accounts__kula__red_button_normal = 2130837859;
        public static final int settings__accounts__kula__red_button_selected = 2130837860;
        public static final int settings__body__arrow = 2130837863;
        public static final int settings__body__container__bg = 2130837866;
        public static final int settings__body__container__divider = 2130837868;
        public static final int settings__body__text__bg = 2130837870;
        public static final int settings__footer__container__bg = 2130837871;
        public static final int settings__footer__container__divider = 2130837872;
        public static final int settings__footer__text__bg = 2130837873;
        public static final int settings__head__arrow = 2130837887;
        public static final int settings__scotch_normal = 2130837905;
        public static final int settings__scotch_selected = 2130837906;
        /**
         * The uwidgets__uswitch__ fields fill 2130837945 to 2130837951; hole_rim sits between hole
         * and hole_xml, so the one-above rule for _xml fails here.
         */
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int uwidgets__uswitch__plate = 2130837948;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        /**
         * These two shadow drawables (2130837952, 2130837953) are separate from the LayoutRes
         * fields with the same prefix.
         */
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;

        static {
            // Fills the two blank drawable fields when DrawableRes is first initialized; reading
            // any literal field here does not trigger it.
            category__bg__default = 2130837582;
            category__icon__default = 2130837587;
        }

        /**
         * Empty constructor; constructing an instance initializes DrawableRes if it has not been
         * initialized yet.
         */
        public DrawableRes() {}
    }

    /**
     * Boolean identifiers. The four category-related fields are blank finals, and the others are
     * literals; these are ids, not true/false values.
     */
    public final static class BoolRes {

        /**
         * reinstall (2131427343), common__debug (2131427333) and brand (2131427329) are int
         * numbers; nothing in this file reads a boolean from them.
         */
        public static final int reinstall = 2131427343;
        public static final int ga_reportUncaughtExceptions = 2131427338;
        public static final int ga_autoActivityTracking = 2131427337;
        public static final int common__debug = 2131427333;
        public static final int brand = 2131427329;
        /**
         * These four get 2131427330, 2131427331, 2131427332 and 2131427336 in the static block,
         * between brand and the ga_ literals.
         */
        public static final int category__multiselection;
        public static final int category__external_sections_only;
        public static final int dont_use_category;
        public static final int category__use_category_color;
        /**
         * The five hide fields hold consecutive values, 2131427344 to 2131427348. Their spelling
         * is inconsistent: accounts__hide has two underscores before hide, while the others have
         * one. Callers must match each name exactly.
         */
        public static final int settings_node__about__contacts_hide = 2131427344;
        public static final int settings_node__accounts__hide = 2131427345;
        public static final int settings_node__accounts__kula_hide = 2131427346;
        public static final int settings_node__accounts__vk_hide = 2131427347;
        public static final int settings_node__bug_hide = 2131427348;

        static {
            // Assigns the four blank fields once, on first initialization of BoolRes.
            category__external_sections_only = 2131427330;
            category__multiselection = 2131427331;
            category__use_category_color = 2131427332;
            dont_use_category = 2131427336;
        }

        /**
         * Empty constructor; constructing an instance initializes BoolRes if needed.
         */
        public BoolRes() {}
    }

    /**
     * XML identifiers: three fields, one of them blank.
     */
    public final static class XmlRes {

        /**
         * verified_hostnames (2131361800) and auth__social_networks (2131361794) are literals.
         */
        public static final int verified_hostnames = 2131361800;
        public static final int auth__social_networks = 2131361794;
        /**
         * Blank; the static block sets it to 2131361795, so it cannot be a switch case label.
         */
        public static final int categories;

        static {
            categories = 2131361795;
        }

        /**
         * Empty constructor; constructing an instance initializes XmlRes if needed.
         */
        public XmlRes() {}
    }

    /**
     * Integer identifiers with one blank final. The numbers are ids, not the integer values their
     * names describe.
     */
    public final static class IntegerRes {

        public static final int error__timeout__code = 2131623955;
        /**
         * The name is spelled service__net_response_inteval, and callers have to use that
         * spelling.
         */
        public static final int service__net_response_inteval = 2131623961;
        public static final int google_play_services_version = 2131623957;
        /**
         * view_gone and view_visible are the ids 2131623963 and 2131623964, not visibility values
         * themselves.
         */
        public static final int view_gone = 2131623963;
        public static final int view_visible = 2131623964;
        /**
         * Blank; the static block sets it to 2131623944, one above
         * category__left_shadow__visibility (2131623943).
         */
        public static final int category__tick__visibility__default;
        public static final int category__left_shadow__visibility = 2131623943;
        public static final int v_settings_note__screenshot_attachment__visibility_animation_duration = 2131623962;
        /**
         * Spelled k_progres_bar__duration; holds 2131623958.
         */
        public static final int k_progres_bar__duration = 2131623958;

        static {
            category__tick__visibility__default = 2131623944;
        }

        /**
         * Empty constructor; constructing an instance initializes IntegerRes if needed.
         */
        public IntegerRes() {}
    }

    /**
     * Color identifiers with two blank finals.
     */
    public final static class ColorRes {

        public static final int transparent = 2131296375;
        /**
         * These two names also exist in DrawableRes (2130837650 and 2130837643); here they hold
         * 2131296380 and 2131296379.
         */
        public static final int common_signin_btn_text_light = 2131296380;
        public static final int common_signin_btn_text_dark = 2131296379;
        public static final int shadow_black = 2131296359;
        public static final int shadow_white = 2131296360;
        public static final int grey = 2131296313;
        public static final int white = 2131296377;
        public static final int red = 2131296346;
        public static final int neon = 2131296323;
        public static final int neon_with_alpha = 2131296324;
        public static final int green = 2131296312;
        public static final int settings__color__about__text = 2131296347;
        public static final int settings__color__head__text = 2131296353;
        public static final int settings__color__body__text = 2131296350;
        public static final int settings__color__dropdown = 2131296351;
        /**
         * Four fields differ only by word order. category__name__color and
         * category__name__color_selected are blank (2131296288, 2131296289), while
         * category__color__name and category__color__name_selected are literals (2131296282,
         * 2131296283). Picking by name order picks a different number.
         */
        public static final int category__name__color_selected;
        public static final int category__name__color;
        public static final int category__color__name = 2131296282;
        public static final int category__color__name_selected = 2131296283;
        /**
         * The category__color__ literals fill 2131296281 to 2131296285 without a gap.
         */
        public static final int category__color__category_info = 2131296281;
        public static final int category__color__read_button = 2131296284;
        public static final int category__color__scroll_hint__hint = 2131296285;
        public static final int blue = 2131296277;
        public static final int black = 2131296276;
        public static final int settings__color__body__accounts__separator = 2131296348;
        public static final int settings__color__body__accounts__user_name = 2131296349;
        /**
         * The six auth__color__ fields fill 2131296268 to 2131296273.
         */
        public static final int auth__color__edit_text = 2131296270;
        public static final int auth__color__edit_text__hint = 2131296271;
        public static final int auth__color__forgot = 2131296272;
        public static final int auth__color__blue_button = 2131296268;
        public static final int auth__color__bottom_button = 2131296269;
        public static final int auth__color__red_button = 2131296273;
        public static final int settings__color__footer__text = 2131296352;
        public static final int settings__color__note__email__hint = 2131296355;
        public static final int settings__color__note__text__hint = 2131296358;
        public static final int category__bg = 2131296280;
        public static final int settings__color__note__email = 2131296354;
        public static final int settings__color__note__send = 2131296356;
        public static final int settings__color__note__text = 2131296357;
        /**
         * Four grey shades, all literals. grey itself is separate at 2131296313.
         */
        public static final int normal_grey = 2131296325;
        public static final int dark_grey = 2131296309;
        public static final int medium_grey = 2131296322;
        public static final int light_grey = 2131296321;
        public static final int auth_control__color__user_name = 2131296275;
        /**
         * The common_ signin color run fills 2131296292 to 2131296301, with the default background
         * at 2131296297 sitting between the dark and light groups.
         */
        public static final int common_action_bar_splitter = 2131296292;
        public static final int common_signin_btn_default_background = 2131296297;
        public static final int common_signin_btn_dark_text_default = 2131296293;
        public static final int common_signin_btn_dark_text_disabled = 2131296294;
        public static final int common_signin_btn_dark_text_focused = 2131296295;
        public static final int common_signin_btn_dark_text_pressed = 2131296296;
        public static final int common_signin_btn_light_text_default = 2131296298;
        public static final int common_signin_btn_light_text_disabled = 2131296299;
        public static final int common_signin_btn_light_text_focused = 2131296300;
        public static final int common_signin_btn_light_text_pressed = 2131296301;

        static {
            // Sets the two blank category name colors on first initialization of ColorRes.
            category__name__color = 2131296288;
            category__name__color_selected = 2131296289;
        }

        /**
         * Empty constructor; constructing an instance initializes ColorRes if needed.
         */
        public ColorRes() {}
    }

    /**
     * Animation identifiers. nothing is the only blank final here.
     */
    public final static class AnimRes {

        /**
         * Blank; the static block sets it to 2130968610.
         */
        public static final int nothing;
        /**
         * slide_in_down (2130968621) and slide_out_up (2130968624) are not adjacent.
         */
        public static final int slide_in_down = 2130968621;
        public static final int slide_out_up = 2130968624;
        /**
         * The small and medium progress animations hold 2130968609 and 2130968608. They differ
         * from the DrawableRes frame fields with the same prefix.
         */
        public static final int kula__progress_bar__small = 2130968609;
        public static final int kula__progress_bar__medium = 2130968608;
        /**
         * In both the head and body groups, each _reverse variant sits one above its base fade:
         * head fade_in 2130968617 and reverse 2130968618, fade_out 2130968619 and reverse
         * 2130968620.
         */
        public static final int settings__head__fade_in = 2130968617;
        public static final int settings__head__fade_out = 2130968619;
        public static final int settings__head__fade_in_reverse = 2130968618;
        public static final int settings__head__fade_out_reverse = 2130968620;
        /**
         * The arrow fades sit just below their groups: the head arrow at 2130968616 and the body
         * arrow at 2130968611.
         */
        public static final int settings__head__arrow__fade_in = 2130968616;
        public static final int settings__body__fade_in = 2130968612;
        public static final int settings__body__fade_out = 2130968614;
        public static final int settings__body__fade_in_reverse = 2130968613;
        public static final int settings__body__fade_out_reverse = 2130968615;
        public static final int settings__body__arrow__fade_in = 2130968611;

        static {
            nothing = 2130968610;
        }

        /**
         * Empty constructor; constructing an instance initializes AnimRes if needed.
         */
        public AnimRes() {}
    }

    /**
     * Dimension identifiers with three blank finals. The numbers are ids, not sizes.
     */
    public final static class DimenRes {

        /**
         * Five size__ literals, 2131493359 to 2131493363, declared in a different order.
         */
        public static final int size__title = 2131493363;
        public static final int size__date = 2131493361;
        public static final int size__subtitle = 2131493362;
        public static final int size__author = 2131493359;
        public static final int size__body = 2131493360;
        public static final int e_category__name__left_margin = 2131492987;
        public static final int e_category__name__right_margin = 2131492988;
        public static final int e_category__right_padding = 2131492992;
        public static final int e_category__icon__left_margin = 2131492983;
        public static final int category__title__top_margin = 2131492955;
        public static final int category__title__bottom_margin = 2131492953;
        public static final int e_category__bottom_padding = 2131492982;
        public static final int category__read_button__padding_left = 2131492944;
        public static final int category__read_button__padding_right = 2131492945;
        public static final int category__read_button__padding_top = 2131492946;
        public static final int category__read_button__padding_bottom = 2131492943;
        public static final int category__powered_by_kula__top_margin = 2131492942;
        public static final int category__powered_by_kula__bottom_margin = 2131492940;
        public static final int category__scroll_hint__hint__padding = 2131492947;
        public static final int category__size__category_info = 2131492948;
        public static final int category__size__read_button = 2131492950;
        public static final int category__size__name = 2131492949;
        public static final int category__size__scroll_hint__hint = 2131492951;
        public static final int e_category__left_padding = 2131492984;
        /**
         * The two picasso min fields are blank and become 2131492990 and 2131492991 in the static
         * block. They sit between e_category__padding (2131492989) and e_category__right_padding
         * (2131492992).
         */
        public static final int e_category__picasso__min_height;
        public static final int e_category__picasso__min_width;
        public static final int alert_button_height = 2131492871;
        public static final int alert_margin_edit = 2131492873;
        public static final int alert_margin_between_buttons = 2131492872;
        /**
         * Blank; the static block sets it to 2131492934.
         */
        public static final int category__head_menu__hit_rect_inc_delta;
        public static final int screenshot_attachment__height = 2131493285;
        public static final int screenshot_attachment__width = 2131493286;
        public static final int v_settings_note__screenshot_attachment__margin_bottom = 2131493386;
        public static final int v_settings_note__screenshot_attachment__margin_right = 2131493387;
        /**
         * The settings about margins hold 2131493377 to 2131493380. Further down, devider in the
         * footer container field is spelled as it stands.
         */
        public static final int v_settings_about__margin_right = 2131493380;
        public static final int v_settings_about__margin_left = 2131493379;
        public static final int v_settings_about__logo__margin_top = 2131493378;
        public static final int v_settings_about__logo__margin_bottom = 2131493377;
        public static final int v_settings_note__email__padding = 2131493385;
        public static final int v_settings_note__email__margin_bottom = 2131493383;
        public static final int v_settings_note__email__margin_top = 2131493384;
        public static final int v_settings_note__send__padding = 2131493390;
        public static final int v_settings_note__send__margin_bottom = 2131493388;
        public static final int v_settings_note__send__margin_top = 2131493389;
        public static final int v_settings__body__container__margin_right = 2131493371;
        public static final int v_settings__body__container__margin_left = 2131493370;
        public static final int v_settings__footer__container__margin_left = 2131493374;
        public static final int v_settings__footer__container__margin_right = 2131493375;
        public static final int v_settings__footer__margin_top = 2131493376;
        public static final int v_settings__footer__container__margin_bottom = 2131493373;
        public static final int v_settings__footer__container__devider__width = 2131493372;
        public static final int f_settings__head__padding = 2131493063;
        public static final int v_settings_head__arrow__padding_right = 2131493382;
        public static final int v_settings_head__arrow__margin_left = 2131493381;
        public static final int f_settings__body__padding = 2131493062;
        public static final int e_settings_body_node__padding_bottom = 2131493056;
        public static final int e_settings_body_node__padding_top = 2131493057;
        public static final int e_settings_body__arrow__margin_right = 2131493053;
        public static final int wimage_radius = 2131493391;
        public static final int e_settings_body__text__margin_left = 2131493054;
        /**
         * The three progress_dialog fields hold consecutive values, 2131493282 to 2131493284.
         */
        public static final int progress_dialog__bar_padding = 2131493282;
        public static final int progress_dialog__padding = 2131493283;
        public static final int progress_dialog__text_padding = 2131493284;
        public static final int e_settings_body__text__min_height = 2131493055;
        public static final int e_category__padding = 2131492989;
        /**
         * text__size__x_large (2131493369) is declared apart from the large, medium and small
         * fields (2131493366 to 2131493368), though its value continues their run.
         */
        public static final int text__size__x_large = 2131493369;
        public static final int common__size__dialog = 2131492958;
        /**
         * The settings__size__ fields fill 2131493294 to 2131493304, in no declaration order.
         */
        public static final int settings__size__note__send = 2131493303;
        public static final int settings__size__note__email = 2131493302;
        public static final int settings__size__dropdown = 2131493298;
        public static final int settings__size__about__text = 2131493294;
        public static final int settings__size__body__text = 2131493297;
        public static final int settings__size__body__accounts__user_name = 2131493296;
        public static final int settings__size__footer__text = 2131493299;
        public static final int settings__size__head__text = 2131493300;
        public static final int settings__size__medium = 2131493301;
        public static final int settings__size__note__text = 2131493304;
        /**
         * The auth_control__ dimension fields all fall within 2131492917 to 2131492932.
         */
        public static final int auth_control__user_pic__height = 2131492930;
        public static final int auth_control__user_pic__width = 2131492932;
        public static final int auth_control__logout__padding_right = 2131492920;
        public static final int auth_control__logout__padding_left = 2131492919;
        public static final int auth_control__logout__margin_left = 2131492917;
        public static final int auth_control__logout__margin_right = 2131492918;
        public static final int auth_control__user_pic__padding_top = 2131492931;
        public static final int auth_control__user_name__padding_top = 2131492929;
        public static final int auth_control__user_name__padding_left = 2131492928;
        public static final int auth_control__user_name__margin_left = 2131492925;
        public static final int auth_control__user_name__margin_right = 2131492926;
        public static final int auth_control__user_name__margin_top = 2131492927;
        public static final int auth_control__size__user_name = 2131492924;
        public static final int auth_control__separator__padding_bottom = 2131492921;
        public static final int auth_control__separator__padding_top = 2131492922;
        public static final int auth__size__edit_text = 2131492914;
        public static final int auth__size__blue_button = 2131492912;
        public static final int auth__size__bottom_button = 2131492913;
        public static final int auth__size__red_button = 2131492916;
        public static final int auth__size__forgot = 2131492915;
        public static final int styles__kbutton__left_padding = 2131493364;
        public static final int styles__kbutton__right_padding = 2131493365;
        public static final int ktoast_left_right_padding = 2131493200;
        /**
         * The kula auth form dimensions fall within 2131493202 to 2131493233, grouped by screen
         * rather than by value.
         */
        public static final int kula_auth__logo__margin_top = 2131493203;
        public static final int kula_auth__logo__margin_bottom = 2131493202;
        public static final int kula_auth_login__edit__margin_top = 2131493213;
        public static final int kula_auth_login__edit_text__margin_right = 2131493215;
        public static final int kula_auth_login__edit_text__margin_left = 2131493214;
        public static final int kula_auth_login__login_button__margin_top = 2131493217;
        public static final int kula_auth_login__login_button__padding_left = 2131493218;
        public static final int kula_auth_login__login_button__padding_right = 2131493219;
        public static final int kula_auth_login__forgot__margin_top = 2131493216;
        public static final int kula_auth_login__register__margin_top = 2131493223;
        public static final int kula_auth_login__register__margin_right = 2131493222;
        public static final int kula_auth_login__register__margin_left = 2131493221;
        public static final int kula_auth_login__register__margin_bottom = 2131493220;
        public static final int kula_auth_forgot__back_to_login__margin_top = 2131493207;
        public static final int kula_auth_forgot__back_to_login__margin_right = 2131493206;
        public static final int kula_auth_forgot__back_to_login__margin_left = 2131493205;
        public static final int kula_auth_forgot__back_to_login__margin_bottom = 2131493204;
        public static final int kula_auth_forgot__edit__margin_top = 2131493208;
        public static final int kula_auth_forgot__reset__margin_top = 2131493209;
        public static final int kula_auth_forgot__reset__padding_left = 2131493210;
        public static final int kula_auth_forgot__reset__padding_right = 2131493211;
        public static final int kula_auth_register__edit__margin_top = 2131493230;
        public static final int kula_auth_register__back_to_login__margin_top = 2131493229;
        public static final int kula_auth_register__back_to_login__margin_right = 2131493228;
        public static final int kula_auth_register__back_to_login__margin_left = 2131493227;
        public static final int kula_auth_register__back_to_login__margin_bottom = 2131493226;
        public static final int kula_auth_register__register_top_margin = 2131493233;
        public static final int kula_auth_register__register_right_padding = 2131493232;
        public static final int kula_auth_register__register_left_padding = 2131493231;
        public static final int e_category__top_padding = 2131492993;
        /**
         * The eight e_settings_accounts__ fields fill 2131493045 to 2131493052.
         */
        public static final int e_settings_accounts__arrow__margin_right = 2131493045;
        public static final int e_settings_accounts__icon__height = 2131493046;
        public static final int e_settings_accounts__icon__margin_left = 2131493047;
        public static final int e_settings_accounts__icon__width = 2131493048;
        public static final int e_settings_accounts__text__margin_left = 2131493049;
        public static final int e_settings_accounts__user_name__margin_left = 2131493050;
        public static final int e_settings_accounts__user_name_separator__margin_left = 2131493051;
        public static final int e_settings_accounts__user_name_separator__width = 2131493052;
        public static final int e_settings_head_node__padding_bottom = 2131493058;
        public static final int e_settings_head_node__padding_top = 2131493059;
        public static final int text__size__large = 2131493366;
        public static final int text__size__medium = 2131493367;
        public static final int text__size__small = 2131493368;

        static {
            // Sets the three blank dimension fields once, on first initialization of DimenRes.
            category__head_menu__hit_rect_inc_delta = 2131492934;
            e_category__picasso__min_height = 2131492990;
            e_category__picasso__min_width = 2131492991;
        }

        /**
         * Empty constructor; constructing an instance initializes DimenRes if needed.
         */
        public DimenRes() {}
    }

    /**
     * Each int array is followed by index constants naming positions in it: the value of
     * FancyWTextView_divider_size, 1, selects FancyWTextView[1]. Every array is in ascending
     * order. Inserting an element shifts every later position, so the index constants after it
     * must be renumbered together. Index constants are inlined, but the arrays are built when
     * Styleable initializes.
     */
    public static final class Styleable {

        /**
         * Two elements: background_color is index 0, the value 2130772006, and divider_size is
         * index 1, the value 2130772007.
         */
        public static final int[] FancyWTextView = {2130772006, 2130772007};
        public static final int FancyWTextView_background_color = 0;
        public static final int FancyWTextView_divider_size = 1;
        /**
         * Four elements, indices 0 to 3. Index 0 holds 2130771979, the same number that is the
         * only element of WButton, EmailAutoCompleteTextView and WEditText.
         */
        public static final int[] WTextView = {2130771979, 2130772026, 2130772027, 2130772028};
        public static final int WTextView_typeface = 0;
        public static final int WTextView_fit_height = 1;
        public static final int WTextView_capitalise_first_letter = 2;
        public static final int WTextView_replace_space_with_newline = 3;
        /**
         * A one-element array, each with its own _typeface index 0; the three arrays hold equal
         * values but are separate array objects.
         */
        public static final int[] WButton = {2130771979};
        public static final int WButton_typeface = 0;

        /**
         * One element, 2130771969, reached by index 0.
         */
        public static final int[] HorizontalScrollHintView = {2130771969};
        public static final int HorizontalScrollHintView_hint_type = 0;
        /**
         * Three elements, 2130771987 to 2130771989; firstlist_id, second_id and third_id are
         * indices 0, 1 and 2.
         */
        public static final int[] Buro247CategoryFrameLayout = {2130771987, 2130771988, 2130771989};
        public static final int Buro247CategoryFrameLayout_firstlist_id = 0;
        public static final int Buro247CategoryFrameLayout_second_id = 1;
        public static final int Buro247CategoryFrameLayout_third_id = 2;
        /**
         * first_id (index 0) selects 2130771995, and rest_id (index 1) selects 2130771996.
         */
        public static final int[] ElleCategoryFrameLayout = {2130771995, 2130771996};
        public static final int ElleCategoryFrameLayout_first_id = 0;
        public static final int ElleCategoryFrameLayout_rest_id = 1;
        /**
         * Two elements; use_xfermode is index 0 and off_side is index 1.
         */
        public static final int[] USwitch = {2130772023, 2130772024};
        public static final int USwitch_use_xfermode = 0;
        public static final int USwitch_off_side = 1;
        public static final int[] EmailAutoCompleteTextView = {2130771979};
        public static final int EmailAutoCompleteTextView_typeface = 0;
        public static final int[] WEditText = {2130771979};
        public static final int WEditText_typeface = 0;
        /**
         * Seven elements, indices 0 to 6. For example, CategoryDrawerFrameLayout_open is 2, which
         * selects 2130771990, and the last index, 6, selects 2130771994.
         */
        public static final int[] CategoryDrawerFrameLayout = {2130771975, 2130771977, 2130771990, 2130771991,
                2130771992, 2130771993, 2130771994};
        public static final int CategoryDrawerFrameLayout_mode = 0;
        public static final int CategoryDrawerFrameLayout_position = 1;
        public static final int CategoryDrawerFrameLayout_open = 2;
        public static final int CategoryDrawerFrameLayout_use_space = 3;
        public static final int CategoryDrawerFrameLayout_stick_handler = 4;
        public static final int CategoryDrawerFrameLayout_container_weight = 5;
        public static final int CategoryDrawerFrameLayout_shadow__background__max_visibility = 6;
        /**
         * One element, 2130771974, at index 0.
         */
        public static final int[] CategorySwipeView = {2130771974};
        public static final int CategorySwipeView_layout_orientation = 0;
        /**
         * Eight elements: the first six are the smaller numbers, at the android_ indices 0 to 5,
         * and the last two, at the hlv_ indices 6 and 7, hold 2130771980 and 2130771981.
         */
        public static final int[] AbsHListView = {16843003, 16843004, 16843006, 16843009, 16843051, 16843313,
                2130771980, 2130771981};
        public static final int AbsHListView_android_listSelector = 0;
        public static final int AbsHListView_android_drawSelectorOnTop = 1;
        public static final int AbsHListView_android_scrollingCache = 2;
        public static final int AbsHListView_android_cacheColorHint = 3;
        public static final int AbsHListView_android_choiceMode = 4;
        public static final int AbsHListView_android_smoothScrollbar = 5;
        public static final int AbsHListView_hlv_stackFromRight = 6;
        public static final int AbsHListView_hlv_transcriptMode = 7;
        /**
         * One element, 2130771978; scaleType is index 0.
         */
        public static final int[] FaceDetectionImageView = {2130771978};
        public static final int FaceDetectionImageView_scaleType = 0;
        /**
         * Three elements. The index constants are declared out of order: adSize is 0, selecting
         * 2130771982; adSizes is 1, selecting 2130771983; adUnitId is 2, selecting 2130771984.
         */
        public static final int[] AdsAttrs = {2130771982, 2130771983, 2130771984};
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * Three elements; the indices follow declaration order, 0 to 2.
         */
        public static final int[] LoadingImageView = {2130772014, 2130772015, 2130772016};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        /**
         * One element, 2130772025, at index 0.
         */
        public static final int[] WImageView = {2130772025};
        public static final int WImageView_draw_type = 0;
        /**
         * Nine elements, indices 0 to 8. The constants are not declared in index order:
         * groupIndicator (3) and childIndicator (4) come last, and they select 2130772000 and
         * 2130772001.
         */
        public static final int[] ExpandableHListView = {2130771997, 2130771998, 2130771999, 2130772000, 2130772001,
                2130772002, 2130772003, 2130772004, 2130772005};
        public static final int ExpandableHListView_hlv_indicatorGravity = 0;
        public static final int ExpandableHListView_hlv_childIndicatorGravity = 1;
        public static final int ExpandableHListView_hlv_childDivider = 2;
        public static final int ExpandableHListView_hlv_indicatorPaddingLeft = 5;
        public static final int ExpandableHListView_hlv_indicatorPaddingTop = 6;
        public static final int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;
        public static final int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;
        public static final int ExpandableHListView_hlv_groupIndicator = 3;
        public static final int ExpandableHListView_hlv_childIndicator = 4;
        /**
         * Eight elements. android_entries (0) and android_divider (1) select the two smaller
         * numbers, and the hlv_ constants take indices 2 to 7.
         */
        public static final int[] HListView = {16842930, 16843049, 2130772008, 2130772009, 2130772010, 2130772011,
                2130772012, 2130772013};
        public static final int HListView_android_entries = 0;
        public static final int HListView_android_divider = 1;
        public static final int HListView_hlv_dividerWidth = 2;
        public static final int HListView_hlv_headerDividersEnabled = 3;
        public static final int HListView_hlv_footerDividersEnabled = 4;
        public static final int HListView_hlv_overScrollHeader = 5;
        public static final int HListView_hlv_overScrollFooter = 6;
        public static final int HListView_hlv_measureWithChild = 7;
        /**
         * One element, at android_indeterminateDrawable index 0.
         */
        public static final int[] KProgressBar = {16843067};
        public static final int KProgressBar_android_indeterminateDrawable = 0;
        /**
         * Three elements: android_layout_gravity is 0, xp is 1 (2130772018) and yp is 2
         * (2130772019).
         */
        public static final int[] PositionedFrameLayoutLP = {16842931, 2130772018, 2130772019};
        public static final int PositionedFrameLayoutLP_android_layout_gravity = 0;
        public static final int PositionedFrameLayoutLP_xp = 1;
        public static final int PositionedFrameLayoutLP_yp = 2;

        /**
         * Empty constructor; constructing an instance initializes Styleable, which builds all of
         * its arrays if that has not happened yet.
         */
        public Styleable() {}
    }
}

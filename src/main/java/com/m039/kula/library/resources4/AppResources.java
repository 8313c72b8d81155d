/*
 * Maps names to integer resource identifiers, sorted into nested holder classes by resource kind:
 * layouts, strings, view ids, dimensions, drawables, animations, booleans, integers and styleable
 * attribute tables. Nothing here runs logic, and callers read the fields by qualified name, such
 * as AppResources.LayoutRes.e_swipe. Two kinds of field sit side by side. Fields with an inline
 * initializer are compile-time constants, copied into every class that reads them. Blank finals
 * are filled in by a static block, read at run time, and trigger initialization of their holder on
 * first use. StyleableRes alone pairs arrays with index constants into them.
 */
package com.m039.kula.library.resources4;

/**
 * Acts only as a namespace for the nested holders and declares no fields or methods of its own.
 * Since no constructor is written, Java supplies a public no-argument one, but an instance reaches
 * nothing beyond what the static nested classes already expose. Being final, it cannot be
 * subclassed to add or override entries.
 */
final public class AppResources {
    /**
     * Holds layout identifiers. A field with a literal initializer, such as e_swipe = 2130903090,
     * is a constant variable, so its number is copied into each calling class, and a changed value
     * here only reaches callers once they are rebuilt. Blank finals such as a_settings are
     * assigned in the static block at the end of this class and fetched at run time instead.
     */
    final public static class LayoutRes {
        /**
         * Declared without a value, so Java requires the static block below to assign it exactly
         * once; leaving that assignment out, or adding a second one, fails compilation. Because it
         * is not a constant expression, it cannot serve as a switch case label or an annotation
         * value, whereas e_alert_action on the next line can.
         */
        public static final int a_settings;
        public static final int e_alert_action = 2130903064;
        public static final int e_settings_accounts_node;
        public static final int e_settings_body_node;
        public static final int e_settings_footer_node;
        public static final int e_settings_head_node;
        public static final int e_settings_kula_account_node;
        public static final int e_settings_open_graph_node;
        public static final int e_swipe = 2130903090;
        public static final int f_settings;
        public static final int kula_auth;
        public static final int v_auth;
        public static final int v_auth_control;
        public static final int v_screenshot_attachment;
        public static final int v_settings_about__native;
        public static final int v_settings_account;
        public static final int v_settings_email_auto_complete_text_dropdown;
        public static final int v_settings_main;
        public static final int v_settings_note;

        /**
         * A second run of literal constants follows the blank declarations, and its numbers are
         * not in ascending order relative to the first run: a_request_demo = 2130903053 is
         * declared after e_swipe = 2130903090. Position in this class therefore says nothing about
         * a field's value, and one layout id cannot be obtained from another by arithmetic.
         */
        public static final int a_request_demo = 2130903053;
        public static final int f_alert_actions = 2130903092;
        public static final int f_alert_confirm = 2130903093;
        public static final int f_alert_crash = 2130903094;
        public static final int f_alert_create = 2130903095;
        public static final int f_alert_delete = 2130903096;
        public static final int f_alert_message = 2130903097;
        public static final int f_alert_pin = 2130903098;
        /**
         * These two layout ids are 2130903174 and 2130903175. IdRes also has fixed_shadow and
         * float_shadow, with unrelated values; the names overlap but the holders keep them apart.
         */
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
        public static final int f_progress_dialog = 2130903112;
        public static final int ktoast = 2130903156;
        public static final int v_settings_body = 2130903195;
        public static final int v_settings_head = 2130903197;
        public static final int v_settings_main__body = 2130903199;
        public static final int v_settings_main__footer = 2130903200;
        public static final int v_settings_about__web = 2130903193;
        public static final int kula_auth_forgot = 2130903158;
        public static final int kula_auth_login = 2130903159;
        public static final int kula_auth_register = 2130903160;
        public static final int kula_auth_separator = 2130903161;

        static {
            // Runs once, when LayoutRes is first initialized, for example on the first read of
            // a_settings. Reading only literal constants such as e_swipe does not initialize the
            // class, because those reads compile to the literal itself. The block holds nothing
            // but assignments, so by the time any outside read of a blank field returns, the block
            // has finished and the field holds its assigned value rather than the default 0.
            a_settings = 2130903056;
            e_settings_accounts_node = 2130903084;
            e_settings_body_node = 2130903085;
            e_settings_footer_node = 2130903086;
            e_settings_head_node = 2130903087;
            e_settings_kula_account_node = 2130903088;
            e_settings_open_graph_node = 2130903089;
            f_settings = 2130903116;
            kula_auth = 2130903157;
            v_auth = 2130903172;
            v_auth_control = 2130903173;
            v_screenshot_attachment = 2130903191;
            v_settings_about__native = 2130903192;
            v_settings_account = 2130903194;
            v_settings_email_auto_complete_text_dropdown = 2130903196;
            v_settings_main = 2130903198;
            v_settings_note = 2130903201;
        }
    }

    /**
     * Holds string identifiers. Each int names an entry in a string table and does not hold the
     * text, so app_name = 2131230905 has to be resolved through a resource lookup before any text
     * is available. Literal and blank fields are mixed as in LayoutRes; the blank ones are mostly
     * settings_node__ and settings__ names, plus several e__ and e_ names.
     */
    final public static class StringRes {
        public static final int account_resource__fb = 2131230897;
        public static final int account_resource__instagram = 2131230898;
        public static final int account_resource__kula = 2131230899;
        public static final int account_resource__tw = 2131230900;
        public static final int account_resource__vk = 2131230751;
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
        public static final int auth_control___logout = 2131230764;
        public static final int auth_control__font__user_name = 2131230926;
        public static final int auth_control__logout = 2131230927;
        public static final int auth_google_play_services_client_facebook_display_name = 2131230928;
        public static final int auth_google_play_services_client_google_display_name = 2131230929;
        /**
         * The thirteen settings_node__ names are declared blank here and receive their values in
         * the static block, where they are assigned in name order rather than this declaration
         * order. Java only checks that each one is assigned exactly once, so order inside the
         * block carries no meaning and a new entry may go anywhere in it.
         */
        public static final int settings_node__settings;
        public static final int settings_node__rate_us;
        public static final int settings_node__accounts;
        public static final int settings_node__about__contacts;
        public static final int settings_node__about__developer;
        public static final int settings_node__about__application;
        public static final int settings_node__bug;
        public static final int settings_node__idea;
        public static final int settings_node__open_graph;
        public static final int settings_node__open_graph__share;
        public static final int settings_node__open_graph__like;
        public static final int settings_node__open_graph__comment;
        public static final int settings_node__open_graph__pin_articles;
        /**
         * The title is declared first but numbered 2131230753, and the delete entry is 2131230752,
         * another case where declaration order and numeric order differ in this class.
         */
        public static final int alert_read_later_title = 2131230753;
        public static final int alert_read_later_delete = 2131230752;
        public static final int accept = 2131230896;
        public static final int decline = 2131230975;
        public static final int e__server__db__content = 2131230779;
        /**
         * This entry is blank, although the e__server__ entries around it are literal. The
         * difference shows only where a constant expression is required: as a switch case label,
         * e__server__net__content compiles, but e__server__net__auth_logout does not.
         */
        public static final int e__server__net__auth_logout;
        public static final int e__server__net__content = 2131230786;
        public static final int e__server__net__covers = 2131230787;
        public static final int e__server__net__sections_get = 2131230789;
        public static final int e__server__content__no_data = 2131230778;
        public static final int e__server__net__action_add_pin = 2131230782;
        public static final int e__server__net__action_delete_pin = 2131230783;
        public static final int e__server__unknown = 2131230792;
        public static final int e__server__init = 2131230781;
        public static final int e__server__net__social_login;
        public static final int e__server__net__social_logout;
        public static final int e__server__net__action_my_pin = 2131230784;
        public static final int e_auth_service__authorized_login;
        public static final int e_auth_service__authorized_logout;
        public static final int e__server__db__unused = 2131230780;
        public static final int e__server__net__offline = 2131230788;
        public static final int e_unable_to_find_market_app = 2131230805;
        public static final int kula_auth_login__login_hint = 2131230831;
        public static final int kula_auth_login__password_hint = 2131230832;
        public static final int kula_auth_login__login_button_text = 2131230830;
        public static final int kula_auth_login__register_text = 2131230833;
        public static final int kula_auth_login__forgot = 2131230829;
        public static final int kula_auth_register__name_hint = 2131230836;
        public static final int kula_auth_register__email_hint = 2131230835;
        public static final int kula_auth_register__password_hint = 2131230837;
        public static final int kula_auth_register__register_text = 2131230838;
        public static final int kula_auth_register__back_to_login_text = 2131230834;
        public static final int kula_auth_forgot__name_hint = 2131230827;
        public static final int kula_auth_forgot__reset = 2131230828;
        public static final int kula_auth_forgot__back_to_login_text = 2131230826;
        public static final int kula_auth__on_forgot_success;
        public static final int settings__account__login;
        public static final int settings__account__logout;
        /**
         * Among the settings__note__ names, only send__text and email__hint carry literals,
         * 2131230864 and 2131230862. The rest are blank and set in the static block, so only these
         * two can appear as case labels.
         */
        public static final int settings__note__send__text = 2131230864;
        public static final int settings__note__email__hint = 2131230862;
        public static final int settings__about__application__text;
        public static final int settings__about__developer__text = 2131230856;
        public static final int settings__note__nothing_to_send;
        public static final int settings__note__text__hint;
        public static final int settings__note__text__bug__hint;
        public static final int settings__note__text__idea__hint;
        public static final int settings__note__bug__send_fail;
        public static final int settings__note__bug__send_success;
        public static final int settings__note__bug__sending;
        public static final int settings__note__idea__send_fail;
        public static final int settings__note__idea__send_success;
        public static final int settings__note__idea__sending;
        public static final int settings__about__developer__link;
        /**
         * From here to the end of StringRes every field is a literal constant. Names ending in
         * _api_key or _api_secret identify string entries, and the int holds none of the entry's
         * content.
         */
        public static final int acra_form_key = 2131230901;
        public static final int app_name = 2131230905;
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
         * Each common_ entry from here to common_open_on_phone is one more than the entry before,
         * from 2131230720 to 2131230749, following declaration order, unlike most of this class.
         * No code in this file relies on that run.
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
        public static final int distimo_api_key = 2131230976;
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
        public static final int reinstall__alert__message = 2131230851;
        public static final int reinstall__alert__negative = 2131230852;
        public static final int reinstall__alert__positive = 2131230853;
        public static final int reinstall__alert__title = 2131230854;
        public static final int reinstall__new_package_name = 2131231064;
        public static final int screenshot_bucket = 2131231065;
        public static final int server__base_url = 2131231066;
        public static final int server__dev_base_url = 2131231067;
        public static final int server__device_type = 2131231068;
        public static final int settings__about__contacts__text = 2131231069;
        public static final int settings__font__about__text = 2131231073;
        public static final int settings__font__body__accounts__user_name = 2131231075;
        public static final int settings__font__body__text = 2131231076;
        public static final int settings__font__dropdown = 2131231077;
        public static final int settings__font__footer__text = 2131231078;
        public static final int settings__font__head__text = 2131231079;
        public static final int settings__font__note__email = 2131231080;
        public static final int settings__font__note__send = 2131231081;
        public static final int settings__font__note__text = 2131231082;
        public static final int store_picture_message = 2131231094;
        public static final int store_picture_title = 2131231095;
        public static final int twitter_api_key = 2131231096;
        public static final int twitter_api_secret = 2131231097;
        public static final int vk_api_key = 2131231098;

        static {
            // Assigns every blank final of StringRes, sorted by name. The first read of any of
            // them, such as settings_node__rate_us, initializes StringRes and runs this block
            // once, then returns 2131230879; later reads skip initialization. The block reads no
            // other field, so the order of its assignments cannot change any result.
            e__server__net__auth_logout = 2131230785;
            e__server__net__social_login = 2131230790;
            e__server__net__social_logout = 2131230791;
            e_auth_service__authorized_login = 2131230793;
            e_auth_service__authorized_logout = 2131230794;
            kula_auth__on_forgot_success = 2131230825;
            settings__about__application__text = 2131230855;
            settings__about__developer__link = 2131231070;
            settings__account__login = 2131230857;
            settings__account__logout = 2131230858;
            settings__note__bug__send_fail = 2131230859;
            settings__note__bug__send_success = 2131230860;
            settings__note__bug__sending = 2131230861;
            settings__note__idea__send_fail = 2131231083;
            settings__note__idea__send_success = 2131231084;
            settings__note__idea__sending = 2131231085;
            settings__note__nothing_to_send = 2131230863;
            settings__note__text__bug__hint = 2131230865;
            settings__note__text__hint = 2131230866;
            settings__note__text__idea__hint = 2131230867;
            settings_node__about__application = 2131230868;
            settings_node__about__contacts = 2131230869;
            settings_node__about__developer = 2131230870;
            settings_node__accounts = 2131230871;
            settings_node__bug = 2131230872;
            settings_node__idea = 2131230873;
            settings_node__open_graph = 2131230874;
            settings_node__open_graph__comment = 2131230875;
            settings_node__open_graph__like = 2131230876;
            settings_node__open_graph__pin_articles = 2131230877;
            settings_node__open_graph__share = 2131230878;
            settings_node__rate_us = 2131230879;
            settings_node__settings = 2131230880;
        }
    }

    /**
     * Holds view identifiers. Many names also appear in other holders: account_resource__fb is
     * 2131230897 in StringRes, 2131558403 here and 2130837504 in DrawableRes. The holder named at
     * the call site therefore decides which kind of resource a number refers to. Picking the wrong
     * holder still compiles, because every field is a plain int.
     */
    final public static class IdRes {
        /**
         * Every id declared from here down to kula_static is blank and is assigned in the static
         * block at the end of IdRes. A lookup by any of them first initializes IdRes, while a
         * lookup by a literal id such as request_name does not.
         */
        public static final int about;
        public static final int account;
        public static final int auth;
        public static final int auth_control;
        public static final int kula_auth;
        public static final int login_state;
        public static final int register_state;
        public static final int forgot_state;
        public static final int logout;
        public static final int user_name;
        public static final int user_name_separator;
        public static final int user_pic;
        public static final int screenshot_attachment;
        public static final int text;
        public static final int about_application;
        public static final int about_contacts;
        public static final int about_developer;
        public static final int tw_static;
        public static final int vk_static;
        public static final int fb_static;
        public static final int kula_static;
        public static final int request_name = 2131558600;
        public static final int request = 2131558601;
        public static final int accounts;
        public static final int bug;
        public static final int idea;
        public static final int scotch;
        public static final int body_container;
        public static final int arrow;
        public static final int toggle;
        /**
         * These literal ids, together with message, positive, negative, cancel and ok below, fall
         * between 2131558616 and 2131558628. Their declaration order does not follow the numbers:
         * negative = 2131558623 is declared after positive = 2131558624.
         */
        public static final int swipe = 2131558621;
        public static final int view = 2131558622;
        public static final int edit = 2131558625;
        public static final int create = 2131558627;
        public static final int holder = 2131558457;
        public static final int message = 2131558616;
        public static final int positive = 2131558624;
        public static final int negative = 2131558623;
        public static final int image;
        public static final int progress;
        public static final int cancel = 2131558626;
        public static final int ok = 2131558628;
        public static final int footer;
        public static final int name;
        public static final int logo;
        public static final int header = 2131558599;
        public static final int go_to_next_activity = 2131558603;
        public static final int invalidate = 2131558602;
        public static final int bar = 2131558652;
        /**
         * fb, tw, vk and instagram are literal ids, while fb_static, tw_static, vk_static and
         * kula_static are blank. kula itself is blank, but kula_dynamic is literal. Both kinds of
         * field are mixed within one family of names, and only the literal ones can be used as
         * switch case labels.
         */
        public static final int fb = 2131558440;
        public static final int rounded_corners = 2131558576;
        public static final int circle = 2131558575;
        public static final int debug = 2131558578;
        public static final int separator = 2131558667;
        public static final int note;
        public static final int note_text_holder = 2131558720;
        public static final int note_text;
        public static final int buttons = 2131558419;
        /**
         * The suffixes 0 to 2 match the consecutive values 2131558491 to 2131558493. Nothing in
         * this class offers them as an array, so code that needs all three has to name each field.
         */
        public static final int publisher_data__text_field_0 = 2131558491;
        public static final int publisher_data__text_field_1 = 2131558492;
        public static final int publisher_data__text_field_2 = 2131558493;
        public static final int requests = 2131558498;
        public static final int swipe_actions_tag = 2131558514;
        public static final int share = 2131558510;
        public static final int title = 2131558519;
        public static final int tw = 2131558521;
        public static final int vk = 2131558526;
        public static final int instagram = 2131558464;
        /**
         * These five ids run from 2131558403 to 2131558407. StringRes has all five
         * account_resource__ names. DrawableRes has fb, tw, kula and vk variants but no
         * account_resource__instagram.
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
        public static final int application;
        public static final int back_to_login;
        public static final int body;
        public static final int centerCropToFaces = 2131558554;
        public static final int centerInside = 2131558555;
        public static final int common__back_button = 2131558427;
        public static final int contacts;
        public static final int delete = 2131558431;
        public static final int developer;
        public static final int element = 2131558435;
        public static final int email;
        public static final int empty;
        public static final int fixed_shadow = 2131558444;
        public static final int flipper;
        public static final int float_shadow = 2131558445;
        public static final int footer_container;
        public static final int forgot;
        public static final int head;
        public static final int icon;
        public static final int image_top_fake;
        public static final int kula;
        public static final int kula_dynamic = 2131558467;
        public static final int left = 2131558551;
        public static final int login_button;
        public static final int login_edit;
        public static final int none = 2131558533;
        public static final int open_graph;
        public static final int output = 2131558484;
        public static final int password;
        public static final int password_edit;
        public static final int rate_us;
        public static final int register;
        public static final int register_fake = 2131558697;
        public static final int reset;
        public static final int right = 2131558552;
        public static final int send;
        public static final int settings;
        public static final int web;
        public static final int wrapper_id;

        static {
            // Assigns the blank view ids in name order, which differs from the declaration order
            // above; about, for example, receives 2131558400. No assignment reads another field,
            // so reordering the lines changes nothing, as long as each blank final still appears
            // exactly once.
            about = 2131558400;
            about_application = 2131558714;
            about_contacts = 2131558401;
            about_developer = 2131558713;
            account = 2131558402;
            accounts = 2131558408;
            application = 2131558410;
            arrow = 2131558619;
            auth = 2131558715;
            auth_control = 2131558707;
            back_to_login = 2131558689;
            body = 2131558416;
            body_container = 2131558717;
            bug = 2131558418;
            contacts = 2131558428;
            developer = 2131558432;
            email = 2131558685;
            empty = 2131558436;
            fb_static = 2131558441;
            flipper = 2131558716;
            footer = 2131558447;
            footer_container = 2131558718;
            forgot = 2131558695;
            forgot_state = 2131558688;
            head = 2131558454;
            icon = 2131558458;
            idea = 2131558459;
            image = 2131558581;
            image_top_fake = 2131558712;
            kula = 2131558466;
            kula_auth = 2131558706;
            kula_static = 2131558468;
            login_button = 2131558694;
            login_edit = 2131558692;
            login_state = 2131558686;
            logo = 2131558477;
            logout = 2131558708;
            name = 2131558478;
            note = 2131558480;
            note_text = 2131558721;
            open_graph = 2131558482;
            password = 2131558696;
            password_edit = 2131558693;
            progress = 2131558489;
            rate_us = 2131558494;
            register = 2131558691;
            register_state = 2131558687;
            reset = 2131558690;
            scotch = 2131558711;
            screenshot_attachment = 2131558722;
            send = 2131558719;
            settings = 2131558509;
            text = 2131558515;
            toggle = 2131558620;
            tw_static = 2131558522;
            user_name = 2131558614;
            user_name_separator = 2131558524;
            user_pic = 2131558525;
            vk_static = 2131558527;
            web = 2131558529;
            wrapper_id = 2131558530;
        }
    }

    /**
     * Holds dimension identifiers. Every field here is literal except
     * v_settings_note__screenshot_attachment__margin_bottom, so the static block at the end of
     * this class has a single assignment. The ints name dimension entries and carry no length in
     * any unit: auth__size__blue_button = 2131492912 is an id, not a size.
     */
    final public static class DimenRes {
        public static final int auth__size__blue_button = 2131492912;
        public static final int auth__size__bottom_button = 2131492913;
        public static final int auth__size__edit_text = 2131492914;
        public static final int auth__size__forgot = 2131492915;
        public static final int auth__size__red_button = 2131492916;
        public static final int auth_control__logout__margin_left = 2131492917;
        public static final int auth_control__logout__margin_right = 2131492918;
        public static final int auth_control__logout__padding_left = 2131492919;
        public static final int auth_control__logout__padding_right = 2131492920;
        public static final int auth_control__separator__padding_bottom = 2131492921;
        public static final int auth_control__separator__padding_top = 2131492922;
        public static final int auth_control__size__user_name = 2131492924;
        public static final int auth_control__user_name__margin_left = 2131492925;
        public static final int auth_control__user_name__margin_right = 2131492926;
        public static final int auth_control__user_name__margin_top = 2131492927;
        public static final int auth_control__user_name__padding_left = 2131492928;
        public static final int auth_control__user_name__padding_top = 2131492929;
        public static final int auth_control__user_pic__height = 2131492930;
        public static final int auth_control__user_pic__padding_top = 2131492931;
        public static final int auth_control__user_pic__width = 2131492932;
        public static final int text__size__large = 2131493366;
        public static final int text__size__medium = 2131493367;
        public static final int text__size__small = 2131493368;
        public static final int text__size__x_large = 2131493369;
        public static final int settings__size__body__text = 2131493297;
        public static final int settings__size__dropdown = 2131493298;
        public static final int settings__size__footer__text = 2131493299;
        public static final int settings__size__head__text = 2131493300;
        public static final int settings__size__medium = 2131493301;
        public static final int settings__size__note__email = 2131493302;
        public static final int settings__size__note__send = 2131493303;
        public static final int settings__size__note__text = 2131493304;
        public static final int settings__size__body__accounts__user_name = 2131493296;
        public static final int common__size__dialog = 2131492958;
        public static final int settings__size__about__text = 2131493294;
        /**
         * The size__ family is split: subtitle, body and author are declared here, and date and
         * title at the end of the class. Across both places their values run from 2131493359 to
         * 2131493363.
         */
        public static final int size__subtitle = 2131493362;
        public static final int size__body = 2131493360;
        public static final int size__author = 2131493359;
        public static final int alert_button_height = 2131492871;
        public static final int alert_margin_edit = 2131492873;
        public static final int alert_margin_between_buttons = 2131492872;
        public static final int e_settings_accounts__arrow__margin_right = 2131493045;
        public static final int e_settings_accounts__icon__height = 2131493046;
        public static final int e_settings_accounts__icon__margin_left = 2131493047;
        public static final int e_settings_accounts__icon__width = 2131493048;
        public static final int e_settings_accounts__text__margin_left = 2131493049;
        public static final int e_settings_accounts__user_name__margin_left = 2131493050;
        public static final int e_settings_accounts__user_name_separator__margin_left = 2131493051;
        public static final int e_settings_accounts__user_name_separator__width = 2131493052;
        public static final int e_settings_body__arrow__margin_right = 2131493053;
        public static final int e_settings_body__text__margin_left = 2131493054;
        public static final int e_settings_body__text__min_height = 2131493055;
        public static final int e_settings_body_node__padding_bottom = 2131493056;
        public static final int e_settings_body_node__padding_top = 2131493057;
        public static final int e_settings_head_node__padding_bottom = 2131493058;
        public static final int e_settings_head_node__padding_top = 2131493059;
        public static final int progress_dialog__bar_padding = 2131493282;
        public static final int progress_dialog__padding = 2131493283;
        public static final int progress_dialog__text_padding = 2131493284;
        public static final int wimage_radius = 2131493391;
        public static final int ktoast_left_right_padding = 2131493200;
        public static final int f_settings__body__padding = 2131493062;
        public static final int f_settings__head__padding = 2131493063;
        public static final int kula_auth__logo__margin_bottom = 2131493202;
        public static final int kula_auth__logo__margin_top = 2131493203;
        public static final int kula_auth_forgot__back_to_login__margin_bottom = 2131493204;
        public static final int kula_auth_forgot__back_to_login__margin_left = 2131493205;
        public static final int kula_auth_forgot__back_to_login__margin_right = 2131493206;
        public static final int kula_auth_forgot__back_to_login__margin_top = 2131493207;
        public static final int kula_auth_forgot__edit__margin_top = 2131493208;
        public static final int kula_auth_forgot__reset__margin_top = 2131493209;
        public static final int kula_auth_forgot__reset__padding_left = 2131493210;
        public static final int kula_auth_forgot__reset__padding_right = 2131493211;
        public static final int kula_auth_login__edit__margin_top = 2131493213;
        public static final int kula_auth_login__edit_text__margin_left = 2131493214;
        public static final int kula_auth_login__edit_text__margin_right = 2131493215;
        public static final int kula_auth_login__forgot__margin_top = 2131493216;
        public static final int kula_auth_login__login_button__margin_top = 2131493217;
        public static final int kula_auth_login__login_button__padding_left = 2131493218;
        public static final int kula_auth_login__login_button__padding_right = 2131493219;
        public static final int kula_auth_login__register__margin_bottom = 2131493220;
        public static final int kula_auth_login__register__margin_left = 2131493221;
        public static final int kula_auth_login__register__margin_right = 2131493222;
        public static final int kula_auth_login__register__margin_top = 2131493223;
        public static final int kula_auth_register__back_to_login__margin_bottom = 2131493226;
        public static final int kula_auth_register__back_to_login__margin_left = 2131493227;
        public static final int kula_auth_register__back_to_login__margin_right = 2131493228;
        public static final int kula_auth_register__back_to_login__margin_top = 2131493229;
        public static final int kula_auth_register__edit__margin_top = 2131493230;
        public static final int kula_auth_register__register_left_padding = 2131493231;
        public static final int kula_auth_register__register_right_padding = 2131493232;
        public static final int kula_auth_register__register_top_margin = 2131493233;
        public static final int screenshot_attachment__height = 2131493285;
        public static final int screenshot_attachment__width = 2131493286;
        public static final int styles__kbutton__left_padding = 2131493364;
        public static final int styles__kbutton__right_padding = 2131493365;
        public static final int v_settings__body__container__margin_left = 2131493370;
        public static final int v_settings__body__container__margin_right = 2131493371;
        public static final int v_settings__footer__container__devider__width = 2131493372;
        public static final int v_settings__footer__container__margin_bottom = 2131493373;
        public static final int v_settings__footer__container__margin_left = 2131493374;
        public static final int v_settings__footer__container__margin_right = 2131493375;
        public static final int v_settings__footer__margin_top = 2131493376;
        public static final int v_settings_about__logo__margin_bottom = 2131493377;
        public static final int v_settings_about__logo__margin_top = 2131493378;
        public static final int v_settings_about__margin_left = 2131493379;
        public static final int v_settings_about__margin_right = 2131493380;
        public static final int v_settings_head__arrow__margin_left = 2131493381;
        public static final int v_settings_head__arrow__padding_right = 2131493382;
        public static final int v_settings_note__email__margin_bottom = 2131493383;
        public static final int v_settings_note__email__margin_top = 2131493384;
        public static final int v_settings_note__email__padding = 2131493385;
        /**
         * The only blank final in DimenRes. The value assigned to it, 2131493386, falls between
         * 2131493385 for email__padding and 2131493387 for screenshot_attachment__margin_right.
         * Reading it is a run-time field access that initializes DimenRes, unlike reading those
         * two neighbours.
         */
        public static final int v_settings_note__screenshot_attachment__margin_bottom;
        public static final int v_settings_note__screenshot_attachment__margin_right = 2131493387;
        public static final int v_settings_note__send__margin_bottom = 2131493388;
        public static final int v_settings_note__send__margin_top = 2131493389;
        public static final int v_settings_note__send__padding = 2131493390;
        public static final int size__date = 2131493361;
        public static final int size__title = 2131493363;

        static {
            // If the literal were written at the declaration instead, this assignment would have
            // to go, because a final field may be assigned only once. The field would then become
            // a compile-time constant that callers copy in.
            v_settings_note__screenshot_attachment__margin_bottom = 2131493386;
        }
    }

    /**
     * Holds drawable identifiers. Several names come in threes, a base name plus _normal and
     * _selected variants, each with its own id. For auth_red_button the base is 2130837574,
     * _normal 2130837575 and _selected 2130837576. The three are independent constants, so
     * changing one leaves the others as they are.
     */
    final public static class DrawableRes {
        /**
         * The six list_selector_background entries span 2130837758 to 2130837763 but are declared
         * in another order: _pressed, at 2130837762, comes first.
         */
        public static final int list_selector_background_pressed = 2130837762;
        public static final int list_selector_background = 2130837758;
        public static final int list_selector_background_transition = 2130837763;
        public static final int list_selector_background_focus = 2130837760;
        public static final int list_selector_background_disabled = 2130837759;
        public static final int list_selector_background_longpress = 2130837761;
        public static final int common_full_open_on_phone = 2130837629;
        public static final int account_resource__fb = 2130837504;
        public static final int account_resource__tw = 2130837509;
        public static final int account_resource__kula = 2130837506;
        public static final int account_resource__vk = 2130837511;
        public static final int account_resource__kula_normal = 2130837507;
        public static final int account_resource__kula_selected = 2130837508;
        public static final int auth_red_button = 2130837574;
        public static final int auth_red_button_selected = 2130837576;
        public static final int auth_red_button_normal = 2130837575;
        public static final int auth_blue_button = 2130837567;
        public static final int auth_blue_button_selected = 2130837569;
        public static final int auth_blue_button_normal = 2130837568;
        public static final int auth_gray_button = 2130837571;
        public static final int auth_gray_button_selected = 2130837573;
        public static final int auth_gray_button_normal = 2130837572;
        public static final int auth_black_button = 2130837564;
        public static final int auth_black_button_selected = 2130837566;
        public static final int auth_black_button_normal = 2130837565;
        public static final int auth_back_button_normal = 2130837562;
        public static final int auth_back_button_selected = 2130837563;
        public static final int auth_back_button = 2130837561;
        public static final int auth_control__separator = 2130837570;
        /**
         * Every uwidgets__uswitch__ part except hole_rim also has an _xml entry with its own id,
         * for example plate at 2130837948 and plate_xml at 2130837949. The two are separate
         * entries, and neither is derived from the other here.
         */
        public static final int uwidgets__uswitch__plate = 2130837948;
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        public static final int auth__kula_user_pic = 2130837560;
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
        public static final int alert_red_button_selected = 2130837521;
        public static final int alert_red_button_normal = 2130837520;
        public static final int alert_red_button = 2130837519;
        public static final int alert_blue_button_selected = 2130837515;
        public static final int alert_blue_button_normal = 2130837514;
        public static final int alert_blue_button = 2130837513;
        public static final int alert_gray_button_selected = 2130837518;
        public static final int alert_gray_button_normal = 2130837517;
        public static final int alert_gray_button = 2130837516;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int common__dialog_bg = 2130837624;
        public static final int common__dialog_bg_xml = 2130837625;
        public static final int pin__action__delete_selected = 2130837774;
        public static final int pin__action__delete_normal = 2130837773;
        public static final int pin__action__delete = 2130837772;
        public static final int pin__action__share_selected = 2130837777;
        public static final int pin__action__share_normal = 2130837776;
        public static final int pin__action__share = 2130837775;
        public static final int settings__bg = 2130837861;
        public static final int settings__head__arrow = 2130837887;
        /**
         * These four icon ids are blank finals set in the static block, while their literal
         * neighbours, such as settings__head__arrow, are not. The block assigns them in name
         * order, fb, kula, tw, vk, not the kula-first order used here.
         */
        public static final int settings__accounts__icon__kula;
        public static final int settings__accounts__icon__fb;
        public static final int settings__accounts__icon__tw;
        public static final int settings__accounts__icon__vk;
        /**
         * The eight medium frames take consecutive values from 2130837723 to 2130837730, and the
         * eight small frames continue from 2130837731 to 2130837738. This class does not expose
         * them as an array, so code that needs every frame has to name each field.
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
        public static final int settings__open_graph__switch = 2130837901;
        public static final int settings__note__email = 2130837890;
        public static final int settings__note__text = 2130837897;
        public static final int settings__note__send = 2130837894;
        public static final int settings__scotch_selected = 2130837906;
        public static final int settings__scotch_normal = 2130837905;
        public static final int settings__scotch = 2130837904;
        public static final int settings__body__arrow = 2130837863;
        public static final int kula_separator = 2130837750;
        public static final int kula_auth_background = 2130837739;
        /**
         * DrawableRes has _xml entries for fb, tw and vk but none for kula. The kula account
         * drawable instead has _normal and _selected variants near the top of this class.
         */
        public static final int account_resource__fb_xml = 2130837505;
        public static final int account_resource__tw_xml = 2130837510;
        public static final int account_resource__vk_xml = 2130837512;
        public static final int settings__accounts__kula__red_button_selected = 2130837860;
        public static final int settings__accounts__kula__red_button_normal = 2130837859;
        public static final int settings__accounts__kula__red_button = 2130837858;
        public static final int settings__accounts__kula__blue_button_selected = 2130837844;
        public static final int settings__accounts__kula__blue_button_normal = 2130837843;
        public static final int settings__accounts__kula__blue_button = 2130837842;
        public static final int settings__accounts__kula__bottom_button_selected = 2130837847;
        public static final int settings__accounts__kula__bottom_button_normal = 2130837846;
        public static final int settings__accounts__kula__bottom_button = 2130837845;
        public static final int settings__accounts__kula__button_normal = 2130837848;
        public static final int settings__accounts__kula__button_selected = 2130837849;
        public static final int settings__accounts__kula__edit = 2130837850;
        /**
         * The only blank final among the settings__accounts__kula__ entries. The static block sets
         * it to 2130837854, between edit_xml at 2130837853 and frame_xml at 2130837855.
         */
        public static final int settings__accounts__kula__frame;
        public static final int settings__accounts__kula__edit_xml = 2130837853;
        public static final int settings__accounts__kula__frame_xml = 2130837855;
        public static final int settings__accounts__kula__logo = 2130837856;
        public static final int settings__accounts__kula__logo_xml = 2130837857;
        public static final int settings__body__container__divider = 2130837868;
        public static final int settings__body__container__bg = 2130837866;
        public static final int settings__body__text__bg = 2130837870;
        public static final int settings__about__application__logo = 2130837827;
        public static final int settings__about__developer__logo = 2130837829;
        public static final int settings__footer__container__divider = 2130837872;
        public static final int settings__footer__container__bg = 2130837871;
        public static final int settings__footer__text__bg = 2130837873;
        public static final int common__shadow__left_to_right = 2130837626;
        public static final int common__shadow__top_to_bottom = 2130837627;
        public static final int common__theme__settings__shadow = 2130837628;
        public static final int grey_line = 2130837671;
        public static final int icon = 2130837718;

        static {
            // Assigns the five blank drawable ids. Like the blocks in the other holders, it reads
            // no other field, so all five hold their values once DrawableRes has finished
            // initializing.
            settings__accounts__icon__fb = 2130837833;
            settings__accounts__icon__kula = 2130837835;
            settings__accounts__icon__tw = 2130837838;
            settings__accounts__icon__vk = 2130837840;
            settings__accounts__kula__frame = 2130837854;
        }
    }

    /**
     * Holds animation identifiers. The settings__head__ and settings__body__ families each have
     * fade_in and fade_out plus their _reverse forms, all blank finals read at run time. The two
     * arrow fade-ins differ: the body arrow fade-in is literal, and the head arrow fade-in is
     * blank.
     */
    final public static class AnimRes {
        public static final int settings__head__fade_in;
        public static final int settings__head__fade_out;
        public static final int settings__head__fade_in_reverse;
        public static final int settings__head__fade_out_reverse;
        public static final int settings__body__fade_in;
        public static final int settings__body__fade_out;
        public static final int settings__body__fade_in_reverse;
        public static final int settings__body__fade_out_reverse;
        public static final int nothing;
        /**
         * These share a prefix with the DrawableRes frame names but are separate animation ids,
         * 2130968608 and 2130968609. No field in this file links an animation id to its frame ids.
         */
        public static final int kula__progress_bar__medium = 2130968608;
        public static final int kula__progress_bar__small = 2130968609;
        public static final int slide_in_down = 2130968621;
        public static final int slide_out_up = 2130968624;
        public static final int settings__body__arrow__fade_in = 2130968611;
        public static final int settings__head__arrow__fade_in;

        static {
            // The values assigned here run from 2130968610 to 2130968620, in name order. Together
            // with the literal settings__body__arrow__fade_in at 2130968611, they fill the span
            // between kula__progress_bar__small at 2130968609 and slide_in_down at 2130968621.
            nothing = 2130968610;
            settings__body__fade_in = 2130968612;
            settings__body__fade_in_reverse = 2130968613;
            settings__body__fade_out = 2130968614;
            settings__body__fade_out_reverse = 2130968615;
            settings__head__arrow__fade_in = 2130968616;
            settings__head__fade_in = 2130968617;
            settings__head__fade_in_reverse = 2130968618;
            settings__head__fade_out = 2130968619;
            settings__head__fade_out_reverse = 2130968620;
        }
    }

    /**
     * Holds boolean identifiers. Each field is an int, so none can be used directly as a
     * condition: a test on brand first needs the boolean stored under 2131427329 to be looked up.
     * The five settings_node__ hide flags are blank finals set in the static block, while brand,
     * common__debug and the other three literals are compile-time constants.
     */
    final public static class BoolRes {
        public static final int settings_node__about__contacts_hide;
        public static final int settings_node__accounts__hide;
        public static final int settings_node__accounts__vk_hide;
        public static final int settings_node__accounts__kula_hide;
        public static final int settings_node__bug_hide;
        public static final int brand = 2131427329;
        public static final int common__debug = 2131427333;
        public static final int ga_autoActivityTracking = 2131427337;
        public static final int ga_reportUncaughtExceptions = 2131427338;
        public static final int reinstall = 2131427343;

        static {
            // The declarations list vk_hide before kula_hide, but kula_hide receives 2131427346
            // and vk_hide 2131427347. Names, not positions, decide which value each field gets.
            settings_node__about__contacts_hide = 2131427344;
            settings_node__accounts__hide = 2131427345;
            settings_node__accounts__kula_hide = 2131427346;
            settings_node__accounts__vk_hide = 2131427347;
            settings_node__bug_hide = 2131427348;
        }
    }

    /**
     * Holds integer identifiers. As in BoolRes, the fields are ids, not the numbers they name:
     * k_progres_bar__duration holds 2131623958 whatever duration the entry defines, so any
     * arithmetic on the field works on the id. view_gone and view_visible are ids in the same way.
     */
    final public static class IntegerRes {
        public static final int k_progres_bar__duration = 2131623958;
        public static final int view_gone = 2131623963;
        public static final int view_visible = 2131623964;
        /**
         * The only blank final in IntegerRes. It shares the
         * v_settings_note__screenshot_attachment__ prefix with the only blank final in DimenRes,
         * and like it, it is set in a one-line static block.
         */
        public static final int v_settings_note__screenshot_attachment__visibility_animation_duration;
        public static final int error__timeout__code = 2131623955;
        public static final int service__net_response_inteval = 2131623961;
        public static final int google_play_services_version = 2131623957;

        static {
            v_settings_note__screenshot_attachment__visibility_animation_duration = 2131623962;
        }
    }

    /**
     * Each int[] lists attribute ids, and each Name_attr int is an index into the array named
     * Name, so the two must stay in step. LoadingImageView_circleCrop = 2 picks
     * LoadingImageView[2], which is 2130772016. Inserting or reordering an element without
     * renumbering shifts every later lookup. Only the array references are final, so elements can
     * still be written, and every reader sees any write. This holder has no static block; its
     * array initializers run when StyleableRes is first initialized.
     */
    final public static class StyleableRes {
        final public static int[] LoadingImageView = {2130772014, 2130772015, 2130772016};
        final public static int LoadingImageView_imageAspectRatioAdjust = 0;
        final public static int LoadingImageView_imageAspectRatio = 1;
        final public static int LoadingImageView_circleCrop = 2;
        /**
         * PositionedFrameLayoutLP_xp = 1 selects 2130772018, and PositionedFrameLayoutLP_yp = 2
         * selects 2130772019. Index 0, named PositionedFrameLayoutLP_android_layout_gravity, holds
         * 16842931.
         */
        final public static int[] PositionedFrameLayoutLP = {16842931, 2130772018, 2130772019};
        final public static int PositionedFrameLayoutLP_android_layout_gravity = 0;
        final public static int PositionedFrameLayoutLP_xp = 1;
        final public static int PositionedFrameLayoutLP_yp = 2;
        /**
         * KProgressBar and the other one-element arrays use only index 0; any other index is out
         * of bounds for them.
         */
        final public static int[] KProgressBar = {16843067};
        final public static int KProgressBar_android_indeterminateDrawable = 0;
        final public static int[] FancyWTextView = {2130772006, 2130772007};
        final public static int FancyWTextView_background_color = 0;
        final public static int FancyWTextView_divider_size = 1;
        /**
         * The attribute 2130771979 appears at index 0 in four tables: EmailAutoCompleteTextView,
         * WButton, WTextView and WEditText. Their _typeface indices are therefore all 0, and each
         * reads the same attribute id from its own array.
         */
        final public static int[] EmailAutoCompleteTextView = {2130771979};
        final public static int EmailAutoCompleteTextView_typeface = 0;
        /**
         * adSize, adSizes and adUnitId index 0, 1 and 2, which hold 2130771982, 2130771983 and
         * 2130771984 in declaration order.
         */
        final public static int[] AdsAttrs = {2130771982, 2130771983, 2130771984};
        final public static int AdsAttrs_adSize = 0;
        final public static int AdsAttrs_adSizes = 1;
        final public static int AdsAttrs_adUnitId = 2;
        /**
         * WButton and WEditText hold the same single element as EmailAutoCompleteTextView. Each
         * array initializer creates its own array object, so a write to one leaves the others
         * untouched.
         */
        public static final int[] WButton = {2130771979};
        public static final int WButton_typeface = 0;
        /**
         * WTextView adds three attributes after the shared typeface entry, at indices 1 to 3, with
         * values 2130772026 to 2130772028. Because typeface stays at index 0, WTextView_typeface
         * and WButton_typeface are both 0.
         */
        public static final int[] WTextView = {2130771979, 2130772026, 2130772027, 2130772028};
        public static final int WTextView_typeface = 0;
        public static final int WTextView_fit_height = 1;
        public static final int WTextView_capitalise_first_letter = 2;
        public static final int WTextView_replace_space_with_newline = 3;
        /**
         * FaceDetectionImageView_scaleType = 0 reads 2130771978, an entry no other array in
         * StyleableRes contains.
         */
        public static final int[] FaceDetectionImageView = {2130771978};
        public static final int FaceDetectionImageView_scaleType = 0;
        public static final int[] WEditText = {2130771979};
        public static final int WEditText_typeface = 0;

        /**
         * USwitch_use_xfermode = 0 reads 2130772023, and USwitch_off_side = 1 reads 2130772024.
         * From WButton onward the modifiers are written public static final instead of final
         * public static; Java treats both orders the same.
         */
        public static final int[] USwitch = {2130772023, 2130772024};
        public static final int USwitch_use_xfermode = 0;
        public static final int USwitch_off_side = 1;
        /**
         * WImageView_draw_type = 0 reads 2130772025. Like every index constant in this holder, it
         * is a compile-time constant that callers copy in, while the array itself is loaded from
         * StyleableRes at run time.
         */
        public static final int[] WImageView = {2130772025};
        public static final int WImageView_draw_type = 0;
    }
}

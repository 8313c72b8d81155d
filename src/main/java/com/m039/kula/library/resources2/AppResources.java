/*
 * Defines fixed int identifiers by name, grouped into static nested holder classes by kind: view
 * ids, layouts, drawables, strings, and attribute arrays with their index positions. No method
 * runs here: each holder is a set of public static final fields. Most fields get a constant
 * initializer, and a few are left blank and filled once in their holder's static block when that
 * holder is first initialized. StyleableRes is different: it pairs int arrays with index constants
 * that name positions in those arrays, so each array and its indices must change together.
 */
package com.m039.kula.library.resources2;

/**
 * Final, with only static nested holders, so callers read every value as AppResources.Holder.name
 * and never need an instance. The same simple name can appear in several holders
 * (account_resource__fb is in IdRes, DrawableRes and StringRes, with three different numbers), so
 * the holder a caller picks decides which value it gets.
 */
public final class AppResources {
    /**
     * View identifiers, each sharing the upper half 0x7f0d. The compiler does not check that two
     * names hold different numbers, so a new entry has to be compared against the existing values
     * by hand.
     */
    public static final class IdRes {
        /**
         * A field with a constant initializer is a compile-time constant. The compiler copies its
         * number into every class that reads it, so a change here reaches other classes only when
         * they are recompiled.
         */
        public static final int account_resource__fb=0x7f0d0003;
        public static final int account_resource__instagram=0x7f0d0004;
        public static final int account_resource__kula=0x7f0d0005;
        public static final int account_resource__tw=0x7f0d0006;
        public static final int account_resource__vk=0x7f0d0007;
        /**
         * Blank final: it has no initializer here and gets its value in the static block below.
         * Such a field is not a compile-time constant, so callers read it at run time instead of
         * having it inlined. It also cannot be used as a case label in a switch.
         */
        public static final int action;
        public static final int actions=0x7f0d0009;
        public static final int adjust_height=0x7f0d00a9;
        public static final int adjust_width=0x7f0d00aa;
        public static final int bar = 0x7f0d00fc;
        public static final int button;
        public static final int buttons=0x7f0d0013;
        public static final int cancel=0x7f0d00e2;
        public static final int centerCropToFaces=0x7f0d009a;
        public static final int centerInside=0x7f0d009b;
        public static final int circle=0x7f0d00af;
        public static final int comment=0x7f0d00ad;
        public static final int comment_separator;
        public static final int common__back_button=0x7f0d001b;
        public static final int create=0x7f0d00e3;
        public static final int debug=0x7f0d00b2;
        public static final int delete=0x7f0d001f;
        public static final int edit=0x7f0d00e1;
        public static final int edit_text;
        public static final int element=0x7f0d0023;
        public static final int fb=0x7f0d0028;
        public static final int fixed_shadow=0x7f0d002c;
        public static final int float_shadow=0x7f0d002d;
        public static final int footer;
        public static final int go_to_next_activity=0x7f0d00cb;
        public static final int header=0x7f0d00c7;
        public static final int holder=0x7f0d0039;
        public static final int icon;
        public static final int info;
        public static final int instagram=0x7f0d0040;
        public static final int invalidate=0x7f0d00ca;
        public static final int kula=0x7f0d0042;
        public static final int left=0x7f0d0097;
        public static final int like=0x7f0d00ae;
        /**
         * like_list, like_list_holder and like_separator are also blank finals. Their numbers
         * (0x7f0d0105, 0x7f0d0106, 0x7f0d0104) live only in the static block, so any change to
         * them goes there.
         */
        public static final int like_list;
        public static final int like_list_holder;
        public static final int like_separator;
        public static final int line=0x7f0d00b3;
        public static final int list;
        public static final int message;
        public static final int negative=0x7f0d00df;
        public static final int none=0x7f0d0085;
        public static final int ok=0x7f0d00e4;
        public static final int output=0x7f0d0054;
        public static final int positive=0x7f0d00e0;
        public static final int progress=0x7f0d0059;
        /**
         * The three publisher_data__text_field values happen to be consecutive (…5b, …5c, …5d).
         * Nothing in this class guarantees that, so code should name each field rather than add an
         * offset to the first.
         */
        public static final int publisher_data__text_field_0=0x7f0d005b;
        public static final int publisher_data__text_field_1=0x7f0d005c;
        public static final int publisher_data__text_field_2=0x7f0d005d;
        public static final int request=0x7f0d00c9;
        public static final int request_name=0x7f0d00c8;
        public static final int requests=0x7f0d0062;
        public static final int right=0x7f0d0098;
        public static final int rounded_corners=0x7f0d00b0;
        public static final int send_button;
        public static final int share=0x7f0d006e;
        public static final int swipe=0x7f0d00dd;
        public static final int swipe_actions_tag=0x7f0d0072;
        public static final int text;
        public static final int title=0x7f0d0077;
        public static final int tw=0x7f0d0079;
        public static final int user_name;
        public static final int user_pic;
        public static final int view=0x7f0d00de;
        public static final int vk=0x7f0d007e;

        static {
            // Runs once, when IdRes is first initialized, and assigns the sixteen blank finals
            // declared above. Java requires each of them to be assigned exactly once here, so the
            // class fails to compile if one is missed or assigned twice. The assignments follow
            // alphabetical order, not the order the numbers take.
            action = 0x7f0d00ab;
            button = 0x7f0d012f;
            comment_separator = 0x7f0d0107;
            edit_text = 0x7f0d0103;
            footer = 0x7f0d002f;
            icon = 0x7f0d003a;
            info = 0x7f0d00d7;
            like_list = 0x7f0d0105;
            like_list_holder = 0x7f0d0106;
            like_separator = 0x7f0d0104;
            list = 0x7f0d0048;
            message = 0x7f0d00d8;
            send_button = 0x7f0d0102;
            text = 0x7f0d0073;
            user_name = 0x7f0d00d6;
            user_pic = 0x7f0d007d;
        }
    }

    /**
     * Layout identifiers, each sharing the upper half 0x7f03. LayoutRes.footer and
     * LayoutRes.header are separate from IdRes.footer and IdRes.header and hold other numbers
     * (0x7f030050 against 0x7f0d002f for footer), so reading the wrong holder silently yields an
     * unrelated id.
     */
    public static final class LayoutRes {
        public static final int a_request_demo = 0x7f03000d;
        public static final int e_alert_action = 0x7f030018;
        /**
         * e_comment, e_like, f_facebook, facebook_user_pic, header, separator_comment and
         * separator_like are blank finals assigned in the static block below. Like the blank
         * finals in IdRes, they are read at run time and are not inlined into callers.
         */
        public static final int e_comment;
        public static final int e_like;
        public static final int e_swipe = 0x7f030032;
        public static final int f_alert_actions = 0x7f030034;
        public static final int f_alert_confirm = 0x7f030035;
        public static final int f_alert_crash = 0x7f030036;
        public static final int f_alert_create = 0x7f030037;
        public static final int f_alert_delete = 0x7f030038;
        public static final int f_alert_message = 0x7f030039;
        public static final int f_alert_pin = 0x7f03003a;
        public static final int f_facebook;
        public static final int f_progress_dialog = 0x7f030048;
        public static final int facebook_user_pic;
        public static final int footer = 0x7f030050;
        public static final int header;
        public static final int i_edit_text = 0x7f03005e;
        public static final int i_user_pic = 0x7f030073;
        public static final int ktoast = 0x7f030074;
        public static final int separator_comment;
        public static final int separator_like;
        public static final int v_fancy_swipe_actions__fixed_shadow = 0x7f030086;
        public static final int v_fancy_swipe_actions__float_shadow = 0x7f030087;

        static {
            // Assigns the seven blank finals of LayoutRes once, at that holder's first
            // initialization. Each must be assigned exactly once or the class will not compile,
            // and these assignments are the only place their values are written.
            e_comment = 0x7f03001f;
            e_like = 0x7f030023;
            f_facebook = 0x7f030043;
            facebook_user_pic = 0x7f03004f;
            header = 0x7f030051;
            separator_comment = 0x7f03007f;
            separator_like = 0x7f030080;
        }
    }

    /**
     * Drawable identifiers, each sharing the upper half 0x7f02. Many entries come as a base name
     * plus _normal and _selected variants, for example alert_blue_button at 0x7f020009 with
     * 0x7f02000a and 0x7f02000b. Each variant is its own constant, and none is computed from
     * another.
     */
    public static final class DrawableRes {
        /**
         * The modifier order final static means the same as static final in the other holders, so
         * the mixed spelling across classes has no effect on behaviour.
         */
        public final static int account_resource__fb = 0x7f020000;
        public final static int account_resource__fb_xml = 0x7f020001;
        public final static int account_resource__kula = 0x7f020002;
        public final static int account_resource__kula_normal = 0x7f020003;
        public final static int account_resource__kula_selected = 0x7f020004;
        public final static int account_resource__tw = 0x7f020005;
        public final static int account_resource__tw_xml = 0x7f020006;
        public final static int account_resource__vk = 0x7f020007;
        public final static int account_resource__vk_xml = 0x7f020008;
        public final static int alert_blue_button = 0x7f020009;
        public final static int alert_blue_button_normal = 0x7f02000a;
        public final static int alert_blue_button_selected = 0x7f02000b;
        public final static int alert_gray_button = 0x7f02000c;
        public final static int alert_gray_button_normal = 0x7f02000d;
        public final static int alert_gray_button_selected = 0x7f02000e;
        public final static int alert_red_button = 0x7f02000f;
        public final static int alert_red_button_normal = 0x7f020010;
        public final static int alert_red_button_selected = 0x7f020011;
        public final static int auth__kula_user_pic = 0x7f020038;
        public final static int auth_black_button = 0x7f02003c;
        public final static int auth_black_button_normal = 0x7f02003d;
        public final static int auth_black_button_selected = 0x7f02003e;
        public final static int auth_blue_button = 0x7f02003f;
        public final static int auth_blue_button_normal = 0x7f020040;
        public final static int auth_blue_button_selected = 0x7f020041;
        public final static int auth_gray_button = 0x7f020043;
        public final static int auth_gray_button_normal = 0x7f020044;
        public final static int auth_gray_button_selected = 0x7f020045;
        public final static int auth_red_button = 0x7f020046;
        public final static int auth_red_button_normal = 0x7f020047;
        public final static int auth_red_button_selected = 0x7f020048;
        public final static int close = 0x7f020070;
        /**
         * comment, like and send are the only blank finals in DrawableRes. Their values come from
         * the static block at the end of this holder.
         */
        public final static int comment;
        public final static int comment_button = 0x7f020072;
        public final static int comment_button_selected = 0x7f020073;
        public final static int comment_like_shadow_bottom = 0x7f020074;
        public final static int comment_like_shadow_top = 0x7f020075;
        public final static int comment_title_background = 0x7f020076;
        public final static int comment_title_background2 = 0x7f020077;
        public final static int common__dialog_bg = 0x7f020078;
        public final static int common__dialog_bg_xml = 0x7f020079;
        public final static int common__shadow__left_to_right = 0x7f02007a;
        public final static int common__shadow__top_to_bottom = 0x7f02007b;
        public final static int common__theme__settings__shadow = 0x7f02007c;
        public final static int common_full_open_on_phone = 0x7f02007d;
        public final static int common_ic_googleplayservices = 0x7f02007e;
        public final static int common_signin_btn_icon_dark = 0x7f02007f;
        public final static int common_signin_btn_icon_disabled_dark = 0x7f020080;
        public final static int common_signin_btn_icon_disabled_focus_dark = 0x7f020081;
        public final static int common_signin_btn_icon_disabled_focus_light = 0x7f020082;
        public final static int common_signin_btn_icon_disabled_light = 0x7f020083;
        public final static int common_signin_btn_icon_focus_dark = 0x7f020084;
        public final static int common_signin_btn_icon_focus_light = 0x7f020085;
        public final static int common_signin_btn_icon_light = 0x7f020086;
        public final static int common_signin_btn_icon_normal_dark = 0x7f020087;
        public final static int common_signin_btn_icon_normal_light = 0x7f020088;
        public final static int common_signin_btn_icon_pressed_dark = 0x7f020089;
        public final static int common_signin_btn_icon_pressed_light = 0x7f02008a;
        public final static int common_signin_btn_text_dark = 0x7f02008b;
        public final static int common_signin_btn_text_disabled_dark = 0x7f02008c;
        public final static int common_signin_btn_text_disabled_focus_dark = 0x7f02008d;
        public final static int common_signin_btn_text_disabled_focus_light = 0x7f02008e;
        public final static int common_signin_btn_text_disabled_light = 0x7f02008f;
        public final static int common_signin_btn_text_focus_dark = 0x7f020090;
        public final static int common_signin_btn_text_focus_light = 0x7f020091;
        public final static int common_signin_btn_text_light = 0x7f020092;
        public final static int common_signin_btn_text_normal_dark = 0x7f020093;
        public final static int common_signin_btn_text_normal_light = 0x7f020094;
        public final static int common_signin_btn_text_pressed_dark = 0x7f020095;
        public final static int common_signin_btn_text_pressed_light = 0x7f020096;
        public final static int facebook_icon = 0x7f0200a6;
        public final static int grey_line = 0x7f0200a7;
        public final static int icon = 0x7f0200d6;
        /**
         * The eight medium frames run from 0x7f0200db to 0x7f0200e2 in step, and the small ones
         * continue from 0x7f0200e3 to 0x7f0200ea. Code that walks the frames should still list the
         * names, because the class fixes the values, not any arithmetic relation between them.
         */
        public final static int kula__progress_bar__medium_1 = 0x7f0200db;
        public final static int kula__progress_bar__medium_2 = 0x7f0200dc;
        public final static int kula__progress_bar__medium_3 = 0x7f0200dd;
        public final static int kula__progress_bar__medium_4 = 0x7f0200de;
        public final static int kula__progress_bar__medium_5 = 0x7f0200df;
        public final static int kula__progress_bar__medium_6 = 0x7f0200e0;
        public final static int kula__progress_bar__medium_7 = 0x7f0200e1;
        public final static int kula__progress_bar__medium_8 = 0x7f0200e2;
        /**
         * The small frame series starts right after medium_8, so an entry added into either series
         * would have to avoid every value already used in the other.
         */
        public final static int kula__progress_bar__small_1 = 0x7f0200e3;
        public final static int kula__progress_bar__small_2 = 0x7f0200e4;
        public final static int kula__progress_bar__small_3 = 0x7f0200e5;
        public final static int kula__progress_bar__small_4 = 0x7f0200e6;
        public final static int kula__progress_bar__small_5 = 0x7f0200e7;
        public final static int kula__progress_bar__small_6 = 0x7f0200e8;
        public final static int kula__progress_bar__small_7 = 0x7f0200e9;
        public final static int kula__progress_bar__small_8 = 0x7f0200ea;
        public final static int like;
        public final static int like_button = 0x7f0200f8;
        public final static int like_button_selected = 0x7f0200f9;
        public final static int line = 0x7f0200fa;
        public final static int line2 = 0x7f0200fb;
        public final static int line_guard = 0x7f0200fc;
        public final static int line_guard2 = 0x7f0200fd;
        public final static int list_selector_background = 0x7f0200fe;
        public final static int list_selector_background_disabled = 0x7f0200ff;
        public final static int list_selector_background_focus = 0x7f020100;
        public final static int list_selector_background_longpress = 0x7f020101;
        public final static int list_selector_background_pressed = 0x7f020102;
        public final static int list_selector_background_transition = 0x7f020103;
        public final static int pin__action__delete = 0x7f02010c;
        public final static int pin__action__delete_normal = 0x7f02010d;
        public final static int pin__action__delete_selected = 0x7f02010e;
        public final static int pin__action__share = 0x7f02010f;
        public final static int pin__action__share_normal = 0x7f020110;
        public final static int pin__action__share_selected = 0x7f020111;
        public final static int scrollbar_thumb_vertical = 0x7f020121;
        public final static int scrollbar_track_vertical = 0x7f020122;
        public final static int send;
        public final static int send_button = 0x7f020141;
        public final static int send_button_selected = 0x7f020142;
        public final static int user_pic_frame = 0x7f0201b8;
        public final static int uwidgets__uswitch__hole = 0x7f0201b9;
        public final static int uwidgets__uswitch__hole_rim = 0x7f0201ba;
        public final static int uwidgets__uswitch__hole_xml = 0x7f0201bb;
        public final static int uwidgets__uswitch__plate = 0x7f0201bc;
        public final static int uwidgets__uswitch__plate_xml = 0x7f0201bd;
        public final static int uwidgets__uswitch__thumb = 0x7f0201be;
        public final static int uwidgets__uswitch__thumb_xml = 0x7f0201bf;
        public final static int v_fancy_swipe_actions__left_to_right_shadow = 0x7f0201c0;
        public final static int v_fancy_swipe_actions__right_to_left_shadow = 0x7f0201c1;

        static {
            // Runs once when DrawableRes is first initialized. It assigns comment, like and send
            // exactly once each, and the compiler requires that each of the three is assigned
            // here.
            comment = 0x7f020071;
            like = 0x7f0200f7;
            send = 0x7f020140;
        }
    }

    /**
     * String identifiers, each sharing the upper half 0x7f08. Alphabetical order does not follow
     * numeric order here: common_android_wear_notification_needs_update_text is 0x7f080000 while
     * accept is 0x7f0800b0. A missing value therefore cannot be inferred from its neighbours.
     */
    public static final class StringRes {
        public static final int accept = 0x7f0800b0;
        public static final int account_resource__fb = 0x7f0800b1;
        public static final int account_resource__instagram = 0x7f0800b2;
        public static final int account_resource__kula = 0x7f0800b3;
        public static final int account_resource__tw = 0x7f0800b4;
        /**
         * account_resource__vk is 0x7f08001f while its siblings sit at 0x7f0800b1 through
         * 0x7f0800b4. Each value has to be taken as written.
         */
        public static final int account_resource__vk = 0x7f08001f;
        public static final int acra_form_key = 0x7f0800b5;
        public static final int alert_read_later_delete = 0x7f080020;
        public static final int alert_read_later_title = 0x7f080021;
        public static final int app_name = 0x7f0800b9;
        public static final int auth__fb = 0x7f0800c4;
        public static final int auth__in = 0x7f0800ca;
        public static final int auth__kula = 0x7f0800cb;
        public static final int auth__tw = 0x7f0800cc;
        public static final int auth__vk = 0x7f0800cd;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f0800d0;
        public static final int auth_google_play_services_client_google_display_name = 0x7f0800d1;
        public static final int aws_api_key = 0x7f0800d3;
        public static final int aws_api_secret = 0x7f0800d4;
        public static final int brand_article_activity = 0x7f0800d5;
        public static final int brand_category_activity = 0x7f0800d6;
        public static final int brand_cover_activity = 0x7f0800d7;
        public static final int brand_head_activity = 0x7f0800d8;
        public static final int brand_pin_activity = 0x7f0800d9;
        public static final int brand_zero_activity = 0x7f0800da;
        public static final int common__font__dialog = 0x7f0800f7;
        public static final int common_android_wear_notification_needs_update_text = 0x7f080000;
        public static final int common_android_wear_update_text = 0x7f080001;
        public static final int common_android_wear_update_title = 0x7f080002;
        public static final int common_google_play_services_api_unavailable_text = 0x7f080003;
        public static final int common_google_play_services_enable_button = 0x7f080004;
        public static final int common_google_play_services_enable_text = 0x7f080005;
        public static final int common_google_play_services_enable_title = 0x7f080006;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f080007;
        public static final int common_google_play_services_install_button = 0x7f080008;
        public static final int common_google_play_services_install_text_phone = 0x7f080009;
        public static final int common_google_play_services_install_text_tablet = 0x7f08000a;
        public static final int common_google_play_services_install_title = 0x7f08000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f08000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f08000d;
        public static final int common_google_play_services_needs_enabling_title = 0x7f08000e;
        public static final int common_google_play_services_network_error_text = 0x7f08000f;
        public static final int common_google_play_services_network_error_title = 0x7f080010;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f080011;
        public static final int common_google_play_services_notification_ticker = 0x7f080012;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f080013;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f080014;
        public static final int common_google_play_services_unknown_issue = 0x7f080015;
        public static final int common_google_play_services_unsupported_text = 0x7f080016;
        public static final int common_google_play_services_unsupported_title = 0x7f080017;
        public static final int common_google_play_services_update_button = 0x7f080018;
        public static final int common_google_play_services_update_text = 0x7f080019;
        public static final int common_google_play_services_update_title = 0x7f08001a;
        public static final int common_google_play_services_updating_text = 0x7f08001b;
        public static final int common_google_play_services_updating_title = 0x7f08001c;
        public static final int common_open_on_phone = 0x7f08001d;
        public static final int common_signin_button_text = 0x7f0800f8;
        public static final int common_signin_button_text_long = 0x7f0800f9;
        public static final int create_calendar_message = 0x7f0800fd;
        public static final int create_calendar_title = 0x7f0800fe;
        public static final int decline = 0x7f0800ff;
        public static final int distimo_api_key = 0x7f080100;
        public static final int e__server__content__no_data = 0x7f08003a;
        public static final int e__server__db__content = 0x7f08003b;
        public static final int e__server__db__unused = 0x7f08003c;
        public static final int e__server__init = 0x7f08003d;
        public static final int e__server__net__action_add_pin = 0x7f08003e;
        public static final int e__server__net__action_delete_pin = 0x7f08003f;
        public static final int e__server__net__action_my_pin = 0x7f080040;
        public static final int e__server__net__auth_logout = 0x7f080041;
        public static final int e__server__net__content = 0x7f080042;
        public static final int e__server__net__covers = 0x7f080043;
        public static final int e__server__net__offline = 0x7f080044;
        public static final int e__server__net__sections_get = 0x7f080045;
        public static final int e__server__net__social_login = 0x7f080046;
        public static final int e__server__net__social_logout = 0x7f080047;
        public static final int e__server__unknown = 0x7f080048;
        public static final int e_unable_to_find_market_app = 0x7f080055;
        public static final int error__timeout__text = 0x7f080101;
        public static final int facebook_api_key = 0x7f080103;
        /**
         * The four facebook_fragment__ strings are blank finals. Their values are assigned in the
         * static block at the end of StringRes and are read at run time rather than inlined.
         */
        public static final int facebook_fragment__like;
        public static final int facebook_fragment__pic_up_the_action;
        public static final int facebook_fragment__remove;
        public static final int facebook_fragment__unlike;
        public static final int flury_project_api_key = 0x7f080104;
        public static final int font__author = 0x7f08010a;
        public static final int font__body = 0x7f08010b;
        public static final int font__bulletin_sans_light = 0x7f08010c;
        public static final int font__bulletin_sans_medium = 0x7f08010d;
        public static final int font__date = 0x7f080113;
        public static final int font__din_text_medium = 0x7f080114;
        public static final int font__din_text_regular = 0x7f080115;
        public static final int font__futura_bold = 0x7f080119;
        public static final int font__georgia_regular = 0x7f08011a;
        public static final int font__helvetica_bold = 0x7f08011b;
        public static final int font__proxima_nova_bold = 0x7f080121;
        public static final int font__sans_bold = 0x7f080122;
        public static final int font__subtitle = 0x7f080129;
        public static final int font__tahoma = 0x7f08012a;
        public static final int font__title = 0x7f08012b;
        public static final int font__verdana_bold = 0x7f08012d;
        public static final int font__verdana_regular = 0x7f08012e;
        public static final int footer__edit_text__hint = 0x7f08005b;
        public static final int ga__def__trackingId = 0x7f080131;
        public static final int ga__dev__trackingId = 0x7f080132;
        public static final int ga_trackingId = 0x7f080133;
        public static final int google_dev_key = 0x7f080134;
        public static final int hockey_app_api_key = 0x7f080137;
        public static final int locale_to_force = 0x7f08013e;
        public static final int manifest__activity__name__article = 0x7f08013f;
        public static final int manifest__activity__name__category = 0x7f080140;
        public static final int manifest__activity__name__cover = 0x7f080141;
        public static final int manifest__activity__name__debug_1 = 0x7f080142;
        public static final int manifest__activity__name__flurry = 0x7f080143;
        public static final int manifest__activity__name__hockeyapp = 0x7f080144;
        public static final int manifest__activity__name__image = 0x7f080145;
        public static final int manifest__activity__name__pin = 0x7f080146;
        public static final int manifest__activity__name__settings = 0x7f080147;
        public static final int manifest__activity__name__share = 0x7f080148;
        public static final int manifest__application__name = 0x7f080149;
        public static final int manifest__service__name__auth = 0x7f08014a;
        public static final int manifest__service__name__cover = 0x7f08014b;
        public static final int manifest__service__name__image = 0x7f08014c;
        public static final int manifest__service__name__pin = 0x7f08014d;
        public static final int manifest__service__name__server = 0x7f08014e;
        public static final int project__name = 0x7f080157;
        public static final int reinstall__alert__message = 0x7f080083;
        public static final int reinstall__alert__negative = 0x7f080084;
        public static final int reinstall__alert__positive = 0x7f080085;
        public static final int reinstall__alert__title = 0x7f080086;
        public static final int reinstall__new_package_name = 0x7f080158;
        public static final int screenshot_bucket = 0x7f080159;
        public static final int server__base_url = 0x7f08015a;
        public static final int server__dev_base_url = 0x7f08015b;
        public static final int server__device_type = 0x7f08015c;
        public static final int store_picture_message = 0x7f080176;
        public static final int store_picture_title = 0x7f080177;
        public static final int twitter_api_key = 0x7f080178;
        public static final int twitter_api_secret = 0x7f080179;
        public static final int vk_api_key = 0x7f08017a;

        static {
            // Assigns the four facebook_fragment__ blank finals once, when StringRes is first
            // initialized, with values 0x7f080057 through 0x7f08005a. Java requires each of the
            // four to be assigned exactly once here.
            facebook_fragment__like = 0x7f080057;
            facebook_fragment__pic_up_the_action = 0x7f080058;
            facebook_fragment__remove = 0x7f080059;
            facebook_fragment__unlike = 0x7f08005a;
        }
    }

    /**
     * Each int array lists attribute ids in a fixed order, and each Name_attr constant is a
     * position in the array named by its prefix. The arrays are never compile-time constants, so
     * callers read them at run time, while the int positions are inlined. final fixes only the
     * array reference: its elements can still be assigned, and such a write would be seen by every
     * reader.
     */
    public static final class StyleableRes {
        public final static int[] Separator = {0x7f010036};
        /**
         * Separator has one element, so 0 is its only valid position. Any position at or past an
         * array's length throws ArrayIndexOutOfBoundsException when used on that array.
         */
        public final static int Separator_separator_type = 0;
        
        public final static int[] FaceDetectionImageView = {0x7f01000a};

        /**
         * Position 0 of FaceDetectionImageView selects 0x7f01000a, its only element.
         */
        public final static int FaceDetectionImageView_scaleType = 0;
        
        /**
         * Three ids in fixed order. The three positions below (0, 1, 2) pick 0x7f01002e,
         * 0x7f01002f and 0x7f010030, so reordering the array without renumbering them would make
         * each name read another attribute.
         */
        public final static int[] LoadingImageView = {0x7f01002e, 0x7f01002f, 0x7f010030};

        public final static int LoadingImageView_imageAspectRatioAdjust = 0;
        public final static int LoadingImageView_imageAspectRatio = 1;
        public final static int LoadingImageView_circleCrop = 2;

        public final static int[] AdsAttrs = {0x7f01000e, 0x7f01000f, 0x7f010010};

        /**
         * The AdsAttrs positions are declared out of order, but each one points at its own slot.
         * adUnitId = 2 picks 0x7f010010, adSize = 0 picks 0x7f01000e, and adSizes = 1 picks
         * 0x7f01000f.
         */
        public final static int AdsAttrs_adUnitId = 2;

        public final static int AdsAttrs_adSize = 0;

        public final static int AdsAttrs_adSizes = 1;
        
        /**
         * Its single element, 0x0101013b, lies outside the 0x7f01 range that most other arrays
         * here use. The position name for it carries the android_ prefix, and
         * PositionedFrameLayoutLP follows the same pattern.
         */
        public final static int[] KProgressBar = {0x0101013b};

        public final static int KProgressBar_android_indeterminateDrawable = 0;
        
        public final static int[] PositionedFrameLayoutLP = {0x010100b3, 0x7f010032, 0x7f010033};
        /**
         * Position 0 selects 0x010100b3, the array's one element outside the 0x7f01 range. xp at 1
         * selects 0x7f010032, and yp at 2 selects 0x7f010033.
         */
        public final static int PositionedFrameLayoutLP_android_layout_gravity = 0;
        public final static int PositionedFrameLayoutLP_xp = 1;
        public final static int PositionedFrameLayoutLP_yp = 2;

        /**
         * WButton, WEditText and the first slot of WTextView all hold 0x7f01000b, so typeface at
         * position 0 names the same id in each. They are still three separate arrays, and a change
         * to one does not carry over to the others.
         */
        public static final int[] WButton = {0x7f01000b};

        public static final int WButton_typeface = 0;
        
        /**
         * A separate array with the same single id as WButton. WEditText_typeface = 0 must stay
         * valid for this array on its own.
         */
        public static final int[] WEditText = {0x7f01000b};

        public static final int WEditText_typeface = 0;

        public static final int[] WImageView = {0x7f010039};
        /**
         * WImageView has one element, so draw_type at 0 always selects 0x7f010039.
         */
        public final static int WImageView_draw_type = 0;
        
        /**
         * Four ids in fixed order. Adding an attribute in the middle would shift every later slot,
         * so the four WTextView_ positions below would all need to be renumbered together.
         */
        public static final int[] WTextView = {0x7f01000b, 0x7f01003a, 0x7f01003b, 0x7f01003c};


        public static final int WTextView_typeface = 0;

        /**
         * The WTextView positions are declared out of numeric order. typeface 0 selects
         * 0x7f01000b, fit_height 1 selects 0x7f01003a, capitalise_first_letter 2 selects
         * 0x7f01003b, and replace_space_with_newline 3 selects 0x7f01003c, the last valid slot.
         */
        public static final int WTextView_capitalise_first_letter = 2;

        public static final int WTextView_fit_height = 1;

        public static final int WTextView_replace_space_with_newline = 3;
        
        
        
        public static final int[] FancyWTextView = {0x7f010026, 0x7f010027};

        /**
         * background_color at 0 selects 0x7f010026, and divider_size at 1 selects 0x7f010027,
         * which is the last slot of this two-element array.
         */
        public static final int FancyWTextView_background_color = 0;

        public static final int FancyWTextView_divider_size = 1;

        public static final int[] USwitch = {0x7f010037, 0x7f010038};

        /**
         * use_xfermode at 0 selects 0x7f010037, and off_side at 1 selects 0x7f010038. Each
         * position must stay below the array length of two.
         */
        public static final int USwitch_use_xfermode = 0;

        public static final int USwitch_off_side = 1;
    }
}

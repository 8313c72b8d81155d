/*
 * Defines integer resource identifiers as static constants in seven nested holder classes. Six of
 * them map names to view, drawable, string, layout, dimension and boolean ids; the seventh,
 * StyleableIds, pairs int arrays of attribute ids with index constants into those arrays. There
 * are no methods and no mutable fields, so the only control flow is class initialisation. Most
 * fields carry an inline literal and are compile-time constants, while each of the six id classes
 * also has a few blank finals assigned in a trailing static block, which changes when and how
 * readers obtain them. Every value is a plain int, so nothing in the type system stops an id of
 * one kind being passed where another kind is expected.
 */
package com.m039.base.library.res;

// Resource identifiers used by the library, grouped by resource type.
public final class ResourceIds {

    /**
     * Holds view ids as ints. A field initialised with a literal is a constant variable, so javac
     * copies its value into every class that reads it. Editing such a value therefore reaches
     * callers only after they are recompiled. The blank finals below, by contrast, are read from
     * this class at run time.
     */
    public static final class ViewIds {

        /**
         * As a constant variable, a reference such as ResourceIds.ViewIds.about compiles to the
         * literal 2131558400 in the reading class and does not cause ViewIds to be loaded or
         * initialised.
         */
        public static final int about = 2131558400;
        public static final int about_application = 2131558714;
        public static final int about_contacts = 2131558401;
        public static final int about_developer = 2131558713;
        public static final int account = 2131558402;
        public static final int account_resource__fb = 2131558403;
        public static final int account_resource__instagram = 2131558404;
        public static final int account_resource__kula = 2131558405;
        public static final int account_resource__tw = 2131558406;
        public static final int account_resource__vk = 2131558407;
        public static final int accounts = 2131558408;
        public static final int action = 2131558571;
        public static final int actions = 2131558409;
        public static final int adjust_height = 2131558569;
        public static final int adjust_width = 2131558570;
        public static final int application = 2131558410;
        public static final int arrow = 2131558619;
        public static final int auth = 2131558715;
        public static final int auth_control = 2131558707;
        /**
         * author_icon is a blank final: it has no initialiser here and gets its value only in the
         * static block at the end of ViewIds. It is therefore not a constant expression. It cannot
         * be a case label in a switch or an annotation value, and reading it forces ViewIds to be
         * initialised first.
         */
        public static final int author_icon;
        public static final int author_name;
        public static final int back_to_login = 2131558689;
        public static final int background_icon;
        public static final int bar = 2131558652;
        /**
         * body and body_container are separate fields with unrelated values. Only body is a blank
         * final, so a switch over view ids can name body_container as a case label but not body.
         */
        public static final int body;
        public static final int body_container = 2131558717;
        public static final int bug = 2131558418;
        public static final int buttons = 2131558419;
        public static final int cancel = 2131558626;
        public static final int category_name;
        public static final int centerCropToFaces = 2131558554;
        public static final int centerInside = 2131558555;
        public static final int centered_text;
        public static final int circle = 2131558575;
        /**
         * common__back_button is a blank final even though its name follows the same
         * double-underscore style as inline fields such as account_resource__fb. The form of the
         * declaration, not the name, decides whether a field is a compile-time constant.
         */
        public static final int common__back_button;
        public static final int contacts = 2131558428;
        public static final int create = 2131558627;
        public static final int date;
        public static final int debug = 2131558578;
        public static final int delete = 2131558431;
        public static final int developer = 2131558432;
        public static final int edit = 2131558625;
        public static final int element = 2131558435;
        public static final int email = 2131558685;
        public static final int empty = 2131558436;
        public static final int fb = 2131558440;
        public static final int fb_static = 2131558441;
        public static final int fixed_shadow = 2131558444;
        public static final int flipper = 2131558716;
        public static final int float_shadow = 2131558445;
        public static final int footer = 2131558447;
        public static final int footer_container = 2131558718;
        /**
         * footer_pb and footer are distinct. footer (2131558447) is an inline constant, while
         * footer_pb receives 2131558598 in the static block, so only footer is usable as a case
         * label.
         */
        public static final int footer_pb;
        public static final int forgot = 2131558695;
        public static final int forgot_state = 2131558688;
        public static final int go_to_next_activity = 2131558603;
        public static final int head = 2131558454;
        public static final int head_logo;
        public static final int head_title = 2131558677;
        public static final int header;
        public static final int holder = 2131558457;
        public static final int icon = 2131558458;
        public static final int idea = 2131558459;
        /**
         * image, info and list are blank finals, while neighbours such as image_top_fake and
         * info_icons are constants. A field added next to them takes whichever form its own
         * declaration gives it, not the form of its neighbours.
         */
        public static final int image;
        public static final int image_top_fake = 2131558712;
        public static final int info;
        public static final int info_icons = 2131558618;
        public static final int instagram = 2131558464;
        public static final int invalidate = 2131558602;
        public static final int kula = 2131558466;
        public static final int kula_auth = 2131558706;
        public static final int kula_dynamic = 2131558467;
        public static final int kula_static = 2131558468;
        public static final int left = 2131558551;
        public static final int line = 2131558579;
        public static final int list;
        public static final int login_button = 2131558694;
        public static final int login_edit = 2131558692;
        public static final int login_state = 2131558686;
        public static final int logo = 2131558477;
        public static final int logout = 2131558708;
        public static final int menu = 2131558572;
        public static final int message = 2131558616;
        public static final int name = 2131558478;
        public static final int negative = 2131558623;
        public static final int none = 2131558533;
        public static final int note = 2131558480;
        public static final int note_text = 2131558721;
        public static final int note_text_holder = 2131558720;
        public static final int ok = 2131558628;
        public static final int open_graph = 2131558482;
        public static final int output = 2131558484;
        public static final int password = 2131558696;
        public static final int password_edit = 2131558693;
        /**
         * pin, pin_action and pin_menu are all blank finals. Code that dispatches on a view id
         * must compare them with if/else rather than a switch, because case labels need constant
         * expressions and these fields are not.
         */
        public static final int pin;
        public static final int pin_action;
        public static final int pin_menu;
        public static final int positive = 2131558624;
        public static final int progress = 2131558489;
        public static final int progress_bar;
        public static final int publisher_data__text_field_0 = 2131558491;
        public static final int publisher_data__text_field_1 = 2131558492;
        public static final int publisher_data__text_field_2 = 2131558493;
        public static final int rate_us = 2131558494;
        /**
         * read_offline is a view id. StringIds.pin__read_offline and
         * DimenIds.pin__read_offline__top_margin are different ints in other classes. Passing this
         * one to a string lookup would compile, since all are ints, but it does not name a string
         * resource.
         */
        public static final int read_offline;
        public static final int register = 2131558691;
        public static final int register_fake = 2131558697;
        public static final int register_state = 2131558687;
        public static final int request = 2131558601;
        public static final int request_name = 2131558600;
        public static final int requests = 2131558498;
        public static final int reset = 2131558690;
        public static final int right = 2131558552;
        public static final int rounded_corners = 2131558576;
        public static final int scotch = 2131558711;
        public static final int screenshot_attachment = 2131558722;
        public static final int send = 2131558719;
        public static final int separator = 2131558667;
        public static final int settings = 2131558509;
        public static final int share = 2131558510;
        public static final int source_icon;
        public static final int swipe = 2131558621;
        public static final int swipe_actions_tag = 2131558514;
        /**
         * text and title, like every blank final here, hold 0 only while ViewIds is being
         * initialised. No other static code in ViewIds reads them, and initialisation finishes
         * before an outside access returns, so outside readers see the assigned values.
         */
        public static final int text;
        public static final int title;
        public static final int toggle = 2131558620;
        public static final int tw = 2131558521;
        public static final int tw_static = 2131558522;
        public static final int user_name = 2131558614;
        public static final int user_name_separator = 2131558524;
        public static final int user_pic = 2131558525;
        public static final int view = 2131558622;
        public static final int vk = 2131558526;
        public static final int vk_static = 2131558527;
        public static final int web = 2131558529;
        public static final int wrapper_id = 2131558530;

        static {
            // Runs once, when ViewIds is first initialised, and assigns every blank final declared
            // above in textual order. The compiler rejects the class if a blank final is left
            // unassigned here or is assigned twice. Adding or removing a blank-final field
            // therefore needs the matching line in this block.
            author_icon = 2131558413;
            author_name = 2131558414;
            background_icon = 2131558617;
            body = 2131558416;
            category_name = 2131558425;
            centered_text = 2131558426;
            common__back_button = 2131558427;
            date = 2131558430;
            footer_pb = 2131558598;
            head_logo = 2131558455;
            header = 2131558599;
            image = 2131558581;
            info = 2131558615;
            list = 2131558472;
            pin = 2131558486;
            pin_action = 2131558596;
            pin_menu = 2131558597;
            progress_bar = 2131558490;
            read_offline = 2131558496;
            source_icon = 2131558512;
            text = 2131558515;
            // After this last assignment every ViewIds field holds its final value. Because all
            // fields are final, no assignment to them outside this block compiles.
            title = 2131558519;
        }
    }

    /**
     * Holds drawable ids. Several names repeat names in ViewIds or StringIds with different
     * numbers, so the enclosing class must be qualified. For example, ViewIds.icon is 2131558458
     * while DrawableIds.icon is 2130837718, and both compile wherever an int is accepted.
     */
    public static final class DrawableIds {

        public static final int account_resource__fb = 2130837504;
        public static final int account_resource__fb_xml = 2130837505;
        public static final int account_resource__kula = 2130837506;
        public static final int account_resource__kula_normal = 2130837507;
        public static final int account_resource__kula_selected = 2130837508;
        public static final int account_resource__tw = 2130837509;
        public static final int account_resource__tw_xml = 2130837510;
        public static final int account_resource__vk = 2130837511;
        public static final int account_resource__vk_xml = 2130837512;
        /**
         * alert_blue_button and its _normal and _selected companions are three independent
         * constants. Nothing in this class links them, so renaming or removing one leaves the
         * others unchanged here.
         */
        public static final int alert_blue_button = 2130837513;
        public static final int alert_blue_button_normal = 2130837514;
        public static final int alert_blue_button_selected = 2130837515;
        public static final int alert_gray_button = 2130837516;
        public static final int alert_gray_button_normal = 2130837517;
        public static final int alert_gray_button_selected = 2130837518;
        public static final int alert_red_button = 2130837519;
        public static final int alert_red_button_normal = 2130837520;
        public static final int alert_red_button_selected = 2130837521;
        /**
         * The listing jumps in value from alert_red_button_selected (2130837521) to
         * auth__kula_user_pic (2130837560). No field here holds the values in between, so a value
         * cannot be inferred from the field listed before it.
         */
        public static final int auth__kula_user_pic = 2130837560;
        public static final int auth_back_button = 2130837561;
        public static final int auth_back_button_normal = 2130837562;
        public static final int auth_back_button_selected = 2130837563;
        public static final int auth_black_button = 2130837564;
        public static final int auth_black_button_normal = 2130837565;
        public static final int auth_black_button_selected = 2130837566;
        public static final int auth_blue_button = 2130837567;
        public static final int auth_blue_button_normal = 2130837568;
        public static final int auth_blue_button_selected = 2130837569;
        public static final int auth_control__separator = 2130837570;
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
        public static final int e_pin__title__image_bg = 2130837668;
        public static final int e_pin__title__text_bg = 2130837669;
        public static final int grey_line = 2130837671;
        public static final int icon = 2130837718;
        /**
         * The numbered kula__progress_bar__ entries are separate fields, not an array. Their
         * values run consecutively from 2130837723 for medium_1 to 2130837738 for small_8 in
         * listing order, but arithmetic from one field to reach another would rest only on these
         * literals, so code wanting them in sequence has to list the fields itself.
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
        public static final int kula_auth_background = 2130837739;
        public static final int kula_separator = 2130837750;
        public static final int list_selector_background = 2130837758;
        public static final int list_selector_background_disabled = 2130837759;
        public static final int list_selector_background_focus = 2130837760;
        public static final int list_selector_background_longpress = 2130837761;
        public static final int list_selector_background_pressed = 2130837762;
        public static final int list_selector_background_transition = 2130837763;
        public static final int pin__action__delete = 2130837772;
        public static final int pin__action__delete_normal = 2130837773;
        public static final int pin__action__delete_selected = 2130837774;
        public static final int pin__action__share = 2130837775;
        public static final int pin__action__share_normal = 2130837776;
        public static final int pin__action__share_selected = 2130837777;
        public static final int pin__bottom_image_shadow = 2130837778;
        public static final int pin__bottom_text_shadow = 2130837779;
        public static final int pin__line = 2130837782;
        public static final int pin__line_xml = 2130837783;
        public static final int pin__logo = 2130837784;
        public static final int pin__logo_xml = 2130837785;
        /**
         * pin__pin is the only blank final in DrawableIds. It sits between constants whose values
         * are 2130837787 and 2130837788, and its own value, 2130837786, comes from the static
         * block below.
         */
        public static final int pin__pin;
        public static final int pin__pin_normal = 2130837787;
        public static final int pin__pin_selected = 2130837788;
        public static final int pin__separator = 2130837789;
        public static final int settings__about__application__logo = 2130837827;
        public static final int settings__about__developer__logo = 2130837829;
        public static final int settings__accounts__icon__fb = 2130837833;
        public static final int settings__accounts__icon__kula = 2130837835;
        public static final int settings__accounts__icon__tw = 2130837838;
        public static final int settings__accounts__icon__vk = 2130837840;
        public static final int settings__accounts__kula__blue_button = 2130837842;
        public static final int settings__accounts__kula__blue_button_normal = 2130837843;
        public static final int settings__accounts__kula__blue_button_selected = 2130837844;
        public static final int settings__accounts__kula__bottom_button = 2130837845;
        public static final int settings__accounts__kula__bottom_button_normal = 2130837846;
        public static final int settings__accounts__kula__bottom_button_selected = 2130837847;
        public static final int settings__accounts__kula__button_normal = 2130837848;
        public static final int settings__accounts__kula__button_selected = 2130837849;
        public static final int settings__accounts__kula__edit = 2130837850;
        /**
         * settings__accounts__kula__edit is 2130837850 while its _xml companion is 2130837853.
         * Unlike pairs such as pin__line and pin__line_xml (2130837782 and 2130837783), these two
         * are not adjacent in value, so each id has to be looked up by name.
         */
        public static final int settings__accounts__kula__edit_xml = 2130837853;
        public static final int settings__accounts__kula__frame = 2130837854;
        public static final int settings__accounts__kula__frame_xml = 2130837855;
        public static final int settings__accounts__kula__logo = 2130837856;
        public static final int settings__accounts__kula__logo_xml = 2130837857;
        public static final int settings__accounts__kula__red_button = 2130837858;
        public static final int settings__accounts__kula__red_button_normal = 2130837859;
        public static final int settings__accounts__kula__red_button_selected = 2130837860;
        public static final int settings__bg = 2130837861;
        public static final int settings__body__arrow = 2130837863;
        public static final int settings__body__container__bg = 2130837866;
        public static final int settings__body__container__divider = 2130837868;
        public static final int settings__body__text__bg = 2130837870;
        public static final int settings__footer__container__bg = 2130837871;
        public static final int settings__footer__container__divider = 2130837872;
        public static final int settings__footer__text__bg = 2130837873;
        public static final int settings__head__arrow = 2130837887;
        public static final int settings__note__email = 2130837890;
        public static final int settings__note__send = 2130837894;
        public static final int settings__note__text = 2130837897;
        public static final int settings__open_graph__switch = 2130837901;
        public static final int settings__scotch = 2130837904;
        public static final int settings__scotch_normal = 2130837905;
        public static final int settings__scotch_selected = 2130837906;
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int uwidgets__uswitch__plate = 2130837948;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;

        static {
            // This is the only static initialiser step in DrawableIds. Reading
            // DrawableIds.pin__pin from another class triggers this assignment, whereas reading
            // any other field here is resolved by the compiler and does not initialise the class.
            pin__pin = 2130837786;
        }
    }

    /**
     * Holds string ids. The numbers are ids, not text: the text is fetched at run time with the
     * platform's string lookup, for example Resources.getString(StringIds.app_name), so it can
     * vary by locale without changing these ints.
     */
    public static final class StringIds {

        public static final int accept = 2131230896;
        public static final int account_resource__fb = 2131230897;
        public static final int account_resource__instagram = 2131230898;
        public static final int account_resource__kula = 2131230899;
        public static final int account_resource__tw = 2131230900;
        public static final int account_resource__vk = 2131230751;
        public static final int acra_form_key = 2131230901;
        public static final int alert_read_later_delete = 2131230752;
        public static final int alert_read_later_title = 2131230753;
        public static final int app_name = 2131230905;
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
         * auth_control___logout (three underscores) and auth_control__logout (two) are two fields
         * with different values, 2131230764 and 2131230927. Using the wrong underscore count still
         * compiles, so check the exact name when referencing either one.
         */
        public static final int auth_control___logout = 2131230764;
        public static final int auth_control__font__user_name = 2131230926;
        public static final int auth_control__logout = 2131230927;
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
         * Starting here, thirty consecutive declarations through common_open_on_phone take the
         * values 2131230720 to 2131230749 in listing order, one step per field.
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
         * The e__server__ ids mix inline constants with three blank finals. Their values still run
         * from 2131230778 to 2131230792 in listing order, so for this group position in the list
         * matches numeric order even across the static-block fields.
         */
        public static final int e__server__content__no_data = 2131230778;
        public static final int e__server__db__content = 2131230779;
        public static final int e__server__db__unused = 2131230780;
        public static final int e__server__init = 2131230781;
        /**
         * The three e__server__net__action_ fields are blank finals assigned in the static block
         * at the end of StringIds. Their neighbours, such as e__server__net__auth_logout, are
         * inline constants.
         */
        public static final int e__server__net__action_add_pin;
        public static final int e__server__net__action_delete_pin;
        public static final int e__server__net__action_my_pin;
        public static final int e__server__net__auth_logout = 2131230785;
        public static final int e__server__net__content = 2131230786;
        public static final int e__server__net__covers = 2131230787;
        public static final int e__server__net__offline = 2131230788;
        public static final int e__server__net__sections_get = 2131230789;
        public static final int e__server__net__social_login = 2131230790;
        public static final int e__server__net__social_logout = 2131230791;
        public static final int e__server__unknown = 2131230792;
        public static final int e_auth_service__authorized_login = 2131230793;
        public static final int e_auth_service__authorized_logout = 2131230794;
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
        public static final int ga__def__trackingId = 2131231025;
        public static final int ga__dev__trackingId = 2131231026;
        public static final int ga_trackingId = 2131231027;
        public static final int google_dev_key = 2131231028;
        public static final int hockey_app_api_key = 2131231031;
        /**
         * The kula_auth strings run from 2131230825 to 2131230838 in listing order. The login,
         * forgot and register entries share one sequence.
         */
        public static final int kula_auth__on_forgot_success = 2131230825;
        public static final int kula_auth_forgot__back_to_login_text = 2131230826;
        public static final int kula_auth_forgot__name_hint = 2131230827;
        public static final int kula_auth_forgot__reset = 2131230828;
        public static final int kula_auth_login__forgot = 2131230829;
        public static final int kula_auth_login__login_button_text = 2131230830;
        public static final int kula_auth_login__login_hint = 2131230831;
        public static final int kula_auth_login__password_hint = 2131230832;
        public static final int kula_auth_login__register_text = 2131230833;
        public static final int kula_auth_register__back_to_login_text = 2131230834;
        public static final int kula_auth_register__email_hint = 2131230835;
        public static final int kula_auth_register__name_hint = 2131230836;
        public static final int kula_auth_register__password_hint = 2131230837;
        public static final int kula_auth_register__register_text = 2131230838;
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
        /**
         * Among the pin__ strings, blank finals and inline constants are interleaved.
         * pin__font__head_title, pin__head_title__text and pin__read_offline carry literals, while
         * the rest get their values in the static block. Only the literal ones can serve as switch
         * case labels.
         */
        public static final int pin__delete__offline__fail;
        public static final int pin__delete__offline__success;
        public static final int pin__error__no_offline_pins;
        public static final int pin__font__head_title = 2131231057;
        public static final int pin__head_title__text = 2131230843;
        public static final int pin__no_pins;
        public static final int pin__not_authorized;
        public static final int pin__read_offline = 2131230847;
        public static final int pin__send__offline__fail;
        public static final int pin__send__offline__success;
        public static final int pin__try_again;
        public static final int project__name = 2131231063;
        public static final int reinstall__alert__message = 2131230851;
        public static final int reinstall__alert__negative = 2131230852;
        public static final int reinstall__alert__positive = 2131230853;
        public static final int reinstall__alert__title = 2131230854;
        /**
         * reinstall__new_package_name is a string id, while BoolIds.reinstall is a different int
         * (2131427343). The two are read with a string lookup and a boolean lookup respectively,
         * and swapping them still compiles.
         */
        public static final int reinstall__new_package_name = 2131231064;
        public static final int screenshot_bucket = 2131231065;
        public static final int server__base_url = 2131231066;
        public static final int server__dev_base_url = 2131231067;
        public static final int server__device_type = 2131231068;
        /**
         * settings__about__application__text (2131230855) and settings__about__contacts__text
         * (2131231069) are adjacent in the list but far apart in value, so nearby names do not
         * imply nearby ids.
         */
        public static final int settings__about__application__text = 2131230855;
        public static final int settings__about__contacts__text = 2131231069;
        public static final int settings__about__developer__link = 2131231070;
        public static final int settings__about__developer__text = 2131230856;
        public static final int settings__account__login = 2131230857;
        public static final int settings__account__logout = 2131230858;
        public static final int settings__font__about__text = 2131231073;
        public static final int settings__font__body__accounts__user_name = 2131231075;
        public static final int settings__font__body__text = 2131231076;
        public static final int settings__font__dropdown = 2131231077;
        public static final int settings__font__footer__text = 2131231078;
        public static final int settings__font__head__text = 2131231079;
        public static final int settings__font__note__email = 2131231080;
        public static final int settings__font__note__send = 2131231081;
        public static final int settings__font__note__text = 2131231082;
        public static final int settings__note__bug__send_fail = 2131230859;
        public static final int settings__note__bug__send_success = 2131230860;
        public static final int settings__note__bug__sending = 2131230861;
        public static final int settings__note__email__hint = 2131230862;
        public static final int settings__note__idea__send_fail = 2131231083;
        public static final int settings__note__idea__send_success = 2131231084;
        public static final int settings__note__idea__sending = 2131231085;
        public static final int settings__note__nothing_to_send = 2131230863;
        public static final int settings__note__send__text = 2131230864;
        public static final int settings__note__text__bug__hint = 2131230865;
        public static final int settings__note__text__hint = 2131230866;
        public static final int settings__note__text__idea__hint = 2131230867;
        /**
         * The settings_node__ strings run from 2131230868 to 2131230880 in listing order. They
         * continue directly from settings__note__text__idea__hint at 2131230867.
         */
        public static final int settings_node__about__application = 2131230868;
        public static final int settings_node__about__contacts = 2131230869;
        public static final int settings_node__about__developer = 2131230870;
        public static final int settings_node__accounts = 2131230871;
        public static final int settings_node__bug = 2131230872;
        public static final int settings_node__idea = 2131230873;
        public static final int settings_node__open_graph = 2131230874;
        public static final int settings_node__open_graph__comment = 2131230875;
        public static final int settings_node__open_graph__like = 2131230876;
        public static final int settings_node__open_graph__pin_articles = 2131230877;
        public static final int settings_node__open_graph__share = 2131230878;
        public static final int settings_node__rate_us = 2131230879;
        public static final int settings_node__settings = 2131230880;
        public static final int store_picture_message = 2131231094;
        public static final int store_picture_title = 2131231095;
        public static final int twitter_api_key = 2131231096;
        public static final int twitter_api_secret = 2131231097;
        public static final int vk_api_key = 2131231098;

        static {
            // Assigns the eleven blank finals of StringIds at class initialisation. Touching any
            // one of them, say pin__try_again (2131230850), makes the whole block run first, so
            // all eleven are set together.
            e__server__net__action_add_pin = 2131230782;
            e__server__net__action_delete_pin = 2131230783;
            e__server__net__action_my_pin = 2131230784;
            pin__delete__offline__fail = 2131230840;
            pin__delete__offline__success = 2131230841;
            pin__error__no_offline_pins = 2131230842;
            pin__no_pins = 2131230844;
            pin__not_authorized = 2131230845;
            pin__send__offline__fail = 2131230848;
            pin__send__offline__success = 2131230849;
            pin__try_again = 2131230850;
        }
    }

    /**
     * Holds layout ids, the kind LayoutInflater.inflate and Activity.setContentView take. Five of
     * them are blank finals: a_pin, a_pin_demo, a_pin_list_footer, e_pin and f_pin. The rest are
     * inline constants.
     */
    public static final class LayoutIds {
        public static final int a_pin;
        public static final int a_pin_demo;
        public static final int a_pin_list_footer;
        /**
         * a_request_demo (2130903053) follows the three blank-final a_pin ids, whose values,
         * assigned below, are 2130903050 to 2130903052.
         */
        public static final int a_request_demo = 2130903053;
        public static final int a_settings = 2130903056;
        public static final int e_alert_action = 2130903064;
        public static final int e_pin;
        public static final int e_pin_image = 2130903080;
        public static final int e_pin_text = 2130903081;
        public static final int e_settings_accounts_node = 2130903084;
        public static final int e_settings_body_node = 2130903085;
        public static final int e_settings_footer_node = 2130903086;
        public static final int e_settings_head_node = 2130903087;
        public static final int e_settings_kula_account_node = 2130903088;
        public static final int e_settings_open_graph_node = 2130903089;
        public static final int e_swipe = 2130903090;
        /**
         * The f_alert_ layouts have consecutive values from 2130903092 for f_alert_actions to
         * 2130903098 for f_alert_pin, in listing order.
         */
        public static final int f_alert_actions = 2130903092;
        public static final int f_alert_confirm = 2130903093;
        public static final int f_alert_crash = 2130903094;
        public static final int f_alert_create = 2130903095;
        public static final int f_alert_delete = 2130903096;
        public static final int f_alert_message = 2130903097;
        public static final int f_alert_pin = 2130903098;
        public static final int f_pin;
        public static final int f_progress_dialog = 2130903112;
        public static final int f_settings = 2130903116;
        public static final int i_pin__head = 2130903138;
        public static final int ktoast = 2130903156;
        public static final int kula_auth = 2130903157;
        public static final int kula_auth_forgot = 2130903158;
        public static final int kula_auth_login = 2130903159;
        public static final int kula_auth_register = 2130903160;
        public static final int kula_auth_separator = 2130903161;
        public static final int v_auth = 2130903172;
        public static final int v_auth_control = 2130903173;
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
        public static final int v_screenshot_attachment = 2130903191;
        /**
         * The v_settings_ layouts run from 2130903192 to 2130903201 in listing order, after a gap
         * following v_screenshot_attachment at 2130903191.
         */
        public static final int v_settings_about__native = 2130903192;
        public static final int v_settings_about__web = 2130903193;
        public static final int v_settings_account = 2130903194;
        public static final int v_settings_body = 2130903195;
        public static final int v_settings_email_auto_complete_text_dropdown = 2130903196;
        public static final int v_settings_head = 2130903197;
        public static final int v_settings_main = 2130903198;
        public static final int v_settings_main__body = 2130903199;
        public static final int v_settings_main__footer = 2130903200;
        public static final int v_settings_note = 2130903201;

        static {
            // Fills in the five blank finals of LayoutIds. Because e_pin (2130903079) is not a
            // constant, a switch choosing among e_pin, e_pin_image and e_pin_text would not
            // compile. An if/else comparison works for all three.
            a_pin = 2130903050;
            a_pin_demo = 2130903051;
            a_pin_list_footer = 2130903052;
            e_pin = 2130903079;
            f_pin = 2130903111;
        }
    }

    /**
     * Holds dimension ids. Each int names a dimension resource, not a size: alert_button_height is
     * 2131492871, and the pixel value comes from a lookup such as Resources.getDimensionPixelSize,
     * which converts the resource's unit for the current display density.
     */
    public static final class DimenIds {

        public static final int alert_button_height = 2131492871;
        public static final int alert_margin_between_buttons = 2131492872;
        public static final int alert_margin_edit = 2131492873;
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
        public static final int common__size__dialog = 2131492958;
        /**
         * The e_pin__ padding ids are not evenly spaced. For example, e_pin__text__bottom_padding
         * is 2131493012 and e_pin__text__left_padding is 2131493014, so these values cannot be
         * derived from one another.
         */
        public static final int e_pin__image__bottom_padding = 2131493007;
        public static final int e_pin__image__left_padding = 2131493008;
        public static final int e_pin__image__right_padding = 2131493009;
        public static final int e_pin__image__top_padding = 2131493010;
        public static final int e_pin__text__bottom_padding = 2131493012;
        public static final int e_pin__text__left_padding = 2131493014;
        public static final int e_pin__text__right_padding = 2131493016;
        public static final int e_pin__text__top_padding = 2131493018;
        /**
         * The e_pin_image__ and e_pin_text__ groups have matching field names but different
         * values. For example, author_icon__height is 2131493021 in one group and 2131493034 in
         * the other, so each group refers to its own resource.
         */
        public static final int e_pin_image__author_icon__height = 2131493021;
        public static final int e_pin_image__author_icon__right_margin = 2131493022;
        public static final int e_pin_image__author_icon__width = 2131493023;
        public static final int e_pin_image__author_name__right_margin = 2131493024;
        public static final int e_pin_image__delimeter__right_margin = 2131493026;
        public static final int e_pin_image__info_icons__top_margin = 2131493027;
        public static final int e_pin_image__source_icon__height = 2131493028;
        public static final int e_pin_image__source_icon__right_margin = 2131493029;
        public static final int e_pin_image__source_icon__width = 2131493030;
        public static final int e_pin_list_footer__footer_pb__padding = 2131493033;
        public static final int e_pin_text__author_icon__height = 2131493034;
        public static final int e_pin_text__author_icon__right_margin = 2131493035;
        public static final int e_pin_text__author_icon__width = 2131493036;
        public static final int e_pin_text__author_name__right_margin = 2131493037;
        public static final int e_pin_text__delimeter__right_margin = 2131493038;
        public static final int e_pin_text__info_icons__top_margin = 2131493039;
        public static final int e_pin_text__source_icon__height = 2131493040;
        public static final int e_pin_text__source_icon__right_margin = 2131493041;
        public static final int e_pin_text__source_icon__width = 2131493042;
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
        public static final int f_settings__body__padding = 2131493062;
        public static final int f_settings__head__padding = 2131493063;
        public static final int ktoast_left_right_padding = 2131493200;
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
        /**
         * The six pin__adapter__ width and height ids are blank finals assigned at the end of
         * DimenIds. The nearby pin__head__ and pin__size__ entries are inline constants.
         */
        public static final int pin__adapter__author_icon_height;
        public static final int pin__adapter__author_icon_width;
        public static final int pin__adapter__background_icon_height;
        public static final int pin__adapter__background_icon_width;
        public static final int pin__adapter__source_icon_height;
        public static final int pin__adapter__source_icon_width;
        /**
         * pin__head__height and the pin__head_ paddings are inline constants, read without
         * initialising DimenIds. Only the pin__adapter__ entries above need the static block to
         * have run.
         */
        public static final int pin__head__height = 2131493247;
        public static final int pin__head_logo__bottom_padding = 2131493248;
        public static final int pin__head_logo__left_margin = 2131493249;
        public static final int pin__head_logo__top_padding = 2131493250;
        public static final int pin__head_title__bottom_padding = 2131493251;
        public static final int pin__head_title__right_margin = 2131493252;
        public static final int pin__head_title__top_padding = 2131493253;
        public static final int pin__read_offline__top_margin = 2131493254;
        public static final int pin__separator__margin_right = 2131493255;
        public static final int pin__size__head_title = 2131493259;
        public static final int pin__title__size = 2131493260;
        public static final int progress_dialog__bar_padding = 2131493282;
        public static final int progress_dialog__padding = 2131493283;
        public static final int progress_dialog__text_padding = 2131493284;
        public static final int screenshot_attachment__height = 2131493285;
        public static final int screenshot_attachment__width = 2131493286;
        public static final int settings__size__about__text = 2131493294;
        public static final int settings__size__body__accounts__user_name = 2131493296;
        public static final int settings__size__body__text = 2131493297;
        public static final int settings__size__dropdown = 2131493298;
        public static final int settings__size__footer__text = 2131493299;
        public static final int settings__size__head__text = 2131493300;
        public static final int settings__size__medium = 2131493301;
        public static final int settings__size__note__email = 2131493302;
        public static final int settings__size__note__send = 2131493303;
        public static final int settings__size__note__text = 2131493304;
        /**
         * The size__ and text__size__ ids, from 2131493359 on, are dimension ids like the rest.
         * The sizes they stand for come from resources at run time, not from these numbers.
         */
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
        public static final int v_settings_note__screenshot_attachment__margin_bottom = 2131493386;
        public static final int v_settings_note__screenshot_attachment__margin_right = 2131493387;
        public static final int v_settings_note__send__margin_bottom = 2131493388;
        public static final int v_settings_note__send__margin_top = 2131493389;
        public static final int v_settings_note__send__padding = 2131493390;
        public static final int wimage_radius = 2131493391;

        static {
            // Assigns the six blank finals of DimenIds in one pass. Their values, 2131493241 to
            // 2131493246, are consecutive in the order written, with height before width for each
            // of the author, background and source icons.
            pin__adapter__author_icon_height = 2131493241;
            pin__adapter__author_icon_width = 2131493242;
            pin__adapter__background_icon_height = 2131493243;
            pin__adapter__background_icon_width = 2131493244;
            pin__adapter__source_icon_height = 2131493245;
            pin__adapter__source_icon_width = 2131493246;
        }
    }

    /**
     * Holds boolean-resource ids, read with Resources.getBoolean. The int is only an id: a value
     * of 2131427329 for brand says nothing about whether that flag is true.
     */
    public static final class BoolIds {

        /**
         * Only the id is compiled into callers, so the boolean behind brand or common__debug is
         * decided by the resource lookup at run time and can differ by resource configuration
         * without recompiling callers.
         */
        public static final int brand = 2131427329;
        public static final int common__debug = 2131427333;
        public static final int ga_autoActivityTracking = 2131427337;
        public static final int ga_reportUncaughtExceptions = 2131427338;
        /**
         * pin__offline_mode is the only blank final in BoolIds. Its value, 2131427339, falls
         * numerically between ga_reportUncaughtExceptions and reinstall, but it is set in the
         * static block below, so unlike its neighbours it is not a compile-time constant.
         */
        public static final int pin__offline_mode;
        public static final int reinstall = 2131427343;
        public static final int settings_node__about__contacts_hide = 2131427344;
        public static final int settings_node__accounts__hide = 2131427345;
        public static final int settings_node__accounts__kula_hide = 2131427346;
        public static final int settings_node__accounts__vk_hide = 2131427347;
        public static final int settings_node__bug_hide = 2131427348;

        static {
            // Runs when BoolIds is first initialised, which any read of pin__offline_mode
            // triggers. Reads of the other BoolIds fields are inlined and do not initialise the
            // class.
            pin__offline_mode = 2131427339;
        }
    }

    /**
     * Holds styleable attribute sets in the shape that obtainStyledAttributes takes. Each int[]
     * lists attribute ids, and each Name_attr constant is a position in that array, used as the
     * index argument to TypedArray getters. The pairing exists only by name, so an index constant
     * is meaningful only against the array whose name it begins with.
     */
    public static final class StyleableIds {
        /**
         * Four attributes. TypedArray positions 0 to 3 follow this listing order, so reordering or
         * inserting an entry changes which attribute each WTextView_ index reads, unless those
         * constants are renumbered together.
         */
        public final static int[] WTextView = new int[]{
            2130771979,
            2130772026,
            2130772027,
            2130772028,
        };

        /**
         * Worked example: with TypedArray a = context.obtainStyledAttributes(attrs,
         * StyleableIds.WTextView), the index WTextView_fit_height = 1 reads the second entry,
         * attribute 2130772026, and WTextView_replace_space_with_newline = 3 reads 2130772028. The
         * array has no entry at index 4.
         */
        public final static int WTextView_typeface = 0;
        public final static int WTextView_fit_height = 1;
        public final static int WTextView_capitalise_first_letter = 2;
        public final static int WTextView_replace_space_with_newline = 3;

        /**
         * Has a single entry, 2130771979, the same attribute id that WTextView lists first. As a
         * result, WEditText_typeface = 0 and WTextView_typeface = 0 read the same attribute, each
         * from a TypedArray built with its own array.
         */
        public final static int[] WEditText = new int[] {
            2130771979,
        };
        /**
         * The index constants are compile-time constants even though the arrays are not.
         * WEditText_typeface compiles to 0 in callers, while reading the WEditText array itself
         * initialises StyleableIds, which builds every array in this class in textual order.
         */
        public final static int WEditText_typeface = 0;

        /**
         * Also holds only 2130771979. EmailAutoCompleteTextView, WEditText and WButton are three
         * separate one-element arrays with identical contents, so changing one leaves the others
         * as they are.
         */
        public final static int[] EmailAutoCompleteTextView = new int[] {
            2130771979,
        };
        public final static int EmailAutoCompleteTextView_typeface = 0;

        /**
         * Two attributes. USwitch_use_xfermode = 0 reads 2130772023 and USwitch_off_side = 1 reads
         * 2130772024 from a TypedArray built with this array.
         */
        public final static int[] USwitch = new int[] {
            2130772023,
            2130772024,
        };
        public final static int USwitch_use_xfermode = 0;
        public final static int USwitch_off_side = 1;

        /**
         * Three attributes. LoadingImageView_imageAspectRatioAdjust = 0 maps to 2130772014,
         * imageAspectRatio = 1 to 2130772015 and circleCrop = 2 to 2130772016. Swapping two
         * entries without swapping their indexes would read the wrong attribute with no compile
         * error, since all are plain ints.
         */
        public final static int[] LoadingImageView = new int[] {
            2130772014,
            2130772015,
            2130772016,
        };
        public final static int LoadingImageView_imageAspectRatioAdjust = 0;
        public final static int LoadingImageView_imageAspectRatio = 1;
        public final static int LoadingImageView_circleCrop = 2;

        /**
         * Mixes a platform attribute, referenced through android.R.attr rather than a literal,
         * with two literal ids. The platform entry holds position 0, which is why
         * PositionedFrameLayoutLP_android_layout_gravity is 0 and the xp and yp indexes start at
         * 1.
         */
        public final static int[] PositionedFrameLayoutLP = new int[] {
            android.R.attr.layout_gravity,
            2130772018,
            2130772019,
        };
        /**
         * One obtainStyledAttributes call with this array returns the gravity at index 0 together
         * with the two custom values at indexes 1 and 2 (2130772018 and 2130772019).
         */
        public final static int PositionedFrameLayoutLP_android_layout_gravity = 0;
        public final static int PositionedFrameLayoutLP_xp = 1;
        public final static int PositionedFrameLayoutLP_yp = 2;

        /**
         * Contains only android.R.attr.indeterminateDrawable, with no literal ids. A TypedArray
         * built from it exposes just that platform attribute, at index
         * KProgressBar_android_indeterminateDrawable = 0.
         */
        public static final int[] KProgressBar = new int[] {
            android.R.attr.indeterminateDrawable,
        };
        public static final int KProgressBar_android_indeterminateDrawable = 0;

		/**
		 * One attribute, 2130772017, read at PinView_pin_type = 0.
		 */
		public final static int[] PinView = new int[] {
			2130772017,
		};
		public final static int PinView_pin_type = 0;

        /**
         * Three attribute ids in listing order: AdsAttrs_adSize = 0 reads 2130771982,
         * AdsAttrs_adSizes = 1 reads 2130771983 and AdsAttrs_adUnitId = 2 reads 2130771984.
         */
        public static final int[] AdsAttrs = new int[] {
                2130771982,
                2130771983,
                2130771984,
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        /**
         * Two entries. FancyWTextView_background_color = 0 reads 2130772006 and
         * FancyWTextView_divider_size = 1 reads 2130772007. Neither matches any WTextView entry,
         * so this array does not include the attribute that WTextView_typeface indexes.
         */
        public static final int[] FancyWTextView = new int[] {
            2130772006,
            2130772007,
        };
        public static final int FancyWTextView_background_color = 0;
        public static final int FancyWTextView_divider_size = 1;

        /**
         * Names its single attribute by the literal 2130771978 rather than through android.R.attr,
         * so FaceDetectionImageView_scaleType = 0 reads that literal id.
         */
        public static final int[] FaceDetectionImageView = new int[] {
            2130771978,
        };
        public static final int FaceDetectionImageView_scaleType = 0;

        /**
         * Another one-element array holding 2130771979, so WButton_typeface = 0 reads the same
         * attribute as the typeface indexes of WTextView, WEditText and EmailAutoCompleteTextView.
         */
        public static final int[] WButton = new int[] {
            2130771979,
        };
        public static final int WButton_typeface = 0;

        /**
         * Single attribute 2130772025, read at WImageView_draw_type = 0. It is not in the
         * WTextView array, even though 2130772026 to 2130772028 are.
         */
        public static final int[] WImageView = new int[] {
            2130772025,
        };
        public static final int WImageView_draw_type = 0;
    }
}

/*
 * Resource identifiers are grouped by kind into nested classes of static constants: layouts,
 * dimensions, arrays, drawables, raw files, view ids, styleable attribute sets and integers. Code
 * can then name a resource instead of repeating its number. There are no methods and no state
 * beyond these constants, so there is no call order to keep. Every scalar field is a compile-time
 * constant, which javac copies into each class that reads it, so after a value changes every
 * dependent class must be recompiled or it keeps the old number. The int arrays in Styleable are
 * not copied this way and are read through their fields at run time.
 */
package com.m039.base.library.resources3;

/**
 * The outer class is final and has no fields of its own. It is only the namespace that qualifies
 * the nested classes, as in AppResources.Layout.f_page or AppResources.Id.pager.
 */
public final class AppResources {

    /**
     * One identifier per XML layout file, with the field name equal to the file name minus its
     * extension. Source order does not follow value order. The numbers rise in alphabetical order
     * of the names, so declaration position says nothing about neighbouring ids.
     */
    public static final class Layout {
        /**
         * i_preview__info_icons is 2130903139 and its dark variant at the line marked below is
         * 2130903140, one apart. The two are distinct layouts, and code has to pick one of them by
         * name.
         */
        public static final int i_preview__info_icons = 2130903139;                         // /res/layout/i_preview__info_icons.xml
        /**
         * The dropdown_item and item spinner layouts are adjacent values, 2130903062 and
         * 2130903063. They are separate files, and neither field can stand in for the other.
         */
        public static final int animated_view_pager__spinner__dropdown_item = 2130903062;   // /res/layout/animated_view_pager__spinner__dropdown_item.xml
        public static final int f_progress_dialog = 2130903112;                             // /res/layout/f_progress_dialog.xml
        public static final int i_preview__type_ad = 2130903141;                            // /res/layout/i_preview__type_ad.xml
        public static final int f_alert_pin = 2130903098;                                   // /res/layout/f_alert_pin.xml
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;           // /res/layout/v_fancy_swipe_actions__float_shadow.xml
        public static final int e_swipe = 2130903090;                                       // /res/layout/e_swipe.xml
        public static final int e_alert_action = 2130903064;                                // /res/layout/e_alert_action.xml
        public static final int f_alert_create = 2130903095;                                // /res/layout/f_alert_create.xml
        public static final int v_ad = 2130903170;                                          // /res/layout/v_ad.xml
        public static final int i_preview__type_image = 2130903142;                         // /res/layout/i_preview__type_image.xml
        public static final int i_preview__video_image = 2130903149;                        // /res/layout/i_preview__video_image.xml
        public static final int f_alert_confirm = 2130903093;                               // /res/layout/f_alert_confirm.xml
        /**
         * The lettered text variants i_preview__type_text_a through _d hold consecutive values
         * 2130903144 to 2130903147. Plain i_preview__type_text sits just below at 2130903143 and
         * i_preview__type_video just above at 2130903148. The variants are scattered through the
         * class, so locate them by name rather than by position.
         */
        public static final int i_preview__type_text_b = 2130903145;                        // /res/layout/i_preview__type_text_b.xml
        public static final int f_alert_crash = 2130903094;                                 // /res/layout/f_alert_crash.xml
        public static final int f_page = 2130903110;                                        // /res/layout/f_page.xml
        public static final int f_alert_delete = 2130903096;                                // /res/layout/f_alert_delete.xml
        /**
         * The f_alert_ family runs alphabetically from actions (2130903092) through confirm 093,
         * crash 094, create 095, delete 096 and message 097 to pin 098. Adding a new alert layout
         * file whose name sorts inside this run would shift values, so every class reading these
         * constants must be rebuilt together.
         */
        public static final int f_alert_actions = 2130903092;                               // /res/layout/f_alert_actions.xml
        public static final int v_preview__content__text__text = 2130903183;                // /res/layout/v_preview__content__text__text.xml
        /**
         * The v_preview__content__ family and the v_preview__featured__ family hold the same six
         * kinds in the same order, with each featured id six above its content counterpart. For
         * example content__image 2130903179 pairs with featured__image 2130903185, and
         * content__video 2130903184 with featured__video 2130903190.
         */
        public static final int v_preview__content__image = 2130903179;                     // /res/layout/v_preview__content__image.xml
        public static final int v_preview__content__text__image_and_text = 2130903180;      // /res/layout/v_preview__content__text__image_and_text.xml
        public static final int i_page__progress_bar = 2130903137;                          // /res/layout/i_page__progress_bar.xml
        public static final int v_ad_debug = 2130903171;                                    // /res/layout/v_ad_debug.xml
        public static final int animated_view_pager__spinner__item = 2130903063;            // /res/layout/animated_view_pager__spinner__item.xml
        public static final int ktoast = 2130903156;                                        // /res/layout/ktoast.xml
        public static final int v_preview__featured__text__image_and_text = 2130903186;     // /res/layout/v_preview__featured__text__image_and_text.xml
        public static final int v_preview__featured__text__status = 2130903188;             // /res/layout/v_preview__featured__text__status.xml
        public static final int v_preview__content__text__image_and_text_fullscreen = 2130903181; // /res/layout/v_preview__content__text__image_and_text_fullscreen.xml
        public static final int v_preview__content__video = 2130903184;                     // /res/layout/v_preview__content__video.xml
        public static final int v_preview__container = 2130903178;                          // /res/layout/v_preview__container.xml
        public static final int v_preview__featured__text__image_and_text_fullscreen = 2130903187; // /res/layout/v_preview__featured__text__image_and_text_fullscreen.xml
        public static final int a_request_demo = 2130903053;                                // /res/layout/a_request_demo.xml
        public static final int i_preview__type_text_d = 2130903147;                        // /res/layout/i_preview__type_text_d.xml
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;           // /res/layout/v_fancy_swipe_actions__fixed_shadow.xml
        public static final int i_preview__type_video = 2130903148;                         // /res/layout/i_preview__type_video.xml
        public static final int v_preview__content__text__status = 2130903182;              // /res/layout/v_preview__content__text__status.xml
        public static final int v_preview__featured__text__text = 2130903189;               // /res/layout/v_preview__featured__text__text.xml
        public static final int i_preview__info_icons_dark = 2130903140;                    // /res/layout/i_preview__info_icons_dark.xml
        public static final int i_page__animated_view_pager__spinner = 2130903136;          // /res/layout/i_page__animated_view_pager__spinner.xml
        public static final int v_preview__featured__video = 2130903190;                    // /res/layout/v_preview__featured__video.xml
        public static final int seek_paging_label = 2130903166;                             // /res/layout/seek_paging_label.xml
        public static final int a_pager_demo = 2130903049;                                  // /res/layout/a_pager_demo.xml
        public static final int v_preview__featured__image = 2130903185;                    // /res/layout/v_preview__featured__image.xml
        public static final int i_preview__type_text = 2130903143;                          // /res/layout/i_preview__type_text.xml
        public static final int i_preview__type_text_c = 2130903146;                        // /res/layout/i_preview__type_text_c.xml
        public static final int v_preview__ad = 2130903177;                                 // /res/layout/v_preview__ad.xml
        public static final int preview = 2130903165;                                       // /res/layout/preview.xml
        public static final int i_preview__type_text_a = 2130903144;                        // /res/layout/i_preview__type_text_a.xml
        public static final int f_alert_message = 2130903097;                               // /res/layout/f_alert_message.xml
    }

    /**
     * Each field here is the id of a dimension value, not a length. The size itself has to be
     * resolved through Android Resources, for example getDimension or getDimensionPixelSize. Using
     * a field directly as a measurement would treat a number above two billion as pixels.
     */
    public static final class Dimen {
        public static final int i_preview__info_icons__source_icon__height = 2131493121;
        public static final int i_preview__type_status__info_icons__margin_bottom = 2131493135;
        public static final int preview__left__width = 2131493266;
        public static final int i_preview__type_image__subtitle__margin_bottom = 2131493127;
        public static final int preview__normal_margin = 2131493268;
        public static final int head__preview__status_body__text_size = 2131493075;
        public static final int i_preview__info_icons__author_icon__width = 2131493120;
        public static final int common__size__dialog = 2131492958;
        public static final int alert_margin_between_buttons = 2131492872;
        public static final int preview__small_margin = 2131493278;
        public static final int i_preview__type_status__status_holder__bottom_margin = 2131493140;
        public static final int preview__bottom__height = 2131493262;
        public static final int head__preview__body__text_size = 2131493074;
        public static final int styles__kbutton__right_padding = 2131493365;
        public static final int i_preview__type_status__body__top_margin = 2131493134;
        public static final int i_preview__type_image__title__margin_left = 2131493131;
        public static final int i_preview__type_image__info_icons__margin_left = 2131493126;
        /**
         * The i_preview__type_text__ margins are numbered by alphabetical name: body (2131493144
         * to 146), info_icons (147 to 150), subtitle (153 to 156), title (157 to 160). Within each
         * element the sides go bottom, left, right, top. So title margin_left 158 lies between
         * margin_bottom 157 and margin_right 159.
         */
        public static final int i_preview__type_text__title__margin_top = 2131493160;
        public static final int size__title = 2131493363;
        public static final int preview__bottom_space__height = 2131493263;
        public static final int progress_dialog__padding = 2131493283;
        public static final int i_preview__type_image__subtitle__margin_right = 2131493129;
        public static final int size__body = 2131493360;
        public static final int alert_button_height = 2131492871;
        /**
         * text__size__large 2131493366, medium 367, small 368 and x_large 369 follow name order,
         * not size order. Comparing these ids tells nothing about which resolved size is bigger.
         * Only the values looked up through resources can be compared.
         */
        public static final int text__size__large = 2131493366;
        public static final int i_preview__type_status__info_icons__margin_left = 2131493136;
        public static final int i_preview__type_text__info_icons__margin_bottom = 2131493147;
        /**
         * preview__size__ entries go author 2131493271, body 272, date 273, status_body 274,
         * status_quote 275, subtitle 276, title 277. The unprefixed size__ set, from author
         * 2131493359 to title 363, uses the same names. The two sets are distinct ids, so a
         * preview__size__title lookup and a size__title lookup may resolve differently.
         */
        public static final int preview__size__subtitle = 2131493276;
        public static final int i_preview__type_video__info_icons__margin_left = 2131493179;
        public static final int preview__top__height = 2131493280;
        public static final int i_preview__type_image__title__margin_right = 2131493132;
        public static final int text__size__x_large = 2131493369;
        public static final int preview__right__width = 2131493270;
        public static final int size__subtitle = 2131493362;
        public static final int preview__icon_width = 2131493265;
        public static final int head__author_icon__right_margin = 2131493071;
        public static final int i_preview__type_status__body__left_margin = 2131493133;
        public static final int preview__size__body = 2131493272;
        public static final int i_preview__type_status__info_icons__margin_right = 2131493137;
        public static final int preview__size__status_body = 2131493274;
        public static final int preview__icon_height = 2131493264;
        public static final int styles__kbutton__left_padding = 2131493364;
        public static final int preview__top_space__height = 2131493281;
        public static final int i_preview__info_icons__source_icon__width = 2131493123;
        public static final int i_preview__type_status__quotes__height = 2131493138;
        public static final int i_preview__info_icons__who__right_margin = 2131493124;
        public static final int alert_margin_edit = 2131492873;
        /**
         * This identifier is the id of a padding dimension. Like the other fields in this class,
         * it has to be resolved through resources before being applied to a view.
         */
        public static final int ktoast_left_right_padding = 2131493200;
        public static final int head__who__right_margin = 2131493081;
        public static final int preview__margin = 2131493267;
        public static final int head__source_icon__right_margin = 2131493080;
        public static final int i_preview__type_image__title__margin_bottom = 2131493130;
        public static final int wimage_radius = 2131493391;
        public static final int text__size__medium = 2131493367;
        public static final int progress_dialog__text_padding = 2131493284;
        public static final int preview__size__title = 2131493277;
        public static final int preview__space_margin = 2131493279;
        public static final int size__date = 2131493361;
        public static final int progress_dialog__bar_padding = 2131493282;
        /**
         * The author_icon ids run height 2131493118, right_margin 119, width 120. The source_icon
         * ids run height 2131493121, right_margin 122, width 123. The paired height and width
         * fields of each icon are two separate lookups.
         */
        public static final int i_preview__info_icons__author_icon__height = 2131493118;
        public static final int i_preview__type_video__info_icons__margin_bottom = 2131493178;
        public static final int preview__outer_margin = 2131493269;
        public static final int i_preview__type_status__status_holder__top_margin = 2131493143;
        public static final int size__author = 2131493359;
        public static final int i_preview__type_image__info_icons__margin_bottom = 2131493125;
        public static final int preview__size__author = 2131493271;
        public static final int i_preview__type_image__subtitle__margin_left = 2131493128;
        public static final int i_preview__type_text__info_icons__margin_top = 2131493150;
        public static final int i_preview__type_text__body__margin_right = 2131493145;
        public static final int i_preview__type_text__subtitle__margin_top = 2131493156;
        public static final int preview__size__date = 2131493273;
        public static final int preview__size__status_quote = 2131493275;
        public static final int i_preview__type_status__status_holder__left_margin = 2131493141;
        public static final int head__preview__status_quote__text_size = 2131493076;
        public static final int i_preview__info_icons__author_icon__right_margin = 2131493119;
        public static final int i_preview__info_icons__source_icon__right_margin = 2131493122;
        public static final int i_preview__type_status__quotes__top_margin = 2131493139;
        public static final int i_preview__type_status__status_holder__right_margin = 2131493142;
        public static final int i_preview__type_text__body__margin_left = 2131493144;
        public static final int i_preview__type_text__body__margin_top = 2131493146;
        public static final int i_preview__type_text__info_icons__margin_left = 2131493148;
        public static final int i_preview__type_text__info_icons__margin_right = 2131493149;
        public static final int i_preview__type_text__subtitle__margin_bottom = 2131493153;
        public static final int i_preview__type_text__subtitle__margin_left = 2131493154;
        public static final int i_preview__type_text__subtitle__margin_right = 2131493155;
        public static final int i_preview__type_text__title__margin_bottom = 2131493157;
        public static final int i_preview__type_text__title__margin_left = 2131493158;
        public static final int i_preview__type_text__title__margin_right = 2131493159;
        public static final int text__size__small = 2131493368;
    }


    /**
     * Each value identifies a whole array resource. The elements live in XML and are read through
     * resources; the int here carries none of them.
     */
    public static final class Array {
        /**
         * array
         */
        public static final int auth__social_networks = 2131361794;

        /**
         * The spinner entries and keys arrays hold adjacent ids, 2131361792 and 2131361793. They
         * are declared on either side of verified_hostnames, so the source layout does not reflect
         * their pairing of values.
         */
        public static final int animated_view_pager__spinner__entries = 2131361792;

        public static final int verified_hostnames = 2131361800;

        public static final int animated_view_pager__spinner__keys = 2131361793;

    }

    /**
     * drawable
     */
    public static final class Drawable2 {
        /**
         * Drawable ids appear in no particular order. Several names have a twin ending in _xml
         * that is a separate drawable, usually one value higher. Examples are account_resource__fb
         * 2130837504 with fb_xml 505, common__dialog_bg 2130837624 with dialog_bg_xml 625, and
         * uwidgets__uswitch__thumb 2130837950 with thumb_xml 951. The plain and _xml names are
         * therefore not interchangeable.
         */
        public static final int common_signin_btn_text_normal_light = 2130837652;
        public static final int common_signin_btn_text_focus_dark = 2130837648;
        public static final int head__pager_ball = 2130837699;
        public static final int head__loading = 2130837690;
        public static final int ic_launcher = 2130837717;
        public static final int common_signin_btn_icon_disabled_dark = 2130837632;
        public static final int common_signin_btn_text_focus_light = 2130837649;
        public static final int common_signin_btn_text_disabled_light = 2130837647;
        public static final int common__dialog_bg = 2130837624;
        public static final int common_signin_btn_icon_normal_dark = 2130837639;
        public static final int common_ic_googleplayservices = 2130837630;
        public static final int account_resource__tw_xml = 2130837510;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int account_resource__fb = 2130837504;
        public static final int list_selector_background_disabled = 2130837759;
        public static final int pin__action__delete = 2130837772;
        public static final int small_circle = 2130837941;
        public static final int auth_blue_button = 2130837567;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837633;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837645;
        /**
         * kula__progress_bar__medium_1 to _8 take consecutive values 2130837723 to 2130837730, and
         * small_1 to _8 take 2130837731 to 2130837738. Frame n of a set therefore equals the set's
         * _1 value plus n minus 1; for example small_5 is 2130837731 plus 4, which is 2130837735.
         * Medium_8 and small_1 also touch, so stepping past frame 8 of the medium set lands on the
         * small set.
         */
        public static final int kula__progress_bar__small_7 = 2130837737;
        public static final int auth_gray_button_selected = 2130837573;
        public static final int common__theme__settings__shadow = 2130837628;
        /**
         * The alert buttons come in triples of base, _normal and _selected with consecutive
         * values: blue 2130837513 to 515, gray 516 to 518, red 519 to 521. The base id and its two
         * state variants are three distinct drawables.
         */
        public static final int alert_red_button = 2130837519;
        /**
         * The auth buttons follow the same triple pattern: black 2130837564 to 566, blue 567 to
         * 569, gray 571 to 573, red 574 to 576. Gray starts at 571 rather than 570, so the spacing
         * between triples is not uniform and cannot be computed from the colour's position.
         */
        public static final int auth_black_button = 2130837564;
        public static final int alert_gray_button_selected = 2130837518;
        public static final int kula__progress_bar__medium_2 = 2130837724;
        /**
         * The uswitch hole family is hole 2130837945, hole_rim 946 and hole_xml 947. Here the _xml
         * twin is two above its plain name, unlike the one-above spacing of the other pairs.
         */
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int common__shadow__top_to_bottom = 2130837627;
        public static final int head__above_image_shadow = 2130837672;
        public static final int list_selector_background = 2130837758;
        public static final int common_signin_btn_icon_normal_light = 2130837640;
        public static final int head__pager_dot_xml = 2130837702;
        public static final int common_signin_btn_icon_focus_dark = 2130837636;
        public static final int pager_ball = 2130837770;
        public static final int common__dialog_bg_xml = 2130837625;
        public static final int common_signin_btn_text_pressed_light = 2130837654;
        public static final int alert_gray_button_normal = 2130837517;
        public static final int account_resource__tw = 2130837509;
        public static final int pin__action__delete_normal = 2130837773;
        public static final int common__shadow__left_to_right = 2130837626;
        public static final int icon = 2130837718;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837634;
        public static final int head__loading_img = 2130837691;
        public static final int pager_dot = 2130837771;
        public static final int common_signin_btn_icon_light = 2130837638;
        public static final int common_signin_btn_text_normal_dark = 2130837651;
        public static final int v_preview__bg = 2130837954;
        public static final int common_signin_btn_text_disabled_dark = 2130837644;
        public static final int common_signin_btn_icon_focus_light = 2130837637;
        public static final int kula__progress_bar__small_5 = 2130837735;
        public static final int common_full_open_on_phone = 2130837629;
        public static final int common_signin_btn_text_dark = 2130837643;
        public static final int account_resource__vk_xml = 2130837512;
        public static final int list_selector_background_focus = 2130837760;
        public static final int account_resource__kula_selected = 2130837508;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        /**
         * The two fancy swipe shadow drawables, left_to_right 2130837952 and right_to_left
         * 2130837953, are separate resources. Choosing the direction means choosing the field.
         */
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int alert_blue_button_normal = 2130837514;
        public static final int kula__progress_bar__small_3 = 2130837733;
        public static final int common_signin_btn_text_pressed_dark = 2130837653;
        public static final int alert_gray_button = 2130837516;
        public static final int pin__action__share_selected = 2130837777;
        public static final int kula__progress_bar__medium_8 = 2130837730;
        public static final int head__fail_img = 2130837678;
        public static final int big_circle = 2130837577;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;
        public static final int account_resource__kula = 2130837506;
        public static final int auth_blue_button_selected = 2130837569;
        public static final int account_resource__vk = 2130837511;
        public static final int kula__progress_bar__medium_1 = 2130837723;
        public static final int account_resource__kula_normal = 2130837507;
        public static final int kula__progress_bar__medium_5 = 2130837727;
        public static final int auth_red_button_selected = 2130837576;
        public static final int alert_red_button_selected = 2130837521;
        public static final int kula__progress_bar__medium_4 = 2130837726;
        public static final int list_selector_background_pressed = 2130837762;
        public static final int head__fail = 2130837677;
        public static final int head__paging__bottom_shadow = 2130837703;
        public static final int common_signin_btn_icon_pressed_light = 2130837642;
        public static final int kula__progress_bar__medium_7 = 2130837729;
        public static final int grey_line = 2130837671;
        public static final int kula__progress_bar__small_8 = 2130837738;
        public static final int kula__progress_bar__medium_6 = 2130837728;
        public static final int kula__progress_bar__small_4 = 2130837734;
        public static final int list_selector_background_longpress = 2130837761;
        public static final int kula__progress_bar__small_1 = 2130837731;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int auth__kula_user_pic = 2130837560;
        public static final int alert_red_button_normal = 2130837520;
        public static final int auth_black_button_selected = 2130837566;
        public static final int account_resource__fb_xml = 2130837505;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int pin__action__share = 2130837775;
        public static final int common_signin_btn_icon_pressed_dark = 2130837641;
        public static final int auth_blue_button_normal = 2130837568;
        public static final int common_signin_btn_text_light = 2130837650;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        public static final int auth_gray_button = 2130837571;
        public static final int pin__action__delete_selected = 2130837774;
        public static final int auth_red_button_normal = 2130837575;
        public static final int kula__progress_bar__medium_3 = 2130837725;
        public static final int kula__progress_bar__small_2 = 2130837732;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837646;
        public static final int auth_red_button = 2130837574;
        public static final int common_signin_btn_icon_disabled_light = 2130837635;
        public static final int alert_blue_button = 2130837513;
        public static final int alert_blue_button_selected = 2130837515;
        public static final int auth_black_button_normal = 2130837565;
        public static final int auth_gray_button_normal = 2130837572;
        public static final int common_signin_btn_icon_dark = 2130837631;
        public static final int head__pager_ball_xml = 2130837700;
        public static final int head__pager_dot = 2130837701;
        public static final int head__video = 2130837712;
        public static final int head__video_normal = 2130837713;
        public static final int head__video_selected = 2130837714;
        public static final int kula__progress_bar__small_6 = 2130837736;
        public static final int list_selector_background_transition = 2130837763;
        public static final int pin__action__share_normal = 2130837776;
        public static final int uwidgets__uswitch__plate = 2130837948;
    }


    /**
     * Raw resources are files stored unchanged and opened as byte streams by id rather than parsed
     * into typed values. Each field is only the key for such a stream.
     */
    public static final class Raw {
        public static final int ormlite_config = 2131165190;

        public static final int vk_crt = 2131165197;

        public static final int devpub_new_crt = 2131165187;

        public static final int server_crt = 2131165191;

        public static final int gtm_analytics = 2131165189;

        public static final int vk_com_crt = 2131165196;

        public static final int content = 2131165185;

        /**
         * test__db__response__0 and __1 hold consecutive ids 2131165193 and 2131165194, declared
         * apart in the source. Code that picks one by index would have to map the index to these
         * two fields itself.
         */
        public static final int test__db__response__0 = 2131165193;

        public static final int fb_crt = 2131165188;

        public static final int devpub_crt = 2131165186;

        public static final int test__db__response__1 = 2131165194;

    }

    /**
     * id
     */
    public static final class Id {
        /**
         * View ids are matched against the ids set on views in inflated layouts. A field name may
         * also appear in another nested class with a different value, so the class prefix decides
         * which resource is meant.
         */
        public static final int invalidate = 2131558602;
        /**
         * The gone_on_ ids run bottom 2131558449, left 450, right 451, top 452. The plain bottom,
         * left, right and top ids further down run 2131558550 to 553 in the same name order. The
         * two sets are unrelated values.
         */
        public static final int gone_on_left = 2131558450;
        public static final int centerCropToFaces = 2131558554;
        public static final int pin = 2131558486;
        public static final int debug = 2131558578;
        public static final int request_name = 2131558600;
        public static final int _label = 2131558702;
        public static final int type_ad = 2131558700;
        public static final int rounded_corners = 2131558576;
        public static final int section_name = 2131558507;
        public static final int text_debug = 2131558705;
        /**
         * account_resource__kula here is 2131558405, while Drawable2 has a field of the same name
         * at 2130837506. Referring to it without the Id or Drawable2 qualifier is ambiguous for a
         * reader.
         */
        public static final int account_resource__kula = 2131558405;
        public static final int _fake_label = 2131558701;
        public static final int subtitle = 2131558513;
        public static final int info_icons = 2131558618;
        public static final int a = 2131558679;
        public static final int buttons = 2131558419;
        public static final int date = 2131558430;
        public static final int seek_paging_label = 2131558651;
        public static final int element = 2131558435;
        public static final int edit = 2131558625;
        public static final int new_url = 2131558479;
        public static final int adjust_width = 2131558570;
        public static final int negative = 2131558623;
        public static final int seek_paging_bar = 2131558508;
        public static final int action = 2131558571;
        public static final int stack = 2131558548;
        public static final int positive = 2131558624;
        public static final int b = 2131558680;
        public static final int pager = 2131558650;
        public static final int vk = 2131558526;
        public static final int first = 2131558443;
        public static final int web_holder = 2131558704;
        public static final int swipe = 2131558621;
        public static final int circle = 2131558575;
        public static final int fb = 2131558440;
        public static final int header = 2131558599;
        public static final int common__back_button = 2131558427;
        public static final int tw = 2131558521;
        public static final int ok = 2131558628;
        public static final int c = 2131558681;
        public static final int ad = 2131558678;
        public static final int instagram = 2131558464;
        public static final int fixed_shadow = 2131558444;
        public static final int right = 2131558552;
        public static final int top = 2131558553;
        public static final int left = 2131558551;
        public static final int float_shadow = 2131558445;
        public static final int head_menu = 2131558456;
        public static final int image = 2131558581;
        public static final int bar = 2131558652;
        public static final int refresh = 2131558497;
        public static final int go_to_next_activity = 2131558603;
        public static final int holder = 2131558457;
        public static final int requests = 2131558498;
        public static final int kula = 2131558466;
        public static final int video_image = 2131558675;
        public static final int none = 2131558533;
        public static final int account_resource__tw = 2131558406;
        public static final int d = 2131558682;
        public static final int body = 2131558416;
        public static final int gone_on_bottom = 2131558449;
        public static final int adjust_height = 2131558569;
        public static final int account_resource__vk = 2131558407;
        public static final int who = 2131558665;
        public static final int progress = 2131558489;
        /**
         * The publisher_data text fields 0, 1 and 2 hold consecutive ids 2131558491 to 493,
         * although the source declares them in the order 0, 2, 1.
         */
        public static final int publisher_data__text_field_0 = 2131558491;
        public static final int publisher_data__text_field_2 = 2131558493;
        public static final int publisher_data__text_field_1 = 2131558492;
        public static final int swipe_actions_tag = 2131558514;
        public static final int category_name = 2131558425;
        public static final int author_icon = 2131558413;
        public static final int message = 2131558616;
        public static final int is_executing = 2131558465;
        public static final int position = 2131558487;
        public static final int type_video = 2131558674;
        public static final int account_resource__fb = 2131558403;
        public static final int thumb = 2131558517;
        public static final int request = 2131558601;
        public static final int actions = 2131558409;
        public static final int page = 2131558580;
        public static final int account_resource__instagram = 2131558404;
        public static final int source_icon = 2131558512;
        public static final int text = 2131558515;
        public static final int title = 2131558519;
        public static final int old_url = 2131558481;
        public static final int notebook = 2131558547;
        public static final int video = 2131558645;
        public static final int output = 2131558484;
        public static final int centerInside = 2131558555;
        public static final int preview_container = 2131558710;
        public static final int delete = 2131558431;
        public static final int bottom = 2131558550;
        public static final int share = 2131558510;
        public static final int create = 2131558627;
        public static final int quotes = 2131558669;
        public static final int cancel = 2131558626;
        public static final int status_holder = 2131558670;
        public static final int gone_on_right = 2131558451;
        public static final int gone_on_top = 2131558452;
        public static final int second = 2131558505;
        /**
         * stack is 2131558548 and stack_no_resize 2131558549. Likewise centerCropToFaces is
         * 2131558554 and centerInside 2131558555, so similar names sit next to each other in
         * value.
         */
        public static final int stack_no_resize = 2131558549;
        public static final int type_image = 2131558666;
        public static final int type_text = 2131558671;
        public static final int view = 2131558622;
        public static final int web = 2131558529;
    }

    /**
     * Each int[] lists the attribute ids one custom view set reads, in ascending order. Each int
     * constant named Set_attr is a position in the array with that prefix, not an attribute id.
     * For example, WTextView_capitalise_first_letter = 2 selects WTextView[2], which is
     * 2130772027. Reordering an array without renumbering its index constants makes lookups return
     * the wrong attribute.
     */
    public static final class Styleable {
    /**
     * Positions in PositionedFrameLayoutLP are 0 for layout_gravity (16842931), 1 for xp
     * (2130772018) and 2 for yp (2130772019). The index-0 entry is the smallest number, which
     * keeps the array ascending.
     */
    public static final int PositionedFrameLayoutLP_android_layout_gravity = 0;

        public static final int KProgressBar_android_indeterminateDrawable = 0;

        public static final int FaceDetectionImageView_scaleType = 0;

        /**
         * LoadingImageView index constants follow the array order: imageAspectRatioAdjust 0
         * (2130772014), imageAspectRatio 1 (2130772015) and circleCrop 2 (2130772016). final fixes
         * only the array reference, so assigning an element would change the set for every reader.
         */
        public static final int[] LoadingImageView = { 2130772014, 2130772015, 2130772016 };
        public static final int LoadingImageView_circleCrop = 2;

        /**
         * WButton, WEditText and WTextView all hold 2130771979 at index 0. That is why each of
         * their typeface constants is 0 and the three views share one typeface attribute.
         */
        public static final int WButton_typeface = 0;

        public static final int WTextView_fit_height = 1;

        public static final int FancyWTextView_background_color = 0;

        public static final int LoadingImageView_imageAspectRatio = 1;

        /**
         * USwitch holds use_xfermode at index 0 (2130772023) and off_side at index 1 (2130772024).
         * SeekPagingBar likewise holds ball at 0 (2130772020) and dot at 1 (2130772021).
         */
        public static final int USwitch_off_side = 1;

    public static final int SeekPagingBar_ball = 0;

        public static final int WImageView_draw_type = 0;

        public static final int PositionedFrameLayoutLP_xp = 1;

    public static final int FancyWTextView_divider_size = 1;

        /**
         * WImageView, AnimatedViewPager, FaceDetectionImageView, WButton, WEditText and
         * KProgressBar each list a single attribute. Their only index constant is therefore 0.
         */
        public static final int[] WImageView = { 2130772025 };
        public static final int USwitch_use_xfermode = 0;

        public static final int SeekPagingBar_dot = 1;

        public static final int WTextView_capitalise_first_letter = 2;

    public static final int AnimatedViewPager_pager_animation = 0;

        public static final int WTextView_typeface = 0;

        public static final int WEditText_typeface = 0;

        public static final int PositionedFrameLayoutLP_yp = 2;

        public static final int[] AnimatedViewPager = { 2130771976 };
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

    public static final int WTextView_replace_space_with_newline = 3;

    /**
     * AdsAttrs positions are adSize 0 (2130771982), adSizes 1 (2130771983) and adUnitId 2
     * (2130771984). adSize and adSizes differ by one letter but read different slots.
     */
    public static final int AdsAttrs_adSize = 0;

        public static final int[] FancyWTextView = { 2130772006, 2130772007 };
        public static final int[] KProgressBar = { 16843067 };
        public static final int AdsAttrs_adUnitId = 2;

        public static final int AdsAttrs_adSizes = 1;

        public static final int[] FaceDetectionImageView = { 2130771978 };
        public static final int[] USwitch = { 2130772023, 2130772024 };
        public static final int[] SeekPagingBar = { 2130772020, 2130772021 };
        public static final int[] WButton = { 2130771979 };
    /**
     * WTextView positions are typeface 0, fit_height 1 (2130772026), capitalise_first_letter 2
     * (2130772027) and replace_space_with_newline 3 (2130772028). A new attribute must be inserted
     * in ascending order, and every index after it shifted.
     */
    public static final int[] WTextView = { 2130771979, 2130772026, 2130772027, 2130772028 };
        public static final int[] PositionedFrameLayoutLP = { 16842931, 2130772018, 2130772019 };
        public static final int[] WEditText = { 2130771979 };
        public static final int[] AdsAttrs = { 2130771982, 2130771983, 2130771984 };
    }

    /**
     * integer
     */
    public static final class Integer {
        /**
         * Inside AppResources, and wherever this nested class is imported, a bare Integer means
         * this class rather than java.lang.Integer. view_visible and view_gone are ids of
         * configured numbers, not the numbers themselves, so they must be read with
         * Resources.getInteger before use as a visibility value.
         */
        public static final int view_visible = 2131623964;
        public static final int k_progres_bar__duration = 2131623958;
        public static final int service__net_response_inteval = 2131623961;
        /**
         * The field is the id of a configured maximum page count. Comparing a page count against
         * this int directly would compare with the id, so the number has to be resolved through
         * resources first.
         */
        public static final int seek_paging_bar__page_count_max = 2131623960;
        public static final int google_play_services_version = 2131623957;
        public static final int page_fragment__offscreen_page_limit = 2131623959;
        public static final int view_gone = 2131623963;
        /**
         * The field is the id of an integer resource rather than the code value itself. Resolve it
         * before comparing it with a code taken from a response.
         */
        public static final int error__timeout__code = 2131623955;
    }
}

/*
 * Holds int resource identifiers as public static final fields, grouped into nested classes by
 * resource type so that callers write a qualified name such as Resources2.Ids.about and the same
 * simple name can exist in several groups. The file has no methods and no mutable state. Each
 * nested class is its own holder and is initialized on its own. Its fields are either constant
 * variables, whose literal the compiler copies into every calling class, or blank finals that the
 * class's static block assigns once, when that nested class is first initialized. In the values
 * shown, each nested class uses its own numeric band, and no two bands overlap, so a value from
 * one group never equals a value from another.
 */
package com.m039.base.library;

/**
 * Resource identifiers of the library, grouped by resource type.
 */
public final class Resources2 {

    /**
     * Dimens values run without a gap from 2131623936 to 2131623966, and here numeric order
     * follows alphabetical field order all the way through. The article__ fields take
     * 2131623936–2131623942, the category__ fields 2131623943–2131623944, the cover__ fields
     * 2131623945–2131623954, and the zero__ pair ends the run at 2131623965 and 2131623966. Of
     * these fields, fragment_filter__arrow__visibility is the one not given a literal.
     */
    public static final class Dimens {
        /**
         * Initialized with a literal, so this is a constant variable. javac copies 2131623936 into
         * each class that reads it, and such a read never triggers initialization of Dimens. If
         * this literal changes, any calling class that is not recompiled keeps the old number.
         */
        public static final int article__action__browser__visibility = 2131623936;
        public static final int article__action__comment__visibility = 2131623937;
        public static final int article__action__debug__visibility = 2131623938;
        public static final int article__action__like__visibility = 2131623939;
        public static final int article__action__pin__visibility = 2131623940;
        public static final int article__action__share__visibility = 2131623941;
        public static final int article__read_original_article_visibility = 2131623942;
        public static final int category__left_shadow__visibility = 2131623943;
        public static final int category__tick__visibility__default = 2131623944;
        /**
         * The cover__ fields occupy the consecutive values 2131623945 through 2131623954, in the
         * same order as their names sort. For example, cover__flip_interval is 2131623949 and
         * cover__info__subtitle__maxLines follows at 2131623950. Whatever the name suffix says
         * (duration, interval, maxLines), every field here is declared as an int identifier.
         */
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
         * error__timeout__code is 2131623955 and belongs to this group only. Strings has a
         * separate error__timeout__text at 2131230977, so the two names differ by suffix and their
         * values are unrelated.
         */
        public static final int error__timeout__code = 2131623955;
        /**
         * Declared without an initializer, so this is a blank final rather than a constant
         * variable. The compiler requires the static block below to assign it exactly once. A read
         * happens at run time and first forces Dimens to initialize. The field cannot serve as a
         * switch case label or an annotation element value, unlike its literal neighbours.
         */
        public static final int fragment_filter__arrow__visibility;
        public static final int google_play_services_version = 2131623957;
        public static final int k_progres_bar__duration = 2131623958;
        public static final int page_fragment__offscreen_page_limit = 2131623959;
        public static final int seek_paging_bar__page_count_max = 2131623960;
        public static final int service__net_response_inteval = 2131623961;
        public static final int v_settings_note__screenshot_attachment__visibility_animation_duration = 2131623962;
        public static final int view_gone = 2131623963;
        public static final int view_visible = 2131623964;
        public static final int zero__wallpaper__b = 2131623965;
        public static final int zero__wallpaper__mask = 2131623966;

        static {
            // Assigns 2131623956, the single value missing between error__timeout__code at
            // 2131623955 and the next field at 2131623957. Deleting this assignment makes the
            // class fail to compile, because a blank static final must be definitely assigned by
            // the end of the static initializer. Assigning the field a second time also fails to
            // compile.
            fragment_filter__arrow__visibility = 2131623956;
        }
    }

    /**
     * In Ids, unlike Dimens, numeric order does not follow field order. For example, adjust_height
     * is 2131558569 while alwaysScroll, later in the alphabet, is 2131558556. The lowest value
     * shown is 2131558400 (about) and the highest is 2131558724 (authorize). A field's position in
     * this list therefore says nothing about its value or about which ids are adjacent to it.
     */
    public static final class Ids {
        /**
         * _fake_label and _label hold the adjacent values 2131558701 and 2131558702. The leading
         * underscore is part of each Java name and has to be written when referring to them.
         */
        public static final int _fake_label = 2131558701;
        public static final int _label = 2131558702;
        public static final int a = 2131558679;
        /**
         * Shared prefixes do not imply neighbouring values. about is 2131558400 and about_contacts
         * is 2131558401, but about_developer is 2131558713 and about_application is 2131558714.
         */
        public static final int about = 2131558400;
        public static final int about_application = 2131558714;
        public static final int about_contacts = 2131558401;
        public static final int about_developer = 2131558713;
        public static final int above_video_container = 2131558657;
        public static final int account = 2131558402;
        /**
         * The account_resource__ names recur in Strings and Drawables with other values. The first
         * of them is 2131558403 here, 2131230897 in Strings and 2130837504 in Drawables. Each
         * reference must name its group, because importing two of these groups with on-demand
         * static imports makes the bare simple name ambiguous, which is a compile error.
         */
        public static final int account_resource__fb = 2131558403;
        public static final int account_resource__instagram = 2131558404;
        public static final int account_resource__kula = 2131558405;
        public static final int account_resource__tw = 2131558406;
        public static final int account_resource__vk = 2131558407;
        public static final int accounts = 2131558408;
        /**
         * action is 2131558571 and action_settings is 2131558723. Although the names are similar,
         * the values are far apart.
         */
        public static final int action = 2131558571;
        public static final int action_settings = 2131558723;
        /**
         * This is the first Ids field without an initializer; its value, 2131558409, comes from
         * the static block. Every such Ids field follows the same rules: it is assigned once when
         * Ids is initialized, it is not inlined into callers, and it is not usable as a case
         * label. A switch over view ids that mixes these fields with literal-initialized ones has
         * to fall back to if/else for the blank finals.
         */
        public static final int actions;
        public static final int ad = 2131558678;
        public static final int adjust_height = 2131558569;
        public static final int adjust_width = 2131558570;
        public static final int alwaysScroll = 2131558556;
        public static final int anchor = 2131558632;
        public static final int animated_two_panel = 2131558539;
        public static final int application = 2131558410;
        /**
         * The static block sets arrow to 2131558619. arrow_indicator is a separate
         * literal-initialized id at 2131558411, so the two share a prefix but not a neighbourhood
         * of values.
         */
        public static final int arrow;
        public static final int arrow_indicator = 2131558411;
        public static final int auth = 2131558715;
        public static final int auth_control = 2131558707;
        public static final int author = 2131558412;
        /**
         * author_icon receives 2131558413 in the static block, which places it between author
         * (2131558412) and author_name (2131558414). For these three fields the numeric order
         * matches the alphabetical order, even though they use different initialization styles.
         */
        public static final int author_icon;
        public static final int author_name = 2131558414;
        public static final int authorization_button = 2131558595;
        public static final int authorize = 2131558724;
        public static final int aux_list = 2131558415;
        public static final int b = 2131558680;
        public static final int back_to_login = 2131558689;
        public static final int background = 2131558638;
        public static final int background_flipper = 2131558639;
        public static final int background_icon = 2131558617;
        public static final int bar = 2131558652;
        public static final int below_video_container = 2131558655;
        /**
         * The ids from black_and_white (2131558531) up to rounded_corners (2131558576) form a run
         * with no missing value. Within that run the names are not alphabetical: horizontal is
         * 2131558537, bottom is 2131558550 and circle is 2131558575.
         */
        public static final int black_and_white = 2131558531;
        public static final int blur = 2131558532;
        public static final int body = 2131558416;
        public static final int body_container = 2131558717;
        /**
         * bottom, left, right and top form the consecutive run 2131558550–2131558553. left
         * (2131558551) and right (2131558552) are literals, while bottom and top come from the
         * static block. As a result, only two of the four can appear as case labels.
         */
        public static final int bottom;
        public static final int browser;
        public static final int bug = 2131558418;
        public static final int button = 2131558703;
        public static final int buttonHolder;
        public static final int buttons = 2131558419;
        public static final int c = 2131558681;
        public static final int cancel = 2131558626;
        public static final int category;
        public static final int category__menu = 2131558421;
        public static final int category__tags = 2131558422;
        public static final int category_holder = 2131558423;
        public static final int category_info = 2131558424;
        public static final int category_name;
        /**
         * The fields center, center_horizontal, center_vertical, clip_horizontal, clip_vertical,
         * end, fill, fill_horizontal, fill_vertical and start take the consecutive values
         * 2131558559 through 2131558568, in that alphabetical order.
         */
        public static final int center = 2131558559;
        /**
         * camelCase names such as centerCropToFaces (2131558554) and centerInside (2131558555) are
         * spelled exactly as they stand. Java field access is case-sensitive, so any other
         * spelling refers to no field in this class.
         */
        public static final int centerCropToFaces = 2131558554;
        public static final int centerInside = 2131558555;
        public static final int center_horizontal = 2131558560;
        public static final int center_vertical = 2131558561;
        public static final int centered_text = 2131558426;
        public static final int circle = 2131558575;
        public static final int clip_horizontal = 2131558562;
        public static final int clip_vertical = 2131558563;
        /**
         * comment (2131558573) and like (2131558574) are both assigned in the static block and
         * hold adjacent values. comment_separator (2131558663) and like_separator (2131558660) are
         * literal ids located far from them.
         */
        public static final int comment;
        public static final int comment_separator = 2131558663;
        public static final int common__back_button = 2131558427;
        public static final int contacts = 2131558428;
        public static final int container = 2131558709;
        /**
         * The static block gives cover the value 2131558429. The cover_ icon and text literals
         * below fall between 2131558584 and 2131558591, so they are not adjacent to it.
         */
        public static final int cover;
        public static final int cover_facebook_icon = 2131558588;
        public static final int cover_instagram_icon = 2131558590;
        public static final int cover_magazine_text = 2131558584;
        public static final int cover_social_text = 2131558587;
        public static final int cover_twitter_icon = 2131558589;
        public static final int cover_vkontakte_icon = 2131558591;
        public static final int create = 2131558627;
        public static final int current_section;
        public static final int d = 2131558682;
        public static final int date;
        public static final int debug;
        public static final int delete = 2131558431;
        public static final int developer = 2131558432;
        public static final int disabled = 2131558557;
        public static final int dot;
        public static final int drawer = 2131558433;
        public static final int dynamic_type = 2131558535;
        /**
         * e_cover__background__default is an id in this group, 2131558434. It is a different field
         * from Layouts.e_cover__background, which is 2130903072, despite the shared prefix.
         */
        public static final int e_cover__background__default = 2131558434;
        public static final int edit;
        public static final int edit_text = 2131558659;
        public static final int element = 2131558435;
        public static final int email = 2131558685;
        public static final int empty = 2131558436;
        public static final int end = 2131558564;
        /**
         * f_search and f_video are 2131558437 and 2131558438, while f_body is 2131558673. All
         * three are blank finals. Layouts declares its own blank-final f_search, with the value
         * 2130903113.
         */
        public static final int f_body;
        public static final int f_search;
        public static final int f_video;
        public static final int facebook;
        /**
         * fake is 2131558676, fake_info is 2131558683 and fake_search is 2131558605. The three are
         * scattered, so the prefix alone does not group them numerically.
         */
        public static final int fake = 2131558676;
        public static final int fake_info = 2131558683;
        public static final int fake_search = 2131558605;
        public static final int fb = 2131558440;
        public static final int fb_static = 2131558441;
        public static final int fill = 2131558565;
        public static final int fill_horizontal = 2131558566;
        public static final int fill_vertical = 2131558567;
        public static final int filter_menu_fragment;
        public static final int first = 2131558443;
        public static final int fixed_shadow = 2131558444;
        public static final int flipper = 2131558716;
        public static final int float_shadow = 2131558445;
        public static final int fontsize = 2131558446;
        public static final int footer = 2131558447;
        public static final int footer_container = 2131558718;
        public static final int footer_pb = 2131558598;
        public static final int forgot = 2131558695;
        public static final int forgot_state = 2131558688;
        public static final int g_plus;
        public static final int go_to_next_activity = 2131558603;
        /**
         * gone_on_bottom, gone_on_left, gone_on_right and gone_on_top are all literals and take
         * 2131558449–2131558452, in alphabetical order.
         */
        public static final int gone_on_bottom = 2131558449;
        public static final int gone_on_left = 2131558450;
        public static final int gone_on_right = 2131558451;
        public static final int gone_on_top = 2131558452;
        public static final int handler = 2131558453;
        public static final int head = 2131558454;
        public static final int head_logo = 2131558455;
        /**
         * head_menu (2131558456, from the static block) lies between head_logo (2131558455) and
         * holder (2131558457). head_title, by contrast, is 2131558677, so the head_ fields do not
         * form a single block of values.
         */
        public static final int head_menu;
        public static final int head_title = 2131558677;
        public static final int header = 2131558599;
        public static final int holder = 2131558457;
        public static final int horizontal = 2131558537;
        public static final int icon = 2131558458;
        public static final int idea = 2131558459;
        /**
         * page, image and loading form the consecutive run 2131558580–2131558582, and all three
         * are set in the static block. image_top_fake is a literal at 2131558712.
         */
        public static final int image;
        public static final int image_top_fake = 2131558712;
        public static final int img_number = 2131558611;
        public static final int img_title = 2131558612;
        public static final int info = 2131558615;
        public static final int info_flipper = 2131558460;
        public static final int info_flipper_holder = 2131558640;
        public static final int info_holder = 2131558461;
        public static final int info_icons = 2131558618;
        public static final int info_image = 2131558462;
        public static final int info_title = 2131558463;
        public static final int instagram;
        /**
         * request_name (2131558600), request (2131558601), invalidate (2131558602) and
         * go_to_next_activity (2131558603) are consecutive values even though their names sit far
         * apart in the alphabet.
         */
        public static final int invalidate = 2131558602;
        public static final int is_executing = 2131558465;
        public static final int kula = 2131558466;
        public static final int kula_auth = 2131558706;
        public static final int kula_dynamic = 2131558467;
        public static final int kula_static = 2131558468;
        public static final int left = 2131558551;
        public static final int left_shadow = 2131558469;
        public static final int like;
        public static final int like_list = 2131558661;
        public static final int like_list_holder = 2131558662;
        public static final int like_separator = 2131558660;
        public static final int line = 2131558579;
        public static final int link = 2131558470;
        public static final int link_info = 2131558471;
        /**
         * list is 2131558472, and list_1 through list_4 follow as 2131558473–2131558476, so for
         * these fields the suffix equals the offset from list. second_list (2131558506) and
         * third_list (2131558516) are outside that run.
         */
        public static final int list = 2131558472;
        public static final int list_1 = 2131558473;
        public static final int list_2 = 2131558474;
        public static final int list_3 = 2131558475;
        public static final int list_4 = 2131558476;
        public static final int loading;
        public static final int login_button = 2131558694;
        public static final int login_edit = 2131558692;
        /**
         * login_state, register_state and forgot_state are 2131558686, 2131558687 and 2131558688.
         * The surrounding fields, from email at 2131558685 through type_ad at 2131558700, fill
         * every value in between, which includes login_edit 2131558692, password_edit 2131558693
         * and login_button 2131558694.
         */
        public static final int login_state = 2131558686;
        public static final int logo = 2131558477;
        public static final int logo_field = 2131558593;
        public static final int logout = 2131558708;
        public static final int marie_claire = 2131558540;
        public static final int maxim = 2131558541;
        public static final int menu = 2131558572;
        public static final int message = 2131558616;
        public static final int multi_panel = 2131558542;
        public static final int multi_panel_psychologies = 2131558543;
        public static final int name = 2131558478;
        public static final int navigation_bar = 2131558604;
        public static final int near;
        public static final int negative = 2131558623;
        public static final int new_url = 2131558479;
        public static final int none = 2131558533;
        public static final int normal = 2131558558;
        public static final int note = 2131558480;
        public static final int note_text = 2131558721;
        public static final int note_text_holder = 2131558720;
        public static final int notebook = 2131558547;
        public static final int ok = 2131558628;
        public static final int old_url = 2131558481;
        public static final int one_panel = 2131558544;
        public static final int open_graph = 2131558482;
        public static final int opennable = 2131558483;
        public static final int output = 2131558484;
        public static final int overlay = 2131558534;
        public static final int page;
        public static final int pager = 2131558650;
        public static final int panelAction;
        /**
         * The nine ids from panelContent (2131558641) through current_section (2131558649) are all
         * assigned in the static block. In value order they are panelContent, buttonHolder, posts,
         * photo, video, near, panelHandle, dot and current_section. panelAction, also a blank
         * final, sits elsewhere at 2131558485.
         */
        public static final int panelContent;
        public static final int panelHandle;
        public static final int password = 2131558696;
        public static final int password_edit = 2131558693;
        public static final int paths = 2131558699;
        public static final int photo;
        public static final int pin;
        public static final int pin_action = 2131558596;
        public static final int pin_menu = 2131558597;
        public static final int position = 2131558487;
        public static final int positive = 2131558624;
        public static final int posts;
        public static final int powered_by_kula = 2131558631;
        public static final int preview;
        public static final int preview_container = 2131558710;
        public static final int progress;
        public static final int progress_bar = 2131558490;
        /**
         * publisher_data__text_field_0, _1 and _2 are 2131558491, 2131558492 and 2131558493, so
         * the value minus 2131558491 equals the suffix. No code here keeps that relationship, so
         * any arithmetic that depends on it relies on these three literals in the static block
         * staying consecutive.
         */
        public static final int publisher_data__text_field_0;
        public static final int publisher_data__text_field_1;
        public static final int publisher_data__text_field_2;
        public static final int quotes;
        public static final int rate_us = 2131558494;
        public static final int read = 2131558630;
        public static final int read_in_browser;
        public static final int read_offline = 2131558496;
        public static final int reader = 2131558583;
        public static final int reader_field = 2131558585;
        public static final int refresh;
        public static final int register = 2131558691;
        public static final int register_fake = 2131558697;
        public static final int register_state = 2131558687;
        public static final int request = 2131558601;
        public static final int request_name = 2131558600;
        public static final int requests = 2131558498;
        public static final int reset = 2131558690;
        public static final int rest = 2131558499;
        public static final int right = 2131558552;
        public static final int right_shadow = 2131558500;
        public static final int right_slider_handle;
        public static final int root = 2131558502;
        public static final int rounded_corners = 2131558576;
        public static final int rss;
        public static final int scotch = 2131558711;
        public static final int screenshot_attachment = 2131558722;
        public static final int scroll = 2131558698;
        public static final int scroll_hint = 2131558504;
        public static final int search = 2131558607;
        public static final int search_button;
        public static final int second = 2131558505;
        public static final int second_list = 2131558506;
        public static final int section = 2131558606;
        public static final int section_name;
        /**
         * seekBar is 2131558664, and the Ids values that follow it are interleaved across both
         * initialization styles. who is 2131558665, type_image 2131558666, separator 2131558667
         * and type_status 2131558668.
         */
        public static final int seekBar = 2131558664;
        public static final int seek_paging_bar = 2131558508;
        public static final int seek_paging_label = 2131558651;
        public static final int send = 2131558719;
        public static final int send_button = 2131558658;
        public static final int separator = 2131558667;
        public static final int settings;
        public static final int share;
        public static final int social = 2131558586;
        public static final int social_field = 2131558592;
        public static final int social_network = 2131558511;
        public static final int source_icon;
        public static final int stack = 2131558548;
        public static final int stack_no_resize = 2131558549;
        public static final int start = 2131558568;
        public static final int static_type = 2131558536;
        public static final int status_holder = 2131558670;
        public static final int subtitle = 2131558513;
        public static final int swipe = 2131558621;
        public static final int swipe_actions_tag = 2131558514;
        public static final int text;
        public static final int text_debug = 2131558705;
        public static final int the_field = 2131558594;
        public static final int third_list = 2131558516;
        public static final int three_panel = 2131558545;
        public static final int thumb = 2131558517;
        public static final int tick = 2131558518;
        /**
         * title (2131558519) and text (2131558515) come from the static block. subtitle
         * (2131558513), head_title (2131558677), img_title (2131558612) and info_title
         * (2131558463) are literals. A shared name suffix gives no hint about the value.
         */
        public static final int title;
        public static final int title_separator = 2131558629;
        public static final int toggle = 2131558620;
        public static final int top;
        public static final int touch_image_view = 2131558613;
        public static final int transition_state = 2131558520;
        public static final int tw = 2131558521;
        public static final int tw_static = 2131558522;
        public static final int twitter;
        public static final int two_panel = 2131558546;
        /**
         * Of the five type_ ids, type_ad (2131558700) is the one given a literal. type_image,
         * type_status, type_text and type_video are blank finals, so a switch can use type_ad as a
         * case label but none of the other four.
         */
        public static final int type_ad = 2131558700;
        public static final int type_image;
        public static final int type_status;
        public static final int type_text;
        public static final int type_video;
        public static final int user_name = 2131558614;
        public static final int user_name_separator = 2131558524;
        public static final int user_pic = 2131558525;
        public static final int vertical = 2131558538;
        public static final int video;
        public static final int video_container = 2131558656;
        public static final int video_image;
        public static final int view = 2131558622;
        public static final int viewpager = 2131558610;
        public static final int vk = 2131558526;
        public static final int vk_static = 2131558527;
        public static final int vkontakte;
        public static final int wallpaper = 2131558609;
        public static final int web = 2131558529;
        public static final int web_holder = 2131558704;
        public static final int who;
        public static final int wrapper_id = 2131558530;
        public static final int youtube_video = 2131558608;

        static {
            // These assignments run in textual order when Ids is initialized. The JVM does that
            // once, before the first read of one of these blank finals or another active use of
            // Ids. The alphabetical order of the statements has no effect on the resulting values.
            // Each blank final must appear here exactly once, or compilation fails.
            actions = 2131558409;
            arrow = 2131558619;
            author_icon = 2131558413;
            bottom = 2131558550;
            browser = 2131558417;
            buttonHolder = 2131558642;
            category = 2131558420;
            category_name = 2131558425;
            comment = 2131558573;
            cover = 2131558429;
            current_section = 2131558649;
            date = 2131558430;
            debug = 2131558578;
            dot = 2131558648;
            edit = 2131558625;
            f_body = 2131558673;
            f_search = 2131558437;
            f_video = 2131558438;
            facebook = 2131558439;
            filter_menu_fragment = 2131558442;
            g_plus = 2131558448;
            head_menu = 2131558456;
            image = 2131558581;
            instagram = 2131558464;
            like = 2131558574;
            loading = 2131558582;
            near = 2131558646;
            page = 2131558580;
            panelAction = 2131558485;
            panelContent = 2131558641;
            panelHandle = 2131558647;
            photo = 2131558644;
            pin = 2131558486;
            posts = 2131558643;
            preview = 2131558488;
            progress = 2131558489;
            publisher_data__text_field_0 = 2131558491;
            publisher_data__text_field_1 = 2131558492;
            publisher_data__text_field_2 = 2131558493;
            quotes = 2131558669;
            read_in_browser = 2131558495;
            refresh = 2131558497;
            right_slider_handle = 2131558501;
            rss = 2131558503;
            search_button = 2131558653;
            section_name = 2131558507;
            settings = 2131558509;
            share = 2131558510;
            source_icon = 2131558512;
            text = 2131558515;
            title = 2131558519;
            top = 2131558553;
            twitter = 2131558523;
            type_image = 2131558666;
            type_status = 2131558668;
            type_text = 2131558671;
            type_video = 2131558674;
            video = 2131558645;
            video_image = 2131558675;
            vkontakte = 2131558528;
            // who receives 2131558665, one below type_image at 2131558666. Values assigned in this
            // block interleave with literal ones, so the split between literal ids and
            // static-block ids does not correspond to a numeric range.
            who = 2131558665;
        }
    }

    /**
     * Layouts values run from 2130903040 (a_android_share_demo) to 2130903201 (v_settings_note),
     * and in the lines shown they rise with alphabetical field order. The one gap is that no field
     * takes 2130903150 or 2130903151: i_preview__video_image is 2130903149 and i_share_body is
     * 2130903152. Adding a list position to the first value therefore does not give a layout id
     * beyond that point.
     */
    public static final class Layouts {
        public static final int a_android_share_demo = 2130903040;
        /**
         * a_article is one of eight Layouts fields set in the static block; the others are
         * a_cover, a_debug_info, a_head, a_image_view, a_zero, f_filter and f_search. None of the
         * eight is a constant variable. Callers read the value at run time, and these fields
         * cannot be used as case labels.
         */
        public static final int a_article;
        public static final int a_category = 2130903042;
        public static final int a_category_drawer = 2130903043;
        public static final int a_cover;
        public static final int a_debug_info;
        public static final int a_head;
        public static final int a_image_view;
        public static final int a_kula_cover = 2130903048;
        public static final int a_pager_demo = 2130903049;
        public static final int a_pin = 2130903050;
        public static final int a_pin_demo = 2130903051;
        public static final int a_pin_list_footer = 2130903052;
        public static final int a_request_demo = 2130903053;
        public static final int a_section = 2130903054;
        public static final int a_section_search = 2130903055;
        public static final int a_settings = 2130903056;
        public static final int a_share = 2130903057;
        public static final int a_youtube_video = 2130903058;
        public static final int a_zero;
        public static final int aig_activity_gallerypager = 2130903060;
        public static final int aig_fragment_imageview = 2130903061;
        public static final int animated_view_pager__spinner__dropdown_item = 2130903062;
        public static final int animated_view_pager__spinner__item = 2130903063;
        public static final int e_alert_action = 2130903064;
        public static final int e_aux_category = 2130903065;
        public static final int e_category = 2130903066;
        public static final int e_category_list_1 = 2130903067;
        public static final int e_category_list_2 = 2130903068;
        public static final int e_category_list_3 = 2130903069;
        public static final int e_category_list_4 = 2130903070;
        public static final int e_comment = 2130903071;
        public static final int e_cover__background = 2130903072;
        public static final int e_cover__info = 2130903073;
        public static final int e_cover__info_fake = 2130903074;
        public static final int e_like = 2130903075;
        public static final int e_native_body__gallery = 2130903076;
        public static final int e_native_body__image = 2130903077;
        public static final int e_native_body__text = 2130903078;
        public static final int e_pin = 2130903079;
        public static final int e_pin_image = 2130903080;
        public static final int e_pin_text = 2130903081;
        public static final int e_search__action = 2130903082;
        public static final int e_second_category = 2130903083;
        public static final int e_settings_accounts_node = 2130903084;
        public static final int e_settings_body_node = 2130903085;
        public static final int e_settings_footer_node = 2130903086;
        public static final int e_settings_head_node = 2130903087;
        public static final int e_settings_kula_account_node = 2130903088;
        public static final int e_settings_open_graph_node = 2130903089;
        public static final int e_swipe = 2130903090;
        public static final int e_third_category = 2130903091;
        public static final int f_alert_actions = 2130903092;
        public static final int f_alert_confirm = 2130903093;
        public static final int f_alert_crash = 2130903094;
        public static final int f_alert_create = 2130903095;
        public static final int f_alert_delete = 2130903096;
        public static final int f_alert_message = 2130903097;
        public static final int f_alert_pin = 2130903098;
        public static final int f_body_native = 2130903099;
        public static final int f_body_web = 2130903100;
        public static final int f_category = 2130903101;
        public static final int f_category_drawer__content = 2130903102;
        public static final int f_category_drawer__drawer = 2130903103;
        public static final int f_category_drawer__handler = 2130903104;
        public static final int f_category_drawer__shadow = 2130903105;
        public static final int f_cover = 2130903106;
        public static final int f_facebook = 2130903107;
        public static final int f_filter;
        public static final int f_navigation_bar = 2130903109;
        public static final int f_page = 2130903110;
        public static final int f_pin = 2130903111;
        public static final int f_progress_dialog = 2130903112;
        /**
         * f_search here is 2130903113. It is a distinct field from Ids.f_search, which is
         * 2131558437. Both are blank finals, and reaching either by its simple name through two
         * on-demand static imports fails to compile as ambiguous.
         */
        public static final int f_search;
        public static final int f_search__edit = 2130903114;
        public static final int f_section = 2130903115;
        public static final int f_settings = 2130903116;
        public static final int f_share = 2130903117;
        public static final int f_video_web = 2130903118;
        public static final int facebook_user_pic = 2130903119;
        public static final int footer = 2130903120;
        public static final int header = 2130903121;
        public static final int i_a_cover__actions = 2130903122;
        public static final int i_a_cover__logo = 2130903123;
        public static final int i_a_cover__logo_with_flag = 2130903124;
        public static final int i_article__fontsize__seekbar = 2130903125;
        public static final int i_article__read_in_browser__button = 2130903126;
        public static final int i_article_info_icons = 2130903127;
        public static final int i_article_info_icons_dark = 2130903128;
        public static final int i_article_type_image = 2130903129;
        public static final int i_article_type_status = 2130903130;
        public static final int i_article_type_text = 2130903131;
        public static final int i_article_type_video = 2130903132;
        public static final int i_article_video_image = 2130903133;
        public static final int i_edit_text = 2130903134;
        public static final int i_fragment_filter_fake_button = 2130903135;
        public static final int i_page__animated_view_pager__spinner = 2130903136;
        public static final int i_page__progress_bar = 2130903137;
        public static final int i_pin__head = 2130903138;
        public static final int i_preview__info_icons = 2130903139;
        public static final int i_preview__info_icons_dark = 2130903140;
        public static final int i_preview__type_ad = 2130903141;
        public static final int i_preview__type_image = 2130903142;
        public static final int i_preview__type_text = 2130903143;
        public static final int i_preview__type_text_a = 2130903144;
        public static final int i_preview__type_text_b = 2130903145;
        public static final int i_preview__type_text_c = 2130903146;
        public static final int i_preview__type_text_d = 2130903147;
        public static final int i_preview__type_video = 2130903148;
        public static final int i_preview__video_image = 2130903149;
        /**
         * i_share_body is 2130903152, not 2130903150. The two values after i_preview__video_image
         * are unused in this group, so this is where consecutive numbering breaks.
         */
        public static final int i_share_body = 2130903152;
        public static final int i_share_footer = 2130903153;
        public static final int i_share_header = 2130903154;
        public static final int i_user_pic = 2130903155;
        public static final int ktoast = 2130903156;
        public static final int kula_auth = 2130903157;
        public static final int kula_auth_forgot = 2130903158;
        public static final int kula_auth_login = 2130903159;
        public static final int kula_auth_register = 2130903160;
        public static final int kula_auth_separator = 2130903161;
        /**
         * Layouts.main (2130903162) shares its name with Menus.main (2131755009). The two belong
         * to different resource groups, so each reference must name its class.
         */
        public static final int main = 2130903162;
        public static final int navigation_bar = 2130903163;
        public static final int navigation_bar__first = 2130903164;
        public static final int preview = 2130903165;
        public static final int seek_paging_label = 2130903166;
        public static final int separator_comment = 2130903167;
        public static final int separator_like = 2130903168;
        public static final int share_widget = 2130903169;
        public static final int v_ad = 2130903170;
        public static final int v_ad_debug = 2130903171;
        public static final int v_auth = 2130903172;
        public static final int v_auth_control = 2130903173;
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;
        public static final int v_horizontal_scroll_hint = 2130903176;
        public static final int v_preview__ad = 2130903177;
        public static final int v_preview__container = 2130903178;
        public static final int v_preview__content__image = 2130903179;
        public static final int v_preview__content__text__image_and_text = 2130903180;
        public static final int v_preview__content__text__image_and_text_fullscreen = 2130903181;
        public static final int v_preview__content__text__status = 2130903182;
        public static final int v_preview__content__text__text = 2130903183;
        public static final int v_preview__content__video = 2130903184;
        public static final int v_preview__featured__image = 2130903185;
        public static final int v_preview__featured__text__image_and_text = 2130903186;
        public static final int v_preview__featured__text__image_and_text_fullscreen = 2130903187;
        public static final int v_preview__featured__text__status = 2130903188;
        public static final int v_preview__featured__text__text = 2130903189;
        public static final int v_preview__featured__video = 2130903190;
        public static final int v_screenshot_attachment = 2130903191;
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
            // Supplies 2130903041, 2130903044 through 2130903047, 2130903059, 2130903108 and
            // 2130903113. These are exactly the values the literal fields skip, so Layouts stays
            // consecutive apart from the hole at 2130903150–2130903151.
            a_article = 2130903041;
            a_cover = 2130903044;
            a_debug_info = 2130903045;
            a_head = 2130903046;
            a_image_view = 2130903047;
            a_zero = 2130903059;
            f_filter = 2130903108;
            f_search = 2130903113;
        }
    }

    /**
     * Animations values are consecutive from 2130968576 to 2130968626 and follow alphabetical
     * field order. Eighteen a_base_ and a_image_view fields, plus nothing, slide_left_in and
     * slide_right_out, take their values from the static block, which makes twenty-one blank
     * finals. The rest are literals.
     */
    public static final class Animations {
        /**
         * Each start/stop and enter/exit combination is its own id. For a_base_article they are
         * 2130968576 (start__enter), 2130968577 (start__exit), 2130968578 (stop__enter) and
         * 2130968579 (stop__exit). Every combination must therefore be named explicitly.
         */
        public static final int a_base_article__start__enter;
        public static final int a_base_article__start__exit;
        public static final int a_base_article__stop__enter;
        public static final int a_base_article__stop__exit;
        public static final int a_base_head__start__enter;
        public static final int a_base_head__start__exit;
        public static final int a_base_head__stop__enter;
        public static final int a_base_head__stop__exit;
        public static final int a_base_pin__start__enter;
        public static final int a_base_pin__start__exit;
        public static final int a_base_pin__stop__enter;
        public static final int a_base_pin__stop__exit;
        /**
         * a_base_zero declares a stop__ pair, 2130968588 and 2130968589, and no start__ pair. The
         * article, head, pin and image_view groups each declare all four fields.
         */
        public static final int a_base_zero__stop__enter;
        public static final int a_base_zero__stop__exit;
        public static final int a_image_view__start__enter;
        public static final int a_image_view__start__exit;
        public static final int a_image_view__stop__enter;
        public static final int a_image_view__stop__exit;
        /**
         * The a_share__ fields, 2130968594 through 2130968597, are literals. That places them
         * immediately after a_image_view__stop__exit at 2130968593, which is assigned in the
         * static block.
         */
        public static final int a_share__start__enter = 2130968594;
        public static final int a_share__start__exit = 2130968595;
        public static final int a_share__stop__enter = 2130968596;
        public static final int a_share__stop__exit = 2130968597;
        public static final int a_youtube_video__start__enter = 2130968598;
        public static final int a_youtube_video__start__exit = 2130968599;
        public static final int a_youtube_video__stop__enter = 2130968600;
        public static final int a_youtube_video__stop__exit = 2130968601;
        /**
         * cover__background_flipper__in and __out are 2130968602 and 2130968603, and the
         * cover__info_flipper__ pair follows at 2130968604 and 2130968605. Dimens has separate
         * cover__ duration and interval ids with unrelated values.
         */
        public static final int cover__background_flipper__in = 2130968602;
        public static final int cover__background_flipper__out = 2130968603;
        public static final int cover__info_flipper__in = 2130968604;
        public static final int cover__info_flipper__out = 2130968605;
        public static final int fade_in = 2130968606;
        public static final int fade_out = 2130968607;
        public static final int kula__progress_bar__medium = 2130968608;
        public static final int kula__progress_bar__small = 2130968609;
        /**
         * nothing is 2130968610, assigned in the static block between two literals: 2130968609
         * below and settings__body__arrow__fade_in at 2130968611 above. Because it is a blank
         * final, its value exists only once Animations has been initialized.
         */
        public static final int nothing;
        public static final int settings__body__arrow__fade_in = 2130968611;
        public static final int settings__body__fade_in = 2130968612;
        public static final int settings__body__fade_in_reverse = 2130968613;
        public static final int settings__body__fade_out = 2130968614;
        public static final int settings__body__fade_out_reverse = 2130968615;
        public static final int settings__head__arrow__fade_in = 2130968616;
        public static final int settings__head__fade_in = 2130968617;
        public static final int settings__head__fade_in_reverse = 2130968618;
        public static final int settings__head__fade_out = 2130968619;
        public static final int settings__head__fade_out_reverse = 2130968620;
        public static final int slide_in_down = 2130968621;
        /**
         * Of the four slide_left/slide_right in/out fields, slide_left_in (2130968622) and
         * slide_right_out (2130968626) are blank finals. slide_left_out (2130968623) and
         * slide_right_in (2130968625) are literals. As a result, the four cannot all appear
         * together as case labels.
         */
        public static final int slide_left_in;
        public static final int slide_left_out = 2130968623;
        public static final int slide_out_up = 2130968624;
        public static final int slide_right_in = 2130968625;
        public static final int slide_right_out;

        static {
            // Assigns 2130968576 through 2130968593 in declaration order, then fills in
            // 2130968610, 2130968622 and 2130968626. These are the values that the literal fields
            // above skip.
            a_base_article__start__enter = 2130968576;
            a_base_article__start__exit = 2130968577;
            a_base_article__stop__enter = 2130968578;
            a_base_article__stop__exit = 2130968579;
            a_base_head__start__enter = 2130968580;
            a_base_head__start__exit = 2130968581;
            a_base_head__stop__enter = 2130968582;
            a_base_head__stop__exit = 2130968583;
            a_base_pin__start__enter = 2130968584;
            a_base_pin__start__exit = 2130968585;
            a_base_pin__stop__enter = 2130968586;
            a_base_pin__stop__exit = 2130968587;
            a_base_zero__stop__enter = 2130968588;
            a_base_zero__stop__exit = 2130968589;
            a_image_view__start__enter = 2130968590;
            a_image_view__start__exit = 2130968591;
            a_image_view__stop__enter = 2130968592;
            a_image_view__stop__exit = 2130968593;
            nothing = 2130968610;
            slide_left_in = 2130968622;
            slide_right_out = 2130968626;
        }
    }

    /**
     * In Strings, numeric order does not follow field order. accept is 2131230896, while
     * alert_read_later_delete, later in the alphabet, is 2131230752. In the lines shown, values
     * range from 2131230720 to 2131231098 and many values inside that range are skipped, so these
     * ids cannot be stepped through by increment.
     */
    public static final class Strings {
        public static final int accept = 2131230896;
        public static final int account_resource__fb = 2131230897;
        public static final int account_resource__instagram = 2131230898;
        public static final int account_resource__kula = 2131230899;
        public static final int account_resource__tw = 2131230900;
        /**
         * account_resource__vk is 2131230751. It does not continue the four account_resource__
         * strings above, which hold 2131230897–2131230900; the value 2131230901 belongs to the
         * next field instead. Counting upward from the first of these strings would therefore miss
         * this one.
         */
        public static final int account_resource__vk = 2131230751;
        public static final int acra_form_key = 2131230901;
        public static final int ad__app = 2131230902;
        public static final int ad__base_url = 2131230903;
        public static final int ad__dev_base_url = 2131230904;
        /**
         * ad__device_type (2131230750) and server__device_type (2131231068) are both blank finals
         * set in the static block at the end of this class. They are the only *__device_type
         * strings here.
         */
        public static final int ad__device_type;
        public static final int alert_read_later_delete = 2131230752;
        public static final int alert_read_later_title = 2131230753;
        public static final int app_name = 2131230905;
        public static final int article__font__author = 2131230906;
        public static final int article__font__body = 2131230907;
        public static final int article__font__date = 2131230908;
        public static final int article__font__preview = 2131230909;
        public static final int article__font__status_body = 2131230910;
        public static final int article__font__status_quote = 2131230911;
        public static final int article__font__subtitle = 2131230912;
        public static final int article__font__title = 2131230913;
        /**
         * The four article__menu_ strings (2131230754–2131230757) and article__quotes__text
         * (2131230758) are static-block values, and they run straight into the literal
         * article__read_in_browser__text at 2131230759. article__paralax_effect is instead
         * 2131230914, directly after the article__font__ strings at 2131230906–2131230913.
         */
        public static final int article__menu_browser;
        public static final int article__menu_comment;
        public static final int article__menu_like;
        public static final int article__menu_share;
        public static final int article__paralax_effect;
        public static final int article__quotes__text;
        public static final int article__read_in_browser__text = 2131230759;
        public static final int article__share_no_link = 2131230760;
        public static final int article__share_subject = 2131230761;
        public static final int article__share_text = 2131230762;
        public static final int article__share_title = 2131230763;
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
         * auth_control___logout (three underscores, 2131230764) and auth_control__logout (two
         * underscores, 2131230927) are separate fields with separate values. The underscore count
         * decides which one a reference resolves to.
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
        /**
         * The category__ name strings and the category__id__ strings have no fixed offset between
         * them. category__authors is 2131230939 and category__id__authors is 2131230951, twelve
         * apart. category__world is 2131230966 while category__id__world is 2131230958, eight
         * below it.
         */
        public static final int category__authors = 2131230939;
        public static final int category__business = 2131230940;
        public static final int category__category_info__default = 2131230941;
        public static final int category__default = 2131230942;
        public static final int category__default_root_id = 2131230943;
        public static final int category__economic = 2131230944;
        public static final int category__font__category_info = 2131230945;
        public static final int category__font__name = 2131230946;
        public static final int category__font__read_button = 2131230947;
        public static final int category__font__scroll_hint__hint = 2131230948;
        public static final int category__future = 2131230950;
        public static final int category__id__authors = 2131230951;
        public static final int category__id__business = 2131230952;
        public static final int category__id__default = 2131230953;
        public static final int category__id__economic = 2131230954;
        public static final int category__id__future = 2131230955;
        public static final int category__id__money = 2131230956;
        public static final int category__id__russia = 2131230957;
        public static final int category__id__world = 2131230958;
        public static final int category__menu = 2131230765;
        /**
         * category__mode (2131230959) and the three category__mode__ root-id strings
         * (2131230960–2131230962) are consecutive. category__single_mode__parent_id is elsewhere,
         * at 2131230965.
         */
        public static final int category__mode = 2131230959;
        public static final int category__mode__one_panel__root_id = 2131230960;
        public static final int category__mode__two_panel__first_root_id = 2131230961;
        public static final int category__mode__two_panel__second_root_id = 2131230962;
        public static final int category__money = 2131230963;
        public static final int category__read_button__read_all = 2131230766;
        public static final int category__read_button__read_selected = 2131230767;
        public static final int category__read_button_text = 2131230768;
        public static final int category__russia = 2131230964;
        public static final int category__scroll_hint__hint = 2131230769;
        public static final int category__single_mode__parent_id = 2131230965;
        public static final int category__tags = 2131230770;
        public static final int category__world = 2131230966;
        public static final int common__font__dialog = 2131230967;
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
        public static final int cover__downloading = 2131230772;
        public static final int cover__failed_to_grab = 2131230773;
        public static final int cover__font__date = 2131230971;
        public static final int cover__font__title = 2131230972;
        public static final int cover__grab_data = 2131230774;
        public static final int cover__not_logged = 2131230775;
        public static final int cover__user_not_authorized = 2131230777;
        public static final int create_calendar_message = 2131230973;
        public static final int create_calendar_title = 2131230974;
        public static final int decline = 2131230975;
        public static final int distimo_api_key = 2131230976;
        /**
         * Among the e__server__ strings, content__no_data, db__content, init, net__covers and
         * net__sections_get are blank finals. They are interleaved with literals such as
         * db__unused (2131230780) and net__content (2131230786). Together the group runs from
         * 2131230778 to 2131230792 with no gap.
         */
        public static final int e__server__content__no_data;
        public static final int e__server__db__content;
        public static final int e__server__db__unused = 2131230780;
        public static final int e__server__init;
        public static final int e__server__net__action_add_pin = 2131230782;
        public static final int e__server__net__action_delete_pin = 2131230783;
        public static final int e__server__net__action_my_pin = 2131230784;
        public static final int e__server__net__auth_logout = 2131230785;
        public static final int e__server__net__content = 2131230786;
        public static final int e__server__net__covers;
        public static final int e__server__net__offline = 2131230788;
        public static final int e__server__net__sections_get;
        public static final int e__server__net__social_login = 2131230790;
        public static final int e__server__net__social_logout = 2131230791;
        public static final int e__server__unknown = 2131230792;
        public static final int e_auth_service__authorized_login = 2131230793;
        public static final int e_auth_service__authorized_logout = 2131230794;
        public static final int e_cannot_perform_action = 2131230795;
        /**
         * e_network_no_connected through e_no_sections_code are all blank finals with the
         * consecutive values 2131230796–2131230803. Each e_no_X string is followed by e_no_X_code
         * one value higher: covers at 2131230798 and 2131230799, init at 2131230800 and
         * 2131230801, sections at 2131230802 and 2131230803.
         */
        public static final int e_network_no_connected;
        public static final int e_network_unreachable;
        public static final int e_no_covers;
        public static final int e_no_covers_code;
        public static final int e_no_init;
        public static final int e_no_init_code;
        public static final int e_no_sections;
        public static final int e_no_sections_code;
        public static final int e_no_valid_response__content = 2131230804;
        public static final int e_unable_to_find_market_app = 2131230805;
        /**
         * e_unknown_server_response is a blank final at 2131230806, one above the literal
         * e_unable_to_find_market_app at 2131230805. It is the last blank final in the e_ block.
         */
        public static final int e_unknown_server_response;
        public static final int error__timeout__text = 2131230977;
        public static final int f_body_web__default_font = 2131230978;
        public static final int facebook_api_key = 2131230979;
        public static final int facebook_fragment__like = 2131230807;
        public static final int facebook_fragment__pic_up_the_action = 2131230808;
        public static final int facebook_fragment__remove = 2131230809;
        public static final int facebook_fragment__unlike = 2131230810;
        public static final int flury_project_api_key = 2131230980;
        /**
         * font__author (2131230986) and font__body (2131230987) are adjacent, but font__date jumps
         * to 2131230995. Gaps occur throughout the font__ strings, so nothing can derive one of
         * them from another by offset.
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
        public static final int footer__edit_text__hint = 2131230811;
        public static final int ga__def__trackingId = 2131231025;
        public static final int ga__dev__trackingId = 2131231026;
        public static final int ga_trackingId = 2131231027;
        public static final int gallery_action_settings = 2131230812;
        public static final int gallery_app_name = 2131230813;
        public static final int google_dev_key = 2131231028;
        public static final int head__article_pinned = 2131230814;
        public static final int head__article_unpinned = 2131230815;
        /**
         * Six head__ strings are blank finals: at_end_downloading (2131230816), nothing_found
         * (2131230818), on_filter_click_downloading (2131230819), search__edit_no_text
         * (2131230822), searching (2131230823) and sections_downloading (2131230824). The
         * remaining head__ strings in the 2131230814–2131230824 run are literals.
         */
        public static final int head__at_end_downloading;
        public static final int head__no_new_data = 2131230817;
        public static final int head__nothing_found;
        public static final int head__on_filter_click_downloading;
        public static final int head__refresh_content = 2131230820;
        public static final int head__search__edit_hint = 2131230821;
        public static final int head__search__edit_no_text;
        public static final int head__search__font__edit = 2131231029;
        public static final int head__searching;
        public static final int head__sections_downloading;
        public static final int hello = 2131231030;
        public static final int hockey_app_api_key;
        public static final int i_preview__type_status__quotes__text = 2131231032;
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
        /**
         * Strings.loading (2131230839, from the static block) has the same simple name as
         * Ids.loading (2131558582, also from a static block). Both must be qualified by their
         * class.
         */
        public static final int loading;
        public static final int locale_to_force = 2131231038;
        /**
         * The manifest__ strings form the consecutive run 2131231039–2131231054 in alphabetical
         * order. The activity__name__ entries come first, then application__name at 2131231049,
         * then the service__name__ entries.
         */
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
         * pin__on_not_authorized (2131230846) is the one pin__ string set in the static block. It
         * sits between pin__not_authorized at 2131230845 and pin__read_offline at 2131230847, and
         * it is a separate field from pin__not_authorized despite the similar name.
         */
        public static final int pin__delete__offline__fail = 2131230840;
        public static final int pin__delete__offline__success = 2131230841;
        public static final int pin__error__no_offline_pins = 2131230842;
        public static final int pin__font__head_title = 2131231057;
        public static final int pin__head_title__text = 2131230843;
        public static final int pin__no_pins = 2131230844;
        public static final int pin__not_authorized = 2131230845;
        public static final int pin__on_not_authorized;
        public static final int pin__read_offline = 2131230847;
        public static final int pin__send__offline__fail = 2131230848;
        public static final int pin__send__offline__success = 2131230849;
        public static final int pin__try_again = 2131230850;
        public static final int preview__font__author = 2131231058;
        public static final int preview__font__body = 2131231059;
        public static final int preview__font__date = 2131231060;
        public static final int preview__font__subtitle = 2131231061;
        public static final int preview__font__title = 2131231062;
        public static final int project__name = 2131231063;
        /**
         * The reinstall__alert__ message, negative, positive and title strings take
         * 2131230851–2131230854. reinstall__new_package_name is 2131231064, and Bools.reinstall is
         * 2131427343. All three share a prefix but belong to different value ranges or groups.
         */
        public static final int reinstall__alert__message = 2131230851;
        public static final int reinstall__alert__negative = 2131230852;
        public static final int reinstall__alert__positive = 2131230853;
        public static final int reinstall__alert__title = 2131230854;
        public static final int reinstall__new_package_name = 2131231064;
        public static final int screenshot_bucket = 2131231065;
        public static final int server__base_url = 2131231066;
        public static final int server__dev_base_url = 2131231067;
        public static final int server__device_type;
        /**
         * settings__about__application__text (2131230855) and settings__about__developer__text
         * (2131230856) are adjacent. settings__about__contacts__text, which falls between them
         * alphabetically, is 2131231069.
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
        /**
         * The bug__ and idea__ note strings pair up by name but not by value.
         * settings__note__bug__send_fail is 2131230859, while settings__note__idea__send_fail is
         * 2131231083.
         */
        public static final int settings__note__idea__send_fail = 2131231083;
        public static final int settings__note__idea__send_success = 2131231084;
        public static final int settings__note__idea__sending = 2131231085;
        public static final int settings__note__nothing_to_send = 2131230863;
        public static final int settings__note__send__text = 2131230864;
        public static final int settings__note__text__bug__hint = 2131230865;
        public static final int settings__note__text__hint = 2131230866;
        public static final int settings__note__text__idea__hint = 2131230867;
        /**
         * The settings_node__ strings run consecutively from 2131230868 to 2131230880 in
         * alphabetical order. The share_fragment__ strings then continue from 2131230881 to
         * 2131230889.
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
        /**
         * The share__font__ ids skip 2131231087, 2131231090 and 2131231091. share__font__author is
         * 2131231086, share__font__button 2131231088 and share__font__link 2131231092.
         */
        public static final int share__font__author = 2131231086;
        public static final int share__font__button = 2131231088;
        public static final int share__font__edit = 2131231089;
        public static final int share__font__link = 2131231092;
        public static final int share__font__source = 2131231093;
        public static final int share_fragment__intent_extra_subject = 2131230881;
        public static final int share_fragment__intent_share_title = 2131230882;
        public static final int share_fragment__link__text = 2131230883;
        public static final int share_fragment__link_info__text = 2131230884;
        public static final int share_fragment__no_text_in_edit_view = 2131230885;
        public static final int share_fragment__post_sharing = 2131230886;
        public static final int share_fragment__share__text = 2131230887;
        public static final int share_fragment__sharing_failed = 2131230888;
        public static final int share_fragment__sharing_successed = 2131230889;
        public static final int store_picture_message = 2131231094;
        public static final int store_picture_title = 2131231095;
        public static final int twitter_api_key = 2131231096;
        public static final int twitter_api_secret = 2131231097;
        /**
         * The four version__update_alert__ strings are blank finals with the values
         * 2131230891–2131230894, in the order message, negative, positive, title. The
         * reinstall__alert__ group uses the same four suffixes but consists of literals.
         */
        public static final int version__update_alert__message;
        public static final int version__update_alert__negative;
        public static final int version__update_alert__positive;
        public static final int version__update_alert__title;
        public static final int vk_api_key = 2131231098;

        static {
            // Assigns the Strings blank finals when Strings is first initialized. Every blank
            // final above must appear here exactly once. The values span both ends of this group,
            // from 2131230750 for ad__device_type to 2131231068 for server__device_type.
            ad__device_type = 2131230750;
            article__menu_browser = 2131230754;
            article__menu_comment = 2131230755;
            article__menu_like = 2131230756;
            article__menu_share = 2131230757;
            article__paralax_effect = 2131230914;
            article__quotes__text = 2131230758;
            e__server__content__no_data = 2131230778;
            e__server__db__content = 2131230779;
            e__server__init = 2131230781;
            e__server__net__covers = 2131230787;
            e__server__net__sections_get = 2131230789;
            e_network_no_connected = 2131230796;
            e_network_unreachable = 2131230797;
            e_no_covers = 2131230798;
            e_no_covers_code = 2131230799;
            e_no_init = 2131230800;
            e_no_init_code = 2131230801;
            e_no_sections = 2131230802;
            e_no_sections_code = 2131230803;
            e_unknown_server_response = 2131230806;
            head__at_end_downloading = 2131230816;
            head__nothing_found = 2131230818;
            head__on_filter_click_downloading = 2131230819;
            head__search__edit_no_text = 2131230822;
            head__searching = 2131230823;
            head__sections_downloading = 2131230824;
            hockey_app_api_key = 2131231031;
            loading = 2131230839;
            pin__on_not_authorized = 2131230846;
            server__device_type = 2131231068;
            version__update_alert__message = 2131230891;
            version__update_alert__negative = 2131230892;
            version__update_alert__positive = 2131230893;
            version__update_alert__title = 2131230894;
        }
    }

    /**
     * Arrays2 ids run without a gap from 2131361792 to 2131361800 in alphabetical field order. The
     * two head__controls_to_hide ids, 2131361796 and 2131361797, are filled in by the static
     * block.
     */
    public static final class Arrays2 {
        /**
         * animated_view_pager__spinner__entries (2131361792) and __keys (2131361793) are separate
         * ids. Nothing in this class ties together the contents they identify. The same holds for
         * search__actions__drawable (2131361798) and search__actions__id (2131361799).
         */
        public static final int animated_view_pager__spinner__entries = 2131361792;
        public static final int animated_view_pager__spinner__keys = 2131361793;
        public static final int auth__social_networks = 2131361794;
        public static final int categories = 2131361795;
        /**
         * head__controls_to_hide__ids and head__controls_to_hide_at_search__ids are blank finals.
         * They are read at run time and cannot be case labels.
         */
        public static final int head__controls_to_hide__ids;
        public static final int head__controls_to_hide_at_search__ids;
        public static final int search__actions__drawable = 2131361798;
        public static final int search__actions__id = 2131361799;
        public static final int verified_hostnames = 2131361800;

        static {
            // Supplies 2131361796 and 2131361797, the two values the literal fields skip.
            head__controls_to_hide__ids = 2131361796;
            head__controls_to_hide_at_search__ids = 2131361797;
        }
    }

    /**
     * Drawables values lie between 2130837504 and 2130837958, and many values in that span are
     * skipped. For example, article__action__pin is 2130837537 and article__action__pin_normal is
     * 2130837540, so no field here holds 2130837538 or 2130837539. Base, _normal and _selected
     * variants are separate ids, and each must be named.
     */
    public static final class Drawables {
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
        public static final int arrow_indicator__line2 = 2130837522;
        public static final int arrow_indicator__thumb2 = 2130837523;
        public static final int article__action__browser = 2130837524;
        public static final int article__action__browser_normal = 2130837525;
        public static final int article__action__browser_selected = 2130837526;
        public static final int article__action__comment = 2130837527;
        public static final int article__action__comment_normal = 2130837528;
        public static final int article__action__comment_selected = 2130837529;
        public static final int article__action__debug = 2130837530;
        public static final int article__action__debug_normal = 2130837531;
        public static final int article__action__debug_selected = 2130837532;
        public static final int article__action__font_size = 2130837533;
        public static final int article__action__like = 2130837534;
        public static final int article__action__like_normal = 2130837535;
        public static final int article__action__like_selected = 2130837536;
        public static final int article__action__pin = 2130837537;
        /**
         * The pin triple is not consecutive: article__action__pin is 2130837537, then _normal is
         * 2130837540 and _selected is 2130837541. The share triple likewise jumps from 2130837542
         * to 2130837545.
         */
        public static final int article__action__pin_normal = 2130837540;
        public static final int article__action__pin_selected = 2130837541;
        public static final int article__action__share = 2130837542;
        public static final int article__action__share_normal = 2130837545;
        public static final int article__action__share_selected = 2130837546;
        public static final int article__actions_bg = 2130837547;
        public static final int article__fontsize__bg = 2130837548;
        public static final int article__fontsize__progressline = 2130837550;
        public static final int article__fontsize__thumb = 2130837551;
        public static final int article__fontsize__thumb_xml = 2130837552;
        public static final int article__fontsize__to_default_button = 2130837553;
        public static final int article__fontsize__to_default_normal = 2130837556;
        public static final int article__fontsize__to_default_selected = 2130837557;
        public static final int article__separator = 2130837558;
        public static final int article__separator_repeat = 2130837559;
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
        public static final int big_circle = 2130837577;
        public static final int category__bg = 2130837581;
        public static final int category__bg__default = 2130837582;
        public static final int category__def__powered_by_kula = 2130837584;
        public static final int category__default = 2130837585;
        public static final int category__icon__default = 2130837587;
        public static final int category__icons__authors = 2130837588;
        public static final int category__icons__business = 2130837589;
        public static final int category__icons__economic = 2130837590;
        public static final int category__icons__future = 2130837591;
        public static final int category__icons__money = 2130837592;
        public static final int category__icons__russia = 2130837593;
        public static final int category__icons__world = 2130837594;
        public static final int category__left_shadow = 2130837595;
        public static final int category__left_shadow_xml = 2130837596;
        public static final int category__list_separator = 2130837598;
        public static final int category__list_separator_repeat = 2130837599;
        public static final int category__powered_by_kula = 2130837601;
        public static final int category__read_button_bg = 2130837603;
        public static final int category__read_button_bg_xml = 2130837604;
        public static final int category__right_shadow = 2130837605;
        public static final int category__scroll_hint__left_arrow = 2130837606;
        public static final int category__scroll_hint__right_arrow = 2130837607;
        public static final int category__tick = 2130837611;
        public static final int category__tick_normal = 2130837612;
        public static final int category__tick_selected = 2130837613;
        public static final int category__title = 2130837614;
        public static final int category__title_xml = 2130837615;
        public static final int close = 2130837616;
        public static final int comment = 2130837617;
        public static final int comment_button = 2130837618;
        public static final int comment_button_selected = 2130837619;
        public static final int comment_like_shadow_bottom = 2130837620;
        public static final int comment_like_shadow_top = 2130837621;
        public static final int comment_title_background = 2130837622;
        public static final int comment_title_background2 = 2130837623;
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
        public static final int e_pin__title__image_bg = 2130837668;
        public static final int e_pin__title__text_bg = 2130837669;
        public static final int facebook_icon = 2130837670;
        public static final int grey_line = 2130837671;
        public static final int head__above_image_shadow = 2130837672;
        public static final int head__arrow_down = 2130837673;
        public static final int head__fail = 2130837677;
        public static final int head__fail_img = 2130837678;
        /**
         * head__filter__background (2130837679), head__menu_normal (2130837696) and image__fail
         * (2130837719) are the Drawables fields set in the static block. Each takes a value
         * directly next to a literal neighbour; this one sits just below
         * head__filter__background_repeat at 2130837680.
         */
        public static final int head__filter__background;
        public static final int head__filter__background_repeat = 2130837680;
        public static final int head__filter__photo = 2130837681;
        public static final int head__filter__photo_normal = 2130837682;
        public static final int head__filter__photo_selected = 2130837683;
        public static final int head__filter__posts = 2130837684;
        public static final int head__filter__posts_normal = 2130837685;
        public static final int head__filter__posts_selected = 2130837686;
        public static final int head__filter__video = 2130837687;
        public static final int head__filter__video_normal = 2130837688;
        public static final int head__filter__video_selected = 2130837689;
        public static final int head__loading = 2130837690;
        public static final int head__loading_img = 2130837691;
        public static final int head__menu = 2130837694;
        public static final int head__menu__line_top = 2130837695;
        /**
         * head__menu_normal is 2130837696. That places it between head__menu__line_top
         * (2130837695) and head__menu_selected (2130837697), although it is initialized
         * differently from both.
         */
        public static final int head__menu_normal;
        public static final int head__menu_selected = 2130837697;
        public static final int head__pager_ball = 2130837699;
        public static final int head__pager_ball_xml = 2130837700;
        public static final int head__pager_dot = 2130837701;
        public static final int head__pager_dot_xml = 2130837702;
        public static final int head__paging__bottom_shadow = 2130837703;
        public static final int head__pin = 2130837704;
        public static final int head__pin_normal = 2130837705;
        public static final int head__pin_selected = 2130837706;
        public static final int head__refresh = 2130837707;
        public static final int head__refresh_normal = 2130837708;
        public static final int head__refresh_selected = 2130837709;
        public static final int head__search__edit_bg = 2130837710;
        public static final int head__search__search_button = 2130837711;
        public static final int head__video = 2130837712;
        public static final int head__video_normal = 2130837713;
        public static final int head__video_selected = 2130837714;
        public static final int hlv_overscroll_edge = 2130837715;
        public static final int hlv_overscroll_glow = 2130837716;
        public static final int ic_launcher = 2130837717;
        public static final int icon = 2130837718;
        /**
         * image__fail (2130837719, from the static block) is followed by the literal
         * image__fail_img at 2130837720. image__loading and image__loading_img continue at
         * 2130837721 and 2130837722.
         */
        public static final int image__fail;
        public static final int image__fail_img = 2130837720;
        public static final int image__loading = 2130837721;
        public static final int image__loading_img = 2130837722;
        /**
         * The __progress_bar__medium_1 to _8 fields are 2130837723–2130837730, and the small_1 to
         * _8 fields are 2130837731–2130837738. Within each group the value equals the first value
         * plus the suffix minus one; for medium_5 that is 2130837723 + 4 = 2130837727.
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
        public static final int kula_cover__antenna_icon = 2130837740;
        public static final int kula_cover__facebook_icon = 2130837741;
        public static final int kula_cover__instagram_icon = 2130837742;
        public static final int kula_cover__logo = 2130837743;
        public static final int kula_cover__logo_icon = 2130837744;
        public static final int kula_cover__magazine_text = 2130837745;
        public static final int kula_cover__settings = 2130837746;
        public static final int kula_cover__social_text = 2130837747;
        public static final int kula_cover__twitter_icon = 2130837748;
        public static final int kula_cover__vkontakte_icon = 2130837749;
        public static final int kula_separator = 2130837750;
        public static final int like = 2130837751;
        public static final int like_button = 2130837752;
        public static final int like_button_selected = 2130837753;
        public static final int line = 2130837754;
        public static final int line2 = 2130837755;
        public static final int line_guard = 2130837756;
        public static final int line_guard2 = 2130837757;
        public static final int list_selector_background = 2130837758;
        public static final int list_selector_background_disabled = 2130837759;
        public static final int list_selector_background_focus = 2130837760;
        public static final int list_selector_background_longpress = 2130837761;
        public static final int list_selector_background_pressed = 2130837762;
        public static final int list_selector_background_transition = 2130837763;
        public static final int navigation_bar__first = 2130837764;
        public static final int navigation_bar__first_normal = 2130837765;
        public static final int navigation_bar__first_selected = 2130837766;
        public static final int navigation_bar__second = 2130837767;
        public static final int navigation_bar__second_normal = 2130837768;
        public static final int navigation_bar__second_selected = 2130837769;
        public static final int pager_ball = 2130837770;
        public static final int pager_dot = 2130837771;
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
        public static final int pin__pin = 2130837786;
        public static final int pin__pin_normal = 2130837787;
        public static final int pin__pin_selected = 2130837788;
        public static final int pin__separator = 2130837789;
        public static final int scrollbar_thumb_vertical = 2130837793;
        public static final int scrollbar_track_vertical = 2130837794;
        /**
         * Each search__actions__ drawable comes as a base, _normal and _selected triple on
         * consecutive values, starting with 2130837795, 2130837796 and 2130837797. Nine such
         * triples run without a gap up to 2130837821.
         */
        public static final int search__actions__facebook = 2130837795;
        public static final int search__actions__facebook_normal = 2130837796;
        public static final int search__actions__facebook_selected = 2130837797;
        public static final int search__actions__flickr = 2130837798;
        public static final int search__actions__flickr_normal = 2130837799;
        public static final int search__actions__flickr_selected = 2130837800;
        public static final int search__actions__g_plus = 2130837801;
        public static final int search__actions__g_plus_normal = 2130837802;
        public static final int search__actions__g_plus_selected = 2130837803;
        public static final int search__actions__instagram = 2130837804;
        public static final int search__actions__instagram_normal = 2130837805;
        public static final int search__actions__instagram_selected = 2130837806;
        public static final int search__actions__rss = 2130837807;
        public static final int search__actions__rss_normal = 2130837808;
        public static final int search__actions__rss_selected = 2130837809;
        public static final int search__actions__top = 2130837810;
        public static final int search__actions__top_normal = 2130837811;
        public static final int search__actions__top_selected = 2130837812;
        public static final int search__actions__twitter = 2130837813;
        public static final int search__actions__twitter_normal = 2130837814;
        public static final int search__actions__twitter_selected = 2130837815;
        public static final int search__actions__vkontakte = 2130837816;
        public static final int search__actions__vkontakte_normal = 2130837817;
        public static final int search__actions__vkontakte_selected = 2130837818;
        public static final int search__actions__youtube = 2130837819;
        public static final int search__actions__youtube_normal = 2130837820;
        public static final int search__actions__youtube_selected = 2130837821;
        public static final int search__edit = 2130837822;
        public static final int search__empty = 2130837823;
        public static final int send = 2130837824;
        public static final int send_button = 2130837825;
        public static final int send_button_selected = 2130837826;
        public static final int settings__about__application__logo = 2130837827;
        public static final int settings__about__developer__logo = 2130837829;
        /**
         * The settings__accounts__icon__ ids are 2130837833, 2130837835, 2130837838 and
         * 2130837840. The differences between them are uneven, so no formula connects them.
         */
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
        public static final int share__arrow__line = 2130837907;
        public static final int share__arrow__line_xml = 2130837908;
        public static final int share__arrow__thumb = 2130837909;
        public static final int share__arrow__thumb_xml = 2130837910;
        public static final int share__body__separator = 2130837911;
        public static final int share__body_bg = 2130837912;
        public static final int share__browser = 2130837913;
        public static final int share__browser_normal = 2130837914;
        public static final int share__browser_selected = 2130837915;
        public static final int share__fb = 2130837916;
        public static final int share__fb_active = 2130837917;
        public static final int share__fb_normal = 2130837918;
        public static final int share__footer_bg = 2130837920;
        public static final int share__header_bg = 2130837921;
        public static final int share__pattern_bg = 2130837922;
        public static final int share__pattern_bg_repeat = 2130837923;
        public static final int share__share = 2130837924;
        public static final int share__share_active = 2130837925;
        public static final int share__share_bg = 2130837926;
        public static final int share__share_normal = 2130837927;
        public static final int share__tw = 2130837929;
        public static final int share__tw_active = 2130837930;
        public static final int share__tw_normal = 2130837931;
        public static final int share__vk = 2130837933;
        public static final int share__vk_active = 2130837934;
        public static final int share__vk_normal = 2130837935;
        public static final int share_clip = 2130837936;
        public static final int share_clip_normal = 2130837937;
        public static final int share_clip_selected = 2130837938;
        public static final int share_edit = 2130837939;
        public static final int share_logo = 2130837940;
        public static final int small_circle = 2130837941;
        public static final int test_1 = 2130837942;
        public static final int test_2 = 2130837943;
        public static final int user_pic_frame = 2130837944;
        public static final int uwidgets__uswitch__hole = 2130837945;
        public static final int uwidgets__uswitch__hole_rim = 2130837946;
        public static final int uwidgets__uswitch__hole_xml = 2130837947;
        public static final int uwidgets__uswitch__plate = 2130837948;
        public static final int uwidgets__uswitch__plate_xml = 2130837949;
        public static final int uwidgets__uswitch__thumb = 2130837950;
        public static final int uwidgets__uswitch__thumb_xml = 2130837951;
        public static final int v_fancy_swipe_actions__left_to_right_shadow = 2130837952;
        public static final int v_fancy_swipe_actions__right_to_left_shadow = 2130837953;
        public static final int v_preview__bg = 2130837954;
        /**
         * wallpaper, wallpaper_b, wallpaper_mask and wallpaper_xml are consecutive at
         * 2130837955–2130837958. Dimens.zero__wallpaper__b and Dimens.zero__wallpaper__mask
         * (2131623965 and 2131623966) are different fields with unrelated values.
         */
        public static final int wallpaper = 2130837955;
        public static final int wallpaper_b = 2130837956;
        public static final int wallpaper_mask = 2130837957;
        public static final int wallpaper_xml = 2130837958;

        static {
            // Supplies 2130837679, 2130837696 and 2130837719. There is one assignment for each of
            // the three blank finals in Drawables.
            head__filter__background = 2130837679;
            head__menu_normal = 2130837696;
            image__fail = 2130837719;
        }
    }

    /**
     * Bools ids run without a gap from 2131427328 to 2131427351 in alphabetical field order. Three
     * of them, 2131427335, 2131427350 and 2131427351, are filled in by the static block. These
     * fields are int ids, not boolean values, so a test such as != 0 is true for every value
     * shown.
     */
    public static final class Bools {
        public static final int ad__use_dev_base_url = 2131427328;
        public static final int brand = 2131427329;
        public static final int category__external_sections_only = 2131427330;
        public static final int category__multiselection = 2131427331;
        public static final int category__use_category_color = 2131427332;
        public static final int common__debug = 2131427333;
        public static final int cover__use_blur = 2131427334;
        public static final int crashlytics_enable;
        public static final int dont_use_category = 2131427336;
        public static final int ga_autoActivityTracking = 2131427337;
        public static final int ga_reportUncaughtExceptions = 2131427338;
        public static final int pin__offline_mode = 2131427339;
        /**
         * preview__show_author_icon (2131427340) and show_author_icon (2131427350) are separate
         * ids. The same is true of preview__show_source_icon (2131427342) and show_source_icon
         * (2131427351).
         */
        public static final int preview__show_author_icon = 2131427340;
        public static final int preview__show_default_progress_bar = 2131427341;
        public static final int preview__show_source_icon = 2131427342;
        public static final int reinstall = 2131427343;
        /**
         * The five settings_node__ *_hide fields take 2131427344–2131427348. They match Strings
         * settings_node__ entries by name only; for example, settings_node__bug_hide is 2131427348
         * here, while Strings.settings_node__bug is 2131230872.
         */
        public static final int settings_node__about__contacts_hide = 2131427344;
        public static final int settings_node__accounts__hide = 2131427345;
        public static final int settings_node__accounts__kula_hide = 2131427346;
        public static final int settings_node__accounts__vk_hide = 2131427347;
        public static final int settings_node__bug_hide = 2131427348;
        public static final int share__buttons__cross_fade_enabled = 2131427349;
        /**
         * show_author_icon and show_source_icon are blank finals, unlike their preview__
         * counterparts. A read therefore initializes Bools, and neither field can be a case label.
         */
        public static final int show_author_icon;
        public static final int show_source_icon;

        static {
            // Assigns 2131427335, 2131427350 and 2131427351, the three values that the literal
            // Bools fields skip.
            crashlytics_enable = 2131427335;
            show_author_icon = 2131427350;
            show_source_icon = 2131427351;
        }
    }

    /**
     * Menus holds three ids, 2131755008 to 2131755010, which are the highest values anywhere in
     * this file.
     */
    public static final class Menus {
        /**
         * base_activity is a blank final at 2131755008, one below main. Any reference to it goes
         * through Menus initialization at run time.
         */
        public static final int base_activity;
        public static final int main = 2131755009;
        public static final int share_activity = 2131755010;

        static {
            // Supplies 2131755008, the lowest Menus value. main and share_activity already hold
            // 2131755009 and 2131755010 as literals.
            base_activity = 2131755008;
        }
    }
}

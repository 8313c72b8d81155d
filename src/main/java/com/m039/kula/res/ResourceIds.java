/*
 * Holds integer constants for resource lookups in two nested holders. Ids maps names to single int
 * ids. Styleables pairs each attribute array with one index constant per position in that array.
 * No methods run here; the only executed code is the static initialization of the Styleables
 * arrays when that class is first loaded. A caller reads an array such as Styleables.WTextView
 * together with an index such as Styleables.WTextView_typeface, and the index gives that
 * attribute's position inside the array. The two holders share no state and need no call order.
 */
package com.m039.kula.res;

/* Copy of the generated resource ids. */
@SuppressWarnings("ALL")
public final class ResourceIds {

    /**
     * Each member is a public static final int set from a literal, so each is a compile-time
     * constant. Javac copies the value into every class that reads it, so a changed value reaches
     * those classes only after they are recompiled. Being constant expressions, these names can
     * also serve as case labels in a switch, and two equal values there would fail to compile.
     * Entries follow neither name order nor value order, so finding a given number or a free one
     * means scanning the whole list.
     */
    public static final class Ids {

        /**
         * Names beginning with an underscore are ordinary Java identifiers and are referenced
         * exactly as written, for example ResourceIds.Ids._label. The two values here differ by
         * one, but nothing in this class ties one value to another.
         */
        public final static int _fake_label = 2131558701;
        public final static int _label = 2131558702;
        public final static int fake_search = 2131558605;
        public final static int f_body = 2131558673;
        public final static int f_video = 2131558438;
        public final static int f_search = 2131558437;
        public final static int a = 2131558679;
        public final static int b = 2131558680;
        public final static int c = 2131558681;
        public final static int d = 2131558682;
        /**
         * Double underscores are part of the identifier itself, so a reference must spell
         * e_cover__background__default with both pairs intact. There is no nesting or grouping in
         * the class that the separators map to.
         */
        public final static int e_cover__background__default = 2131558434;
        public final static int fake = 2131558676;
        public final static int fake_info = 2131558683;
        public final static int ad = 2131558678;
        public final static int info = 2131558615;
        public final static int info_holder = 2131558461;
        public final static int type_image = 2131558666;
        public final static int type_status = 2131558668;
        public final static int type_text = 2131558671;
        public final static int type_video = 2131558674;
        public final static int quotes = 2131558669;
        public final static int image = 2131558581;
        public final static int text = 2131558515;
        public final static int date = 2131558430;
        public final static int who = 2131558665;
        public final static int action = 2131558571;
        /**
         * list_4 is declared apart from list, list_1, list_2 and list_3 further down. Its value is
         * still the next one after list_3, so the five form one consecutive run of values.
         */
        public final static int list_4 = 2131558476;
        public final static int status_holder = 2131558670;
        public final static int page = 2131558580;
        public final static int line = 2131558579;
        public final static int image_holder = 2131558672;
        public final static int reader = 2131558583;
        public final static int reader_field = 2131558585;
        public final static int comment_separator = 2131558663;
        public final static int like_separator = 2131558660;
        public final static int like_list = 2131558661;
        public final static int like_list_holder = 2131558662;
        public final static int background_flipper = 2131558639;
        public final static int background = 2131558638;
        public final static int holder = 2131558457;
        public final static int scroll_hint = 2131558504;
        public final static int panelHandle = 2131558647;
        public final static int panelContent = 2131558641;
        public final static int posts = 2131558643;
        public final static int photo = 2131558644;
        public final static int video = 2131558645;
        public final static int near = 2131558646;
        public final static int current_section = 2131558649;
        public final static int dot = 2131558648;
        public final static int seek_paging_label = 2131558651;
        /**
         * Values run from list to list_4 in steps of one, 2131558472 up to 2131558476. Code should
         * still pick each by name rather than add an offset to list, because nothing here keeps
         * the run intact if values are regenerated.
         */
        public final static int list = 2131558472;
        public final static int list_1 = 2131558473;
        public final static int list_2 = 2131558474;
        public final static int list_3 = 2131558475;
        public final static int share_body = 2131558654;
        public final static int top_title = 2131558634;
        public final static int title_holder = 2131558633;
        public final static int powered_by_kula = 2131558631;
        public final static int powered_by_kula1 = 2131558635;
        public final static int powered_by_kula2 = 2131558636;
        public final static int below_video_container = 2131558655;
        public final static int above_video_container = 2131558657;
        public final static int video_container = 2131558656;
        public final static int bar = 2131558652;
        public final static int pager = 2131558650;
        public final static int edit_text = 2131558659;
        public final static int send_button = 2131558658;
        public final static int search_button = 2131558653;
        public final static int separator = 2131558667;
        public final static int seek_paging_bar = 2131558508;
        public final static int cancel = 2131558626;
        public final static int body = 2131558416;
        public final static int swipe_actions_tag = 2131558514;
        public final static int buttonHolder = 2131558642;
        public final static int title_separator = 2131558629;
        public final static int ok = 2131558628;
        public final static int create = 2131558627;
        public final static int edit = 2131558625;
        public final static int read = 2131558630;
        public final static int positive = 2131558624;
        public final static int negative = 2131558623;
        public final static int image_top_fake = 2131558712;
        public final static int notebook = 2131558547;
        public final static int text_debug = 2131558705;
        public final static int scotch = 2131558711;
        public final static int auth = 2131558715;
        public final static int send = 2131558719;
        public final static int body_container = 2131558717;
        public final static int flipper = 2131558716;
        public final static int footer_container = 2131558718;
        public final static int note_text = 2131558721;
        public final static int note_text_holder = 2131558720;
        public final static int preview_container = 2131558710;
        public final static int container = 2131558709;
        public final static int logout = 2131558708;
        public final static int kula_auth = 2131558706;
        public final static int auth_control = 2131558707;
        public final static int web_holder = 2131558704;
        public final static int web = 2131558529;
        public final static int button = 2131558703;
        public final static int type_ad = 2131558700;
        public final static int paths = 2131558699;
        public final static int register_fake = 2131558697;
        public final static int scroll = 2131558698;
        public final static int password = 2131558696;
        public final static int forgot = 2131558695;
        public final static int login_button = 2131558694;
        public final static int password_edit = 2131558693;
        public final static int login_edit = 2131558692;
        public final static int register = 2131558691;
        public final static int reset = 2131558690;
        public final static int back_to_login = 2131558689;
        public final static int forgot_state = 2131558688;
        public final static int register_state = 2131558687;
        public final static int login_state = 2131558686;
        public final static int email = 2131558685;
        public final static int share_fake = 2131558684;
        public final static int screenshot_attachment = 2131558722;
        public final static int action_settings = 2131558723;
        public final static int authorize = 2131558724;
        public final static int category = 2131558420;
        public final static int stack = 2131558548;
        public final static int menu = 2131558572;
        public final static int comment = 2131558573;
        public final static int like = 2131558574;
        public final static int rounded_corners = 2131558576;
        public final static int circle = 2131558575;
        public final static int debug = 2131558578;
        public final static int article_name = 2131558577;
        public final static int settings = 2131558509;
        public final static int cover = 2131558429;
        /**
         * The four cover_*_icon constants hold consecutive values in the order they are declared.
         * As with every constant in Ids, that adjacency is only how the literals were written.
         */
        public final static int cover_facebook_icon = 2131558588;
        public final static int cover_twitter_icon = 2131558589;
        public final static int cover_instagram_icon = 2131558590;
        public final static int cover_vkontakte_icon = 2131558591;
        public final static int rest = 2131558499;
        public final static int first = 2131558443;
        public final static int kula_static = 2131558468;
        public final static int tw = 2131558521;
        public final static int fb = 2131558440;
        public final static int vk = 2131558526;
        public final static int cover_social_text = 2131558587;
        public final static int social = 2131558586;
        public final static int cover_magazine_text = 2131558584;
        public final static int kula = 2131558466;
        public final static int vk_static = 2131558527;
        public final static int twitter = 2131558523;
        public final static int instagram = 2131558464;
        public final static int facebook = 2131558439;
        public final static int author = 2131558412;
        public final static int fb_static = 2131558441;
        public final static int tw_static = 2131558522;
        public final static int author_name = 2131558414;
        public final static int logo_field = 2131558593;
        public final static int author_icon = 2131558413;
        public final static int the_field = 2131558594;
        public final static int authorization_button = 2131558595;
        public final static int pin_menu = 2131558597;
        public final static int pin_action = 2131558596;
        public final static int footer_pb = 2131558598;
        public final static int header = 2131558599;
        public final static int request_name = 2131558600;
        public final static int request = 2131558601;
        public final static int invalidate = 2131558602;
        public final static int go_to_next_activity = 2131558603;
        public final static int navigation_bar = 2131558604;
        public final static int contacts = 2131558428;
        public final static int search = 2131558607;
        public final static int section = 2131558606;
        public final static int youtube_video = 2131558608;
        public final static int wallpaper = 2131558609;
        public final static int viewpager = 2131558610;
        public final static int img_number = 2131558611;
        public final static int img_title = 2131558612;
        public final static int touch_image_view = 2131558613;
        public final static int application = 2131558410;
        public final static int message = 2131558616;
        public final static int info_icons = 2131558618;
        public final static int info_title = 2131558463;
        public final static int background_icon = 2131558617;
        public final static int info_image = 2131558462;
        public final static int arrow = 2131558619;
        public final static int toggle = 2131558620;
        public final static int swipe = 2131558621;
        public final static int category__menu = 2131558421;
        public final static int view = 2131558622;
        public final static int info_flipper_holder = 2131558640;
        public final static int info_flipper = 2131558460;
        public final static int opennable = 2131558483;
        public final static int new_url = 2131558479;
        public final static int old_url = 2131558481;
        public final static int icon = 2131558458;
        public final static int progress_bar = 2131558490;
        public final static int horizontal = 2131558537;
        public final static int vertical = 2131558538;
        public final static int black_and_white = 2131558531;
        public final static int overlay = 2131558534;
        public final static int blur = 2131558532;
        public final static int category_holder = 2131558423;
        public final static int multi_panel = 2131558542;
        public final static int multi_panel_psychologies = 2131558543;
        public final static int dynamic_type = 2131558535;
        public final static int static_type = 2131558536;
        public final static int two_panel = 2131558546;
        public final static int one_panel = 2131558544;
        public final static int three_panel = 2131558545;
        public final static int wrapper_id = 2131558530;
        public final static int animated_two_panel = 2131558539;
        public final static int maxim = 2131558541;
        public final static int none = 2131558533;
        public final static int fontsize = 2131558446;
        public final static int marie_claire = 2131558540;
        public final static int second_list = 2131558506;
        public final static int third_list = 2131558516;
        public final static int centered_text = 2131558426;
        public final static int float_shadow = 2131558445;
        public final static int filter_menu_fragment = 2131558442;
        public final static int thumb = 2131558517;
        public final static int fixed_shadow = 2131558444;
        public final static int drawer = 2131558433;
        public final static int left_shadow = 2131558469;
        public final static int tick = 2131558518;
        public final static int right_shadow = 2131558500;
        public final static int right_slider_handle = 2131558501;
        public final static int element = 2131558435;
        public final static int common__back_button = 2131558427;
        public final static int transition_state = 2131558520;
        public final static int is_executing = 2131558465;
        public final static int gone_on_right = 2131558451;
        public final static int gone_on_bottom = 2131558449;
        public final static int gone_on_left = 2131558450;
        public final static int gone_on_top = 2131558452;
        public final static int empty = 2131558436;
        /**
         * bottom, left, right and top take consecutive values that follow alphabetical order of
         * the names, not the order they are declared in. Only the name-to-value pairs matter to a
         * caller.
         */
        public final static int bottom = 2131558550;
        public final static int top = 2131558553;
        public final static int right = 2131558552;
        public final static int left = 2131558551;
        public final static int normal = 2131558558;
        public final static int disabled = 2131558557;
        public final static int alwaysScroll = 2131558556;
        public final static int centerInside = 2131558555;
        public final static int centerCropToFaces = 2131558554;
        public final static int start = 2131558568;
        public final static int adjust_height = 2131558569;
        public final static int adjust_width = 2131558570;
        public final static int fill = 2131558565;
        public final static int clip_horizontal = 2131558562;
        public final static int fill_vertical = 2131558567;
        public final static int center = 2131558559;
        public final static int center_vertical = 2131558561;
        public final static int refresh = 2131558497;
        public final static int anchor = 2131558632;
        public final static int title = 2131558519;
        public final static int head_menu = 2131558456;
        public final static int head_logo = 2131558455;
        public final static int fill_horizontal = 2131558566;
        public final static int head__logo = 2131558637;
        public final static int end = 2131558564;
        public final static int clip_vertical = 2131558563;
        public final static int about = 2131558400;
        public final static int about_application = 2131558714;
        public final static int about_contacts = 2131558401;
        public final static int about_developer = 2131558713;
        public final static int account = 2131558402;
        /**
         * The five account_resource__ constants hold consecutive values in the same alphabetical
         * order as their suffixes, 2131558403 for __fb through 2131558407 for __vk.
         */
        public final static int account_resource__fb = 2131558403;
        public final static int account_resource__instagram = 2131558404;
        public final static int account_resource__kula = 2131558405;
        public final static int account_resource__tw = 2131558406;
        public final static int account_resource__vk = 2131558407;
        public final static int accounts = 2131558408;
        public final static int actions = 2131558409;
        public final static int arrow_indicator = 2131558411;
        public final static int aux_list = 2131558415;
        public final static int browser = 2131558417;
        public final static int bug = 2131558418;
        public final static int buttons = 2131558419;
        public final static int category__tags = 2131558422;
        public final static int category_info = 2131558424;
        public final static int category_name = 2131558425;
        public final static int center_horizontal = 2131558560;
        public final static int delete = 2131558431;
        public final static int developer = 2131558432;
        public final static int footer = 2131558447;
        public final static int g_plus = 2131558448;
        public final static int handler = 2131558453;
        public final static int head = 2131558454;
        public final static int head_title = 2131558677;
        public final static int idea = 2131558459;
        public final static int kula_dynamic = 2131558467;
        public final static int link = 2131558470;
        public final static int link_info = 2131558471;
        public final static int loading = 2131558582;
        public final static int logo = 2131558477;
        public final static int name = 2131558478;
        public final static int note = 2131558480;
        public final static int open_graph = 2131558482;
        public final static int output = 2131558484;
        public final static int panelAction = 2131558485;
        public final static int pin = 2131558486;
        public final static int position = 2131558487;
        public final static int preview = 2131558488;
        public final static int progress = 2131558489;
        /**
         * The three publisher_data__text_field_ constants hold 2131558491, 2131558492 and
         * 2131558493. So _0 plus 2 equals _2 today, but a loop that adds its counter to _0 would
         * break silently if any of the three changed. Naming each one keeps callers correct.
         */
        public final static int publisher_data__text_field_0 = 2131558491;
        public final static int publisher_data__text_field_1 = 2131558492;
        public final static int publisher_data__text_field_2 = 2131558493;
        public final static int rate_us = 2131558494;
        public final static int read_in_browser = 2131558495;
        public final static int read_offline = 2131558496;
        public final static int requests = 2131558498;
        public final static int root = 2131558502;
        public final static int rss = 2131558503;
        public final static int second = 2131558505;
        public final static int section_name = 2131558507;
        public final static int seekBar = 2131558664;
        public final static int share = 2131558510;
        public final static int social_field = 2131558592;
        public final static int social_network = 2131558511;
        public final static int source_icon = 2131558512;
        public final static int stack_no_resize = 2131558549;
        public final static int subtitle = 2131558513;
        public final static int user_name = 2131558614;
        public final static int user_name_separator = 2131558524;
        public final static int user_pic = 2131558525;
        public final static int video_image = 2131558675;
        public final static int vkontakte = 2131558528;
    }

    /**
     * Each int[] here lists attribute ids. Each plain int named Array_attr is that attribute's
     * zero-based position inside the array called Array. For example,
     * AbsHListView_android_listSelector = 0 selects android.R.attr.listSelector, the first element
     * of AbsHListView, and AbsHListView_hlv_transcriptMode = 7 selects 2130771981, its eighth and
     * last element. Checked array by array, every index is below its array's length, and every
     * position in every array has exactly one index constant.
     */
    public static final class Styleables {

        /**
         * CoverFragmentFrameLayout holds one entry, so its only valid index is 0.
         */
        public final static int CoverFragmentFrameLayout_filter = 0;
        /**
         * The seven CategoryDrawerFrameLayout indices are declared from 6 down to 0, but the
         * array's order is what counts. mode = 0 selects its first entry, 2130771975, and
         * shadow__background__max_visibility = 6 selects its last, 2130771994, so all seven
         * positions are covered.
         */
        public final static int CategoryDrawerFrameLayout_shadow__background__max_visibility = 6;
        public final static int CategoryDrawerFrameLayout_stick_handler = 4;
        public final static int CategoryDrawerFrameLayout_use_space = 3;
        public final static int CategoryDrawerFrameLayout_container_weight = 5;
        public final static int CategoryDrawerFrameLayout_open = 2;
        public final static int CategoryDrawerFrameLayout_position = 1;
        public final static int CategoryDrawerFrameLayout_mode = 0;
        public final static int CategorySwipeView_layout_orientation = 0;
        public final static int AnimatedViewPager_pager_animation = 0;
        /**
         * Constants carrying an android_ infix point at platform attributes, which the
         * AbsHListView array lists first as android.R.attr references. That puts them at indices 0
         * to 5. The two hlv_ attributes follow at 6 and 7.
         */
        public final static int AbsHListView_hlv_transcriptMode = 7;
        public final static int AbsHListView_hlv_stackFromRight = 6;
        public final static int AbsHListView_android_smoothScrollbar = 5;
        public final static int AbsHListView_android_choiceMode = 4;
        public final static int AbsHListView_android_cacheColorHint = 3;
        public final static int AbsHListView_android_scrollingCache = 2;
        public final static int AbsHListView_android_drawSelectorOnTop = 1;
        public final static int AbsHListView_android_listSelector = 0;
        /**
         * The typeface index is 0 in EmailAutoCompleteTextView, WButton, WEditText and WTextView.
         * Each of those arrays begins with the same id, 2130771979, so all four read one shared
         * attribute from the same position.
         */
        public final static int EmailAutoCompleteTextView_typeface = 0;
        public final static int FaceDetectionImageView_scaleType = 0;
        /**
         * These three are declared out of numeric order. adSize = 0, adSizes = 1 and adUnitId = 2
         * follow the AdsAttrs array, so adSizes reads 2130771983.
         */
        public final static int AdsAttrs_adSizes = 1;
        public final static int AdsAttrs_adUnitId = 2;
        public final static int AdsAttrs_adSize = 0;
        public final static int ArrowIndicator_line = 1;
        public final static int ArrowIndicator_thumb = 0;
        public final static int Buro247CategoryFrameLayout_third_id = 2;
        public final static int Buro247CategoryFrameLayout_second_id = 1;
        public final static int Buro247CategoryFrameLayout_firstlist_id = 0;
        public final static int ElleCategoryFrameLayout_rest_id = 1;
        public final static int ElleCategoryFrameLayout_first_id = 0;
        /**
         * ExpandableHListView has nine entries, and indices 0 through 8 match them in array order.
         * indicatorGravity = 0 reads 2130771997 and childIndicatorPaddingTop = 8 reads 2130772005.
         */
        public final static int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;
        public final static int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;
        public final static int ExpandableHListView_hlv_indicatorPaddingTop = 6;
        public final static int ExpandableHListView_hlv_indicatorPaddingLeft = 5;
        public final static int ExpandableHListView_hlv_childIndicator = 4;
        public final static int ExpandableHListView_hlv_groupIndicator = 3;
        public final static int ExpandableHListView_hlv_childDivider = 2;
        public final static int ExpandableHListView_hlv_childIndicatorGravity = 1;
        public final static int ExpandableHListView_hlv_indicatorGravity = 0;
        public final static int WButton_typeface = 0;
        public final static int FancyWTextView_divider_size = 1;
        public final static int FancyWTextView_background_color = 0;
        /**
         * HListView puts android.R.attr.entries and android.R.attr.divider at 0 and 1. Its six
         * hlv_ attributes therefore start at index 2, from dividerWidth up to measureWithChild at
         * 7.
         */
        public final static int HListView_hlv_measureWithChild = 7;
        public final static int HListView_hlv_overScrollFooter = 6;
        public final static int HListView_hlv_overScrollHeader = 5;
        public final static int HListView_hlv_footerDividersEnabled = 4;
        public final static int HListView_hlv_headerDividersEnabled = 3;
        public final static int HListView_hlv_dividerWidth = 2;
        public final static int HListView_android_divider = 1;
        public final static int HListView_android_entries = 0;
        public final static int WEditText_typeface = 0;
        /**
         * WTextView's four indices follow its array: typeface at 0 is the shared id, then
         * fit_height, capitalise_first_letter and replace_space_with_newline read 2130772026,
         * 2130772027 and 2130772028.
         */
        public final static int WTextView_replace_space_with_newline = 3;
        public final static int WTextView_capitalise_first_letter = 2;
        public final static int WTextView_fit_height = 1;
        public final static int WTextView_typeface = 0;
        public final static int WImageView_draw_type = 0;
        public final static int HorizontalScrollHintView_hint_type = 0;
        public final static int LoadingImageView_circleCrop = 2;
        public final static int LoadingImageView_imageAspectRatio = 1;
        public final static int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * KProgressBar carries one platform attribute, android.R.attr.indeterminateDrawable, at
         * index 0, and no attribute of its own.
         */
        public final static int KProgressBar_android_indeterminateDrawable = 0;
        public final static int PinView_pin_type = 0;
        public final static int Separator_separator_type = 0;
        /**
         * PositionedFrameLayoutLP begins with android.R.attr.layout_gravity at index 0. That
         * pushes xp to 1 and yp to 2.
         */
        public final static int PositionedFrameLayoutLP_yp = 2;
        public final static int PositionedFrameLayoutLP_xp = 1;
        public final static int PositionedFrameLayoutLP_android_layout_gravity = 0;
        /**
         * SeekPagingBar_ball = 0 and SeekPagingBar_dot = 1 read 2130772020 and 2130772021. These
         * are the two entries of the SeekPagingBar array, in that order.
         */
        public final static int SeekPagingBar_dot = 1;
        public final static int SeekPagingBar_ball = 0;
        public final static int USwitch_off_side = 1;
        public final static int USwitch_use_xfermode = 0;
        /**
         * In every array, the attribute ids that follow any android.R.attr entries appear in
         * ascending order, and each index constant mirrors that order. Adding an attribute in the
         * middle of an array therefore shifts every later position, and each affected index
         * constant must change with it. Otherwise the index would read a neighbouring attribute or
         * run past the end.
         */
        public final static int[] CoverFragmentFrameLayout = new int[] {
                2130771968
        };
        /**
         * CategoryDrawerFrameLayout has a gap between its second and third ids, 2130771977 and
         * 2130771990. The gap does not change the positions: 2130771990 is still index 2, which is
         * CategoryDrawerFrameLayout_open.
         */
        public final static int[] CategoryDrawerFrameLayout = new int[] {
                2130771975,
                2130771977,
                2130771990,
                2130771991,
                2130771992,
                2130771993,
                2130771994
        };
        public final static int[] CategorySwipeView = new int[] {
                2130771974
        };
        public final static int[] AnimatedViewPager = new int[] {
                2130771976
        };
        /**
         * android.R.attr values come from the platform SDK at compile time rather than from this
         * class. This array mixes them with literal ids, and a position here is only meaningful
         * together with the AbsHListView_ index constants.
         */
        public final static int[] AbsHListView = new int[] {
                android.R.attr.listSelector,
                android.R.attr.drawSelectorOnTop,
                android.R.attr.scrollingCache,
                android.R.attr.cacheColorHint,
                android.R.attr.choiceMode,
                android.R.attr.smoothScrollbar,
                2130771980,
                2130771981
        };
        /**
         * This single-entry array holds the same id as WButton, WEditText and the first entry of
         * WTextView. So typeface can be read through any of these arrays at index 0.
         */
        public final static int[] EmailAutoCompleteTextView = new int[] {
                2130771979
        };
        public final static int[] FaceDetectionImageView = new int[] {
                2130771978
        };
        public final static int[] AdsAttrs = new int[] {
                2130771982,
                2130771983,
                2130771984
        };
        public final static int[] ArrowIndicator = new int[] {
                2130771985,
                2130771986
        };
        public final static int[] Buro247CategoryFrameLayout = new int[] {
                2130771987,
                2130771988,
                2130771989
        };
        public final static int[] ElleCategoryFrameLayout = new int[] {
                2130771995,
                2130771996
        };
        /**
         * Nine consecutive ids, 2130771997 to 2130772005, fill this array in ascending order. The
         * ExpandableHListView_ index constants count from 0 to 8 over them.
         */
        public final static int[] ExpandableHListView = new int[] {
                2130771997,
                2130771998,
                2130771999,
                2130772000,
                2130772001,
                2130772002,
                2130772003,
                2130772004,
                2130772005
        };
        /**
         * WButton repeats the one-entry shape of EmailAutoCompleteTextView and WEditText, with
         * WButton_typeface = 0 as its only index.
         */
        public final static int[] WButton = new int[] {
                2130771979
        };
        public final static int[] FancyWTextView = new int[] {
                2130772006,
                2130772007
        };
        /**
         * Two platform attributes come before six consecutive literal ids. The first literal
         * therefore sits at index 2, matching HListView_hlv_dividerWidth.
         */
        public final static int[] HListView = new int[] {
                android.R.attr.entries,
                android.R.attr.divider,
                2130772008,
                2130772009,
                2130772010,
                2130772011,
                2130772012,
                2130772013
        };
        public final static int[] WEditText = new int[] {
                2130771979
        };
        /**
         * WTextView reuses the shared typeface id at index 0 and extends it with three of its own
         * ids. An index constant from the one-entry arrays is still correct here only because
         * typeface keeps position 0.
         */
        public final static int[] WTextView = new int[] {
                2130771979,
                2130772026,
                2130772027,
                2130772028
        };
        public final static int[] WImageView = new int[] {
                2130772025
        };
        public final static int[] HorizontalScrollHintView = new int[] {
                2130771969
        };
        /**
         * LoadingImageView lists three consecutive ids. LoadingImageView_imageAspectRatioAdjust =
         * 0 picks 2130772014 and LoadingImageView_circleCrop = 2 picks 2130772016.
         */
        public final static int[] LoadingImageView = new int[] {
                2130772014,
                2130772015,
                2130772016
        };
        public final static int[] KProgressBar = new int[] {
                android.R.attr.indeterminateDrawable
        };
        public final static int[] PinView = new int[] {
                2130772017
        };
        public final static int[] Separator = new int[] {
                2130772022
        };
        /**
         * The platform layout_gravity attribute leads this array, followed by the two literal ids
         * for xp and yp at indices 1 and 2.
         */
        public final static int[] PositionedFrameLayoutLP = new int[] {
                android.R.attr.layout_gravity,
                2130772018,
                2130772019
        };
        public final static int[] SeekPagingBar = new int[] {
                2130772020,
                2130772021
        };
        /**
         * USwitch is the last array. USwitch_use_xfermode = 0 reads 2130772023 and
         * USwitch_off_side = 1 reads 2130772024, so a third attribute appended here would take
         * index 2.
         */
        public final static int[] USwitch = new int[] {
                2130772023,
                2130772024
        };
    }
}

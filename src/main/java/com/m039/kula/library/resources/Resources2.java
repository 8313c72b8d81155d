/*
 * Holds int identifiers as public static final fields, grouped into seven nested classes:
 * animations, raw files, drawables, layouts, dimensions, view ids and strings. The nested classes
 * are flat tables with no methods and no shared state. Other code reads a value by its qualified
 * name, so one simple name can mean different numbers in different groups; account_resource__fb is
 * one example, in Drawables, Ids and Strings. Most fields have a constant initializer, which makes
 * them compile-time constants that javac copies into every class that reads them, so changing one
 * means recompiling those readers. Each group also has a few blank finals that its static block
 * sets once; these are loaded from the field at run time and cannot be used as switch case labels
 * or annotation values.
 */
package com.m039.kula.library.resources;

/**
 * The outer class only groups the seven tables. No group refers to another and none holds instance
 * state, so no call order or setup is needed before any value is read.
 */
public final class Resources2 {

	/**
	 * Every value in Anims begins 0x7f04, and each other group keeps its own shared upper half:
	 * Raws 0x7f07, Drawables 0x7f02, Layouts 0x7f03, Dimens 0x7f0c, Ids 0x7f0d and Strings 0x7f08.
	 * Because of this, a value from one group never equals a value from another.
	 */
	public static final class Anims {
		public static final int nothing = 0x7f040022;
		public static final int slide_in_down = 0x7f04002d;
		public static final int slide_out_up = 0x7f040030;
		/**
		 * These two share their names with the numbered frames in Drawables but are separate
		 * values. For example, this one is 0x7f040020, while
		 * Drawables.kula__progress_bar__medium_1 is 0x7f0200db.
		 */
		public static final int kula__progress_bar__medium = 0x7f040020;
		public static final int kula__progress_bar__small = 0x7f040021;

		/**
		 * Java requires each of these four blank finals to be assigned exactly once in the static
		 * block below, or the class does not compile. They are not constant variables, so reading
		 * one runs Anims' static initializer first and then loads the field.
		 */
		public static final int a_youtube_video__start__enter;
		public static final int a_youtube_video__start__exit;
		public static final int a_youtube_video__stop__enter;
		public static final int a_youtube_video__stop__exit;

		static {
			// The four transition values are consecutive, 0x7f040016 through 0x7f040019, in the
			// order start enter, start exit, stop enter, stop exit.
			a_youtube_video__start__enter = 0x7f040016;
			a_youtube_video__start__exit = 0x7f040017;
			a_youtube_video__stop__enter = 0x7f040018;
			a_youtube_video__stop__exit = 0x7f040019;
		}
	}

	// raw
	public static final class Raws {
		/**
		 * The certificate-named entries hold only int identifiers. No file contents are stored
		 * here, and nothing in this class opens the data they refer to.
		 */
		public static final int devpub_crt = 0x7f070002;
		public static final int devpub_new_crt = 0x7f070003;
		public static final int fb_crt = 0x7f070004;
		public static final int gtm_analytics = 0x7f070005;
		public static final int ormlite_config = 0x7f070006;
		public static final int server_crt = 0x7f070007;
		public static final int test__db__response__0 = 0x7f070009;
		public static final int test__db__response__1 = 0x7f07000a;
		public static final int vk_com_crt = 0x7f07000c;
		public static final int vk_crt = 0x7f07000d;

		/**
		 * Unlike the constants above, these two blank finals are not inlined. A class that reads
		 * them picks up a changed value from the static block without being recompiled.
		 */
		public static final int body_web_fragment__template;
		public static final int video__template;

		static {
			body_web_fragment__template = 0x7f070000;
			video__template = 0x7f07000b;
		}
	}

	// дроуобле
	public static final class Drawables {
		/**
		 * List position says nothing about value in Drawables. The list opens at 0x7f0200a7 and
		 * later drops to 0x7f020000 for account_resource__fb, so entries must be looked up by
		 * name.
		 */
		public static final int grey_line = 0x7f0200a7;
		public static final int icon = 0x7f0200d6;
		public static final int list_selector_background = 0x7f0200fe;
		public static final int list_selector_background_disabled = 0x7f0200ff;
		public static final int list_selector_background_focus = 0x7f020100;
		public static final int list_selector_background_longpress = 0x7f020101;
		public static final int list_selector_background_pressed = 0x7f020102;
		public static final int list_selector_background_transition = 0x7f020103;
		/**
		 * Names such as plate and plate_xml (0x7f0201bc and 0x7f0201bd) are distinct values, and
		 * neither is derived from the other.
		 */
		public static final int uwidgets__uswitch__hole = 0x7f0201b9;
		public static final int uwidgets__uswitch__hole_rim = 0x7f0201ba;
		public static final int uwidgets__uswitch__hole_xml = 0x7f0201bb;
		public static final int uwidgets__uswitch__plate = 0x7f0201bc;
		public static final int uwidgets__uswitch__plate_xml = 0x7f0201bd;
		public static final int uwidgets__uswitch__thumb = 0x7f0201be;
		public static final int uwidgets__uswitch__thumb_xml = 0x7f0201bf;
		public static final int common_full_open_on_phone = 0x7f02007d;
		public static final int common_ic_googleplayservices = 0x7f02007e;
		public static final int common_signin_btn_icon_dark = 0x7f02007f;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f020080;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020081;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020082;
		public static final int common_signin_btn_icon_disabled_light = 0x7f020083;
		public static final int common_signin_btn_icon_focus_dark = 0x7f020084;
		public static final int common_signin_btn_icon_focus_light = 0x7f020085;
		public static final int common_signin_btn_icon_light = 0x7f020086;
		public static final int common_signin_btn_icon_normal_dark = 0x7f020087;
		public static final int common_signin_btn_icon_normal_light = 0x7f020088;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f020089;
		public static final int common_signin_btn_icon_pressed_light = 0x7f02008a;
		public static final int common_signin_btn_text_dark = 0x7f02008b;
		public static final int common_signin_btn_text_disabled_dark = 0x7f02008c;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02008d;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f02008e;
		public static final int common_signin_btn_text_disabled_light = 0x7f02008f;
		public static final int common_signin_btn_text_focus_dark = 0x7f020090;
		public static final int common_signin_btn_text_focus_light = 0x7f020091;
		public static final int common_signin_btn_text_light = 0x7f020092;
		public static final int common_signin_btn_text_normal_dark = 0x7f020093;
		public static final int common_signin_btn_text_normal_light = 0x7f020094;
		public static final int common_signin_btn_text_pressed_dark = 0x7f020095;
		public static final int common_signin_btn_text_pressed_light = 0x7f020096;
		/**
		 * Each auth_ button colour has three names, the base plus _normal and _selected, with
		 * values one apart. Blue, for example, is 0x7f02003f, 0x7f020040 and 0x7f020041.
		 */
		public static final int auth_black_button = 0x7f02003c;
		public static final int auth_black_button_normal = 0x7f02003d;
		public static final int auth_black_button_selected = 0x7f02003e;
		public static final int auth_blue_button = 0x7f02003f;
		public static final int auth_blue_button_normal = 0x7f020040;
		public static final int auth_blue_button_selected = 0x7f020041;
		public static final int auth_gray_button = 0x7f020043;
		public static final int auth_gray_button_normal = 0x7f020044;
		public static final int auth_gray_button_selected = 0x7f020045;
		public static final int auth_red_button = 0x7f020046;
		public static final int auth_red_button_normal = 0x7f020047;
		public static final int auth_red_button_selected = 0x7f020048;
		public static final int pin__action__delete = 0x7f02010c;
		public static final int pin__action__delete_normal = 0x7f02010d;
		public static final int pin__action__delete_selected = 0x7f02010e;
		public static final int pin__action__share = 0x7f02010f;
		public static final int pin__action__share_normal = 0x7f020110;
		public static final int pin__action__share_selected = 0x7f020111;
		public static final int common__dialog_bg = 0x7f020078;
		public static final int common__dialog_bg_xml = 0x7f020079;
		public static final int common__shadow__left_to_right = 0x7f02007a;
		public static final int common__shadow__top_to_bottom = 0x7f02007b;
		public static final int common__theme__settings__shadow = 0x7f02007c;
		public static final int account_resource__fb = 0x7f020000;
		public static final int account_resource__fb_xml = 0x7f020001;
		public static final int account_resource__kula = 0x7f020002;
		public static final int account_resource__kula_normal = 0x7f020003;
		public static final int account_resource__kula_selected = 0x7f020004;
		public static final int account_resource__tw = 0x7f020005;
		public static final int account_resource__tw_xml = 0x7f020006;
		public static final int account_resource__vk = 0x7f020007;
		public static final int account_resource__vk_xml = 0x7f020008;
		public static final int alert_blue_button = 0x7f020009;
		public static final int alert_blue_button_normal = 0x7f02000a;
		public static final int alert_blue_button_selected = 0x7f02000b;
		public static final int alert_gray_button = 0x7f02000c;
		public static final int alert_gray_button_normal = 0x7f02000d;
		public static final int alert_gray_button_selected = 0x7f02000e;
		public static final int alert_red_button = 0x7f02000f;
		public static final int alert_red_button_normal = 0x7f020010;
		public static final int alert_red_button_selected = 0x7f020011;
		public static final int auth__kula_user_pic = 0x7f020038;
		public static final int article__fontsize__progressline = 0x7f02002e;
		public static final int article__fontsize__thumb = 0x7f02002f;
		public static final int article__fontsize__thumb_xml = 0x7f020030;
		/**
		 * The eight medium frames run from 0x7f0200db to 0x7f0200e2, and the eight small frames
		 * continue from 0x7f0200e3 to 0x7f0200ea. The values are one apart in suffix order, but
		 * each frame is still a separate named constant.
		 */
		public static final int kula__progress_bar__medium_1 = 0x7f0200db;
		public static final int kula__progress_bar__medium_2 = 0x7f0200dc;
		public static final int kula__progress_bar__medium_3 = 0x7f0200dd;
		public static final int kula__progress_bar__medium_4 = 0x7f0200de;
		public static final int kula__progress_bar__medium_5 = 0x7f0200df;
		public static final int kula__progress_bar__medium_6 = 0x7f0200e0;
		public static final int kula__progress_bar__medium_7 = 0x7f0200e1;
		public static final int kula__progress_bar__medium_8 = 0x7f0200e2;
		public static final int kula__progress_bar__small_1 = 0x7f0200e3;
		public static final int kula__progress_bar__small_2 = 0x7f0200e4;
		public static final int kula__progress_bar__small_3 = 0x7f0200e5;
		public static final int kula__progress_bar__small_4 = 0x7f0200e6;
		public static final int kula__progress_bar__small_5 = 0x7f0200e7;
		public static final int kula__progress_bar__small_6 = 0x7f0200e8;
		public static final int kula__progress_bar__small_7 = 0x7f0200e9;
		public static final int kula__progress_bar__small_8 = 0x7f0200ea;
		public static final int v_fancy_swipe_actions__left_to_right_shadow = 0x7f0201c0;
		public static final int v_fancy_swipe_actions__right_to_left_shadow = 0x7f0201c1;
		/**
		 * These two are blank finals set in the static block, while the _normal and _selected
		 * variants beside them are compile-time constants. The only practical difference is that
		 * readers inline the constants but load these two at run time.
		 */
		public static final int article__fontsize__bg;
		public static final int article__fontsize__to_default_button;
		public static final int article__fontsize__to_default_normal = 0x7f020034;
		public static final int article__fontsize__to_default_selected = 0x7f020035;

		static {
			// The bg value 0x7f02002c and the to_default_button value 0x7f020031 bracket the
			// progressline and thumb values above, which sit at 0x7f02002e to 0x7f020030.
			article__fontsize__bg = 0x7f02002c;
			article__fontsize__to_default_button = 0x7f020031;
		}
	}

	// лайоут
	public static final class Layouts {
		public static final int a_request_demo = 0x7f03000d;
		public static final int e_alert_action = 0x7f030018;
		public static final int e_swipe = 0x7f030032;
		/**
		 * f_alert_actions through f_alert_pin take 0x7f030034 to 0x7f03003a, one value per name in
		 * alphabetical order.
		 */
		public static final int f_alert_actions = 0x7f030034;
		public static final int f_alert_confirm = 0x7f030035;
		public static final int f_alert_crash = 0x7f030036;
		public static final int f_alert_create = 0x7f030037;
		public static final int f_alert_delete = 0x7f030038;
		public static final int f_alert_message = 0x7f030039;
		public static final int f_alert_pin = 0x7f03003a;
		public static final int f_progress_dialog = 0x7f030048;
		public static final int ktoast = 0x7f030074;
		public static final int v_fancy_swipe_actions__fixed_shadow = 0x7f030086;
		public static final int v_fancy_swipe_actions__float_shadow = 0x7f030087;
		/**
		 * This field is declared apart from the blank finals below it, but it is still assigned in
		 * the same static block, last, with 0x7f030055.
		 */
		public static final int i_article__fontsize__seekbar;

		public static final int a_youtube_video;
		public static final int e_native_body__gallery;
		public static final int e_native_body__image;
		public static final int e_native_body__text;
		public static final int f_body_native;
		public static final int f_body_web;
		public static final int f_video_web;

		static {
			// The assignment order here does not follow declaration order. Java allows this for
			// static blank finals, since each only needs exactly one assignment before the static
			// initializer ends.
			a_youtube_video = 0x7f030012;
			e_native_body__gallery = 0x7f030024;
			e_native_body__image = 0x7f030025;
			e_native_body__text = 0x7f030026;
			// f_body_native and f_body_web are 0x7f03003b and 0x7f03003c, directly after
			// f_alert_pin's 0x7f03003a.
			f_body_native = 0x7f03003b;
			f_body_web = 0x7f03003c;
			f_video_web = 0x7f03004e;
			i_article__fontsize__seekbar = 0x7f030055;
		}
	}

	/**
	 * Only identifiers are stored here. The sizes they name cannot be read from these numbers.
	 */
	public static final class Dimens {
		/**
		 * Reading any of the constant fields below does not initialize Dimens, because constant
		 * variables are inlined. Reading either of these two does initialize it, and they get
		 * 0x7f0c0016 and 0x7f0c0017 from the static block.
		 */
		public static final int article__fontsize__seekbar_height;
		public static final int article__fontsize__seekbar_width;

		public static final int alert_button_height = 0x7f0c0007;
		public static final int alert_margin_between_buttons = 0x7f0c0008;
		public static final int alert_margin_edit = 0x7f0c0009;
		public static final int common__size__dialog = 0x7f0c005e;
		public static final int ktoast_left_right_padding = 0x7f0c0150;
		public static final int progress_dialog__bar_padding = 0x7f0c01a2;
		public static final int progress_dialog__padding = 0x7f0c01a3;
		public static final int progress_dialog__text_padding = 0x7f0c01a4;
		public static final int styles__kbutton__left_padding = 0x7f0c01f4;
		public static final int styles__kbutton__right_padding = 0x7f0c01f5;
		/**
		 * The text__size__ values run large, medium, small, x_large at 0x7f0c01f6 to 0x7f0c01f9.
		 * That order is alphabetical, so comparing the values says nothing about which size is
		 * bigger.
		 */
		public static final int text__size__large = 0x7f0c01f6;
		public static final int text__size__medium = 0x7f0c01f7;
		public static final int text__size__small = 0x7f0c01f8;
		public static final int text__size__x_large = 0x7f0c01f9;
		public static final int wimage_radius = 0x7f0c020f;
		/**
		 * size__author through size__title take 0x7f0c01ef to 0x7f0c01f3, just below the
		 * styles__kbutton__ pair at 0x7f0c01f4 and 0x7f0c01f5.
		 */
		public static final int size__author = 0x7f0c01ef;
		public static final int size__body = 0x7f0c01f0;
		public static final int size__date = 0x7f0c01f1;
		public static final int size__subtitle = 0x7f0c01f2;
		public static final int size__title = 0x7f0c01f3;

		static {
			article__fontsize__seekbar_height = 0x7f0c0016;
			article__fontsize__seekbar_width = 0x7f0c0017;
		}
	}

	/**
	 * Ids has eight blank finals: image, text, web, the three video containers, youtube_video and
	 * fontsize. None of these may be a case label in a switch over a view id, so code that matches
	 * them must compare with if/else instead.
	 */
	public static final class Ids {
		public static final int image;
		public static final int text;
		public static final int web;
		/**
		 * The values increase in declaration order: below is 0x7f0d00ff, video is 0x7f0d0100 and
		 * above is 0x7f0d0101.
		 */
		public static final int below_video_container;
		public static final int video_container;
		public static final int above_video_container;
		public static final int youtube_video;

		/**
		 * These names also appear in Drawables and Strings. Here account_resource__fb is
		 * 0x7f0d0003, but Drawables.account_resource__fb is 0x7f020000, so naming the wrong group
		 * still compiles and silently yields another number.
		 */
		public static final int account_resource__fb = 0x7f0d0003;
		public static final int account_resource__instagram = 0x7f0d0004;
		public static final int account_resource__kula = 0x7f0d0005;
		public static final int account_resource__tw = 0x7f0d0006;
		public static final int account_resource__vk = 0x7f0d0007;
		public static final int actions = 0x7f0d0009;
		public static final int buttons = 0x7f0d0013;
		public static final int common__back_button = 0x7f0d001b;
		public static final int delete = 0x7f0d001f;
		public static final int element = 0x7f0d0023;
		public static final int fb = 0x7f0d0028;
		public static final int fixed_shadow = 0x7f0d002c;
		public static final int float_shadow = 0x7f0d002d;
		/**
		 * This field sits among the constants but is a blank final, assigned 0x7f0d002e in the
		 * static block.
		 */
		public static final int fontsize;
		public static final int holder = 0x7f0d0039;
		public static final int instagram = 0x7f0d0040;
		public static final int kula = 0x7f0d0042;
		public static final int negative = 0x7f0d00df;
		public static final int positive = 0x7f0d00e0;
		public static final int publisher_data__text_field_0 = 0x7f0d005b;
		public static final int publisher_data__text_field_1 = 0x7f0d005c;
		public static final int publisher_data__text_field_2 = 0x7f0d005d;
		public static final int requests = 0x7f0d0062;
		public static final int section_name = 0x7f0d006b;
		public static final int share = 0x7f0d006e;
		public static final int swipe_actions_tag = 0x7f0d0072;
		public static final int title = 0x7f0d0077;
		public static final int tw = 0x7f0d0079;
		public static final int vk = 0x7f0d007e;

		public static final int left = 0x7f0d0097;
		public static final int right = 0x7f0d0098;
		public static final int swipe = 0x7f0d00dd;
		public static final int cancel = 0x7f0d00e2;
		public static final int view = 0x7f0d00de;
		public static final int create = 0x7f0d00e3;
		public static final int ok = 0x7f0d00e4;
		public static final int action = 0x7f0d00ab;

		public static final int none = 0x7f0d0085;
		public static final int invalidate = 0x7f0d00ca;
		public static final int go_to_next_activity = 0x7f0d00cb;
		public static final int request_name = 0x7f0d00c8;
		public static final int request = 0x7f0d00c9;
		public static final int header = 0x7f0d00c7;
		public static final int debug = 0x7f0d00b2;
		public static final int message = 0x7f0d00d8;
		public static final int edit = 0x7f0d00e1;
		public static final int bar = 0x7f0d00fc;
		public static final int seekBar = 0x7f0d0108;
		public static final int adjust_height = 0x7f0d00a9;
		public static final int adjust_width = 0x7f0d00aa;
		public static final int output = 0x7f0d0054;
		public static final int centerCropToFaces = 0x7f0d009a;
		public static final int centerInside = 0x7f0d009b;
		public static final int circle = 0x7f0d00af;
		public static final int rounded_corners = 0x7f0d00b0;

		static {
			// This block fills all eight blank finals in Ids, in alphabetical rather than
			// declaration order. Leaving any of them out, or assigning one twice, is a compile
			// error.
			above_video_container = 0x7f0d0101;
			below_video_container = 0x7f0d00ff;
			fontsize = 0x7f0d002e;
			image = 0x7f0d00b5;
			text = 0x7f0d0073;
			video_container = 0x7f0d0100;
			web = 0x7f0d0081;
			youtube_video = 0x7f0d00d0;
		}
	}

	// строки
	public static final class Strings {
		/**
		 * These are the only blank finals in Strings, and the static block at the end sets them.
		 * Every other name in this class is inlined into its readers at compile time.
		 */
		public static final int f_body_web__default_font;
		public static final int google_dev_key;

		/**
		 * The values here are identifiers, not text. The strings they name are not stored in this
		 * class.
		 */
		public static final int locale_to_force = 0x7f08013e;
		public static final int server__base_url = 0x7f08015a;
		public static final int server__dev_base_url = 0x7f08015b;
		public static final int server__device_type = 0x7f08015c;
		public static final int font__subtitle = 0x7f080129;
		public static final int font__date = 0x7f080113;
		public static final int font__author = 0x7f08010a;

		public static final int store_picture_message = 0x7f080176;
		public static final int store_picture_title = 0x7f080177;
		public static final int screenshot_bucket = 0x7f080159;

		/**
		 * fb through tw sit at 0x7f0800b1 to 0x7f0800b4, while account_resource__vk below is
		 * 0x7f08001f. The five names therefore do not form one numeric run.
		 */
		public static final int account_resource__fb = 0x7f0800b1;
		public static final int account_resource__instagram = 0x7f0800b2;
		public static final int account_resource__kula = 0x7f0800b3;
		public static final int account_resource__tw = 0x7f0800b4;

		public static final int account_resource__vk = 0x7f08001f;

		public static final int acra_form_key = 0x7f0800b5;

		public static final int aws_api_key = 0x7f0800d3;
		public static final int aws_api_secret = 0x7f0800d4;
		public static final int brand_article_activity = 0x7f0800d5;
		public static final int brand_category_activity = 0x7f0800d6;
		public static final int brand_cover_activity = 0x7f0800d7;
		public static final int brand_head_activity = 0x7f0800d8;
		public static final int brand_pin_activity = 0x7f0800d9;
		public static final int brand_zero_activity = 0x7f0800da;
		public static final int project__name = 0x7f080157;

		public static final int app_name = 0x7f0800b9;
		public static final int distimo_api_key = 0x7f080100;
		public static final int facebook_api_key = 0x7f080103;
		public static final int flury_project_api_key = 0x7f080104;
		public static final int hockey_app_api_key = 0x7f080137;
		public static final int vk_api_key = 0x7f08017a;
		public static final int twitter_api_key = 0x7f080178;
		public static final int twitter_api_secret = 0x7f080179;
		/**
		 * The title is listed first but has the higher value: 0x7f080021, against 0x7f080020 for
		 * delete.
		 */
		public static final int alert_read_later_title = 0x7f080021;
		public static final int alert_read_later_delete = 0x7f080020;
		/**
		 * The listed order is title 0x7f080086, message 0x7f080083, positive 0x7f080085, negative
		 * 0x7f080084. The values follow alphabetical order (message, negative, positive, title),
		 * not the order shown.
		 */
		public static final int reinstall__alert__title = 0x7f080086;
		public static final int reinstall__alert__message = 0x7f080083;
		public static final int reinstall__alert__positive = 0x7f080085;
		public static final int reinstall__alert__negative = 0x7f080084;
		public static final int common__font__dialog = 0x7f0800f7;
		public static final int common_signin_button_text = 0x7f0800f8;
		public static final int common_signin_button_text_long = 0x7f0800f9;
		/**
		 * The common_android_wear_ and common_google_play_services_ entries start the Strings
		 * range at 0x7f080000. They continue one apart, with no gap, through common_open_on_phone
		 * at 0x7f08001d.
		 */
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
		public static final int auth__fb = 0x7f0800c4;
		public static final int auth__in = 0x7f0800ca;
		public static final int auth__kula = 0x7f0800cb;
		public static final int auth__tw = 0x7f0800cc;

		public static final int auth__vk = 0x7f0800cd;

		public static final int auth_google_play_services_client_facebook_display_name = 0x7f0800d0;
		public static final int auth_google_play_services_client_google_display_name = 0x7f0800d1;
		public static final int accept = 0x7f0800b0;
		public static final int decline = 0x7f0800ff;
		/**
		 * The e__server__ entries form one unbroken run from 0x7f08003a to 0x7f080048, one value
		 * per name in alphabetical order.
		 */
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
		public static final int font__body = 0x7f08010b;
		public static final int font__bulletin_sans_light = 0x7f08010c;
		public static final int font__bulletin_sans_medium = 0x7f08010d;
		public static final int font__din_text_medium = 0x7f080114;
		public static final int font__din_text_regular = 0x7f080115;
		public static final int font__futura_bold = 0x7f080119;
		public static final int font__georgia_regular = 0x7f08011a;
		public static final int font__helvetica_bold = 0x7f08011b;
		public static final int font__proxima_nova_bold = 0x7f080121;
		public static final int font__sans_bold = 0x7f080122;
		public static final int font__tahoma = 0x7f08012a;
		public static final int font__title = 0x7f08012b;
		public static final int font__verdana_bold = 0x7f08012d;
		public static final int font__verdana_regular = 0x7f08012e;
		/**
		 * These are three separate values, 0x7f080131 to 0x7f080133. Nothing in this class chooses
		 * among them.
		 */
		public static final int ga__def__trackingId = 0x7f080131;
		public static final int ga__dev__trackingId = 0x7f080132;
		public static final int ga_trackingId = 0x7f080133;
		/**
		 * The manifest__ names run from 0x7f08013f to 0x7f08014e with no gap, in alphabetical
		 * order: activities first, then the application, then services.
		 */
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
		public static final int reinstall__new_package_name = 0x7f080158;

		static {
			// Removing either assignment leaves a blank final unassigned and stops compilation.
			// Moving one into a plain initializer would make it an inlined constant like the rest
			// of Strings.
			f_body_web__default_font = 0x7f080102;
			google_dev_key = 0x7f080134;
		}
	}
}

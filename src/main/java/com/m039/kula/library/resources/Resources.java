/*
 * Groups named int constants under nested classes by kind — `Dimen`, `Fraction`, `Id`, `Layout`
 * and `Xml` — so callers refer to a value by name, as in `Resources.Layout.main` or
 * `Resources.Dimen.size__body`. There is no state and no method: every member is a `public static
 * final int` with a literal value. Such fields are compile-time constants, so the compiler copies
 * each value into every class that reads it. Editing a number here reaches those callers only
 * after they are recompiled too. Being constants, the values also work as `switch` case labels.
 */
package com.m039.kula.library.resources;

/**
 * Final and made only of static members. The implicit public no-arg constructor still exists, but
 * an instance offers nothing the class itself does not.
 */
public final class Resources {

    /**
     * Names use double underscores to separate parts of one name, so related values share a
     * prefix, such as the `size__` group or the `text__size__` group. Each value is an opaque int;
     * nothing in this class turns it into a length, so callers must pass it to whatever lookup
     * consumes these constants.
     */
    public static final class Dimen {

        public static final int a_section__navigation_bar__left_margin = 2131492866;
        public static final int a_section__navigation_bar__right_margin = 2131492867;
        public static final int a_section__navigation_bar__top_margin = 2131492868;
        public static final int alert_button_height = 2131492871;
        public static final int alert_margin_between_buttons = 2131492872;
        public static final int alert_margin_edit = 2131492873;
        public static final int common__size__dialog = 2131492958;
        public static final int e_search__action__margin_left = 2131493043;
        public static final int f_search__actions__height = 2131493060;
        public static final int f_search__actions__padding_right = 2131493061;
        public static final int search__edit__height = 2131493287;

        public static final int ktoast_left_right_padding = 2131493200;
        public static final int navigation_bar__first__width = 2131493239;
        public static final int navigation_bar__second__width = 2131493240;
        public static final int progress_dialog__bar_padding = 2131493282;
        public static final int progress_dialog__padding = 2131493283;
        public static final int progress_dialog__text_padding = 2131493284;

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

        public static final int wimage_radius = 2131493391;


    }

    /**
     * Two constants whose names pair opposite directions. Like the rest, they are plain ints with
     * no behavior attached here.
     */
    public static final class Fraction {
        public static final int fraction__down_up = 2131034112;
        public static final int fraction__up_down = 2131034113;
    }

    /**
     * Several names come in families that differ only in a suffix: the `account_resource__` group
     * covers five networks, and `publisher_data__text_field_` is indexed 0 to 2. The three indexed
     * values happen to be consecutive, but this class promises no such order, so pick them by name
     * rather than by adding an offset to field 0.
     */
    public static final class Id {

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
        public static final int bottom = 2131558550;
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
        public static final int empty = 2131558436;
        public static final int facebook = 2131558439;
        public static final int fake = 2131558676;
        public static final int fake_search = 2131558605;
        public static final int fb = 2131558440;
        public static final int first = 2131558443;
        public static final int fixed_shadow = 2131558444;
        public static final int float_shadow = 2131558445;
        public static final int g_plus = 2131558448;
        public static final int go_to_next_activity = 2131558603;
        public static final int header = 2131558599;
        public static final int holder = 2131558457;
        public static final int image = 2131558581;
        public static final int instagram = 2131558464;
        public static final int invalidate = 2131558602;
        public static final int kula = 2131558466;
        public static final int left = 2131558551;
        public static final int line = 2131558579;
        public static final int list = 2131558472;
        public static final int message = 2131558616;
        public static final int navigation_bar = 2131558604;
        public static final int negative = 2131558623;
        public static final int none = 2131558533;
        public static final int ok = 2131558628;
        public static final int output = 2131558484;
        public static final int paths = 2131558699;
        public static final int positive = 2131558624;
        /**
         * A caller walking the indexed fields in a loop has to list the three names itself, since
         * the class provides no array or lookup by index.
         */
        public static final int publisher_data__text_field_0 = 2131558491;
        public static final int publisher_data__text_field_1 = 2131558492;
        public static final int publisher_data__text_field_2 = 2131558493;
        public static final int request = 2131558601;
        public static final int request_name = 2131558600;
        public static final int requests = 2131558498;
        public static final int right = 2131558552;
        public static final int rounded_corners = 2131558576;
        public static final int rss = 2131558503;
        public static final int scroll = 2131558698;
        public static final int search = 2131558607;
        public static final int section = 2131558606;
        public static final int share = 2131558510;
        public static final int swipe = 2131558621;
        public static final int swipe_actions_tag = 2131558514;
        public static final int text = 2131558515;
        public static final int title = 2131558519;
        public static final int tw = 2131558521;
        public static final int twitter = 2131558523;
        public static final int view = 2131558622;
        public static final int vk = 2131558526;
        public static final int vkontakte = 2131558528;

    }

    /**
     * Names that start with `a_`, `e_`, `f_` and `v_` sit beside unprefixed ones such as `main`
     * and `ktoast`. The order of fields here has no effect on their values.
     */
    public static final class Layout {
        public static final int main = 2130903162;


        public static final int a_section = 2130903054;
        public static final int a_section_search = 2130903055;


        public static final int a_request_demo = 2130903053;
        public static final int navigation_bar__first = 2130903164;
        public static final int e_alert_action = 2130903064;
        public static final int f_alert_crash = 2130903094;
        public static final int f_alert_actions = 2130903092;
        public static final int f_alert_pin = 2130903098;
        public static final int f_alert_create = 2130903095;

        public static final int f_alert_delete = 2130903096;
        public static final int f_alert_message = 2130903097;
        public static final int f_alert_confirm = 2130903093;
        public static final int f_progress_dialog = 2130903112;


        public static final int f_navigation_bar = 2130903109;
        public static final int f_search = 2130903113;

        public static final int navigation_bar = 2130903163;
        public static final int e_search__action = 2130903082;
        public static final int e_swipe = 2130903090;
        public static final int ktoast = 2130903156;
        public static final int f_search__edit = 2130903114;

        public static final int f_section = 2130903115;
        public static final int v_fancy_swipe_actions__fixed_shadow = 2130903174;
        public static final int v_fancy_swipe_actions__float_shadow = 2130903175;


    }

    /**
     * Four constants, used like the others: read by name, inlined at compile time, never changed
     * at run time because they are final.
     */
    public static final class Xml {
        public static final int auth__social_networks = 2131361794;
        public static final int search__actions__drawable = 2131361798;
        public static final int search__actions__id = 2131361799;

        public static final int verified_hostnames = 2131361800;
    }
}

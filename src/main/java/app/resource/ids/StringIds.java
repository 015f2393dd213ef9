/*
 * Holds named int constants for text entries, all with the high sixteen bits 0x7f0e and listed in
 * ascending value order, with no methods or state; like the drawable constants, each value is
 * copied into every class that reads it, so readers must be recompiled to pick up a change.
 */
package app.resource.ids;

public final class StringIds {
    /**
     * The abc_ entries run in two consecutive blocks, 0x7f0e000e to 0x7f0e0021 and then 0x7f0e002d
     * to 0x7f0e0035, with no constant naming the values in between.
     */
    public static final int abc_action_bar_home_description = 0x7f0e000e;
    public static final int abc_action_bar_up_description = 0x7f0e000f;
    public static final int abc_action_menu_overflow_description = 0x7f0e0010;
    public static final int abc_action_mode_done = 0x7f0e0011;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0012;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0013;
    /**
     * Off sorts before on by name, so abc_capital_off is 0x7f0e0014 and abc_capital_on is one
     * above it.
     */
    public static final int abc_capital_off = 0x7f0e0014;
    public static final int abc_capital_on = 0x7f0e0015;
    public static final int abc_font_family_body_1_material = 0x7f0e0016;
    public static final int abc_font_family_body_2_material = 0x7f0e0017;
    public static final int abc_font_family_button_material = 0x7f0e0018;
    public static final int abc_font_family_caption_material = 0x7f0e0019;
    public static final int abc_font_family_display_1_material = 0x7f0e001a;
    public static final int abc_font_family_display_2_material = 0x7f0e001b;
    public static final int abc_font_family_display_3_material = 0x7f0e001c;
    public static final int abc_font_family_display_4_material = 0x7f0e001d;
    public static final int abc_font_family_headline_material = 0x7f0e001e;
    public static final int abc_font_family_menu_material = 0x7f0e001f;
    public static final int abc_font_family_subhead_material = 0x7f0e0020;
    public static final int abc_font_family_title_material = 0x7f0e0021;
    public static final int abc_search_hint = 0x7f0e002d;
    public static final int abc_searchview_description_clear = 0x7f0e002e;
    public static final int abc_searchview_description_query = 0x7f0e002f;
    public static final int abc_searchview_description_search = 0x7f0e0030;
    public static final int abc_searchview_description_submit = 0x7f0e0031;
    public static final int abc_searchview_description_voice = 0x7f0e0032;
    public static final int abc_shareactionprovider_share_with = 0x7f0e0033;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0034;
    public static final int abc_toolbar_collapse_description = 0x7f0e0035;
    /**
     * The mr_ entries fill 21 consecutive values from 0x7f0e00c9 to 0x7f0e00dd, two of them
     * written in decimal below.
     */
    public static final int mr_button_content_description = 0x7f0e00c9;
    public static final int mr_cast_button_connected = 0x7f0e00ca;
    public static final int mr_cast_button_connecting = 0x7f0e00cb;
    public static final int mr_cast_button_disconnected = 0x7f0e00cc;
    public static final int mr_chooser_searching = 0x7f0e00cd;
    public static final int mr_chooser_title = 0x7f0e00ce;
    public static final int mr_controller_album_art = 0x7f0e00cf;
    public static final int mr_controller_casting_screen = 0x7f0e00d0;
    public static final int mr_controller_close_description = 0x7f0e00d1;
    /**
     * 2131624146 is 0x7f0e00d2 (2130706432 plus 0x0e00d2, which is 917714), placing it between
     * mr_controller_close_description at 0x7f0e00d1 and mr_controller_disconnect at 0x7f0e00d3.
     */
    public static final int mr_controller_collapse_group = 2131624146;
    public static final int mr_controller_disconnect = 0x7f0e00d3;
    /**
     * 2131624148 is 0x7f0e00d4, two above mr_controller_collapse_group, so the mr_ run stays
     * consecutive.
     */
    public static final int mr_controller_expand_group = 2131624148;
    public static final int mr_controller_no_info_available = 0x7f0e00d5;
    public static final int mr_controller_no_media_selected = 0x7f0e00d6;
    public static final int mr_controller_pause = 0x7f0e00d7;
    public static final int mr_controller_play = 0x7f0e00d8;
    public static final int mr_controller_stop = 0x7f0e00d9;
    public static final int mr_controller_stop_casting = 0x7f0e00da;
    public static final int mr_controller_volume_slider = 0x7f0e00db;
    public static final int mr_system_route_name = 0x7f0e00dc;
    public static final int mr_user_route_category_name = 0x7f0e00dd;
    /**
     * The last two values, 0x7f0e0106 and 0x7f0e010a, are not adjacent, so neither can be reached
     * from the other by adding one.
     */
    public static final int search_menu_title = 0x7f0e0106;
    public static final int status_bar_notification_info_overflow = 0x7f0e010a;
}

/*
 * Holds int identifiers for string resources as one public static final constant per name, so
 * other code can pass a name such as abc_search_hint to a lookup instead of writing the number.
 * Nothing here is computed or changed at run time: the class is only a table of named constants,
 * and it cannot be created or extended.
 */
package com.cyridor.yun.business;

/**
 * Declared final with only a private constructor, so the constants are reached only through the
 * class name, as in R$string.abc_search_hint, never through an instance or a subclass.
 */
public final class R$string {
    /**
     * Each value is a compile-time constant, so Java copies the number into every class that reads
     * it; after a value here changes, those classes must be recompiled or they keep the old
     * number. No two names here share a value.
     */
    public static final int abc_action_bar_home_description       = 0x7f110000;
    public static final int abc_action_bar_up_description        = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done                 = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all    = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off                        = 0x7f110006;
    public static final int abc_capital_on                         = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label            = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label           = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label         = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label          = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label       = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label           = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label          = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label          = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label            = 0x7f110010;
    public static final int abc_prepend_shortcut_label             = 0x7f110011;
    public static final int abc_search_hint                        = 0x7f110012;
    public static final int abc_searchview_description_clear       = 0x7f110013;
    public static final int abc_searchview_description_query       = 0x7f110014;
    public static final int abc_searchview_description_search      = 0x7f110015;
    public static final int abc_searchview_description_submit      = 0x7f110016;
    public static final int abc_searchview_description_voice       = 0x7f110017;
    public static final int abc_shareactionprovider_share_with     = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description       = 0x7f11001a;
    /**
     * Values rise in the same order as the names but skip numbers, here from 0x7f11001a to
     * 0x7f11001c, so code must not loop over a numeric range expecting every number in it to have
     * a constant.
     */
    public static final int activity_show_invalid_activity         = 0x7f11001c;
    public static final int appbar_scrolling_view_behavior         = 0x7f110024;
    public static final int bottom_sheet_behavior                  = 0x7f11002c;
    public static final int character_counter_content_description  = 0x7f110031;
    public static final int character_counter_pattern              = 0x7f110033;
    public static final int fab_transformation_scrim_behavior      = 0x7f110052;
    public static final int fab_transformation_sheet_behavior      = 0x7f110053;
    public static final int hide_bottom_view_on_scroll_behavior    = 0x7f110055;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11009b;
    public static final int password_toggle_content_description    = 0x7f1100bd;
    public static final int path_password_eye                      = 0x7f1100be;
    public static final int path_password_eye_mask_strike_through  = 0x7f1100bf;
    public static final int path_password_eye_mask_visible         = 0x7f1100c0;
    public static final int path_password_strike_through           = 0x7f1100c1;
    public static final int search_menu_title                      = 0x7f1100cd;
    public static final int status_bar_notification_info_overflow  = 0x7f1100f8;


    /**
     * These four xy_sdk entries follow a larger jump from the previous value; any added constant
     * needs its own unused value so that two names never map to the same resource.
     */
    public static final int xy_sdk_net_work_error                  = 0x7f11013f;
    public static final int xy_sdk_network_error_parse_error_tips  = 0x7f110140;
    public static final int xy_sdk_network_error_server_error_tips = 0x7f110141;
    public static final int xy_sdk_network_error_timeout_tips      = 0x7f110142;

    /**
     * Empty and private, since every member is static and there is nothing to set up.
     */
    private R$string() {}
}

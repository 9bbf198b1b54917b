/*
 * Gives every dimension resource of the package a compile-time int name, so code can refer to a
 * size without hard-coding it. There is no method, constructor or mutable state. A caller hands
 * one field to a lookup on Resources or Context. The platform then finds the matching entry in the
 * resource table built with the app and converts the stored value to pixels for the current
 * display. All fields share one flat namespace, each name maps to its own ID, and nothing here
 * ties one field to another.
 */
package com.ixlatra.markdownx;

/**
 * Holds the integer IDs of the dimension resources for the package com.ixlatra.markdownx. Each
 * value is only a key. The actual size is stored in the app's resources and read at runtime
 * through Resources methods such as getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset, which choose the value for the current density and configuration. The
 * fields are static final int constants, so Java copies their values into every class that
 * references them. Changing an ID here without recompiling those classes leaves them looking up
 * the old number.
 */
public final class R$dimen {
    /**
     * Every ID splits into three parts by the platform's resource ID layout: the top byte is the
     * package, the next byte is the resource type, and the low 16 bits are the entry within that
     * type. For 0x7f08000c the package byte is 0x7f, the type byte is 0x08 and the entry is
     * 0x000c, which is 12. Every field in this class carries the same 0x7f08 prefix, so only the
     * low half tells two of them apart.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000c;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_material = 0x7f080002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08001c;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f08000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08001d;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    public static final int abc_action_bar_stacked_max_height = 0x7f08001e;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08001f;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080020;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080021;
    public static final int abc_action_button_min_height_material = 0x7f080022;
    public static final int abc_action_button_min_width_material = 0x7f080023;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080024;
    /**
     * This field holds entry 0, the lowest in the class, although it sits in the middle of the
     * alphabetical listing. The numbers do not follow the names, so a field's position here says
     * nothing about its ID, and code must always go through the name rather than compute an ID
     * from a neighbour.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080025;
    public static final int abc_button_inset_vertical_material = 0x7f080026;
    public static final int abc_button_padding_horizontal_material = 0x7f080027;
    public static final int abc_button_padding_vertical_material = 0x7f080028;
    public static final int abc_config_prefDialogWidth = 0x7f080006;
    public static final int abc_control_corner_material = 0x7f080029;
    public static final int abc_control_inset_material = 0x7f08002a;
    public static final int abc_control_padding_material = 0x7f08002b;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08002c;
    public static final int abc_dialog_min_width_major = 0x7f08002d;
    public static final int abc_dialog_min_width_minor = 0x7f08002e;
    public static final int abc_dialog_padding_material = 0x7f08002f;
    public static final int abc_dialog_padding_top_material = 0x7f080030;
    public static final int abc_disabled_alpha_material_dark = 0x7f080031;
    public static final int abc_disabled_alpha_material_light = 0x7f080032;
    public static final int abc_dropdownitem_icon_width = 0x7f080033;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080034;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080035;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080036;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080037;
    public static final int abc_edit_text_inset_top_material = 0x7f080038;
    public static final int abc_floating_window_z = 0x7f080039;
    public static final int abc_list_item_padding_horizontal_material = 0x7f08003a;
    public static final int abc_panel_menu_list_width = 0x7f08003b;
    public static final int abc_search_view_preferred_width = 0x7f08003c;
    public static final int abc_search_view_text_min_width = 0x7f080007;
    public static final int abc_switch_padding = 0x7f080017;
    /**
     * The text size fields are read like any other dimension. When a value in the table is defined
     * in scaled pixels, getDimension multiplies it by both the screen density and the user's font
     * scale, so two devices with the same density can get different pixel sizes.
     */
    public static final int abc_text_size_body_1_material = 0x7f08003d;
    public static final int abc_text_size_body_2_material = 0x7f08003e;
    public static final int abc_text_size_button_material = 0x7f08003f;
    public static final int abc_text_size_caption_material = 0x7f080040;
    public static final int abc_text_size_display_1_material = 0x7f080041;
    public static final int abc_text_size_display_2_material = 0x7f080042;
    public static final int abc_text_size_display_3_material = 0x7f080043;
    public static final int abc_text_size_display_4_material = 0x7f080044;
    public static final int abc_text_size_headline_material = 0x7f080045;
    public static final int abc_text_size_large_material = 0x7f080046;
    public static final int abc_text_size_medium_material = 0x7f080047;
    public static final int abc_text_size_menu_material = 0x7f080048;
    public static final int abc_text_size_small_material = 0x7f080049;
    public static final int abc_text_size_subhead_material = 0x7f08004a;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
    public static final int abc_text_size_title_material = 0x7f08004b;
    public static final int abc_text_size_title_material_toolbar = 0x7f080005;
    /**
     * Worked decode: 0x7f08004c ends in 0x004c, entry 76. The next two lines continue the run at
     * 77 and 78, while activity_horizontal_margin below drops back to 0x001b, entry 27.
     */
    public static final int about_item_height = 0x7f08004c;
    public static final int about_logo_height = 0x7f08004d;
    public static final int about_logo_width = 0x7f08004e;
    public static final int action_bar_elevation = 0x7f08004f;
    public static final int activity_horizontal_margin = 0x7f08001b;
    public static final int activity_vertical_margin = 0x7f080050;
    public static final int adview_height = 0x7f080051;
    public static final int appbar_elevation = 0x7f080052;
    public static final int avatar_height = 0x7f080053;
    public static final int avatar_width = 0x7f080054;
    public static final int browse_grid_item_height = 0x7f080055;
    public static final int browse_grid_item_info_height = 0x7f080056;
    public static final int bs_grid_bottom_padding = 0x7f080057;
    public static final int bs_grid_left_padding = 0x7f080058;
    public static final int bs_grid_right_padding = 0x7f080059;
    public static final int bs_grid_top_padding = 0x7f08005a;
    public static final int cardview_compat_inset_shadow = 0x7f08005b;
    public static final int cardview_default_elevation = 0x7f08005c;
    public static final int cardview_default_radius = 0x7f08005d;
    public static final int circle_progress_bar_height = 0x7f08005e;
    public static final int circle_progress_bar_width = 0x7f08005f;
    public static final int dialog_edit_text_size = 0x7f080060;
    /**
     * These four dialog fields take entries 8 through 11 (0x0008 to 0x000b), a low run that breaks
     * the rising order of the names around them, 0x0060 above and 0x0061 below.
     */
    public static final int dialog_fixed_height_major = 0x7f080008;
    public static final int dialog_fixed_height_minor = 0x7f080009;
    public static final int dialog_fixed_width_major = 0x7f08000a;
    public static final int dialog_fixed_width_minor = 0x7f08000b;
    public static final int dialog_padding_around_content = 0x7f080061;
    public static final int dialog_padding_between_title_and_body = 0x7f080062;
    public static final int dialog_padding_content_bottom = 0x7f080063;
    public static final int dialog_title_text_size = 0x7f080064;
    public static final int disabled_alpha_material_dark = 0x7f080065;
    public static final int disabled_alpha_material_light = 0x7f080066;
    /**
     * The choice of reader matters for small sizes such as a thin line. If the stored value works
     * out to 0.4 pixels, getDimension keeps the float 0.4, getDimensionPixelOffset truncates it to
     * 0, and getDimensionPixelSize rounds it and then raises any non-zero result to at least 1.
     */
    public static final int divider_height = 0x7f080067;
    public static final int editor_line_space_extra = 0x7f080068;
    public static final int fab_actions_spacing = 0x7f080069;
    public static final int fab_border_width = 0x7f08006a;
    public static final int fab_content_size = 0x7f08006b;
    public static final int fab_elevation = 0x7f08006c;
    public static final int fab_icon_size = 0x7f08006d;
    public static final int fab_labels_margin = 0x7f08006e;
    public static final int fab_plus_icon_size = 0x7f08006f;
    public static final int fab_plus_icon_stroke = 0x7f080070;
    public static final int fab_shadow_offset = 0x7f080071;
    public static final int fab_shadow_radius = 0x7f080072;
    public static final int fab_size_mini = 0x7f080073;
    public static final int fab_size_normal = 0x7f080074;
    public static final int fab_stroke_width = 0x7f080075;
    public static final int fab_translation_z_pressed = 0x7f080076;
    public static final int feedback_send_layout_height = 0x7f080077;
    public static final int flat_button_height = 0x7f080078;
    public static final int flat_button_left_and_right_margin = 0x7f080079;
    public static final int flat_button_left_and_right_padding = 0x7f08007a;
    public static final int flat_button_min_width = 0x7f08007b;
    public static final int flat_button_text_size = 0x7f08007c;
    public static final int flat_button_touch_target_height = 0x7f08007d;
    public static final int image_preview_operation_layout_height = 0x7f08007e;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007f;
    public static final int keyline_activity = 0x7f080080;
    public static final int keyline_item_margin = 0x7f080081;
    public static final int keyline_margin_top_or_bottom = 0x7f080082;
    /**
     * The fields with the md_ prefix occupy one unbroken run of entries, 0x0083 to 0x009c, which
     * is 131 to 156, one per line with no gaps.
     */
    public static final int md_action_corner_radius = 0x7f080083;
    public static final int md_button_frame_vertical_padding = 0x7f080084;
    public static final int md_button_height = 0x7f080085;
    public static final int md_button_inset_horizontal = 0x7f080086;
    public static final int md_button_inset_vertical = 0x7f080087;
    public static final int md_button_min_width = 0x7f080088;
    public static final int md_button_padding_frame_side = 0x7f080089;
    public static final int md_button_padding_horizontal = 0x7f08008a;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f08008b;
    public static final int md_button_padding_vertical = 0x7f08008c;
    public static final int md_button_textpadding_horizontal = 0x7f08008d;
    public static final int md_button_textsize = 0x7f08008e;
    public static final int md_content_textsize = 0x7f08008f;
    public static final int md_content_vertical_padding = 0x7f080090;
    public static final int md_dialog_frame_margin = 0x7f080091;
    public static final int md_icon_margin = 0x7f080092;
    public static final int md_icon_max_size = 0x7f080093;
    public static final int md_listitem_control_margin = 0x7f080094;
    public static final int md_listitem_height = 0x7f080095;
    public static final int md_listitem_margin_left = 0x7f080096;
    public static final int md_listitem_textsize = 0x7f080097;
    public static final int md_neutral_button_margin = 0x7f080098;
    public static final int md_progressdialog_paddingwithtitle = 0x7f080099;
    public static final int md_title_frame_margin_bottom = 0x7f08009a;
    public static final int md_title_frame_margin_bottom_list = 0x7f08009b;
    public static final int md_title_textsize = 0x7f08009c;
    /**
     * Entry 15 sits between the md_ run ending at 156 and navigation_elevation at 157, another low
     * number placed only by its name.
     */
    public static final int mr_media_route_controller_art_max_height = 0x7f08000f;
    public static final int navigation_elevation = 0x7f08009d;
    public static final int navigation_icon_padding = 0x7f08009e;
    public static final int navigation_icon_size = 0x7f08009f;
    public static final int navigation_max_width = 0x7f0800a0;
    public static final int navigation_padding_bottom = 0x7f0800a1;
    public static final int navigation_padding_top_default = 0x7f080018;
    public static final int navigation_separator_vertical_padding = 0x7f0800a2;
    public static final int notification_large_icon_height = 0x7f0800a3;
    public static final int notification_large_icon_width = 0x7f0800a4;
    public static final int notification_subtext_size = 0x7f0800a5;
    public static final int offset_elevation = 0x7f0800a6;
    public static final int offset_elevation_margin_bottom = 0x7f0800a7;
    public static final int offset_elevation_margin_top = 0x7f0800a8;
    public static final int path_indicator_height = 0x7f0800a9;
    public static final int preference_fragment_padding_bottom = 0x7f0800aa;
    public static final int preference_fragment_padding_side = 0x7f0800ab;
    public static final int shortcut_group_height = 0x7f0800ac;
    public static final int single_line_field_height = 0x7f0800ad;
    public static final int single_or_multiline_fields_bottom_padding = 0x7f0800ae;
    public static final int single_or_multiline_fields_font_size = 0x7f080019;
    public static final int single_or_multiline_fields_top_padding = 0x7f0800af;
    /**
     * Passing one of these IDs to a reader of another type, for example getColor, fails at runtime
     * with Resources.NotFoundException because the entry is a dimension. The compiler accepts the
     * call since every ID is a plain int.
     */
    public static final int snackbar_action_inline_max_width = 0x7f080010;
    public static final int snackbar_background_corner_radius = 0x7f080011;
    public static final int snackbar_elevation = 0x7f0800b0;
    public static final int snackbar_extra_spacing_horizontal = 0x7f080012;
    public static final int snackbar_max_width = 0x7f080013;
    public static final int snackbar_min_width = 0x7f080014;
    public static final int snackbar_padding_horizontal = 0x7f0800b1;
    public static final int snackbar_padding_vertical = 0x7f0800b2;
    public static final int snackbar_padding_vertical_2lines = 0x7f080015;
    public static final int snackbar_text_size = 0x7f0800b3;
    public static final int symbol_item_height = 0x7f0800b4;
    public static final int symbol_item_translation_y = 0x7f0800b5;
    public static final int symbol_item_width = 0x7f0800b6;
    public static final int tab_max_width = 0x7f0800b7;
    /**
     * This is entry 22, while tab_max_width just above has 0x00b7, which is 183. Paired minimum
     * and maximum fields therefore need not have neighbouring IDs, and each must be looked up on
     * its own.
     */
    public static final int tab_min_width = 0x7f080016;
    public static final int text_size_subhead_material = 0x7f0800b8;
    public static final int three_line_item_height = 0x7f0800b9;
    public static final int three_line_item_padding_bottom = 0x7f0800ba;
    public static final int three_line_item_padding_left = 0x7f0800bb;
    public static final int three_line_item_padding_right = 0x7f0800bc;
    public static final int three_line_item_padding_top = 0x7f0800bd;
    public static final int three_line_item_primary_text_size = 0x7f0800be;
    /**
     * Entry 26 joins 24 and 25 at navigation_padding_top_default and
     * single_or_multiline_fields_font_size, and 27 at activity_horizontal_margin. Together they
     * complete the scattered low block that fills 0 through 29 before the abc_ run resumes at 30
     * with abc_action_bar_stacked_max_height.
     */
    public static final int three_line_item_second_text_size = 0x7f08001a;
    public static final int toolbar_title_margin_left = 0x7f0800bf;
    /**
     * These fields form the last run in name order, entries 0x00c0 to 0x00c6, which is 192 to 198.
     */
    public static final int umeng_fb_item_content_size = 0x7f0800c0;
    public static final int umeng_fb_item_height = 0x7f0800c1;
    public static final int umeng_fb_item_line_height = 0x7f0800c2;
    public static final int umeng_fb_item_time_size = 0x7f0800c3;
    public static final int umeng_fb_normal_size = 0x7f0800c4;
    public static final int umeng_fb_record_btn_text_size = 0x7f0800c5;
    /**
     * Entry 198 is the largest in the class. With entry 0 the lowest and 199 fields declared, the
     * entries fill 0 through 198 with none skipped and none shared.
     */
    public static final int umeng_fb_spinner_padding_left = 0x7f0800c6;
}

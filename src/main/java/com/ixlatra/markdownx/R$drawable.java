/*
 * Maps drawable resource names to the int IDs that the Android resource system uses to find each
 * drawable, so callers can pass a named constant to APIs such as Resources.getDrawable or
 * ImageView.setImageResource instead of a raw number. Every value has the form 0x7F02xxxx. The
 * high byte 0x7F marks the app's own package, the next byte 0x02 the drawable type, and the low 16
 * bits the entry index, which runs without gaps from 0 to 265 down the class. The numbers must
 * match the packaged resource table, or a lookup will show a different drawable or fail with
 * Resources.NotFoundException.
 */
package com.ixlatra.markdownx;

/**
 * Holds only static final int fields with constant initialisers, so each one is a compile-time
 * constant that javac copies into every class that reads it. Editing a value here does not reach
 * callers compiled earlier until they are rebuilt as well.
 */
public final class R$drawable {
  /**
   * Worked example: 2130837504 in hex is 0x7F020000, which gives package 0x7F, type 0x02 and entry
   * index 0. Each later field is one higher, so any field's value is 2130837504 plus its position
   * counted from zero.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  public static final int abc_btn_borderless_material = 2130837505;
  public static final int abc_btn_check_material = 2130837506;
  /**
   * The _000 and _015 variants, and the _00001 and _00012 pair further down, are separate entries
   * with consecutive IDs (2130837507 and 2130837508 here). Nothing in this class links them, so
   * code that uses both must name each one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
  public static final int abc_btn_default_mtrl_shape = 2130837509;
  public static final int abc_btn_radio_material = 2130837510;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
  public static final int abc_cab_background_internal_bg = 2130837517;
  public static final int abc_cab_background_top_material = 2130837518;
  public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
  public static final int abc_dialog_material_background_dark = 2130837520;
  public static final int abc_dialog_material_background_light = 2130837521;
  public static final int abc_edit_text_material = 2130837522;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
  public static final int abc_ic_clear_mtrl_alpha = 2130837524;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
  public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
  /**
   * Holo entries mostly come in _dark and _light pairs with adjacent IDs, such as 2130837540 and
   * 2130837541 for the pressed pair. Nothing here chooses between them; that choice belongs to the
   * code that reads them.
   */
  public static final int abc_item_background_holo_dark = 2130837535;
  public static final int abc_item_background_holo_light = 2130837536;
  public static final int abc_list_divider_mtrl_alpha = 2130837537;
  public static final int abc_list_focused_holo = 2130837538;
  public static final int abc_list_longpressed_holo = 2130837539;
  public static final int abc_list_pressed_holo_dark = 2130837540;
  public static final int abc_list_pressed_holo_light = 2130837541;
  public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
  public static final int abc_list_selector_background_transition_holo_light = 2130837543;
  public static final int abc_list_selector_disabled_holo_dark = 2130837544;
  public static final int abc_list_selector_disabled_holo_light = 2130837545;
  public static final int abc_list_selector_holo_dark = 2130837546;
  public static final int abc_list_selector_holo_light = 2130837547;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
  public static final int abc_popup_background_mtrl_mult = 2130837549;
  public static final int abc_ratingbar_full_material = 2130837550;
  public static final int abc_spinner_mtrl_am_alpha = 2130837551;
  public static final int abc_spinner_textfield_background_material = 2130837552;
  public static final int abc_switch_thumb_material = 2130837553;
  public static final int abc_switch_track_mtrl_alpha = 2130837554;
  public static final int abc_tab_indicator_material = 2130837555;
  public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
  public static final int abc_text_cursor_mtrl_alpha = 2130837557;
  public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
  public static final int abc_textfield_default_mtrl_alpha = 2130837559;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
  public static final int abc_textfield_search_material = 2130837562;
  /**
   * The abc_ block ends one line above at index 58 (2130837562). The index keeps climbing without
   * a reset, so bg_listview_divider is entry 59, that is 2130837563 minus 2130837504. All prefix
   * groups therefore share one numbering space, and none starts again at zero.
   */
  public static final int bg_listview_divider = 2130837563;
  public static final int bg_listview_item = 2130837564;
  public static final int bg_listview_item_selected = 2130837565;
  public static final int bg_reply_dev = 2130837566;
  public static final int bg_reply_user = 2130837567;
  public static final int bg_switch_thumb = 2130837568;
  public static final int bs_ic_clear = 2130837569;
  public static final int bs_ic_clear_light = 2130837570;
  public static final int bs_ic_more = 2130837571;
  public static final int bs_ic_more_light = 2130837572;
  public static final int bs_list_dark_selector = 2130837573;
  public static final int bs_list_selector = 2130837574;
  /**
   * The five cast_ic_notification entries (0, 1, 2, connecting and on) are plain sibling IDs from
   * 2130837575 to 2130837579. Any sequence among them is kept by the code that uses them, not by
   * this class.
   */
  public static final int cast_ic_notification_0 = 2130837575;
  public static final int cast_ic_notification_1 = 2130837576;
  public static final int cast_ic_notification_2 = 2130837577;
  public static final int cast_ic_notification_connecting = 2130837578;
  public static final int cast_ic_notification_on = 2130837579;
  public static final int common_full_open_on_phone = 2130837580;
  /**
   * The google_signin block holds 20 IDs, running from 2130837581 to 2130837600. They cover icon
   * and text, each in dark and light, each as a base name plus disabled, focused, normal and
   * pressed, so 2 × 2 × 5 = 20. The plus_signin block from 2130837602 repeats the same 20-name
   * pattern.
   */
  public static final int common_google_signin_btn_icon_dark = 2130837581;
  public static final int common_google_signin_btn_icon_dark_disabled = 2130837582;
  public static final int common_google_signin_btn_icon_dark_focused = 2130837583;
  public static final int common_google_signin_btn_icon_dark_normal = 2130837584;
  public static final int common_google_signin_btn_icon_dark_pressed = 2130837585;
  public static final int common_google_signin_btn_icon_light = 2130837586;
  public static final int common_google_signin_btn_icon_light_disabled = 2130837587;
  public static final int common_google_signin_btn_icon_light_focused = 2130837588;
  public static final int common_google_signin_btn_icon_light_normal = 2130837589;
  public static final int common_google_signin_btn_icon_light_pressed = 2130837590;
  public static final int common_google_signin_btn_text_dark = 2130837591;
  public static final int common_google_signin_btn_text_dark_disabled = 2130837592;
  public static final int common_google_signin_btn_text_dark_focused = 2130837593;
  public static final int common_google_signin_btn_text_dark_normal = 2130837594;
  public static final int common_google_signin_btn_text_dark_pressed = 2130837595;
  public static final int common_google_signin_btn_text_light = 2130837596;
  public static final int common_google_signin_btn_text_light_disabled = 2130837597;
  public static final int common_google_signin_btn_text_light_focused = 2130837598;
  public static final int common_google_signin_btn_text_light_normal = 2130837599;
  public static final int common_google_signin_btn_text_light_pressed = 2130837600;
  public static final int common_ic_googleplayservices = 2130837601;
  public static final int common_plus_signin_btn_icon_dark = 2130837602;
  public static final int common_plus_signin_btn_icon_dark_disabled = 2130837603;
  public static final int common_plus_signin_btn_icon_dark_focused = 2130837604;
  public static final int common_plus_signin_btn_icon_dark_normal = 2130837605;
  public static final int common_plus_signin_btn_icon_dark_pressed = 2130837606;
  public static final int common_plus_signin_btn_icon_light = 2130837607;
  public static final int common_plus_signin_btn_icon_light_disabled = 2130837608;
  public static final int common_plus_signin_btn_icon_light_focused = 2130837609;
  public static final int common_plus_signin_btn_icon_light_normal = 2130837610;
  public static final int common_plus_signin_btn_icon_light_pressed = 2130837611;
  public static final int common_plus_signin_btn_text_dark = 2130837612;
  public static final int common_plus_signin_btn_text_dark_disabled = 2130837613;
  public static final int common_plus_signin_btn_text_dark_focused = 2130837614;
  public static final int common_plus_signin_btn_text_dark_normal = 2130837615;
  public static final int common_plus_signin_btn_text_dark_pressed = 2130837616;
  public static final int common_plus_signin_btn_text_light = 2130837617;
  public static final int common_plus_signin_btn_text_light_disabled = 2130837618;
  public static final int common_plus_signin_btn_text_light_focused = 2130837619;
  public static final int common_plus_signin_btn_text_light_normal = 2130837620;
  public static final int common_plus_signin_btn_text_light_pressed = 2130837621;
  /**
   * Worked example: 2130837622 is 0x7F020076, entry index 118. A caller receives only this number,
   * so swapping two values in this class would show the wrong image with no error raised.
   */
  public static final int document = 2130837622;
  public static final int dropbox = 2130837623;
  public static final int fab_background = 2130837624;
  public static final int fab_bg_mini = 2130837625;
  public static final int fab_bg_normal = 2130837626;
  public static final int fab_label_background = 2130837627;
  /**
   * The ic_ entries run from index 124 (2130837628, 0x7F02007C) to index 209 (2130837713).
   * Near-identical names such as ic_share_grey600_24dp and ic_share_white_24dp are separate
   * entries, 2130837707 and 2130837708, so each form must be referenced by its own field.
   */
  public static final int ic_add_white_24dp = 2130837628;
  public static final int ic_cast_dark = 2130837629;
  public static final int ic_cast_disabled_light = 2130837630;
  public static final int ic_cast_light = 2130837631;
  public static final int ic_cast_off_light = 2130837632;
  public static final int ic_cast_on_0_light = 2130837633;
  public static final int ic_cast_on_1_light = 2130837634;
  public static final int ic_cast_on_2_light = 2130837635;
  public static final int ic_cast_on_light = 2130837636;
  public static final int ic_chevron_right_white_24dp = 2130837637;
  public static final int ic_chevron_up_white_24dp = 2130837638;
  public static final int ic_console_white_24dp = 2130837639;
  public static final int ic_content_copy_white_24dp = 2130837640;
  public static final int ic_content_cut_white_24dp = 2130837641;
  public static final int ic_content_paste_white_24dp = 2130837642;
  public static final int ic_create_white_24dp = 2130837643;
  public static final int ic_delete_white_24dp = 2130837644;
  public static final int ic_dots_vertical_white_24dp = 2130837645;
  public static final int ic_dropbox_grey600_24dp = 2130837646;
  public static final int ic_equal_white_24dp = 2130837647;
  public static final int ic_file_dark_40dp = 2130837648;
  public static final int ic_file_light_40dp = 2130837649;
  public static final int ic_file_outline_grey600_36dp = 2130837650;
  public static final int ic_file_upload_white_24dp = 2130837651;
  public static final int ic_file_white_24dp = 2130837652;
  public static final int ic_folder_dark_40dp = 2130837653;
  public static final int ic_folder_light_40dp = 2130837654;
  public static final int ic_folder_white_24dp = 2130837655;
  public static final int ic_format_bold_white_24dp = 2130837656;
  /**
   * The six ic_format_header_ entries currently hold consecutive IDs from 2130837657 to
   * 2130837662, so header n maps to 2130837656 + n. That arithmetic holds only while no entry
   * falls between them, so naming the field is the lasting way to pick one.
   */
  public static final int ic_format_header_1_white_24dp = 2130837657;
  public static final int ic_format_header_2_white_24dp = 2130837658;
  public static final int ic_format_header_3_white_24dp = 2130837659;
  public static final int ic_format_header_4_white_24dp = 2130837660;
  public static final int ic_format_header_5_white_24dp = 2130837661;
  public static final int ic_format_header_6_white_24dp = 2130837662;
  public static final int ic_format_italic_white_24dp = 2130837663;
  public static final int ic_format_list_bulleted_white_24dp = 2130837664;
  public static final int ic_format_list_numbers_white_24dp = 2130837665;
  public static final int ic_format_quote_white_24dp = 2130837666;
  public static final int ic_format_strikethrough_white_24dp = 2130837667;
  public static final int ic_format_text_grey600_36dp = 2130837668;
  public static final int ic_grade_grey600_24dp = 2130837669;
  public static final int ic_grid_white_24dp = 2130837670;
  public static final int ic_help_grey600_24dp = 2130837671;
  public static final int ic_image_filter_hdr_grey600_36dp = 2130837672;
  public static final int ic_information_outline_grey600_24dp = 2130837673;
  public static final int ic_insert_link_white_24dp = 2130837674;
  public static final int ic_insert_photo_white_24dp = 2130837675;
  public static final int ic_logo_48dp = 2130837676;
  public static final int ic_logo_dark_512px = 2130837677;
  public static final int ic_logo_grey_12px = 2130837678;
  public static final int ic_logo_grey_24dp = 2130837679;
  /**
   * ic_media_pause and ic_media_play (2130837680, 2130837681) are different entries from
   * ic_pause_dark, ic_pause_light, ic_play_dark and ic_play_light below. Similar names do not mean
   * shared IDs.
   */
  public static final int ic_media_pause = 2130837680;
  public static final int ic_media_play = 2130837681;
  public static final int ic_media_route_disabled_mono_dark = 2130837682;
  public static final int ic_media_route_off_mono_dark = 2130837683;
  public static final int ic_media_route_on_0_mono_dark = 2130837684;
  public static final int ic_media_route_on_1_mono_dark = 2130837685;
  public static final int ic_media_route_on_2_mono_dark = 2130837686;
  public static final int ic_media_route_on_mono_dark = 2130837687;
  public static final int ic_menu_white_24dp = 2130837688;
  public static final int ic_message_grey600_24dp = 2130837689;
  public static final int ic_minus_white_24dp = 2130837690;
  public static final int ic_pause_dark = 2130837691;
  public static final int ic_pause_light = 2130837692;
  public static final int ic_phone_android_grey600_24dp = 2130837693;
  public static final int ic_play_dark = 2130837694;
  public static final int ic_play_light = 2130837695;
  public static final int ic_plus_white_24dp = 2130837696;
  public static final int ic_plusone_medium_off_client = 2130837697;
  public static final int ic_plusone_small_off_client = 2130837698;
  public static final int ic_plusone_standard_off_client = 2130837699;
  public static final int ic_plusone_tall_off_client = 2130837700;
  public static final int ic_redo_variant_white_24dp = 2130837701;
  public static final int ic_save_white_24dp = 2130837702;
  public static final int ic_search_white_24dp = 2130837703;
  public static final int ic_setting_dark = 2130837704;
  public static final int ic_setting_light = 2130837705;
  public static final int ic_settings_grey600_24dp = 2130837706;
  public static final int ic_share_grey600_24dp = 2130837707;
  public static final int ic_share_white_24dp = 2130837708;
  public static final int ic_swap_horizontal_grey600_24dp = 2130837709;
  public static final int ic_undo_variant_white_24dp = 2130837710;
  public static final int ic_unsave_white_24dp = 2130837711;
  public static final int ic_weibo_64px = 2130837712;
  public static final int ic_xml_white_24dp = 2130837713;
  /**
   * Most md_ entries have a _dark twin on the next ID, for example md_btn_selector at 2130837717
   * and md_btn_selector_dark at 2130837718. md_btn_shape and md_transparent have no twin in this
   * class.
   */
  public static final int indicator_dot = 2130837714;
  public static final int md_btn_selected = 2130837715;
  public static final int md_btn_selected_dark = 2130837716;
  public static final int md_btn_selector = 2130837717;
  public static final int md_btn_selector_dark = 2130837718;
  public static final int md_btn_selector_ripple = 2130837719;
  public static final int md_btn_selector_ripple_dark = 2130837720;
  public static final int md_btn_shape = 2130837721;
  public static final int md_item_selected = 2130837722;
  public static final int md_item_selected_dark = 2130837723;
  public static final int md_selector = 2130837724;
  public static final int md_selector_dark = 2130837725;
  public static final int md_transparent = 2130837726;
  /**
   * The mr_ group has 11 IDs, from 2130837727 to 2130837737. Apart from mr_ic_audio_vol, each one
   * comes as a _dark and _light pair with adjacent values.
   */
  public static final int mr_ic_audio_vol = 2130837727;
  public static final int mr_ic_media_route_connecting_mono_dark = 2130837728;
  public static final int mr_ic_media_route_connecting_mono_light = 2130837729;
  public static final int mr_ic_media_route_mono_dark = 2130837730;
  public static final int mr_ic_media_route_mono_light = 2130837731;
  public static final int mr_ic_pause_dark = 2130837732;
  public static final int mr_ic_pause_light = 2130837733;
  public static final int mr_ic_play_dark = 2130837734;
  public static final int mr_ic_play_light = 2130837735;
  public static final int mr_ic_settings_dark = 2130837736;
  public static final int mr_ic_settings_light = 2130837737;
  public static final int navigation_header = 2130837738;
  public static final int navigation_item_text_color = 2130837739;
  public static final int powered_by_google_dark = 2130837740;
  public static final int powered_by_google_light = 2130837741;
  public static final int progressbar_horizontal_determinate = 2130837742;
  public static final int ripple_dark_effect_feedback = 2130837743;
  public static final int ripple_effect_feedback = 2130837744;
  public static final int shadow_at_bottom = 2130837745;
  public static final int shadow_at_top = 2130837746;
  public static final int snackbar_background = 2130837747;
  public static final int symbol_item_border = 2130837748;
  public static final int tb_munion_icon = 2130837749;
  public static final int tb_munion_item_selector = 2130837750;
  /**
   * The umeng_ entries are 16 IDs, from index 247 (2130837751, 0x7F0200F7) to 2130837766. The
   * three umeng_fb_audio_play_ frames, 01, 02 and 03, sit at 2130837758 to 2130837760.
   */
  public static final int umeng_common_gradient_green = 2130837751;
  public static final int umeng_common_gradient_orange = 2130837752;
  public static final int umeng_common_gradient_red = 2130837753;
  public static final int umeng_fb_action_replay = 2130837754;
  public static final int umeng_fb_arrow_right = 2130837755;
  public static final int umeng_fb_audio_dialog_cancel = 2130837756;
  public static final int umeng_fb_audio_dialog_content = 2130837757;
  public static final int umeng_fb_audio_play_01 = 2130837758;
  public static final int umeng_fb_audio_play_02 = 2130837759;
  public static final int umeng_fb_audio_play_03 = 2130837760;
  public static final int umeng_fb_audio_play_bg = 2130837761;
  public static final int umeng_fb_help_tab_bg = 2130837762;
  public static final int umeng_fb_keyboard = 2130837763;
  public static final int umeng_fb_plus = 2130837764;
  public static final int umeng_fb_record = 2130837765;
  public static final int umeng_fb_round_white_bg = 2130837766;
  /**
   * Alphabetical order breaks here, since bottom_shadow and header_shadow follow the u-names, yet
   * the IDs still rise by one, to 2130837767 and 2130837768. Code must not infer an ID from a
   * name's alphabetical place.
   */
  public static final int bottom_shadow = 2130837767;
  public static final int header_shadow = 2130837768;
  /**
   * Last entry: 2130837769 is 0x7F020109, entry index 265. The class therefore holds 266 drawable
   * IDs, indices 0 through 265, with none repeated.
   */
  public static final int notification_template_icon_bg = 2130837769;
}

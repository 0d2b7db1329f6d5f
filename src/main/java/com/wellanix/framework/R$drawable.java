/*
 * Maps each drawable name to a fixed int identifier, stored as a public static final int constant
 * that other code reads directly by field name. Every value shares the upper sixteen bits 0x7f08,
 * and the constants are declared in strictly ascending order, so no two names share a value.
 * Because each initializer is a compile-time constant, the Java compiler copies the number into
 * every class that reads it, so a changed value only reaches callers that are recompiled. The
 * class holds no mutable state and no logic, and it cannot be instantiated.
 */
package com.wellanix.framework;

/**
 * Declared final with only static members, so it acts purely as a namespace for the constants
 * below; the dollar sign is part of the class name as written here.
 */
public final class R$drawable {
  /**
   * Lowest value in the table: 0x7f080007 is 0x7f080000 (2131230720) plus 7, so 2131230727 in
   * decimal is the number any int field, argument or switch label receives from this constant.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  /**
   * The sequence jumps here from 0x7f080045 to 0x7f080048, skipping two numbers, so an identifier
   * cannot be derived by adding one to its neighbour; each one must be read from its own named
   * field.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  /**
   * Another gap, from 0x7f08004c to 0x7f080050, leaving three numbers with no name in this class.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * Values skip from 0x7f080055 to 0x7f080059 here, so the constants on either side are not
   * adjacent numbers even though they are adjacent lines.
   */
  public static final int avd_hide_password = 0x7f080059;
  
  public static final int avd_show_password = 0x7f08005a;
  
  /**
   * Gap from 0x7f08005a to 0x7f08005f; code that loops over a numeric range between two of these
   * constants would also visit the four unnamed numbers in between.
   */
  public static final int bga_baseadapter_divider_shape = 0x7f08005f;
  
  public static final int bga_baseadapter_white_gray = 0x7f080060;
  
  public static final int bga_pp_rotate_progress_bar = 0x7f080061;
  
  public static final int bga_pp_selector_btn_confirm = 0x7f080062;
  
  public static final int bga_pp_selector_item_folder = 0x7f080063;
  
  public static final int bga_pp_shape_dialog_bg = 0x7f080064;
  
  public static final int bga_pp_shape_photo_folder_pw_bg = 0x7f080065;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f080066;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080067;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080068;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080069;
  
  /**
   * Skips 0x7f08006a, so the two runs of similarly named constants above and below are not one
   * contiguous block.
   */
  public static final int btn_radio_off_mtrl = 0x7f08006b;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006c;
  
  public static final int btn_radio_on_mtrl = 0x7f08006d;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006e;
  
  /**
   * Largest gap in the lower part of the table: 0x7f08006e to 0x7f08008c is a difference of 0x1e
   * (30), leaving 29 numbers unnamed between these two lines.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08008c;
  
  public static final int design_fab_background = 0x7f08008d;
  
  public static final int design_ic_visibility = 0x7f08008e;
  
  public static final int design_ic_visibility_off = 0x7f08008f;
  
  public static final int design_password_eye = 0x7f080090;
  
  public static final int design_snackbar_background = 0x7f080091;
  
  public static final int ic_arrow_down_24dp = 0x7f08009c;
  
  public static final int ic_btn_clear = 0x7f08009e;
  
  public static final int ic_mtrl_checked_circle = 0x7f0800a2;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0800a3;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800a4;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0800a5;
  
  public static final int ic_notify_default = 0x7f0800a6;
  
  public static final int ic_rating_empty = 0x7f0800a9;
  
  public static final int ic_rating_filled = 0x7f0800aa;
  
  /**
   * Jumps from 0x7f0800aa to 0x7f0800bb, a difference of 17, with sixteen numbers absent.
   */
  public static final int iv_avatar_defalut = 0x7f0800bb;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0800ca;
  
  public static final int material_ic_clear_black_24dp = 0x7f0800cb;
  
  public static final int material_ic_edit_black_24dp = 0x7f0800cc;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800cd;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800ce;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800cf;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800d0;
  
  /**
   * Gap from 0x7f0800d0 to 0x7f0800db; the ascending order still holds, so a lookup by binary
   * search over these values sorted as declared would remain valid.
   */
  public static final int mtrl_dialog_background = 0x7f0800db;
  
  public static final int mtrl_dropdown_arrow = 0x7f0800dc;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0800dd;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0800de;
  
  public static final int mtrl_ic_cancel = 0x7f0800df;
  
  public static final int mtrl_ic_error = 0x7f0800e0;
  
  public static final int mtrl_popupmenu_background = 0x7f0800e1;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0800e2;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0800e3;
  
  public static final int navigation_empty_icon = 0x7f0800e4;
  
  public static final int notification_action_background = 0x7f0800e6;
  
  public static final int notification_bg = 0x7f0800e7;
  
  public static final int notification_bg_low = 0x7f0800e8;
  
  public static final int notification_bg_low_normal = 0x7f0800e9;
  
  public static final int notification_bg_low_pressed = 0x7f0800ea;
  
  public static final int notification_bg_normal = 0x7f0800eb;
  
  public static final int notification_bg_normal_pressed = 0x7f0800ec;
  
  public static final int notification_icon_background = 0x7f0800ed;
  
  public static final int notification_template_icon_bg = 0x7f0800ee;
  
  public static final int notification_template_icon_low_bg = 0x7f0800ef;
  
  public static final int notification_tile_bg = 0x7f0800f0;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0800f1;
  
  /**
   * Skips from 0x7f0800f1 to 0x7f0800f5, the last small gap before the large jump that follows.
   */
  public static final int preference_list_divider_material = 0x7f0800f5;
  
  /**
   * Jumps from 0x7f0800f5 to 0x7f080281, a difference of 0x18c (396), so 395 numbers between these
   * two constants have no name here; a range check spanning the first to the last constant would
   * accept all of them.
   */
  public static final int test_custom_background = 0x7f080281;
  
  /**
   * Directly follows the previous constant at 0x7f080282, one of the runs where neighbouring lines
   * do hold consecutive numbers.
   */
  public static final int toast = 0x7f080282;
  
  public static final int tooltip_frame_dark = 0x7f080283;
  
  /**
   * Highest value in the table: its low sixteen bits are 0x0284 (644), so all constants fall
   * between 2131230727 and 2131231364 in decimal, though by the gaps above not every number in
   * that span is used.
   */
  public static final int tooltip_frame_light = 0x7f080284;
  
  /**
   * The only constructor is private, so no other class can create an instance, and because the
   * class is final no subclass can add one; the constants are reached only through static field
   * access such as R$drawable.toast.
   */
  private R$drawable() {}
}

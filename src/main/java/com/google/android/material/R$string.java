/*
 * Maps string resource names to fixed int identifiers, one public static final field per name, and
 * has no behavior of its own. Each int is the kind of handle that Android's Resources.getString
 * takes to return the matching text. The class holds no state beyond these constants and cannot be
 * instantiated, so no call order applies.
 */
package com.google.android.material;

/**
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the value into any class that reads it. A number changed here therefore does
 * not reach code that was compiled against the old value until that code is rebuilt.
 */
public final class R$string {
    /**
     * Values rise strictly in declaration order, but not always by one. For example,
     * abc_toolbar_collapse_description is 2131820573 and the next field,
     * appbar_scrolling_view_behavior, is 2131820580, a step of 7. Compare or store these IDs
     * exactly, and never derive one from another by adding an offset.
     */
    public static final int abc_action_bar_home_description = 2131820547;
    public static final int abc_action_bar_up_description = 2131820548;
    public static final int abc_action_menu_overflow_description = 2131820549;
    public static final int abc_action_mode_done = 2131820550;
    public static final int abc_activity_chooser_view_see_all = 2131820551;
    public static final int abc_activitychooserview_choose_application = 2131820552;
    public static final int abc_capital_off = 2131820553;
    public static final int abc_capital_on = 2131820554;
    public static final int abc_menu_alt_shortcut_label = 2131820555;
    public static final int abc_menu_ctrl_shortcut_label = 2131820556;
    public static final int abc_menu_delete_shortcut_label = 2131820557;
    public static final int abc_menu_enter_shortcut_label = 2131820558;
    public static final int abc_menu_function_shortcut_label = 2131820559;
    public static final int abc_menu_meta_shortcut_label = 2131820560;
    public static final int abc_menu_shift_shortcut_label = 2131820561;
    public static final int abc_menu_space_shortcut_label = 2131820562;
    public static final int abc_menu_sym_shortcut_label = 2131820563;
    public static final int abc_prepend_shortcut_label = 2131820564;
    public static final int abc_search_hint = 2131820565;
    public static final int abc_searchview_description_clear = 2131820566;
    public static final int abc_searchview_description_query = 2131820567;
    public static final int abc_searchview_description_search = 2131820568;
    public static final int abc_searchview_description_submit = 2131820569;
    public static final int abc_searchview_description_voice = 2131820570;
    public static final int abc_shareactionprovider_share_with = 2131820571;
    public static final int abc_shareactionprovider_share_with_application = 2131820572;
    public static final int abc_toolbar_collapse_description = 2131820573;
    public static final int appbar_scrolling_view_behavior = 2131820580;
    public static final int bottom_sheet_behavior = 2131820593;
    /**
     * The three character_counter fields run 2131820597 to 2131820599, and chip_text and
     * clear_text_end_icon_content_description follow at 2131820600 and 2131820601. That gives five
     * consecutive values, while the field before them stands four lower.
     */
    public static final int character_counter_content_description = 2131820597;
    public static final int character_counter_overflowed_content_description = 2131820598;
    public static final int character_counter_pattern = 2131820599;
    public static final int chip_text = 2131820600;
    public static final int clear_text_end_icon_content_description = 2131820601;
    public static final int error_icon_content_description = 2131820631;
    public static final int exposed_dropdown_menu_content_description = 2131820642;
    public static final int fab_transformation_scrim_behavior = 2131820643;
    public static final int fab_transformation_sheet_behavior = 2131820644;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820660;
    public static final int icon_content_description = 2131820661;
    public static final int item_view_role_description = 2131820665;
    public static final int material_slider_range_end = 2131820679;
    public static final int material_slider_range_start = 2131820680;
    public static final int mtrl_badge_numberless_content_description = 2131820684;
    public static final int mtrl_chip_close_icon_content_description = 2131820685;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820686;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820687;
    /**
     * The mtrl_picker fields form one unbroken run from 2131820688 to 2131820718, so these 31
     * fields each step by exactly one. This holds only inside the run: the next field,
     * password_toggle_content_description, is 2131820723, five higher than the last picker value.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820688;
    public static final int mtrl_picker_a11y_prev_month = 2131820689;
    public static final int mtrl_picker_announce_current_selection = 2131820690;
    public static final int mtrl_picker_cancel = 2131820691;
    public static final int mtrl_picker_confirm = 2131820692;
    public static final int mtrl_picker_date_header_selected = 2131820693;
    public static final int mtrl_picker_date_header_title = 2131820694;
    public static final int mtrl_picker_date_header_unselected = 2131820695;
    public static final int mtrl_picker_day_of_week_column_header = 2131820696;
    public static final int mtrl_picker_invalid_format = 2131820697;
    public static final int mtrl_picker_invalid_format_example = 2131820698;
    public static final int mtrl_picker_invalid_format_use = 2131820699;
    public static final int mtrl_picker_invalid_range = 2131820700;
    public static final int mtrl_picker_navigate_to_year_description = 2131820701;
    public static final int mtrl_picker_out_of_range = 2131820702;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820703;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820704;
    public static final int mtrl_picker_range_header_selected = 2131820705;
    public static final int mtrl_picker_range_header_title = 2131820706;
    public static final int mtrl_picker_range_header_unselected = 2131820707;
    public static final int mtrl_picker_save = 2131820708;
    public static final int mtrl_picker_text_input_date_hint = 2131820709;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820710;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820711;
    public static final int mtrl_picker_text_input_day_abbr = 2131820712;
    public static final int mtrl_picker_text_input_month_abbr = 2131820713;
    public static final int mtrl_picker_text_input_year_abbr = 2131820714;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820715;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820716;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820717;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820718;
    public static final int password_toggle_content_description = 2131820723;
    /**
     * The four path_ fields hold string IDs like every other field here, and nothing in this class
     * links them to drawing code. Their text is whatever the resource table maps 2131820724 to
     * 2131820727 to.
     */
    public static final int path_password_eye = 2131820724;
    public static final int path_password_eye_mask_strike_through = 2131820725;
    public static final int path_password_eye_mask_visible = 2131820726;
    public static final int path_password_strike_through = 2131820727;
    /**
     * search_menu_title jumps from 2131820727 to 2131821242, a step of 515 and the largest in the
     * class. Ordering still holds, so a lookup over sorted values works, but any index computed
     * from the first value breaks past this point.
     */
    public static final int search_menu_title = 2131821242;
    public static final int status_bar_notification_info_overflow = 2131821262;

    /**
     * The private constructor blocks instantiation, so the fields are read only through the class
     * name, for example R$string.chip_text.
     */
    private R$string() {
    }
}

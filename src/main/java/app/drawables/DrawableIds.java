package app.drawables;

public final class DrawableIds {

    // aapt resource value: 0x7f08002b
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;

    // aapt resource value: 0x7f08002c
    public static final int abc_action_bar_item_background_material = 2131230764;

    // aapt resource value: 0x7f08002d
    public static final int abc_btn_borderless_material = 2131230765;

    // aapt resource value: 0x7f08002e
    public static final int abc_btn_check_material = 2131230766;

    // aapt resource value: 0x7f08002f
    public static final int abc_btn_check_material_anim = 2131230767;

    // aapt resource value: 0x7f080030
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;

    // aapt resource value: 0x7f080031
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;

    // aapt resource value: 0x7f080032
    public static final int abc_btn_colored_material = 2131230770;

    // aapt resource value: 0x7f080033
    public static final int abc_btn_default_mtrl_shape = 2131230771;

    // aapt resource value: 0x7f080034
    public static final int abc_btn_radio_material = 2131230772;

    // aapt resource value: 0x7f080035
    public static final int abc_btn_radio_material_anim = 2131230773;

    // aapt resource value: 0x7f080036
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;

    // aapt resource value: 0x7f080037
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;

    // aapt resource value: 0x7f080038
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;

    // aapt resource value: 0x7f080039
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;

    // aapt resource value: 0x7f08003a
    public static final int abc_cab_background_internal_bg = 2131230778;

    // aapt resource value: 0x7f08003b
    public static final int abc_cab_background_top_material = 2131230779;

    // aapt resource value: 0x7f08003c
    public static final int abc_cab_background_top_mtrl_alpha = 2131230780;

    // aapt resource value: 0x7f08003d
    public static final int abc_control_background_material = 2131230781;

    // aapt resource value: 0x7f08003e
    public static final int abc_dialog_material_background = 2131230782;

    // aapt resource value: 0x7f08003f
    public static final int abc_edit_text_material = 2131230783;

    // aapt resource value: 0x7f080040
    public static final int abc_ic_ab_back_material = 2131230784;

    // aapt resource value: 0x7f080041
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;

    // aapt resource value: 0x7f080042
    public static final int abc_ic_clear_material = 2131230786;

    // aapt resource value: 0x7f080043
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230787;

    // aapt resource value: 0x7f080044
    public static final int abc_ic_go_search_api_material = 2131230788;

    // aapt resource value: 0x7f080045
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;

    // aapt resource value: 0x7f080046
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230790;

    // aapt resource value: 0x7f080047
    public static final int abc_ic_menu_overflow_material = 2131230791;

    // aapt resource value: 0x7f080048
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;

    // aapt resource value: 0x7f080049
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230793;

    // aapt resource value: 0x7f08004a
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230794;

    // aapt resource value: 0x7f08004b
    public static final int abc_ic_search_api_material = 2131230795;

    // aapt resource value: 0x7f08004c
    public static final int abc_ic_voice_search_api_material = 2131230796;

    // aapt resource value: 0x7f08004d
    public static final int abc_item_background_holo_dark = 2131230797;

    // aapt resource value: 0x7f08004e
    public static final int abc_item_background_holo_light = 2131230798;

    // aapt resource value: 0x7f08004f
    public static final int abc_list_divider_material = 2131230799;

    // aapt resource value: 0x7f080050
    public static final int abc_list_divider_mtrl_alpha = 2131230800;

    // aapt resource value: 0x7f080051
    public static final int abc_list_focused_holo = 2131230801;

    // aapt resource value: 0x7f080052
    public static final int abc_list_longpressed_holo = 2131230802;

    // aapt resource value: 0x7f080053
    public static final int abc_list_pressed_holo_dark = 2131230803;

    // aapt resource value: 0x7f080054
    public static final int abc_list_pressed_holo_light = 2131230804;

    // aapt resource value: 0x7f080055
    public static final int abc_list_selector_background_transition_holo_dark = 2131230805;

    // aapt resource value: 0x7f080056
    public static final int abc_list_selector_background_transition_holo_light = 2131230806;

    // aapt resource value: 0x7f080057
    public static final int abc_list_selector_disabled_holo_dark = 2131230807;

    // aapt resource value: 0x7f080058
    public static final int abc_list_selector_disabled_holo_light = 2131230808;

    // aapt resource value: 0x7f080059
    public static final int abc_list_selector_holo_dark = 2131230809;

    // aapt resource value: 0x7f08005a
    public static final int abc_list_selector_holo_light = 2131230810;

    // aapt resource value: 0x7f08005b
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;

    // aapt resource value: 0x7f08005c
    public static final int abc_popup_background_mtrl_mult = 2131230812;

    // aapt resource value: 0x7f08005d
    public static final int abc_ratingbar_indicator_material = 2131230813;

    // aapt resource value: 0x7f08005e
    public static final int abc_ratingbar_material = 2131230814;

    // aapt resource value: 0x7f08005f
    public static final int abc_ratingbar_small_material = 2131230815;

    // aapt resource value: 0x7f080060
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;

    // aapt resource value: 0x7f080061
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;

    // aapt resource value: 0x7f080062
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;

    // aapt resource value: 0x7f080063
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;

    // aapt resource value: 0x7f080064
    public static final int abc_scrubber_track_mtrl_alpha = 2131230820;

    // aapt resource value: 0x7f080065
    public static final int abc_seekbar_thumb_material = 2131230821;

    // aapt resource value: 0x7f080066
    public static final int abc_seekbar_tick_mark_material = 2131230822;

    // aapt resource value: 0x7f080067
    public static final int abc_seekbar_track_material = 2131230823;

    // aapt resource value: 0x7f080068
    public static final int abc_spinner_mtrl_am_alpha = 2131230824;

    // aapt resource value: 0x7f080069
    public static final int abc_spinner_textfield_background_material = 2131230825;

    // aapt resource value: 0x7f08006a
    public static final int abc_star_black_48dp = 2131230826;

    // aapt resource value: 0x7f08006b
    public static final int abc_star_half_black_48dp = 2131230827;

    // aapt resource value: 0x7f08006c
    public static final int abc_switch_thumb_material = 2131230828;

    // aapt resource value: 0x7f08006d
    public static final int abc_switch_track_mtrl_alpha = 2131230829;

    // aapt resource value: 0x7f08006e
    public static final int abc_tab_indicator_material = 2131230830;

    // aapt resource value: 0x7f08006f
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;

    // aapt resource value: 0x7f080070
    public static final int abc_text_cursor_material = 2131230832;

    // aapt resource value: 0x7f080071
    public static final int abc_text_select_handle_left_mtrl = 2131230833;

    // aapt resource value: 0x7f080072
    public static final int abc_text_select_handle_middle_mtrl = 2131230834;

    // aapt resource value: 0x7f080073
    public static final int abc_text_select_handle_right_mtrl = 2131230835;

    // aapt resource value: 0x7f080074
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;

    // aapt resource value: 0x7f080075
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;

    // aapt resource value: 0x7f080076
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;

    // aapt resource value: 0x7f080077
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;

    // aapt resource value: 0x7f080078
    public static final int abc_textfield_search_material = 2131230840;

    // aapt resource value: 0x7f080079
    public static final int abc_vector_test = 2131230841;

    // aapt resource value: 0x7f08007c
    public static final int avd_hide_password = 2131230844;

    // aapt resource value: 0x7f08007d
    public static final int avd_show_password = 2131230845;

    // aapt resource value: 0x7f08008f
    public static final int btn_checkbox_checked_mtrl = 2131230863;

    // aapt resource value: 0x7f080090
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230864;

    // aapt resource value: 0x7f080091
    public static final int btn_checkbox_unchecked_mtrl = 2131230865;

    // aapt resource value: 0x7f080092
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230866;

    // aapt resource value: 0x7f080093
    public static final int btn_radio_off_mtrl = 2131230867;

    // aapt resource value: 0x7f080094
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230868;

    // aapt resource value: 0x7f080095
    public static final int btn_radio_on_mtrl = 2131230869;

    // aapt resource value: 0x7f080096
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230870;

    // aapt resource value: 0x7f0800b1
    public static final int design_fab_background = 2131230897;

    // aapt resource value: 0x7f0800b2
    public static final int design_ic_visibility = 2131230898;

    // aapt resource value: 0x7f0800b3
    public static final int design_ic_visibility_off = 2131230899;

    // aapt resource value: 0x7f0800b4
    public static final int design_password_eye = 2131230900;

    // aapt resource value: 0x7f0800b5
    public static final int design_snackbar_background = 2131230901;

    // aapt resource value: 0x7f080147
    public static final int ic_arrow_back_black_24 = 2131231047;

    // aapt resource value: 0x7f08014e
    public static final int ic_call_answer = 2131231054;

    // aapt resource value: 0x7f08014f
    public static final int ic_call_answer_low = 2131231055;

    // aapt resource value: 0x7f080150
    public static final int ic_call_answer_video = 2131231056;

    // aapt resource value: 0x7f080151
    public static final int ic_call_answer_video_low = 2131231057;

    // aapt resource value: 0x7f080152
    public static final int ic_call_decline = 2131231058;

    // aapt resource value: 0x7f080153
    public static final int ic_call_decline_low = 2131231059;

    // aapt resource value: 0x7f080154
    public static final int ic_clear_black_24 = 2131231060;

    // aapt resource value: 0x7f080155
    public static final int ic_clock_black_24dp = 2131231061;

    // aapt resource value: 0x7f08015d
    public static final int ic_keyboard_black_24dp = 2131231069;

    // aapt resource value: 0x7f080160
    public static final int ic_m3_chip_check = 2131231072;

    // aapt resource value: 0x7f080161
    public static final int ic_m3_chip_checked_circle = 2131231073;

    // aapt resource value: 0x7f080162
    public static final int ic_m3_chip_close = 2131231074;

    // aapt resource value: 0x7f080187
    public static final int ic_mtrl_checked_circle = 2131231111;

    // aapt resource value: 0x7f080188
    public static final int ic_mtrl_chip_checked_black = 2131231112;

    // aapt resource value: 0x7f080189
    public static final int ic_mtrl_chip_checked_circle = 2131231113;

    // aapt resource value: 0x7f08018a
    public static final int ic_mtrl_chip_close_circle = 2131231114;

    // aapt resource value: 0x7f080192
    public static final int ic_search_black_24 = 2131231122;

    // aapt resource value: 0x7f080197
    public static final int indeterminate_static = 2131231127;

    // aapt resource value: 0x7f0801a3
    public static final int m3_avd_hide_password = 2131231139;

    // aapt resource value: 0x7f0801a4
    public static final int m3_avd_show_password = 2131231140;

    // aapt resource value: 0x7f0801a5
    public static final int m3_bottom_sheet_drag_handle = 2131231141;

    // aapt resource value: 0x7f0801a6
    public static final int m3_password_eye = 2131231142;

    // aapt resource value: 0x7f0801a7
    public static final int m3_popupmenu_background_overlay = 2131231143;

    // aapt resource value: 0x7f0801a8
    public static final int m3_radiobutton_ripple = 2131231144;

    // aapt resource value: 0x7f0801a9
    public static final int m3_selection_control_ripple = 2131231145;

    // aapt resource value: 0x7f0801aa
    public static final int m3_tabs_background = 2131231146;

    // aapt resource value: 0x7f0801ab
    public static final int m3_tabs_line_indicator = 2131231147;

    // aapt resource value: 0x7f0801ac
    public static final int m3_tabs_rounded_line_indicator = 2131231148;

    // aapt resource value: 0x7f0801ad
    public static final int m3_tabs_transparent_background = 2131231149;

    // aapt resource value: 0x7f0801b0
    public static final int material_cursor_drawable = 2131231152;

    // aapt resource value: 0x7f0801b1
    public static final int material_ic_calendar_black_24dp = 2131231153;

    // aapt resource value: 0x7f0801b2
    public static final int material_ic_clear_black_24dp = 2131231154;

    // aapt resource value: 0x7f0801b3
    public static final int material_ic_edit_black_24dp = 2131231155;

    // aapt resource value: 0x7f0801b4
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231156;

    // aapt resource value: 0x7f0801b5
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231157;

    // aapt resource value: 0x7f0801b6
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231158;

    // aapt resource value: 0x7f0801b7
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231159;

    // aapt resource value: 0x7f0801b8
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231160;

    // aapt resource value: 0x7f0801b9
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231161;

    // aapt resource value: 0x7f0801c6
    public static final int mtrl_bottomsheet_drag_handle = 2131231174;

    // aapt resource value: 0x7f0801c7
    public static final int mtrl_checkbox_button = 2131231175;

    // aapt resource value: 0x7f0801c8
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231176;

    // aapt resource value: 0x7f0801c9
    public static final int mtrl_checkbox_button_icon = 2131231177;

    // aapt resource value: 0x7f0801ca
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231178;

    // aapt resource value: 0x7f0801cb
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231179;

    // aapt resource value: 0x7f0801cc
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231180;

    // aapt resource value: 0x7f0801cd
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231181;

    // aapt resource value: 0x7f0801ce
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231182;

    // aapt resource value: 0x7f0801cf
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231183;

    // aapt resource value: 0x7f0801d0
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231184;

    // aapt resource value: 0x7f0801d1
    public static final int mtrl_dialog_background = 2131231185;

    // aapt resource value: 0x7f0801d2
    public static final int mtrl_dropdown_arrow = 2131231186;

    // aapt resource value: 0x7f0801d3
    public static final int mtrl_ic_arrow_drop_down = 2131231187;

    // aapt resource value: 0x7f0801d4
    public static final int mtrl_ic_arrow_drop_up = 2131231188;

    // aapt resource value: 0x7f0801d5
    public static final int mtrl_ic_cancel = 2131231189;

    // aapt resource value: 0x7f0801d6
    public static final int mtrl_ic_check_mark = 2131231190;

    // aapt resource value: 0x7f0801d7
    public static final int mtrl_ic_checkbox_checked = 2131231191;

    // aapt resource value: 0x7f0801d8
    public static final int mtrl_ic_checkbox_unchecked = 2131231192;

    // aapt resource value: 0x7f0801d9
    public static final int mtrl_ic_error = 2131231193;

    // aapt resource value: 0x7f0801da
    public static final int mtrl_ic_indeterminate = 2131231194;

    // aapt resource value: 0x7f0801db
    public static final int mtrl_navigation_bar_item_background = 2131231195;

    // aapt resource value: 0x7f0801dc
    public static final int mtrl_popupmenu_background = 2131231196;

    // aapt resource value: 0x7f0801dd
    public static final int mtrl_popupmenu_background_overlay = 2131231197;

    // aapt resource value: 0x7f0801de
    public static final int mtrl_switch_thumb = 2131231198;

    // aapt resource value: 0x7f0801df
    public static final int mtrl_switch_thumb_checked = 2131231199;

    // aapt resource value: 0x7f0801e0
    public static final int mtrl_switch_thumb_checked_pressed = 2131231200;

    // aapt resource value: 0x7f0801e1
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231201;

    // aapt resource value: 0x7f0801e2
    public static final int mtrl_switch_thumb_pressed = 2131231202;

    // aapt resource value: 0x7f0801e3
    public static final int mtrl_switch_thumb_pressed_checked = 2131231203;

    // aapt resource value: 0x7f0801e4
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231204;

    // aapt resource value: 0x7f0801e5
    public static final int mtrl_switch_thumb_unchecked = 2131231205;

    // aapt resource value: 0x7f0801e6
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231206;

    // aapt resource value: 0x7f0801e7
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231207;

    // aapt resource value: 0x7f0801e8
    public static final int mtrl_switch_track = 2131231208;

    // aapt resource value: 0x7f0801e9
    public static final int mtrl_switch_track_decoration = 2131231209;

    // aapt resource value: 0x7f0801ea
    public static final int mtrl_tabs_default_indicator = 2131231210;

    // aapt resource value: 0x7f0801ec
    public static final int navigation_empty_icon = 2131231212;

    // aapt resource value: 0x7f0801ed
    public static final int notification_action_background = 2131231213;

    // aapt resource value: 0x7f0801ee
    public static final int notification_bg = 2131231214;

    // aapt resource value: 0x7f0801ef
    public static final int notification_bg_low = 2131231215;

    // aapt resource value: 0x7f0801f0
    public static final int notification_bg_low_normal = 2131231216;

    // aapt resource value: 0x7f0801f1
    public static final int notification_bg_low_pressed = 2131231217;

    // aapt resource value: 0x7f0801f2
    public static final int notification_bg_normal = 2131231218;

    // aapt resource value: 0x7f0801f3
    public static final int notification_bg_normal_pressed = 2131231219;

    // aapt resource value: 0x7f0801f4
    public static final int notification_icon_background = 2131231220;

    // aapt resource value: 0x7f0801f5
    public static final int notification_oversize_large_icon_bg = 2131231221;

    // aapt resource value: 0x7f0801f6
    public static final int notification_template_icon_bg = 2131231222;

    // aapt resource value: 0x7f0801f7
    public static final int notification_template_icon_low_bg = 2131231223;

    // aapt resource value: 0x7f0801f8
    public static final int notification_tile_bg = 2131231224;

    // aapt resource value: 0x7f0801fa
    public static final int notify_panel_notification_icon_bg = 2131231226;

    // aapt resource value: 0x7f080229
    public static final int test_level_drawable = 2131231273;

    // aapt resource value: 0x7f08022b
    public static final int tooltip_frame_dark = 2131231275;

    // aapt resource value: 0x7f08022c
    public static final int tooltip_frame_light = 2131231276;

}

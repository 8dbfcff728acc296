/*
 * Holds a flat table of named int constants, 514 in all, with no methods and no instance state;
 * other code reads each field directly by name. Every value shares the upper 16 bits 0x7f08, and
 * the lower 16 bits rise by one from field to field in declaration order, from 0x002b up to
 * 0x022e, skipping only 0x0221 and 0x0226. No two fields therefore share a value. Each field is
 * static final and set from an int literal, so it is a compile-time constant that javac copies
 * into every class that reads it, and a changed value reaches those classes only after they are
 * recompiled as well.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Every value
 * has 0x7f as its top byte, which is below 0x80, so each one is a positive int and none wraps to a
 * negative number. Because they are constant expressions, any of them may also serve as a case
 * label in a switch over an int.
 */
public final class Drawable2 {

	/**
	 * Lowest value in the class. The shared upper part 0x7f080000 equals 2131230720 in decimal, so
	 * the decimal form of any field here is that number plus its low 16 bits; for this one, 0x002b
	 * is 43, giving 2131230763. A log or debugger showing a decimal id can be matched back to a
	 * field by subtracting 2131230720 and reading the remainder as hex.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002b;

	public static final int abc_action_bar_item_background_material = 0x7f08002c;

	public static final int abc_btn_borderless_material = 0x7f08002d;

	public static final int abc_btn_check_material = 0x7f08002e;

	public static final int abc_btn_check_material_anim = 0x7f08002f;

	/**
	 * This field and the next differ by exactly one (0x30 and 0x31, decimal 2131230768 and
	 * 2131230769), even though the numeric parts of their names differ by fifteen; digits inside a
	 * name carry no link to the value assigned.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;

	public static final int abc_btn_colored_material = 0x7f080032;

	public static final int abc_btn_default_mtrl_shape = 0x7f080033;

	public static final int abc_btn_radio_material = 0x7f080034;

	public static final int abc_btn_radio_material_anim = 0x7f080035;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;

	/**
	 * Same pattern as the pair above: the two neighbouring values 0x38 and 0x39 (2131230776 and
	 * 2131230777) are consecutive whatever digits their names end in.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;

	public static final int abc_cab_background_internal_bg = 0x7f08003a;

	public static final int abc_cab_background_top_material = 0x7f08003b;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003c;

	public static final int abc_control_background_material = 0x7f08003d;

	public static final int abc_dialog_material_background = 0x7f08003e;

	public static final int abc_edit_text_material = 0x7f08003f;

	/**
	 * Low half 0x0040 is 64, so this value is 2131230784 in decimal. Within the first 502 fields,
	 * the gap between two values equals how many fields apart they are declared; this one sits 21
	 * fields after the first, and 0x40 minus 0x2b is 21.
	 */
	public static final int abc_ic_ab_back_material = 0x7f080040;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080041;

	public static final int abc_ic_clear_material = 0x7f080042;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;

	public static final int abc_ic_go_search_api_material = 0x7f080044;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;

	public static final int abc_ic_menu_overflow_material = 0x7f080047;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;

	public static final int abc_ic_search_api_material = 0x7f08004b;

	public static final int abc_ic_voice_search_api_material = 0x7f08004c;

	public static final int abc_item_background_holo_dark = 0x7f08004d;

	public static final int abc_item_background_holo_light = 0x7f08004e;

	public static final int abc_list_divider_material = 0x7f08004f;

	public static final int abc_list_divider_mtrl_alpha = 0x7f080050;

	public static final int abc_list_focused_holo = 0x7f080051;

	public static final int abc_list_longpressed_holo = 0x7f080052;

	public static final int abc_list_pressed_holo_dark = 0x7f080053;

	public static final int abc_list_pressed_holo_light = 0x7f080054;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080055;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080056;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f080057;

	public static final int abc_list_selector_disabled_holo_light = 0x7f080058;

	public static final int abc_list_selector_holo_dark = 0x7f080059;

	/**
	 * Low half 0x005a is 90, giving 2131230810. Inserting a new field anywhere above this one,
	 * while keeping the one-step numbering, would shift this value and every later value by one,
	 * and any caller compiled against the old numbers would keep the stale copy.
	 */
	public static final int abc_list_selector_holo_light = 0x7f08005a;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005b;

	public static final int abc_popup_background_mtrl_mult = 0x7f08005c;

	public static final int abc_ratingbar_indicator_material = 0x7f08005d;

	public static final int abc_ratingbar_material = 0x7f08005e;

	public static final int abc_ratingbar_small_material = 0x7f08005f;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080060;

	/**
	 * This field and the next (0x61 and 0x62) are adjacent, as are all neighbours up to
	 * 0x7f080220, so code that steps from one value to the next by adding one would land on
	 * whichever field is declared next, not on a related name.
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080061;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080062;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080063;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080064;

	public static final int abc_seekbar_thumb_material = 0x7f080065;

	public static final int abc_seekbar_tick_mark_material = 0x7f080066;

	public static final int abc_seekbar_track_material = 0x7f080067;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f080068;

	public static final int abc_spinner_textfield_background_material = 0x7f080069;

	public static final int abc_star_black_48dp = 0x7f08006a;

	public static final int abc_star_half_black_48dp = 0x7f08006b;

	public static final int abc_switch_thumb_material = 0x7f08006c;

	public static final int abc_switch_track_mtrl_alpha = 0x7f08006d;

	public static final int abc_tab_indicator_material = 0x7f08006e;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006f;

	public static final int abc_text_cursor_material = 0x7f080070;

	public static final int abc_text_select_handle_left_mtrl = 0x7f080071;

	public static final int abc_text_select_handle_middle_mtrl = 0x7f080072;

	public static final int abc_text_select_handle_right_mtrl = 0x7f080073;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080074;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080075;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080076;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080077;

	public static final int abc_textfield_search_material = 0x7f080078;

	/**
	 * Last of the 79 fields whose names begin with abc_: 0x79 minus 0x2b plus one is 79. Its value
	 * is 2131230841. The next field carries on at 0x7a with no gap, so the name prefix is not
	 * marked in the numbers.
	 */
	public static final int abc_vector_test = 0x7f080079;

	/**
	 * Low half 0x007a is 122, giving 2131230842. Values keep counting up across the change of name
	 * prefix; nothing in the number shows where one naming group ends and another begins.
	 */
	public static final int amu_bubble_mask = 0x7f08007a;

	public static final int amu_bubble_shadow = 0x7f08007b;

	public static final int avd_hide_password = 0x7f08007c;

	public static final int avd_show_password = 0x7f08007d;

	public static final int b_circle_24px = 0x7f08007e;

	public static final int back_arrow = 0x7f08007f;

	/**
	 * Low half reaches 0x0080, which is 128, giving 2131230848. Only the low 16 bits grow, so the
	 * high part 0x7f08 stays the same here and through the rest of the class.
	 */
	public static final int back_arrow_white = 0x7f080080;

	public static final int baseline_edit_24 = 0x7f080081;

	public static final int baseline_layers_24 = 0x7f080082;

	public static final int baseline_menu_24 = 0x7f080083;

	public static final int baseline_place_24 = 0x7f080084;

	public static final int baseline_touch_app_24 = 0x7f080085;

	public static final int baseline_vertical_align_bottom_18 = 0x7f080086;

	public static final int baseline_vertical_align_top_18 = 0x7f080087;

	public static final int bf_bugfender_logo = 0x7f080088;

	public static final int bf_ic_close = 0x7f080089;

	public static final int bottom_divider_bg = 0x7f08008a;

	public static final int bottom_divider_bg_changed = 0x7f08008b;

	public static final int bottom_divider_bg_selected = 0x7f08008c;

	public static final int bottom_sheet_bg = 0x7f08008d;

	public static final int box_border = 0x7f08008e;

	/**
	 * Starts a run of eight fields, 0x8f through 0x96, that alternate between state names and
	 * transition names; their values follow declaration order only, so the value for a given state
	 * and the value for the transition out of it are neighbours only where the declarations are.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f08008f;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080090;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f080091;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080092;

	public static final int btn_radio_off_mtrl = 0x7f080093;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080094;

	public static final int btn_radio_on_mtrl = 0x7f080095;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080096;

	public static final int bus_alert = 0x7f080097;

	public static final int cell_divider_bg = 0x7f080098;

	public static final int clock_check = 0x7f080099;

	public static final int clock_x = 0x7f08009a;

	public static final int common_full_open_on_phone = 0x7f08009b;

	/**
	 * First of eighteen consecutive fields, 0x9c through 0xad, that share one name prefix. Its
	 * decimal value is 2131230720 + 156 = 2131230876, and the last of the run is 2131230893.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f08009c;

	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08009d;

	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08009e;

	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08009f;

	public static final int common_google_signin_btn_icon_disabled = 0x7f0800a0;

	public static final int common_google_signin_btn_icon_light = 0x7f0800a1;

	public static final int common_google_signin_btn_icon_light_focused = 0x7f0800a2;

	public static final int common_google_signin_btn_icon_light_normal = 0x7f0800a3;

	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800a4;

	public static final int common_google_signin_btn_text_dark = 0x7f0800a5;

	public static final int common_google_signin_btn_text_dark_focused = 0x7f0800a6;

	public static final int common_google_signin_btn_text_dark_normal = 0x7f0800a7;

	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800a8;

	public static final int common_google_signin_btn_text_disabled = 0x7f0800a9;

	public static final int common_google_signin_btn_text_light = 0x7f0800aa;

	public static final int common_google_signin_btn_text_light_focused = 0x7f0800ab;

	public static final int common_google_signin_btn_text_light_normal = 0x7f0800ac;

	public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800ad;

	/**
	 * Low half 0x00ae is 174, giving 2131230894. Counting from the first field, this is field 132,
	 * since 0xae minus 0x2a is 132.
	 */
	public static final int compat_splash_screen = 0x7f0800ae;

	public static final int compat_splash_screen_no_icon_background = 0x7f0800af;

	public static final int crosshairs_question = 0x7f0800b0;

	public static final int design_fab_background = 0x7f0800b1;

	public static final int design_ic_visibility = 0x7f0800b2;

	public static final int design_ic_visibility_off = 0x7f0800b3;

	public static final int design_password_eye = 0x7f0800b4;

	public static final int design_snackbar_background = 0x7f0800b5;

	/**
	 * First of 55 consecutive fields, 0xb6 through 0xec, whose names start with direction_; 0xec
	 * minus 0xb6 plus one is 55. Its decimal value is 2131230902.
	 */
	public static final int direction_arrive = 0x7f0800b6;

	public static final int direction_arriving = 0x7f0800b7;

	public static final int direction_bear_left = 0x7f0800b8;

	public static final int direction_bear_right = 0x7f0800b9;

	public static final int direction_continue_on = 0x7f0800ba;

	public static final int direction_depart = 0x7f0800bb;

	public static final int direction_enter_highway_left = 0x7f0800bc;

	public static final int direction_enter_highway_right = 0x7f0800bd;

	public static final int direction_ferry = 0x7f0800be;

	public static final int direction_left_exit = 0x7f0800bf;

	public static final int direction_left_fork = 0x7f0800c0;

	public static final int direction_left_fork_2_lanes = 0x7f0800c1;

	public static final int direction_left_ramp = 0x7f0800c2;

	/**
	 * Starts the fourteen left-hand fields from 0xc3 to 0xd0 (enter, twelve exits, pass). The
	 * matching right-hand fields lie at 0xd9 to 0xe6, and each right value is the left value plus
	 * 0x16, which is 22; that fixed offset lasts only while no field is inserted or removed
	 * between the two runs.
	 */
	public static final int direction_left_roundabout_enter = 0x7f0800c3;

	/**
	 * The exits are ordered as text, not by number: exit1 is 0xc4, exit10 is 0xc5, exit11 0xc6,
	 * exit12 0xc7, and only then exit2 at 0xc8. Code cannot get exit N by adding N minus one to
	 * exit1; for N = 2 that gives 0xc5, which is exit10.
	 */
	public static final int direction_left_roundabout_exit1 = 0x7f0800c4;

	/**
	 * Low half 0x00c5 is 197, giving 2131230917, one above exit1 at 2131230916; this is the field
	 * that naive arithmetic from exit1 would hit when asked for exit2.
	 */
	public static final int direction_left_roundabout_exit10 = 0x7f0800c5;

	public static final int direction_left_roundabout_exit11 = 0x7f0800c6;

	public static final int direction_left_roundabout_exit12 = 0x7f0800c7;

	public static final int direction_left_roundabout_exit2 = 0x7f0800c8;

	public static final int direction_left_roundabout_exit3 = 0x7f0800c9;

	public static final int direction_left_roundabout_exit4 = 0x7f0800ca;

	public static final int direction_left_roundabout_exit5 = 0x7f0800cb;

	public static final int direction_left_roundabout_exit6 = 0x7f0800cc;

	public static final int direction_left_roundabout_exit7 = 0x7f0800cd;

	public static final int direction_left_roundabout_exit8 = 0x7f0800ce;

	/**
	 * exit9 lands on 0xcf, the last exit value, because 9 sorts after every other exit number as
	 * text. Its decimal value is 2131230927.
	 */
	public static final int direction_left_roundabout_exit9 = 0x7f0800cf;

	public static final int direction_left_roundabout_pass = 0x7f0800d0;

	public static final int direction_left_turn = 0x7f0800d1;

	public static final int direction_left_u_turn = 0x7f0800d2;

	public static final int direction_middle_fork = 0x7f0800d3;

	public static final int direction_reroute = 0x7f0800d4;

	public static final int direction_right_exit = 0x7f0800d5;

	public static final int direction_right_fork = 0x7f0800d6;

	public static final int direction_right_fork_2_lanes = 0x7f0800d7;

	public static final int direction_right_ramp = 0x7f0800d8;

	/**
	 * Right-hand counterpart of the left enter field: 0xc3 plus 22 gives 0xd9, which is 2131230937
	 * in decimal.
	 */
	public static final int direction_right_roundabout_enter = 0x7f0800d9;

	/**
	 * Value 0xda is 218, giving 2131230938. As on the left side, exit10, exit11 and exit12 follow
	 * directly at 0xdb to 0xdd and exit2 comes after them at 0xde.
	 */
	public static final int direction_right_roundabout_exit1 = 0x7f0800da;

	public static final int direction_right_roundabout_exit10 = 0x7f0800db;

	public static final int direction_right_roundabout_exit11 = 0x7f0800dc;

	public static final int direction_right_roundabout_exit12 = 0x7f0800dd;

	public static final int direction_right_roundabout_exit2 = 0x7f0800de;

	public static final int direction_right_roundabout_exit3 = 0x7f0800df;

	public static final int direction_right_roundabout_exit4 = 0x7f0800e0;

	public static final int direction_right_roundabout_exit5 = 0x7f0800e1;

	public static final int direction_right_roundabout_exit6 = 0x7f0800e2;

	public static final int direction_right_roundabout_exit7 = 0x7f0800e3;

	public static final int direction_right_roundabout_exit8 = 0x7f0800e4;

	public static final int direction_right_roundabout_exit9 = 0x7f0800e5;

	public static final int direction_right_roundabout_pass = 0x7f0800e6;

	public static final int direction_right_turn = 0x7f0800e7;

	public static final int direction_right_u_turn = 0x7f0800e8;

	/**
	 * The sharp and slight turn fields sit after both left and right runs, at 0xe9 to 0xec, so the
	 * left-plus-22 offset seen in the roundabout fields does not carry over to them.
	 */
	public static final int direction_sharp_left_turn = 0x7f0800e9;

	public static final int direction_sharp_right_turn = 0x7f0800ea;

	public static final int direction_slight_left_turn = 0x7f0800eb;

	public static final int direction_slight_right_turn = 0x7f0800ec;

	public static final int divider_line = 0x7f0800ed;

	public static final int door_open_24px = 0x7f0800ee;

	public static final int draft_24px = 0x7f0800ef;

	public static final int drag_indicator = 0x7f0800f0;

	/**
	 * First of 79 consecutive fields, 0xf1 through 0x13f, that share one name prefix. Its value is
	 * 2131230720 + 241 = 2131230961.
	 */
	public static final int exo_controls_fastforward = 0x7f0800f1;

	public static final int exo_controls_fullscreen_enter = 0x7f0800f2;

	public static final int exo_controls_fullscreen_exit = 0x7f0800f3;

	public static final int exo_controls_next = 0x7f0800f4;

	public static final int exo_controls_pause = 0x7f0800f5;

	public static final int exo_controls_play = 0x7f0800f6;

	public static final int exo_controls_previous = 0x7f0800f7;

	public static final int exo_controls_repeat_all = 0x7f0800f8;

	public static final int exo_controls_repeat_off = 0x7f0800f9;

	public static final int exo_controls_repeat_one = 0x7f0800fa;

	public static final int exo_controls_rewind = 0x7f0800fb;

	public static final int exo_controls_shuffle_off = 0x7f0800fc;

	public static final int exo_controls_shuffle_on = 0x7f0800fd;

	public static final int exo_controls_vr = 0x7f0800fe;

	public static final int exo_edit_mode_logo = 0x7f0800ff;

	/**
	 * Low half passes 0x00ff into 0x0100, which is 256, giving 2131230976. Only the low 16 bits
	 * changed; decimal and hex both keep rising by exactly one per field.
	 */
	public static final int exo_ic_audiotrack = 0x7f080100;

	public static final int exo_ic_check = 0x7f080101;

	public static final int exo_ic_chevron_left = 0x7f080102;

	public static final int exo_ic_chevron_right = 0x7f080103;

	public static final int exo_ic_default_album_image = 0x7f080104;

	public static final int exo_ic_forward = 0x7f080105;

	public static final int exo_ic_fullscreen_enter = 0x7f080106;

	public static final int exo_ic_fullscreen_exit = 0x7f080107;

	public static final int exo_ic_pause_circle_filled = 0x7f080108;

	public static final int exo_ic_play_circle_filled = 0x7f080109;

	public static final int exo_ic_rewind = 0x7f08010a;

	public static final int exo_ic_settings = 0x7f08010b;

	public static final int exo_ic_skip_next = 0x7f08010c;

	public static final int exo_ic_skip_previous = 0x7f08010d;

	public static final int exo_ic_speed = 0x7f08010e;

	public static final int exo_ic_subtitle_off = 0x7f08010f;

	public static final int exo_ic_subtitle_on = 0x7f080110;

	public static final int exo_icon_circular_play = 0x7f080111;

	public static final int exo_icon_fastforward = 0x7f080112;

	public static final int exo_icon_fullscreen_enter = 0x7f080113;

	public static final int exo_icon_fullscreen_exit = 0x7f080114;

	public static final int exo_icon_next = 0x7f080115;

	public static final int exo_icon_pause = 0x7f080116;

	public static final int exo_icon_play = 0x7f080117;

	public static final int exo_icon_previous = 0x7f080118;

	public static final int exo_icon_repeat_all = 0x7f080119;

	public static final int exo_icon_repeat_off = 0x7f08011a;

	public static final int exo_icon_repeat_one = 0x7f08011b;

	public static final int exo_icon_rewind = 0x7f08011c;

	public static final int exo_icon_shuffle_off = 0x7f08011d;

	public static final int exo_icon_shuffle_on = 0x7f08011e;

	public static final int exo_icon_stop = 0x7f08011f;

	/**
	 * Low half 0x0120 is 288, giving 2131231008. Several names in this block recur with only a
	 * middle word changed, yet each has its own value; no two are equal.
	 */
	public static final int exo_icon_vr = 0x7f080120;

	public static final int exo_notification_fastforward = 0x7f080121;

	public static final int exo_notification_next = 0x7f080122;

	public static final int exo_notification_pause = 0x7f080123;

	public static final int exo_notification_play = 0x7f080124;

	public static final int exo_notification_previous = 0x7f080125;

	public static final int exo_notification_rewind = 0x7f080126;

	public static final int exo_notification_small_icon = 0x7f080127;

	public static final int exo_notification_stop = 0x7f080128;

	public static final int exo_rounded_rectangle = 0x7f080129;

	public static final int exo_styled_controls_audiotrack = 0x7f08012a;

	public static final int exo_styled_controls_check = 0x7f08012b;

	public static final int exo_styled_controls_fastforward = 0x7f08012c;

	public static final int exo_styled_controls_fullscreen_enter = 0x7f08012d;

	public static final int exo_styled_controls_fullscreen_exit = 0x7f08012e;

	public static final int exo_styled_controls_next = 0x7f08012f;

	public static final int exo_styled_controls_overflow_hide = 0x7f080130;

	public static final int exo_styled_controls_overflow_show = 0x7f080131;

	public static final int exo_styled_controls_pause = 0x7f080132;

	public static final int exo_styled_controls_play = 0x7f080133;

	public static final int exo_styled_controls_previous = 0x7f080134;

	public static final int exo_styled_controls_repeat_all = 0x7f080135;

	public static final int exo_styled_controls_repeat_off = 0x7f080136;

	public static final int exo_styled_controls_repeat_one = 0x7f080137;

	public static final int exo_styled_controls_rewind = 0x7f080138;

	public static final int exo_styled_controls_settings = 0x7f080139;

	public static final int exo_styled_controls_shuffle_off = 0x7f08013a;

	public static final int exo_styled_controls_shuffle_on = 0x7f08013b;

	public static final int exo_styled_controls_speed = 0x7f08013c;

	public static final int exo_styled_controls_subtitle_off = 0x7f08013d;

	public static final int exo_styled_controls_subtitle_on = 0x7f08013e;

	public static final int exo_styled_controls_vr = 0x7f08013f;

	/**
	 * First field after the 79-field run that ended at 0x13f. Low half 0x0140 is 320, giving
	 * 2131231040.
	 */
	public static final int full_logo = 0x7f080140;

	public static final int full_logo_white = 0x7f080141;

	public static final int googleg_disabled_color_18 = 0x7f080142;

	public static final int googleg_standard_color_18 = 0x7f080143;

	public static final int here_logo_full = 0x7f080144;

	/**
	 * Low half 0x0145 is 325, giving 2131231045. This starts a long stretch of fields whose names
	 * begin with ic_.
	 */
	public static final int ic_100tb = 0x7f080145;

	public static final int ic_add_delivery_spot = 0x7f080146;

	public static final int ic_arrow_back_black_24 = 0x7f080147;

	public static final int ic_arrow_down_24dp = 0x7f080148;

	public static final int ic_attempted = 0x7f080149;

	public static final int ic_baseline_arrow_down_24 = 0x7f08014a;

	public static final int ic_baseline_arrow_up_24 = 0x7f08014b;

	public static final int ic_baseline_error_outline_24 = 0x7f08014c;

	public static final int ic_baseline_more_horiz_24 = 0x7f08014d;

	public static final int ic_call_answer = 0x7f08014e;

	public static final int ic_call_answer_low = 0x7f08014f;

	public static final int ic_call_answer_video = 0x7f080150;

	public static final int ic_call_answer_video_low = 0x7f080151;

	public static final int ic_call_decline = 0x7f080152;

	public static final int ic_call_decline_low = 0x7f080153;

	public static final int ic_clear_black_24 = 0x7f080154;

	public static final int ic_clock_black_24dp = 0x7f080155;

	public static final int ic_compass = 0x7f080156;

	public static final int ic_delete = 0x7f080157;

	public static final int ic_delivered = 0x7f080158;

	public static final int ic_descartes_one_color = 0x7f080159;

	public static final int ic_garage = 0x7f08015a;

	public static final int ic_talsatro_one_color = 0x7f08015b;

	public static final int ic_icn_zones = 0x7f08015c;

	public static final int ic_keyboard_black_24dp = 0x7f08015d;

	public static final int ic_launcher_background = 0x7f08015e;

	public static final int ic_launcher_monochrome = 0x7f08015f;

	public static final int ic_m3_chip_check = 0x7f080160;

	public static final int ic_m3_chip_checked_circle = 0x7f080161;

	public static final int ic_m3_chip_close = 0x7f080162;

	/**
	 * First of 35 consecutive fields, 0x163 through 0x185, that share the ic_map_icon_ name
	 * prefix; 0x185 minus 0x163 plus one is 35. Its value is 2131231075.
	 */
	public static final int ic_map_icon_delivery = 0x7f080163;

	public static final int ic_map_icon_delivery_attempted = 0x7f080164;

	public static final int ic_map_icon_delivery_border = 0x7f080165;

	public static final int ic_map_icon_delivery_delivered = 0x7f080166;

	public static final int ic_map_icon_delivery_location = 0x7f080167;

	public static final int ic_map_icon_delivery_next = 0x7f080168;

	public static final int ic_map_icon_entry = 0x7f080169;

	public static final int ic_map_icon_express_delivery = 0x7f08016a;

	public static final int ic_map_icon_express_delivery_attempted = 0x7f08016b;

	public static final int ic_map_icon_express_delivery_border = 0x7f08016c;

	public static final int ic_map_icon_express_delivery_delivered = 0x7f08016d;

	public static final int ic_map_icon_express_delivery_manifest = 0x7f08016e;

	public static final int ic_map_icon_express_delivery_next = 0x7f08016f;

	public static final int ic_map_icon_flagged_address = 0x7f080170;

	public static final int ic_map_icon_here_selection = 0x7f080171;

	public static final int ic_map_icon_here_selection_dark = 0x7f080172;

	public static final int ic_map_icon_multi_stops = 0x7f080173;

	public static final int ic_map_icon_my_location = 0x7f080174;

	public static final int ic_map_icon_my_location_cone = 0x7f080175;

	public static final int ic_map_icon_my_location_cone_border = 0x7f080176;

	public static final int ic_map_icon_my_location_cone_border_here = 0x7f080177;

	public static final int ic_map_icon_my_location_cone_here = 0x7f080178;

	public static final int ic_map_icon_next_stop = 0x7f080179;

	public static final int ic_map_icon_next_stop_fixed = 0x7f08017a;

	/**
	 * This field and the next differ by one word at the end of their names and by one in value
	 * (0x17b and 0x17c, decimal 2131231099 and 2131231100); the paired ordering comes only from
	 * where they are declared.
	 */
	public static final int ic_map_icon_number_holder_dark = 0x7f08017b;

	public static final int ic_map_icon_number_holder_light = 0x7f08017c;

	public static final int ic_map_icon_pickup = 0x7f08017d;

	public static final int ic_map_icon_pickup_attempted = 0x7f08017e;

	public static final int ic_map_icon_pickup_border = 0x7f08017f;

	public static final int ic_map_icon_pickup_next = 0x7f080180;

	public static final int ic_map_icon_pickup_picked_up = 0x7f080181;

	public static final int ic_map_icon_polygon_number_marker = 0x7f080182;

	public static final int ic_map_icon_selection_cursor = 0x7f080183;

	public static final int ic_map_icon_selection_cursor_dark = 0x7f080184;

	public static final int ic_map_icon_terminal = 0x7f080185;

	public static final int ic_move_stop = 0x7f080186;

	public static final int ic_mtrl_checked_circle = 0x7f080187;

	public static final int ic_mtrl_chip_checked_black = 0x7f080188;

	public static final int ic_mtrl_chip_checked_circle = 0x7f080189;

	public static final int ic_mtrl_chip_close_circle = 0x7f08018a;

	public static final int ic_not_delivered = 0x7f08018b;

	public static final int ic_outline_content_paste_off_24 = 0x7f08018c;

	public static final int ic_pin_delivery_current = 0x7f08018d;

	public static final int ic_pin_delivery_new = 0x7f08018e;

	public static final int ic_pin_parking_current = 0x7f08018f;

	public static final int ic_pin_parking_new = 0x7f080190;

	public static final int ic_scan_barcode = 0x7f080191;

	public static final int ic_search_black_24 = 0x7f080192;

	public static final int ic_stripe_pattern = 0x7f080193;

	public static final int ic_stripe_pattern_2 = 0x7f080194;

	public static final int ic_width = 0x7f080195;

	public static final int icon_background = 0x7f080196;

	public static final int indeterminate_static = 0x7f080197;

	public static final int ink_pen_24px = 0x7f080198;

	/**
	 * First of nine consecutive fields, 0x199 through 0x1a1. Its value is 2131230720 + 409 =
	 * 2131231129, and the last of the nine is 2131231137.
	 */
	public static final int lane_hard_left = 0x7f080199;

	public static final int lane_hard_right = 0x7f08019a;

	public static final int lane_left = 0x7f08019b;

	public static final int lane_right = 0x7f08019c;

	public static final int lane_slight_left = 0x7f08019d;

	public static final int lane_slight_right = 0x7f08019e;

	public static final int lane_straight = 0x7f08019f;

	public static final int lane_uturn_left = 0x7f0801a0;

	public static final int lane_uturn_right = 0x7f0801a1;

	public static final int local_shipping = 0x7f0801a2;

	/**
	 * Low half 0x01a3 is 419, giving 2131231139. The field directly above, at 0x1a2, keeps the run
	 * unbroken.
	 */
	public static final int m3_avd_hide_password = 0x7f0801a3;

	public static final int m3_avd_show_password = 0x7f0801a4;

	public static final int m3_bottom_sheet_drag_handle = 0x7f0801a5;

	public static final int m3_password_eye = 0x7f0801a6;

	public static final int m3_popupmenu_background_overlay = 0x7f0801a7;

	public static final int m3_radiobutton_ripple = 0x7f0801a8;

	public static final int m3_selection_control_ripple = 0x7f0801a9;

	public static final int m3_tabs_background = 0x7f0801aa;

	public static final int m3_tabs_line_indicator = 0x7f0801ab;

	public static final int m3_tabs_rounded_line_indicator = 0x7f0801ac;

	public static final int m3_tabs_transparent_background = 0x7f0801ad;

	public static final int map_arrow = 0x7f0801ae;

	public static final int map_permissions = 0x7f0801af;

	public static final int material_cursor_drawable = 0x7f0801b0;

	public static final int material_ic_calendar_black_24dp = 0x7f0801b1;

	public static final int material_ic_clear_black_24dp = 0x7f0801b2;

	public static final int material_ic_edit_black_24dp = 0x7f0801b3;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801b4;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801b5;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801b6;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801b7;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801b8;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801b9;

	public static final int md_btn_selected = 0x7f0801ba;

	public static final int md_btn_selected_dark = 0x7f0801bb;

	public static final int md_btn_selector = 0x7f0801bc;

	public static final int md_btn_selector_dark = 0x7f0801bd;

	public static final int md_btn_shape = 0x7f0801be;

	public static final int md_item_selected = 0x7f0801bf;

	public static final int md_item_selected_dark = 0x7f0801c0;

	public static final int md_item_selector = 0x7f0801c1;

	public static final int md_item_selector_dark = 0x7f0801c2;

	public static final int md_item_shape = 0x7f0801c3;

	public static final int md_nav_back = 0x7f0801c4;

	public static final int md_transparent = 0x7f0801c5;

	public static final int mtrl_bottomsheet_drag_handle = 0x7f0801c6;

	/**
	 * First of ten fields, 0x1c7 through 0x1d0, whose names start the same way and differ only in
	 * the words that follow. Its value is 2131231175.
	 */
	public static final int mtrl_checkbox_button = 0x7f0801c7;

	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0801c8;

	public static final int mtrl_checkbox_button_icon = 0x7f0801c9;

	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0801ca;

	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0801cb;

	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0801cc;

	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0801cd;

	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0801ce;

	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0801cf;

	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0801d0;

	public static final int mtrl_dialog_background = 0x7f0801d1;

	public static final int mtrl_dropdown_arrow = 0x7f0801d2;

	public static final int mtrl_ic_arrow_drop_down = 0x7f0801d3;

	public static final int mtrl_ic_arrow_drop_up = 0x7f0801d4;

	public static final int mtrl_ic_cancel = 0x7f0801d5;

	public static final int mtrl_ic_check_mark = 0x7f0801d6;

	public static final int mtrl_ic_checkbox_checked = 0x7f0801d7;

	public static final int mtrl_ic_checkbox_unchecked = 0x7f0801d8;

	public static final int mtrl_ic_error = 0x7f0801d9;

	public static final int mtrl_ic_indeterminate = 0x7f0801da;

	public static final int mtrl_navigation_bar_item_background = 0x7f0801db;

	public static final int mtrl_popupmenu_background = 0x7f0801dc;

	public static final int mtrl_popupmenu_background_overlay = 0x7f0801dd;

	/**
	 * First of ten consecutive fields, 0x1de through 0x1e7, naming one base word with different
	 * state suffixes. Its value is 2131230720 + 478 = 2131231198.
	 */
	public static final int mtrl_switch_thumb = 0x7f0801de;

	public static final int mtrl_switch_thumb_checked = 0x7f0801df;

	public static final int mtrl_switch_thumb_checked_pressed = 0x7f0801e0;

	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0801e1;

	public static final int mtrl_switch_thumb_pressed = 0x7f0801e2;

	public static final int mtrl_switch_thumb_pressed_checked = 0x7f0801e3;

	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0801e4;

	public static final int mtrl_switch_thumb_unchecked = 0x7f0801e5;

	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0801e6;

	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0801e7;

	public static final int mtrl_switch_track = 0x7f0801e8;

	public static final int mtrl_switch_track_decoration = 0x7f0801e9;

	public static final int mtrl_tabs_default_indicator = 0x7f0801ea;

	public static final int nav_instructions_bg = 0x7f0801eb;

	public static final int navigation_empty_icon = 0x7f0801ec;

	/**
	 * Low half 0x01ed is 493, giving 2131231213. Counting from the first field, this is field 451,
	 * as 0x1ed minus 0x2a is 451.
	 */
	public static final int notification_action_background = 0x7f0801ed;

	public static final int notification_bg = 0x7f0801ee;

	public static final int notification_bg_low = 0x7f0801ef;

	public static final int notification_bg_low_normal = 0x7f0801f0;

	public static final int notification_bg_low_pressed = 0x7f0801f1;

	public static final int notification_bg_normal = 0x7f0801f2;

	public static final int notification_bg_normal_pressed = 0x7f0801f3;

	public static final int notification_icon_background = 0x7f0801f4;

	public static final int notification_oversize_large_icon_bg = 0x7f0801f5;

	public static final int notification_template_icon_bg = 0x7f0801f6;

	public static final int notification_template_icon_low_bg = 0x7f0801f7;

	public static final int notification_tile_bg = 0x7f0801f8;

	public static final int notifications_paused = 0x7f0801f9;

	public static final int notify_panel_notification_icon_bg = 0x7f0801fa;

	public static final int outline_add_circle_outline_24 = 0x7f0801fb;

	public static final int outline_call_24 = 0x7f0801fc;

	public static final int outline_cancel_24 = 0x7f0801fd;

	public static final int outline_check_24 = 0x7f0801fe;

	public static final int outline_clear_24 = 0x7f0801ff;

	/**
	 * Low half reaches 0x0200, which is 512, giving 2131231232. Values still fit well inside the
	 * 16-bit low half, which tops out at 0xffff.
	 */
	public static final int outline_close_24 = 0x7f080200;

	public static final int outline_delete_24 = 0x7f080201;

	public static final int outline_document_scanner_24 = 0x7f080202;

	public static final int outline_filter_alt_24 = 0x7f080203;

	public static final int outline_flash_auto_24 = 0x7f080204;

	public static final int outline_flash_off_24 = 0x7f080205;

	public static final int outline_flash_on_24 = 0x7f080206;

	public static final int outline_help_outline_24 = 0x7f080207;

	public static final int outline_info_24 = 0x7f080208;

	public static final int outline_list_24 = 0x7f080209;

	public static final int outline_low_priority_24 = 0x7f08020a;

	public static final int outline_my_location_24 = 0x7f08020b;

	public static final int outline_navigation_24 = 0x7f08020c;

	public static final int outline_no_transfer_24 = 0x7f08020d;

	public static final int outline_reorder_24 = 0x7f08020e;

	public static final int outline_tune_24 = 0x7f08020f;

	public static final int outline_undo_24 = 0x7f080210;

	public static final int outline_zoom_out_map_24 = 0x7f080211;

	public static final int package_2_24px = 0x7f080212;

	public static final int pendo_debug_icon = 0x7f080213;

	public static final int pendo_debug_offline_icon = 0x7f080214;

	/**
	 * Low half 0x0215 is 533, giving 2131231253. This begins a run of eleven fields, 0x215 through
	 * 0x21f, sharing one name prefix.
	 */
	public static final int pnd_btn_disconnect_permanent = 0x7f080215;

	public static final int pnd_camcam = 0x7f080216;

	public static final int pnd_error = 0x7f080217;

	public static final int pnd_one1 = 0x7f080218;

	public static final int pnd_pair = 0x7f080219;

	public static final int pnd_pair_connected = 0x7f08021a;

	public static final int pnd_success = 0x7f08021b;

	public static final int pnd_test_mode = 0x7f08021c;

	public static final int pnd_test_mode_connected = 0x7f08021d;

	public static final int pnd_three3 = 0x7f08021e;

	public static final int pnd_two2 = 0x7f08021f;

	/**
	 * Last field of the unbroken run: 0x220 is 544, giving 2131231264, and it is field 502. No
	 * field in the class holds 0x7f080221, so a table built from these values has nothing at that
	 * number.
	 */
	public static final int preference_list_divider_material = 0x7f080220;

	/**
	 * First value after the skip: 0x222 is 546, giving 2131231266. From here on the field count no
	 * longer matches the value offset; this is field 503 but 0x222 minus 0x2a is 504.
	 */
	public static final int sentry_edit_text_border = 0x7f080222;

	public static final int sentry_logo_dark = 0x7f080223;

	public static final int sentry_oval_button_ripple_background = 0x7f080224;

	/**
	 * Last of four consecutive fields at 0x222 to 0x225; the decimal value here is 2131231269. The
	 * next field skips 0x226.
	 */
	public static final int sentry_user_feedback_button_logo_24 = 0x7f080225;

	/**
	 * Value 0x227 is 551, giving 2131231271. After the two skipped numbers, field 507 sits 506
	 * above the base minus one, so offsets from the first field are two larger than the field
	 * count.
	 */
	public static final int shelves_24px = 0x7f080227;

	public static final int sort = 0x7f080228;

	public static final int test_level_drawable = 0x7f080229;

	public static final int text_cursor = 0x7f08022a;

	public static final int tooltip_frame_dark = 0x7f08022b;

	public static final int tooltip_frame_light = 0x7f08022c;

	public static final int zoom_in_36dp = 0x7f08022d;

	/**
	 * Highest value in the class: 0x22e is 558, giving 2131231278. It closes a final run of eight
	 * consecutive fields, 0x227 to 0x22e, and the class holds 514 fields across 516 possible
	 * numbers.
	 */
	public static final int zoom_out_36dp = 0x7f08022e;

}

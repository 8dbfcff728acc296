/*
 * Holds a flat table of public static final int fields, one per name, with no methods and no
 * behaviour beyond class initialization. Most fields are compile-time constants, so the compiler
 * copies their literal values into any class that reads them, and a changed value reaches those
 * readers only after they are recompiled. Eight fields are blank finals that the static block at
 * the end fills in, which makes reading them an ordinary static field access that first
 * initializes this class. Across all 435 fields the values rise strictly down the list, so no two
 * names share a number and each number maps back to one field.
 */
package app;

/**
 * Being final, the class cannot be subclassed. Declaring no constructor leaves Java's implicit
 * public one, but every member is static, so callers read the fields through the class name and
 * never need an instance.
 */
public final class DrawableIds {
    /**
     * The first value, 0x7f08002b, starts a run that climbs by exactly one per line through
     * 0x7f080079 at abc_vector_test: 0x79 minus 0x2b is 0x4e, or 78, which gives the 79 fields of
     * this stretch with no number skipped.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f08002b;
    public static final int abc_action_bar_item_background_material=0x7f08002c;
    public static final int abc_btn_borderless_material=0x7f08002d;
    public static final int abc_btn_check_material=0x7f08002e;
    public static final int abc_btn_check_material_anim=0x7f08002f;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080030;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f080031;
    public static final int abc_btn_colored_material=0x7f080032;
    public static final int abc_btn_default_mtrl_shape=0x7f080033;
    public static final int abc_btn_radio_material=0x7f080034;
    public static final int abc_btn_radio_material_anim=0x7f080035;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080036;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080037;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080038;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080039;
    public static final int abc_cab_background_internal_bg=0x7f08003a;
    public static final int abc_cab_background_top_material=0x7f08003b;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f08003c;
    public static final int abc_control_background_material=0x7f08003d;
    public static final int abc_dialog_material_background=0x7f08003e;
    public static final int abc_edit_text_material=0x7f08003f;
    public static final int abc_ic_ab_back_material=0x7f080040;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080041;
    public static final int abc_ic_clear_material=0x7f080042;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080043;
    public static final int abc_ic_go_search_api_material=0x7f080044;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080045;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080046;
    public static final int abc_ic_menu_overflow_material=0x7f080047;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080048;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080049;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f08004a;
    public static final int abc_ic_search_api_material=0x7f08004b;
    public static final int abc_ic_voice_search_api_material=0x7f08004c;
    public static final int abc_item_background_holo_dark=0x7f08004d;
    public static final int abc_item_background_holo_light=0x7f08004e;
    public static final int abc_list_divider_material=0x7f08004f;
    public static final int abc_list_divider_mtrl_alpha=0x7f080050;
    public static final int abc_list_focused_holo=0x7f080051;
    public static final int abc_list_longpressed_holo=0x7f080052;
    public static final int abc_list_pressed_holo_dark=0x7f080053;
    public static final int abc_list_pressed_holo_light=0x7f080054;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080055;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080056;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080057;
    public static final int abc_list_selector_disabled_holo_light=0x7f080058;
    public static final int abc_list_selector_holo_dark=0x7f080059;
    public static final int abc_list_selector_holo_light=0x7f08005a;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08005b;
    public static final int abc_popup_background_mtrl_mult=0x7f08005c;
    public static final int abc_ratingbar_indicator_material=0x7f08005d;
    public static final int abc_ratingbar_material=0x7f08005e;
    public static final int abc_ratingbar_small_material=0x7f08005f;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080060;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080061;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080062;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080063;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080064;
    public static final int abc_seekbar_thumb_material=0x7f080065;
    public static final int abc_seekbar_tick_mark_material=0x7f080066;
    public static final int abc_seekbar_track_material=0x7f080067;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080068;
    public static final int abc_spinner_textfield_background_material=0x7f080069;
    public static final int abc_star_black_48dp=0x7f08006a;
    public static final int abc_star_half_black_48dp=0x7f08006b;
    public static final int abc_switch_thumb_material=0x7f08006c;
    public static final int abc_switch_track_mtrl_alpha=0x7f08006d;
    public static final int abc_tab_indicator_material=0x7f08006e;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08006f;
    public static final int abc_text_cursor_material=0x7f080070;
    public static final int abc_text_select_handle_left_mtrl=0x7f080071;
    public static final int abc_text_select_handle_middle_mtrl=0x7f080072;
    public static final int abc_text_select_handle_right_mtrl=0x7f080073;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080074;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080075;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080076;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080077;
    public static final int abc_textfield_search_material=0x7f080078;
    public static final int abc_vector_test=0x7f080079;
    /**
     * The run continues straight on here: the two amu_ fields take 0x7a and 0x7b and the two avd_
     * fields take 0x7c and 0x7d, leaving 0x7e for the blank final two lines below.
     */
    public static final int amu_bubble_mask=0x7f08007a;
    public static final int amu_bubble_shadow=0x7f08007b;
    public static final int avd_hide_password=0x7f08007c;
    public static final int avd_show_password=0x7f08007d;
    /**
     * Blank final with no initializer at this point; the static block gives it 0x7f08007e, the one
     * number between avd_show_password at 0x7d and back_arrow at 0x7f. Because it is not a
     * constant variable, it cannot be used as a switch case label or an annotation element value,
     * while its neighbours can.
     */
    public static final int b_circle_24px;
    public static final int back_arrow=0x7f08007f;
    public static final int back_arrow_white=0x7f080080;
    public static final int baseline_edit_24=0x7f080081;
    /**
     * The values jump here from 0x7f080081 to 0x7f080086, so no field in this class holds 0x82
     * through 0x85. A reverse lookup of any of those four numbers over these fields finds no name.
     */
    public static final int baseline_vertical_align_bottom_18=0x7f080086;
    public static final int baseline_vertical_align_top_18=0x7f080087;
    public static final int bf_bugfender_logo=0x7f080088;
    public static final int bf_ic_close=0x7f080089;
    public static final int bottom_divider_bg=0x7f08008a;
    public static final int bottom_divider_bg_changed=0x7f08008b;
    public static final int bottom_divider_bg_selected=0x7f08008c;
    public static final int bottom_sheet_bg=0x7f08008d;
    public static final int box_border=0x7f08008e;
    /**
     * The btn_checkbox_ and btn_radio_ fields form one unbroken run of eight, 0x8f to 0x96. After
     * it 0x97 has no name, and cell_divider_bg resumes at 0x98.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f08008f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080090;
    public static final int btn_checkbox_unchecked_mtrl=0x7f080091;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080092;
    public static final int btn_radio_off_mtrl=0x7f080093;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f080094;
    public static final int btn_radio_on_mtrl=0x7f080095;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f080096;
    public static final int cell_divider_bg=0x7f080098;
    public static final int clock_check=0x7f080099;
    public static final int clock_x=0x7f08009a;
    public static final int common_full_open_on_phone=0x7f08009b;
    /**
     * The eighteen fields from here down to 0x7f0800ad form one unbroken run starting at 0x9c:
     * 0xad minus 0x9c is 17, plus one for the first. The next field jumps to 0xb1, so 0xae to 0xb0
     * have no name here.
     */
    public static final int common_google_signin_btn_icon_dark=0x7f08009c;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f08009d;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f08009e;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f08009f;
    public static final int common_google_signin_btn_icon_disabled=0x7f0800a0;
    public static final int common_google_signin_btn_icon_light=0x7f0800a1;
    public static final int common_google_signin_btn_icon_light_focused=0x7f0800a2;
    public static final int common_google_signin_btn_icon_light_normal=0x7f0800a3;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f0800a4;
    public static final int common_google_signin_btn_text_dark=0x7f0800a5;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0800a6;
    public static final int common_google_signin_btn_text_dark_normal=0x7f0800a7;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f0800a8;
    public static final int common_google_signin_btn_text_disabled=0x7f0800a9;
    public static final int common_google_signin_btn_text_light=0x7f0800aa;
    public static final int common_google_signin_btn_text_light_focused=0x7f0800ab;
    public static final int common_google_signin_btn_text_light_normal=0x7f0800ac;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f0800ad;
    public static final int design_fab_background=0x7f0800b1;
    public static final int design_ic_visibility=0x7f0800b2;
    public static final int design_ic_visibility_off=0x7f0800b3;
    public static final int design_password_eye=0x7f0800b4;
    public static final int design_snackbar_background=0x7f0800b5;
    /**
     * The direction_ fields run without a break from 0xb6 to 0xec. That is 0x36, or 54, steps,
     * which matches the 55 names from direction_arrive to direction_slight_right_turn.
     */
    public static final int direction_arrive=0x7f0800b6;
    public static final int direction_arriving=0x7f0800b7;
    public static final int direction_bear_left=0x7f0800b8;
    public static final int direction_bear_right=0x7f0800b9;
    public static final int direction_continue_on=0x7f0800ba;
    public static final int direction_depart=0x7f0800bb;
    public static final int direction_enter_highway_left=0x7f0800bc;
    public static final int direction_enter_highway_right=0x7f0800bd;
    public static final int direction_ferry=0x7f0800be;
    public static final int direction_left_exit=0x7f0800bf;
    public static final int direction_left_fork=0x7f0800c0;
    public static final int direction_left_fork_2_lanes=0x7f0800c1;
    public static final int direction_left_ramp=0x7f0800c2;
    public static final int direction_left_roundabout_enter=0x7f0800c3;
    /**
     * Numbered exits follow text order, not numeric order: exit1 is 0xc4 and exit10 is 0xc5, while
     * exit2 comes only at 0xc8. Adding n minus 1 to exit1 therefore lands on the wrong field. For
     * n = 2 it yields 0x7f0800c5, which is exit10.
     */
    public static final int direction_left_roundabout_exit1=0x7f0800c4;
    public static final int direction_left_roundabout_exit10=0x7f0800c5;
    public static final int direction_left_roundabout_exit11=0x7f0800c6;
    public static final int direction_left_roundabout_exit12=0x7f0800c7;
    public static final int direction_left_roundabout_exit2=0x7f0800c8;
    public static final int direction_left_roundabout_exit3=0x7f0800c9;
    public static final int direction_left_roundabout_exit4=0x7f0800ca;
    public static final int direction_left_roundabout_exit5=0x7f0800cb;
    public static final int direction_left_roundabout_exit6=0x7f0800cc;
    public static final int direction_left_roundabout_exit7=0x7f0800cd;
    public static final int direction_left_roundabout_exit8=0x7f0800ce;
    public static final int direction_left_roundabout_exit9=0x7f0800cf;
    public static final int direction_left_roundabout_pass=0x7f0800d0;
    /**
     * The left_ entries end here at 0xd2, after the roundabout series. The next name,
     * direction_middle_fork, takes 0xd3 between the two sides.
     */
    public static final int direction_left_turn=0x7f0800d1;
    public static final int direction_left_u_turn=0x7f0800d2;
    public static final int direction_middle_fork=0x7f0800d3;
    public static final int direction_reroute=0x7f0800d4;
    /**
     * Each right_ entry from right_exit down to right_u_turn sits exactly 0x16, or 22, above its
     * left_ twin. For example, right_roundabout_enter is 0xd9 against 0xc3 for
     * left_roundabout_enter. This spacing comes only from the literals as written, and nothing in
     * the class enforces it.
     */
    public static final int direction_right_exit=0x7f0800d5;
    public static final int direction_right_fork=0x7f0800d6;
    public static final int direction_right_fork_2_lanes=0x7f0800d7;
    public static final int direction_right_ramp=0x7f0800d8;
    public static final int direction_right_roundabout_enter=0x7f0800d9;
    /**
     * The right-side exits keep the same text order as the left: exit1 at 0xda, exit10 at 0xdb,
     * exit12 at 0xdd and exit2 at 0xde. The n-minus-1 offset from exit1 breaks here in the same
     * way.
     */
    public static final int direction_right_roundabout_exit1=0x7f0800da;
    public static final int direction_right_roundabout_exit10=0x7f0800db;
    public static final int direction_right_roundabout_exit11=0x7f0800dc;
    public static final int direction_right_roundabout_exit12=0x7f0800dd;
    public static final int direction_right_roundabout_exit2=0x7f0800de;
    public static final int direction_right_roundabout_exit3=0x7f0800df;
    public static final int direction_right_roundabout_exit4=0x7f0800e0;
    public static final int direction_right_roundabout_exit5=0x7f0800e1;
    public static final int direction_right_roundabout_exit6=0x7f0800e2;
    public static final int direction_right_roundabout_exit7=0x7f0800e3;
    public static final int direction_right_roundabout_exit8=0x7f0800e4;
    public static final int direction_right_roundabout_exit9=0x7f0800e5;
    public static final int direction_right_roundabout_pass=0x7f0800e6;
    public static final int direction_right_turn=0x7f0800e7;
    public static final int direction_right_u_turn=0x7f0800e8;
    /**
     * The sharp and slight turns pair left and right in adjacent values, 0xe9/0xea and 0xeb/0xec,
     * as do bear_left/bear_right at 0xb8/0xb9. The 0x16 step that links the left_ and right_ runs
     * above does not hold for these pairs.
     */
    public static final int direction_sharp_left_turn=0x7f0800e9;
    public static final int direction_sharp_right_turn=0x7f0800ea;
    public static final int direction_slight_left_turn=0x7f0800eb;
    public static final int direction_slight_right_turn=0x7f0800ec;
    public static final int divider_line=0x7f0800ed;
    /**
     * The value jumps from divider_line at 0xed to 0xf0, so 0xee and 0xef carry no name in this
     * class.
     */
    public static final int drag_indicator=0x7f0800f0;
    /**
     * The fourteen exo_controls_ fields run from 0xf1 to 0xfe in one step each, and
     * exo_edit_mode_logo continues the count at 0xff.
     */
    public static final int exo_controls_fastforward=0x7f0800f1;
    public static final int exo_controls_fullscreen_enter=0x7f0800f2;
    public static final int exo_controls_fullscreen_exit=0x7f0800f3;
    public static final int exo_controls_next=0x7f0800f4;
    public static final int exo_controls_pause=0x7f0800f5;
    public static final int exo_controls_play=0x7f0800f6;
    public static final int exo_controls_previous=0x7f0800f7;
    public static final int exo_controls_repeat_all=0x7f0800f8;
    public static final int exo_controls_repeat_off=0x7f0800f9;
    public static final int exo_controls_repeat_one=0x7f0800fa;
    public static final int exo_controls_rewind=0x7f0800fb;
    public static final int exo_controls_shuffle_off=0x7f0800fc;
    public static final int exo_controls_shuffle_on=0x7f0800fd;
    public static final int exo_controls_vr=0x7f0800fe;
    public static final int exo_edit_mode_logo=0x7f0800ff;
    /**
     * The exo_ic_ fields take the seventeen values 0x100 to 0x110. The count still runs on without
     * a break from the exo_controls_ group above.
     */
    public static final int exo_ic_audiotrack=0x7f080100;
    public static final int exo_ic_check=0x7f080101;
    public static final int exo_ic_chevron_left=0x7f080102;
    public static final int exo_ic_chevron_right=0x7f080103;
    public static final int exo_ic_default_album_image=0x7f080104;
    public static final int exo_ic_forward=0x7f080105;
    public static final int exo_ic_fullscreen_enter=0x7f080106;
    public static final int exo_ic_fullscreen_exit=0x7f080107;
    public static final int exo_ic_pause_circle_filled=0x7f080108;
    public static final int exo_ic_play_circle_filled=0x7f080109;
    public static final int exo_ic_rewind=0x7f08010a;
    public static final int exo_ic_settings=0x7f08010b;
    public static final int exo_ic_skip_next=0x7f08010c;
    public static final int exo_ic_skip_previous=0x7f08010d;
    public static final int exo_ic_speed=0x7f08010e;
    public static final int exo_ic_subtitle_off=0x7f08010f;
    public static final int exo_ic_subtitle_on=0x7f080110;
    /**
     * The sixteen exo_icon_ fields fill 0x111 to 0x120: 0x120 minus 0x111 is 15, plus one for the
     * first.
     */
    public static final int exo_icon_circular_play=0x7f080111;
    public static final int exo_icon_fastforward=0x7f080112;
    public static final int exo_icon_fullscreen_enter=0x7f080113;
    public static final int exo_icon_fullscreen_exit=0x7f080114;
    public static final int exo_icon_next=0x7f080115;
    public static final int exo_icon_pause=0x7f080116;
    public static final int exo_icon_play=0x7f080117;
    public static final int exo_icon_previous=0x7f080118;
    public static final int exo_icon_repeat_all=0x7f080119;
    public static final int exo_icon_repeat_off=0x7f08011a;
    public static final int exo_icon_repeat_one=0x7f08011b;
    public static final int exo_icon_rewind=0x7f08011c;
    public static final int exo_icon_shuffle_off=0x7f08011d;
    public static final int exo_icon_shuffle_on=0x7f08011e;
    public static final int exo_icon_stop=0x7f08011f;
    public static final int exo_icon_vr=0x7f080120;
    /**
     * The eight exo_notification_ fields take 0x121 to 0x128, and exo_rounded_rectangle follows at
     * 0x129.
     */
    public static final int exo_notification_fastforward=0x7f080121;
    public static final int exo_notification_next=0x7f080122;
    public static final int exo_notification_pause=0x7f080123;
    public static final int exo_notification_play=0x7f080124;
    public static final int exo_notification_previous=0x7f080125;
    public static final int exo_notification_rewind=0x7f080126;
    public static final int exo_notification_small_icon=0x7f080127;
    public static final int exo_notification_stop=0x7f080128;
    public static final int exo_rounded_rectangle=0x7f080129;
    /**
     * The exo_styled_controls_ group spans 0x12a to 0x13f. That is 0x15, or 21, steps for the 22
     * names down to exo_styled_controls_vr.
     */
    public static final int exo_styled_controls_audiotrack=0x7f08012a;
    public static final int exo_styled_controls_check=0x7f08012b;
    public static final int exo_styled_controls_fastforward=0x7f08012c;
    public static final int exo_styled_controls_fullscreen_enter=0x7f08012d;
    public static final int exo_styled_controls_fullscreen_exit=0x7f08012e;
    public static final int exo_styled_controls_next=0x7f08012f;
    public static final int exo_styled_controls_overflow_hide=0x7f080130;
    public static final int exo_styled_controls_overflow_show=0x7f080131;
    public static final int exo_styled_controls_pause=0x7f080132;
    public static final int exo_styled_controls_play=0x7f080133;
    public static final int exo_styled_controls_previous=0x7f080134;
    public static final int exo_styled_controls_repeat_all=0x7f080135;
    public static final int exo_styled_controls_repeat_off=0x7f080136;
    public static final int exo_styled_controls_repeat_one=0x7f080137;
    public static final int exo_styled_controls_rewind=0x7f080138;
    public static final int exo_styled_controls_settings=0x7f080139;
    public static final int exo_styled_controls_shuffle_off=0x7f08013a;
    public static final int exo_styled_controls_shuffle_on=0x7f08013b;
    public static final int exo_styled_controls_speed=0x7f08013c;
    public static final int exo_styled_controls_subtitle_off=0x7f08013d;
    public static final int exo_styled_controls_subtitle_on=0x7f08013e;
    public static final int exo_styled_controls_vr=0x7f08013f;
    /**
     * Blank final that the static block sets to 0x7f080140, one below full_logo_white at 0x141.
     * Reading it from another class triggers initialization of this class. Reading full_logo_white
     * does not, because the compiler has already copied that constant into the reader.
     */
    public static final int full_logo;
    public static final int full_logo_white=0x7f080141;
    public static final int googleg_disabled_color_18=0x7f080142;
    public static final int googleg_standard_color_18=0x7f080143;
    /**
     * The values thin out from here: 0x144 and 0x146 have no name, and ic_100tb and
     * ic_arrow_back_black_24 sit on either side of 0x146.
     */
    public static final int ic_100tb=0x7f080145;
    public static final int ic_arrow_back_black_24=0x7f080147;
    public static final int ic_arrow_down_24dp=0x7f080148;
    /**
     * Blank final that the static block sets to 0x7f08014c. Nothing here holds 0x149 to 0x14b
     * below it or 0x14d above it, so it stands apart from its neighbours at 0x148 and 0x14e.
     */
    public static final int ic_baseline_error_outline_24;
    /**
     * The ic_call_ fields run in six consecutive values, 0x14e to 0x153. Each _low variant sits
     * one above its plain form, for example ic_call_answer at 0x14e and ic_call_answer_low at
     * 0x14f.
     */
    public static final int ic_call_answer=0x7f08014e;
    public static final int ic_call_answer_low=0x7f08014f;
    public static final int ic_call_answer_video=0x7f080150;
    public static final int ic_call_answer_video_low=0x7f080151;
    public static final int ic_call_decline=0x7f080152;
    public static final int ic_call_decline_low=0x7f080153;
    public static final int ic_clear_black_24=0x7f080154;
    public static final int ic_clock_black_24dp=0x7f080155;
    /**
     * This is a blank final set to 0x7f080159 in the static block. It lies between
     * ic_clock_black_24dp at 0x155 and ic_talsatro_one_color at 0x15b.
     */
    public static final int ic_descartes_one_color;
    /**
     * Names on this stretch break text order: ic_talsatro_one_color comes before
     * ic_keyboard_black_24dp although t sorts after k. Searching these fields alphabetically can
     * therefore miss an entry, even though the values still climb: 0x159, 0x15b, 0x15d.
     */
    public static final int ic_talsatro_one_color=0x7f08015b;
    public static final int ic_keyboard_black_24dp=0x7f08015d;
    public static final int ic_launcher_background=0x7f08015e;
    public static final int ic_launcher_monochrome=0x7f08015f;
    public static final int ic_m3_chip_check=0x7f080160;
    public static final int ic_m3_chip_checked_circle=0x7f080161;
    public static final int ic_m3_chip_close=0x7f080162;
    /**
     * The value jumps from 0x162 to 0x171, so the fourteen numbers 0x163 to 0x170 have no name in
     * this class.
     */
    public static final int ic_map_icon_here_selection=0x7f080171;
    public static final int ic_map_icon_here_selection_dark=0x7f080172;
    /**
     * A second jump, from 0x172 to 0x187, leaves the twenty numbers 0x173 to 0x186 without a field
     * here.
     */
    public static final int ic_mtrl_checked_circle=0x7f080187;
    public static final int ic_mtrl_chip_checked_black=0x7f080188;
    public static final int ic_mtrl_chip_checked_circle=0x7f080189;
    public static final int ic_mtrl_chip_close_circle=0x7f08018a;
    public static final int ic_outline_content_paste_off_24=0x7f08018c;
    /**
     * From 0x18c the value jumps to 0x191, skipping four numbers. It then runs 0x192, 0x193 and
     * 0x194, the last of these set by the static block.
     */
    public static final int ic_scan_barcode=0x7f080191;
    public static final int ic_search_black_24=0x7f080192;
    public static final int ic_stripe_pattern=0x7f080193;
    /**
     * Blank final that the static block sets to 0x7f080194, directly after ic_stripe_pattern at
     * 0x193. The following field, indeterminate_static, is at 0x197, so 0x195 and 0x196 have no
     * name.
     */
    public static final int ic_stripe_pattern_2;
    public static final int indeterminate_static=0x7f080197;
    /**
     * Blank final that the static block sets to 0x7f080198, between indeterminate_static at 0x197
     * and lane_hard_left at 0x199. Like the other blank finals, it cannot be used as a switch case
     * label.
     */
    public static final int ink_pen_24px;
    /**
     * The nine lane_ fields fill 0x199 to 0x1a1. Each _right form sits one above its _left form,
     * for example lane_left at 0x19b and lane_right at 0x19c. The single lane_straight is at
     * 0x19f, between the slight and uturn pairs.
     */
    public static final int lane_hard_left=0x7f080199;
    public static final int lane_hard_right=0x7f08019a;
    public static final int lane_left=0x7f08019b;
    public static final int lane_right=0x7f08019c;
    public static final int lane_slight_left=0x7f08019d;
    public static final int lane_slight_right=0x7f08019e;
    public static final int lane_straight=0x7f08019f;
    public static final int lane_uturn_left=0x7f0801a0;
    public static final int lane_uturn_right=0x7f0801a1;
    /**
     * The m3_ fields run eleven values from 0x1a3 to 0x1ad, and 0x1a2 before them has no name.
     */
    public static final int m3_avd_hide_password=0x7f0801a3;
    public static final int m3_avd_show_password=0x7f0801a4;
    public static final int m3_bottom_sheet_drag_handle=0x7f0801a5;
    public static final int m3_password_eye=0x7f0801a6;
    public static final int m3_popupmenu_background_overlay=0x7f0801a7;
    public static final int m3_radiobutton_ripple=0x7f0801a8;
    public static final int m3_selection_control_ripple=0x7f0801a9;
    public static final int m3_tabs_background=0x7f0801aa;
    public static final int m3_tabs_line_indicator=0x7f0801ab;
    public static final int m3_tabs_rounded_line_indicator=0x7f0801ac;
    public static final int m3_tabs_transparent_background=0x7f0801ad;
    /**
     * The value resumes at 0x1b0 after 0x1ae and 0x1af are skipped. From here a run of 59
     * consecutive values lasts up to mtrl_tabs_default_indicator at 0x1ea.
     */
    public static final int material_cursor_drawable=0x7f0801b0;
    public static final int material_ic_calendar_black_24dp=0x7f0801b1;
    public static final int material_ic_clear_black_24dp=0x7f0801b2;
    public static final int material_ic_edit_black_24dp=0x7f0801b3;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0801b4;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0801b5;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0801b6;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0801b7;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f0801b8;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f0801b9;
    /**
     * The twelve md_ fields take 0x1ba to 0x1c5. Each _dark variant sits one above its light form,
     * for example md_btn_selected at 0x1ba and md_btn_selected_dark at 0x1bb.
     */
    public static final int md_btn_selected=0x7f0801ba;
    public static final int md_btn_selected_dark=0x7f0801bb;
    public static final int md_btn_selector=0x7f0801bc;
    public static final int md_btn_selector_dark=0x7f0801bd;
    public static final int md_btn_shape=0x7f0801be;
    public static final int md_item_selected=0x7f0801bf;
    public static final int md_item_selected_dark=0x7f0801c0;
    public static final int md_item_selector=0x7f0801c1;
    public static final int md_item_selector_dark=0x7f0801c2;
    public static final int md_item_shape=0x7f0801c3;
    public static final int md_nav_back=0x7f0801c4;
    public static final int md_transparent=0x7f0801c5;
    public static final int mtrl_bottomsheet_drag_handle=0x7f0801c6;
    /**
     * The ten mtrl_checkbox_ fields occupy 0x1c7 to 0x1d0 in one step each.
     */
    public static final int mtrl_checkbox_button=0x7f0801c7;
    public static final int mtrl_checkbox_button_checked_unchecked=0x7f0801c8;
    public static final int mtrl_checkbox_button_icon=0x7f0801c9;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0801ca;
    public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f0801cb;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0801cc;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0801cd;
    public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f0801ce;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0801cf;
    public static final int mtrl_checkbox_button_unchecked_checked=0x7f0801d0;
    public static final int mtrl_dialog_background=0x7f0801d1;
    public static final int mtrl_dropdown_arrow=0x7f0801d2;
    public static final int mtrl_ic_arrow_drop_down=0x7f0801d3;
    public static final int mtrl_ic_arrow_drop_up=0x7f0801d4;
    public static final int mtrl_ic_cancel=0x7f0801d5;
    public static final int mtrl_ic_check_mark=0x7f0801d6;
    public static final int mtrl_ic_checkbox_checked=0x7f0801d7;
    public static final int mtrl_ic_checkbox_unchecked=0x7f0801d8;
    public static final int mtrl_ic_error=0x7f0801d9;
    public static final int mtrl_ic_indeterminate=0x7f0801da;
    public static final int mtrl_navigation_bar_item_background=0x7f0801db;
    public static final int mtrl_popupmenu_background=0x7f0801dc;
    public static final int mtrl_popupmenu_background_overlay=0x7f0801dd;
    /**
     * The ten mtrl_switch_thumb fields take 0x1de to 0x1e7, and the two mtrl_switch_track fields
     * follow at 0x1e8 and 0x1e9.
     */
    public static final int mtrl_switch_thumb=0x7f0801de;
    public static final int mtrl_switch_thumb_checked=0x7f0801df;
    public static final int mtrl_switch_thumb_checked_pressed=0x7f0801e0;
    public static final int mtrl_switch_thumb_checked_unchecked=0x7f0801e1;
    public static final int mtrl_switch_thumb_pressed=0x7f0801e2;
    public static final int mtrl_switch_thumb_pressed_checked=0x7f0801e3;
    public static final int mtrl_switch_thumb_pressed_unchecked=0x7f0801e4;
    public static final int mtrl_switch_thumb_unchecked=0x7f0801e5;
    public static final int mtrl_switch_thumb_unchecked_checked=0x7f0801e6;
    public static final int mtrl_switch_thumb_unchecked_pressed=0x7f0801e7;
    public static final int mtrl_switch_track=0x7f0801e8;
    public static final int mtrl_switch_track_decoration=0x7f0801e9;
    public static final int mtrl_tabs_default_indicator=0x7f0801ea;
    /**
     * The value skips 0x1eb, then runs thirteen steps from 0x1ec to notification_tile_bg at 0x1f8.
     */
    public static final int navigation_empty_icon=0x7f0801ec;
    public static final int notification_action_background=0x7f0801ed;
    public static final int notification_bg=0x7f0801ee;
    public static final int notification_bg_low=0x7f0801ef;
    public static final int notification_bg_low_normal=0x7f0801f0;
    public static final int notification_bg_low_pressed=0x7f0801f1;
    public static final int notification_bg_normal=0x7f0801f2;
    public static final int notification_bg_normal_pressed=0x7f0801f3;
    public static final int notification_icon_background=0x7f0801f4;
    public static final int notification_oversize_large_icon_bg=0x7f0801f5;
    public static final int notification_template_icon_bg=0x7f0801f6;
    public static final int notification_template_icon_low_bg=0x7f0801f7;
    public static final int notification_tile_bg=0x7f0801f8;
    public static final int notify_panel_notification_icon_bg=0x7f0801fa;
    /**
     * The outline_ fields are sparse: 0x1fb, 0x1fe, 0x200, then 0x202 to 0x206, 0x20a, and 0x20d
     * to 0x20f. Eleven numbers inside that span have no name here.
     */
    public static final int outline_add_circle_outline_24=0x7f0801fb;
    public static final int outline_check_24=0x7f0801fe;
    public static final int outline_close_24=0x7f080200;
    public static final int outline_document_scanner_24=0x7f080202;
    public static final int outline_filter_alt_24=0x7f080203;
    public static final int outline_flash_auto_24=0x7f080204;
    public static final int outline_flash_off_24=0x7f080205;
    public static final int outline_flash_on_24=0x7f080206;
    public static final int outline_low_priority_24=0x7f08020a;
    public static final int outline_no_transfer_24=0x7f08020d;
    public static final int outline_reorder_24=0x7f08020e;
    public static final int outline_tune_24=0x7f08020f;
    /**
     * Blank final that the static block sets to 0x7f080212. It sits after outline_tune_24 at 0x20f
     * and before the next constant at 0x213, leaving 0x210 and 0x211 without a name.
     */
    public static final int package_2_24px;
    public static final int pendo_debug_icon=0x7f080213;
    public static final int pendo_debug_offline_icon=0x7f080214;
    /**
     * The pnd_ fields run eleven values, 0x215 to 0x21f, in text order. As a result pnd_one1 is
     * 0x218, pnd_three3 is 0x21e and pnd_two2 is 0x21f, so the digit suffixes do not rise with the
     * value.
     */
    public static final int pnd_btn_disconnect_permanent=0x7f080215;
    public static final int pnd_camcam=0x7f080216;
    public static final int pnd_error=0x7f080217;
    public static final int pnd_one1=0x7f080218;
    public static final int pnd_pair=0x7f080219;
    public static final int pnd_pair_connected=0x7f08021a;
    public static final int pnd_success=0x7f08021b;
    public static final int pnd_test_mode=0x7f08021c;
    public static final int pnd_test_mode_connected=0x7f08021d;
    public static final int pnd_three3=0x7f08021e;
    public static final int pnd_two2=0x7f08021f;
    public static final int preference_list_divider_material=0x7f080220;
    public static final int sentry_edit_text_border=0x7f080222;
    public static final int sentry_logo_dark=0x7f080223;
    public static final int sentry_oval_button_ripple_background=0x7f080224;
    public static final int sentry_user_feedback_button_logo_24=0x7f080225;
    /**
     * Blank final that the static block sets to 0x7f080227. It lies between 0x225 and
     * test_level_drawable at 0x229, and 0x226 and 0x228 have no name.
     */
    public static final int shelves_24px;
    public static final int test_level_drawable=0x7f080229;
    public static final int text_cursor=0x7f08022a;
    public static final int tooltip_frame_dark=0x7f08022b;
    public static final int tooltip_frame_light=0x7f08022c;
    public static final int zoom_in_36dp=0x7f08022d;
    /**
     * 0x7f08022e is the largest value in the class. From 0x7f08002b through it there are 516
     * numbers; the 435 fields take 435 of them, and 81 have no name here.
     */
    public static final int zoom_out_36dp=0x7f08022e;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Java requires each blank static final to be definitely assigned exactly once in this
        // block. Removing one of these lines, or assigning a field twice, stops the class from
        // compiling.
        b_circle_24px=0x7f08007e;
        full_logo=0x7f080140;
        ic_baseline_error_outline_24=0x7f08014c;
        // This line supplies the 0x7f080159 that ic_descartes_one_color, declared without an
        // initializer, relies on. It keeps the value order from ic_clock_black_24dp at 0x155 to
        // ic_talsatro_one_color at 0x15b intact.
        ic_descartes_one_color=0x7f080159;
        ic_stripe_pattern_2=0x7f080194;
        ink_pen_24px=0x7f080198;
        package_2_24px=0x7f080212;
        // The assignments run in textual order on first initialization. Each is a plain literal,
        // so the order changes no value. Until this block has run, these eight fields still hold
        // Java's default 0.
        shelves_24px=0x7f080227;
    }
  }

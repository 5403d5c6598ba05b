package com.dalmeNex;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int appicon = 2130837504;
        public static final int bg_main_header = 2130837505;
        public static final int btn_general = 2130837506;
        public static final int btn_general_small = 2130837507;
        public static final int btn_lock_eight = 2130837508;
        public static final int btn_lock_five = 2130837509;
        public static final int btn_lock_four = 2130837510;
        public static final int btn_lock_nine = 2130837511;
        public static final int btn_lock_one = 2130837512;
        public static final int btn_lock_seven = 2130837513;
        public static final int btn_lock_six = 2130837514;
        public static final int btn_lock_three = 2130837515;
        public static final int btn_lock_two = 2130837516;
        public static final int btn_lock_zero = 2130837517;
        public static final int ic_check_right = 2130837518;
        public static final int ic_forward_arrow = 2130837519;
        public static final int ic_header_back = 2130837520;
        public static final int ic_home_page_logo = 2130837521;
        public static final int ic_launcher = 2130837522;
        public static final int ic_lock = 2130837523;
        public static final int ic_lock_filled_square = 2130837524;
        public static final int ic_lock_un_filled_square = 2130837525;
        public static final int ic_unlock = 2130837526;
        public static final int rectangle = 2130837527;
        public static final int rectangle_red = 2130837528;
        public static final int splash = 2130837529;
        public static final int stroke = 2130837530;
        public static final int stroke2 = 2130837531;
        public static final int wheel_bg = 2130837532;
        public static final int wheel_val = 2130837533;
        public static final int white_box = 2130837534;
    }

    public static final class layout {
        public static final int fear = 2130903040;
        public static final int help = 2130903041;
        public static final int help_fearprompts = 2130903042;
        public static final int help_resentments = 2130903043;
        public static final int home = 2130903044;
        public static final int instruction = 2130903045;
        public static final int options = 2130903046;
        public static final int passcode = 2130903047;
        public static final int remider_attr = 2130903048;
        public static final int reminder = 2130903049;
        public static final int resentments = 2130903050;
        public static final int row_fear = 2130903051;
        public static final int row_help = 2130903052;
        public static final int row_main = 2130903053;
        public static final int row_remider = 2130903054;
        public static final int row_resentments = 2130903055;
        public static final int row_sexual = 2130903056;
        public static final int send_inventory = 2130903057;
        public static final int set_passcode = 2130903058;
        public static final int sexucal = 2130903059;
        public static final int splash = 2130903060;
        public static final int startup_dig = 2130903061;
        public static final int time2_day = 2130903062;
        public static final int wheel_text_ampm = 2130903063;
        public static final int wheel_text_item = 2130903064;
    }

    public static final class anim {
        public static final int appear = 2130968576;
        public static final int cycle_7 = 2130968577;
        public static final int disappear = 2130968578;
        public static final int fade = 2130968579;
        public static final int fade_in = 2130968580;
        public static final int fade_out = 2130968581;
        public static final int grow_from_bottom = 2130968582;
        public static final int grow_from_bottomleft_to_topright = 2130968583;
        public static final int grow_from_bottomright_to_topleft = 2130968584;
        public static final int grow_from_top = 2130968585;
        public static final int grow_from_topleft_to_bottomright = 2130968586;
        public static final int grow_from_topright_to_bottomleft = 2130968587;
        public static final int hold = 2130968588;
        public static final int hyperspace_in = 2130968589;
        public static final int hyperspace_jump = 2130968590;
        public static final int hyperspace_out = 2130968591;
        public static final int layout_animation_row_left_slide = 2130968592;
        public static final int layout_animation_row_right_slide = 2130968593;
        public static final int layout_animation_table = 2130968594;
        public static final int layout_bottom_to_top_slide = 2130968595;
        public static final int layout_grid_fade = 2130968596;
        public static final int layout_grid_inverse_fade = 2130968597;
        public static final int layout_random_fade = 2130968598;
        public static final int layout_wave_scale = 2130968599;
        public static final int pump_bottom = 2130968600;
        public static final int pump_top = 2130968601;
        public static final int push_left_in = 2130968602;
        public static final int push_left_out = 2130968603;
        public static final int push_up_in = 2130968604;
        public static final int push_up_out = 2130968605;
        public static final int rail = 2130968606;
        public static final int shake = 2130968607;
        public static final int shrink_from_bottom = 2130968608;
        public static final int shrink_from_bottomleft_to_topright = 2130968609;
        public static final int shrink_from_bottomright_to_topleft = 2130968610;
        public static final int shrink_from_top = 2130968611;
        public static final int shrink_from_topleft_to_bottomright = 2130968612;
        public static final int shrink_from_topright_to_bottomleft = 2130968613;
        public static final int slide_left = 2130968614;
        public static final int slide_left_in = 2130968615;
        public static final int slide_left_out = 2130968616;
        public static final int slide_right = 2130968617;
        public static final int slide_right_in = 2130968618;
        public static final int slide_right_out = 2130968619;
        public static final int slide_top_to_bottom = 2130968620;
        public static final int wave_scale = 2130968621;
        public static final int zoom_enter = 2130968622;
        public static final int zoom_exit = 2130968623;
    }

    public static final class raw {
        public static final int alarm = 2131034112;
        public static final int breeze = 2131034113;
        public static final int bugs_story = 2131034114;
        public static final int faint = 2131034115;
        public static final int mac_air_book = 2131034116;
        public static final int ringing_bell = 2131034117;
        public static final int slow_motion = 2131034118;
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int fear_text = 2131230721;
        public static final int fear_who = 2131230722;
        public static final int resentments_text = 2131230724;
        public static final int sexual_text = 2131230723;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class color {
        public static final int bg_color = 2131099648;
        public static final int black = 2131099650;
        public static final int blue = 2131099651;
        public static final int transparent = 2131099652;
        public static final int white = 2131099649;
        public static final int bg_header = 2131099653;
        public static final int txt_color = 2131099654;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
        public static final int txt1 = 2131165186;
        public static final int txt2 = 2131165187;
        public static final int txt3 = 2131165188;
        public static final int txt4 = 2131165189;
        public static final int txt5 = 2131165190;
        public static final int txt6 = 2131165191;
        public static final int txt7 = 2131165192;
        public static final int check_dimen = 2131165193;
        public static final int submit_width = 2131165194;
        public static final int submit_height = 2131165195;
        public static final int txt_pad = 2131165196;
        public static final int check_size = 2131165197;
        public static final int txt = 2131165198;
    }

    public static final class id {
        public static final int ampm = 2131361835;
        public static final int btn_0 = 2131361906;
        public static final int btn_1 = 2131361896;
        public static final int btn_2 = 2131361897;
        public static final int btn_3 = 2131361898;
        public static final int btn_4 = 2131361899;
        public static final int btn_5 = 2131361900;
        public static final int btn_6 = 2131361901;
        public static final int btn_7 = 2131361902;
        public static final int btn_8 = 2131361903;
        public static final int btn_9 = 2131361904;
        public static final int btn_add = 2131361845;
        public static final int btn_add_fear = 2131361795;
        public static final int btn_cancel = 2131361907;
        public static final int btn_clear = 2131361905;
        public static final int btn_definition = 2131361804;
        public static final int btn_delete_all = 2131361823;
        public static final int btn_email = 2131361822;
        public static final int btn_enter_info = 2131361803;
        public static final int btn_fear = 2131361806;
        public static final int btn_help = 2131361816;
        public static final int btn_instruction = 2131361814;
        public static final int btn_leave_me_alone = 2131361913;
        public static final int btn_options = 2131361815;
        public static final int btn_passcode = 2131361820;
        public static final int btn_rateapp = 2131361911;
        public static final int btn_remind_me_later = 2131361912;
        public static final int btn_reminder = 2131361821;
        public static final int btn_resentments = 2131361805;
        public static final int btn_send = 2131361887;
        public static final int btn_sexucal = 2131361817;
        public static final int btn_share = 2131361824;
        public static final int btn_tell_a_frds = 2131361825;
        public static final int edt_email = 2131361886;
        public static final int edt_fault = 2131361872;
        public static final int edt_instead = 2131361879;
        public static final int edt_name = 2131361854;
        public static final int edt_why = 2131361855;
        public static final int et_remattr_label = 2131361831;
        public static final int hour = 2131361833;
        public static final int img_2_lock = 2131361798;
        public static final int img_3_lock = 2131361800;
        public static final int img_4_lock = 2131361847;
        public static final int img_final = 2131361867;
        public static final int img_hel_img1 = 2131361860;
        public static final int img_hel_img2 = 2131361863;
        public static final int img_right = 2131361866;
        public static final int linearLayout1 = 2131361909;
        public static final int lnr_2_lock = 2131361797;
        public static final int lnr_2_plus = 2131361851;
        public static final int lnr_3_affcect = 2131361858;
        public static final int lnr_3_fault = 2131361874;
        public static final int lnr_3_jealousy = 2131361883;
        public static final int lnr_3_lock = 2131361799;
        public static final int lnr_3_selfish = 2131361881;
        public static final int lnr_3_why = 2131361857;
        public static final int lnr_4_fault = 2131361875;
        public static final int lnr_4_jealousy = 2131361884;
        public static final int lnr_4_lock = 2131361846;
        public static final int lnr_4_plus = 2131361870;
        public static final int lnr_4_selfish = 2131361882;
        public static final int lnr_affect = 2131361856;
        public static final int lnr_back = 2131361793;
        public static final int lnr_cause = 2131361873;
        public static final int lnr_fear_records = 2131361802;
        public static final int lnr_help = 2131361794;
        public static final int lnr_instead = 2131361876;
        public static final int lnr_instead1 = 2131361877;
        public static final int lnr_instead2 = 2131361878;
        public static final int lnr_inv_back = 2131361885;
        public static final int lnr_label = 2131361830;
        public static final int lnr_main = 2131361792;
        public static final int lnr_password = 2131361890;
        public static final int lnr_pwd_back = 2131361889;
        public static final int lnr_rem_arr_back = 2131361828;
        public static final int lnr_rem_label = 2131361839;
        public static final int lnr_rem_repeat = 2131361836;
        public static final int lnr_rem_sound = 2131361842;
        public static final int lnr_repeat = 2131361829;
        public static final int lnr_resenment_records = 2131361848;
        public static final int lnr_right = 2131361865;
        public static final int lnr_sexual_records = 2131361908;
        public static final int lnr_sound = 2131361832;
        public static final int lrn_fearprompts = 2131361809;
        public static final int lrn_header = 2131361888;
        public static final int lrn_hel_chk1 = 2131361859;
        public static final int lrn_hel_chk2 = 2131361862;
        public static final int lrn_hel_institutions = 2131361811;
        public static final int lrn_hel_principles = 2131361813;
        public static final int mins = 2131361834;
        public static final int progressBar_splash = 2131361910;
        public static final int row_fear = 2131361849;
        public static final int row_resentments = 2131361869;
        public static final int row_sexual = 2131361880;
        public static final int scr_title = 2131361801;
        public static final int text = 2131361916;
        public static final int time2_monthday = 2131361915;
        public static final int time2_weekday = 2131361914;
        public static final int tv_hel_txt1 = 2131361861;
        public static final int tv_hel_txt2 = 2131361864;
        public static final int tv_name = 2131361868;
        public static final int tv_rem_label = 2131361840;
        public static final int tv_rem_labelval = 2131361841;
        public static final int tv_rem_repeat = 2131361837;
        public static final int tv_rem_repeatval = 2131361838;
        public static final int tv_rem_sound = 2131361843;
        public static final int tv_rem_soundval = 2131361844;
        public static final int txt_1 = 2131361892;
        public static final int txt_2 = 2131361893;
        public static final int txt_2_plus = 2131361852;
        public static final int txt_3 = 2131361894;
        public static final int txt_3_plus = 2131361853;
        public static final int txt_4 = 2131361895;
        public static final int txt_4_plus = 2131361871;
        public static final int txt_back = 2131361807;
        public static final int txt_main = 2131361796;
        public static final int txt_name = 2131361850;
        public static final int txt_psd = 2131361891;
        public static final int txt_set_vault = 2131361826;
        public static final int txt_set_vault_off = 2131361827;
        public static final int txt_title = 2131361818;
        public static final int web_introducation = 2131361819;
        public static final int wv_hlp_fearprompts = 2131361808;
        public static final int wv_hlp_res_people = 2131361810;
        public static final int wv_hlp_res_principles = 2131361812;
    }
}

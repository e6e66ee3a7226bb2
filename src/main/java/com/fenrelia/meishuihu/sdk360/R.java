package com.fenrelia.meishuihu.sdk360;

public final class R {

    public static final class style {
        public static final int demo_btn = 2131099650;
        public static final int demo_layout = 2131099649;
        public static final int flow_test_pay_border_layout = 2131099652;
        public static final int flow_test_pay_edittext = 2131099654;
        public static final int flow_test_pay_layout = 2131099651;
        public static final int flow_test_pay_textview = 2131099653;
        public static final int progressDialog = 2131099648;
    }

    public static final class string {
        public static final int __ = 2131034208;
        public static final int access_token = 2131034141;
        public static final int add_frient = 2131034194;
        public static final int addfrientbnttxt = 2131034205;
        public static final int amount = 2131034145;
        public static final int anti_addiction_query = 2131034176;
        public static final int anti_addiction_query_exception = 2131034180;
        public static final int anti_addiction_query_result_0 = 2131034177;
        public static final int anti_addiction_query_result_1 = 2131034178;
        public static final int anti_addiction_query_result_2 = 2131034179;
        public static final int app_ext_1 = 2131034153;
        public static final int app_ext_2 = 2131034154;
        public static final int app_key = 2131034143;
        public static final int app_name = 2131034119;
        public static final int app_order_id = 2131034155;
        public static final int app_user_id = 2131034149;
        public static final int app_user_name = 2131034148;
        public static final int back_from_pay = 2131034169;
        public static final int bbs = 2131034186;
        public static final int bbs_label = 2131034185;
        public static final int bind_phone_number_btntxt = 2131034216;
        public static final int bind_phone_number_txt = 2131034217;
        public static final int bind_sina_weibo_btntxt = 2131034207;
        public static final int bind_sina_weibo_txt = 2131034206;
        public static final int channel = 2131034125;
        public static final int click_go = 2131034123;
        public static final int client_id = 2131034139;
        public static final int demo_app_name = 2131034120;
        public static final int demo_pay_app_ext1 = 2131034160;
        public static final int demo_pay_app_ext2 = 2131034161;
        public static final int demo_pay_app_name = 2131034157;
        public static final int demo_pay_app_user_name = 2131034158;
        public static final int demo_pay_product_name = 2131034159;
        public static final int enter_safe_env_failed = 2131034170;
        public static final int entering_safe_pay = 2131034171;
        public static final int env_self_check = 2131034181;
        public static final int exchange_rate = 2131034146;
        public static final int flow_test = 2131034138;
        public static final int game_exit_cancel = 2131034193;
        public static final int game_exit_msg = 2131034191;
        public static final int game_exit_ok = 2131034192;
        public static final int game_exit_title = 2131034190;
        public static final int get_code_fail = 2131034166;
        public static final int get_contact_content = 2131034202;
        public static final int get_frient = 2131034195;
        public static final int get_game_friend = 2131034200;
        public static final int get_game_friend_btntxt = 2131034201;
        public static final int get_game_top_btntxt = 2131034215;
        public static final int get_game_top_friend = 2131034213;
        public static final int get_game_top_friend_btntxt = 2131034214;
        public static final int get_info = 2131034184;
        public static final int get_out_sdk_info = 2131034183;
        public static final int get_sinaweibo_rf_btntxt = 2131034210;
        public static final int get_token_fail = 2131034167;
        public static final int get_token_message = 2131034163;
        public static final int get_token_title = 2131034162;
        public static final int get_user_fail = 2131034168;
        public static final int get_user_message = 2131034165;
        public static final int get_user_title = 2131034164;
        public static final int invate_friend_batch = 2131034203;
        public static final int invite_friend = 2131034196;
        public static final int invite_friend_btntxt = 2131034197;
        public static final int io_exception = 2131034187;
        public static final int landscape_game_entrance = 2131034122;
        public static final int login = 2131034132;
        public static final int login_bg_transparent = 2131034129;
        public static final int login_bg_transparent_force = 2131034131;
        public static final int login_bg_visible = 2131034128;
        public static final int login_bg_visible_force = 2131034130;
        public static final int notify_uri = 2131034152;
        public static final int pay = 2131034156;
        public static final int pay_test_app_name = 2131034147;
        public static final int portrait_game_entrance = 2131034121;
        public static final int private_key = 2131034144;
        public static final int product_id = 2131034151;
        public static final int product_name = 2131034150;
        public static final int qihoo_user_id = 2131034142;
        public static final int quit = 2131034137;
        public static final int quit_game = 2131034136;
        public static final int radiobutton1 = 2131034112;
        public static final int radiobutton2 = 2131034113;
        public static final int radiobutton3 = 2131034114;
        public static final int radiobutton4 = 2131034115;
        public static final int radiobutton5 = 2131034116;
        public static final int radiobutton6 = 2131034117;
        public static final int radiobutton7 = 2131034118;
        public static final int real_name_reg = 2131034173;
        public static final int real_name_reg_bg_transparent_tip = 2131034174;
        public static final int real_name_reg_bg_visible_tip = 2131034175;
        public static final int real_name_reg_tip = 2131034172;
        public static final int response_type = 2131034140;
        public static final int sdk_ver = 2131034124;
        public static final int self_check = 2131034182;
        public static final int sina_weibo_share_txt = 2131034211;
        public static final int ssl_exception = 2131034189;
        public static final int strget = 2131034204;
        public static final int switch_account = 2131034135;
        public static final int switch_account_bg_transparent = 2131034134;
        public static final int switch_account_bg_visible = 2131034133;
        public static final int time_out_exception = 2131034188;
        public static final int uninitiated = 2131034126;
        public static final int unlogin = 2131034127;
        public static final int upload_score = 2131034198;
        public static final int upload_score_btntxt = 2131034199;
        public static final int weibo_nick_name = 2131034218;
        public static final int weibo_share_btntxt = 2131034212;
        public static final int yaoqing = 2131034209;
    }

    public static final class layout {
        public static final int sdk_main_activity = 2130903040;
        public static final int sdk_user_activity = 2130903041;
        public static final int sdk_welcome_activity = 2130903042;
        public static final int send_msg_dlg_layout = 2130903043;
        public static final int share_weibo_layout = 2130903044;
    }

    public static final class id {
        public static final int bgPictruePath = 2131165200;
        public static final int btn_bbs = 2131165230;
        public static final int btn_display_rank = 2131165227;
        public static final int btn_flow_test = 2131165234;
        public static final int btn_get_contact_content = 2131165222;
        public static final int btn_get_game_top = 2131165219;
        public static final int btn_get_game_top_friend = 2131165216;
        public static final int btn_get_user_info = 2131165229;
        public static final int btn_invite_friend_batch = 2131165208;
        public static final int btn_invite_friend_by_sdk = 2131165226;
        public static final int btn_landscape_game = 2131165185;
        public static final int btn_login_choose = 2131165202;
        public static final int btn_logout = 2131165224;
        public static final int btn_pay = 2131165233;
        public static final int btn_portrait_game = 2131165184;
        public static final int btn_quit = 2131165231;
        public static final int btn_sina_weibo_share = 2131165223;
        public static final int btn_switch_account = 2131165203;
        public static final int btn_upload_score = 2131165211;
        public static final int channel = 2131165187;
        public static final int edit_getcontact_count = 2131165221;
        public static final int edit_getcontact_start = 2131165220;
        public static final int edit_getgame_orderby = 2131165218;
        public static final int edit_getgame_topnid = 2131165217;
        public static final int edit_getgamefrient_orderby = 2131165215;
        public static final int edit_getgamefrient_top_count = 2131165213;
        public static final int edit_getgamefrient_top_start = 2131165212;
        public static final int edit_getgamefrient_topnid = 2131165214;
        public static final int edit_invite_nick = 2131165204;
        public static final int edit_invite_phone = 2131165205;
        public static final int edit_invite_qid = 2131165206;
        public static final int edit_invite_sms = 2131165207;
        public static final int edit_score_topnid = 2131165210;
        public static final int edit_sendmsg_addfield = 2131165238;
        public static final int edit_sendmsg_content = 2131165236;
        public static final int edit_sendmsg_qid = 2131165237;
        public static final int edit_shareweibo_content = 2131165239;
        public static final int edit_shareweibo_content_pic = 2131165240;
        public static final int edit_upload_score = 2131165209;
        public static final int et_get_user_info = 2131165228;
        public static final int et_invite_msg = 2131165225;
        public static final int isAutoLoginHideUI = 2131165196;
        public static final int isHideWellcome = 2131165190;
        public static final int isPayFixed = 2131165232;
        public static final int isShowClose = 2131165191;
        public static final int isShowDlgOnFailedAutoLogin = 2131165198;
        public static final int isShowSwitchButton = 2131165194;
        public static final int isSupportOffline = 2131165193;
        public static final int login_result = 2131165188;
        public static final int sdk_ver = 2131165186;
        public static final int tableRow1 = 2131165189;
        public static final int tableRow2 = 2131165192;
        public static final int tableRow3 = 2131165195;
        public static final int tableRow4 = 2131165197;
        public static final int tableRow5 = 2131165199;
        public static final int tableRow6 = 2131165201;
        public static final int try_result = 2131165235;
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int icon = 2130837505;
        public static final int layout_border = 2130837506;
        public static final int qihoo_loadingmotion = 2130837507;
        public static final int qihoo_pup_bg = 2130837508;
    }

    public static final class color {
        public static final int demo_base_info = 2130968576;
        public static final int demo_btn_text = 2130968577;
    }

    public static final class attr {
    }
}

package com.welletra.frontdesk;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int dialog_enter = 0x7f01001c;

    public static final int dialog_exit = 0x7f01001d;
  }

  public static final class array {
    private array() {}

    public static final int agree_refund_reason_array = 0x7f030000;

    public static final int cancel_reason_array = 0x7f030001;

    public static final int invalid_reason_array = 0x7f030002;

    public static final int payment_priority_array = 0x7f030003;

    public static final int porttypes_array = 0x7f030004;

    public static final int printer_type_array = 0x7f030005;

    public static final int regularly_reply_array = 0x7f030006;

    public static final int reject_refund_reason_array = 0x7f030007;

    public static final int reply_option_array = 0x7f030008;

    public static final int reply_type_array = 0x7f030009;

    public static final int scalevendor_array = 0x7f03000a;
  }

  public static final class color {
    private color() {}

    public static final int bg = 0x7f060021;

    public static final int bg_color = 0x7f060022;

    public static final int black = 0x7f060023;

    public static final int black90 = 0x7f060024;

    public static final int black_80 = 0x7f060025;

    public static final int black_gradient = 0x7f060026;

    public static final int colorAccent = 0x7f060035;

    public static final int colorPrimary = 0x7f060036;

    public static final int colorPrimaryDark = 0x7f060037;

    public static final int corner_color = 0x7f060038;

    public static final int green = 0x7f060067;

    public static final int laser_color = 0x7f06006a;

    public static final int light_blue = 0x7f06006b;

    public static final int main_138d33 = 0x7f06021f;

    public static final int main_1a000000 = 0x7f060220;

    public static final int main_1a96e7 = 0x7f060221;

    public static final int main_1b4691 = 0x7f060222;

    public static final int main_1d1d1d = 0x7f060223;

    public static final int main_1e1e1e = 0x7f060224;

    public static final int main_1f1f1f = 0x7f060225;

    public static final int main_1fa01c = 0x7f060226;

    public static final int main_333333 = 0x7f060227;

    public static final int main_3b3b3b = 0x7f060228;

    public static final int main_3c3c3c = 0x7f060229;

    public static final int main_3c84ea = 0x7f06022a;

    public static final int main_3d3d3d = 0x7f06022b;

    public static final int main_646464 = 0x7f06022c;

    public static final int main_656565 = 0x7f06022d;

    public static final int main_666666 = 0x7f06022e;

    public static final int main_6C9DEC = 0x7f06022f;

    public static final int main_6c9dec = 0x7f060230;

    public static final int main_6e6e6e = 0x7f060231;

    public static final int main_787878 = 0x7f060232;

    public static final int main_80black = 0x7f060233;

    public static final int main_828282 = 0x7f060234;

    public static final int main_959595 = 0x7f060235;

    public static final int main_969696 = 0x7f060236;

    public static final int main_979797 = 0x7f060237;

    public static final int main_999999 = 0x7f060238;

    public static final int main_DFE8F7 = 0x7f060239;

    public static final int main_E9F1FF = 0x7f06023a;

    public static final int main_F4F7FF = 0x7f06023b;

    public static final int main_FF8E49 = 0x7f06023c;

    public static final int main_aaaaaa = 0x7f06023d;

    public static final int main_b4b4b4 = 0x7f06023e;

    public static final int main_b9b9b9 = 0x7f06023f;

    public static final int main_bfbfbf = 0x7f060240;

    public static final int main_c1d148 = 0x7f060241;

    public static final int main_c7c7c7 = 0x7f060242;

    public static final int main_c8c8c8 = 0x7f060243;

    public static final int main_d2d2d2 = 0x7f060244;

    public static final int main_d3d3d3 = 0x7f060245;

    public static final int main_d6d6d6 = 0x7f060246;

    public static final int main_dcdcdc = 0x7f060247;

    public static final int main_dce0e3 = 0x7f060248;

    public static final int main_dddddd = 0x7f060249;

    public static final int main_e4eeff = 0x7f06024a;

    public static final int main_e5e5e5 = 0x7f06024b;

    public static final int main_e6e6e6 = 0x7f06024c;

    public static final int main_f0ede2 = 0x7f06024d;

    public static final int main_f0f0f0 = 0x7f06024e;

    public static final int main_f3f3f3 = 0x7f06024f;

    public static final int main_f4f4f4 = 0x7f060250;

    public static final int main_f4f8ff = 0x7f060251;

    public static final int main_f5f5f5 = 0x7f060252;

    public static final int main_f8ab80 = 0x7f060253;

    public static final int main_f8f8f8 = 0x7f060254;

    public static final int main_fbfbfb = 0x7f060255;

    public static final int main_fc8d50 = 0x7f060256;

    public static final int main_fdda62 = 0x7f060257;

    public static final int main_ff7474 = 0x7f060258;

    public static final int main_ffa26f = 0x7f060259;

    public static final int main_ffddd1 = 0x7f06025a;

    public static final int result_point_color = 0x7f060343;

    public static final int result_view = 0x7f060344;

    public static final int viewfinder_frame = 0x7f060353;

    public static final int viewfinder_mask = 0x7f060354;

    public static final int white = 0x7f060355;

    public static final int white_80 = 0x7f060356;
  }

  public static final class drawable {
    private drawable() {}

    public static final int background_corner = 0x7f080079;

    public static final int bg = 0x7f08007a;

    public static final int bg_btn = 0x7f08007b;

    public static final int bg_btn_big_white = 0x7f08007c;

    public static final int bg_btn_big_white_mini = 0x7f08007d;

    public static final int bg_btn_blue = 0x7f08007e;

    public static final int bg_btn_blue_dark = 0x7f08007f;

    public static final int bg_btn_blue_dark_mini = 0x7f080080;

    public static final int bg_btn_blue_light = 0x7f080081;

    public static final int bg_btn_blue_light_mini = 0x7f080082;

    public static final int bg_btn_blue_mini = 0x7f080083;

    public static final int bg_btn_circle_corner = 0x7f080084;

    public static final int bg_btn_circle_corner_mini = 0x7f080085;

    public static final int bg_btn_gray = 0x7f080086;

    public static final int bg_btn_green_mini = 0x7f080087;

    public static final int bg_btn_shape = 0x7f080088;

    public static final int bg_btn_shape_selected = 0x7f080089;

    public static final int bg_btn_twelve = 0x7f08008a;

    public static final int bg_choose_text = 0x7f08008b;

    public static final int bg_date = 0x7f08008c;

    public static final int bg_edit_text = 0x7f08008d;

    public static final int bg_et = 0x7f08008e;

    public static final int bg_food_item = 0x7f08008f;

    public static final int bg_food_item_selected = 0x7f080090;

    public static final int bg_loading = 0x7f080091;

    public static final int bg_number_button = 0x7f080092;

    public static final int bg_number_button_mini = 0x7f080093;

    public static final int bg_shape_background = 0x7f080094;

    public static final int bg_shape_blue = 0x7f080095;

    public static final int bg_shape_blue_mini = 0x7f080096;

    public static final int bg_shape_button = 0x7f080097;

    public static final int bg_shape_choose_guige = 0x7f080098;

    public static final int bg_shape_choose_guige_gray = 0x7f080099;

    public static final int bg_shape_choose_guige_light = 0x7f08009a;

    public static final int bg_shape_choose_guige_unselect = 0x7f08009b;

    public static final int bg_shape_et_gray = 0x7f08009c;

    public static final int bg_shape_et_white = 0x7f08009d;

    public static final int bg_shape_et_white_mini = 0x7f08009e;

    public static final int bg_shape_et_white_selected = 0x7f08009f;

    public static final int bg_shape_gradient_black = 0x7f0800a0;

    public static final int bg_shape_gray = 0x7f0800a1;

    public static final int bg_shape_input = 0x7f0800a2;

    public static final int bg_shape_option_select = 0x7f0800a3;

    public static final int bg_shape_option_unselect = 0x7f0800a4;

    public static final int bg_shape_orange = 0x7f0800a5;

    public static final int bg_shape_orange_mini = 0x7f0800a6;

    public static final int bg_shape_payment_select = 0x7f0800a7;

    public static final int bg_shape_payment_unselect = 0x7f0800a8;

    public static final int bg_shape_payment_unselect_mini = 0x7f0800a9;

    public static final int bg_shape_remark_unselect = 0x7f0800aa;

    public static final int bg_shape_spec_disable = 0x7f0800ab;

    public static final int bg_shape_spec_disable_mini = 0x7f0800ac;

    public static final int bg_shape_spec_red = 0x7f0800ad;

    public static final int bg_shape_spec_select = 0x7f0800ae;

    public static final int bg_shape_spec_select_mini = 0x7f0800af;

    public static final int bg_shape_spec_unselect = 0x7f0800b0;

    public static final int bg_shape_spec_unselect_mini = 0x7f0800b1;

    public static final int bg_shape_table_free = 0x7f0800b2;

    public static final int bg_shape_table_open = 0x7f0800b3;

    public static final int bg_shape_table_pay = 0x7f0800b4;

    public static final int bg_shape_table_unpay = 0x7f0800b5;

    public static final int bg_shape_white_12 = 0x7f0800b6;

    public static final int bg_shape_white_dialog = 0x7f0800b7;

    public static final int bg_shape_white_orange = 0x7f0800b8;

    public static final int bg_shape_white_orange2 = 0x7f0800b9;

    public static final int bg_shape_white_orange_mini = 0x7f0800ba;

    public static final int bg_shop_introduce = 0x7f0800bb;

    public static final int bg_shop_introduce_white = 0x7f0800bc;

    public static final int bg_tab_form = 0x7f0800bd;

    public static final int bg_tab_select = 0x7f0800be;

    public static final int bg_tab_select_rectangle = 0x7f0800bf;

    public static final int bg_tab_unselect = 0x7f0800c0;

    public static final int bg_tab_unselect_rectangle = 0x7f0800c1;

    public static final int bg_tv_gray = 0x7f0800c2;

    public static final int bg_unchoose_text = 0x7f0800c3;

    public static final int button_off = 0x7f0800cc;

    public static final int button_on = 0x7f0800cd;

    public static final int cash = 0x7f0800ce;

    public static final int cash_drawable_top = 0x7f0800cf;

    public static final int cash_selected = 0x7f0800d0;

    public static final int clear = 0x7f0800d1;

    public static final int dialog_roundcorner_all = 0x7f0800d9;

    public static final int dialog_roundcorner_black = 0x7f0800da;

    public static final int face_pay = 0x7f0800db;

    public static final int face_recognition = 0x7f0800dc;

    public static final int face_unsupport = 0x7f0800dd;

    public static final int frame001 = 0x7f0800de;

    public static final int frame002 = 0x7f0800df;

    public static final int frame003 = 0x7f0800e0;

    public static final int frame004 = 0x7f0800e1;

    public static final int frame005 = 0x7f0800e2;

    public static final int frame006 = 0x7f0800e3;

    public static final int frame007 = 0x7f0800e4;

    public static final int frame008 = 0x7f0800e5;

    public static final int frame009 = 0x7f0800e6;

    public static final int frame010 = 0x7f0800e7;

    public static final int frame011 = 0x7f0800e8;

    public static final int frame012 = 0x7f0800e9;

    public static final int frame013 = 0x7f0800ea;

    public static final int frame014 = 0x7f0800eb;

    public static final int frame015 = 0x7f0800ec;

    public static final int frame016 = 0x7f0800ed;

    public static final int frame017 = 0x7f0800ee;

    public static final int frame018 = 0x7f0800ef;

    public static final int frame019 = 0x7f0800f0;

    public static final int frame020 = 0x7f0800f1;

    public static final int frame021 = 0x7f0800f2;

    public static final int frame022 = 0x7f0800f3;

    public static final int frame023 = 0x7f0800f4;

    public static final int frame024 = 0x7f0800f5;

    public static final int frame025 = 0x7f0800f6;

    public static final int frame026 = 0x7f0800f7;

    public static final int frame027 = 0x7f0800f8;

    public static final int frame028 = 0x7f0800f9;

    public static final int frame029 = 0x7f0800fa;

    public static final int frame030 = 0x7f0800fb;

    public static final int frame031 = 0x7f0800fc;

    public static final int frame032 = 0x7f0800fd;

    public static final int frame033 = 0x7f0800fe;

    public static final int frame034 = 0x7f0800ff;

    public static final int frame035 = 0x7f080100;

    public static final int frame036 = 0x7f080101;

    public static final int frame037 = 0x7f080102;

    public static final int frame038 = 0x7f080103;

    public static final int frame039 = 0x7f080104;

    public static final int frame040 = 0x7f080105;

    public static final int frame041 = 0x7f080106;

    public static final int frame042 = 0x7f080107;

    public static final int frame043 = 0x7f080108;

    public static final int frame044 = 0x7f080109;

    public static final int frame045 = 0x7f08010a;

    public static final int frame046 = 0x7f08010b;

    public static final int frame047 = 0x7f08010c;

    public static final int frame048 = 0x7f08010d;

    public static final int frame049 = 0x7f08010e;

    public static final int frame050 = 0x7f08010f;

    public static final int frame051 = 0x7f080110;

    public static final int frame052 = 0x7f080111;

    public static final int frame053 = 0x7f080112;

    public static final int frame054 = 0x7f080113;

    public static final int frame055 = 0x7f080114;

    public static final int frame056 = 0x7f080115;

    public static final int frame057 = 0x7f080116;

    public static final int frame058 = 0x7f080117;

    public static final int frame059 = 0x7f080118;

    public static final int frame060 = 0x7f080119;

    public static final int frame061 = 0x7f08011a;

    public static final int frame062 = 0x7f08011b;

    public static final int frame063 = 0x7f08011c;

    public static final int frame064 = 0x7f08011d;

    public static final int frame065 = 0x7f08011e;

    public static final int frame066 = 0x7f08011f;

    public static final int frame067 = 0x7f080120;

    public static final int frame068 = 0x7f080121;

    public static final int frame069 = 0x7f080122;

    public static final int frame070 = 0x7f080123;

    public static final int frame071 = 0x7f080124;

    public static final int frame072 = 0x7f080125;

    public static final int frame073 = 0x7f080126;

    public static final int frame074 = 0x7f080127;

    public static final int frame075 = 0x7f080128;

    public static final int frame076 = 0x7f080129;

    public static final int frame077 = 0x7f08012a;

    public static final int frame078 = 0x7f08012b;

    public static final int frame079 = 0x7f08012c;

    public static final int frame080 = 0x7f08012d;

    public static final int frame081 = 0x7f08012e;

    public static final int frame082 = 0x7f08012f;

    public static final int frame083 = 0x7f080130;

    public static final int frame084 = 0x7f080131;

    public static final int frame085 = 0x7f080132;

    public static final int frame086 = 0x7f080133;

    public static final int frame087 = 0x7f080134;

    public static final int frame088 = 0x7f080135;

    public static final int frame089 = 0x7f080136;

    public static final int frame090 = 0x7f080137;

    public static final int icon_add = 0x7f08014a;

    public static final int icon_add_n = 0x7f08014b;

    public static final int icon_addition = 0x7f08014c;

    public static final int icon_ai = 0x7f08014d;

    public static final int icon_ai_h = 0x7f08014e;

    public static final int icon_all = 0x7f08014f;

    public static final int icon_back = 0x7f080150;

    public static final int icon_back_mini = 0x7f080151;

    public static final int icon_back_s = 0x7f080152;

    public static final int icon_back_xs = 0x7f080153;

    public static final int icon_back_xxs = 0x7f080154;

    public static final int icon_bilagain = 0x7f080155;

    public static final int icon_bill_f = 0x7f080156;

    public static final int icon_bill_l = 0x7f080157;

    public static final int icon_bill_m = 0x7f080158;

    public static final int icon_bill_n = 0x7f080159;

    public static final int icon_bill_s = 0x7f08015a;

    public static final int icon_calendar = 0x7f08015b;

    public static final int icon_change_f = 0x7f08015c;

    public static final int icon_change_l = 0x7f08015d;

    public static final int icon_change_m = 0x7f08015e;

    public static final int icon_change_n = 0x7f08015f;

    public static final int icon_changetable = 0x7f080160;

    public static final int icon_check = 0x7f080161;

    public static final int icon_chuku = 0x7f080162;

    public static final int icon_clean = 0x7f080163;

    public static final int icon_clear = 0x7f080164;

    public static final int icon_clear_f = 0x7f080165;

    public static final int icon_clear_l = 0x7f080166;

    public static final int icon_clear_m = 0x7f080167;

    public static final int icon_clear_n = 0x7f080168;

    public static final int icon_close = 0x7f080169;

    public static final int icon_close_mini = 0x7f08016a;

    public static final int icon_delete = 0x7f08016b;

    public static final int icon_dingdan_x = 0x7f08016c;

    public static final int icon_dunpin = 0x7f08016d;

    public static final int icon_edit = 0x7f08016e;

    public static final int icon_equipmentnumber = 0x7f08016f;

    public static final int icon_exit = 0x7f080170;

    public static final int icon_feedback = 0x7f080171;

    public static final int icon_feedback_m = 0x7f080172;

    public static final int icon_fh = 0x7f080173;

    public static final int icon_find = 0x7f080174;

    public static final int icon_find_m = 0x7f080175;

    public static final int icon_food = 0x7f080176;

    public static final int icon_getmore = 0x7f080177;

    public static final int icon_headportrait = 0x7f080178;

    public static final int icon_hide_ai = 0x7f080179;

    public static final int icon_kehu = 0x7f08017a;

    public static final int icon_left_f = 0x7f08017b;

    public static final int icon_left_n = 0x7f08017c;

    public static final int icon_leftturn_f = 0x7f08017d;

    public static final int icon_leftturn_n = 0x7f08017e;

    public static final int icon_lock = 0x7f08017f;

    public static final int icon_logo = 0x7f080180;

    public static final int icon_logo_belritra_f = 0x7f080181;

    public static final int icon_logo_belritra_n = 0x7f080182;

    public static final int icon_mine = 0x7f080183;

    public static final int icon_modify = 0x7f080184;

    public static final int icon_more = 0x7f080185;

    public static final int icon_more_f = 0x7f080186;

    public static final int icon_more_n = 0x7f080187;

    public static final int icon_nothing = 0x7f080188;

    public static final int icon_ok = 0x7f080189;

    public static final int icon_ok_m = 0x7f08018a;

    public static final int icon_order_f = 0x7f08018b;

    public static final int icon_order_n = 0x7f08018c;

    public static final int icon_other = 0x7f08018d;

    public static final int icon_printer = 0x7f08018e;

    public static final int icon_printer_1 = 0x7f08018f;

    public static final int icon_printsettings = 0x7f080190;

    public static final int icon_refresh = 0x7f080191;

    public static final int icon_refresh_m = 0x7f080192;

    public static final int icon_refund = 0x7f080193;

    public static final int icon_remind = 0x7f080194;

    public static final int icon_reportform = 0x7f080195;

    public static final int icon_resettlement = 0x7f080196;

    public static final int icon_retire = 0x7f080197;

    public static final int icon_retreat = 0x7f080198;

    public static final int icon_return = 0x7f080199;

    public static final int icon_right_f = 0x7f08019a;

    public static final int icon_right_n = 0x7f08019b;

    public static final int icon_rightturn = 0x7f08019c;

    public static final int icon_rightturn_f = 0x7f08019d;

    public static final int icon_rightturn_n = 0x7f08019e;

    public static final int icon_safe = 0x7f08019f;

    public static final int icon_search = 0x7f0801a0;

    public static final int icon_select = 0x7f0801a1;

    public static final int icon_select_o = 0x7f0801a2;

    public static final int icon_shezhi = 0x7f0801a3;

    public static final int icon_shq = 0x7f0801a4;

    public static final int icon_shuaxin = 0x7f0801a5;

    public static final int icon_smkt = 0x7f0801a6;

    public static final int icon_soldout = 0x7f0801a7;

    public static final int icon_ss = 0x7f0801a8;

    public static final int icon_stealth = 0x7f0801a9;

    public static final int icon_subtract = 0x7f0801aa;

    public static final int icon_subtract_n = 0x7f0801ab;

    public static final int icon_switch = 0x7f0801ac;

    public static final int icon_table_f = 0x7f0801ad;

    public static final int icon_table_n = 0x7f0801ae;

    public static final int icon_timedishes = 0x7f0801af;

    public static final int icon_tuichu = 0x7f0801b0;

    public static final int icon_unselected = 0x7f0801b1;

    public static final int icon_up = 0x7f0801b2;

    public static final int icon_update = 0x7f0801b3;

    public static final int icon_urge = 0x7f0801b4;

    public static final int icon_user = 0x7f0801b5;

    public static final int icon_wx = 0x7f0801b6;

    public static final int icon_xg = 0x7f0801b7;

    public static final int icon_xl = 0x7f0801b8;

    public static final int icon_xz = 0x7f0801b9;

    public static final int icon_welletra = 0x7f0801ba;

    public static final int icon_welletra_pay = 0x7f0801bb;

    public static final int icon_welletra_pay_mini = 0x7f0801bc;

    public static final int linepay_drawable_top = 0x7f0801c1;

    public static final int linepay_selected = 0x7f0801c2;

    public static final int loading = 0x7f0801c3;

    public static final int pay_arrow = 0x7f080210;

    public static final int pay_complete = 0x7f080211;

    public static final int pay_dialog_bg = 0x7f080212;

    public static final int pay_dialog_button_bg = 0x7f080213;

    public static final int pay_dialog_grayline_bg = 0x7f080214;

    public static final int pay_dialog_two_bg = 0x7f080215;

    public static final int pay_dialog_yellowline_bg = 0x7f080216;

    public static final int pay_fail = 0x7f080217;

    public static final int paycode = 0x7f080218;

    public static final int paying = 0x7f080219;

    public static final int pic_default = 0x7f08021a;

    public static final int pic_logo = 0x7f08021b;

    public static final int pic_shq = 0x7f08021c;

    public static final int pic_sqcg = 0x7f08021d;

    public static final int pic_sqsb = 0x7f08021e;

    public static final int pic_ts = 0x7f08021f;

    public static final int pic_wjl = 0x7f080220;

    public static final int pic_welletra = 0x7f080221;

    public static final int present_bg_text1 = 0x7f080222;

    public static final int present_bg_text2 = 0x7f080223;

    public static final int present_bg_text3 = 0x7f080224;

    public static final int present_bg_text4 = 0x7f080225;

    public static final int present_pay_iv1 = 0x7f080226;

    public static final int present_pay_iv3 = 0x7f080227;

    public static final int present_pay_iv4 = 0x7f080228;

    public static final int present_pay_mode_bg = 0x7f080229;

    public static final int present_pay_mode_check = 0x7f08022a;

    public static final int present_pay_mode_normal = 0x7f08022b;

    public static final int present_success = 0x7f08022c;

    public static final int selector_cb_slider_bg = 0x7f08022d;

    public static final int selector_main_tab_bill = 0x7f08022e;

    public static final int selector_main_tab_change = 0x7f08022f;

    public static final int selector_main_tab_clear = 0x7f080230;

    public static final int selector_main_tab_more = 0x7f080231;

    public static final int selector_main_tab_order = 0x7f080232;

    public static final int selector_main_tab_table = 0x7f080233;

    public static final int selector_tab_rectangle = 0x7f080234;

    public static final int selector_tabl = 0x7f080235;

    public static final int selector_tabl_color = 0x7f080236;

    public static final int shape_text_f = 0x7f080237;

    public static final int shape_text_n = 0x7f080238;
  }

  public static final class id {
    private id() {}

    public static final int abv = 0x7f09002a;

    public static final int bg = 0x7f090073;

    public static final int btn_0 = 0x7f090078;

    public static final int btn_00 = 0x7f090079;

    public static final int btn_1 = 0x7f09007a;

    public static final int btn_10 = 0x7f09007b;

    public static final int btn_100 = 0x7f09007c;

    public static final int btn_2 = 0x7f09007d;

    public static final int btn_20 = 0x7f09007e;

    public static final int btn_3 = 0x7f09007f;

    public static final int btn_4 = 0x7f090080;

    public static final int btn_5 = 0x7f090081;

    public static final int btn_50 = 0x7f090082;

    public static final int btn_6 = 0x7f090083;

    public static final int btn_7 = 0x7f090084;

    public static final int btn_8 = 0x7f090085;

    public static final int btn_9 = 0x7f090086;

    public static final int btn_accept = 0x7f090087;

    public static final int btn_add = 0x7f090088;

    public static final int btn_agree_refund = 0x7f090089;

    public static final int btn_apply_part_refund = 0x7f09008a;

    public static final int btn_back = 0x7f09008b;

    public static final int btn_back2 = 0x7f09008c;

    public static final int btn_call_up = 0x7f09008d;

    public static final int btn_cancel = 0x7f09008e;

    public static final int btn_cancel_dispatch = 0x7f09008f;

    public static final int btn_cancel_order = 0x7f090090;

    public static final int btn_choose = 0x7f090091;

    public static final int btn_clear = 0x7f090092;

    public static final int btn_close = 0x7f090093;

    public static final int btn_complete = 0x7f090094;

    public static final int btn_continue_order = 0x7f090095;

    public static final int btn_create_to_pos = 0x7f090096;

    public static final int btn_crop_setting = 0x7f090097;

    public static final int btn_d = 0x7f090098;

    public static final int btn_delete = 0x7f090099;

    public static final int btn_deliver = 0x7f09009a;

    public static final int btn_delivered = 0x7f09009b;

    public static final int btn_delivering = 0x7f09009c;

    public static final int btn_destroy = 0x7f09009d;

    public static final int btn_detail = 0x7f09009e;

    public static final int btn_dispatch_ship = 0x7f09009f;

    public static final int btn_dispatch_zb_ship = 0x7f0900a0;

    public static final int btn_eat_room = 0x7f0900a1;

    public static final int btn_edit = 0x7f0900a2;

    public static final int btn_entry = 0x7f0900a3;

    public static final int btn_exit = 0x7f0900a4;

    public static final int btn_force_cancel = 0x7f0900a5;

    public static final int btn_hurry_up = 0x7f0900a6;

    public static final int btn_left = 0x7f0900a7;

    public static final int btn_login = 0x7f0900a8;

    public static final int btn_manual_input = 0x7f0900a9;

    public static final int btn_more = 0x7f0900aa;

    public static final int btn_move_menu = 0x7f0900ab;

    public static final int btn_next = 0x7f0900ac;

    public static final int btn_number_keyboard = 0x7f0900ad;

    public static final int btn_ok = 0x7f0900ae;

    public static final int btn_overwrite_all = 0x7f0900af;

    public static final int btn_preparation_complete = 0x7f0900b0;

    public static final int btn_previous = 0x7f0900b1;

    public static final int btn_print = 0x7f0900b2;

    public static final int btn_print_and_change = 0x7f0900b3;

    public static final int btn_print_ok = 0x7f0900b4;

    public static final int btn_prt_delivery = 0x7f0900b5;

    public static final int btn_query_list = 0x7f0900b6;

    public static final int btn_refresh = 0x7f0900b7;

    public static final int btn_reject = 0x7f0900b8;

    public static final int btn_reject_refund = 0x7f0900b9;

    public static final int btn_remind_reply = 0x7f0900ba;

    public static final int btn_retire_cancel = 0x7f0900bb;

    public static final int btn_retire_ok = 0x7f0900bc;

    public static final int btn_right = 0x7f0900bd;

    public static final int btn_save = 0x7f0900be;

    public static final int btn_scale = 0x7f0900bf;

    public static final int btn_search = 0x7f0900c0;

    public static final int btn_stock_all = 0x7f0900c1;

    public static final int btn_t = 0x7f0900c2;

    public static final int btn_take_out = 0x7f0900c3;

    public static final int btn_update_zb_dispatch_tip = 0x7f0900c4;

    public static final int btn_upload_all = 0x7f0900c5;

    public static final int btn_verify_code = 0x7f0900c6;

    public static final int calendarView = 0x7f0900c8;

    public static final int cancel = 0x7f0900c9;

    public static final int cb_automatic_clear = 0x7f0900cc;

    public static final int cb_check = 0x7f0900cd;

    public static final int cb_enable = 0x7f0900ce;

    public static final int cb_feedback = 0x7f0900cf;

    public static final int cb_fixed_head = 0x7f0900d0;

    public static final int cb_must_pwd = 0x7f0900d1;

    public static final int cb_presenter = 0x7f0900d2;

    public static final int cb_save_password = 0x7f0900d3;

    public static final int cb_show_goods_pic = 0x7f0900d4;

    public static final int cb_zero_stock_sale = 0x7f0900d5;

    public static final int ch1 = 0x7f0900db;

    public static final int ch2 = 0x7f0900dc;

    public static final int crop_image_view = 0x7f0900f2;

    public static final int dialog_view = 0x7f090104;

    public static final int et_address = 0x7f090121;

    public static final int et_auth_code = 0x7f090122;

    public static final int et_baud_rate = 0x7f090123;

    public static final int et_change_amount = 0x7f090124;

    public static final int et_chars_per_line = 0x7f090125;

    public static final int et_choose_food_input_barcode = 0x7f090126;

    public static final int et_code = 0x7f090127;

    public static final int et_confirm_password = 0x7f090128;

    public static final int et_contact = 0x7f090129;

    public static final int et_copies = 0x7f09012a;

    public static final int et_coupon_no = 0x7f09012b;

    public static final int et_data_port = 0x7f09012c;

    public static final int et_dataport = 0x7f09012d;

    public static final int et_device_no = 0x7f09012e;

    public static final int et_device_no2 = 0x7f09012f;

    public static final int et_feed_lines = 0x7f090130;

    public static final int et_food_name = 0x7f090131;

    public static final int et_gap = 0x7f090132;

    public static final int et_height = 0x7f090133;

    public static final int et_input = 0x7f090134;

    public static final int et_input_barcode = 0x7f090135;

    public static final int et_input_num = 0x7f090136;

    public static final int et_input_user_code = 0x7f090137;

    public static final int et_ip = 0x7f090138;

    public static final int et_ip_address = 0x7f090139;

    public static final int et_line_height = 0x7f09013a;

    public static final int et_margin_left = 0x7f09013b;

    public static final int et_mem_card_no = 0x7f09013c;

    public static final int et_merchant_id = 0x7f09013d;

    public static final int et_name = 0x7f09013e;

    public static final int et_nickname = 0x7f09013f;

    public static final int et_num = 0x7f090140;

    public static final int et_open_amount = 0x7f090141;

    public static final int et_ord_no = 0x7f090142;

    public static final int et_order_Num = 0x7f090143;

    public static final int et_passphrase = 0x7f090144;

    public static final int et_password = 0x7f090145;

    public static final int et_phone = 0x7f090146;

    public static final int et_phone_number = 0x7f090147;

    public static final int et_price = 0x7f090148;

    public static final int et_product_key = 0x7f090149;

    public static final int et_pwd = 0x7f09014a;

    public static final int et_reason = 0x7f09014b;

    public static final int et_reference_x = 0x7f09014c;

    public static final int et_reference_y = 0x7f09014d;

    public static final int et_remark = 0x7f09014e;

    public static final int et_reply_content = 0x7f09014f;

    public static final int et_scan_info = 0x7f090150;

    public static final int et_status_port = 0x7f090151;

    public static final int et_sub_uid = 0x7f090152;

    public static final int et_table_num = 0x7f090153;

    public static final int et_tip_amount = 0x7f090154;

    public static final int et_username = 0x7f090155;

    public static final int et_verify_code = 0x7f090156;

    public static final int et_width = 0x7f090157;

    public static final int gv_discount_type = 0x7f090175;

    public static final int gv_food = 0x7f090176;

    public static final int gv_function = 0x7f090177;

    public static final int gv_goods = 0x7f090178;

    public static final int gv_menu = 0x7f090179;

    public static final int gv_more = 0x7f09017a;

    public static final int gv_paid = 0x7f09017b;

    public static final int gv_pay_type = 0x7f09017c;

    public static final int gv_reason = 0x7f09017d;

    public static final int gv_regularly_reason = 0x7f09017e;

    public static final int gv_regularly_reply = 0x7f09017f;

    public static final int gv_remark = 0x7f090180;

    public static final int gv_reply_option = 0x7f090181;

    public static final int gv_shop = 0x7f090182;

    public static final int gv_spec = 0x7f090183;

    public static final int gv_table = 0x7f090184;

    public static final int gv_title = 0x7f090185;

    public static final int image = 0x7f090196;

    public static final int iv_add = 0x7f09019d;

    public static final int iv_ai = 0x7f09019e;

    public static final int iv_back = 0x7f09019f;

    public static final int iv_bottom = 0x7f0901a0;

    public static final int iv_choose = 0x7f0901a1;

    public static final int iv_clean_icon = 0x7f0901a2;

    public static final int iv_clear = 0x7f0901a3;

    public static final int iv_close = 0x7f0901a4;

    public static final int iv_delete = 0x7f0901a5;

    public static final int iv_device_no = 0x7f0901a6;

    public static final int iv_edit = 0x7f0901a7;

    public static final int iv_hide_ai = 0x7f0901a8;

    public static final int iv_info = 0x7f0901a9;

    public static final int iv_item_food_tab = 0x7f0901aa;

    public static final int iv_item_pic = 0x7f0901ab;

    public static final int iv_item_sold_out = 0x7f0901ac;

    public static final int iv_loading_new = 0x7f0901ad;

    public static final int iv_logo = 0x7f0901ae;

    public static final int iv_menu_icon = 0x7f0901af;

    public static final int iv_mid = 0x7f0901b0;

    public static final int iv_reduce = 0x7f0901b1;

    public static final int iv_right = 0x7f0901b2;

    public static final int iv_select = 0x7f0901b3;

    public static final int iv_shift_icon = 0x7f0901b4;

    public static final int iv_title = 0x7f0901b5;

    public static final int iv_top = 0x7f0901b6;

    public static final int kbv = 0x7f0901b9;

    public static final int layout_content = 0x7f0901bc;

    public static final int ll_account = 0x7f0901c5;

    public static final int ll_ai_predict = 0x7f0901c6;

    public static final int ll_back = 0x7f0901c7;

    public static final int ll_baud_rate = 0x7f0901c8;

    public static final int ll_bg = 0x7f0901c9;

    public static final int ll_bills_bg = 0x7f0901ca;

    public static final int ll_bottom = 0x7f0901cb;

    public static final int ll_btn = 0x7f0901cc;

    public static final int ll_can_pay = 0x7f0901cd;

    public static final int ll_category_name = 0x7f0901ce;

    public static final int ll_caution = 0x7f0901cf;

    public static final int ll_change = 0x7f0901d0;

    public static final int ll_child_category = 0x7f0901d1;

    public static final int ll_choose_customer = 0x7f0901d2;

    public static final int ll_choose_food_child = 0x7f0901d3;

    public static final int ll_choose_food_order = 0x7f0901d4;

    public static final int ll_choose_goods_child = 0x7f0901d5;

    public static final int ll_choose_goods_order = 0x7f0901d6;

    public static final int ll_choose_item = 0x7f0901d7;

    public static final int ll_choose_vendor = 0x7f0901d8;

    public static final int ll_confirm = 0x7f0901d9;

    public static final int ll_confirm_password = 0x7f0901da;

    public static final int ll_connection_method = 0x7f0901db;

    public static final int ll_crop_image_view = 0x7f0901dc;

    public static final int ll_default_btn = 0x7f0901dd;

    public static final int ll_delivery = 0x7f0901de;

    public static final int ll_detail = 0x7f0901df;

    public static final int ll_ethernet_printer = 0x7f0901e0;

    public static final int ll_feedback = 0x7f0901e1;

    public static final int ll_food_bg = 0x7f0901e2;

    public static final int ll_gift_cards_tips_bg = 0x7f0901e3;

    public static final int ll_goods_list = 0x7f0901e4;

    public static final int ll_hide = 0x7f0901e5;

    public static final int ll_hide_ai = 0x7f0901e6;

    public static final int ll_input_num = 0x7f0901e7;

    public static final int ll_invoice = 0x7f0901e8;

    public static final int ll_itemView = 0x7f0901e9;

    public static final int ll_kbv = 0x7f0901ea;

    public static final int ll_label_setting = 0x7f0901eb;

    public static final int ll_line = 0x7f0901ec;

    public static final int ll_login = 0x7f0901ed;

    public static final int ll_manager_food = 0x7f0901ee;

    public static final int ll_member = 0x7f0901ef;

    public static final int ll_menu_list = 0x7f0901f0;

    public static final int ll_merchant_id = 0x7f0901f1;

    public static final int ll_message = 0x7f0901f2;

    public static final int ll_mini_kbv = 0x7f0901f3;

    public static final int ll_mode = 0x7f0901f4;

    public static final int ll_more_btn = 0x7f0901f5;

    public static final int ll_no_face = 0x7f0901f6;

    public static final int ll_no_free = 0x7f0901f7;

    public static final int ll_ok = 0x7f0901f8;

    public static final int ll_operate_all = 0x7f0901f9;

    public static final int ll_order_item = 0x7f0901fa;

    public static final int ll_parent = 0x7f0901fb;

    public static final int ll_part_refund = 0x7f0901fc;

    public static final int ll_passphrase = 0x7f0901fd;

    public static final int ll_password = 0x7f0901fe;

    public static final int ll_pay_fail = 0x7f0901ff;

    public static final int ll_paying = 0x7f090200;

    public static final int ll_phone = 0x7f090201;

    public static final int ll_port_name = 0x7f090202;

    public static final int ll_present_choose_pay_mode = 0x7f090203;

    public static final int ll_present_info = 0x7f090204;

    public static final int ll_present_pay_fail = 0x7f090205;

    public static final int ll_printer = 0x7f090206;

    public static final int ll_printer_type = 0x7f090207;

    public static final int ll_re_predict = 0x7f090208;

    public static final int ll_register = 0x7f090209;

    public static final int ll_remark = 0x7f09020a;

    public static final int ll_reset_pwd = 0x7f09020b;

    public static final int ll_retire = 0x7f09020c;

    public static final int ll_salesman = 0x7f09020d;

    public static final int ll_scale_setting = 0x7f09020e;

    public static final int ll_service_charge = 0x7f09020f;

    public static final int ll_shift = 0x7f090210;

    public static final int ll_shipping_fee = 0x7f090211;

    public static final int ll_single_dialog = 0x7f090212;

    public static final int ll_tab_address = 0x7f090213;

    public static final int ll_tab_content = 0x7f090214;

    public static final int ll_title = 0x7f090215;

    public static final int ll_total_amount = 0x7f090216;

    public static final int ll_update = 0x7f090217;

    public static final int ll_usb_printer = 0x7f090218;

    public static final int ll_verify_code = 0x7f090219;

    public static final int lly_bg = 0x7f09021a;

    public static final int lly_pay = 0x7f09021b;

    public static final int lly_pay_complete = 0x7f09021c;

    public static final int lly_right = 0x7f09021d;

    public static final int lv = 0x7f090224;

    public static final int lvUsbDevices = 0x7f090225;

    public static final int lv_choose_food = 0x7f090226;

    public static final int lv_choose_food_list = 0x7f090227;

    public static final int lv_choose_goods_list = 0x7f090228;

    public static final int lv_create_order = 0x7f090229;

    public static final int lv_data = 0x7f09022a;

    public static final int lv_details = 0x7f09022b;

    public static final int lv_food_report = 0x7f09022c;

    public static final int lv_goods = 0x7f09022d;

    public static final int lv_goods_list = 0x7f09022e;

    public static final int lv_goods_mapping = 0x7f09022f;

    public static final int lv_info = 0x7f090230;

    public static final int lv_list = 0x7f090231;

    public static final int lv_my_food_list = 0x7f090232;

    public static final int lv_order = 0x7f090233;

    public static final int lv_printer = 0x7f090234;

    public static final int lv_printer_type = 0x7f090235;

    public static final int lv_record = 0x7f090236;

    public static final int lv_salesman = 0x7f090237;

    public static final int lv_set_menu = 0x7f090238;

    public static final int lv_show_goods_list = 0x7f090239;

    public static final int lv_stock_list = 0x7f09023a;

    public static final int lv_waiter = 0x7f09023b;

    public static final int mPlayerView = 0x7f09023d;

    public static final int mini_kbv = 0x7f090265;

    public static final int no_face_content = 0x7f090290;

    public static final int no_face_title = 0x7f090291;

    public static final int paymode_one = 0x7f0902b9;

    public static final int paymode_three = 0x7f0902ba;

    public static final int paymode_two = 0x7f0902bb;

    public static final int pb = 0x7f0902bc;

    public static final int playerContainer = 0x7f0902c0;

    public static final int present_fail_one = 0x7f0902c3;

    public static final int present_fail_three = 0x7f0902c4;

    public static final int present_fail_two = 0x7f0902c5;

    public static final int present_progress = 0x7f0902c6;

    public static final int rb_agree_refund = 0x7f0902d4;

    public static final int rb_choose_table_no = 0x7f0902d5;

    public static final int rb_ethernet_printer = 0x7f0902d6;

    public static final int rb_fast_mode = 0x7f0902d7;

    public static final int rb_female = 0x7f0902d8;

    public static final int rb_general_mode = 0x7f0902d9;

    public static final int rb_generate_code = 0x7f0902da;

    public static final int rb_input_code = 0x7f0902db;

    public static final int rb_male = 0x7f0902dc;

    public static final int rb_normal_mode = 0x7f0902dd;

    public static final int rb_platform_delivery = 0x7f0902de;

    public static final int rb_printer58 = 0x7f0902df;

    public static final int rb_printer80 = 0x7f0902e0;

    public static final int rb_reject_refund = 0x7f0902e1;

    public static final int rb_retail_mode = 0x7f0902e2;

    public static final int rb_self_delivery = 0x7f0902e3;

    public static final int rb_unknown = 0x7f0902e4;

    public static final int rb_usb_printer = 0x7f0902e5;

    public static final int rbone = 0x7f0902e6;

    public static final int rbthree = 0x7f0902e7;

    public static final int rbtwo = 0x7f0902e8;

    public static final int rdg_code_group = 0x7f0902e9;

    public static final int rdg_delivery_group = 0x7f0902ea;

    public static final int rdg_gender_group = 0x7f0902eb;

    public static final int rdg_mode_group = 0x7f0902ec;

    public static final int rdg_printer_group = 0x7f0902ed;

    public static final int rdg_printer_type_group = 0x7f0902ee;

    public static final int rdg_refund_group = 0x7f0902ef;

    public static final int rg = 0x7f0902f3;

    public static final int rgroup = 0x7f0902f4;

    public static final int rl = 0x7f0902f9;

    public static final int rl_bg = 0x7f0902fa;

    public static final int rl_more = 0x7f0902fb;

    public static final int rl_no_login = 0x7f0902fc;

    public static final int rl_right_menu = 0x7f0902fd;

    public static final int rl_table_bg = 0x7f0902fe;

    public static final int root = 0x7f0902ff;

    public static final int save = 0x7f090304;

    public static final int sl_has_data = 0x7f090323;

    public static final int slv_attach = 0x7f090325;

    public static final int sp_connection_method = 0x7f09032a;

    public static final int sp_courier_name = 0x7f09032b;

    public static final int sp_payment_priority = 0x7f09032c;

    public static final int sp_port_name = 0x7f09032d;

    public static final int sp_remind_time = 0x7f09032e;

    public static final int sp_scale_vendor = 0x7f09032f;

    public static final int tab_layout_child_bills = 0x7f090348;

    public static final int tab_layout_child_category = 0x7f090349;

    public static final int tab_layout_child_food = 0x7f09034a;

    public static final int tab_layout_child_goods = 0x7f09034b;

    public static final int tab_layout_child_table = 0x7f09034c;

    public static final int tab_layout_examine = 0x7f09034d;

    public static final int tab_layout_stock = 0x7f09034e;

    public static final int table_num = 0x7f09034f;

    public static final int title = 0x7f090370;

    public static final int tv = 0x7f090383;

    public static final int tvId = 0x7f090384;

    public static final int tvMoney = 0x7f090385;

    public static final int tvName = 0x7f090386;

    public static final int tv_about = 0x7f090387;

    public static final int tv_address = 0x7f090388;

    public static final int tv_amount = 0x7f090389;

    public static final int tv_amount_label = 0x7f09038a;

    public static final int tv_authorize_desc = 0x7f09038b;

    public static final int tv_avg = 0x7f09038c;

    public static final int tv_bag_cost = 0x7f09038d;

    public static final int tv_balance = 0x7f09038e;

    public static final int tv_balance_amount = 0x7f09038f;

    public static final int tv_birth_date = 0x7f090390;

    public static final int tv_buyer_address = 0x7f090391;

    public static final int tv_buyer_name = 0x7f090392;

    public static final int tv_buyer_phone = 0x7f090393;

    public static final int tv_calibration_err = 0x7f090394;

    public static final int tv_cancel = 0x7f090395;

    public static final int tv_category_name = 0x7f090396;

    public static final int tv_caution = 0x7f090397;

    public static final int tv_change = 0x7f090398;

    public static final int tv_choose_account = 0x7f090399;

    public static final int tv_choose_food_amount = 0x7f09039a;

    public static final int tv_choose_food_input_remark = 0x7f09039b;

    public static final int tv_choose_food_num = 0x7f09039c;

    public static final int tv_choose_food_order_num = 0x7f09039d;

    public static final int tv_choose_food_reduce_amount = 0x7f09039e;

    public static final int tv_choose_food_time = 0x7f09039f;

    public static final int tv_choose_goods_amount = 0x7f0903a0;

    public static final int tv_choose_goods_num = 0x7f0903a1;

    public static final int tv_choose_goods_order_num = 0x7f0903a2;

    public static final int tv_choose_goods_time = 0x7f0903a3;

    public static final int tv_choose_link_goods = 0x7f0903a4;

    public static final int tv_choose_phone = 0x7f0903a5;

    public static final int tv_clear_tare = 0x7f0903a6;

    public static final int tv_clear_zero_err = 0x7f0903a7;

    public static final int tv_connect_method = 0x7f0903a8;

    public static final int tv_contact = 0x7f0903a9;

    public static final int tv_count_rate = 0x7f0903aa;

    public static final int tv_coupon_name = 0x7f0903ab;

    public static final int tv_coupon_type = 0x7f0903ac;

    public static final int tv_coupon_value = 0x7f0903ad;

    public static final int tv_currency_char = 0x7f0903ae;

    public static final int tv_customer = 0x7f0903af;

    public static final int tv_dataport = 0x7f0903b0;

    public static final int tv_date = 0x7f0903b1;

    public static final int tv_day_seq = 0x7f0903b2;

    public static final int tv_deduct_amount_title = 0x7f0903b3;

    public static final int tv_delete_link = 0x7f0903b4;

    public static final int tv_delivery_activate = 0x7f0903b5;

    public static final int tv_delivery_cost = 0x7f0903b6;

    public static final int tv_delivery_time = 0x7f0903b7;

    public static final int tv_deposit_balance = 0x7f0903b8;

    public static final int tv_describ = 0x7f0903b9;

    public static final int tv_description = 0x7f0903ba;

    public static final int tv_detail = 0x7f0903bb;

    public static final int tv_device_no = 0x7f0903bc;

    public static final int tv_dialog_msg = 0x7f0903bd;

    public static final int tv_digital_tare = 0x7f0903be;

    public static final int tv_discount_amount = 0x7f0903bf;

    public static final int tv_discount_title = 0x7f0903c0;

    public static final int tv_discount_type = 0x7f0903c1;

    public static final int tv_dish_name_with_spec = 0x7f0903c2;

    public static final int tv_employee = 0x7f0903c3;

    public static final int tv_employee_name = 0x7f0903c4;

    public static final int tv_end_time = 0x7f0903c5;

    public static final int tv_exit = 0x7f0903c6;

    public static final int tv_face_pay = 0x7f0903c7;

    public static final int tv_final_pay = 0x7f0903c8;

    public static final int tv_fixed_head = 0x7f0903c9;

    public static final int tv_flow_number = 0x7f0903ca;

    public static final int tv_food_name = 0x7f0903cb;

    public static final int tv_food_type = 0x7f0903cc;

    public static final int tv_free = 0x7f0903cd;

    public static final int tv_from = 0x7f0903ce;

    public static final int tv_give_balance = 0x7f0903cf;

    public static final int tv_give_points = 0x7f0903d0;

    public static final int tv_gold = 0x7f0903d1;

    public static final int tv_goods_code = 0x7f0903d2;

    public static final int tv_goods_name = 0x7f0903d3;

    public static final int tv_header = 0x7f0903d4;

    public static final int tv_input_num = 0x7f0903d5;

    public static final int tv_inv_num = 0x7f0903d6;

    public static final int tv_invoice_num = 0x7f0903d7;

    public static final int tv_ip = 0x7f0903d8;

    public static final int tv_is_light_weight = 0x7f0903d9;

    public static final int tv_item_amount = 0x7f0903da;

    public static final int tv_item_code = 0x7f0903db;

    public static final int tv_item_food_name = 0x7f0903dc;

    public static final int tv_item_food_tab = 0x7f0903dd;

    public static final int tv_item_msg = 0x7f0903de;

    public static final int tv_item_my_choose_amount = 0x7f0903df;

    public static final int tv_item_my_choose_food_name = 0x7f0903e0;

    public static final int tv_item_my_choose_food_price = 0x7f0903e1;

    public static final int tv_item_my_choose_goods_code = 0x7f0903e2;

    public static final int tv_item_my_choose_goods_discount_rate = 0x7f0903e3;

    public static final int tv_item_my_choose_goods_name = 0x7f0903e4;

    public static final int tv_item_my_choose_goods_price = 0x7f0903e5;

    public static final int tv_item_my_choose_goods_unitName = 0x7f0903e6;

    public static final int tv_item_name = 0x7f0903e7;

    public static final int tv_item_price = 0x7f0903e8;

    public static final int tv_item_remain = 0x7f0903e9;

    public static final int tv_item_remark = 0x7f0903ea;

    public static final int tv_item_salesman = 0x7f0903eb;

    public static final int tv_item_sold_num = 0x7f0903ec;

    public static final int tv_label = 0x7f0903ed;

    public static final int tv_left = 0x7f0903ee;

    public static final int tv_link_remark = 0x7f0903ef;

    public static final int tv_logistics_company = 0x7f0903f0;

    public static final int tv_mem_card_no = 0x7f0903f1;

    public static final int tv_member_balance = 0x7f0903f2;

    public static final int tv_member_id = 0x7f0903f3;

    public static final int tv_member_level = 0x7f0903f4;

    public static final int tv_member_name = 0x7f0903f5;

    public static final int tv_menu_name = 0x7f0903f6;

    public static final int tv_menus_left1 = 0x7f0903f7;

    public static final int tv_menus_left2 = 0x7f0903f8;

    public static final int tv_menus_right1 = 0x7f0903f9;

    public static final int tv_menus_right2 = 0x7f0903fa;

    public static final int tv_message = 0x7f0903fb;

    public static final int tv_money = 0x7f0903fc;

    public static final int tv_money_complete = 0x7f0903fd;

    public static final int tv_month = 0x7f0903fe;

    public static final int tv_msg = 0x7f0903ff;

    public static final int tv_name = 0x7f090400;

    public static final int tv_net_weight = 0x7f090401;

    public static final int tv_net_weight_label = 0x7f090402;

    public static final int tv_nickname = 0x7f090403;

    public static final int tv_no = 0x7f090404;

    public static final int tv_num = 0x7f090405;

    public static final int tv_open_time = 0x7f090406;

    public static final int tv_option_name = 0x7f090407;

    public static final int tv_ord_no = 0x7f090408;

    public static final int tv_order_id = 0x7f090409;

    public static final int tv_order_no = 0x7f09040a;

    public static final int tv_order_num = 0x7f09040b;

    public static final int tv_order_status = 0x7f09040c;

    public static final int tv_order_time = 0x7f09040d;

    public static final int tv_other_msg = 0x7f09040e;

    public static final int tv_overload = 0x7f09040f;

    public static final int tv_paid_amount = 0x7f090410;

    public static final int tv_pay_amount = 0x7f090411;

    public static final int tv_pay_fail_money = 0x7f090412;

    public static final int tv_pay_price = 0x7f090413;

    public static final int tv_pay_service_charge = 0x7f090414;

    public static final int tv_pay_success = 0x7f090415;

    public static final int tv_pay_time = 0x7f090416;

    public static final int tv_pay_type = 0x7f090417;

    public static final int tv_payable_amount = 0x7f090418;

    public static final int tv_paytime = 0x7f090419;

    public static final int tv_people = 0x7f09041a;

    public static final int tv_people_num = 0x7f09041b;

    public static final int tv_phone = 0x7f09041c;

    public static final int tv_phone_number = 0x7f09041d;

    public static final int tv_platinum = 0x7f09041e;

    public static final int tv_player = 0x7f09041f;

    public static final int tv_points = 0x7f090420;

    public static final int tv_price = 0x7f090421;

    public static final int tv_price_label = 0x7f090422;

    public static final int tv_print_num = 0x7f090423;

    public static final int tv_product_desc = 0x7f090424;

    public static final int tv_product_intro = 0x7f090425;

    public static final int tv_product_key = 0x7f090426;

    public static final int tv_quantity = 0x7f090427;

    public static final int tv_real_pay = 0x7f090428;

    public static final int tv_receivable_amount = 0x7f090429;

    public static final int tv_recipient_name = 0x7f09042a;

    public static final int tv_reduce_amount = 0x7f09042b;

    public static final int tv_refund_amount = 0x7f09042c;

    public static final int tv_register = 0x7f09042d;

    public static final int tv_relink = 0x7f09042e;

    public static final int tv_remark = 0x7f09042f;

    public static final int tv_remind_count = 0x7f090430;

    public static final int tv_reset_pwd = 0x7f090431;

    public static final int tv_right = 0x7f090432;

    public static final int tv_salesman = 0x7f090433;

    public static final int tv_seq = 0x7f090434;

    public static final int tv_service_charge = 0x7f090435;

    public static final int tv_set_tare = 0x7f090436;

    public static final int tv_shift_label = 0x7f090437;

    public static final int tv_shipping_fee = 0x7f090438;

    public static final int tv_shop_activate = 0x7f090439;

    public static final int tv_shop_discount = 0x7f09043a;

    public static final int tv_shop_id = 0x7f09043b;

    public static final int tv_shop_name = 0x7f09043c;

    public static final int tv_should_pay = 0x7f09043d;

    public static final int tv_show_price = 0x7f09043e;

    public static final int tv_silver = 0x7f09043f;

    public static final int tv_spec = 0x7f090440;

    public static final int tv_spec_title = 0x7f090441;

    public static final int tv_spend_points = 0x7f090442;

    public static final int tv_src_title = 0x7f090443;

    public static final int tv_start_time = 0x7f090444;

    public static final int tv_status = 0x7f090445;

    public static final int tv_stock_num = 0x7f090446;

    public static final int tv_tab_address = 0x7f090447;

    public static final int tv_table_name = 0x7f090448;

    public static final int tv_table_num = 0x7f090449;

    public static final int tv_table_num_title = 0x7f09044a;

    public static final int tv_table_title = 0x7f09044b;

    public static final int tv_tare_weight = 0x7f09044c;

    public static final int tv_time = 0x7f09044d;

    public static final int tv_time_how_long = 0x7f09044e;

    public static final int tv_title = 0x7f09044f;

    public static final int tv_title_erp = 0x7f090450;

    public static final int tv_title_meituna = 0x7f090451;

    public static final int tv_tittle = 0x7f090452;

    public static final int tv_today = 0x7f090453;

    public static final int tv_total = 0x7f090454;

    public static final int tv_total_amount = 0x7f090455;

    public static final int tv_total_balance = 0x7f090456;

    public static final int tv_total_currency = 0x7f090457;

    public static final int tv_total_num = 0x7f090458;

    public static final int tv_total_quantity = 0x7f090459;

    public static final int tv_trade_num = 0x7f09045a;

    public static final int tv_trans_status = 0x7f09045b;

    public static final int tv_type = 0x7f09045c;

    public static final int tv_unit_name = 0x7f09045d;

    public static final int tv_unlink_count = 0x7f09045e;

    public static final int tv_unlink_count_pos = 0x7f09045f;

    public static final int tv_usb_name = 0x7f090460;

    public static final int tv_user_activate = 0x7f090461;

    public static final int tv_user_balance = 0x7f090462;

    public static final int tv_user_code = 0x7f090463;

    public static final int tv_user_name = 0x7f090464;

    public static final int tv_user_phone = 0x7f090465;

    public static final int tv_user_points = 0x7f090466;

    public static final int tv_valid_date = 0x7f090467;

    public static final int tv_value_title = 0x7f090468;

    public static final int tv_vendor = 0x7f090469;

    public static final int tv_week = 0x7f09046a;

    public static final int tv_zero = 0x7f09046b;

    public static final int txt_item = 0x7f09046c;

    public static final int update_progress = 0x7f090471;

    public static final int view_pager_child_bills = 0x7f090475;

    public static final int view_pager_child_child = 0x7f090476;

    public static final int view_pager_child_food = 0x7f090477;

    public static final int view_pager_child_goods = 0x7f090478;

    public static final int view_pager_child_table = 0x7f090479;

    public static final int view_pager_examine = 0x7f09047a;

    public static final int view_pager_stock = 0x7f09047b;

    public static final int vp_choose_food = 0x7f090482;

    public static final int vw_bg = 0x7f090483;

    public static final int vw_is_stable = 0x7f090484;

    public static final int vw_line = 0x7f090485;

    public static final int vw_line_1 = 0x7f090486;

    public static final int vw_line_2 = 0x7f090487;

    public static final int vw_margin_bottom = 0x7f090488;

    public static final int vw_member = 0x7f090489;

    public static final int vw_net = 0x7f09048a;

    public static final int vw_zero = 0x7f09048b;

    public static final int webView = 0x7f09048c;
  }

  public static final class layout {
    private layout() {}

    public static final int action_bar_view = 0x7f0c001c;

    public static final int activity_account = 0x7f0c001d;

    public static final int activity_base = 0x7f0c001e;

    public static final int activity_date_print = 0x7f0c001f;

    public static final int activity_date_print_mini = 0x7f0c0020;

    public static final int activity_examine = 0x7f0c0021;

    public static final int activity_food = 0x7f0c0022;

    public static final int activity_login = 0x7f0c0023;

    public static final int activity_login_mini = 0x7f0c0024;

    public static final int activity_main = 0x7f0c0025;

    public static final int activity_main_mini = 0x7f0c0026;

    public static final int activity_printer = 0x7f0c0027;

    public static final int activity_printer_main = 0x7f0c0028;

    public static final int activity_printer_main_mini = 0x7f0c0029;

    public static final int activity_printer_mini = 0x7f0c002a;

    public static final int activity_printer_type = 0x7f0c002b;

    public static final int activity_report_center = 0x7f0c002c;

    public static final int activity_report_center_mini = 0x7f0c002d;

    public static final int activity_system_setting = 0x7f0c002e;

    public static final int activity_system_setting_mini = 0x7f0c002f;

    public static final int activity_welcome = 0x7f0c0030;

    public static final int activity_welcome_mini = 0x7f0c0031;

    public static final int dialog_accept_order = 0x7f0c0042;

    public static final int dialog_accept_order_mini = 0x7f0c0043;

    public static final int dialog_activate = 0x7f0c0044;

    public static final int dialog_activate_mini = 0x7f0c0045;

    public static final int dialog_app_update = 0x7f0c0046;

    public static final int dialog_authorize = 0x7f0c0047;

    public static final int dialog_authorize_mini = 0x7f0c0048;

    public static final int dialog_cancel_reason = 0x7f0c0049;

    public static final int dialog_cancel_reason_mini = 0x7f0c004a;

    public static final int dialog_choose_customer = 0x7f0c004b;

    public static final int dialog_choose_customer_mini = 0x7f0c004c;

    public static final int dialog_choose_salesman = 0x7f0c004d;

    public static final int dialog_choose_salesman_mini = 0x7f0c004e;

    public static final int dialog_choose_settlement = 0x7f0c004f;

    public static final int dialog_choose_settlement_mini = 0x7f0c0050;

    public static final int dialog_choose_vendor = 0x7f0c0051;

    public static final int dialog_choose_vendor_mini = 0x7f0c0052;

    public static final int dialog_common_choose = 0x7f0c0053;

    public static final int dialog_common_choose_mini = 0x7f0c0054;

    public static final int dialog_common_input = 0x7f0c0055;

    public static final int dialog_common_input_mini = 0x7f0c0056;

    public static final int dialog_confirm_dispatch = 0x7f0c0057;

    public static final int dialog_confirm_dispatch_mini = 0x7f0c0058;

    public static final int dialog_coupon = 0x7f0c0059;

    public static final int dialog_coupon_mini = 0x7f0c005a;

    public static final int dialog_create_order = 0x7f0c005b;

    public static final int dialog_create_order_mini = 0x7f0c005c;

    public static final int dialog_customer_detail = 0x7f0c005d;

    public static final int dialog_customer_detail_mini = 0x7f0c005e;

    public static final int dialog_delivery = 0x7f0c005f;

    public static final int dialog_delivery_mini = 0x7f0c0060;

    public static final int dialog_dispatch = 0x7f0c0061;

    public static final int dialog_dispatch_mini = 0x7f0c0062;

    public static final int dialog_edit_ai_account = 0x7f0c0063;

    public static final int dialog_edit_people_num = 0x7f0c0064;

    public static final int dialog_edit_people_num_mini = 0x7f0c0065;

    public static final int dialog_edit_print_label_setting = 0x7f0c0066;

    public static final int dialog_edit_print_label_setting_mini = 0x7f0c0067;

    public static final int dialog_edit_printer = 0x7f0c0068;

    public static final int dialog_edit_printer_mini = 0x7f0c0069;

    public static final int dialog_edit_scale_setting = 0x7f0c006a;

    public static final int dialog_edit_scale_setting_mini = 0x7f0c006b;

    public static final int dialog_fetch_order = 0x7f0c006c;

    public static final int dialog_fetch_order_mini = 0x7f0c006d;

    public static final int dialog_food_detail = 0x7f0c006e;

    public static final int dialog_food_detail_mini = 0x7f0c006f;

    public static final int dialog_goods_detail = 0x7f0c0070;

    public static final int dialog_goods_detail_mini = 0x7f0c0071;

    public static final int dialog_input_courier = 0x7f0c0072;

    public static final int dialog_input_courier_mini = 0x7f0c0073;

    public static final int dialog_input_discount = 0x7f0c0074;

    public static final int dialog_input_discount_mini = 0x7f0c0075;

    public static final int dialog_input_money = 0x7f0c0076;

    public static final int dialog_input_money_mini = 0x7f0c0077;

    public static final int dialog_loading = 0x7f0c0078;

    public static final int dialog_loading_mini = 0x7f0c0079;

    public static final int dialog_order_detail = 0x7f0c007a;

    public static final int dialog_order_detail_mini = 0x7f0c007b;

    public static final int dialog_predict_goods = 0x7f0c007c;

    public static final int dialog_refund_reason = 0x7f0c007d;

    public static final int dialog_refund_reason_mini = 0x7f0c007e;

    public static final int dialog_remark_detail = 0x7f0c007f;

    public static final int dialog_remark_detail_mini = 0x7f0c0080;

    public static final int dialog_remind_reply = 0x7f0c0081;

    public static final int dialog_remind_reply_mini = 0x7f0c0082;

    public static final int dialog_scale = 0x7f0c0083;

    public static final int dialog_scale_mini = 0x7f0c0084;

    public static final int dialog_single = 0x7f0c0085;

    public static final int dialog_single_mini = 0x7f0c0086;

    public static final int dialog_stock_setting = 0x7f0c0087;

    public static final int dialog_stock_setting_mini = 0x7f0c0088;

    public static final int dialog_usb_list = 0x7f0c0089;

    public static final int dialog_usb_list_mini = 0x7f0c008a;

    public static final int dialog_user_balance = 0x7f0c008b;

    public static final int dialog_user_balance_mini = 0x7f0c008c;

    public static final int dialog_vendor_detail = 0x7f0c008d;

    public static final int dialog_vendor_detail_mini = 0x7f0c008e;

    public static final int fragment_bills = 0x7f0c008f;

    public static final int fragment_bills_child = 0x7f0c0090;

    public static final int fragment_bills_child_mini = 0x7f0c0091;

    public static final int fragment_bills_detail = 0x7f0c0092;

    public static final int fragment_bills_detail_mini = 0x7f0c0093;

    public static final int fragment_bills_detail_tiny = 0x7f0c0094;

    public static final int fragment_bills_mini = 0x7f0c0095;

    public static final int fragment_class_change = 0x7f0c0096;

    public static final int fragment_class_change_mini = 0x7f0c0097;

    public static final int fragment_class_change_record = 0x7f0c0098;

    public static final int fragment_class_change_record_mini = 0x7f0c0099;

    public static final int fragment_customer = 0x7f0c009a;

    public static final int fragment_customer_mini = 0x7f0c009b;

    public static final int fragment_delivery_setting = 0x7f0c009c;

    public static final int fragment_delivery_setting_mini = 0x7f0c009d;

    public static final int fragment_eleme_goods = 0x7f0c009e;

    public static final int fragment_eleme_goods_mini = 0x7f0c009f;

    public static final int fragment_eleme_shop = 0x7f0c00a0;

    public static final int fragment_eleme_shop_mini = 0x7f0c00a1;

    public static final int fragment_food = 0x7f0c00a2;

    public static final int fragment_food_child = 0x7f0c00a3;

    public static final int fragment_food_child_mini = 0x7f0c00a4;

    public static final int fragment_food_mini = 0x7f0c00a5;

    public static final int fragment_food_report = 0x7f0c00a6;

    public static final int fragment_food_report_mini = 0x7f0c00a7;

    public static final int fragment_food_tiny = 0x7f0c00a8;

    public static final int fragment_goods_child = 0x7f0c00a9;

    public static final int fragment_goods_child_mini = 0x7f0c00aa;

    public static final int fragment_main = 0x7f0c00ab;

    public static final int fragment_meituan_goods = 0x7f0c00ac;

    public static final int fragment_meituan_goods_mini = 0x7f0c00ad;

    public static final int fragment_member = 0x7f0c00ae;

    public static final int fragment_member_mini = 0x7f0c00af;

    public static final int fragment_more = 0x7f0c00b0;

    public static final int fragment_more_mini = 0x7f0c00b1;

    public static final int fragment_operating_statement = 0x7f0c00b2;

    public static final int fragment_operating_statement_mini = 0x7f0c00b3;

    public static final int fragment_report_loss = 0x7f0c00b4;

    public static final int fragment_report_loss_detail = 0x7f0c00b5;

    public static final int fragment_report_loss_detail_mini = 0x7f0c00b6;

    public static final int fragment_report_loss_mini = 0x7f0c00b7;

    public static final int fragment_sell_detail = 0x7f0c00b8;

    public static final int fragment_sell_detail_mini = 0x7f0c00b9;

    public static final int fragment_stock = 0x7f0c00ba;

    public static final int fragment_stock_in = 0x7f0c00bb;

    public static final int fragment_stock_in_detail = 0x7f0c00bc;

    public static final int fragment_stock_in_detail_mini = 0x7f0c00bd;

    public static final int fragment_stock_in_mini = 0x7f0c00be;

    public static final int fragment_stock_manage = 0x7f0c00bf;

    public static final int fragment_stock_manage_mini = 0x7f0c00c0;

    public static final int fragment_stock_mini = 0x7f0c00c1;

    public static final int fragment_stock_out = 0x7f0c00c2;

    public static final int fragment_stock_out_detail = 0x7f0c00c3;

    public static final int fragment_stock_out_detail_mini = 0x7f0c00c4;

    public static final int fragment_stock_out_mini = 0x7f0c00c5;

    public static final int fragment_stock_tab = 0x7f0c00c6;

    public static final int fragment_stock_tab_mini = 0x7f0c00c7;

    public static final int fragment_table_child = 0x7f0c00c8;

    public static final int fragment_table_child_mini = 0x7f0c00c9;

    public static final int fragment_table_detail = 0x7f0c00ca;

    public static final int fragment_table_detail_mini = 0x7f0c00cb;

    public static final int fragment_table_detail_tiny = 0x7f0c00cc;

    public static final int fragment_table_open = 0x7f0c00cd;

    public static final int fragment_table_open_mini = 0x7f0c00ce;

    public static final int fragment_vendor = 0x7f0c00cf;

    public static final int fragment_vendor_mini = 0x7f0c00d0;

    public static final int grid_delivery_title = 0x7f0c00d1;

    public static final int grid_delivery_title_mini = 0x7f0c00d2;

    public static final int grid_item = 0x7f0c00d3;

    public static final int grid_item_mini = 0x7f0c00d4;

    public static final int grid_item_tiny = 0x7f0c00d5;

    public static final int grid_item_ver = 0x7f0c00d6;

    public static final int grid_item_ver_mini = 0x7f0c00d7;

    public static final int grid_item_ver_tiny = 0x7f0c00d8;

    public static final int gv_item_food_detail_remark = 0x7f0c00d9;

    public static final int gv_item_food_detail_remark_mini = 0x7f0c00da;

    public static final int gv_item_food_detail_spec = 0x7f0c00db;

    public static final int gv_item_food_detail_spec_mini = 0x7f0c00dc;

    public static final int gv_item_salesman = 0x7f0c00dd;

    public static final int gv_item_salesman_mini = 0x7f0c00de;

    public static final int input_money = 0x7f0c00e1;

    public static final int input_money_mini = 0x7f0c00e2;

    public static final int item_gv_food = 0x7f0c00e3;

    public static final int item_gv_food_mini = 0x7f0c00e4;

    public static final int item_gv_food_simple = 0x7f0c00e5;

    public static final int item_gv_food_simple_mini = 0x7f0c00e6;

    public static final int item_gv_food_simple_tiny = 0x7f0c00e7;

    public static final int item_gv_food_tiny = 0x7f0c00e8;

    public static final int item_gv_food_vice = 0x7f0c00e9;

    public static final int item_gv_food_vice_mini = 0x7f0c00ea;

    public static final int item_gv_food_vice_simple = 0x7f0c00eb;

    public static final int item_gv_food_vice_simple_mini = 0x7f0c00ec;

    public static final int item_gv_food_vice_simple_tiny = 0x7f0c00ed;

    public static final int item_gv_food_vice_tiny = 0x7f0c00ee;

    public static final int item_gv_goods = 0x7f0c00ef;

    public static final int item_gv_goods_mini = 0x7f0c00f0;

    public static final int item_gv_more_menu = 0x7f0c00f1;

    public static final int item_gv_more_menu_mini = 0x7f0c00f2;

    public static final int item_gv_pic_goods = 0x7f0c00f3;

    public static final int item_gv_pic_goods_mini = 0x7f0c00f4;

    public static final int item_gv_pic_goods_simple = 0x7f0c00f5;

    public static final int item_gv_pic_goods_simple_mini = 0x7f0c00f6;

    public static final int item_gv_pic_goods_simple_tiny = 0x7f0c00f7;

    public static final int item_gv_pic_goods_tiny = 0x7f0c00f8;

    public static final int item_gv_pic_goods_vice = 0x7f0c00f9;

    public static final int item_gv_pic_goods_vice_mini = 0x7f0c00fa;

    public static final int item_gv_pic_goods_vice_simple = 0x7f0c00fb;

    public static final int item_gv_pic_goods_vice_simple_mini = 0x7f0c00fc;

    public static final int item_gv_pic_goods_vice_simple_tiny = 0x7f0c00fd;

    public static final int item_gv_pic_goods_vice_tiny = 0x7f0c00fe;

    public static final int item_gv_table = 0x7f0c00ff;

    public static final int item_gv_table_detail_menu = 0x7f0c0100;

    public static final int item_gv_table_detail_menu_mini = 0x7f0c0101;

    public static final int item_gv_table_detail_menu_tiny = 0x7f0c0102;

    public static final int item_gv_table_mini = 0x7f0c0103;

    public static final int item_tab = 0x7f0c0104;

    public static final int item_tab_mini = 0x7f0c0105;

    public static final int layout_include_order_detail_item = 0x7f0c0106;

    public static final int layout_include_order_detail_item_mini = 0x7f0c0107;

    public static final int lv_item_attach_data = 0x7f0c0108;

    public static final int lv_item_attach_data_mini = 0x7f0c0109;

    public static final int lv_item_bills = 0x7f0c010a;

    public static final int lv_item_bills_mini = 0x7f0c010b;

    public static final int lv_item_choose_customer = 0x7f0c010c;

    public static final int lv_item_choose_customer_mini = 0x7f0c010d;

    public static final int lv_item_choose_goods = 0x7f0c010e;

    public static final int lv_item_choose_goods_mini = 0x7f0c010f;

    public static final int lv_item_choose_item = 0x7f0c0110;

    public static final int lv_item_choose_item_mini = 0x7f0c0111;

    public static final int lv_item_choose_salesman = 0x7f0c0112;

    public static final int lv_item_choose_salesman_mini = 0x7f0c0113;

    public static final int lv_item_choose_vendor = 0x7f0c0114;

    public static final int lv_item_choose_vendor_mini = 0x7f0c0115;

    public static final int lv_item_class_change_record = 0x7f0c0116;

    public static final int lv_item_class_change_record_mini = 0x7f0c0117;

    public static final int lv_item_common_choose = 0x7f0c0118;

    public static final int lv_item_common_choose_mini = 0x7f0c0119;

    public static final int lv_item_create_order = 0x7f0c011a;

    public static final int lv_item_create_order_mini = 0x7f0c011b;

    public static final int lv_item_delivery_order = 0x7f0c011c;

    public static final int lv_item_delivery_order_mini = 0x7f0c011d;

    public static final int lv_item_discount_type = 0x7f0c011e;

    public static final int lv_item_discount_type_mini = 0x7f0c011f;

    public static final int lv_item_fetch_order = 0x7f0c0120;

    public static final int lv_item_fetch_order_mini = 0x7f0c0121;

    public static final int lv_item_food_report = 0x7f0c0122;

    public static final int lv_item_food_report_mini = 0x7f0c0123;

    public static final int lv_item_food_tab = 0x7f0c0124;

    public static final int lv_item_food_tab_mini = 0x7f0c0125;

    public static final int lv_item_goods_mapping = 0x7f0c0126;

    public static final int lv_item_goods_mapping_mini = 0x7f0c0127;

    public static final int lv_item_mapping_list = 0x7f0c0128;

    public static final int lv_item_mapping_list_mini = 0x7f0c0129;

    public static final int lv_item_my_choose_food = 0x7f0c012a;

    public static final int lv_item_my_choose_food_mini = 0x7f0c012b;

    public static final int lv_item_my_detail_goods = 0x7f0c012c;

    public static final int lv_item_my_detail_goods_mini = 0x7f0c012d;

    public static final int lv_item_my_goods_list = 0x7f0c012e;

    public static final int lv_item_my_goods_list_mini = 0x7f0c012f;

    public static final int lv_item_option = 0x7f0c0130;

    public static final int lv_item_option_mini = 0x7f0c0131;

    public static final int lv_item_order_detail = 0x7f0c0132;

    public static final int lv_item_order_detail_mini = 0x7f0c0133;

    public static final int lv_item_paid = 0x7f0c0134;

    public static final int lv_item_paid_mini = 0x7f0c0135;

    public static final int lv_item_pay_type = 0x7f0c0136;

    public static final int lv_item_pay_type_mini = 0x7f0c0137;

    public static final int lv_item_printer = 0x7f0c0138;

    public static final int lv_item_printer_mini = 0x7f0c0139;

    public static final int lv_item_printer_type = 0x7f0c013a;

    public static final int lv_item_printer_type_mini = 0x7f0c013b;

    public static final int lv_item_report_loss = 0x7f0c013c;

    public static final int lv_item_report_loss_mini = 0x7f0c013d;

    public static final int lv_item_sell_detail = 0x7f0c013e;

    public static final int lv_item_set_menu_item = 0x7f0c013f;

    public static final int lv_item_set_menu_item_mini = 0x7f0c0140;

    public static final int lv_item_shift_self = 0x7f0c0141;

    public static final int lv_item_shift_self_mini = 0x7f0c0142;

    public static final int lv_item_stock = 0x7f0c0143;

    public static final int lv_item_stock_in = 0x7f0c0144;

    public static final int lv_item_stock_in_mini = 0x7f0c0145;

    public static final int lv_item_stock_mini = 0x7f0c0146;

    public static final int lv_item_stock_out = 0x7f0c0147;

    public static final int lv_item_stock_out_mini = 0x7f0c0148;

    public static final int lv_item_vendor = 0x7f0c0149;

    public static final int lv_item_vendor_mini = 0x7f0c014a;

    public static final int lv_spinner_item = 0x7f0c014b;

    public static final int menus_presentation_layout = 0x7f0c015f;

    public static final int menus_presentation_min_layout = 0x7f0c0160;

    public static final int mini_keyboard = 0x7f0c0161;

    public static final int mini_keyboard_mini = 0x7f0c0162;

    public static final int number_keyboard = 0x7f0c0192;

    public static final int number_keyboard_mini = 0x7f0c0193;

    public static final int number_keyboard_tiny = 0x7f0c0194;

    public static final int paydialog_layout = 0x7f0c0195;

    public static final int paydialog_layout_mini = 0x7f0c0196;

    public static final int popwin = 0x7f0c0197;

    public static final int popwin_mini = 0x7f0c0198;

    public static final int remark_item = 0x7f0c019b;

    public static final int remark_item_mini = 0x7f0c019c;

    public static final int spinner_dropdown_item = 0x7f0c01a0;

    public static final int spinner_dropdown_item_mini = 0x7f0c01a1;

    public static final int spinner_item = 0x7f0c01a2;

    public static final int spinner_item_mini = 0x7f0c01a3;

    public static final int test_fragment = 0x7f0c01a5;

    public static final int usb_device_name_item = 0x7f0c01a6;

    public static final int usb_device_name_item_mini = 0x7f0c01a7;

    public static final int vice_fragment_layout = 0x7f0c01a8;

    public static final int vice_fragment_mini_layout = 0x7f0c01a9;

    public static final int vice_fragment_tiny_layout = 0x7f0c01aa;

    public static final int vice_fragment_ver_layout = 0x7f0c01ab;

    public static final int vice_fragment_ver_mini_layout = 0x7f0c01ac;

    public static final int vice_fragment_ver_tiny_layout = 0x7f0c01ad;

    public static final int vice_text_layout = 0x7f0c01ae;

    public static final int vice_text_min_layout = 0x7f0c01af;

    public static final int vice_text_mini_layout = 0x7f0c01b0;

    public static final int vice_text_ver_layout = 0x7f0c01b1;

    public static final int vice_text_ver_mini_layout = 0x7f0c01b2;

    public static final int vice_video_layout = 0x7f0c01b3;

    public static final int vice_video_menu_layout = 0x7f0c01b4;

    public static final int vice_video_menu_mini_layout = 0x7f0c01b5;

    public static final int vice_video_menu_tiny_layout = 0x7f0c01b6;

    public static final int vice_video_menu_ver_layout = 0x7f0c01b7;

    public static final int vice_video_menu_ver_mini_layout = 0x7f0c01b8;

    public static final int view_food_report = 0x7f0c01b9;

    public static final int view_food_report_mini = 0x7f0c01ba;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_icon = 0x7f0e0000;

    public static final int ic_launcher = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;
  }

  public static final class raw {
    private raw() {}

    public static final int customer_cancel_pay = 0x7f100000;

    public static final int eleme_auto_refund_success = 0x7f100001;

    public static final int eleme_create_order_fail = 0x7f100002;

    public static final int eleme_deliver_exception = 0x7f100003;

    public static final int eleme_new_order = 0x7f100004;

    public static final int eleme_order_apply_cancel = 0x7f100005;

    public static final int eleme_order_arbitration_valid = 0x7f100006;

    public static final int eleme_order_canceled = 0x7f100007;

    public static final int eleme_order_remind = 0x7f100008;

    public static final int eleme_revoke_cancel = 0x7f100009;

    public static final int input_password = 0x7f10000a;

    public static final int m16 = 0x7f10000b;

    public static final int meituan_create_order_fail = 0x7f10000c;

    public static final int meituan_customer_canceled = 0x7f10000d;

    public static final int meituan_new_order = 0x7f10000e;

    public static final int meituan_order_refund = 0x7f10000f;

    public static final int meituan_order_remind = 0x7f100010;

    public static final int meituan_service_canceled = 0x7f100011;

    public static final int meituan_system_canceled = 0x7f100012;

    public static final int pay_fail = 0x7f100013;

    public static final int pay_success = 0x7f100014;

    public static final int payment_canceled = 0x7f100015;

    public static final int w_0 = 0x7f100016;

    public static final int w_1 = 0x7f100017;

    public static final int w_2 = 0x7f100018;

    public static final int w_3 = 0x7f100019;

    public static final int w_4 = 0x7f10001a;

    public static final int w_5 = 0x7f10001b;

    public static final int w_6 = 0x7f10001c;

    public static final int w_7 = 0x7f10001d;

    public static final int w_8 = 0x7f10001e;

    public static final int w_9 = 0x7f10001f;

    public static final int w_a = 0x7f100020;

    public static final int w_b = 0x7f100021;

    public static final int w_c = 0x7f100022;

    public static final int w_d = 0x7f100023;

    public static final int w_e = 0x7f100024;

    public static final int w_f = 0x7f100025;

    public static final int w_g = 0x7f100026;

    public static final int w_h = 0x7f100027;

    public static final int w_i = 0x7f100028;

    public static final int w_j = 0x7f100029;

    public static final int w_k = 0x7f10002a;

    public static final int w_l = 0x7f10002b;

    public static final int w_m = 0x7f10002c;

    public static final int w_n = 0x7f10002d;

    public static final int w_no = 0x7f10002e;

    public static final int w_o = 0x7f10002f;

    public static final int w_p = 0x7f100030;

    public static final int w_q = 0x7f100031;

    public static final int w_r = 0x7f100032;

    public static final int w_s = 0x7f100033;

    public static final int w_t = 0x7f100034;

    public static final int w_u = 0x7f100035;

    public static final int w_v = 0x7f100036;

    public static final int w_w = 0x7f100037;

    public static final int w_x = 0x7f100038;

    public static final int w_y = 0x7f100039;

    public static final int w_z = 0x7f10003a;

    public static final int welletra_new_order = 0x7f10003b;
  }

  public static final class string {
    private string() {}

    public static final int about = 0x7f11001b;

    public static final int accept = 0x7f11001c;

    public static final int accept_success = 0x7f11001d;

    public static final int account_colon = 0x7f11001e;

    public static final int account_no_colon = 0x7f11001f;

    public static final int activate_fail = 0x7f110020;

    public static final int activate_now = 0x7f110021;

    public static final int activate_success = 0x7f110022;

    public static final int add = 0x7f110023;

    public static final int add_category_r = 0x7f110024;

    public static final int add_customer = 0x7f110025;

    public static final int add_goods_r = 0x7f110026;

    public static final int add_member = 0x7f110027;

    public static final int add_printer = 0x7f110028;

    public static final int add_report_loss = 0x7f110029;

    public static final int add_sell = 0x7f11002a;

    public static final int add_stock_in = 0x7f11002b;

    public static final int add_stock_out = 0x7f11002c;

    public static final int add_success = 0x7f11002d;

    public static final int add_vendor = 0x7f11002e;

    public static final int address = 0x7f11002f;

    public static final int address_colon = 0x7f110030;

    public static final int adjust = 0x7f110031;

    public static final int agree = 0x7f110032;

    public static final int agree_refund = 0x7f110033;

    public static final int agree_refund_reason = 0x7f110034;

    public static final int ai_predict = 0x7f110035;

    public static final int ai_predict_authorization_expired = 0x7f110036;

    public static final int ai_predict_crop_setting = 0x7f110037;

    public static final int ai_predict_get_image_crop_fail = 0x7f110038;

    public static final int ai_predict_inquire_register_status_fail = 0x7f110039;

    public static final int ai_predict_register_fail = 0x7f11003a;

    public static final int ai_predict_register_not_found = 0x7f11003b;

    public static final int ai_predict_register_request_fail = 0x7f11003c;

    public static final int ai_predict_registered = 0x7f11003d;

    public static final int ai_predict_reset_fail = 0x7f11003e;

    public static final int ai_predict_set_image_crop_fail = 0x7f11003f;

    public static final int ai_predict_set_image_crop_success = 0x7f110040;

    public static final int ai_predict_unknown_error = 0x7f110041;

    public static final int ai_predict_update_classifier_fail = 0x7f110042;

    public static final int ai_predict_update_classifier_request_fail = 0x7f110043;

    public static final int ai_predict_update_config_fail = 0x7f110044;

    public static final int ai_predict_update_config_request_fail = 0x7f110045;

    public static final int all = 0x7f110046;

    public static final int all_bills = 0x7f110047;

    public static final int all_devices_record = 0x7f110048;

    public static final int amount = 0x7f110049;

    public static final int amount_can_no_be_null = 0x7f11004a;

    public static final int amount_colon = 0x7f11004b;

    public static final int app_name = 0x7f11004d;

    public static final int app_token_not_exist = 0x7f11004e;

    public static final int app_update_title = 0x7f11004f;

    public static final int apply_invoice_description = 0x7f110051;

    public static final int apply_part_refund = 0x7f110052;

    public static final int apply_pay_after_consuming_success = 0x7f110053;

    public static final int are_you_sure_reject_no = 0x7f110054;

    public static final int are_you_sure_to_clear_details = 0x7f110055;

    public static final int are_you_sure_to_delete_name = 0x7f110056;

    public static final int are_you_sure_to_delete_no = 0x7f110057;

    public static final int are_you_sure_to_input_abnormal_value = 0x7f110058;

    public static final int are_you_sure_you_want_to_refund = 0x7f110059;

    public static final int are_you_sure_zero_pay = 0x7f11005a;

    public static final int authorize_passphrase_colon = 0x7f11005b;

    public static final int authorize_success = 0x7f11005c;

    public static final int automatic_clear = 0x7f11005d;

    public static final int back = 0x7f11005e;

    public static final int backlog = 0x7f11005f;

    public static final int backstage = 0x7f110060;

    public static final int bag_cost_colon = 0x7f110061;

    public static final int baidu = 0x7f110062;

    public static final int balance_amount_colon = 0x7f110063;

    public static final int balance_colon = 0x7f110064;

    public static final int balance_is_not_enough_and_skip = 0x7f110065;

    public static final int bank_card = 0x7f110066;

    public static final int baud_rate_colon = 0x7f110067;

    public static final int bills_settle_able_not_exist = 0x7f110068;

    public static final int bind_number_opening = 0x7f110069;

    public static final int bind_number_opening_hint = 0x7f11006a;

    public static final int birth_date_colon = 0x7f11006b;

    public static final int bluetooth_device_list = 0x7f11006c;

    public static final int buyer_name_colon = 0x7f110073;

    public static final int buyer_name_colon_4ch = 0x7f110074;

    public static final int calibration_err = 0x7f110076;

    public static final int call_up = 0x7f11007e;

    public static final int can_not_change_to_origin_table = 0x7f11007f;

    public static final int can_not_unlink = 0x7f110080;

    public static final int cancel = 0x7f110081;

    public static final int cancel_all = 0x7f110082;

    public static final int cancel_dispatch = 0x7f110083;

    public static final int cancel_edit = 0x7f110084;

    public static final int cancel_goods = 0x7f110085;

    public static final int cancel_goods_r = 0x7f110086;

    public static final int cancel_order = 0x7f110087;

    public static final int cancel_reason_hint = 0x7f110088;

    public static final int cancel_success = 0x7f110089;

    public static final int cash = 0x7f11008a;

    public static final int cashier = 0x7f11008b;

    public static final int cashier_colon = 0x7f11008c;

    public static final int caution_colon = 0x7f11008d;

    public static final int change_an_other = 0x7f11008e;

    public static final int change_colon = 0x7f11008f;

    public static final int change_table = 0x7f110090;

    public static final int change_table_successful = 0x7f110091;

    public static final int chars_per_line = 0x7f110095;

    public static final int chars_per_line_hint = 0x7f110096;

    public static final int check_network_setting = 0x7f110097;

    public static final int check_out = 0x7f110098;

    public static final int choose = 0x7f110099;

    public static final int choose_bind_shop = 0x7f11009a;

    public static final int choose_business_mode = 0x7f11009b;

    public static final int choose_cancel_reason = 0x7f11009c;

    public static final int choose_category = 0x7f11009d;

    public static final int choose_category_r = 0x7f11009e;

    public static final int choose_customer = 0x7f11009f;

    public static final int choose_employee = 0x7f1100a0;

    public static final int choose_general_mode = 0x7f1100a1;

    public static final int choose_goods_please_r = 0x7f1100a2;

    public static final int choose_item = 0x7f1100a3;

    public static final int choose_link_goods = 0x7f1100a4;

    public static final int choose_logistics_company = 0x7f1100a5;

    public static final int choose_member_level = 0x7f1100a6;

    public static final int choose_printer_type = 0x7f1100a7;

    public static final int choose_receipt_style = 0x7f1100a8;

    public static final int choose_record = 0x7f1100a9;

    public static final int choose_salesman = 0x7f1100aa;

    public static final int choose_salesman_guide = 0x7f1100ab;

    public static final int choose_settlement = 0x7f1100ac;

    public static final int choose_table_no = 0x7f1100ad;

    public static final int choose_time_interval = 0x7f1100ae;

    public static final int choose_vendor = 0x7f1100af;

    public static final int clear = 0x7f1100b0;

    public static final int clear_table = 0x7f1100b1;

    public static final int clear_tare = 0x7f1100b2;

    public static final int clear_zero_err = 0x7f1100b4;

    public static final int click_after_2_seconds = 0x7f1100b5;

    public static final int close = 0x7f1100b6;

    public static final int close_font = 0x7f1100b7;

    public static final int colon = 0x7f1100b8;

    public static final int completed = 0x7f1100b9;

    public static final int confirm_cancel = 0x7f1100ba;

    public static final int confirm_order = 0x7f1100bb;

    public static final int confirm_password_colon = 0x7f1100bc;

    public static final int confirm_password_incorrect = 0x7f1100bd;

    public static final int confirm_reject = 0x7f1100be;

    public static final int confirm_reset = 0x7f1100bf;

    public static final int confirm_save = 0x7f1100c0;

    public static final int confirm_shipping_fee = 0x7f1100c1;

    public static final int confirm_submit = 0x7f1100c2;

    public static final int conflict_exception = 0x7f1100c3;

    public static final int conflict_with = 0x7f1100c4;

    public static final int connect_method_colon = 0x7f1100c5;

    public static final int connect_timeout = 0x7f1100c6;

    public static final int connection_method_colon = 0x7f1100c7;

    public static final int consumes_password_colon = 0x7f1100c8;

    public static final int consuming_points = 0x7f1100c9;

    public static final int consuming_points_colon = 0x7f1100ca;

    public static final int contact = 0x7f1100cb;

    public static final int contact_colon = 0x7f1100cc;

    public static final int contact_phone = 0x7f1100cd;

    public static final int contact_phone_colon = 0x7f1100ce;

    public static final int copies_colon = 0x7f1100cf;

    public static final int copyright = 0x7f1100d0;

    public static final int count_percentage_colon = 0x7f1100d1;

    public static final int coupon = 0x7f1100d2;

    public static final int coupon_disc_colon = 0x7f1100d3;

    public static final int coupon_invalid_retry_again = 0x7f1100d4;

    public static final int coupon_name_colon = 0x7f1100d5;

    public static final int coupon_no = 0x7f1100d6;

    public static final int coupon_no_colon = 0x7f1100d7;

    public static final int coupon_prize_colon = 0x7f1100d8;

    public static final int coupon_type_colon = 0x7f1100d9;

    public static final int coupon_value_colon = 0x7f1100da;

    public static final int courier_info = 0x7f1100db;

    public static final int create_immediately = 0x7f1100dc;

    public static final int credit2_price_colon = 0x7f1100dd;

    public static final int currency = 0x7f1100de;

    public static final int currency_and_balance = 0x7f1100df;

    public static final int currency_char = 0x7f1100e0;

    public static final int currency_char_10 = 0x7f1100e1;

    public static final int currency_char_100 = 0x7f1100e2;

    public static final int currency_char_20 = 0x7f1100e3;

    public static final int currency_char_50 = 0x7f1100e4;

    public static final int currency_chat_zero = 0x7f1100e5;

    public static final int currency_colon = 0x7f1100e6;

    public static final int currency_name = 0x7f1100e7;

    public static final int current_status_colon = 0x7f1100e8;

    public static final int customer = 0x7f1100e9;

    public static final int customer_detail = 0x7f1100ea;

    public static final int customer_management = 0x7f1100eb;

    public static final int customer_name = 0x7f1100ec;

    public static final int customer_name_colon = 0x7f1100ed;

    public static final int data_port_colon = 0x7f1100ee;

    public static final int date = 0x7f1100ef;

    public static final int date_colon = 0x7f1100f0;

    public static final int deduct_amount_cat_not_be_null = 0x7f1100f1;

    public static final int deduct_amount_colon = 0x7f1100f2;

    public static final int delete = 0x7f1100f3;

    public static final int delete_spec = 0x7f1100f4;

    public static final int delete_success = 0x7f1100f5;

    public static final int deliver = 0x7f1100f6;

    public static final int deliver_success = 0x7f1100f7;

    public static final int delivery = 0x7f1100f8;

    public static final int delivery_activate = 0x7f1100f9;

    public static final int delivery_address_colon = 0x7f1100fa;

    public static final int delivery_auth_desc = 0x7f1100fb;

    public static final int delivery_cost_colon = 0x7f1100fc;

    public static final int delivery_immediately = 0x7f1100fd;

    public static final int delivery_is_inactivated = 0x7f1100fe;

    public static final int delivery_no_colon = 0x7f1100ff;

    public static final int delivery_order_question_mark = 0x7f110100;

    public static final int delivery_setting = 0x7f110101;

    public static final int delivery_time_colon = 0x7f110102;

    public static final int deposit_balance_colon = 0x7f110103;

    public static final int description = 0x7f110104;

    public static final int destroy = 0x7f110105;

    public static final int details = 0x7f110106;

    public static final int details_list_is_null_can_not_save = 0x7f110107;

    public static final int device_no_colon = 0x7f110108;

    public static final int dialog_delete_goods = 0x7f110109;

    public static final int dialog_delete_goods_r = 0x7f11010a;

    public static final int dialog_delete_paid_amount = 0x7f11010b;

    public static final int dialog_delete_printer = 0x7f11010c;

    public static final int dialog_delete_remark = 0x7f11010d;

    public static final int dialog_forget_goods = 0x7f11010e;

    public static final int dialog_lock = 0x7f11010f;

    public static final int dialog_pay_cash = 0x7f110110;

    public static final int digital_tare = 0x7f110111;

    public static final int disc_coupon = 0x7f110112;

    public static final int discount = 0x7f110113;

    public static final int discount_amount = 0x7f110114;

    public static final int discount_amount_colon = 0x7f110115;

    public static final int discount_rate_colon = 0x7f110116;

    public static final int discount_type = 0x7f110117;

    public static final int dispatch = 0x7f110118;

    public static final int dispatch_delivery = 0x7f110119;

    public static final int dispatch_ship = 0x7f11011a;

    public static final int dispatch_success = 0x7f11011b;

    public static final int dispatch_zb_ship = 0x7f11011c;

    public static final int do_not_support_operation = 0x7f11011d;

    public static final int do_you_want_to_upgrade = 0x7f11011e;

    public static final int done = 0x7f11011f;

    public static final int double_input = 0x7f110120;

    public static final int download_ai_predict_mapping = 0x7f110121;

    public static final int eat_in = 0x7f110122;

    public static final int edit = 0x7f110123;

    public static final int edit_number_of_persons = 0x7f110124;

    public static final int edit_number_of_persons_for_meal = 0x7f110125;

    public static final int edit_printer = 0x7f110126;

    public static final int edit_report_loss = 0x7f110127;

    public static final int edit_success = 0x7f110128;

    public static final int ele = 0x7f110129;

    public static final int eleme_delivery_goods = 0x7f11012a;

    public static final int eleme_goods_mapping = 0x7f11012b;

    public static final int eleme_shop_authorize = 0x7f11012c;

    public static final int eleme_shop_authorize_desc = 0x7f11012d;

    public static final int employee = 0x7f11012e;

    public static final int employee_colon = 0x7f11012f;

    public static final int enable_password_colon = 0x7f110130;

    public static final int enable_scale_colon = 0x7f110131;

    public static final int encoding = 0x7f110132;

    public static final int entry = 0x7f110133;

    public static final int entry_success = 0x7f110134;

    public static final int equals_max_quantity_ = 0x7f110135;

    public static final int erp_goods = 0x7f110136;

    public static final int error_bm_black = 0x7f110138;

    public static final int error_buf_over_flow = 0x7f110139;

    public static final int error_busy = 0x7f11013a;

    public static final int error_comm_err = 0x7f11013b;

    public static final int error_hard_err = 0x7f11013c;

    public static final int error_low_temp = 0x7f11013e;

    public static final int error_low_vol = 0x7f11013f;

    public static final int error_motor_err = 0x7f110140;

    public static final int error_not_init = 0x7f110141;

    public static final int error_over_heat = 0x7f110142;

    public static final int error_paper_jam = 0x7f110143;

    public static final int error_param = 0x7f110144;

    public static final int error_pe_no_found = 0x7f110145;

    public static final int error_work_on = 0x7f110146;

    public static final int exchange_balance = 0x7f110147;

    public static final int exchange_balance_colon = 0x7f110148;

    public static final int exit = 0x7f110149;

    public static final int exit_system = 0x7f11014a;

    public static final int expiry_data_colon = 0x7f11014b;

    public static final int fast_mode = 0x7f11014f;

    public static final int feed_lines_colon = 0x7f110150;

    public static final int feedback = 0x7f110151;

    public static final int feedback_fail = 0x7f110152;

    public static final int feedbacked_colon = 0x7f110153;

    public static final int fill_number_of_persons = 0x7f110154;

    public static final int find = 0x7f110155;

    public static final int fixed_head = 0x7f110156;

    public static final int food_detail = 0x7f110157;

    public static final int forget_item_fail = 0x7f110158;

    public static final int forgot_colon = 0x7f110159;

    public static final int free = 0x7f11015a;

    public static final int friendly_remind_show_sensitive_info_should_be_penalized = 0x7f11015b;

    public static final int full_currency_char = 0x7f11015c;

    public static final int gaode = 0x7f11015d;

    public static final int gap = 0x7f11015e;

    public static final int gender_colon = 0x7f11015f;

    public static final int general_mode = 0x7f110160;

    public static final int generate_code = 0x7f110161;

    public static final int gentleman = 0x7f110162;

    public static final int get_aes_key_fail_colon = 0x7f110163;

    public static final int get_alipay_config_fail = 0x7f110164;

    public static final int get_weixin_config_fail = 0x7f110165;

    public static final int give_balance_colon = 0x7f110166;

    public static final int give_points_colon = 0x7f110167;

    public static final int gold_weight_colon = 0x7f110168;

    public static final int goods_category = 0x7f110169;

    public static final int goods_category_colon = 0x7f11016a;

    public static final int goods_category_colon_r = 0x7f11016b;

    public static final int goods_category_edit_r = 0x7f11016c;

    public static final int goods_category_r = 0x7f11016d;

    public static final int goods_code_r = 0x7f11016e;

    public static final int goods_details_r = 0x7f11016f;

    public static final int goods_image_r = 0x7f110170;

    public static final int goods_list_r = 0x7f110171;

    public static final int goods_must_one_to_one_match = 0x7f110172;

    public static final int goods_name = 0x7f110173;

    public static final int goods_name_colon = 0x7f110174;

    public static final int goods_name_colon_r = 0x7f110175;

    public static final int goods_name_r = 0x7f110176;

    public static final int goods_price_r = 0x7f110177;

    public static final int goods_sort_r = 0x7f110178;

    public static final int goods_unlink_to_meituan_1 = 0x7f110179;

    public static final int goods_unlink_to_meituan_2 = 0x7f11017a;

    public static final int goods_unlink_to_pos = 0x7f11017b;

    public static final int has_not_refund_apply = 0x7f11017f;

    public static final int has_notified_cook = 0x7f110180;

    public static final int height = 0x7f110181;

    public static final int hide_manual_input = 0x7f110183;

    public static final int hint_input_content = 0x7f110184;

    public static final int hint_input_coupon_no = 0x7f110185;

    public static final int hint_input_shipping_tip = 0x7f110186;

    public static final int hint_input_tip_amount = 0x7f110187;

    public static final int hold_and_fetch = 0x7f110188;

    public static final int hold_order_success = 0x7f110189;

    public static final int hotline = 0x7f11018a;

    public static final int hurry_up = 0x7f11018b;

    public static final int ignore = 0x7f11018d;

    public static final int ignore_1 = 0x7f11018e;

    public static final int ignore_2 = 0x7f11018f;

    public static final int ignore_3 = 0x7f110190;

    public static final int ignore_5 = 0x7f110191;

    public static final int include = 0x7f110192;

    public static final int init_failed = 0x7f110193;

    public static final int input = 0x7f110194;

    public static final int input_amount_must_be_payable_amount_or_less = 0x7f110195;

    public static final int input_auth_password = 0x7f110196;

    public static final int input_auth_username = 0x7f110197;

    public static final int input_barcode_not_match = 0x7f110198;

    public static final int input_by_scan_qr_code = 0x7f110199;

    public static final int input_code = 0x7f11019a;

    public static final int input_confirm_password = 0x7f11019b;

    public static final int input_consuming_points = 0x7f11019c;

    public static final int input_count_percent = 0x7f11019d;

    public static final int input_currency = 0x7f11019e;

    public static final int input_delivery_no = 0x7f11019f;

    public static final int input_discount_amount = 0x7f1101a0;

    public static final int input_exchange_balance = 0x7f1101a1;

    public static final int input_member = 0x7f1101a2;

    public static final int input_member_hint = 0x7f1101a3;

    public static final int input_merchant_no = 0x7f1101a4;

    public static final int input_merchant_sub_uid = 0x7f1101a5;

    public static final int input_not_allow_null = 0x7f1101a6;

    public static final int input_number_of_persons = 0x7f1101a7;

    public static final int input_opening_amount = 0x7f1101a8;

    public static final int input_opening_number_of_persons = 0x7f1101a9;

    public static final int input_order_no = 0x7f1101aa;

    public static final int input_password = 0x7f1101ab;

    public static final int input_product_key = 0x7f1101ac;

    public static final int input_quantity = 0x7f1101ad;

    public static final int input_reduce_amount = 0x7f1101ae;

    public static final int input_salesman = 0x7f1101af;

    public static final int input_shift_amount = 0x7f1101b0;

    public static final int input_supervisor_password = 0x7f1101b1;

    public static final int input_table_no = 0x7f1101b2;

    public static final int input_username = 0x7f1101b3;

    public static final int input_verification_code = 0x7f1101b4;

    public static final int input_verify_code = 0x7f1101b5;

    public static final int inputting = 0x7f1101b6;

    public static final int inputting_count_percent = 0x7f1101b7;

    public static final int inputting_discount_amount = 0x7f1101b8;

    public static final int inputting_reduce_amount = 0x7f1101b9;

    public static final int intelligent_choose = 0x7f1101ba;

    public static final int intelligent_choose_hint = 0x7f1101bb;

    public static final int invalid_member_can_not_save = 0x7f1101bc;

    public static final int invalid_order_can_not_apply_cancel = 0x7f1101bd;

    public static final int invoice_no = 0x7f1101be;

    public static final int invoice_no_colon = 0x7f1101bf;

    public static final int ip_address = 0x7f1101c0;

    public static final int ip_address_colon = 0x7f1101c1;

    public static final int is_light_weight = 0x7f1101c2;

    public static final int is_presenter_mode = 0x7f1101c3;

    public static final int is_print_move_item_in_kitchen_question_mark = 0x7f1101c4;

    public static final int is_stock_control = 0x7f1101c5;

    public static final int item = 0x7f1101c6;

    public static final int items = 0x7f1101c8;

    public static final int label_command_font_type = 0x7f1101c9;

    public static final int lady = 0x7f1101ca;

    public static final int last_spec = 0x7f1101cb;

    public static final int learning = 0x7f1101cc;

    public static final int length_eight_to_twenty = 0x7f1101cd;

    public static final int line_height = 0x7f1101ce;

    public static final int log_in = 0x7f1101cf;

    public static final int login_by_account = 0x7f1101d0;

    public static final int login_by_username = 0x7f1101d1;

    public static final int logistics_company_colon = 0x7f1101d2;

    public static final int logistics_info = 0x7f1101d3;

    public static final int logout_success = 0x7f1101d4;

    public static final int manually_choose_cloud = 0x7f1101e5;

    public static final int manually_choose_cloud_hint = 0x7f1101e6;

    public static final int manually_choose_len = 0x7f1101e7;

    public static final int manually_choose_len_hint = 0x7f1101e8;

    public static final int margin_left = 0x7f1101e9;

    public static final int max_count_of_choosing_in_this_option = 0x7f110200;

    public static final int meituan = 0x7f110201;

    public static final int meituan_delivery_goods = 0x7f110202;

    public static final int meituan_goods_mapping = 0x7f110203;

    public static final int meituan_shop_mapping = 0x7f110204;

    public static final int mem_card_no_length_eight_to_twenty = 0x7f110205;

    public static final int member_card_no = 0x7f110206;

    public static final int member_card_no_colon = 0x7f110207;

    public static final int member_colon = 0x7f110208;

    public static final int member_level_colon = 0x7f110209;

    public static final int member_level_not_found = 0x7f11020a;

    public static final int member_management = 0x7f11020b;

    public static final int member_not_found = 0x7f11020c;

    public static final int member_qrcode_colon = 0x7f11020d;

    public static final int menu_setting_r = 0x7f11020e;

    public static final int menus_title = 0x7f11020f;

    public static final int menus_title2 = 0x7f110210;

    public static final int menus_title3 = 0x7f110211;

    public static final int menus_unit_price = 0x7f110212;

    public static final int merchant_no_colon = 0x7f110213;

    public static final int merchant_number_colon = 0x7f110214;

    public static final int minutes = 0x7f110215;

    public static final int mobile_phone_colon = 0x7f110216;

    public static final int mode_setting = 0x7f110217;

    public static final int money_coupon = 0x7f110218;

    public static final int money_discount = 0x7f110219;

    public static final int month_business = 0x7f11021a;

    public static final int more = 0x7f11021b;

    public static final int more_font = 0x7f11021c;

    public static final int move_item = 0x7f11021d;

    public static final int move_item_list = 0x7f11021e;

    public static final int move_item_successful = 0x7f11021f;

    public static final int name_colon = 0x7f11025e;

    public static final int net = 0x7f11025f;

    public static final int net_kg = 0x7f110260;

    public static final int network_connect_timeout = 0x7f110261;

    public static final int new_password_colon = 0x7f110262;

    public static final int next = 0x7f110263;

    public static final int next_page = 0x7f110264;

    public static final int nickname_colon = 0x7f110265;

    public static final int no = 0x7f110266;

    public static final int no_colon = 0x7f110267;

    public static final int no_colon_4ch = 0x7f110268;

    public static final int no_more_delivery = 0x7f110269;

    public static final int non_link = 0x7f11026a;

    public static final int non_spec = 0x7f11026b;

    public static final int none_bluetooth_device_found = 0x7f11026c;

    public static final int none_paired = 0x7f11026d;

    public static final int none_usb_device = 0x7f11026e;

    public static final int normal_mode = 0x7f11026f;

    public static final int not_completed = 0x7f110270;

    public static final int not_feedback = 0x7f110271;

    public static final int not_find_no_colon = 0x7f110272;

    public static final int not_find_settlement_record = 0x7f110273;

    public static final int not_found_print_item = 0x7f110274;

    public static final int not_found_salesman_guide = 0x7f110275;

    public static final int not_found_salesman_record = 0x7f110276;

    public static final int not_opening_table = 0x7f110277;

    public static final int not_print = 0x7f110278;

    public static final int notice = 0x7f110279;

    public static final int notice_not_fixed_head = 0x7f11027a;

    public static final int number_colon = 0x7f11027b;

    public static final int number_keyboard = 0x7f11027c;

    public static final int number_of_persons_colon = 0x7f11027d;

    public static final int ok = 0x7f11027e;

    public static final int one_key_clear = 0x7f11027f;

    public static final int open_serial_port_fail = 0x7f110280;

    public static final int open_table_time_colon = 0x7f110281;

    public static final int opening_amount_colon = 0x7f110282;

    public static final int opening_status = 0x7f110283;

    public static final int opening_time_colon = 0x7f110284;

    public static final int operating_statement = 0x7f110285;

    public static final int operation = 0x7f110286;

    public static final int ord_no_colon = 0x7f110287;

    public static final int order = 0x7f110288;

    public static final int order_is_empty_please_order_first = 0x7f110289;

    public static final int order_no = 0x7f11028a;

    public static final int order_no_colon = 0x7f11028b;

    public static final int order_origin = 0x7f11028c;

    public static final int order_origin_colon = 0x7f11028d;

    public static final int order_original_amount = 0x7f11028e;

    public static final int order_original_amount_colon = 0x7f11028f;

    public static final int order_rejected = 0x7f110290;

    public static final int order_s_item_merge_to = 0x7f110291;

    public static final int order_status = 0x7f110292;

    public static final int order_status_colon = 0x7f110293;

    public static final int order_time_colon = 0x7f110294;

    public static final int origin_amount_colon = 0x7f110295;

    public static final int out_of_coupon_count_limit = 0x7f110296;

    public static final int overload = 0x7f110297;

    public static final int overwrite_all_goods = 0x7f110298;

    public static final int paid_amount = 0x7f110299;

    public static final int paid_amount_colon = 0x7f11029a;

    public static final int paid_amount_colon2 = 0x7f11029b;

    public static final int paid_amount_colon_4 = 0x7f11029c;

    public static final int paid_amount_colon_4ch = 0x7f11029d;

    public static final int paid_amount_colon_f = 0x7f11029e;

    public static final int paid_amount_null = 0x7f11029f;

    public static final int paid_amount_t = 0x7f1102a0;

    public static final int paid_bills = 0x7f1102a1;

    public static final int paid_time = 0x7f1102a2;

    public static final int paid_time_colon = 0x7f1102a3;

    public static final int password_colon = 0x7f1102a4;

    public static final int password_must_more_than_6_chars = 0x7f1102a5;

    public static final int pay_after_consuming_notice = 0x7f1102ab;

    public static final int pay_again = 0x7f1102ac;

    public static final int pay_ali_wx = 0x7f1102ad;

    public static final int pay_amount_colon = 0x7f1102ae;

    public static final int pay_by_other = 0x7f1102af;

    public static final int pay_cash_success = 0x7f1102b0;

    public static final int pay_cash_success_have_a_good_date = 0x7f1102b1;

    public static final int pay_code = 0x7f1102b2;

    public static final int pay_confirm = 0x7f1102b3;

    public static final int pay_confirm_true = 0x7f1102b4;

    public static final int pay_face = 0x7f1102b5;

    public static final int pay_face_tips = 0x7f1102b6;

    public static final int pay_face_tips_pay = 0x7f1102b7;

    public static final int pay_fail = 0x7f1102b8;

    public static final int pay_fail_tips = 0x7f1102b9;

    public static final int pay_get_moeny = 0x7f1102ba;

    public static final int pay_give_money = 0x7f1102bb;

    public static final int pay_money = 0x7f1102bc;

    public static final int pay_need_money = 0x7f1102bd;

    public static final int pay_noface = 0x7f1102be;

    public static final int pay_noface_change = 0x7f1102bf;

    public static final int pay_pay_moeny = 0x7f1102c0;

    public static final int pay_pay_true = 0x7f1102c1;

    public static final int pay_paying = 0x7f1102c2;

    public static final int pay_paying_wait = 0x7f1102c3;

    public static final int pay_repay = 0x7f1102c4;

    public static final int pay_service_charge_colon = 0x7f1102c5;

    public static final int pay_start_qrcode = 0x7f1102c6;

    public static final int pay_success = 0x7f1102c7;

    public static final int pay_success_have_a_good_date = 0x7f1102c8;

    public static final int pay_thank_you = 0x7f1102c9;

    public static final int pay_total_moeny = 0x7f1102ca;

    public static final int pay_unipay_code = 0x7f1102cb;

    public static final int payable_amount_colon = 0x7f1102cc;

    public static final int payable_amount_colon_4ch = 0x7f1102cd;

    public static final int payable_colon = 0x7f1102ce;

    public static final int payment = 0x7f1102cf;

    public static final int payment_colon = 0x7f1102d0;

    public static final int payment_no_colon = 0x7f1102d1;

    public static final int per_person_consumes = 0x7f1102d2;

    public static final int permission_denied_please_enable_permission_from_setting_page = 0x7f1102d3;

    public static final int persons = 0x7f1102d4;

    public static final int phone_colon = 0x7f1102d5;

    public static final int phone_number_colon = 0x7f1102d6;

    public static final int phone_number_hint = 0x7f1102d7;

    public static final int phone_received_verification_code = 0x7f1102d8;

    public static final int pieces = 0x7f1102d9;

    public static final int platform_delivery = 0x7f1102da;

    public static final int platinum_weight_colon = 0x7f1102db;

    public static final int please_choose = 0x7f1102dc;

    public static final int please_choose_customer = 0x7f1102dd;

    public static final int please_choose_vendor = 0x7f1102de;

    public static final int please_complete_customer_name = 0x7f1102df;

    public static final int please_complete_vendor_name = 0x7f1102e0;

    public static final int please_input_account = 0x7f1102e1;

    public static final int please_input_member_hint = 0x7f1102e2;

    public static final int please_input_member_phone_number = 0x7f1102e3;

    public static final int please_input_merchant_number = 0x7f1102e4;

    public static final int please_input_numeric = 0x7f1102e5;

    public static final int please_input_password = 0x7f1102e6;

    public static final int please_input_phone_number = 0x7f1102e7;

    public static final int please_save_data_first_before_print = 0x7f1102e8;

    public static final int please_scan_pay_qrcode = 0x7f1102e9;

    public static final int please_treat_alarm_line_quantity = 0x7f1102ea;

    public static final int please_uninstall_app = 0x7f1102eb;

    public static final int points_colon = 0x7f1102ec;

    public static final int port_colon = 0x7f1102ed;

    public static final int port_default = 0x7f1102ee;

    public static final int port_name_colon = 0x7f1102ef;

    public static final int predicted_colon = 0x7f1102f0;

    public static final int preparation_complete = 0x7f1102f1;

    public static final int previous = 0x7f1102f2;

    public static final int previous_step = 0x7f1102f3;

    public static final int price = 0x7f1102f4;

    public static final int price_colon = 0x7f1102f5;

    public static final int print = 0x7f1102f6;

    public static final int print_and_network_setting = 0x7f1102f7;

    public static final int print_daily_statement = 0x7f1102f8;

    public static final int print_delivery = 0x7f1102f9;

    public static final int print_error = 0x7f1102fa;

    public static final int print_label_setting = 0x7f1102fb;

    public static final int print_method_setting = 0x7f1102fc;

    public static final int print_statement = 0x7f1102fd;

    public static final int printer_58mm = 0x7f1102fe;

    public static final int printer_80mm = 0x7f1102ff;

    public static final int printer_abnormal_finish = 0x7f110300;

    public static final int printer_can_not_found_black_label = 0x7f110301;

    public static final int printer_clear_not_allow_finish = 0x7f110302;

    public static final int printer_cover_has_been_opened = 0x7f110303;

    public static final int printer_cuter_error = 0x7f110304;

    public static final int printer_has_recoverable_error = 0x7f110305;

    public static final int printer_has_self_recoverable_error = 0x7f110306;

    public static final int printer_just_using_feed_key = 0x7f110307;

    public static final int printer_no_colon = 0x7f110308;

    public static final int printer_not_allow_print_after_error = 0x7f110309;

    public static final int printer_offline = 0x7f11030a;

    public static final int printer_paper_has_been_exhausted = 0x7f11030b;

    public static final int printer_paper_nearly_end = 0x7f11030c;

    public static final int printer_setting = 0x7f11030d;

    public static final int printer_setting_not_exist = 0x7f11030e;

    public static final int printer_type = 0x7f11030f;

    public static final int printer_type_colon = 0x7f110310;

    public static final int priority_colon = 0x7f110311;

    public static final int prize_coupon = 0x7f110312;

    public static final int product_is_activated = 0x7f110313;

    public static final int product_key = 0x7f110314;

    public static final int product_key_desc = 0x7f110315;

    public static final int product_key_format_incorrect = 0x7f110316;

    public static final int product_key_length_incorrect = 0x7f110317;

    public static final int product_key_should_extend = 0x7f110318;

    public static final int product_shop_auth_desc = 0x7f110319;

    public static final int product_user_desc = 0x7f11031a;

    public static final int quantity = 0x7f110321;

    public static final int quantity_colon = 0x7f110322;

    public static final int query_verify_code = 0x7f110323;

    public static final int querying_public_key = 0x7f110324;

    public static final int re_predict = 0x7f110325;

    public static final int read_failed = 0x7f110326;

    public static final int read_failed_sd_card_not_exist = 0x7f110327;

    public static final int reason_colon = 0x7f110328;

    public static final int receipt_activity_info = 0x7f110329;

    public static final int receivable_amount = 0x7f11032a;

    public static final int receivable_amount_colon = 0x7f11032b;

    public static final int receivable_amount_colon2 = 0x7f11032c;

    public static final int receivable_amount_colon_4ch = 0x7f11032d;

    public static final int receivable_amount_null = 0x7f11032e;

    public static final int redispatch = 0x7f11032f;

    public static final int reduce_amount = 0x7f110330;

    public static final int reduce_amount_colon = 0x7f110331;

    public static final int reference_x = 0x7f110332;

    public static final int reference_y = 0x7f110333;

    public static final int refresh = 0x7f110334;

    public static final int refund = 0x7f110335;

    public static final int refund_amount = 0x7f110336;

    public static final int refund_fail = 0x7f110337;

    public static final int refunded_bills = 0x7f110338;

    public static final int refuse_refund = 0x7f110339;

    public static final int register = 0x7f11033a;

    public static final int regularly_reason_colon = 0x7f11033b;

    public static final int regularly_reply_colon = 0x7f11033c;

    public static final int reject = 0x7f11033d;

    public static final int reject_refund_reason = 0x7f11033e;

    public static final int relink = 0x7f11033f;

    public static final int remain = 0x7f110340;

    public static final int remain_colon = 0x7f110341;

    public static final int remark = 0x7f110342;

    public static final int remark_colon = 0x7f110343;

    public static final int remark_colon_2ch = 0x7f110344;

    public static final int remark_detail = 0x7f110345;

    public static final int remind_reply = 0x7f110346;

    public static final int remind_time_colon = 0x7f110347;

    public static final int reply_content_colon = 0x7f110348;

    public static final int report_loss = 0x7f110349;

    public static final int report_loss_detail = 0x7f11034a;

    public static final int report_loss_management = 0x7f11034b;

    public static final int reprint_bill = 0x7f11034c;

    public static final int reprint_shift_record = 0x7f11034d;

    public static final int request_print_fail = 0x7f11034e;

    public static final int request_usb_printer_permission = 0x7f11034f;

    public static final int reset_pwd = 0x7f110350;

    public static final int reset_success = 0x7f110351;

    public static final int resettle = 0x7f110352;

    public static final int response_check_sign_fail = 0x7f110353;

    public static final int response_timestamp_error = 0x7f110354;

    public static final int retail = 0x7f110355;

    public static final int retail_mode = 0x7f110356;

    public static final int return_back = 0x7f110357;

    public static final int ruling_price = 0x7f110358;

    public static final int s_customer_question_mark = 0x7f110359;

    public static final int s_item = 0x7f11035a;

    public static final int s_name_colon = 0x7f11035b;

    public static final int s_report_loss_bill_question_mark = 0x7f11035c;

    public static final int s_stock_in_bill_question_mark = 0x7f11035d;

    public static final int s_stock_out_bill_question_mark = 0x7f11035e;

    public static final int s_vendor_question_mark = 0x7f11035f;

    public static final int sales_report_by_time_interval = 0x7f110360;

    public static final int salesman = 0x7f110361;

    public static final int save = 0x7f110362;

    public static final int save_failed = 0x7f110363;

    public static final int save_failed_sd_card_not_exist = 0x7f110364;

    public static final int save_password = 0x7f110365;

    public static final int save_success = 0x7f110366;

    public static final int scale = 0x7f110367;

    public static final int scale_initialize_fail = 0x7f110368;

    public static final int scale_setting = 0x7f110369;

    public static final int scale_vendor_colon = 0x7f11036a;

    public static final int scan = 0x7f11036b;

    public static final int scan_for_bind_account = 0x7f11036c;

    public static final int scan_for_create_account = 0x7f11036d;

    public static final int scan_success = 0x7f11036e;

    public static final int scanning = 0x7f11036f;

    public static final int search = 0x7f110370;

    public static final int search_criteria_colon = 0x7f110371;

    public static final int seconds_resend = 0x7f110376;

    public static final int seconds_resend_init = 0x7f110377;

    public static final int select_bluetooth_device = 0x7f110378;

    public static final int select_salesman_please = 0x7f110379;

    public static final int self_delivery = 0x7f11037a;

    public static final int self_delivery_finish = 0x7f11037b;

    public static final int sell_detail = 0x7f11037c;

    public static final int sell_edit = 0x7f11037d;

    public static final int sequence = 0x7f11037e;

    public static final int service_charge = 0x7f11037f;

    public static final int service_charge_colon = 0x7f110380;

    public static final int service_error = 0x7f110381;

    public static final int service_interrupted = 0x7f110382;

    public static final int set_member = 0x7f110383;

    public static final int set_salesman_fail = 0x7f110384;

    public static final int set_salesman_success = 0x7f110385;

    public static final int set_tare = 0x7f110386;

    public static final int set_zero = 0x7f110387;

    public static final int settle = 0x7f110388;

    public static final int settled_can_not_refund = 0x7f110389;

    public static final int setup_success = 0x7f11038a;

    public static final int shift_amount_colon = 0x7f11038b;

    public static final int shift_and_print = 0x7f11038c;

    public static final int shift_employee = 0x7f11038d;

    public static final int shift_time = 0x7f11038e;

    public static final int shipping_fee_colon = 0x7f11038f;

    public static final int shipping_tip_colon = 0x7f110390;

    public static final int shop_activate = 0x7f110391;

    public static final int shop_car_code = 0x7f110392;

    public static final int shop_car_goods_name = 0x7f110393;

    public static final int shop_car_number = 0x7f110394;

    public static final int shop_car_offer = 0x7f110395;

    public static final int shop_car_total = 0x7f110396;

    public static final int shop_car_unit_money = 0x7f110397;

    public static final int shop_discount_colon = 0x7f110398;

    public static final int shop_in_activated_and_activate_options = 0x7f110399;

    public static final int shop_name = 0x7f11039a;

    public static final int shopping_details = 0x7f11039b;

    public static final int shopping_guide = 0x7f11039c;

    public static final int shopping_list_is_null = 0x7f11039d;

    public static final int show_details = 0x7f11039e;

    public static final int show_goods_pic = 0x7f11039f;

    public static final int show_manual_input = 0x7f1103a0;

    public static final int show_shift_record = 0x7f1103a1;

    public static final int silver_weight_colon = 0x7f1103a4;

    public static final int sold_out = 0x7f1103a5;

    public static final int sold_out_counts_colon = 0x7f1103a6;

    public static final int sold_out_setting = 0x7f1103a7;

    public static final int some_work_not_completed_are_you_sure_to_go_back_question_mark = 0x7f1103a8;

    public static final int spec = 0x7f1103a9;

    public static final int spec_colon = 0x7f1103aa;

    public static final int spec_goods_must_match = 0x7f1103ab;

    public static final int spend_points_colon = 0x7f1103ac;

    public static final int stable = 0x7f1103ad;

    public static final int start_time_colon = 0x7f1103ae;

    public static final int status_port_colon = 0x7f1103b0;

    public static final int stock = 0x7f1103b1;

    public static final int stock_in = 0x7f1103b2;

    public static final int stock_in_detail = 0x7f1103b3;

    public static final int stock_in_edit = 0x7f1103b4;

    public static final int stock_management = 0x7f1103b5;

    public static final int stock_out = 0x7f1103b6;

    public static final int stock_out_detail = 0x7f1103b7;

    public static final int stock_out_edit = 0x7f1103b8;

    public static final int str_printer_error = 0x7f1103b9;

    public static final int str_printer_feed_paper_fail = 0x7f1103ba;

    public static final int str_printer_is_printing = 0x7f1103bb;

    public static final int str_printer_open_cover = 0x7f1103bc;

    public static final int str_printer_out_of_carbon_tape = 0x7f1103bd;

    public static final int str_printer_out_of_paper = 0x7f1103be;

    public static final int str_printer_pause = 0x7f1103bf;

    public static final int str_printer_printmode_tsc = 0x7f1103c0;

    public static final int str_state = 0x7f1103c1;

    public static final int str_usb_connect = 0x7f1103c2;

    public static final int submit_all_non_link_goods = 0x7f1103c3;

    public static final int submit_success = 0x7f1103c4;

    public static final int success = 0x7f1103c5;

    public static final int suggest_usb_printer_feed_lines_more_than = 0x7f1103c6;

    public static final int system_error = 0x7f1103c7;

    public static final int system_name = 0x7f1103c8;

    public static final int system_option_colon = 0x7f1103c9;

    public static final int system_setting = 0x7f1103ca;

    public static final int tab_bills = 0x7f1103cb;

    public static final int tab_entry = 0x7f1103cc;

    public static final int tab_more = 0x7f1103cd;

    public static final int tab_opening = 0x7f1103ce;

    public static final int tab_ordering = 0x7f1103cf;

    public static final int tab_shift = 0x7f1103d0;

    public static final int tab_sold_out = 0x7f1103d1;

    public static final int table_no_colon = 0x7f1103d2;

    public static final int table_no_or_trademark = 0x7f1103d3;

    public static final int table_question_mark = 0x7f1103d4;

    public static final int table_s_item_merge_to = 0x7f1103d5;

    public static final int table_trans_data_is_null = 0x7f1103d6;

    public static final int takeaway = 0x7f1103d7;

    public static final int tare_kg = 0x7f1103d8;

    public static final int the_table_is_using_are_you_sure = 0x7f1103d9;

    public static final int the_table_is_using_are_you_sure_set = 0x7f1103da;

    public static final int this_device_record = 0x7f1103db;

    public static final int this_is_no = 0x7f1103dc;

    public static final int this_item_is_sold_out = 0x7f1103dd;

    public static final int this_item_is_sold_out_choose_others_please_r = 0x7f1103de;

    public static final int this_item_is_sold_out_r = 0x7f1103df;

    public static final int time = 0x7f1103e0;

    public static final int time_interval_colon = 0x7f1103e1;

    public static final int times_notify = 0x7f1103e2;

    public static final int times_remind = 0x7f1103e3;

    public static final int tips_bye = 0x7f1103e4;

    public static final int tips_bye_again = 0x7f1103e5;

    public static final int tips_confirm = 0x7f1103e6;

    public static final int tips_find_smile_content = 0x7f1103e7;

    public static final int tips_no_find_smile_title = 0x7f1103e8;

    public static final int tips_pay_money = 0x7f1103e9;

    public static final int tips_pay_qrcode = 0x7f1103ea;

    public static final int title_other_devices = 0x7f1103eb;

    public static final int title_paired_devices = 0x7f1103ec;

    public static final int title_payment = 0x7f1103ed;

    public static final int toast_can_not_refund = 0x7f1103ee;

    public static final int toast_can_not_resettle = 0x7f1103ef;

    public static final int toast_no_network = 0x7f1103f0;

    public static final int toast_permission = 0x7f1103f1;

    public static final int toast_permission_description = 0x7f1103f2;

    public static final int toast_refund_success = 0x7f1103f3;

    public static final int today_business = 0x7f1103f4;

    public static final int total = 0x7f1103f5;

    public static final int total_amount = 0x7f1103f6;

    public static final int total_amount_colon = 0x7f1103f7;

    public static final int total_colon = 0x7f1103f8;

    public static final int total_colon_0 = 0x7f1103f9;

    public static final int total_colon_sum = 0x7f1103fa;

    public static final int total_counts = 0x7f1103fb;

    public static final int total_discount = 0x7f1103fc;

    public static final int total_fee_colon = 0x7f1103fd;

    public static final int total_number_of_persons = 0x7f1103fe;

    public static final int total_paid_amount = 0x7f1103ff;

    public static final int total_quantity_colon = 0x7f110400;

    public static final int total_receivable = 0x7f110401;

    public static final int total_weight_colon = 0x7f110402;

    public static final int trade_counts = 0x7f110403;

    public static final int trade_no = 0x7f110404;

    public static final int trade_no_colon = 0x7f110405;

    public static final int trade_no_examine_fail = 0x7f110406;

    public static final int unable_connect_to_network = 0x7f110407;

    public static final int unknown = 0x7f110408;

    public static final int unsure = 0x7f110409;

    public static final int update = 0x7f11040a;

    public static final int update_member = 0x7f11040b;

    public static final int update_zb_dispatch_tip = 0x7f11040c;

    public static final int updated_list_is_null_can_not_save = 0x7f11040d;

    public static final int upgrading = 0x7f11040e;

    public static final int upload_ai_study_mapping_success = 0x7f11040f;

    public static final int usb_devices_list = 0x7f110410;

    public static final int usb_name_colon = 0x7f110411;

    public static final int usb_name_is_invalid = 0x7f110412;

    public static final int usb_printer = 0x7f110413;

    public static final int user_activate = 0x7f110414;

    public static final int user_balance = 0x7f110415;

    public static final int user_balance_4 = 0x7f110416;

    public static final int user_code_colon = 0x7f110417;

    public static final int user_code_colon_3 = 0x7f110418;

    public static final int user_in_activated_and_activate_options = 0x7f110419;

    public static final int user_name_colon = 0x7f11041a;

    public static final int user_not_exist_retry_again = 0x7f11041b;

    public static final int user_phone_colon = 0x7f11041c;

    public static final int user_points = 0x7f11041d;

    public static final int valid_date_colon = 0x7f11041e;

    public static final int vendor = 0x7f11041f;

    public static final int vendor_colon = 0x7f110420;

    public static final int vendor_detail = 0x7f110421;

    public static final int vendor_management = 0x7f110422;

    public static final int vendor_name = 0x7f110423;

    public static final int vendor_name_colon = 0x7f110424;

    public static final int vendors = 0x7f110425;

    public static final int verify_code_colon = 0x7f110426;

    public static final int verify_coupon = 0x7f110427;

    public static final int wait_call = 0x7f110428;

    public static final int wait_for_scan_qrcode = 0x7f110429;

    public static final int wait_pay_amount_colon = 0x7f11042a;

    public static final int wait_pay_bills = 0x7f11042b;

    public static final int waiter = 0x7f11042c;

    public static final int website = 0x7f11042d;

    public static final int week_business = 0x7f11042e;

    public static final int weight_kg = 0x7f11042f;

    public static final int whole_bill_discount = 0x7f110430;

    public static final int whole_bill_remark = 0x7f110431;

    public static final int width = 0x7f110432;

    public static final int wifi_printer = 0x7f110433;

    public static final int working_hours = 0x7f110434;

    public static final int working_hours_colon = 0x7f110435;

    public static final int zb_dispatch_update_tip = 0x7f110436;

    public static final int zero_state = 0x7f110437;

    public static final int zero_stock_sale = 0x7f110438;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f12000b;

    public static final int DialogStyle = 0x7f120123;

    public static final int SingleDialogStyle = 0x7f120196;

    public static final int TabLayoutTextStyle_mini = 0x7f120197;

    public static final int TransDialogStyle = 0x7f1202f3;

    public static final int btn_input_amount_style = 0x7f120474;

    public static final int btn_pay_amount_style = 0x7f120475;

    public static final int btn_pay_amount_style_mini = 0x7f120476;

    public static final int btn_pay_amount_text_style = 0x7f120477;

    public static final int btn_pay_amount_text_style_mini = 0x7f120478;

    public static final int calendar_date_text_style = 0x7f120479;

    public static final int calendar_head_text_style = 0x7f12047a;

    public static final int calendar_week_text_style = 0x7f12047b;

    public static final int dialog_bottom_full = 0x7f12047c;

    public static final int layout_bills_item_style = 0x7f12047d;

    public static final int layout_input_amount_style = 0x7f12047e;

    public static final int layout_pay_amount_style = 0x7f12047f;

    public static final int layout_shift_self_item_style = 0x7f120480;

    public static final int report_item_tv_style = 0x7f120481;

    public static final int report_item_tv_time_style = 0x7f120482;

    public static final int share_animation = 0x7f120483;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int device_filter = 0x7f140002;

    public static final int file_paths = 0x7f140003;

    public static final int network_security_config = 0x7f140004;
  }
}

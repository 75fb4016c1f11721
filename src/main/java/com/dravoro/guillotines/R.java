package com.dravoro.guillotines;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static int dialog_title_blue=0x7f040002;
        public static int text_num_gray=0x7f040001;
        public static int transparent=0x7f040000;
    }
    public static final class dimen {
        public static int dialog_bottom_margin=0x7f050003;
        public static int dialog_btn_close_right_margin=0x7f050004;
        public static int dialog_btn_close_top_margin=0x7f050005;
        public static int dialog_left_margin=0x7f050000;
        public static int dialog_right_margin=0x7f050002;
        public static int dialog_title_height=0x7f050007;
        public static int dialog_title_logo_left_margin=0x7f050006;
        public static int dialog_top_margin=0x7f050001;
    }
    public static final class drawable {
        public static int bg_btn=0x7f020000;
        public static int bg_content=0x7f020001;
        public static int bg_delwords=0x7f020002;
        public static int bg_delwords_nor=0x7f020003;
        public static int bg_delwords_sel=0x7f020004;
        public static int bg_title=0x7f020005;
        public static int close_normal=0x7f020006;
        public static int close_press=0x7f020007;
        public static int close_selector=0x7f020008;
        public static int del_pic=0x7f020009;
        public static int dialog_bg=0x7f02000a;
        public static int dota=0x7f02000b;
        public static int ic_action_search=0x7f02000c;
        public static int ic_launcher=0x7f02000d;
        public static int icon=0x7f02000e;
        public static int icon_delwords=0x7f02000f;
        public static int image_background=0x7f020010;
        public static int title_logo=0x7f020011;
    }
    public static final class id {
        public static int btnClose=0x7f090003;
        public static int btnLogin=0x7f090000;
        public static int btnSend=0x7f090004;
        public static int btnShare=0x7f09000d;
        public static int etEdit=0x7f09000c;
        public static int flPic=0x7f090009;
        public static int ivDelPic=0x7f09000b;
        public static int ivImage=0x7f09000a;
        public static int llImage=0x7f090005;
        public static int ll_text_limit_unit=0x7f090007;
        public static int menu_settings=0x7f09000f;
        public static int rlTitle=0x7f090002;
        public static int rlTotal=0x7f090006;
        public static int tvResult=0x7f09000e;
        public static int tvToken=0x7f090001;
        public static int tv_text_limit=0x7f090008;
    }
    public static final class layout {
        public static int activity_main=0x7f030000;
        public static int main=0x7f030001;
        public static int share_mblog_view=0x7f030002;
        public static int timeline=0x7f030003;
    }
    public static final class menu {
        public static int activity_main=0x7f080000;
    }
    public static final class string {
        public static int app_name=0x7f060005;
        public static int attention=0x7f060000;
        public static int cancel=0x7f060003;
        public static int close=0x7f060007;
        public static int del_pic=0x7f06000c;
        public static int delete_all=0x7f060001;
        public static int hello=0x7f060004;
        public static int hello_world=0x7f06000d;
        public static int menu_settings=0x7f06000e;
        public static int ok=0x7f060002;
        public static int please_login=0x7f060009;
        public static int send=0x7f060006;
        public static int send_failed=0x7f06000b;
        public static int send_sucess=0x7f06000a;
        public static int share_dialog_title=0x7f060008;
        public static int title_activity_main=0x7f06000f;
    }
    public static final class style {
        public static int AppTheme=0x7f070001;
        public static int ContentOverlay=0x7f070000;
    }
}

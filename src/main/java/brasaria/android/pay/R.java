package brasaria.android.pay;

public final class R {
    public static final class anim {
        public static final int brasaria_loading_anim=0x7f0a0002;
    }
    public static final class color {
        public static final int brasaria_blue_deep=0x7f060032;
        public static final int brasaria_blue_light=0x7f060031;
        public static final int brasaria_blue_line=0x7f060033;
        public static final int brasaria_color_1eb9ee=0x7f06003c;
        public static final int brasaria_color_434343=0x7f06003a;
        public static final int brasaria_color_737373=0x7f06003b;
        public static final int brasaria_color_black=0x7f060035;
        public static final int brasaria_color_c9c9c9=0x7f060039;
        public static final int brasaria_color_eaeaeaea=0x7f06003e;
        public static final int brasaria_color_f2eaeaea=0x7f060038;
        public static final int brasaria_color_f8b551=0x7f06003d;
        public static final int brasaria_color_reg=0x7f060036;
        public static final int brasaria_color_white=0x7f060034;
        public static final int brasaria_service_transparent=0x7f060037;
    }
    public static final class dimen {
        public static final int brasaria_login_ui_pulllist_textsize18=0x7f050c81;
        public static final int brasaria_ui_tip_textSize_12=0x7f050c88;
        public static final int brasaria_ui_tip_textSize_14=0x7f050c87;
        public static final int brasaria_ui_tip_textSize_15=0x7f050c86;
        public static final int brasaria_ui_tip_textSize_16=0x7f050c85;
        public static final int brasaria_ui_tip_textSize_18=0x7f050c84;
        public static final int brasaria_ui_tip_textSize_20=0x7f050c83;
        public static final int brasaria_ui_tip_textSize_22=0x7f050c82;
    }
    public static final class drawable {
        public static final int brasaria_button_737373_background=0x7f080092;
        public static final int brasaria_button_blue_background=0x7f080093;
        public static final int brasaria_button_blue_down=0x7f080094;
        public static final int brasaria_button_blue_up=0x7f080095;
        public static final int brasaria_dialog_bg=0x7f080096;
        public static final int brasaria_loading=0x7f080097;
        public static final int brasaria_loading_dialog_bg=0x7f080098;
        public static final int brasaria_ui_closebtn=0x7f080099;
        public static final int brasaria_ui_tipbox_background=0x7f08009a;
    }
    public static final class id {
        public static final int brasaria_account_ui_tip=0x7f0200a0;
        public static final int brasaria_loading=0x7f02009c;
        public static final int brasaria_loadingimg=0x7f02009d;
        public static final int brasaria_loadingmsg=0x7f02009e;
        public static final int brasaria_tip_cancel_btn=0x7f0200a2;
        public static final int brasaria_tip_confirm_btn=0x7f0200a3;
        public static final int brasaria_tip_linearlayout=0x7f02009f;
        public static final int brasaria_tip_msg=0x7f0200a1;
        public static final int brasaria_ui_webview=0x7f0200a6;
        public static final int brasaria_ui_webview_closebtn=0x7f0200a5;
        public static final int brasaria_ui_webview_closelayout=0x7f0200a4;
    }
    public static final class layout {
        public static final int brasaria_loading=0x7f09002b;
        public static final int brasaria_tip=0x7f09002c;
        public static final int brasaria_ui_baseview_webview=0x7f09002d;
    }
    public static final class string {
        public static final int brasaria_dialog_cancel=0x7f0400a1;
        public static final int brasaria_dialog_confirm=0x7f0400a2;
        public static final int brasaria_exit_title=0x7f0400a3;
        public static final int brasaria_service_permission_msg=0x7f0400a0;
        public static final int brasaria_tip_loading=0x7f0400a4;
    }
    public static final class style {
        public static final int brasaria_loading_style=0x7f030009;
        public static final int brasaria_service_webview_style=0x7f03000a;
    }
}

package com.evdetix.tfsg.qk;

public final class R {
  public static final class attr {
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
  public static final class drawable {
    public static final int app_icon=0x7f080091;
    public static final int ic_launcher=0x7f080051;
    public static final int icon_small_notification=0x7f08009c;
    public static final int brasaria_button_737373_background=0x7f080092;
    public static final int brasaria_button_blue_background=0x7f080093;
    public static final int brasaria_button_blue_down=0x7f080094;
    public static final int brasaria_button_blue_up=0x7f080095;
    public static final int brasaria_dialog_bg=0x7f080096;
    public static final int brasaria_loading=0x7f080097;
    public static final int brasaria_loading_dialog_bg=0x7f080098;
    public static final int brasaria_ui_closebtn=0x7f080099;
    public static final int brasaria_ui_tipbox_background=0x7f08009a;
    public static final int qk_game_load01=0x7f08009d;
    public static final int qk_game_load02=0x7f08009e;
    public static final int qk_game_load03=0x7f08009f;
    public static final int qk_game_load04=0x7f0800a0;
    public static final int qk_game_load05=0x7f0800a1;
    public static final int qk_game_load06=0x7f0800a2;
    public static final int qk_game_load07=0x7f0800a3;
    public static final int qk_game_load08=0x7f0800a4;
    public static final int qk_game_loadbg=0x7f0800a5;
    public static final int qk_game_loading=0x7f08009b;
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f050c7f;
    public static final int activity_vertical_margin=0x7f050c80;
    public static final int brasaria_login_ui_pulllist_textsize18=0x7f050c81;
    public static final int brasaria_ui_tip_textSize_12=0x7f050c88;
    public static final int brasaria_ui_tip_textSize_14=0x7f050c87;
    public static final int brasaria_ui_tip_textSize_15=0x7f050c86;
    public static final int brasaria_ui_tip_textSize_16=0x7f050c85;
    public static final int brasaria_ui_tip_textSize_18=0x7f050c84;
    public static final int brasaria_ui_tip_textSize_20=0x7f050c83;
    public static final int brasaria_ui_tip_textSize_22=0x7f050c82;
  }
  public static final class id {
    public static final int action_settings=0x7f0200a8;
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
    public static final int qk_img_loading=0x7f0200a7;
  }
  public static final class layout {
    public static final int activity_main=0x7f090029;
    public static final int activity_splash=0x7f09002a;
    public static final int brasaria_loading=0x7f09002b;
    public static final int brasaria_tip=0x7f09002c;
    public static final int brasaria_ui_baseview_webview=0x7f09002d;
    public static final int qk_game_view_loading=0x7f09002e;
  }
  public static final class menu {
    public static final int main=0x7f100000;
  }
  public static final class string {
    public static final int action_settings=0x7f04009b;
    public static final int app_name=0x7f04009a;
    public static final int game_view_content_description=0x7f0400a5;
    public static final int hello_world=0x7f040061;
    public static final int is_notch=0x7f04009c;
    public static final int notch_size=0x7f04009d;
    public static final int brasaria_dialog_cancel=0x7f0400a1;
    public static final int brasaria_dialog_confirm=0x7f0400a2;
    public static final int brasaria_exit_title=0x7f0400a3;
    public static final int brasaria_service_permission_msg=0x7f0400a0;
    public static final int brasaria_tip_loading=0x7f0400a4;
    public static final int title_activity_splash=0x7f0400a6;
    public static final int unuse_notch=0x7f04009f;
    public static final int use_notch=0x7f04009e;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f030007;
    public static final int AppTheme=0x7f030008;
    public static final int UnityThemeSelector=0x7f03000b;
    public static final int brasaria_loading_style=0x7f030009;
    public static final int brasaria_service_webview_style=0x7f03000a;
    public static final int qk_game_style_loading=0x7f03000c;
  }
  public static final class anim {
    public static final int brasaria_loading_anim=0x7f0a0002;
  }
}

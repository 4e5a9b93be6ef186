package com.evdetix.fblx;

public final class R {
    public static final class anim {
        /** Loading 动画
         */
        public static final int brasaria_loading_anim=0x7f0a0002;
    }
    public static final class color {
        public static final int colorAccent=0x7f060034;
        public static final int colorPrimary=0x7f060032;
        public static final int colorPrimaryDark=0x7f060033;
        /** 公用颜色定义 
         */
        public static final int brasaria_blue_deep=0x7f060036;
        public static final int brasaria_blue_light=0x7f060035;
        public static final int brasaria_blue_line=0x7f060037;
        public static final int brasaria_color_1eb9ee=0x7f060040;
        public static final int brasaria_color_434343=0x7f06003e;
        public static final int brasaria_color_737373=0x7f06003f;
        public static final int brasaria_color_black=0x7f060039;
        public static final int brasaria_color_c9c9c9=0x7f06003d;
        public static final int brasaria_color_eaeaeaea=0x7f060042;
        public static final int brasaria_color_f2eaeaea=0x7f06003c;
        public static final int brasaria_color_f8b551=0x7f060041;
        public static final int brasaria_color_reg=0x7f06003a;
        public static final int brasaria_color_white=0x7f060038;
        public static final int brasaria_service_transparent=0x7f06003b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050c7f;
     
        public static final int activity_vertical_margin=0x7f050c80;
     
        /** 登录界面 pulllist 文字大小
         */
        public static final int brasaria_login_ui_pulllist_textsize18=0x7f050c81;
     
        /** 小12文字大小 
         */
        public static final int brasaria_ui_tip_textSize_12=0x7f050c88;
     
        /** 中14文字大小 
         */
        public static final int brasaria_ui_tip_textSize_14=0x7f050c87;
     
        /** 大15文字大小 
         */
        public static final int brasaria_ui_tip_textSize_15=0x7f050c86;
     
        /** 大16文字大小 
         */
        public static final int brasaria_ui_tip_textSize_16=0x7f050c85;
     
        /** 大18文字大小 
         */
        public static final int brasaria_ui_tip_textSize_18=0x7f050c84;
     
        /** 大20文字大小 
         */
        public static final int brasaria_ui_tip_textSize_20=0x7f050c83;
     
        /** 大22文字大小 
         */
        public static final int brasaria_ui_tip_textSize_22=0x7f050c82;
    }
    public static final class drawable {
        public static final int app_icon=0x7f08009a;
        public static final int ic_launcher=0x7f08005a;
        public static final int icon_small_notification=0x7f0800a5;
        /** 用户中心按钮  背景修改成灰色
         */
        public static final int brasaria_button_737373_background=0x7f08009b;
        /** 公用按钮列表
         */
        public static final int brasaria_button_blue_background=0x7f08009c;
        public static final int brasaria_button_blue_down=0x7f08009d;
        public static final int brasaria_button_blue_up=0x7f08009e;
        /** 公用对话框背景
         */
        public static final int brasaria_dialog_bg=0x7f08009f;
        /** Loading 背景图 图片的左右边距已拉伸不可见 
         */
        public static final int brasaria_loading=0x7f0800a0;
        public static final int brasaria_loading_dialog_bg=0x7f0800a1;
        /** 免费专区 宠物中心 安全中心 关闭按钮
         */
        public static final int brasaria_ui_closebtn=0x7f0800a2;
        /** 公用的alert tip 背景
         */
        public static final int brasaria_ui_tipbox_background=0x7f0800a3;
    }
    public static final class id {
        public static final int action_settings=0x7f0a000c;
        /** id 定义 
         */
        public static final int brasaria_account_ui_tip=0x7f0200a8;
        public static final int brasaria_loading=0x7f0a0000;
        public static final int brasaria_loadingimg=0x7f0200a5;
        public static final int brasaria_loadingmsg=0x7f0200a6;
        public static final int brasaria_tip_cancel_btn=0x7f0200aa;
        public static final int brasaria_tip_confirm_btn=0x7f0200ab;
        public static final int brasaria_tip_linearlayout=0x7f0200a7;
        public static final int brasaria_tip_msg=0x7f0200a9;
        public static final int brasaria_ui_webview=0x7f0200ae;
        public static final int brasaria_ui_webview_closebtn=0x7f0200ad;
        public static final int brasaria_ui_webview_closelayout=0x7f0200ac;
    }
    public static final class layout {
        public static final int activity_main=0x7f09002e;
        public static final int brasaria_loading=0x7f030002;
        /** 公用的 alert的布局文件
         */
        public static final int brasaria_tip=0x7f090030;
        public static final int brasaria_ui_baseview_webview=0x7f090031;
    }
    public static final class menu {
        public static final int main=0x7f100000;
    }
    public static final class string {
        public static final int action_settings=0x7f0400a8;
        public static final int app_name=0x7f0400a7;
        public static final int game_view_content_description=0x7f0400b2;
        public static final int hello_world=0x7f040043;
        public static final int is_notch=0x7f0400a9;
        public static final int notch_size=0x7f0400aa;
        /** [Android] 权限认证 Dialog 取消按钮
         */
        public static final int brasaria_dialog_cancel=0x7f0400ae;
        /** [Android] 权限认证 Dialog 确认按钮
         */
        public static final int brasaria_dialog_confirm=0x7f0400af;
        /** [Android] 提示框标题
         */
        public static final int brasaria_exit_title=0x7f0400b0;
        /** [Android] 权限提示语
         */
        public static final int brasaria_service_permission_msg=0x7f0400ad;
        public static final int brasaria_tip_loading=0x7f0400b1;
        public static final int unuse_notch=0x7f0400ac;
        /** notch.
         */
        public static final int use_notch=0x7f0400ab;
    }
    public static final class style {
        /** Base application theme.
         */
        public static final int AppBaseTheme=0x7f030007;
        /** Application theme.
         */
        public static final int AppTheme=0x7f030008;
        public static final int UnityThemeSelector=0x7f03000b;
        public static final int brasaria_loading_style=0x7f030009;
        public static final int brasaria_service_webview_style=0x7f03000a;
    }
}

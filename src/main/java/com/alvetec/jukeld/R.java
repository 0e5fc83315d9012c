package com.alvetec.jukeld;

/**
 * Compile-time constants for the app's resource ids.
 */
@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int popwindow_anim_in = 0x7f010033;

        public static final int popwindow_anim_out = 0x7f010034;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f050021;

        public static final int blue = 0x7f050022;

        public static final int colorOnPrimary = 0x7f050032;

        public static final int colorPrimary = 0x7f050033;

        public static final int common_text_status_red = 0x7f050040;

        public static final int crm_black = 0x7f050042;

        public static final int crm_colorOnPrimary = 0x7f050045;

        public static final int crm_colorPrimary = 0x7f050046;

        public static final int crm_tab_nor_color = 0x7f050051;

        public static final int crm_white = 0x7f050052;

        public static final int green = 0x7f050083;

        public static final int red = 0x7f0502e5;

        public static final int white = 0x7f050317;

        public static final int yellow = 0x7f050318;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 0x7f07010f;

        public static final int ic_launcher_foreground = 0x7f070110;

        public static final int progress_level = 0x7f07019b;

        public static final int progress_level_base = 0x7f07019c;

        public static final int progress_sty = 0x7f07019d;

        public static final int shape_corner_white = 0x7f0701e9;
    }

    public static final class id {
        private id() {
        }

        public static final int account = 0x7f080048;

        public static final int call_setting = 0x7f08009b;

        public static final int frameLayout = 0x7f08013d;

        public static final int ip = 0x7f080189;

        public static final int keyboard = 0x7f08019f;

        public static final int login = 0x7f0801d4;

        public static final int logout = 0x7f0801d8;

        public static final int my_webview = 0x7f080231;

        public static final int number = 0x7f080249;

        public static final int password = 0x7f080260;

        public static final int pop_camera = 0x7f080270;

        public static final int pop_cancel = 0x7f080271;

        public static final int pop_selimage = 0x7f080272;

        public static final int port = 0x7f080273;

        public static final int radioGroup = 0x7f08028e;

        public static final int sim_call = 0x7f080306;

        public static final int sim_setting = 0x7f080307;

        public static final int tcp = 0x7f080352;

        public static final int tips = 0x7f08036b;

        public static final int tls = 0x7f080371;

        public static final int udp = 0x7f08040f;

        public static final int voice = 0x7f08042a;

        public static final int web_container = 0x7f08042b;

        public static final int web_error = 0x7f08042c;

        public static final int web_loading_pb = 0x7f08042d;

        public static final int web_swipe = 0x7f08042e;

        public static final int webview = 0x7f08042f;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_main = 0x7f0b003e;

        public static final int activity_splash = 0x7f0b0042;

        public static final int activity_web_view = 0x7f0b0044;

        public static final int layout_headset_pop = 0x7f0b00bb;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int arrow_left_black = 0x7f0e0000;

        public static final int arrow_left_white = 0x7f0e0001;

        public static final int ic_launcher = 0x7f0e0024;

        public static final int ic_launcher_round = 0x7f0e0025;

        public static final int micon = 0x7f0e0050;

        public static final int mlaunch = 0x7f0e0051;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f11001d;

        public static final int base_api_url = 0x7f11001f;

        public static final int base_webview_url = 0x7f110020;

        public static final int base_wss_url = 0x7f110021;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_Theme_MyLib = 0x7f120072;

        public static final int CustomPopWindowStyle = 0x7f120120;

        public static final int SplashTheme = 0x7f1201a0;

        public static final int Theme_MyLib = 0x7f120286;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 0x7f140001;

        public static final int data_extraction_rules = 0x7f140002;
    }
}

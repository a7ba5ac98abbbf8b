package com.syviza.prayerTimesW;

public final class R {

    public static final class array {
        public static final int Juristic = 0x7f060000;
        public static final int androidcolors = 0x7f060001;
        public static final int calculationMethods = 0x7f060002;
        public static final int lang = 0x7f060003;
        public static final int locationMethode = 0x7f060004;
        public static final int offsetDays = 0x7f060005;
        public static final int prayerNames = 0x7f060006;
        public static final int timeForamt = 0x7f060007;
        public static final int zone = 0x7f060008;
    }
    public static final class attr {
        public static final int cameraBearing = 0x7f010001;
        public static final int cameraTargetLat = 0x7f010002;
        public static final int cameraTargetLng = 0x7f010003;
        public static final int cameraTilt = 0x7f010004;
        public static final int cameraZoom = 0x7f010005;
        public static final int mapType = 0x7f010000;
        public static final int uiCompass = 0x7f010006;
        public static final int uiRotateGestures = 0x7f010007;
        public static final int uiScrollGestures = 0x7f010008;
        public static final int uiTiltGestures = 0x7f010009;
        public static final int uiZoomControls = 0x7f01000a;
        public static final int uiZoomGestures = 0x7f01000b;
        public static final int useViewLifecycle = 0x7f01000c;
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class color {
        public static final int blue = 0x7f070000;
        public static final int common_action_bar_splitter = 0x7f070001;
        public static final int common_signin_btn_dark_text_default = 0x7f070002;
        public static final int common_signin_btn_dark_text_disabled = 0x7f070003;
        public static final int common_signin_btn_dark_text_focused = 0x7f070004;
        public static final int common_signin_btn_dark_text_pressed = 0x7f070005;
        public static final int common_signin_btn_default_background = 0x7f070006;
        public static final int common_signin_btn_light_text_default = 0x7f070007;
        public static final int common_signin_btn_light_text_disabled = 0x7f070008;
        public static final int common_signin_btn_light_text_focused = 0x7f070009;
        public static final int common_signin_btn_light_text_pressed = 0x7f07000a;
        public static final int common_signin_btn_text_dark = 0x7f070014;
        public static final int common_signin_btn_text_light = 0x7f070015;
        public static final int darkblue = 0x7f07000b;
        public static final int darkgreen = 0x7f07000c;
        public static final int darkorange = 0x7f07000d;
        public static final int darkpurple = 0x7f07000e;
        public static final int darkred = 0x7f07000f;
        public static final int green = 0x7f070010;
        public static final int orange = 0x7f070011;
        public static final int purple = 0x7f070012;
        public static final int red = 0x7f070013;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
    }
    public static final class drawable {
        public static final int bg_card = 0x7f020000;
        public static final int common_full_open_on_phone = 0x7f020001;
        public static final int common_ic_googleplayservices = 0x7f020002;
        public static final int common_signin_btn_icon_dark = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020006;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020007;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020008;
        public static final int common_signin_btn_icon_focus_light = 0x7f020009;
        public static final int common_signin_btn_icon_light = 0x7f02000a;
        public static final int common_signin_btn_icon_normal_dark = 0x7f02000b;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000c;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000d;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000e;
        public static final int common_signin_btn_text_dark = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020012;
        public static final int common_signin_btn_text_disabled_light = 0x7f020013;
        public static final int common_signin_btn_text_focus_dark = 0x7f020014;
        public static final int common_signin_btn_text_focus_light = 0x7f020015;
        public static final int common_signin_btn_text_light = 0x7f020016;
        public static final int common_signin_btn_text_normal_dark = 0x7f020017;
        public static final int common_signin_btn_text_normal_light = 0x7f020018;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020019;
        public static final int common_signin_btn_text_pressed_light = 0x7f02001a;
        public static final int ic_launcher = 0x7f02001b;
        public static final int ic_plusone_medium_off_client = 0x7f02001c;
        public static final int ic_plusone_small_off_client = 0x7f02001d;
        public static final int ic_plusone_standard_off_client = 0x7f02001e;
        public static final int ic_plusone_tall_off_client = 0x7f02001f;
        public static final int my_spinner = 0x7f020020;
        public static final int powered_by_google_dark = 0x7f020021;
        public static final int powered_by_google_light = 0x7f020022;
    }
    public static final class id {
        public static final int action_settings = 0x7f0d0024;
        public static final int appColor = 0x7f0d000a;
        public static final int appLang = 0x7f0d0008;
        public static final int calMethode = 0x7f0d001c;
        public static final int customeNotifictionButton = 0x7f0d0019;
        public static final int hybrid = 0x7f0d0000;
        public static final int juristic = 0x7f0d001e;
        public static final int latNumber = 0x7f0d000f;
        public static final int linearLayout = 0x7f0d0005;
        public static final int locationMethode = 0x7f0d000d;
        public static final int longNumber = 0x7f0d0011;
        public static final int nVibration = 0x7f0d0018;
        public static final int none = 0x7f0d0001;
        public static final int normal = 0x7f0d0002;
        public static final int offsetDay = 0x7f0d0020;
        public static final int satellite = 0x7f0d0003;
        public static final int saveUpdate = 0x7f0d0023;
        public static final int tableRow = 0x7f0d0012;
        public static final int terrain = 0x7f0d0004;
        public static final int textView = 0x7f0d0006;
        public static final int textView10 = 0x7f0d001d;
        public static final int textView11 = 0x7f0d0021;
        public static final int textView111 = 0x7f0d001a;
        public static final int textView12 = 0x7f0d001f;
        public static final int textView2 = 0x7f0d0013;
        public static final int textView3 = 0x7f0d0009;
        public static final int textView4 = 0x7f0d000b;
        public static final int textView41 = 0x7f0d0017;
        public static final int textView5 = 0x7f0d000c;
        public static final int textView6 = 0x7f0d0010;
        public static final int textView7 = 0x7f0d000e;
        public static final int textView8 = 0x7f0d0007;
        public static final int textView9 = 0x7f0d001b;
        public static final int timeFormat = 0x7f0d0022;
        public static final int timeZoneE = 0x7f0d0015;
        public static final int timeZoneSpinner = 0x7f0d0014;
        public static final int updateLocation = 0x7f0d0016;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class layout {
        public static final int activity_my = 0x7f030000;
    }
    public static final class menu {
        public static final int my = 0x7f0c0000;
    }
    public static final class raw {
        public static final int android_wear_micro_apk = 0x7f050000;
    }
    public static final class string {
        public static final int Juristic = 0x7f0a0000;
        public static final int Latitude = 0x7f0a0001;
        public static final int Notifications = 0x7f0a0002;
        public static final int action_settings = 0x7f0a0003;
        public static final int appLanguage = 0x7f0a0004;
        public static final int app_name = 0x7f0a0005;
        public static final int calMethode = 0x7f0a0006;
        public static final int calSettings = 0x7f0a0007;
        public static final int color = 0x7f0a0008;
        public static final int common_android_wear_notification_needs_update_text = 0x7f0a0009;
        public static final int common_android_wear_update_text = 0x7f0a000a;
        public static final int common_android_wear_update_title = 0x7f0a000b;
        public static final int common_google_play_services_enable_button = 0x7f0a000c;
        public static final int common_google_play_services_enable_text = 0x7f0a000d;
        public static final int common_google_play_services_enable_title = 0x7f0a000e;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0a000f;
        public static final int common_google_play_services_install_button = 0x7f0a0010;
        public static final int common_google_play_services_install_text_phone = 0x7f0a0011;
        public static final int common_google_play_services_install_text_tablet = 0x7f0a0012;
        public static final int common_google_play_services_install_title = 0x7f0a0013;
        public static final int common_google_play_services_invalid_account_text = 0x7f0a0014;
        public static final int common_google_play_services_invalid_account_title = 0x7f0a0015;
        public static final int common_google_play_services_needs_enabling_title = 0x7f0a0016;
        public static final int common_google_play_services_network_error_text = 0x7f0a0017;
        public static final int common_google_play_services_network_error_title = 0x7f0a0018;
        public static final int common_google_play_services_notification_needs_installation_title = 0x7f0a0019;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f0a001a;
        public static final int common_google_play_services_notification_ticker = 0x7f0a001b;
        public static final int common_google_play_services_unknown_issue = 0x7f0a001c;
        public static final int common_google_play_services_unsupported_text = 0x7f0a001d;
        public static final int common_google_play_services_unsupported_title = 0x7f0a001e;
        public static final int common_google_play_services_update_button = 0x7f0a001f;
        public static final int common_google_play_services_update_text = 0x7f0a0020;
        public static final int common_google_play_services_update_title = 0x7f0a0021;
        public static final int common_open_on_phone = 0x7f0a0022;
        public static final int common_signin_button_text = 0x7f0a0023;
        public static final int common_signin_button_text_long = 0x7f0a0024;
        public static final int enNot = 0x7f0a0025;
        public static final int general = 0x7f0a0026;
        public static final int hello_world = 0x7f0a0027;
        public static final int locationMethode = 0x7f0a0028;
        public static final int locationSettings = 0x7f0a0029;
        public static final int longitude = 0x7f0a002a;
        public static final int offsetDay = 0x7f0a002b;
        public static final int saveUpdate = 0x7f0a002c;
        public static final int timeFormat = 0x7f0a002d;
        public static final int timeZone = 0x7f0a002e;
        public static final int update = 0x7f0a002f;
        public static final int updateMsg = 0x7f0a0030;
        public static final int vibration = 0x7f0a0031;
    }
    public static final class style {
        public static final int AppTheme = 0x7f0b0000;
    }
    public static final class xml {
        public static final int android_wear_micro_apk = 0x7f040000;
        public static final int ecommerce_tracker = 0x7f040001;
        public static final int global_tracker = 0x7f040002;
    }
    public static final class styleable {
        public static final int[] MapAttrs = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}

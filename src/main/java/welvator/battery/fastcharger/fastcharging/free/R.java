package welvator.battery.fastcharger.fastcharging.free;

public final class R {
	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int buttonSize = 0x7f01000e;
		public static final int circleCrop = 0x7f01000d;
		public static final int colorScheme = 0x7f01000f;
		public static final int cpb_backgroundColor = 0x7f010005;
		public static final int cpb_hasShadow = 0x7f010003;
		public static final int cpb_progressColor = 0x7f010004;
		public static final int cpb_strokeWidth = 0x7f01000a;
		public static final int cpb_subtitle = 0x7f010008;
		public static final int cpb_subtitleColor = 0x7f010009;
		public static final int cpb_title = 0x7f010006;
		public static final int cpb_titleColor = 0x7f010007;
		public static final int imageAspectRatio = 0x7f01000c;
		public static final int imageAspectRatioAdjust = 0x7f01000b;
		public static final int scopeUris = 0x7f010010;
	}

	public static final class color {
		public static final int circular_progress_default_background = 0x7f070000;
		public static final int circular_progress_default_progress = 0x7f070001;
		public static final int circular_progress_default_subtitle = 0x7f070002;
		public static final int circular_progress_default_title = 0x7f070003;
		public static final int common_google_signin_btn_text_dark = 0x7f07000c;
		public static final int common_google_signin_btn_text_dark_default = 0x7f070004;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f070005;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f070006;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f070007;
		public static final int common_google_signin_btn_text_light = 0x7f07000d;
		public static final int common_google_signin_btn_text_light_default = 0x7f070008;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f070009;
		public static final int common_google_signin_btn_text_light_focused = 0x7f07000a;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f07000b;
	}

	public static final class drawable {
		public static final int app_icon = 0x7f020000;
		public static final int b_plug = 0x7f020001;
		public static final int background = 0x7f020002;
		public static final int backprocess = 0x7f020003;
		public static final int bat1 = 0x7f020004;
		public static final int bat2 = 0x7f020005;
		public static final int bat3 = 0x7f020006;
		public static final int bat4 = 0x7f020007;
		public static final int bat5 = 0x7f020008;
		public static final int bat6 = 0x7f020009;
		public static final int btn_autosync_off = 0x7f02000a;
		public static final int btn_autosync_on = 0x7f02000b;
		public static final int btn_bluetooth_off = 0x7f02000c;
		public static final int btn_bluetooth_on = 0x7f02000d;
		public static final int btn_brightness_off = 0x7f02000e;
		public static final int btn_brightness_on = 0x7f02000f;
		public static final int btn_location_off = 0x7f020010;
		public static final int btn_location_on = 0x7f020011;
		public static final int btn_mobiledata_off = 0x7f020012;
		public static final int btn_mobiledata_on = 0x7f020013;
		public static final int btn_timeout_off = 0x7f020014;
		public static final int btn_timeout_on = 0x7f020015;
		public static final int btn_wifi_off = 0x7f020016;
		public static final int btn_wifi_on = 0x7f020017;
		public static final int capacity = 0x7f020018;
		public static final int common_full_open_on_phone = 0x7f020019;
		public static final int common_google_signin_btn_icon_dark = 0x7f02001a;
		public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02001b;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f02001c;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f02001d;
		public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02001e;
		public static final int common_google_signin_btn_icon_light = 0x7f02001f;
		public static final int common_google_signin_btn_icon_light_disabled = 0x7f020020;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f020021;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f020022;
		public static final int common_google_signin_btn_icon_light_pressed = 0x7f020023;
		public static final int common_google_signin_btn_text_dark = 0x7f020024;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f020025;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f020026;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f020027;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f020028;
		public static final int common_google_signin_btn_text_light = 0x7f020029;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f02002a;
		public static final int common_google_signin_btn_text_light_focused = 0x7f02002b;
		public static final int common_google_signin_btn_text_light_normal = 0x7f02002c;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f02002d;
		public static final int health = 0x7f02002e;
		public static final int more = 0x7f02002f;
		public static final int more_button = 0x7f020030;
		public static final int more_sel = 0x7f020031;
		public static final int off = 0x7f020032;
		public static final int on = 0x7f020033;
		public static final int share_button = 0x7f020034;
		public static final int share_sel = 0x7f020035;
		public static final int share_un = 0x7f020036;
		public static final int stats = 0x7f020037;
		public static final int storage = 0x7f020038;
		public static final int technology = 0x7f020039;
		public static final int temperature = 0x7f02003a;
		public static final int toggle_autosync = 0x7f02003b;
		public static final int toggle_bluetooth = 0x7f02003c;
		public static final int toggle_brightness = 0x7f02003d;
		public static final int toggle_location = 0x7f02003e;
		public static final int toggle_mobiledata = 0x7f02003f;
		public static final int toggle_timeout = 0x7f020040;
		public static final int toggle_wifi = 0x7f020041;
		public static final int unplug1 = 0x7f020042;
		public static final int unplug2 = 0x7f020043;
		public static final int unplug3 = 0x7f020044;
		public static final int unplug4 = 0x7f020045;
		public static final int unplug5 = 0x7f020046;
		public static final int unplug6 = 0x7f020047;
		public static final int voltage = 0x7f020048;
	}

	public static final class id {
		public static final int adViewBottom = 0x7f0a000f;
		public static final int adjust_height = 0x7f0a0000;
		public static final int adjust_width = 0x7f0a0001;
		public static final int auto = 0x7f0a0006;
		public static final int battery_percentage = 0x7f0a0021;
		public static final int btnStart = 0x7f0a0016;
		public static final int btnStop = 0x7f0a0017;
		public static final int cpu_progressBar = 0x7f0a0025;
		public static final int cpu_ram_container = 0x7f0a0023;
		public static final int dark = 0x7f0a0007;
		public static final int icon_only = 0x7f0a0003;
		public static final int light = 0x7f0a0008;
		public static final int more = 0x7f0a000c;
		public static final int myViewPager = 0x7f0a000d;
		public static final int none = 0x7f0a0002;
		public static final int percentage_progressBar = 0x7f0a0022;
		public static final int ram_progressBar = 0x7f0a0024;
		public static final int rlAdViewBottom = 0x7f0a000e;
		public static final int rlStartStop = 0x7f0a0015;
		public static final int rlTextView = 0x7f0a0018;
		public static final int standard = 0x7f0a0004;
		public static final int tbAutoSync = 0x7f0a001f;
		public static final int tbBluetooth = 0x7f0a001c;
		public static final int tbGPS = 0x7f0a0020;
		public static final int tbMobileData = 0x7f0a001b;
		public static final int tbScreenBrightness = 0x7f0a001d;
		public static final int tbScreenTimeout = 0x7f0a001e;
		public static final int tbWireless = 0x7f0a001a;
		public static final int tvFastCharger = 0x7f0a000a;
		public static final int tvPlayStop = 0x7f0a0019;
		public static final int tv_background_value = 0x7f0a0031;
		public static final int tv_current_value = 0x7f0a002b;
		public static final int tv_health_value = 0x7f0a002f;
		public static final int tv_storage_value = 0x7f0a0033;
		public static final int tv_technology_value = 0x7f0a002d;
		public static final int tv_temp_value = 0x7f0a0027;
		public static final int tv_voltage_value = 0x7f0a0029;
		public static final int tvbatterystatus = 0x7f0a0014;
		public static final int wide = 0x7f0a0005;
		public static final int widget_button = 0x7f0a0034;
		public static final int ivbatteryunplug = 0x7f0a0011;
		public static final int ivbatteries = 0x7f0a0012;
		public static final int rltext = 0x7f0a0013;
		public static final int rltop = 0x7f0a0009;
		public static final int share = 0x7f0a000b;
		public static final int rlbattery = 0x7f0a0010;
		public static final int iv_temp = 0x7f0a0026;
		public static final int iv_voltage = 0x7f0a0028;
		public static final int iv_current = 0x7f0a002a;
		public static final int iv_technology = 0x7f0a002c;
		public static final int iv_health = 0x7f0a002e;
		public static final int iv_backgroundprocess = 0x7f0a0030;
		public static final int iv_storage = 0x7f0a0032;
	}

	public static final class integer {
		public static final int google_play_services_version = 0x7f080000;
	}

	public static final class layout {
		public static final int fast_charger = 0x7f030000;
		public static final int fast_charging = 0x7f030001;
		public static final int stats_screen = 0x7f030002;
		public static final int widget_button_layout = 0x7f030003;
	}

	public static final class raw {
		public static final int notification = 0x7f040000;
	}

	public static final class string {
		public static final int accept = 0x7f050000;
		public static final int app_name = 0x7f05001b;
		public static final int battery_alert = 0x7f05001c;
		public static final int battery_full = 0x7f05001d;
		public static final int battery_percentage = 0x7f05001e;
		public static final int bg_process = 0x7f05001f;
		public static final int capacity = 0x7f050020;
		public static final int common_google_play_services_enable_button = 0x7f050001;
		public static final int common_google_play_services_enable_text = 0x7f050002;
		public static final int common_google_play_services_enable_title = 0x7f050003;
		public static final int common_google_play_services_install_button = 0x7f050004;
		public static final int common_google_play_services_install_text = 0x7f050005;
		public static final int common_google_play_services_install_title = 0x7f050006;
		public static final int common_google_play_services_notification_ticker = 0x7f050007;
		public static final int common_google_play_services_unknown_issue = 0x7f050008;
		public static final int common_google_play_services_unsupported_text = 0x7f050009;
		public static final int common_google_play_services_update_button = 0x7f05000a;
		public static final int common_google_play_services_update_text = 0x7f05000b;
		public static final int common_google_play_services_update_title = 0x7f05000c;
		public static final int common_google_play_services_updating_text = 0x7f05000d;
		public static final int common_google_play_services_wear_update_text = 0x7f05000e;
		public static final int common_open_on_phone = 0x7f05000f;
		public static final int common_signin_button_text = 0x7f050010;
		public static final int common_signin_button_text_long = 0x7f050011;
		public static final int connectcharger_subtitle = 0x7f050021;
		public static final int connectcharger_title = 0x7f050022;
		public static final int cpu_comsumption = 0x7f050023;
		public static final int create_calendar_message = 0x7f050012;
		public static final int create_calendar_title = 0x7f050013;
		public static final int debug_menu_ad_information = 0x7f050014;
		public static final int debug_menu_creative_preview = 0x7f050015;
		public static final int debug_menu_title = 0x7f050016;
		public static final int debug_menu_troubleshooting = 0x7f050017;
		public static final int decline = 0x7f050018;
		public static final int fast_mode_off = 0x7f050024;
		public static final int fast_mode_on = 0x7f050025;
		public static final int health = 0x7f050026;
		public static final int hey = 0x7f050027;
		public static final int internet_connection_title = 0x7f050028;
		public static final int location_off = 0x7f050029;
		public static final int location_on = 0x7f05002a;
		public static final int mobile_data_title = 0x7f05002b;
		public static final int no = 0x7f05002c;
		public static final int ok = 0x7f05002d;
		public static final int quit_message = 0x7f05002e;
		public static final int ram_usage = 0x7f05002f;
		public static final int rate_us = 0x7f050030;
		public static final int share_title = 0x7f050031;
		public static final int share_using = 0x7f050032;
		public static final int start_fast_charging = 0x7f050033;
		public static final int stop_fast_charging = 0x7f050034;
		public static final int storage_available = 0x7f050035;
		public static final int store_picture_message = 0x7f050019;
		public static final int store_picture_title = 0x7f05001a;
		public static final int technology = 0x7f050036;
		public static final int temperature = 0x7f050037;
		public static final int voltage = 0x7f050038;
		public static final int yes = 0x7f050039;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
		public static final int Theme_IAPTheme = 0x7f060002;
		public static final int Widget = 0x7f060003;
		public static final int Widget_ProgressBar_CircularProgressBar = 0x7f060004;
		public static final int Widget_ProgressBar_Holo_CircularProgressBar = 0x7f060005;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001,
				0x7f010002 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] CircularBar = { 0x7f010003, 0x7f010004,
				0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
				0x7f01000a };
		public static final int CircularBar_cpb_backgroundColor = 2;
		public static final int CircularBar_cpb_hasShadow = 0;
		public static final int CircularBar_cpb_progressColor = 1;
		public static final int CircularBar_cpb_strokeWidth = 7;
		public static final int CircularBar_cpb_subtitle = 5;
		public static final int CircularBar_cpb_subtitleColor = 6;
		public static final int CircularBar_cpb_title = 3;
		public static final int CircularBar_cpb_titleColor = 4;
		public static final int[] LoadingImageView = { 0x7f01000b, 0x7f01000c,
				0x7f01000d };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] SignInButton = { 0x7f01000e, 0x7f01000f,
				0x7f010010 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}

	public static final class xml {
		public static final int app_widget_provider_info = 0x7f090000;
	}
}

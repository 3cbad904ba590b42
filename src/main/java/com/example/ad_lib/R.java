package com.example.ad_lib;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_launcher = 2131231346;
        public static int wsdk_ad_ic_unlock_close = 2131231900;
        public static int wsdk_ad_sponsor = 2131231901;
        public static int wsdk_ad_voice = 2131231902;
        public static int wsdk_ad_voice_mute = 2131231903;
        public static int wsdk_anim_dialog_loading = 2131231904;
        public static int wsdk_loading = 2131231905;
        public static int wsdk_shape_custom_card_bg = 2131231906;
        public static int wsdk_shape_loading_dialog_bg = 2131231907;
        public static int wsdk_shape_toast_bg = 2131231908;

        private drawable() {
        }
    }

    public static final class string {
        public static int default_notification_channel_id = 2131951839;
        public static int tt_request_permission_descript_external_storage = 2131952348;
        public static int tt_request_permission_descript_location = 2131952349;
        public static int tt_request_permission_descript_read_phone_state = 2131952350;
        public static int wonder_os_google_max_version = 2131952392;

        private string() {
        }
    }

    public static final class style {
        public static int loading_dialog = 2132018496;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148232;

        private xml() {
        }
    }

    public static final class id {
        public static int advertiser_text_view = 2131361894;
        public static int body_text_view = 2131362179;
        public static int bt_app_id_copy = 2131362195;
        public static int bt_cancel_vibrate = 2131362196;
        public static int bt_copy_sdk_config = 2131362197;
        public static int bt_fix_adjust_info = 2131362198;
        public static int bt_package_copy = 2131362199;
        public static int bt_recovery_adjust_info = 2131362200;
        public static int bt_review = 2131362201;
        public static int bt_vibrate_long = 2131362202;
        public static int bt_vibrate_short = 2131362203;
        public static int cb_all = 2131362235;
        public static int cb_banner = 2131362236;
        public static int cb_inter = 2131362237;
        public static int cb_log = 2131362238;
        public static int cb_native = 2131362239;
        public static int cb_reward = 2131362240;
        public static int cb_splash = 2131362241;
        public static int cta_button = 2131362308;
        public static int dialog_view = 2131362331;
        public static int et_adjust_adgroup = 2131362396;
        public static int et_adjust_campaign = 2131362397;
        public static int et_adjust_creative = 2131362398;
        public static int et_adjust_network = 2131362399;
        public static int et_level_id = 2131362400;
        public static int et_vibrate_long_amplitudes = 2131362401;
        public static int et_vibrate_long_isRepeat = 2131362402;
        public static int et_vibrate_long_pattern = 2131362403;
        public static int et_vibrate_short_amplitude = 2131362404;
        public static int et_vibrate_short_time = 2131362405;
        public static int icon_image_view = 2131362555;
        public static int iv_close = 2131362819;
        public static int main = 2131362866;
        public static int media_view_container = 2131363086;
        public static int options_view = 2131363195;
        public static int sp_consume_product = 2131363358;
        public static int sp_non_consume_product = 2131363359;
        public static int sp_sub_product = 2131363360;
        public static int star_rating_view = 2131363383;
        public static int tabLayout = 2131363401;
        public static int text_view = 2131363489;
        public static int title_text_view = 2131363511;
        public static int tv_ad_appic_status = 2131363539;
        public static int tv_ad_banner_pos = 2131363540;
        public static int tv_ad_banner_pos1 = 2131363541;
        public static int tv_ad_banner_pos1_desc = 2131363542;
        public static int tv_ad_banner_pos2 = 2131363543;
        public static int tv_ad_banner_pos2_desc = 2131363544;
        public static int tv_ad_banner_remove = 2131363545;
        public static int tv_ad_banner_show = 2131363546;
        public static int tv_ad_debug = 2131363547;
        public static int tv_ad_inter_pos = 2131363548;
        public static int tv_ad_inter_pos1 = 2131363549;
        public static int tv_ad_inter_pos1_desc = 2131363550;
        public static int tv_ad_inter_pos2 = 2131363551;
        public static int tv_ad_inter_pos2_desc = 2131363552;
        public static int tv_ad_native_pos = 2131363553;
        public static int tv_ad_native_pos1 = 2131363554;
        public static int tv_ad_native_pos1_desc = 2131363555;
        public static int tv_ad_native_pos2 = 2131363556;
        public static int tv_ad_native_pos2_desc = 2131363557;
        public static int tv_ad_native_remove = 2131363558;
        public static int tv_ad_native_show = 2131363559;
        public static int tv_ad_rv_pos = 2131363560;
        public static int tv_ad_rv_pos1 = 2131363561;
        public static int tv_ad_rv_pos1_desc = 2131363562;
        public static int tv_ad_rv_pos2 = 2131363563;
        public static int tv_ad_rv_pos2_desc = 2131363564;
        public static int tv_ad_sdk = 2131363565;
        public static int tv_ad_sdk_statu = 2131363566;
        public static int tv_adjust_app_token = 2131363567;
        public static int tv_adjust_attribution = 2131363568;
        public static int tv_adjust_iap_token = 2131363569;
        public static int tv_admob_appid = 2131363570;
        public static int tv_app_16_page_size = 2131363571;
        public static int tv_app_arch = 2131363572;
        public static int tv_app_compile = 2131363573;
        public static int tv_app_min = 2131363574;
        public static int tv_app_name = 2131363575;
        public static int tv_app_size = 2131363576;
        public static int tv_app_target = 2131363577;
        public static int tv_app_version = 2131363578;
        public static int tv_billing_need = 2131363579;
        public static int tv_billing_service_status = 2131363580;
        public static int tv_consume_purchase = 2131363583;
        public static int tv_fb_appid = 2131363587;
        public static int tv_fb_client_token = 2131363588;
        public static int tv_fb_scheme = 2131363589;
        public static int tv_fb_status = 2131363590;
        public static int tv_gaid = 2131363591;
        public static int tv_gaid_copy = 2131363592;
        public static int tv_inter_show = 2131363594;
        public static int tv_lv_win = 2131363595;
        public static int tv_max_review_key = 2131363596;
        public static int tv_max_sdk_key = 2131363597;
        public static int tv_non_consume_purchase = 2131363598;
        public static int tv_package = 2131363599;
        public static int tv_platform_id = 2131363600;
        public static int tv_rv_show = 2131363601;
        public static int tv_sdk_sign = 2131363602;
        public static int tv_sdk_version = 2131363603;
        public static int tv_sub_purchase = 2131363604;
        public static int tv_ta_app_id = 2131363605;
        public static int tv_ta_url = 2131363606;
        public static int tv_toast = 2131363608;
        public static int tv_url_privacy = 2131363609;
        public static int tv_url_terms = 2131363610;
        public static int viewPager = 2131363632;

        private id() {
        }
    }

    public static final class layout {
        public static int wsdk_activity_test_panel = 2131558976;
        public static int wsdk_fragment_one = 2131558977;
        public static int wsdk_fragment_three = 2131558978;
        public static int wsdk_fragment_two = 2131558979;
        public static int wsdk_layout_toast_custom = 2131558980;
        public static int wsdk_loading_dialog = 2131558981;
        public static int wsdk_native_custom_ad_view = 2131558982;

        private layout() {
        }
    }
}

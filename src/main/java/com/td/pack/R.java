package com.td.pack;

public final class R {
    private R() {}

    public static final class attr {

        private attr() {}

        public static int td_item_checked = 0x7f04052f;

        public static int td_item_name = 0x7f040530;
    }

    public static final class bool {

        private bool() {}

        public static int td_crash_enable_job_service = 0x7f05000d;

        public static int td_crash_enable_legacy_service = 0x7f05000e;
    }

    public static final class color {

        private color() {}

        public static int td_black = 0x7f060408;

        public static int td_black_30pct_alpha = 0x7f060409;

        public static int td_black_45 = 0x7f06040a;

        public static int td_black_50 = 0x7f06040b;

        public static int td_black_60 = 0x7f06040c;

        public static int td_black_60pct_alpha = 0x7f06040d;

        public static int td_blue = 0x7f06040e;

        public static int td_divider_grey = 0x7f06040f;

        public static int td_video_black = 0x7f060410;

        public static int td_video_grey = 0x7f060411;

        public static int td_white = 0x7f060412;

        public static int td_white_30pct_alpha = 0x7f060413;
    }

    public static final class drawable {

        private drawable() {}

        public static int td_bg_banner_video_learn_more_end_card = 0x7f08041e;

        public static int td_bg_banner_video_learn_more_overlay = 0x7f08041f;

        public static int td_bg_blue_all_3 = 0x7f080420;

        public static int td_bg_blue_all_4 = 0x7f080421;

        public static int td_bg_blue_all_50 = 0x7f080422;

        public static int td_bg_brainx_ad_logo = 0x7f080423;

        public static int td_bg_tl_br_2 = 0x7f080424;

        public static int td_bg_tr_bl_2 = 0x7f080425;

        public static int td_bg_video_close = 0x7f080426;

        public static int td_bg_white_all_6 = 0x7f080427;

        public static int td_icon_banner_close = 0x7f080428;

        public static int td_icon_block = 0x7f080429;

        public static int td_icon_close = 0x7f08042a;

        public static int td_icon_close_black = 0x7f08042b;

        public static int td_icon_close_with_bg = 0x7f08042c;

        public static int td_icon_close_without_bg = 0x7f08042d;

        public static int td_icon_feedback = 0x7f08042e;

        public static int td_icon_feedback_checked = 0x7f08042f;

        public static int td_icon_feedback_unchecked = 0x7f080430;

        public static int td_icon_native_video_mute = 0x7f080431;

        public static int td_icon_native_video_mute_selector = 0x7f080432;

        public static int td_icon_native_video_unmute = 0x7f080433;

        public static int td_icon_video_mute = 0x7f080434;

        public static int td_icon_video_pause = 0x7f080435;

        public static int td_icon_video_pause_selector = 0x7f080436;

        public static int td_icon_video_resume = 0x7f080437;

        public static int td_icon_volume_off = 0x7f080438;

        public static int td_icon_volume_on = 0x7f080439;

        public static int td_img_ad_logo = 0x7f08043a;

        public static int td_img_ad_logo_with_bg = 0x7f08043b;
    }

    public static final class id {

        private id() {}

        public static int close_and_skip = 0x7f0a01da;

        public static int td_ad_logo = 0x7f0a0665;

        public static int td_ad_logo_container = 0x7f0a0666;

        public static int td_btn_close = 0x7f0a0667;

        public static int td_btn_close_native_template = 0x7f0a0668;

        public static int td_btn_cta_native_template = 0x7f0a0669;

        public static int td_btn_dislike_cancel = 0x7f0a066a;

        public static int td_btn_dislike_confirm = 0x7f0a066b;

        public static int td_btn_feedback_privacy_policy = 0x7f0a066c;

        public static int td_btn_feedback_submit = 0x7f0a066d;

        public static int td_btn_inter_img_close = 0x7f0a066e;

        public static int td_btn_inter_img_feedback = 0x7f0a066f;

        public static int td_btn_splash_feedback = 0x7f0a0670;

        public static int td_btn_video_banner = 0x7f0a0671;

        public static int td_btn_video_close = 0x7f0a0672;

        public static int td_btn_video_mute = 0x7f0a0673;

        public static int td_btn_video_pause = 0x7f0a0674;

        public static int td_container_banner = 0x7f0a0675;

        public static int td_container_inter_img = 0x7f0a0676;

        public static int td_container_inter_img_buttons = 0x7f0a0677;

        public static int td_container_media_native_template = 0x7f0a0678;

        public static int td_container_overlay = 0x7f0a0679;

        public static int td_endcard_container = 0x7f0a067a;

        public static int td_exo_content_frame = 0x7f0a067b;

        public static int td_feedback_container = 0x7f0a067c;

        public static int td_glide_custom_view_target_tag = 0x7f0a067d;

        public static int td_icon_replay = 0x7f0a067e;

        public static int td_item_feedback_fraud = 0x7f0a067f;

        public static int td_item_feedback_misleading = 0x7f0a0680;

        public static int td_item_feedback_not_playing = 0x7f0a0681;

        public static int td_item_feedback_sound_problems = 0x7f0a0682;

        public static int td_iv_endcard_close = 0x7f0a0683;

        public static int td_iv_icon_native_template = 0x7f0a0684;

        public static int td_iv_item_feedback_check = 0x7f0a0685;

        public static int td_iv_splash_main = 0x7f0a0686;

        public static int td_iv_video_background = 0x7f0a0687;

        public static int td_iv_video_banner_icon = 0x7f0a0688;

        public static int td_learn_more = 0x7f0a0689;

        public static int td_pause = 0x7f0a068a;

        public static int td_replay = 0x7f0a068b;

        public static int td_sv_video = 0x7f0a068c;

        public static int td_tv_desc_native_template = 0x7f0a068d;

        public static int td_tv_inter_img_skip = 0x7f0a068e;

        public static int td_tv_item_feedback = 0x7f0a068f;

        public static int td_tv_title_native_template = 0x7f0a0690;

        public static int td_tv_video_banner_desc = 0x7f0a0691;

        public static int td_tv_video_banner_title = 0x7f0a0692;

        public static int td_tv_video_skip = 0x7f0a0693;

        public static int td_web_view = 0x7f0a0694;
    }

    public static final class layout {

        private layout() {}

        public static int td_activity_inter_img = 0x7f0d022f;

        public static int td_banner_html_creative = 0x7f0d0230;

        public static int td_banner_video_end_card = 0x7f0d0231;

        public static int td_dialog_feedback = 0x7f0d0232;

        public static int td_item_feedback = 0x7f0d0233;

        public static int td_native_dislike = 0x7f0d0234;

        public static int td_native_template = 0x7f0d0235;

        public static int td_native_video_pause_mute_overlay = 0x7f0d0236;

        public static int td_native_video_replay_end_card = 0x7f0d0237;

        public static int td_skip_and_close = 0x7f0d0238;

        public static int td_splash_land = 0x7f0d0239;

        public static int td_video_banner_view = 0x7f0d023a;

        public static int td_video_end_card = 0x7f0d023b;

        public static int td_video_pause_control_overlay = 0x7f0d023c;

        public static int td_video_view = 0x7f0d023d;

        public static int td_view_badge_icon = 0x7f0d023e;
    }

    public static final class string {

        private string() {}

        public static int td_banner_video_learn_more = 0x7f13026a;

        public static int td_banner_video_replay = 0x7f13026b;

        public static int td_cancel = 0x7f13026c;

        public static int td_feedback = 0x7f13026d;

        public static int td_fraud = 0x7f13026e;

        public static int td_misleading = 0x7f13026f;

        public static int td_not_playing = 0x7f130270;

        public static int td_play = 0x7f130271;

        public static int td_play_now = 0x7f130272;

        public static int td_privacy_policy = 0x7f130273;

        public static int td_skip = 0x7f130274;

        public static int td_skip_after_seconds = 0x7f130275;

        public static int td_skip_with_seconds = 0x7f130276;

        public static int td_sound_problems = 0x7f130277;

        public static int td_stop_showing_this_ad = 0x7f130278;

        public static int td_submit = 0x7f130279;

        public static int td_submit_success = 0x7f13027a;
    }

    public static final class styleable {

        private styleable() {}

        public static int[] TDFeedbackItemView = { 0x7f04052f, 0x7f040530 };

        public static int TDFeedbackItemView_td_item_checked = 0;

        public static int TDFeedbackItemView_td_item_name = 1;
    }
}

package cn.thinkingdata.analytics;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int thinking_analytics_tag_view_fragment_name = 2131363498;
        public static int thinking_analytics_tag_view_id = 2131363499;
        public static int thinking_analytics_tag_view_ignored = 2131363500;
        public static int thinking_analytics_tag_view_onclick_timestamp = 2131363501;
        public static int thinking_analytics_tag_view_properties = 2131363502;
        public static int thinking_analytics_tag_view_value = 2131363503;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951688;
    }
}

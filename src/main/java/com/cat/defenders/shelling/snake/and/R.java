package com.cat.defenders.shelling.snake.and;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755011;

        private mipmap() {
        }
    }
    public static final class string {
        public static int app_name = 2131951688;
        public static int gcm_defaultSenderId = 2131951932;
        public static int google_api_key = 2131951934;
        public static int google_app_id = 2131951935;
        public static int google_crash_reporting_api_key = 2131951936;
        public static int google_storage_bucket = 2131951937;
        public static int project_id = 2131952197;

        private string() {
        }
    }
}

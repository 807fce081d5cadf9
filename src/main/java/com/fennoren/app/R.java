package com.fennoren.app;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131296258;
        public static int asset_statements = 2131296259;
        public static int close = 2131296260;
        public static int default_web_client_id = 2131296279;
        public static int gcm_defaultSenderId = 2131296280;
        public static int google_api_key = 2131296281;
        public static int google_app_id = 2131296282;
        public static int google_storage_bucket = 2131296283;
        public static int offline_message = 2131296284;
        public static int offline_title = 2131296285;
        public static int project_id = 2131296286;
        public static int retry = 2131296287;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int brand = 2131034112;
        public static int ic_google = 2131034134;
        public static int medx_logo = 2131034138;
    }

    public static final class color {
        private color() {
        }

        public static int background = 2130968576;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131230720;
    }

    public static final class xml {
        private xml() {
        }

        public static int filepaths = 2131492864;
    }

    public static final class style {
        private style() {
        }

        public static int LaunchTheme = 2131361792;
    }
}

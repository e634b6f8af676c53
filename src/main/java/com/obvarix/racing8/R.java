package com.obvarix.racing8;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int AppBackgroundColor = 2130968576;
        public static final int BgColor = 2130968582;
        public static final int TextColorBlack = 2130968577;
        public static final int TextColorBlue = 2130968579;
        public static final int TextColorGray = 2130968580;
        public static final int TextColorRed = 2130968581;
        public static final int TextColorWhite = 2130968578;
        public static final int black = 2130968583;
        public static final int blackground = 2130968596;
        public static final int blue = 2130968590;
        public static final int cyan = 2130968592;
        public static final int dkgray = 2130968584;
        public static final int gray = 2130968585;
        public static final int green = 2130968589;
        public static final int ltgray = 2130968586;
        public static final int magenta = 2130968593;
        public static final int orange = 2130968595;
        public static final int red = 2130968588;
        public static final int transparent = 2130968594;
        public static final int white = 2130968587;
        public static final int yellow = 2130968591;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
    }

    public static final class id {
        public static final int editText_prompt = 2131165185;
        public static final int inputmessage = 2131165184;
        public static final int notification_content = 2131165187;
        public static final int notification_img = 2131165186;
    }

    public static final class layout {
        public static final int input_view = 2130903040;
        public static final int main = 2130903041;
        public static final int notification_message_pic = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int app_read_storage_fail = 2131034113;
        public static final int game_buy_test_message = 2131034119;
        public static final int game_buy_test_title = 2131034118;
        public static final int game_cancel = 2131034115;
        public static final int game_confirm = 2131034114;
        public static final int game_gift = 2131034116;
        public static final int game_iap_limit = 2131034121;
        public static final int game_input_message = 2131034117;
        public static final int game_rename = 2131034120;
    }

    public static final class style {
        public static final int MyDialogStyle = 2131099649;
        public static final int Theme_UPPay = 2131099648;
    }
}

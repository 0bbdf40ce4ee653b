package com.talvedex.library;

public final class R {
    public static final class id {
        public static final int button1 = 2131361792;
        public static final int button2 = 2131361793;
        public static final int button3 = 2131361794;
        public static final int button4 = 2131361795;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2131165184;
    }
}

package com.ixnevik.diamond.egame;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gc_black=0x7f040004;
        public static final int gc_gray=0x7f040003;
        public static final int gc_green=0x7f040000;
        public static final int gc_light_green=0x7f040001;
        public static final int gc_white=0x7f040002;
    }
    public static final class drawable {
        public static final int btn=0x7f020000;
        public static final int edit_bg=0x7f020001;
        public static final int express_bg=0x7f020002;
        public static final int express_submit=0x7f020003;
        public static final int icon=0x7f020004;
    }
    public static final class raw {
        public static final int opening_sound=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int dialog_message=0x7f050003;
        public static final int dialog_negative=0x7f050005;
        public static final int dialog_positive=0x7f050004;
        public static final int dialog_title=0x7f050002;
        public static final int g_class_name=0x7f050000;
    }
}

package com.valroto.bkbook.mm;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int fox=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int logo=0x7f020002;
    }
    public static final class layout {
        public static final int fox=0x7f030000;
        public static final int logo=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class raw {
        public static final int chinese=0x7f040000;
        public static final int geography=0x7f040001;
        public static final int history=0x7f040002;
        public static final int math=0x7f040003;
        public static final int science=0x7f040004;
        public static final int society=0x7f040005;
        public static final int sport=0x7f040006;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}

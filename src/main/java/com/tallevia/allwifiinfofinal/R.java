package com.tallevia.allwifiinfofinal;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int connect=0x7f020000;
        public static final int disconnect=0x7f020001;
        public static final int eight=0x7f020002;
        public static final int eighteen=0x7f020003;
        public static final int eleven=0x7f020004;
        public static final int fifteen=0x7f020005;
        public static final int five=0x7f020006;
        public static final int four=0x7f020007;
        public static final int fourteen=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int nine=0x7f02000a;
        public static final int nineteen=0x7f02000b;
        public static final int one=0x7f02000c;
        public static final int seven=0x7f02000d;
        public static final int seventeen=0x7f02000e;
        public static final int sicon=0x7f02000f;
        public static final int six=0x7f020010;
        public static final int sixteen=0x7f020011;
        public static final int ten=0x7f020012;
        public static final int thirteen=0x7f020013;
        public static final int three=0x7f020014;
        public static final int twelve=0x7f020015;
        public static final int twenty=0x7f020016;
        public static final int two=0x7f020017;
        public static final int zero=0x7f020018;
    }
    public static final class id {
        public static final int Bssid=0x7f060007;
        public static final int Connected=0x7f060004;
        public static final int Ip=0x7f060005;
        public static final int Mac=0x7f06000a;
        public static final int Rssi=0x7f060009;
        public static final int Speed=0x7f060008;
        public static final int Ssid=0x7f060006;
        public static final int channel=0x7f06000c;
        public static final int frec=0x7f06000b;
        public static final int imageView1=0x7f060002;
        public static final int imageView2=0x7f060003;
        public static final int scrollView1=0x7f060001;
        public static final int startAppBanner=0x7f060000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class string {
        public static final int Device_Ethernet_MAC=0x7f040004;
        public static final int app_name=0x7f040000;
        public static final int frequency=0x7f040007;
        public static final int hello=0x7f040002;
        public static final int ip_address=0x7f040005;
        public static final int link_speed=0x7f040008;
        public static final int mac_address=0x7f040006;
        public static final int signal=0x7f040009;
        public static final int title_activity_main=0x7f040001;
        public static final int wifi_name=0x7f040003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}

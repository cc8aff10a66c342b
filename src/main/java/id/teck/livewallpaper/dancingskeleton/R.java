package id.teck.livewallpaper.dancingskeleton;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int AnimationSpeedString=0x7f050000;
        public static final int AnimationSpeedValue=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int adView=0x7f080000;
        public static final int textView1=0x7f080001;
        public static final int textView2=0x7f080002;
    }
    public static final class layout {
        public static final int banner=0x7f030000;
        public static final int main=0x7f030001;
        public static final int salvapref=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int Theme_DarkText=0x7f070000;
    }
    public static final class xml {
        public static final int appsettings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}

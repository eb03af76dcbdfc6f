package peltador.HelloAndroid;

public final class R {
    public static final class animator {
        public static final int fadeout=0x7f040000;
        public static final int inflip=0x7f040001;
        public static final int inflip2=0x7f040002;
        public static final int invit_in=0x7f040003;
        public static final int invit_in2=0x7f040004;
        public static final int invit_out=0x7f040005;
        public static final int invit_out2=0x7f040006;
        public static final int outflip=0x7f040007;
        public static final int outflip2=0x7f040008;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int colors=0x7f070000;
    }
    public static final class drawable {
        public static final int android_largebtn=0x7f020000;
        public static final int android_smallbtn=0x7f020001;
        public static final int android_togglebtn=0x7f020002;
        public static final int arrow_right=0x7f020003;
        public static final int arrow_up=0x7f020004;
        public static final int back_img=0x7f020005;
        public static final int checked_btn=0x7f020006;
        public static final int checked_btn_pressed=0x7f020007;
        public static final int default_bg=0x7f020008;
        public static final int flower_bg=0x7f020009;
        public static final int front_img=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ikort_eng=0x7f02000c;
        public static final int ikort_eng_small=0x7f02000d;
        public static final int ikort_swe=0x7f02000e;
        public static final int ikort_swe_small=0x7f02000f;
        public static final int info_bg=0x7f020010;
        public static final int large_btn=0x7f020011;
        public static final int large_btn_pressed=0x7f020012;
        public static final int mtos_icon=0x7f020013;
        public static final int small_btn=0x7f020014;
        public static final int small_btn_pressed=0x7f020015;
        public static final int unchecked_btn=0x7f020016;
        public static final int unchecked_btn_pressed=0x7f020017;
    }
    public static final class id {
        public static final int arrowRight=0x7f08000a;
        public static final int arrowUp=0x7f080008;
        public static final int button1=0x7f08000d;
        public static final int button2=0x7f08000e;
        public static final int cardTextView=0x7f080006;
        public static final int closeInfoBtn=0x7f080014;
        public static final int engImage=0x7f08001f;
        public static final int firstTextViewEng=0x7f080010;
        public static final int firstTextViewSwe=0x7f08000f;
        public static final int firstTimeView=0x7f08000c;
        public static final int flipper=0x7f08001a;
        public static final int helpTextCard=0x7f080009;
        public static final int helpTextInfo=0x7f080007;
        public static final int imageSavedText=0x7f080020;
        public static final int imageView=0x7f08000b;
        public static final int imageView1=0x7f080005;
        public static final int imageView2=0x7f080003;
        public static final int infoBtn=0x7f080000;
        public static final int infoTextView=0x7f080019;
        public static final int infoToggle0=0x7f080017;
        public static final int infoToggle1=0x7f080018;
        public static final int invitBtn=0x7f080021;
        public static final int invitTextView=0x7f08001d;
        public static final int invitationview=0x7f08001b;
        public static final int invitationview2=0x7f08001c;
        public static final int langToggle0=0x7f080015;
        public static final int langToggle1=0x7f080016;
        public static final int layout=0x7f080001;
        public static final int layout1=0x7f080004;
        public static final int layout2=0x7f080002;
        public static final int progressBar=0x7f080022;
        public static final int sweImage=0x7f08001e;
        public static final int thefirstview=0x7f080012;
        public static final int thesecondview=0x7f080013;
        public static final int vSwitcher=0x7f080011;
    }
    public static final class layout {
        public static final int firstview=0x7f030000;
        public static final int infoview=0x7f030001;
        public static final int main=0x7f030002;
        public static final int secondview=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int card_img_des=0x7f060008;
        public static final int closeBtn=0x7f060006;
        public static final int firstTimeTextEng=0x7f06000c;
        public static final int firstTimeTextSwe=0x7f06000b;
        public static final int hello=0x7f060000;
        public static final int helpText_card=0x7f06000e;
        public static final int helpText_info=0x7f06000d;
        public static final int image_saved=0x7f06000f;
        public static final int infoBtn=0x7f060005;
        public static final int infoRadioDef=0x7f060009;
        public static final int nothing=0x7f06000a;
        public static final int radioEng=0x7f060004;
        public static final int radioSwe=0x7f060003;
        public static final int showCardBtn=0x7f060002;
        public static final int showICardBtn=0x7f060007;
    }
    public static final class xml {
        public static final int infoxml=0x7f050000;
        public static final int myxml=0x7f050001;
    }
}

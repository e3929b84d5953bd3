package com.cylafen.firstname;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color_white=0x7f040000;
        public static final int color_grey=0x7f040001;
        public static final int color_black=0x7f040002;
        public static final int c_lv_bg=0x7f040003;
        public static final int c_paper=0x7f040004;
    }
    public static final class drawable {
        public static final int btn_add_fav=0x7f020000;
        public static final int btn_back=0x7f020001;
        public static final int btn_del=0x7f020002;
        public static final int btn_fav=0x7f020003;
        public static final int btn_search=0x7f020004;
        public static final int click=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int nav_bg=0x7f020007;
    }
    public static final class id {
        public static final int adLayout=0x7f07000f;
        public static final int btnAddFav=0x7f070010;
        public static final int btnBack=0x7f070001;
        public static final int btnDel=0x7f07000a;
        public static final int btnFav=0x7f07000b;
        public static final int btnSearch=0x7f07000e;
        public static final int btnTrans=0x7f070009;
        public static final int edtSearch=0x7f07000d;
        public static final int layoutContent=0x7f070005;
        public static final int layoutNavigate=0x7f070000;
        public static final int layoutNum=0x7f070006;
        public static final int lvName=0x7f070003;
        public static final int pbDialog=0x7f070004;
        public static final int layoutSearch=0x7f07000c;
        public static final int tvNum=0x7f070007;
        public static final int tvName=0x7f070008;
        public static final int tvTitle=0x7f070002;
        public static final int tvFName=0x7f070011;
        public static final int tvDescription=0x7f070012;
    }
    public static final class layout {
        public static final int fav=0x7f030000;
        public static final int fav_item=0x7f030001;
        public static final int main=0x7f030002;
        public static final int name_item=0x7f030003;
        public static final int show=0x7f030004;
    }
    public static final class string {
        public static final int hello=0x7f050000;
        public static final int app_name=0x7f050001;
        public static final int loading=0x7f050002;
        public static final int init_data=0x7f050003;
        public static final int db_init_error=0x7f050004;
        public static final int back=0x7f050005;
        public static final int sound_play_err=0x7f050006;
        public static final int succ_add=0x7f050007;
        public static final int search=0x7f050008;
        public static final int search_text_empty=0x7f050009;
        public static final int search_no_result=0x7f05000a;
        public static final int succ_remove=0x7f05000b;
        public static final int translate_error=0x7f05000c;
    }
    public static final class style {
        public static final int titleStyle=0x7f060000;
    }
}

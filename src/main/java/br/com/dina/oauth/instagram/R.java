package br.com.dina.oauth.instagram;

public final class R {

    public static final class drawable {
        public static final int btn_four = 2130837514;
        public static final int btn_one = 2130837515;
        public static final int btn_three = 2130837516;
        public static final int btn_two = 2130837517;
        public static final int char_ = 2130837519;
        public static final int do_ = 2130837552;
        public static final int ek = 2130837557;
        public static final int five_mid = 2130837569;
        public static final int icon = 2130837580;
        public static final int mid = 2130837596;
        public static final int teen = 2130837641;
    }

    public static final class layout {
        public static final int main = 2130903051;
    }

    public static final class string {
        public static final int app_name = 2131099675;
    }
}

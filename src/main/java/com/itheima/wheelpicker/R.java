package com.itheima.wheelpicker;

public final class R {

    public static final class array {
        public static final int WheelArrayDefault = 2131689472;
        public static final int WheelArrayWeek = 2131689473;
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130772656;
        public static final int wheel_curtain = 2130772654;
        public static final int wheel_curtain_color = 2130772655;
        public static final int wheel_curved = 2130772657;
        public static final int wheel_cyclic = 2130772650;
        public static final int wheel_data = 2130772640;
        public static final int wheel_indicator = 2130772651;
        public static final int wheel_indicator_color = 2130772652;
        public static final int wheel_indicator_size = 2130772653;
        public static final int wheel_item_align = 2130772658;
        public static final int wheel_item_space = 2130772649;
        public static final int wheel_item_text_color = 2130772643;
        public static final int wheel_item_text_size = 2130772642;
        public static final int wheel_maximum_width_text = 2130772646;
        public static final int wheel_maximum_width_text_position = 2130772647;
        public static final int wheel_same_width = 2130772645;
        public static final int wheel_selected_item_position = 2130772641;
        public static final int wheel_selected_item_text_color = 2130772644;
        public static final int wheel_visible_item_count = 2130772648;
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131361821;
        public static final int WheelItemSpace = 2131361822;
        public static final int WheelItemTextSize = 2131361823;
        public static final int WheelMargins = 2131361824;
    }

    public static final class id {
        public static final int center = 2131755079;
        public static final int left = 2131755088;
        public static final int right = 2131755089;
        public static final int wheel_date_picker_day = 2131756663;
        public static final int wheel_date_picker_day_tv = 2131756664;
        public static final int wheel_date_picker_month = 2131756661;
        public static final int wheel_date_picker_month_tv = 2131756662;
        public static final int wheel_date_picker_year = 2131756659;
        public static final int wheel_date_picker_year_tv = 2131756660;
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2130969097;
    }

    public static final class string {
        public static final int Day = 2131296288;
        public static final int Month = 2131296289;
        public static final int Year = 2131296290;
    }

    public static final class styleable {
        public static final int[] WheelPicker = {R.attr.wheel_data, R.attr.wheel_selected_item_position, R.attr.wheel_item_text_size, R.attr.wheel_item_text_color, R.attr.wheel_selected_item_text_color, R.attr.wheel_same_width, R.attr.wheel_maximum_width_text, R.attr.wheel_maximum_width_text_position, R.attr.wheel_visible_item_count, R.attr.wheel_item_space, R.attr.wheel_cyclic, R.attr.wheel_indicator, R.attr.wheel_indicator_color, R.attr.wheel_indicator_size, R.attr.wheel_curtain, R.attr.wheel_curtain_color, R.attr.wheel_atmospheric, R.attr.wheel_curved, R.attr.wheel_item_align};
        public static final int WheelPicker_wheel_atmospheric = 16;
        public static final int WheelPicker_wheel_curtain = 14;
        public static final int WheelPicker_wheel_curtain_color = 15;
        public static final int WheelPicker_wheel_curved = 17;
        public static final int WheelPicker_wheel_cyclic = 10;
        public static final int WheelPicker_wheel_data = 0;
        public static final int WheelPicker_wheel_indicator = 11;
        public static final int WheelPicker_wheel_indicator_color = 12;
        public static final int WheelPicker_wheel_indicator_size = 13;
        public static final int WheelPicker_wheel_item_align = 18;
        public static final int WheelPicker_wheel_item_space = 9;
        public static final int WheelPicker_wheel_item_text_color = 3;
        public static final int WheelPicker_wheel_item_text_size = 2;
        public static final int WheelPicker_wheel_maximum_width_text = 6;
        public static final int WheelPicker_wheel_maximum_width_text_position = 7;
        public static final int WheelPicker_wheel_same_width = 5;
        public static final int WheelPicker_wheel_selected_item_position = 1;
        public static final int WheelPicker_wheel_selected_item_text_color = 4;
        public static final int WheelPicker_wheel_visible_item_count = 8;
    }
}

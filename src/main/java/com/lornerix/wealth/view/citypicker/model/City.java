package com.lornerix.wealth.view.citypicker.model;

import android.text.TextUtils;

/**
 * 城市
 */
public class City {
    private String name;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    /**
     * 分组名: 拼音首字母(大写); 热门城市、定位城市为各自的说明文字
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.charAt(0);
        if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
            return String.valueOf(Character.toUpperCase(c));
        }
        return pinyin;
    }
}

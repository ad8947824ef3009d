package com.lornerix.wealth.view.channelmanagerview;

/**
 * 首页频道(来自 raw/news_list 的 JSON 数组: {"name":..., "code":..., "type":0|1})
 * type 0 为已添加(显示在首页)的频道, 1 为未添加的频道
 */
public class MyChannel {

    public static final int TYPE_MY = 0;
    public static final int TYPE_OTHER = 1;

    private String name;
    private String code;
    private int type;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

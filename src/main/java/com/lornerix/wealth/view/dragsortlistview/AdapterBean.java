/*
 * Plain holder for one item of the article edit list: a content string and a type code kept as a
 * string. Only the content can change after construction.
 */
package com.lornerix.wealth.view.dragsortlistview;

/**
 * 文章编辑列表的一项
 * type: "1" 文字(name 为文字内容), "2" 图片, "3" 视频(name 为地址)
 */
public class AdapterBean {

    private String name;
    private String type;

    public AdapterBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }
}

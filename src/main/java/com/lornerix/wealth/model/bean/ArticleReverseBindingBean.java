/*
 * Holds an article read back for editing: read value and read type, cover image, type id,
 * watermark, title, remark, price, msg and draft, plus an ordered list of ListBean content blocks.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * An article read back for editing: its settings and its content blocks.
 */
public class ArticleReverseBindingBean {
    private String readValue;
    private String articleImg;
    private List<ArticleReverseBindingBean.ListBean> list;
    private String typeId;
    private String waterMark;
    private String title;
    private String remark;
    private String readType;
    /**
     * A double, so a fractional value such as 9.9 is kept; an unset price reads 0.0.
     */
    private double price;
    private String msg;
    private String draft;

    public String getReadValue() {
        return readValue;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public List<ArticleReverseBindingBean.ListBean> getList() {
        return list;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getReadType() {
        return readType;
    }

    public double getPrice() {
        return price;
    }

    public String getMsg() {
        return msg;
    }

    public String getDraft() {
        return draft;
    }

    /**
     * One content block, pairing a type string with its msg text; the list keeps blocks in the
     * order they were added.
     */
    public static class ListBean {
        private String msg;
        private String type;

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }
    }
}

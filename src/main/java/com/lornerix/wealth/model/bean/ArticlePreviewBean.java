/*
 * Read-only holder of an article preview: price, cover image, title, type name, view count,
 * creation time, msg, pet name, head portrait, grade, remark and label.
 */
package com.lornerix.wealth.model.bean;

/**
 * The preview of an article being written.
 */
public class ArticlePreviewBean {
    /**
     * An int, unlike the double price in ArticleReverseBindingBean, so no fractional price fits
     * here, and an unset price reads 0.
     */
    private int price;
    private String articleImg;
    private String title;
    private String typeName;
    /**
     * The view count is a String, so it is shown as given rather than as a number.
     */
    private String browseVolume;
    private String createTime;
    private String msg;
    private String petName;
    private String headPortrait;
    private String grade;
    private String remark;
    private String label;

    public int getPrice() {
        return price;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBrowseVolume() {
        return browseVolume;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getPetName() {
        return petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getGrade() {
        return grade;
    }

    public String getRemark() {
        return remark;
    }

    public String getLabel() {
        return label;
    }
}

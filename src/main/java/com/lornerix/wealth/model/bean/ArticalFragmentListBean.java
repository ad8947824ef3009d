/*
 * Holds one article row: view count, Vip marker, content id, title, creation time, remark, type
 * name and a Look flag, all strings except the flag.
 */
package com.lornerix.wealth.model.bean;

/**
 * One article row of a teacher page. Field names follow the article list rows (ContentID, Title,
 * ...).
 */
public class ArticalFragmentListBean {
    private String BrowseVolume;
    private String Vip;
    private String ContentID;
    private String Title;
    private String CreateTime;
    private String Remark;
    private String typeName;
    /**
     * A primitive boolean, so it reads false when no value was ever set.
     */
    private boolean Look;

    public String getBrowseVolume() {
        return BrowseVolume;
    }

    public void setBrowseVolume(String BrowseVolume) {
        this.BrowseVolume = BrowseVolume;
    }

    public String getVip() {
        return Vip;
    }

    public String getContentID() {
        return ContentID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * typeName has a setter but no getter, so nothing in this class reads it back.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isLook() {
        return Look;
    }
}

/*
 * Holds one article found by search, with its author, type, Remark, Vip value and browse count.
 */
package com.lornerix.wealth.model.bean;

/**
 * One article of a search result. Field names follow the article list rows (ContentID, Title,
 * PetName, ...).
 */
public class HomeRecommendSearchSubFragmentSubArticleBean {
    /**
     * The capitalised ContentID and InstructorID differ from contentId in other beans, so code
     * that handles both kinds of row must call getContentID here and getContentId there.
     */
    private String ContentID;
    private String InstructorID;
    private String CreateTime;
    private String Title;
    private String Remark;
    /**
     * Vip and BrowseVolume are Strings, so a view count must be parsed before it is compared.
     */
    private String Vip;
    private String headPortrait;
    private String PetName;
    private String typeName;
    private String BrowseVolume;

    public String getContentID() {
        return ContentID;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getTitle() {
        return Title;
    }

    public String getRemark() {
        return Remark;
    }

    public String getVip() {
        return Vip;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPetName() {
        return PetName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBrowseVolume() {
        return BrowseVolume;
    }
}

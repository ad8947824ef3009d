/*
 * Holds one recommended article row with its author, type, time, views and Vip value.
 */
package com.lornerix.wealth.model.bean;

/**
 * One article row of the recommended article list. Field names follow the article list rows (Title,
 * PetName, ...).
 */
public class HomeRecomArticalListArticalListBean {
    /**
     * Some field names are capitalised (InstructorID, Title, PetName, CreateTime, BrowseVolume,
     * Vip) while contentId, headPortrait and typeName are camelCase. A parser that maps by field
     * name needs the exact spelling, so renaming a field breaks its mapping.
     */
    private String InstructorID;
    private String Title;
    private String contentId;
    private String headPortrait;
    private String PetName;
    private String CreateTime;
    private String typeName;
    private String BrowseVolume;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String Vip;

    public String getInstructorID() {
        return InstructorID;
    }

    public String getTitle() {
        return Title;
    }

    public String getContentId() {
        return contentId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPetName() {
        return PetName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBrowseVolume() {
        return BrowseVolume;
    }

    public String getVip() {
        return Vip;
    }
}

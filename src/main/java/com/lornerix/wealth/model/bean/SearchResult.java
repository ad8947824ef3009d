/*
 * Describes one search hit for a multi-type list adapter from the library. The adapter calls
 * getItemType, which comes from MultiItemEntity, on each row to pick a view type, and the other
 * getters fill that row.
 */
package com.lornerix.wealth.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One search hit. itemType picks the row layout: 1 an article, 0 a course.
 */
public class SearchResult implements MultiItemEntity {
    private String title;
    /**
     * An int here, unlike the String price in QuestionListBean, so it reads 0 when unset.
     */
    private int price;
    private String articleImg;
    private String contentID;
    private String summary;
    private String petName;
    private String headPortrait;
    private String id;
    /**
     * An int that defaults to 0, so a hit whose type is never set takes the 0 layout.
     */
    private int itemType;
    private String lessonCount;
    private String browseVolume;
    private String createTime;
    private boolean lookColour;

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getContentID() {
        return contentID;
    }

    public String getSummary() {
        return summary;
    }

    public String getPetName() {
        return petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getBrowseVolume() {
        return browseVolume;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isLookColour() {
        return lookColour;
    }
}

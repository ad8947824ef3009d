/*
 * Holds one collected item, which may be an article or a course. The article fields (title,
 * articleImg, articlePrice, browseVolume) and the course fields (lessonTitle, lessonImg,
 * lessonCount, lessonDescribe) sit side by side with the shared author and time fields. There are
 * only getters, so every value comes from outside the class.
 */
package com.lornerix.wealth.model.bean;

/**
 * One collected article or course.
 */
public class CollectionBean {
    private String contentId;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean soldOut;
    private String articleImg;
    private String browseVolume;
    private String petName;
    private String title;
    private String price;
    private String lessonDescribe;
    private String createTime;
    private String headPortrait;
    /**
     * Unlike price, which is a String, this is an int and reads 0 when never set.
     */
    private int articlePrice;
    private String lessonTitle;
    private String lessonCount;
    private String lessonImg;

    public String getContentId() {
        return contentId;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getBrowseVolume() {
        return browseVolume;
    }

    public String getPetName() {
        return petName;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getLessonDescribe() {
        return lessonDescribe;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getArticlePrice() {
        return articlePrice;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getLessonImg() {
        return lessonImg;
    }
}

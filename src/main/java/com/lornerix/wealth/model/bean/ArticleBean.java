/*
 * Holds one article list item: its ids, title, author name and avatar, cover image, time, view
 * count, price and a lookColour flag. It can be built empty and filled through setters, or filled
 * at once by the ten-argument constructor. contentId and lookColour each have two accessors that
 * reach the same field, so a value set through one is seen through the other.
 */
package com.lornerix.wealth.model.bean;

public class ArticleBean extends Data{
    /**
     * articleId is a long while contentId is a String; the two are separate identifiers.
     */
    private long articleId;
    private String contentId;
    private String title;
    private String petName;
    private String headPortrait;
    private String articleImg;
    private String createTime;
    private int browseVolume;
    private double price;
    private boolean lookColour;

    /**
     * Assigns each argument to the field of the same name; price is a double and is stored without
     * rounding.
     */
    public ArticleBean(long articleId, String contentId, String title, String petName, String headPortrait, String articleImg, String createTime, int browseVolume, double price, boolean lookColour) {
        this.articleId = articleId;
        this.contentId = contentId;
        this.title = title;
        this.petName = petName;
        this.headPortrait = headPortrait;
        this.articleImg = articleImg;
        this.createTime = createTime;
        this.browseVolume = browseVolume;
        this.price = price;
        this.lookColour = lookColour;
    }

    /**
     * Leaves every field at its default: null for strings, 0 for numbers and false for lookColour.
     */
    public ArticleBean(){

    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public boolean isLookColour() {
        return lookColour;
    }

    public void setLookColour(boolean lookColour) {
        this.lookColour = lookColour;
    }

    /**
     * Reads the same field as getContentId, but passes it through notNull; getContentId returns it
     * as stored.
     */
    public String getContentID() {
        return notNull(contentId);
    }

    public void setContentID(String contentID) {
        this.contentId = contentID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public void setArticleImg(String articleImg) {
        this.articleImg = articleImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getBrowseVolume() {
        return browseVolume;
    }

    public void setBrowseVolume(int browseVolume) {
        this.browseVolume = browseVolume;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Lists every field, starting with contentId; price is wrapped in quotes like the string
     * fields.
     */
    @Override
    public String toString() {
        return "ArticleBean{" +
                "contentId='" + contentId + '\'' +
                "articleId='" + articleId + '\'' +
                ", title='" + title + '\'' +
                ", petName='" + petName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", createTime='" + createTime + '\'' +
                ", price='" + price + '\'' +
                ", browseVolume=" + browseVolume +
                ", lookColour=" + lookColour +
                '}';
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * A second reader for lookColour beside isLookColour; both return the same field.
     */
    public boolean getLookColour() {
        return lookColour;
    }

}

/*
 * Represents one entry in an article list. It is built either empty and filled through setters, or
 * all at once through the sixteen-argument constructor. Every String getter except getHeadPortrait
 * passes its field through Data.notNull, so a null, empty or "空" value reaches callers as "".
 * getHeadPortrait, getList and getBrowseVolume return the raw field and can give null. Look can be
 * read through both isLook and getLook.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * 文章列表bean
 */

public class ArticleListBean extends Data {

    /**
     * A primitive long, so it is 0 when the no-argument constructor is used and setId is never
     * called.
     */
    private long id;

    @Override
    public String toString() {
        // Prints the raw fields, not the notNull-filtered getter results, so unset strings show as
        // null here even though their getters return "".
        return "ArticleListBean{" +
                "id=" + id +
                ", ContentID='" + ContentID + '\'' +
                ", Vip='" + Vip + '\'' +
                ", Look=" + Look +
                ", Title='" + Title + '\'' +
                ", Author='" + Author + '\'' +
                ", AuthorId='" + AuthorId + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Remark='" + Remark + '\'' +
                ", BrowseVolume=" + BrowseVolume +
                ", InstructorID='" + InstructorID + '\'' +
                ", typeName='" + typeName + '\'' +
                ", VideoImg='" + VideoImg + '\'' +
                ", LookColour='" + LookColour + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", list=" + list +
                '}';
    }

    private String ContentID;
    private String Vip;
    private boolean Look;
    private String Title;
    private String Author;
    private String AuthorId;
    private String CreateTime;
    private String Remark;
    /**
     * A boxed Integer, so it can be null. getBrowseVolume returns it as is, and a caller that
     * unboxes it to int gets a NullPointerException when it was never set.
     */
    private Integer BrowseVolume;
    private String InstructorID;
    private String typeName;
    private String VideoImg;
    private String LookColour;
    private List<String> list;
    private String headPortrait;

    /**
     * The parameters follow the field order except at the end, where headPortrait comes before
     * list. The list reference is stored as given, not copied.
     */
    public ArticleListBean(long id, String contentID, String vip, boolean look, String title, String author, String authorId, String createTime, String remark, Integer browseVolume, String instructorID, String typeName, String videoImg, String lookColour, String headPortrait, List<String> list) {
        this.id = id;
        ContentID = contentID;
        Vip = vip;
        Look = look;
        Title = title;
        Author = author;
        AuthorId = authorId;
        CreateTime = createTime;
        Remark = remark;
        BrowseVolume = browseVolume;
        InstructorID = instructorID;
        this.typeName = typeName;
        VideoImg = videoImg;
        LookColour = lookColour;
        this.headPortrait = headPortrait;
        this.list = list;
    }

    /**
     * Leaves every field at its default of null, false or 0 so that setters can fill it.
     */
    public ArticleListBean() {
    }

    public String getVideoImg() {
        // A null, empty or "空" image value comes back as "", so callers see an empty string rather
        // than null.
        return notNull(VideoImg);
    }

    public void setVideoImg(String videoImg) {
        VideoImg = videoImg;
    }

    public String getContentID() {
        return notNull(ContentID);
    }

    public void setContentID(String ContentID) {
        this.ContentID = ContentID;
    }


    public String getVip() {
        return notNull(Vip);
    }

    public void setVip(String Vip) {
        this.Vip = Vip;
    }


    public boolean isLook() {
        return this.Look;
    }

    public void setLook(boolean Look) {
        this.Look = Look;
    }


    public String getTitle() {
        return notNull(Title);
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }


    public String getAuthorId() {
        return notNull(AuthorId);
    }

    public void setAuthorId(String AuthorId) {
        this.AuthorId = AuthorId;
    }

    public String getCreateTime() {
        return notNull(CreateTime);
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }


    public String getRemark() {
        return notNull(Remark);
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }


    public Integer getBrowseVolume() {
        return BrowseVolume;
    }

    public void setBrowseVolume(Integer BrowseVolume) {
        this.BrowseVolume = BrowseVolume;
    }

    public String getInstructorID() {
        return notNull(InstructorID);
    }

    public void setInstructorID(String InstructorID) {
        this.InstructorID = InstructorID;
    }


    public String getTypeName() {
        return notNull(typeName);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLookColour() {
        return notNull(LookColour);
    }

    public void setLookColour(String LookColour) {
        this.LookColour = LookColour;
    }


    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean. The result
     * is null if the list was never set.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }


    public String getAuthor() {
        return notNull(Author);
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getHeadPortrait() {
        // The one String getter here that skips notNull, so it can return null or "空" unchanged.
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Returns the same field as isLook.
     */
    public boolean getLook() {
        return Look;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}

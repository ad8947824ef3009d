/*
 * Holds one article entry from a real-time article list, whose fields use mostly capitalised
 * names, and converts it into the app's ArticleListBean through articleListWrapper. The getters
 * and setters return and store fields without any null handling. The conversion is the only place
 * the list field is read.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class RealTimeArticalListArticalListBean {
    private String ContentID;
    private String VideoImg;
    private String typeName;
    private String Vip;
    private boolean Look;
    private String Title;
    private String PetName;
    private String AuthorId;
    private String CreateTime;
    private String Remark;
    /**
     * A boxed Integer, so it can be null. Unboxing it into an int when null throws
     * NullPointerException. The wrapper passes it on unchanged.
     */
    private Integer BrowseVolume;
    private String headPortrait;
    private String InstructorID;
    private String LookColour;
    /**
     * Has no getter or setter in this class. articleListWrapper is the only code here that reads
     * it.
     */
    private List<String> list;


    public String getVideoImg() {
        return VideoImg;
    }

    public void setVideoImg(String videoImg) {
        VideoImg = videoImg;
    }

    public String getLookColour() {
        return LookColour;
    }

    public void setLookColour(String LookColour) {
        this.LookColour = LookColour;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContentID() {
        return ContentID;
    }

    public void setContentID(String ContentID) {
        this.ContentID = ContentID;
    }

    public String getVip() {
        return Vip;
    }

    public void setVip(String Vip) {
        this.Vip = Vip;
    }

    public boolean isLook() {
        return Look;
    }

    public void setLook(boolean Look) {
        this.Look = Look;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String PetName) {
        this.PetName = PetName;
    }

    public String getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(String AuthorId) {
        this.AuthorId = AuthorId;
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

    public Integer getBrowseVolume() {
        return BrowseVolume;
    }

    public void setBrowseVolume(Integer BrowseVolume) {
        this.BrowseVolume = BrowseVolume;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String InstructorID) {
        this.InstructorID = InstructorID;
    }

    /**
     * Builds a new ArticleListBean on each call by copying fields directly, with no notNull step,
     * so null values arrive at the target as null. Two of the names change along the way: PetName
     * goes to author, and AuthorId goes to both authorId and instructorID.
     */
    public ArticleListBean articleListWrapper() {
        ArticleListBean articleListBean = new ArticleListBean();
        articleListBean.setContentID(ContentID);
        articleListBean.setVip(Vip);
        articleListBean.setLook(Look);
        articleListBean.setTitle(Title);
        articleListBean.setAuthor(PetName);
        articleListBean.setAuthorId(AuthorId);
        articleListBean.setCreateTime(CreateTime);
        articleListBean.setRemark(Remark);
        articleListBean.setBrowseVolume(BrowseVolume);
        articleListBean.setInstructorID(AuthorId);
        articleListBean.setTypeName(typeName);
        articleListBean.setLookColour(LookColour);
        // The list is passed by reference, so the source bean and the returned ArticleListBean
        // share one List instance. Changes made through either one are visible in both.
        articleListBean.setList(list);
        articleListBean.setVideoImg(VideoImg);
        articleListBean.setHeadPortrait(headPortrait);
        return articleListBean;
    }

}

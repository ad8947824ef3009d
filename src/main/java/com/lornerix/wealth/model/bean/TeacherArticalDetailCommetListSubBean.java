/*
 * Holds one nested reply as reviewer fields, the article and parent comment ids, and a group of
 * Prep-prefixed fields, each reached through a plain getter and setter. It has no reply list of
 * its own, unlike the top-level comment type, so replies built from these beans stop at one level
 * of nesting.
 */
package com.lornerix.wealth.model.bean;

public class TeacherArticalDetailCommetListSubBean {
    private String Id;
    private String Content;
    private String ArticleId;
    private String ReviewerId;
    private String ReviewerPetName;
    private String ReviewerPersonPic;
    /**
     * Stored as a String, so the VIP value is whatever text was set, not a checked flag.
     */
    private String ReviewerVIP;
    private String CommentsId;
    /**
     * Createtime is plain text; this class neither parses it nor orders replies by it.
     */
    private String Createtime;
    /**
     * Primitive boolean, so it is false until setMaster is called.
     */
    private boolean Master;
    private String PrepUserId;
    /**
     * PrepPetName and PrepPetVIP sit beside PrepUserId, but each is set on its own, and nothing
     * here keeps them in step with it.
     */
    private String PrepPetName;
    private String PrepPetVIP;

    public String getPrepPetName() {
        return PrepPetName;
    }

    public void setPrepPetName(String prepPetName) {
        PrepPetName = prepPetName;
    }

    public String getPrepPetVIP() {
        return PrepPetVIP;
    }

    public void setPrepPetVIP(String prepPetVIP) {
        PrepPetVIP = prepPetVIP;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getReviewerId() {
        return ReviewerId;
    }

    public void setReviewerId(String reviewerId) {
        ReviewerId = reviewerId;
    }

    public String getReviewerPetName() {
        return ReviewerPetName;
    }

    public void setReviewerPetName(String reviewerPetName) {
        ReviewerPetName = reviewerPetName;
    }

    public String getReviewerPersonPic() {
        return ReviewerPersonPic;
    }

    public void setReviewerPersonPic(String reviewerPersonPic) {
        ReviewerPersonPic = reviewerPersonPic;
    }

    public String getReviewerVIP() {
        return ReviewerVIP;
    }

    public void setReviewerVIP(String reviewerVIP) {
        ReviewerVIP = reviewerVIP;
    }

    public String getCommentsId() {
        return CommentsId;
    }

    public void setCommentsId(String commentsId) {
        CommentsId = commentsId;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public boolean isMaster() {
        return Master;
    }

    public void setMaster(boolean master) {
        Master = master;
    }

    public String getPrepUserId() {
        return PrepUserId;
    }

    public void setPrepUserId(String prepUserId) {
        PrepUserId = prepUserId;
    }
}

/*
 * Holds one top-level comment with its reviewer details and a list of nested replies of the
 * sub-comment type, each field reached through a plain getter and setter. The reply list is stored
 * and returned as the same reference, so a change made through either side is seen by both.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class TeacherArticalDetailCommetListBean {
    private String Id;
    private String Typesid;
    private String Content;
    private String ArticleId;
    private String Article;
    private String ReviewerId;
    private String ReviewerPetName;
    private String ReviewerPersonPic;
    private String ReviewerVIP;
    /**
     * CommentsId is stored separately from Id, and nothing in this class ties the two together.
     */
    private String CommentsId;
    private String Createtime;
    /**
     * IsReply is a String, not a boolean, so it holds whatever text was set, and nothing here
     * interprets it.
     */
    private String IsReply;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean Master;
    private String PrepUserId;
    /**
     * Null until setList is called, so code that iterates getList() must handle null as well as an
     * empty list.
     */
    private List<TeacherArticalDetailCommetListSubBean> list;

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this comment's replies.
     */
    public List<TeacherArticalDetailCommetListSubBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference, including null, with no copy or validation.
     */
    public void setList(List<TeacherArticalDetailCommetListSubBean> list) {
        this.list = list;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTypesid() {
        return Typesid;
    }

    public void setTypesid(String typesid) {
        Typesid = typesid;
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

    public String getArticle() {
        return Article;
    }

    public void setArticle(String article) {
        Article = article;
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

    public String getIsReply() {
        return IsReply;
    }

    public void setIsReply(String isReply) {
        IsReply = isReply;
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

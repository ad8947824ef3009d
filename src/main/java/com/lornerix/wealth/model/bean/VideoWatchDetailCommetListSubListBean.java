/*
 * Holds one nested entry, used both inside VideoWatchDetailCommetListBean's list and as the item
 * of VideoWatchDetailCommentBackSubBean. It repeats the comment entry's id, content and reviewer
 * fields and adds PrepPetName and PrepPetVIP beside PrepUserId. It has no Typesid, IsReply or
 * nested list, so nesting stops at this level. Every field is a String, and each setter stores its
 * argument unchanged.
 */
package com.lornerix.wealth.model.bean;

public class VideoWatchDetailCommetListSubListBean {

    private String Id;
    private String Content;
    private String VideoID;
    private String ReviewerId;
    private String ReviewerPetName;
    private String ReviewerPersonPic;
    private String ReviewerVIP;
    private String CommentsId;
    private String Createtime;
    /**
     * Master is a String here, unlike the boolean in VideoWatchDetailCommetListBean, so this type
     * has getMaster rather than isMaster, and callers must interpret its text.
     */
    private String Master;
    private String PrepUserId;
    private String PrepPetName;
    /**
     * PrepUserId, PrepPetName and PrepPetVIP form a second id, name and VIP set beside the
     * Reviewer fields. Nothing here keeps the two sets consistent with each other.
     */
    private String PrepPetVIP;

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

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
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

    public String getMaster() {
        return Master;
    }

    public void setMaster(String master) {
        Master = master;
    }

    public String getPrepUserId() {
        return PrepUserId;
    }

    public void setPrepUserId(String prepUserId) {
        PrepUserId = prepUserId;
    }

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
}

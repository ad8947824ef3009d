/*
 * Holds one comment entry on a video, with ids, content, reviewer fields, a creation time, a reply
 * value, a Master flag and a nested list of VideoWatchDetailCommetListSubListBean entries. It is
 * the item carried by VideoWatchDetailCommentBackBean. All accessors store and return values
 * unchanged.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class VideoWatchDetailCommetListBean {

    private String Id;
    private String Typesid;
    private String Content;
    private String VideoID;
    private String ReviewerId;
    private String ReviewerPetName;
    private String ReviewerPersonPic;
    private String ReviewerVIP;
    private String CommentsId;
    private String Createtime;
    /**
     * IsReply is a String, so any yes/no meaning has to be read from its text.
     */
    private String IsReply;
    /**
     * Master is a primitive boolean here, false until set, whereas
     * VideoWatchDetailCommetListSubListBean keeps its Master as a String, so code copying the
     * value between the two must convert it.
     */
    private boolean Master;
    private String PrepUserId;
    /**
     * The nested entries start as null until setList is called, so iterating getList() on a fresh
     * bean throws NullPointerException. getList returns the stored reference, not a copy.
     */
    private List<VideoWatchDetailCommetListSubListBean> list;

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


    public List<VideoWatchDetailCommetListSubListBean> getList() {
        return list;
    }

    public void setList(List<VideoWatchDetailCommetListSubListBean> list) {
        this.list = list;
    }
}

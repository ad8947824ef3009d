/*
 * Holds one video's details as a Data subclass, covering identifiers, poster fields, text, image
 * and video URLs, counts and a notice. Each setter stores its value unchanged except setNotice,
 * which passes it through the inherited notNull. Counts and the attention value are all Strings,
 * so callers convert them as needed.
 */
package com.lornerix.wealth.model.bean;

public class VideoWatchDetailCommentBean extends Data {

    private String InstructorID;
    private String AttentionCount;
    /**
     * headPortrait starts lower-case, unlike the other fields. Its setter's parameter has the same
     * name, so the setter must write this.headPortrait; a bare assignment would only set the
     * parameter to itself.
     */
    private String headPortrait;
    private String VideoSummary;
    private String PetName;
    private String BrowseVolume;
    /**
     * IsAttention is a String rather than a boolean, so checks must compare its text, and calling
     * equals on it while it is still null throws NullPointerException.
     */
    private String IsAttention;
    private String VideoName;
    private String VideoImgUrl;
    private String CreateTime;
    private String VodeoUrl;
    private String CommentCount;
    private String ShareLink;
    private String Notice;

    public String getVideoImgUrl() {
        return VideoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        VideoImgUrl = videoImgUrl;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getBrowseVolume() {
        return BrowseVolume;
    }

    public void setBrowseVolume(String browseVolume) {
        BrowseVolume = browseVolume;
    }


    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }


    public String getVideoSummary() {
        return VideoSummary;
    }

    public void setVideoSummary(String videoSummary) {
        VideoSummary = videoSummary;
    }

    public String getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(String isAttention) {
        IsAttention = isAttention;
    }


    public String getPetName() {
        return PetName;
    }

    /**
     * The parameter is named name, but the setter writes PetName.
     */
    public void setPetName(String name) {
        PetName = name;
    }

    public String getAttentionCount() {
        return AttentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        AttentionCount = attentionCount;
    }


    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getVodeoUrl() {
        return VodeoUrl;
    }

    public void setVodeoUrl(String vodeoUrl) {
        VodeoUrl = vodeoUrl;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        // Notice is passed through notNull, inherited from Data, before it is stored. It is the
        // only setter in this class that does not keep its input as given.
        Notice = notNull(notice);
    }
}

/*
 * Plain holder for the details of one article, with a getter and setter per field. Every accessor
 * passes its field through unchanged except getMsg, which turns null, empty or "null"-containing
 * text into an empty string, so callers can use its result without a null check.
 */
package com.lornerix.wealth.model.bean;

import android.text.TextUtils;

public class TeacherArticalDetailBean {
    private String ContentID;
    private String Title;
    private String Author;
    private String AuthorId;
    private String CreateTime;
    private String Remark;
    private String Msg;
    /**
     * The Integer counters in this class are boxed, so each can be null until set; unboxing one
     * into an int without a check would throw NullPointerException.
     */
    private Integer BrowseVolume;
    private Integer PointPraise;

    private String IsPoint;
    private Integer PointCount;
    private Integer ReplyShow;
    private Integer RewardCount;
    /**
     * RewardCoins is a String while RewardCount is an Integer, so the coin amount is never parsed
     * or summed here.
     */
    private String RewardCoins;
    private String headPortrait;
    private String HomePictures;
    private String typeId;
    private String typeName;
    private String IsAttention;
    private String AuthorPic;
    private String CurrentIdentity;
    /**
     * Primitive booleans, here and in Look, default to false on a new instance, so an unset flag
     * reads the same as an explicit false.
     */
    private boolean Master;
    private String Identity;
    private String Times;
    private String Months;
    /**
     * Times, Months and Day are kept as separate strings, and nothing in this class parses them or
     * checks them against one another.
     */
    private String Day;
    private String ShortTitle;

    /**
     * Separate from ShareLink further down; each has its own accessors, and nothing in this class
     * copies one into the other.
     */
    private String share;

    private String Vip;
    private boolean Look;

    public String getContentID() {
        return ContentID;
    }

    public void setContentID(String contentID) {
        ContentID = contentID;
    }

    public String getVip() {
        return Vip;
    }

    public void setVip(String vip) {
        Vip = vip;
    }

    public boolean isLook() {
        return Look;
    }

    public void setLook(boolean look) {
        Look = look;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(String authorId) {
        AuthorId = authorId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns Msg only when it is non-empty and does not contain the text "null" anywhere;
     * otherwise it returns "". For example, null gives "", "" gives "", "null" gives "",
     * "annulled" gives "" because the check is a plain substring match, and "Hello" gives "Hello".
     * TextUtils.isEmpty is true for null, so contains is never called on a null Msg.
     */
    public String getMsg() {
        return (!TextUtils.isEmpty(Msg) && !Msg.contains("null")) ? Msg : "";
    }

    /**
     * Stores the value as given, including null; the filtering happens on read in getMsg.
     */
    public void setMsg(String msg) {
        Msg = msg;
    }

    public Integer getBrowseVolume() {
        return BrowseVolume;
    }

    public void setBrowseVolume(Integer browseVolume) {
        BrowseVolume = browseVolume;
    }

    public Integer getPointPraise() {
        return PointPraise;
    }

    public void setPointPraise(Integer pointPraise) {
        PointPraise = pointPraise;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getIsPoint() {
        return IsPoint;
    }

    public void setIsPoint(String isPoint) {
        IsPoint = isPoint;
    }

    public Integer getPointCount() {
        return PointCount;
    }

    public void setPointCount(Integer pointCount) {
        PointCount = pointCount;
    }

    public Integer getReplyShow() {
        return ReplyShow;
    }

    public void setReplyShow(Integer replyShow) {
        ReplyShow = replyShow;
    }

    public Integer getRewardCount() {
        return RewardCount;
    }

    public void setRewardCount(Integer rewardCount) {
        RewardCount = rewardCount;
    }

    public String getRewardCoins() {
        return RewardCoins;
    }

    public void setRewardCoins(String rewardCoins) {
        RewardCoins = rewardCoins;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHomePictures() {
        return HomePictures;
    }

    public void setHomePictures(String homePictures) {
        HomePictures = homePictures;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(String isAttention) {
        IsAttention = isAttention;
    }

    public String getAuthorPic() {
        return AuthorPic;
    }

    public void setAuthorPic(String authorPic) {
        AuthorPic = authorPic;
    }

    public String getCurrentIdentity() {
        return CurrentIdentity;
    }

    public void setCurrentIdentity(String currentIdentity) {
        CurrentIdentity = currentIdentity;
    }

    public boolean isMaster() {
        return Master;
    }

    public void setMaster(boolean master) {
        Master = master;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public String getMonths() {
        return Months;
    }

    public void setMonths(String months) {
        Months = months;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getShortTitle() {
        return ShortTitle;
    }

    public void setShortTitle(String shortTitle) {
        ShortTitle = shortTitle;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class, so
     * its position has no effect.
     */
    private String ShareLink;
}

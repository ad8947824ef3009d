/*
 * Holds one article entry for the recommendation feed: content id, title and author details,
 * timing text, counters, reward data, pictures, type and identity fields, and a few flags. The
 * counters are boxed Integer and may be null when unset. Master and Look are primitive booleans
 * that read false until set. Every accessor stores or returns its value unchanged.
 */
package com.lornerix.wealth.model.bean;

public class HomeRecommendFragmentArticalListBean {

    /**
     * ContentID is kept as a string, not parsed as a number.
     */
    private String ContentID;
    private String Title;
    private String Author;
    private String AuthorId;
    private String CreateTime;
    private String Remark;
    private String Msg;
    /**
     * BrowseVolume is boxed, so an unset view count is null; unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer BrowseVolume;
    /**
     * PointPraise and PointCount are separate fields; setting one never updates the other.
     */
    private Integer PointPraise;
    private String share;
    /**
     * IsPoint is a string flag, independent of the PointPraise and PointCount numbers.
     */
    private String IsPoint;
    private Integer PointCount;
    private Integer ReplyShow;
    /**
     * RewardCount is a boxed number while RewardCoins is text, so the two need different handling
     * when shown.
     */
    private Integer RewardCount;
    private String RewardCoins;
    private String headPortrait;
    private String HomePictures;
    /**
     * IsAttention is text, not boolean, and has no default.
     */
    private String IsAttention;
    private String typeId;
    private String typeName;
    private String AuthorPic;//评论作者头像
    private String CurrentIdentity;//评论作者专家类型
    /**
     * Master is a primitive boolean: false until setMaster is called, and never null.
     */
    private boolean Master;
    private String Identity;
    /**
     * Times, Months and Day are separate strings; nothing here derives one from CreateTime or from
     * each other.
     */
    private String Times;
    private String Months;
    private String Day;
    /**
     * ShortTitle is independent of Title; neither setter fills the other.
     */
    private String ShortTitle;
    /**
     * Look is primitive, so isLook reads false on a fresh instance.
     */
    private boolean Look;
    private String Vip;//付费图标 1 有权限 0 无权限

    public String getContentID() {
        return ContentID;
    }

    public void setContentID(String contentID) {
        ContentID = contentID;
    }

    /**
     * Vip is returned as set; the bean does not check it against the 1 and 0 values noted on the
     * field.
     */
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

    /**
     * The parameter shadows the field, hence the this. prefix; dropping it would assign the
     * parameter to itself.
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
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

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Integer getBrowseVolume() {
        return BrowseVolume;
    }

    public void setBrowseVolume(Integer BrowseVolume) {
        this.BrowseVolume = BrowseVolume;
    }

    public Integer getPointPraise() {
        return PointPraise;
    }

    public void setPointPraise(Integer PointPraise) {
        this.PointPraise = PointPraise;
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

    public void setIsPoint(String IsPoint) {
        this.IsPoint = IsPoint;
    }

    public Integer getPointCount() {
        return PointCount;
    }

    public void setPointCount(Integer PointCount) {
        this.PointCount = PointCount;
    }

    public Integer getReplyShow() {
        return ReplyShow;
    }

    public void setReplyShow(Integer ReplyShow) {
        this.ReplyShow = ReplyShow;
    }

    public Integer getRewardCount() {
        return RewardCount;
    }

    public void setRewardCount(Integer RewardCount) {
        this.RewardCount = RewardCount;
    }

    public String getRewardCoins() {
        return RewardCoins;
    }

    public void setRewardCoins(String RewardCoins) {
        this.RewardCoins = RewardCoins;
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

    /**
     * HomePictures and headPortrait are distinct picture fields, and each setter touches only its
     * own.
     */
    public void setHomePictures(String homePictures) {
        HomePictures = homePictures;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * typeId and typeName are stored separately, so keeping them consistent is up to the caller.
     */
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
}

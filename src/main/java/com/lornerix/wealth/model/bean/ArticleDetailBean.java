/*
 * Holds one article's detail as mutable fields with plain getters and setters, and inherits the
 * notNull and StringToInt helpers from Data, though none of its own accessors calls them. The only
 * getter that changes a value is getTaskTime, which turns a missing task time into "0". The follow
 * flag has two accessor pairs, isIsFollow/setIsFollow and isFollow/setFollow, and both pairs share
 * one field, so a write through either pair is seen by both.
 */
package com.lornerix.wealth.model.bean;

import android.text.TextUtils;

/**
 * 文章详情bean
 */

public class ArticleDetailBean extends Data{

    private String contentId;
    private String title;
    private String remark;
    /**
     * Kept as text, not a number, so a caller that needs a count must parse it, for example with
     * StringToInt from Data.
     */
    private String browseVolume;
    private String label;
    private String createTime;
    private String articleReprintedType;
    private String msg;
    private String petName;
    private String headPortrait;
    /**
     * Backs both accessor pairs, isIsFollow/setIsFollow and isFollow/setFollow.
     */
    private boolean isFollow;
    private String aboutInstructor;
    private String typeName;
    private String instructorId;
    /**
     * Plain int counts, like rewardCount below, that stay 0 until a setter is called; no range
     * check is applied.
     */
    private int articleClickCount;
    private int rewardCount;
    private boolean articleClickStatus;
    private String articleImg;
    private boolean collectStatus;
    private boolean status;
    private boolean buyStatus;
    /**
     * Stored as float, but the only setter takes an int.
     */
    private float price;
    private String txt;
    private String grade;
    //阅读时间任务是否请求成功
    private boolean getTask;
    //阅读时间任务返回多少时间
    private String taskTime;
    //是否下架该券
    private boolean soldOut;

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBrowseVolume() {
        return browseVolume;
    }

    public void setBrowseVolume(String browseVolume) {
        this.browseVolume = browseVolume;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getArticleReprintedType() {
        return articleReprintedType;
    }

    public void setArticleReprintedType(String articleReprintedType) {
        this.articleReprintedType = articleReprintedType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    /**
     * Reads the same field as isFollow(), so the two getters always agree.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public String getAboutInstructor() {
        return aboutInstructor;
    }

    public void setAboutInstructor(String aboutInstructor) {
        this.aboutInstructor = aboutInstructor;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public int getArticleClickCount() {
        return articleClickCount;
    }

    public void setArticleClickCount(int articleClickCount) {
        this.articleClickCount = articleClickCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Writes the same field that setIsFollow writes.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isArticleClickStatus() {
        return articleClickStatus;
    }

    public void setArticleClickStatus(boolean articleClickStatus) {
        this.articleClickStatus = articleClickStatus;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public void setArticleImg(String articleImg) {
        this.articleImg = articleImg;
    }

    public boolean isCollectStatus() {
        return this.collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(boolean buyStatus) {
        this.buyStatus = buyStatus;
    }

    public float getPrice() {
        return price;
    }

    /**
     * The int argument is widened to float on assignment, so an input of 12 is read back from
     * getPrice as 12.0 and a fractional price cannot be set here.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an unset value comes back as "0" and
     * callers can parse it without a null check. For example, unset gives "0" and "30" gives "30".
     * A blank string such as " " is not empty and passes through unchanged.
     */
    public String getTaskTime() {
        return TextUtils.isEmpty(taskTime) ? "0" : taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    /**
     * Stays false until setGetTask(true) is called.
     */
    public boolean isGetTask() {
        return getTask;
    }

    public void setGetTask(boolean getTask) {
        this.getTask = getTask;
    }

}

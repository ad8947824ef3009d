/*
 * Carries the detail view of a live room and its instructor: avatar, pet name, theme, label,
 * launch time, counts, grade, and flags for follow, genius, special, task, password and muted
 * chat. All state sits in private fields that are read and written only through direct
 * getter/setter pairs, with no defaults or checks. Unset strings stay null, and unset flags and
 * the amount stay false and 0.0. Several fields overlap LiveAddressBean, but the two classes use
 * different accessor names and handle taskTime differently.
 */
package com.lornerix.wealth.model.bean;

public class LiveDetailBean {

  private String headPortrait;
  private double amount;
  private String petName;
  private boolean concern;
  private String launchTime;
  /**
   * visitQuantity, fanCount and articleCount are kept as String, not numbers, so any arithmetic or
   * comparison on them needs a parse by the caller.
   */
  private String visitQuantity;
  private String studioTheme;
  private String aboutInstructor;
  private String studioLabel;
  private String instructorId;
  private String fanCount;
  private String articleCount;
  /**
   * grade is a String here, while LoginBean stores grade as an int, so values cannot be assigned
   * between the two directly.
   */
  private String grade;
  private boolean genius;
  private boolean special;
  private String taskTime;
  private boolean getTask;
  private boolean isHavePwd;
  private String livePwd;
  private String liveNotice;
  private boolean isDisableSendMsg;

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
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

  public boolean isConcern() {
    return concern;
  }

  public void setConcern(boolean concern) {
    this.concern = concern;
  }

  public String getLaunchTime() {
    return launchTime;
  }

  public void setLaunchTime(String launchTime) {
    this.launchTime = launchTime;
  }

  public String getVisitQuantity() {
    return visitQuantity;
  }

  public void setVisitQuantity(String visitQuantity) {
    this.visitQuantity = visitQuantity;
  }

  public String getStudioTheme() {
    return studioTheme;
  }

  public void setStudioTheme(String studioTheme) {
    this.studioTheme = studioTheme;
  }

  public String getAboutInstructor() {
    return aboutInstructor;
  }

  public void setAboutInstructor(String aboutInstructor) {
    this.aboutInstructor = aboutInstructor;
  }

  public String getStudioLabel() {
    return studioLabel;
  }

  public void setStudioLabel(String studioLabel) {
    this.studioLabel = studioLabel;
  }

  public String getInstructorId() {
    return instructorId;
  }

  public void setInstructorId(String instructorId) {
    this.instructorId = instructorId;
  }

  public String getFanCount() {
    return fanCount;
  }

  public void setFanCount(String fanCount) {
    this.fanCount = fanCount;
  }

  public String getArticleCount() {
    return articleCount;
  }

  public void setArticleCount(String articleCount) {
    this.articleCount = articleCount;
  }

  public String getGrade() {
    return grade;
  }

  public void setGrade(String grade) {
    this.grade = grade;
  }

  public boolean isGenius() {
    return genius;
  }

  public void setGenius(boolean genius) {
    this.genius = genius;
  }

  public boolean isSpecial() {
    return special;
  }

  public void setSpecial(boolean special) {
    this.special = special;
  }

  /**
   * Returns taskTime as stored, including null; unlike LiveAddressBean.getTaskTime, this getter
   * does not substitute "0" for a null or empty value.
   */
  public String getTaskTime() {
    return taskTime;
  }

  public void setTaskTime(String taskTime) {
    this.taskTime = taskTime;
  }

  public boolean isGetTask() {
    return getTask;
  }

  public void setGetTask(boolean getTask) {
    this.getTask = getTask;
  }

  /**
   * The doubled prefix follows from the field being named isHavePwd; the accessor pair is
   * isIsHavePwd/setIsHavePwd, not isHavePwd/setHavePwd as in LiveAddressBean.
   */
  public boolean isIsHavePwd() {
    return isHavePwd;
  }

  public void setIsHavePwd(boolean isHavePwd) {
    this.isHavePwd = isHavePwd;
  }

  public String getLivePwd() {
    return livePwd;
  }

  public void setLivePwd(String livePwd) {
    this.livePwd = livePwd;
  }

  public String getLiveNotice() {
    return liveNotice;
  }

  public void setLiveNotice(String liveNotice) {
    this.liveNotice = liveNotice;
  }

  public boolean isIsDisableSendMsg() {
    return isDisableSendMsg;
  }

  public void setIsDisableSendMsg(boolean isDisableSendMsg) {
    this.isDisableSendMsg = isDisableSendMsg;
  }
}

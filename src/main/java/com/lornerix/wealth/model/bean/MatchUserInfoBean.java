/*
 * Holds one user's values as Strings: pm, userName, zyll1, yyll, zyll2, ryll, zzc, two user ids,
 * PopularityValues and isMe. Each value has a plain getter/setter pair with no defaults.
 */
package com.lornerix.wealth.model.bean;

public class MatchUserInfoBean {

  private String pm;
  private String userName;
  private String zyll1;
  private String yyll;
  private String zyll2;
  private String ryll;
  private String zzc;
  /**
   * Two user identifiers, userid and ThxUserId, are kept in separate fields, and nothing here ties
   * one to the other.
   */
  private String userid;
  private String PopularityValues;
  private String ThxUserId;

  public String getPm() {
    return pm;
  }

  public void setPm(String pm) {
    this.pm = pm;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getZyll1() {
    return zyll1;
  }

  public void setZyll1(String zyll1) {
    this.zyll1 = zyll1;
  }

  public String getYyll() {
    return yyll;
  }

  public void setYyll(String yyll) {
    this.yyll = yyll;
  }

  public String getZyll2() {
    return zyll2;
  }

  public void setZyll2(String zyll2) {
    this.zyll2 = zyll2;
  }

  public String getRyll() {
    return ryll;
  }

  public void setRyll(String ryll) {
    this.ryll = ryll;
  }

  public String getZzc() {
    return zzc;
  }

  public void setZzc(String zzc) {
    this.zzc = zzc;
  }

  public String getUserid() {
    return userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public String getPopularityValues() {
    return PopularityValues;
  }

  public void setPopularityValues(String PopularityValues) {
    this.PopularityValues = PopularityValues;
  }

  public String getThxUserId() {
    return ThxUserId;
  }

  public void setThxUserId(String ThxUserId) {
    this.ThxUserId = ThxUserId;
  }

  /**
   * isMe is a String, not a boolean, and is declared after the other members; callers must compare
   * its text, and an unset value is null rather than false.
   */
  private String isMe;

  public String getIsMe() {
    return isMe;
  }

  public void setIsMe(String isMe) {
    this.isMe = isMe;
  }
}

/*
 * Holds the state of one live room in private fields, each with a getter/setter pair: the room id,
 * an amount, password and notice text, the address, follow and admin flags, a title and task
 * fields. Every accessor reads or writes its field directly, except getTaskTime, which substitutes
 * a default.
 */
package com.lornerix.wealth.model.bean;

import android.text.TextUtils;

public class LiveAddressBean {

  private String liveId;
  private double amount;
  /**
   * The accessors for this flag are isDisableSendMsg()/setDisableSendMsg(), but LiveDetailBean's
   * matching flag uses isIsDisableSendMsg(), so copying values between the two classes needs
   * explicit mapping.
   */
  private boolean isDisableSendMsg;
  private boolean roomAdministrator;
  private boolean isHavePwd;
  private String livePwd;
  private String liveNotice;
  private String liveAddress;
  private boolean concern;
  private String title;
  private boolean getTask;
  private String taskTime;

  public String getLiveId() {
    return liveId;
  }

  public void setLiveId(String liveId) {
    this.liveId = liveId;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public boolean isDisableSendMsg() {
    return isDisableSendMsg;
  }

  public void setDisableSendMsg(boolean disableSendMsg) {
    isDisableSendMsg = disableSendMsg;
  }

  public boolean isRoomAdministrator() {
    return roomAdministrator;
  }

  public void setRoomAdministrator(boolean roomAdministrator) {
    this.roomAdministrator = roomAdministrator;
  }

  public boolean isHavePwd() {
    return isHavePwd;
  }

  public void setHavePwd(boolean havePwd) {
    isHavePwd = havePwd;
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

  public String getLiveAddress() {
    return liveAddress;
  }

  public void setLiveAddress(String liveAddress) {
    this.liveAddress = liveAddress;
  }

  public boolean isConcern() {
    return concern;
  }

  public void setConcern(boolean concern) {
    this.concern = concern;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so an unset or blank taskTime reads as "0"
   * (null gives "0", "" gives "0", "45" gives "45"), and callers never get null from this getter.
   */
  public String getTaskTime() {
    return TextUtils.isEmpty(taskTime) ? "0" : taskTime;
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
}

/*
 * Groups a lecturer ID and room number with a nested TeacherTextLiveTwoMsgDataUserInfoBean, all
 * set through the three-argument constructor or the setters and returned unchanged by the getters.
 */
package com.lornerix.wealth.model.bean;

/**
 * 用户发消息 数据bean
 */

public class TeacherTextLiveTwoMsgDataBean {
    private String lecturerId;
    private String roomNumber;
    private TeacherTextLiveTwoMsgDataUserInfoBean userInfo;

    /**
     * Keeps the user-info bean by reference, so later changes to that object show through
     * getUserInfo.
     */
    public TeacherTextLiveTwoMsgDataBean(String lecturerId, String roomNumber, TeacherTextLiveTwoMsgDataUserInfoBean userInfo) {
        this.lecturerId = lecturerId;
        this.roomNumber = roomNumber;
        this.userInfo = userInfo;
    }

    /**
     * Leaves all three fields null until their setters run.
     */
    public TeacherTextLiveTwoMsgDataBean() {
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public TeacherTextLiveTwoMsgDataUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TeacherTextLiveTwoMsgDataUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

/*
 * Pairs a count string with a TeacherTextLiveTwoGifDataSubBean; count is set only through the
 * constructor, and the sub-bean is read and written via getUserInfo and setUserInfo.
 */
package com.lornerix.wealth.model.bean;

public class TeacherTextLiveTwoGifDataBean {
    private String count;
    private TeacherTextLiveTwoGifDataSubBean gift;

    public TeacherTextLiveTwoGifDataBean(String count, TeacherTextLiveTwoGifDataSubBean gift) {
        this.count = count;
        this.gift = gift;
    }

    public TeacherTextLiveTwoGifDataBean() {
    }

    public TeacherTextLiveTwoGifDataSubBean getUserInfo() {
        return gift;
    }

    public void setUserInfo(TeacherTextLiveTwoGifDataSubBean gift) {
        this.gift = gift;
    }
}

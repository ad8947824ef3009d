/*
 * Holds one day's sign-in entry. Only QDSignTime can be set; the points, label and signed flag can
 * only be read through accessors.
 */
package com.lornerix.wealth.model.bean;

/**
 * @describe:签到日期实体
 */
public class AppEverydaySignTimeListBean {
    //签到时间
    private String QDSignTime;
    //签到可得积分
    private int integral;
    //日期的显示文字
    private String showTime;
    //这一天是否已签到
    private boolean signStatus;

    public String getQDSignTime() {
        return QDSignTime;
    }

    public void setQDSignTime(String QDSignTime) {
        this.QDSignTime = QDSignTime;
    }

    public int getIntegral() {
        return integral;
    }

    public String getShowTime() {
        return showTime;
    }

    public boolean isSignStatus() {
        return signStatus;
    }
}

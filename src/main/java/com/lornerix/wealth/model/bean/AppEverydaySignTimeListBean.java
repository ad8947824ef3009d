package com.lornerix.wealth.model.bean;

/**
 * @describe:签到日期实体
 */
public class AppEverydaySignTimeListBean {
    //签到时间
    private String QDSignTime;

    /**
     * The sign time stays a raw string; nothing here parses it.
     */
    public String getQDSignTime() {
        return QDSignTime;
    }

    public void setQDSignTime(String QDSignTime) {
        this.QDSignTime = QDSignTime;
    }
}

/*
 * Holds an activityId string that getActivityId returns as stored.
 */
package com.lornerix.wealth.model.bean;

public class HomeStockGameDeatailBean {
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
    }


}

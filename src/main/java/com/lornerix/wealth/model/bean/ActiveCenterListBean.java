/*
 * Mutable holder for one list entry: id, name, start and end time, state, images, regulation text
 * and paths, each a string with a plain getter and setter and null until set.
 */
package com.lornerix.wealth.model.bean;

/**
 * 活动中心列表
 */

public class ActiveCenterListBean {
    private String ActivityId;
    private String Name;
    /**
     * Times are kept as raw strings with no format enforced, so ordering or parsing them is left
     * to callers.
     */
    private String StartTimet;
    private String EndTimet;
    /**
     * Any state text is accepted; no value is checked here.
     */
    private String Statet;
    private String Imgs;
    private String Regulation;
    private String Paths;

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStartTimet() {
        return StartTimet;
    }

    public void setStartTimet(String startTimet) {
        StartTimet = startTimet;
    }

    public String getEndTimet() {
        return EndTimet;
    }

    public void setEndTimet(String endTimet) {
        EndTimet = endTimet;
    }

    public String getStatet() {
        return Statet;
    }

    public void setStatet(String statet) {
        Statet = statet;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String imgs) {
        Imgs = imgs;
    }

    public String getRegulation() {
        return Regulation;
    }

    public void setRegulation(String regulation) {
        Regulation = regulation;
    }

    public String getPaths() {
        return Paths;
    }

    public void setPaths(String paths) {
        Paths = paths;
    }
}

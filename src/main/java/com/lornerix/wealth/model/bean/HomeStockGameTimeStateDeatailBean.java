/*
 * Carries one contest period's issue, statet, matchTime, isApply and typeName as strings read
 * through getters. isApply is text rather than a boolean, so callers compare its value instead of
 * testing it directly.
 */
package com.lornerix.wealth.model.bean;

public class HomeStockGameTimeStateDeatailBean {
    private String  issue;
    private String statet;
    private String matchTime;
    private String isApply;
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
    }

    public String getStatet() {
        return statet;
    }

    public void setStatet(String statet) {
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
    }
}

/*
 * Holds a creation time and a signRegulation text as plain strings, set only through setters, with
 * no parsing or checks.
 */
package com.lornerix.wealth.model.bean;

public class SignRegulationBean {

    private String createTime;
    private String signRegulation;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSignRegulation() {
        return signRegulation;
    }

    public void setSignRegulation(String signRegulation) {
        this.signRegulation = signRegulation;
    }
}

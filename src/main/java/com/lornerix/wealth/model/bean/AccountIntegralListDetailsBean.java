/*
 * Holds one integral record's type, score and creation time as strings with plain accessors;
 * nothing is parsed or checked, and each field stays null until set.
 */
package com.lornerix.wealth.model.bean;

public class AccountIntegralListDetailsBean {

    private String IntegralType;
    private String IntegralScore;
    private String CreateTime;

    public String getIntegralType() {
        return IntegralType;
    }

    public void setIntegralType(String integralType) {
        IntegralType = integralType;
    }

    public String getIntegralScore() {
        return IntegralScore;
    }

    public void setIntegralScore(String integralScore) {
        IntegralScore = integralScore;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}

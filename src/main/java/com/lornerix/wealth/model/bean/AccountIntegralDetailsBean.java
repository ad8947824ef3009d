/*
 * Carries six integral-related values as plain strings. No getter checks or defaults its value, so
 * unset fields read back as null, unlike the gold bean, whose getters fall back to "0".
 */
package com.lornerix.wealth.model.bean;

public class AccountIntegralDetailsBean {

    private String UseIntegral;
    private String Collect;
    /**
     * This is the only field whose name starts lower-case; its accessors are still getLogin and
     * setLogin.
     */
    private String login;
    private String Comment;
    private String Reward;
    private String Integral;

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    public String getUseIntegral() {
        return UseIntegral;
    }

    public void setUseIntegral(String useIntegral) {
        UseIntegral = useIntegral;
    }

    public String getCollect() {
        return Collect;
    }

    public void setCollect(String collect) {
        Collect = collect;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getReward() {
        return Reward;
    }

    public void setReward(String reward) {
        Reward = reward;
    }
}

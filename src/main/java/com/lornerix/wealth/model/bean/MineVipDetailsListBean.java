/*
 * Holds one purchase as three strings read through getters only; cost is text, so any sum over
 * purchases has to parse it first.
 */
package com.lornerix.wealth.model.bean;

/**
 * One VIP purchase.
 */
public class MineVipDetailsListBean {
    private String bugType;
    private String createTime;
    private String cost;

    public String getBugType() {
        return bugType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCost() {
        return cost;
    }
}

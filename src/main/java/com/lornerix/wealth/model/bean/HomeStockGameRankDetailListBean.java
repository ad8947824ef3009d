/*
 * Holds one trade row as six strings, each with only a getter and no setter or constructor, so
 * callers can't change the values once the object exists; each field is null until filled in.
 */
package com.lornerix.wealth.model.bean;

/**
 * One trade of a player in a stock game.
 */
public class HomeStockGameRankDetailListBean {
    private String cz;
    private String cjje;
    private String cjsl;
    private String stockCode;
    private String cjsj;
    private String cjjg;

    public String getCz() {
        return cz;
    }

    public String getCjje() {
        return cjje;
    }

    public String getCjsl() {
        return cjsl;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCjjg() {
        return cjjg;
    }
}

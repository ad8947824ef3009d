/*
 * Holds one investment product as seventeen strings, each read through a getter, with no setter or
 * constructor, so callers can't change an instance. Every field is text and null when not filled
 * in, including numbers and dates such as price, yield, productDeadline and createTime.
 */
package com.lornerix.wealth.model.bean;

/**
 * An investment product.
 */
public class NewInvestmentDetailBean {
    private String ranks;
    private String productName;
    private String price;
    private String explain;
    private String createTime;
    private String productDeadline;
    private String breakEven;
    private String redemption;
    private String currency;
    private String area;
    private String company;
    private String yield;
    private String notice;
    /**
     * trueName, phoneNumber and enterprieName are contact fields that sit flat in the same object
     * as the product fields, with no nested type around them.
     */
    private String trueName;
    private String phoneNumber;
    private String enterprieName;
    private String introduce;

    public String getRanks() {
        return ranks;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getExplain() {
        return explain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProductDeadline() {
        return productDeadline;
    }

    public String getBreakEven() {
        return breakEven;
    }

    public String getRedemption() {
        return redemption;
    }

    public String getCurrency() {
        return currency;
    }

    public String getArea() {
        return area;
    }

    public String getCompany() {
        return company;
    }

    public String getYield() {
        return yield;
    }

    public String getNotice() {
        return notice;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEnterprieName() {
        return enterprieName;
    }

    public String getIntroduce() {
        return introduce;
    }
}

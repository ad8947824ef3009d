/*
 * Collects an agent application as seventeen String fields, each filled through its own setter.
 * There are no getters, so nothing in this class reads the values back.
 */
package com.lornerix.wealth.model.bean;

/**
 * The agent application form, posted as JSON.
 */
public class AgentApplyInfo {
    /**
     * Any field whose setter is never called stays null.
     */
    private String trueName;
    private String phoneNumber;
    private String mailBox;
    private String qq;
    private String userId;
    private String enterprieName;
    private String organization;
    private String cardA;
    private String cardB;
    private String handCard;
    private String businessLicense;
    private String goodType;
    private String territoryIosLabel;
    /**
     * cardNumber is a String, so leading zeros and long digit runs are kept exactly as typed.
     */
    private String cardNumber;
    private String cardUser;
    private String position;
    private String companyAddress;

    /**
     * Each setter stores its argument as given, with no trimming or checks, so empty or null
     * values are passed on unchanged.
     */
    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEnterprieName(String enterprieName) {
        this.enterprieName = enterprieName;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setCardA(String cardA) {
        this.cardA = cardA;
    }

    public void setCardB(String cardB) {
        this.cardB = cardB;
    }

    public void setHandCard(String handCard) {
        this.handCard = handCard;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public void setTerritoryIosLabel(String territoryIosLabel) {
        this.territoryIosLabel = territoryIosLabel;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardUser(String cardUser) {
        this.cardUser = cardUser;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}

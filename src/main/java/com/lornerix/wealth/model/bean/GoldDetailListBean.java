/*
 * Holds one record of nine string fields with capitalized names behind plain accessors. It does
 * not extend Data, so no value is normalized on read or write.
 */
package com.lornerix.wealth.model.bean;

public class GoldDetailListBean {
    /**
     * Every field is a String, Balance included, so any arithmetic on it needs a parse first.
     */
    private String Balance;

    private String UserID ;

    private String ArticleID ;
    private String StateID ;
    private String TypeId ;
    private String ExceptionalNumber ;
    private String ExceptionalRecordID ;
    private String PlayInDetail ;
    private String ExceptionalTime ;
    public String getExceptionalRecordID() {
        return ExceptionalRecordID;
    }

    /**
     * The setters assign without this. because each parameter differs from its field in the case
     * of its first letter, so nothing is shadowed. Renaming a parameter to match its field exactly
     * would turn the line into a self-assignment.
     */
    public void setExceptionalRecordID(String exceptionalRecordID) {
        ExceptionalRecordID = exceptionalRecordID;
    }

    public String getExceptionalTime() {
        return ExceptionalTime;
    }

    public void setExceptionalTime(String exceptionalTime) {
        ExceptionalTime = exceptionalTime;
    }

    public String getExceptionalNumber() {
        return ExceptionalNumber;
    }

    public void setExceptionalNumber(String exceptionalNumber) {
        ExceptionalNumber = exceptionalNumber;
    }

    public String getPlayInDetail() {
        return PlayInDetail;
    }

    public void setPlayInDetail(String playInDetail) {
        PlayInDetail = playInDetail;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getArticleID() {
        return ArticleID;
    }

    public void setArticleID(String articleID) {
        ArticleID = articleID;
    }

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String stateID) {
        StateID = stateID;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }
}

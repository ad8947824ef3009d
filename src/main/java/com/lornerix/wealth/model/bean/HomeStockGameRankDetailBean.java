/*
 * Holds one leaderboard row for a stock contest: ranking, property, popularity, revenue, user name
 * and id, head and a ThxUserId. All values are kept as strings with pass-through accessors.
 */
package com.lornerix.wealth.model.bean;

public class HomeStockGameRankDetailBean {
    /**
     * Ranking is text, so sorting rows by it compares characters, and "10" sorts before "2" unless
     * callers parse it to a number first. The same applies to Property, PopularityValues and
     * Revenue.
     */
    private String Ranking;
    private String Property;
    private String PopularityValues;
    private String Revenue;
    private String UserName;
    private String UserId;
    private String Head;
    /**
     * ThxUserId is held separately from UserId; the two are never compared with or derived from
     * each other here.
     */
    private String ThxUserId;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRanking() {
        return Ranking;
    }

    public void setRanking(String ranking) {
        Ranking = ranking;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public String getPopularityValues() {
        return PopularityValues;
    }

    public void setPopularityValues(String popularityValues) {
        PopularityValues = popularityValues;
    }

    public String getRevenue() {
        return Revenue;
    }

    public void setRevenue(String revenue) {
        Revenue = revenue;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getThxUserId() {
        return ThxUserId;
    }

    public void setThxUserId(String thxUserId) {
        ThxUserId = thxUserId;
    }
}

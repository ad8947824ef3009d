/*
 * Holds one player row read from a stock game list. Every field is private and read through a
 * getter. isGuess is the one field that also has a setter, so a caller can change the guess state
 * of a row it already holds without building a new one.
 */
package com.lornerix.wealth.model.bean;

/**
 * One player row of a stock game list, with the guess state the row shows.
 */
public class HomeStockGameNoticeDetailBean {
    private String revenue;
    private String name;
    private String head;
    private String property;
    private String userId;
    private String ID;
    /**
     * isGuess is an int, not a boolean, and is 0 until it is filled in or set; setIsGuess accepts
     * any int with no check.
     */
    private int isGuess;
    private String thxUserId;
    private String bonus;
    private String popularityValues;

    public String getRevenue() {
        return revenue;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getProperty() {
        return property;
    }

    public String getUserId() {
        return userId;
    }

    public String getID() {
        return ID;
    }

    public int getIsGuess() {
        return isGuess;
    }

    public void setIsGuess(int isGuess) {
        this.isGuess = isGuess;
    }

    public String getThxUserId() {
        return thxUserId;
    }

    public String getBonus() {
        return bonus;
    }

    public String getPopularityValues() {
        return popularityValues;
    }
}

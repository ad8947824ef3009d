/*
 * Holds a stock contest's introduction: an ID, four numbered strings, and text blocks for the
 * introduction, entry information, rules, special notes and the apply, match and win times. All
 * values are strings returned by plain getters, with no parsing or defaults.
 */
package com.lornerix.wealth.model.bean;

public class HomeStockGameIntroduceDetailBean {
    /**
     * The accessors are getID/setID, matching the upper-case field name rather than getId.
     */
    private String ID;
    /**
     * numberOne to numberFour are four independent strings; nothing here checks their format or
     * their relation to each other.
     */
    private String numberOne;
    private String numberTwo;
    private String numberThree;
    private String numberFour;
    private String activityIntroduction;// 活动简介
    private String entryInformation; // 参赛信息
    private String competitionRules;// 比赛规则
    private String ratingRules; // 评分规则
    private String specialExplain;// 特别说明
    /**
     * The times are free text; nothing here parses them or checks that the apply, match and win
     * times fall in order.
     */
    private String applyTime; // 报名时间
    private String matchTime; // 比赛时间
    private String winTime; // 获奖时间



    /**
     * The numbered accessors and the ID pair store their argument as given, so null is accepted
     * and handed back.
     */
    public String getNumberOne() {
        return numberOne;
    }

    public void setNumberOne(String numberOne) {
        this.numberOne = numberOne;
    }

    public String getNumberTwo() {
        return numberTwo;
    }

    public void setNumberTwo(String numberTwo) {
        this.numberTwo = numberTwo;
    }

    public String getNumberThree() {
        return numberThree;
    }

    public void setNumberThree(String numberThree) {
        this.numberThree = numberThree;
    }

    public String getNumberFour() {
        return numberFour;
    }

    public void setNumberFour(String numberFour) {
        this.numberFour = numberFour;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getActivityIntroduction() {
        return activityIntroduction;
    }

    public void setActivityIntroduction(String activityIntroduction) {
    }

    public String getEntryInformation() {
        return entryInformation;
    }

    public void setEntryInformation(String entryInformation) {
    }

    public String getCompetitionRules() {
        return competitionRules;
    }

    public void setCompetitionRules(String competitionRules) {
    }

    public String getRatingRules() {
        return ratingRules;
    }

    public void setRatingRules(String ratingRules) {
    }

    public String getSpecialExplain() {
        return specialExplain;
    }

    public void setSpecialExplain(String specialExplain) {
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
    }

    public String getWinTime() {
        return winTime;
    }

    public void setWinTime(String winTime) {
    }
}

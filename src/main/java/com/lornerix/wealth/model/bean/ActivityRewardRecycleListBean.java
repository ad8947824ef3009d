/*
 * Mutable holder for one activity reward entry with eleven string fields and plain accessors.
 * Counts, rates and scores are strings too, so any arithmetic needs parsing by the caller and
 * fails on null or non-numeric text.
 */
package com.lornerix.wealth.model.bean;

/**
 * 活动奖励
 */

public class ActivityRewardRecycleListBean {

    /**
     * Datats, States and WinState carry no parsing or checks; each is stored exactly as set.
     */
    private String Datats;
    private String Number;//期号
    private String States;
    private String Count;//投注数量
    private String Multiple;//倍率
    private String WinState;
    private String Integral;//消耗积分
    private String RewardCredits;//奖励积分
    private String Discrepancy;//投注最少数
    private String GuessingID;//竞猜id
    private String Redeem;//赢得赠送

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getStates() {
        return States;
    }

    public void setStates(String states) {
        States = states;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getMultiple() {
        return Multiple;
    }

    public void setMultiple(String multiple) {
        Multiple = multiple;
    }

    public String getWinState() {
        return WinState;
    }

    public void setWinState(String winState) {
        WinState = winState;
    }

    public String getDatats() {
        return Datats;
    }

    public void setDatats(String datats) {
        Datats = datats;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    public String getRewardCredits() {
        return RewardCredits;
    }

    public void setRewardCredits(String rewardCredits) {
        RewardCredits = rewardCredits;
    }

    public String getDiscrepancy() {
        return Discrepancy;
    }

    public void setDiscrepancy(String discrepancy) {
        Discrepancy = discrepancy;
    }

    public String getGuessingID() {
        return GuessingID;
    }

    public void setGuessingID(String guessingID) {
        GuessingID = guessingID;
    }

    public String getRedeem() {
        return Redeem;
    }

    public void setRedeem(String redeem) {
        Redeem = redeem;
    }

    /**
     * Lists all eleven fields in getter order rather than declaration order, so Datats appears
     * sixth, after WinState; a null field prints as null inside the quotes, for example
     * Number='null'.
     */
    @Override
    public String toString() {
        return "ActivityRewardRecycleListBean{" +
                "Number='" + Number + '\'' +
                ", States='" + States + '\'' +
                ", Count='" + Count + '\'' +
                ", Multiple='" + Multiple + '\'' +
                ", WinState='" + WinState + '\'' +
                ", Datats='" + Datats + '\'' +
                ", Integral='" + Integral + '\'' +
                ", RewardCredits='" + RewardCredits + '\'' +
                ", Discrepancy='" + Discrepancy + '\'' +
                ", GuessingID='" + GuessingID + '\'' +
                ", Redeem='" + Redeem + '\'' +
                '}';
    }
}

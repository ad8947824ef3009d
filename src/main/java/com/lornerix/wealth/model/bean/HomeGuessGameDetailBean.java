/*
 * Holds the detail of one guessing round as strings, on top of what it inherits from Data: title,
 * period, figures, percent, gap, rise and fall counts, state, deadline and result. Only the title
 * setter filters its input, through the inherited notNull. Every other setter stores its argument
 * as given.
 */
package com.lornerix.wealth.model.bean;

public class HomeGuessGameDetailBean extends Data {
    private String TitleName;//游戏名称
    private String TimeStamp;//游戏期；时间
    private String Number;
    private String Datas;
    private String Percent;//百分比
    private String Discrepancy;//差距点数
    private String RiseCounts;//上涨人数
    private String depreciateCounts;//下跌人数
    private String GuessingState;//0：关闭   1:开启
    private String GuessingTime;//游戏截止时间
    private String IntegralState;//1：猜中 2：失败

    /**
     * IntegralState is stored as received; nothing here checks it against the 1 and 2 values
     * listed beside the field.
     */
    public String getIntegralState() {
        return IntegralState;
    }

    public void setIntegralState(String integralState) {
        IntegralState = integralState;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        // Unlike the other setters, this one routes the value through notNull before storing it,
        // so the title holds whatever notNull returns for the argument.
        TitleName = notNull(titleName);
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getDatas() {
        return Datas;
    }

    public void setDatas(String datas) {
        Datas = datas;
    }

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String percent) {
        Percent = percent;
    }

    public String getDiscrepancy() {
        return Discrepancy;
    }

    public void setDiscrepancy(String discrepancy) {
        Discrepancy = discrepancy;
    }

    public String getRiseCounts() {
        return RiseCounts;
    }

    public void setRiseCounts(String riseCounts) {
        RiseCounts = riseCounts;
    }

    public String getDepreciateCounts() {
        return depreciateCounts;
    }

    public void setDepreciateCounts(String depreciateCounts) {
        this.depreciateCounts = depreciateCounts;
    }

    /**
     * GuessingState is stored as text with no check, so a value other than the two listed passes
     * through unchanged.
     */
    public String getGuessingState() {
        return GuessingState;
    }

    public void setGuessingState(String guessingState) {
        GuessingState = guessingState;
    }

    public String getGuessingTime() {
        return GuessingTime;
    }

    public void setGuessingTime(String guessingTime) {
        GuessingTime = guessingTime;
    }
}

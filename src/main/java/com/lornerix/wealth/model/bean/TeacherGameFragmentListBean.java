/*
 * Holds one list entry as six String fields, each with a plain getter and setter. No value is
 * parsed or checked, including the time fields Timets and CloseTime.
 */
package com.lornerix.wealth.model.bean;

public class TeacherGameFragmentListBean {
    private String Id;
    private String Code;
    private String NameCode;
    private String Timets;
    private String CloseTime;
    /**
     * VipState is text, not a boolean, so callers must compare its string value themselves.
     */
    private String VipState;

    public String getVipState() {
        return VipState;
    }

    public void setVipState(String vipState) {
        VipState = vipState;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNameCode() {
        return NameCode;
    }

    public void setNameCode(String nameCode) {
        NameCode = nameCode;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getTimets() {
        return Timets;
    }

    public void setTimets(String timets) {
        Timets = timets;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }
}

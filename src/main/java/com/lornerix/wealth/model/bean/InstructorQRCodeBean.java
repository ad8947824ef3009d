/*
 * Pairs a wxName with a wxQRCode string; both accessors store and return values unchanged, with no
 * validation or defaults.
 */
package com.lornerix.wealth.model.bean;

public class InstructorQRCodeBean {

    private String wxName;
    private String wxQRCode;

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getWxQRCode() {
        return wxQRCode;
    }

    public void setWxQRCode(String wxQRCode) {
        this.wxQRCode = wxQRCode;
    }
}

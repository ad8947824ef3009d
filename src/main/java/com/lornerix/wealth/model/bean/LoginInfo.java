/*
 * Holds the four login form values through setters only; it has no getters, so code outside the
 * class can write the form but can't read it back.
 */
package com.lornerix.wealth.model.bean;

/**
 * The password login form posted as JSON.
 */
public class LoginInfo {
    private String device;
    private String deviceType;
    private String passWord;
    private String userName;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

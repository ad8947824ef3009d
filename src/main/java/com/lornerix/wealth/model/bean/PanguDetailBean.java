/*
 * Holds userName and passWorld as two strings, with getters only and no setters.
 */
package com.lornerix.wealth.model.bean;

/**
 * The video upload account.
 */
public class PanguDetailBean {
    private String userName;
    private String passWorld;

    public String getUserName() {
        return userName;
    }

    public String getPassWorld() {
        return passWorld;
    }
}

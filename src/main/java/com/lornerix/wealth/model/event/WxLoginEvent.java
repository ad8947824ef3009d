/*
 * Holds the outcome of a login as two flags, success and not-registered, both false unless set
 * through the two-argument constructor or the setters.
 */
package com.lornerix.wealth.model.event;

public class WxLoginEvent {
    private boolean isSuccess;
    private boolean isNotRegister;

    public boolean isNotRegister() {
        return isNotRegister;
    }

    public void setNotRegister(boolean notRegister) {
        isNotRegister = notRegister;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public WxLoginEvent() {

    }

    public WxLoginEvent(boolean isSuccess, boolean isNotRegister) {
        this.isSuccess = isSuccess;
        this.isNotRegister = isNotRegister;
    }
}

package com.lornerix.wealth.model.bean;

/**
 * The socket message telling that a user was muted or allowed to speak again.
 */
public class LiveGagUserDataBean {
    private boolean isGag;
    private String petName;
    private String userId;

    public boolean isIsGag() {
        return isGag;
    }

    public String getPetName() {
        return petName;
    }

    public String getUserId() {
        return userId;
    }
}

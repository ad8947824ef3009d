package com.lornerix.wealth.model.bean;

/**
 * The user part of the room data handed to the text-room web page as JSON.
 */
public class TeacherTextLiveTwoMsgDataUserInfoBean {
    private String userId;
    private String headPortrait;
    private String petName;
    private String vip;
    private String typeID;

    public TeacherTextLiveTwoMsgDataUserInfoBean(String userId) {
        this.userId = userId;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }
}

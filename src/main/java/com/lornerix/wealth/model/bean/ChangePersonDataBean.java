/*
 * Carries the PetName, MobileNumber, Sexuality, Birthday and headPortrait profile fields as plain
 * strings. Its getters and setters store and return values unchanged. The class does not extend
 * Data, so an unset field is read back as null, not as an empty string.
 */
package com.lornerix.wealth.model.bean;

/**
 * 个人资料数据
 */

public class ChangePersonDataBean {

    private String PetName;
    private String MobileNumber;
    private String Sexuality;
    private String Birthday;
    private String headPortrait;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getSexuality() {
        return Sexuality;
    }

    public void setSexuality(String sexuality) {
        Sexuality = sexuality;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }
}

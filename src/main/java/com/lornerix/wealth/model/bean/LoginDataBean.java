/*
 * Holds the signed-in user's profile in one mutable object: most fields have both a getter and a
 * setter, so one instance can be loaded, changed in place and written back. The types are mixed:
 * grade and integral are ints, gold and experience floats, the four account flags booleans, and
 * the rest strings. sexuality, VIP and credit have getters only, so code outside the class can
 * read them but can't change them.
 */
package com.lornerix.wealth.model.bean;

/**
 * The signed-in user as LoginUtil keeps it in the login_info preferences, and as the fresh user-
 * info reply returns it.
 */
public class LoginDataBean {
    private String userId;
    private String identityType;
    private String petName;
    /**
     * grade is an int here, while other classes such as LiveCommentBean.ListBean carry grade as a
     * string, so a value from those rows must be parsed before it goes to setGrade.
     */
    private int grade;
    private String headPortrait;
    private String phoneNumber;
    /**
     * The four flags wx, aliPay, password and packet default to false, so a flag that is never
     * filled in reads the same as one that is explicitly false.
     */
    private boolean wx;
    private boolean aliPay;
    private boolean password;
    private boolean packet;
    private String sexuality;
    /**
     * gold and experience are floats, which keep only about seven significant digits: a balance of
     * 123456.78 is stored as 123456.78125, so format these values before showing them.
     */
    private float gold;
    private String backgroundImg;
    private String unionId;
    private int integral;
    private float experience;
    /**
     * VIP and credit are strings with getters only; the eMail accessors are named geteMail and
     * seteMail and keep the field's lowercase first letter.
     */
    private String VIP;
    private String credit;
    private String eMail;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isWx() {
        return wx;
    }

    public void setWx(boolean wx) {
        this.wx = wx;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public boolean isPacket() {
        return packet;
    }

    public void setPacket(boolean packet) {
        this.packet = packet;
    }

    public String getSexuality() {
        return sexuality;
    }

    public float getGold() {
        return gold;
    }

    public void setGold(float gold) {
        this.gold = gold;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public float getExperience() {
        return experience;
    }

    public void setExperience(float experience) {
        this.experience = experience;
    }

    public String getVIP() {
        return VIP;
    }

    public String getCredit() {
        return credit;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }
}

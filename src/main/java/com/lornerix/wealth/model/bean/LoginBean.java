/*
 * Holds the profile and account state of the signed-in user: identity, display data, grade and
 * experience, balances, counts, contact details, linked payment flags and region. The class
 * extends Data and routes many String getters through the inherited notNull helper, while the
 * remaining String getters and every setter pass values through unchanged. Numbers and flags are
 * primitives, so an unset field reads as 0, 0.0 or false rather than null.
 */
package com.lornerix.wealth.model.bean;

public class LoginBean extends Data{

    private String userId;
    private String petName;
    private String headPortrait;
    /**
     * grade is an int here, whereas LiveDetailBean and MicroArticleBean keep grade as a String.
     */
    private int grade;
    private double experience;
    private String identityType;
    /**
     * gold and integral are double, so sums of them carry binary floating-point rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double gold;
    private double integral;
    /**
     * firstLogin is kept as a String, not a boolean, so any check on it must compare text.
     */
    private String firstLogin;
    private String backgroundImg;
    private String unionId;
    private String status;
    private String textMsg;
    private boolean test;
    private String gradeIcon;
    private String sexuality;
    /**
     * fanCount and concernCount are Strings returned without notNull, so they read as null if
     * never set.
     */
    private String fanCount;
    private String concernCount;
    private String label;
    /**
     * isPassword is read by isPassword() and written by setPassword(boolean); the field keeps its
     * "is" prefix while the setter drops it.
     */
    private boolean signState;
    private boolean isPassword;
    private String phoneNumber;
    /**
     * The field is named email, but its accessors are geteMail()/seteMail(), and geteMail() passes
     * the value through notNull.
     */
    private String email;
    private boolean wx;
    private boolean aliPay;
    private String address;
    private String currentIdentity;
    private String territory;
    private String territoryId;
    private boolean verification;
    private boolean packet;

    public boolean isPacket() {
        return packet;
    }

    public void setPacket(boolean packet) {
        this.packet = packet;
    }

    /**
     * userId is returned raw, unlike petName and the other display strings, so callers must handle
     * null themselves.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Passes petName through Data.notNull before returning it; headPortrait, identityType,
     * backgroundImg, unionId, status, textMsg, gradeIcon, sexuality, phoneNumber, email and label
     * are wrapped the same way.
     */
    public String getPetName() {
        return notNull(petName);
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getHeadPortrait() {
        return notNull(headPortrait);
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public double getExperience() {
        return experience;
    }

    public void setExperience(double experience) {
        this.experience = experience;
    }

    public String getIdentityType() {
        return notNull(identityType);
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public double getGold() {
        return gold;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getBackgroundImg() {
        return notNull(backgroundImg);
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getUnionId() {
        return notNull(unionId);
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getStatus() {
        return notNull(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTextMsg() {
        return notNull(textMsg);
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getGradeIcon() {
        return notNull(gradeIcon);
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getSexuality() {
        return notNull(sexuality);
    }

    public void setSexuality(String sexuality) {
        this.sexuality = sexuality;
    }

    public String getFanCount() {
        return fanCount;
    }

    public void setFanCount(String fanCount) {
        this.fanCount = fanCount;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(String concernCount) {
        this.concernCount = concernCount;
    }

    public boolean isSignState() {
        return signState;
    }

    public void setSignState(boolean signState) {
        this.signState = signState;
    }

    public String getPhoneNumber() {
        return notNull(phoneNumber);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String geteMail() {
        return notNull(email);
    }

    public void seteMail(String eMail) {
        this.email = eMail;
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

    /**
     * address, currentIdentity, territory and territoryId, like firstLogin, are returned without
     * notNull.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(String currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public String getLabel() {
        return notNull(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public boolean isVerification() {
        return verification;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public void setPassword(boolean password) {
        isPassword = password;
    }

    public String getTerritoryId() {
        return territoryId;
    }

    public void setTerritoryId(String territoryId) {
        this.territoryId = territoryId;
    }
}

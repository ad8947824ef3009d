/*
 * Holds one user's profile record as nineteen private String fields, each with a getter and setter
 * that pass values through unchanged. The class does not extend Data, so unset fields come back as
 * null. Two fields differ only in case, UserId and userid. Each has its own accessor pair,
 * getUserId and getUserid, and writing one never changes the other.
 */
package com.lornerix.wealth.model.bean;

public class ChangePersonDetailSubBean {

    private String UserInfoId;
    private String typeId;
    private String type;
    private String PetName;
    /**
     * Stored apart from the lowercase userid field declared below, and read only through getUserId
     * and setUserId.
     */
    private String UserId;
    private String MobileNumber;
    private String PersonPic;
    private String Sexuality;
    private String QQ;
    private String Email;
    private String Birthday;
    private String investmentstyle;
    private String investmenttactics;
    private String pastRecord;
    /**
     * Kept as a String like every other field here, so any check on it must be a string
     * comparison, not a boolean or numeric test.
     */
    private String VIP;
    private String CurrentIdentity;
    private String Master;
    private String Unionid;
    /**
     * The lowercase counterpart of UserId, with its own storage. A value put here is seen only by
     * getUserid.
     */
    private String userid;

    public String getUserInfoId() {
        return UserInfoId;
    }

    public void setUserInfoId(String UserInfoId) {
        this.UserInfoId = UserInfoId;
    }

    /**
     * Returns UserId, not userid. Pick the getter that matches the field the source filled, or the
     * result is null.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    /**
     * Returns only the lowercase userid field. It stays null when only setUserId was called.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String PetName) {
        this.PetName = PetName;
    }

    public String getPersonPic() {
        return PersonPic;
    }

    public void setPersonPic(String PersonPic) {
        this.PersonPic = PersonPic;
    }


    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getSexuality() {
        return Sexuality;
    }

    public void setSexuality(String Sexuality) {
        this.Sexuality = Sexuality;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getCurrentIdentity() {
        return CurrentIdentity;
    }

    public void setCurrentIdentity(String CurrentIdentity) {
        this.CurrentIdentity = CurrentIdentity;
    }


    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getInvestmentstyle() {
        return investmentstyle;
    }

    public void setInvestmentstyle(String investmentstyle) {
        this.investmentstyle = investmentstyle;
    }

    public String getInvestmenttactics() {
        return investmenttactics;
    }

    public void setInvestmenttactics(String investmenttactics) {
        this.investmenttactics = investmenttactics;
    }

    public String getPastRecord() {
        return pastRecord;
    }

    public void setPastRecord(String pastRecord) {
        this.pastRecord = pastRecord;
    }

    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaster() {
        return Master;
    }

    public void setMaster(String Master) {
        this.Master = Master;
    }

    public String getUnionid() {
        return Unionid;
    }

    public void setUnionid(String Unionid) {
        this.Unionid = Unionid;
    }
}

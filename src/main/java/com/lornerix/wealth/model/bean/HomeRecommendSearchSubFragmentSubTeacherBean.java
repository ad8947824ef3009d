/*
 * Describes one lecturer hit from a search: an id, a fan count, display strings such as PetName,
 * Master, HeadPortrait and UserID, a primitive Look flag, and string-valued Vip and IsConcern. All
 * accessors store and return fields unchanged.
 */
package com.lornerix.wealth.model.bean;

public class HomeRecommendSearchSubFragmentSubTeacherBean {
    /**
     * id and FansCount are boxed Integers that are null until set, so unboxing them to int without
     * a check throws NullPointerException.
     */
    private Integer id;
    private boolean Look;
    private String Vip;
    private String IsConcern;
    private String thistype;
    private String HeadPortrait;
    private Integer FansCount;
    private String Master;
    private String PetName;
    private String UserID ;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getThistype() {
        return thistype;
    }

    public void setThistype(String thistype) {
        this.thistype = thistype;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isLook() {
        return Look;
    }

    public void setLook(boolean look) {
        Look = look;
    }

    public String getVip() {
        return Vip;
    }

    public void setVip(String vip) {
        Vip = vip;
    }

    /**
     * Returns the IsConcern text despite the is prefix, and its setter is named setConcern, so
     * this accessor pair does not follow the field name.
     */
    public String isConcern() {
        return IsConcern;
    }

    public void setConcern(String concern) {
        IsConcern = concern;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public Integer getFansCount() {
        return FansCount;
    }

    public void setFansCount(Integer fansCount) {
        FansCount = fansCount;
    }

    public String getMaster() {
        return Master;
    }

    public void setMaster(String master) {
        Master = master;
    }
}

/*
 * Plain holder for one entry of an attention list, with a getter and setter for each field and no
 * checks, plus a toString that prints every field.
 */
package com.lornerix.wealth.model.bean;

public class MineAttentionRecycleListBean {
    private String ConcernID;
    private String PetName;
    private String InstructorID;
    private String HeadPortrait;
    /**
     * Boxed, so it can be null, and unboxing it into an int without a check would throw
     * NullPointerException.
     */
    private Integer FansCount;
    private String Concern;
    /**
     * Held as a String here, unlike the boolean Master flag in other beans of this package.
     */
    private String Master;
    public String getConcernID() {
        return ConcernID;
    }

    public void setConcernID(String concernID) {
        ConcernID = concernID;
    }
    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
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

    public String getConcern() {
        return Concern;
    }

    public void setConcern(String concern) {
        Concern = concern;
    }

    public String getMaster() {
        return Master;
    }

    public void setMaster(String master) {
        Master = master;
    }

    @Override
    public String toString() {
        return "MineAttentionRecycleListBean{" +
                "ConcernID='" + ConcernID + '\'' +
                ", PetName='" + PetName + '\'' +
                ", InstructorID='" + InstructorID + '\'' +
                ", HeadPortrait='" + HeadPortrait + '\'' +
                ", FansCount=" + FansCount +
                ", Concern='" + Concern + '\'' +
                ", Master='" + Master + '\'' +
                '}';
    }
}

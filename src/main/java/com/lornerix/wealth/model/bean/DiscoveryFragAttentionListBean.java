/*
 * Holds seven string values for one entry of the attention list. Each value is stored and returned
 * unchanged with no default, so unset values read as null.
 */
package com.lornerix.wealth.model.bean;

public class DiscoveryFragAttentionListBean {
    private String PetName;
    private String headPortrait;
    private String IsConcern;
    private String Types;
    private String Fans;
    private String InstructorId;
    private String Identity;//身份ID

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * IsConcern is kept as text rather than boolean, so it is compared as a string. It has no
     * default here, while HomeRecommendTeacherListBean starts its IsConcern at "false".
     */
    public String getIsConcern() {
        return IsConcern;
    }

    public void setIsConcern(String isConcern) {
        IsConcern = isConcern;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    /**
     * Fans is a string, so any count arithmetic needs parsing by the reader.
     */
    public String getFans() {
        return Fans;
    }

    public void setFans(String fans) {
        Fans = fans;
    }

    public String getInstructorId() {
        return InstructorId;
    }

    public void setInstructorId(String instructorId) {
        InstructorId = instructorId;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

}

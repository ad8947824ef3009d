/*
 * Holds one recommended teacher entry as eight strings: the same seven fields as the attention
 * list entry, plus Introduction. Each is stored and returned unchanged with no default.
 */
package com.lornerix.wealth.model.bean;

public class HomeRecomTeacherListBean {

    private String Identity;
    private String PetName;
    private String headPortrait;
    /**
     * IsConcern starts null here, whereas HomeRecommendTeacherListBean initialises its IsConcern
     * to "false".
     */
    private String IsConcern;
    private String Types;
    /**
     * Fans is text, so a numeric count must be parsed by the reader.
     */
    private String Fans;
    private String InstructorId;
    /**
     * Introduction is the only field this bean has beyond the attention list entry.
     */
    private String Introduction;

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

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

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }
}

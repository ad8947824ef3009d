/*
 * Holds an article author's profile: name, avatar, follow state, counts and identity details, with
 * a getter and setter for each. Six String getters (territory, invitationCount, grade,
 * identityType, currentIdentity, label) pass their value through the inherited notNull helper. The
 * other getters return the raw field, so callers of those must handle null themselves.
 */
package com.lornerix.wealth.model.bean;

public class ArticleAuthorBean extends Data {
    private String petName;
    private String headPortrait;
    private String credit;
    private String contribute;
    private String territory;
    /**
     * Read and written only through isIsFollow and setIsFollow; no accessor uses the name
     * isConcern.
     */
    private boolean isConcern;
    private String instructorId;
    /**
     * fanCount and answerCount are ints, but invitationCount below is a String.
     */
    private int fanCount;
    private int answerCount;
    private String invitationCount;
    private String grade;
    private String identityType;
    private String currentIdentity;
    private String label;
    private float amount;

    /**
     * petName and headPortrait are returned as stored and can be null.
     */
    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getContribute() {
        return contribute;
    }

    public void setContribute(String contribute) {
        this.contribute = contribute;
    }

    /**
     * Passed through notNull on read, while the setter stores whatever it is given, including
     * null.
     */
    public String getTerritory() {
        return notNull(territory);
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    /**
     * Reads isConcern, the same field that setIsFollow writes.
     */
    public boolean isIsFollow() {
        return isConcern;
    }

    public void setIsFollow(boolean isFollow) {
        this.isConcern = isFollow;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * The count is kept as text and passed through notNull, not parsed.
     */
    public String getInvitationCount() {
        return notNull(invitationCount);
    }

    public void setInvitationCount(String invitationCount) {
        this.invitationCount = invitationCount;
    }

    public String getGrade() {
        return notNull(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIdentityType() {
        return notNull(identityType);
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getCurrentIdentity() {
        return notNull(currentIdentity);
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
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}

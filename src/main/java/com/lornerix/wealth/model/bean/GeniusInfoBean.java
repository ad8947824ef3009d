/*
 * Holds a profile summary of strings, a concern flag, two counts and a float amount. The string
 * setters pass values through notNull on write and their getters return the field directly.
 * getIdentity is the exception and applies notNull again on read.
 */
package com.lornerix.wealth.model.bean;

public class GeniusInfoBean extends Data {
    private String petName;
    private String headPortrait;
    private String instructorId;

    private String introduction;
    /**
     * Its accessors are getIdentity and setIdentity, so under JavaBean naming the property is
     * identity rather than identityType.
     */
    private String identityType;
    private boolean concern;
    private int concernCount;
    private int concernedCount;
    /**
     * A float holds about seven significant decimal digits, so larger or finer values are rounded
     * when assigned.
     */
    private float amount;

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = notNull(petName);
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = notNull(headPortrait);
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = notNull(instructorId);
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = notNull(introduction);
    }

    public String getIdentity() {
        return notNull(identityType);
    }

    public void setIdentity(String identityType) {
        this.identityType = notNull(identityType);
    }

    /**
     * concern and the two counts get no normalization and stay false and 0 until set.
     */
    public boolean isConcern() {
        return concern;
    }

    public void setConcern(boolean concern) {
        this.concern = concern;
    }

    public int getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }

    public int getConcernedCount() {
        return concernedCount;
    }

    public void setConcernedCount(int concernedCount) {
        this.concernedCount = concernedCount;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Prints the raw identityType field along with the concern flag and both counts; amount is not
     * in the output.
     */
    @Override
    public String toString() {
        return "GeniusInfoBean{" +
                "petName='" + petName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", instructorId='" + instructorId + '\'' +
                ", introduction='" + introduction + '\'' +
                ", identityType='" + identityType + '\'' +
                ", concern=" + concern +
                ", concernCount=" + concernCount +
                ", concernedCount=" + concernedCount +
                '}';
    }
}

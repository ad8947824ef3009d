/*
 * Holds one recommended-teacher entry: tutor id, name and image, a grassroots type with its
 * display name, article and fan counts, two yield strings and an identity string. There is only
 * the implicit no-argument constructor, so every value arrives through setters, and nothing is
 * checked or derived.
 */
package com.lornerix.wealth.model.bean;

public class RecommendTeacherRecycleBean {

    private String instructorId;
    private String instructorName;
    private String instructorImg;
    /**
     * Raw type code, while GrassrootsTypeName holds its label separately; the bean does not keep
     * the two in step.
     */
    private String GrassrootsType;
    private String GrassrootsTypeName;
    /**
     * Boxed Integer, so both counts are null until set, and unboxing them straight into an int
     * throws NullPointerException.
     */
    private Integer articleCount;
    private Integer fansCount;
    /**
     * Yields are strings kept exactly as received, so parse them before comparing or summing.
     */
    private String lastMonthYield;
    private String currentYield;
    private String currentIdentity;

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getInstructorImg() {
        return instructorImg;
    }

    public void setInstructorImg(String instructorImg) {
        this.instructorImg = instructorImg;
    }

    public String getGrassrootsType() {
        return GrassrootsType;
    }

    public void setGrassrootsType(String grassrootsType) {
        GrassrootsType = grassrootsType;
    }

    public String getGrassrootsTypeName() {
        return GrassrootsTypeName;
    }

    public void setGrassrootsTypeName(String grassrootsTypeName) {
        GrassrootsTypeName = grassrootsTypeName;
    }

    public Integer getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(Integer articleCount) {
        this.articleCount = articleCount;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public String getLastMonthYield() {
        return lastMonthYield;
    }

    public void setLastMonthYield(String lastMonthYield) {
        this.lastMonthYield = lastMonthYield;
    }

    public String getCurrentYield() {
        return currentYield;
    }

    public void setCurrentYield(String currentYield) {
        this.currentYield = currentYield;
    }

    public String getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(String currentIdentity) {
        this.currentIdentity = currentIdentity;
    }
}

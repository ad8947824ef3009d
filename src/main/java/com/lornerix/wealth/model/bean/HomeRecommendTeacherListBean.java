/*
 * Holds one recommended teacher: id, name, image, grassroots type, article and fan counts, yields,
 * identity and several extra string fields. IsConcern alone has a default, "false", so it reads
 * non-null on a fresh instance; every other field starts null. All setters and getters store and
 * return values unchanged.
 */
package com.lornerix.wealth.model.bean;

public class HomeRecommendTeacherListBean {

    private String instructorId;
    private String instructorName;
    private String instructorImg;
    /**
     * GrassrootsType and GrassrootsTypeName are independent fields; setting one leaves the other
     * untouched.
     */
    private String GrassrootsType;
    private String GrassrootsTypeName;
    /**
     * articleCount and fansCount are boxed Integers, so they read null until set and throw
     * NullPointerException if unboxed before then.
     */
    private Integer articleCount;
    private Integer fansCount;
    /**
     * Both yields are kept as text; no parsing or formatting happens in this bean.
     */
    private String lastMonthYield;
    private String currentYield;
    private String currentIdentity;
    /**
     * The default is the text "false", not a boolean, and setIsConcern(null) still sets it to
     * null.
     */
    private String IsConcern="false";
    /**
     * Benefit, Contributor, TypeAll and Credit are plain strings with no default, so each is null
     * until its setter runs.
     */
    private String Benefit;
    private String Contributor;
    private String TypeAll;
    private String Credit;

    public String getTypeAll() {
        return TypeAll;
    }

    public void setTypeAll(String typeAll) {
        TypeAll = typeAll;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getContributor() {
        return Contributor;
    }

    public void setContributor(String contributor) {
        Contributor = contributor;
    }

    public String getBenefit() {
        return Benefit;
    }

    public void setBenefit(String benefit) {
        Benefit = benefit;
    }

    public String getIsConcern() {
        return IsConcern;
    }

    public void setIsConcern(String isConcern) {
        IsConcern = isConcern;
    }

    /**
     * instructorId is a string, so ids are compared as text.
     */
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

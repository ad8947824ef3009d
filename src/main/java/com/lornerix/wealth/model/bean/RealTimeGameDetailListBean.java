/*
 * Carries one row of a detail listing: a numeric primID, a string Id, a rank, display strings such
 * as head, PetName and two yields, follow state, and tutor fields. Every value is stored as given,
 * with no checks or conversions. The yields and ConcernCount stay strings, so any arithmetic or
 * formatting is left to the caller.
 */
package com.lornerix.wealth.model.bean;

public class RealTimeGameDetailListBean {

    /**
     * Kept apart from the string Id; neither is derived from the other.
     */
    private long primID;

    private String Id;

    /**
     * Boxed, so it can be null, and a caller that unboxes getRanking into an int gets a
     * NullPointerException when no rank was set.
     */
    private Integer Ranking;

    private String head;

    private String PetName;

    private String CurrentYield;
    private String LastMonthYield;
    /**
     * Read by both isLook and getLook, which return this same field.
     */
    private boolean Look;
    private String ConcernCount;
    private String IsConcern;//是否关注
    private String InstructorID;//导师 ID


    private String GrassrootsType;//导师 等级
    private String Identity;//导师 身份

    /**
     * Raw string; no time parsing happens here.
     */
    private String UpdateTimet;

    public long getPrimID() {
        return primID;
    }

    public void setPrimID(long primID) {
        this.primID = primID;
    }

    /**
     * Assigns each argument straight to its field, and the parameter isLook feeds Look. Several
     * neighbouring parameters share the String type, so swapping two of them, for example
     * currentYield and lastMonthYield, still compiles and silently stores them crosswise.
     */
    public RealTimeGameDetailListBean(long primID, String Id, Integer Ranking, String head, String petName, String currentYield,
                                      String lastMonthYield, boolean isLook, String concernCount, String isConcern,
                                      String InstructorID, String GrassrootsType, String Identity, String UpdateTimet
    ) {
        this.primID = primID;
        this.Id = Id;
        this.Ranking = Ranking;
        this.head = head;
        PetName = petName;
        CurrentYield = currentYield;
        LastMonthYield = lastMonthYield;
        Look = isLook;
        ConcernCount = concernCount;
        IsConcern = isConcern;
        this.InstructorID = InstructorID;
        this.GrassrootsType = GrassrootsType;
        this.Identity = Identity;
        this.UpdateTimet = UpdateTimet;
    }

    public RealTimeGameDetailListBean() {
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Integer getRanking() {
        return Ranking;
    }

    public void setRanking(Integer ranking) {
        Ranking = ranking;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCurrentYield() {
        return CurrentYield;
    }

    public void setCurrentYield(String currentYield) {
        CurrentYield = currentYield;
    }

    public String getLastMonthYield() {
        return LastMonthYield;
    }

    public void setLastMonthYield(String lastMonthYield) {
        LastMonthYield = lastMonthYield;
    }

    public boolean isLook() {
        return Look;
    }

    public void setLook(boolean look) {
        Look = look;
    }

    public String getConcernCount() {
        return ConcernCount;
    }

    public void setConcernCount(String concernCount) {
        ConcernCount = concernCount;
    }

    public String getIsConcern() {
        return IsConcern;
    }

    public void setIsConcern(String isConcern) {
        IsConcern = isConcern;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getGrassrootsType() {
        return GrassrootsType;
    }

    public void setGrassrootsType(String grassrootsType) {
        GrassrootsType = grassrootsType;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public String getUpdateTimet() {
        return UpdateTimet;
    }

    public void setUpdateTimet(String updateTimet) {
        UpdateTimet = updateTimet;
    }

    /**
     * Returns the same field as isLook, so setLook changes what both report.
     */
    public boolean getLook() {
        return Look;
    }
}

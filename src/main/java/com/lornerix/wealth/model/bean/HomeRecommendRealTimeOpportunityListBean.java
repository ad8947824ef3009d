/*
 * Holds one ranked entry of an opportunity list: its id, ranking, current yield, instructor head,
 * id and name, and the system type it belongs to. It can be built empty and filled through
 * setters, or filled at once by the eight-argument constructor.
 */
package com.lornerix.wealth.model.bean;

public class HomeRecommendRealTimeOpportunityListBean {
    private String Id;
    /**
     * Ranking is a boxed Integer, so an unset ranking reads as null rather than 0.
     */
    private Integer Ranking;
    private String CurrentYield;
    private String instructorHead;
    private String instructorId;
    private String instructorName;
    /**
     * Each entry repeats the group's type id and name; nothing here keeps them in step with the
     * enclosing group.
     */
    private String sysTypeId;
    private String sysTypeName;

    /**
     * The empty constructor leaves every field null, including the boxed Ranking.
     */
    public HomeRecommendRealTimeOpportunityListBean() {
    }

    /**
     * Arguments are assigned in declaration order. Since seven of them are Strings, passing two of
     * those in swapped positions still compiles and stores them in each other's fields.
     */
    public HomeRecommendRealTimeOpportunityListBean(String id, Integer ranking, String currentYield, String instructorHead, String instructorId, String instructorName, String sysTypeId, String sysTypeName) {
        Id = id;
        Ranking = ranking;
        CurrentYield = currentYield;
        this.instructorHead = instructorHead;
        this.instructorId = instructorId;
        this.instructorName = instructorName;
        this.sysTypeId = sysTypeId;
        this.sysTypeName = sysTypeName;
    }

    public String getSysTypeId() {
        return sysTypeId;
    }

    public void setSysTypeId(String sysTypeId) {
        this.sysTypeId = sysTypeId;
    }

    public String getSysTypeName() {
        return sysTypeName;
    }

    public void setSysTypeName(String sysTypeName) {
        this.sysTypeName = sysTypeName;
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

    public String getCurrentYield() {
        return CurrentYield;
    }

    public void setCurrentYield(String currentYield) {
        CurrentYield = currentYield;
    }

    public String getInstructorHead() {
        return instructorHead;
    }

    public void setInstructorHead(String instructorHead) {
        this.instructorHead = instructorHead;
    }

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
}

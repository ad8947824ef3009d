package com.lornerix.wealth.gdbase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class HomeRecommendRealTimeOpportunityList
{
    @Id
    private Long iid;

    @Property(nameInDb = "ID")
    private String  Id;

    @Property(nameInDb = "RANKING")
    private Integer Ranking;

    @Property(nameInDb = "CURRENT_YIELD")
    private String  CurrentYield;

    @Property(nameInDb = "INSTRUCTOR_HEAD")
    private String instructorHead;

    @Property(nameInDb = "INSTRUCTOR_ID")
    private String instructorId;

    @Property(nameInDb = "INSTRUCTOR_NAME")
    private String instructorName;

    @Property(nameInDb = "SYS_TYPE_ID")
    private String sysTypeId;

    @Property(nameInDb = "SYS_TYPE_NAME")
    private String sysTypeName;

    @Generated(hash = 133142740)
    public HomeRecommendRealTimeOpportunityList(Long iid, String Id,
                                                Integer Ranking, String CurrentYield, String instructorHead,
                                                String instructorId, String instructorName, String sysTypeId,
                                                String sysTypeName) {
        this.iid = iid;
        this.Id = Id;
        this.Ranking = Ranking;
        this.CurrentYield = CurrentYield;
        this.instructorHead = instructorHead;
        this.instructorId = instructorId;
        this.instructorName = instructorName;
        this.sysTypeId = sysTypeId;
        this.sysTypeName = sysTypeName;
    }

    @Generated(hash = 838747002)
    public HomeRecommendRealTimeOpportunityList() {
    }

    public void setId(Long id) {
        this.iid = id;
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
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public Integer getRanking() {
        return this.Ranking;
    }

    public void setRanking(Integer Ranking) {
        this.Ranking = Ranking;
    }

    public String getCurrentYield() {
        return this.CurrentYield;
    }

    public void setCurrentYield(String CurrentYield) {
        this.CurrentYield = CurrentYield;
    }

    public String getInstructorHead() {
        return this.instructorHead;
    }

    public void setInstructorHead(String instructorHead) {
        this.instructorHead = instructorHead;
    }

    public String getInstructorId() {
        return this.instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getInstructorName() {
        return this.instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public Long getIid() {
        return this.iid;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }


}

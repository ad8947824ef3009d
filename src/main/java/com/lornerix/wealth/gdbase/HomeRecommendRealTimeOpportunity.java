package com.lornerix.wealth.gdbase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class HomeRecommendRealTimeOpportunity
{
    @Id
    private Long iid;

    @Property(nameInDb = "SYS_TYPE_ID")
    private String sysTypeId;

    @Property(nameInDb = "SYS_TYPE_NAME")
    private String sysTypeName;

    @Generated(hash = 2073648114)
    public HomeRecommendRealTimeOpportunity(Long iid, String sysTypeId,
                                            String sysTypeName) {
        this.iid = iid;
        this.sysTypeId = sysTypeId;
        this.sysTypeName = sysTypeName;
    }

    @Generated(hash = 808115738)
    public HomeRecommendRealTimeOpportunity() {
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

    public Long getIid() {
        return this.iid;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }
}

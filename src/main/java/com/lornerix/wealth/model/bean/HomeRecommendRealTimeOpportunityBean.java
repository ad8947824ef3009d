/*
 * Holds one opportunity group: a system type id and name, with the list of entries belonging to
 * it. The list is stored by reference and returned as given.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeRecommendRealTimeOpportunityBean {
    private String sysTypeId;
    private String sysTypeName;
    /**
     * The list is null until setList is called.
     */
    private List<HomeRecommendRealTimeOpportunityListBean> list;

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

    public List<HomeRecommendRealTimeOpportunityListBean> getList() {
        return list;
    }

    public void setList(List<HomeRecommendRealTimeOpportunityListBean> list) {
        this.list = list;
    }
}

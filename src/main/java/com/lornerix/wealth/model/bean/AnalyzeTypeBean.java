/*
 * Holds one analysis type entry and converts it into an unselected SimpleBean. Only sysTypeName
 * and sysTypeId feed that conversion and toString.
 */
package com.lornerix.wealth.model.bean;

public class AnalyzeTypeBean extends Data {
    private String type;
    private String sysTypeName;
    private String sysTypeId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSysTypeName() {
        return sysTypeName;
    }

    public void setSysTypeName(String sysTypeName) {
        this.sysTypeName = sysTypeName;
    }

    public String getSysTypeId() {
        return sysTypeId;
    }

    public void setSysTypeId(String sysTypeId) {
        this.sysTypeId = sysTypeId;
    }

    /**
     * Builds a fresh SimpleBean on each call and marks it unselected. Its name and id come from
     * sysTypeName and sysTypeId through notNull, and type is not carried over.
     */
    public SimpleBean transListWrapper(){
        SimpleBean simpleCommonBean=new SimpleBean();
        simpleCommonBean.setSelect(false);
        simpleCommonBean.setTypeName(notNull(sysTypeName));
        simpleCommonBean.setTypeID(notNull(sysTypeId));
        return simpleCommonBean;
    }

    @Override
    public String toString() {
        return "AnalyzeTypeBean{" +
                "sysTypeName='" + sysTypeName + '\'' +
                ", sysTypeId='" + sysTypeId + '\'' +
                '}';
    }
}

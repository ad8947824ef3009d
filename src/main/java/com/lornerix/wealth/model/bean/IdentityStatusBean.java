/*
 * Reports two parallel identity tracks, economics and genius. Each track has a status string, an
 * organization name string and a GeniusApplyInfo record of filled-in application data. String
 * getters pass through the inherited notNull helper, while setters store raw values.
 */
package com.lornerix.wealth.model.bean;

/**
 * 专家类型
 */

public class IdentityStatusBean extends Data {
    private String economics;// 经济类状态
    private String economicsOrganization;// 经济类组织名
    private String genius;// 天才类状态
    private String geniusOrganization;// 天才类组织名
    /**
     * Despite the List suffix, geniusList and economicsList each hold a single GeniusApplyInfo of
     * the same type. Both are returned without notNull, so either can be null.
     */
    private GeniusApplyInfo geniusList;//天才类信息填写
    private GeniusApplyInfo economicsList;//经济类信息填写

    public String getEconomics() {
        return notNull(economics);
    }

    public void setEconomics(String economics) {
        this.economics = economics;
    }

    public String getEconomicsOrganization() {
        return notNull(economicsOrganization);
    }

    public void setEconomicsOrganization(String economicsOrganization) {
        this.economicsOrganization = economicsOrganization;
    }

    public String getGenius() {
        return notNull(genius);
    }

    public void setGenius(String genius) {
        this.genius = genius;
    }

    public String getGeniusOrganization() {
        return notNull(geniusOrganization);
    }

    public void setGeniusOrganization(String geniusOrganization) {
        this.geniusOrganization = geniusOrganization;
    }

    public GeniusApplyInfo getGeniusList() {
        return geniusList;
    }

    public void setGeniusList(GeniusApplyInfo geniusList) {
        this.geniusList = geniusList;
    }

    public GeniusApplyInfo getEconomicsList() {
        return economicsList;
    }

    public void setEconomicsList(GeniusApplyInfo economicsList) {
        this.economicsList = economicsList;
    }
}

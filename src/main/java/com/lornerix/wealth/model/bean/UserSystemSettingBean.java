/*
 * Holds five string settings, one per category, each exposed through a plain getter and setter
 * with no checks.
 */
package com.lornerix.wealth.model.bean;

public class UserSystemSettingBean {
    private String Match; //比赛
    private String Article; //文章
    private String Live; //直播
    private String Activity; //活动
    /**
     * Because this field is named System, the plain name System inside this class refers to it,
     * and java.lang.System has to be written out in full here.
     */
    private String System; //系统

    public String getMatch() {
        return Match;
    }

    public void setMatch(String match) {
        Match = match;
    }

    public String getArticle() {
        return Article;
    }

    public void setArticle(String article) {
        Article = article;
    }

    public String getLive() {
        return Live;
    }

    public void setLive(String live) {
        Live = live;
    }

    public String getActivity() {
        return Activity;
    }

    public void setActivity(String activity) {
        Activity = activity;
    }

    public String getSystem() {
        return System;
    }

    public void setSystem(String system) {
        System = system;
    }
}

/*
 * Holds one page of list results together with the Ranking, CurrentYield and LastMonthYield
 * strings, each exposed through a plain getter and setter.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class TeacherGameFragmentBean {
    private String Ranking;
    private String CurrentYield;
    private String LastMonthYield;
    /**
     * Primitive ints, so pageCount and pageIndex read 0 until set, and nothing here checks that
     * pageIndex stays within pageCount.
     */
    private int pageCount;
    private int pageIndex;
    /**
     * Null until setList is called; the getter returns the stored list itself, not a copy.
     */
    private List<TeacherGameFragmentListBean> list;

    public String getRanking() {
        return Ranking;
    }

    public void setRanking(String ranking) {
        Ranking = ranking;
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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<TeacherGameFragmentListBean> getList() {
        return list;
    }

    public void setList(List<TeacherGameFragmentListBean> list) {
        this.list = list;
    }
}

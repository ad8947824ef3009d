/*
 * Holds one page of a detail listing: two paging ints, a banner string, a type id, a match name
 * and the row beans for that page. Values come either all at once through the six-argument
 * constructor or one at a time through setters after the empty constructor, and nothing is checked
 * or derived.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class RealTimeGameDetailBean {
    private int pageCount;
    private int pageIndex;
    private String Banner;
    private String sysTypeId;
    private String MatchName;

    /**
     * Stored by reference, so later changes to the caller's list show through getList; null until
     * set.
     */
    private List<RealTimeGameDetailListBean> list;

    public RealTimeGameDetailBean(int pageCount, int pageIndex, String Banner, String sysTypeId, String MatchName,
                                  List<RealTimeGameDetailListBean> list) {
        this.pageCount = pageCount;
        this.pageIndex = pageIndex;
        this.Banner = Banner;
        this.sysTypeId = sysTypeId;
        this.MatchName = MatchName;
        this.list = list;
    }

    /**
     * Leaves both ints at 0 and every reference null.
     */
    public RealTimeGameDetailBean() {
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public String getSysTypeId() {
        return sysTypeId;
    }

    public void setSysTypeId(String sysTypeId) {
        this.sysTypeId = sysTypeId;
    }

    public String getMatchName() {
        return MatchName;
    }

    public void setMatchName(String matchName) {
        MatchName = matchName;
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

    public List<RealTimeGameDetailListBean> getList() {
        return list;
    }

    public void setList(List<RealTimeGameDetailListBean> list) {
        this.list = list;
    }

}

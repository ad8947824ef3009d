/*
 * Wraps a list of HomeStockGameNoticeDetailBean entries, stored and returned as the same
 * reference.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeStockGameNoticeListDetailBean {
    private List<HomeStockGameNoticeDetailBean> lists;

    public List<HomeStockGameNoticeDetailBean> getLists() {
        return lists;
    }

    public void setLists(List<HomeStockGameNoticeDetailBean> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        // String concatenation renders a null list as lists=null rather than throwing.
        return "HomeStockGameNoticeListDetailBean{" +
                "lists=" + lists +
                '}';
    }
}

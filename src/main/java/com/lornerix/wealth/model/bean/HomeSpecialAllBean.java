/*
 * Wraps a list of special entries, stored and returned as given, and null until set.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeSpecialAllBean {

    private List<HomeSpecialAllListBean> list;

    public List<HomeSpecialAllListBean> getList() {
        return list;
    }

    public void setList(List<HomeSpecialAllListBean> list) {
        this.list = list;
    }
}

/*
 * Holds one page of rooms as a list of LiveFragmentAllListBean rows, with no page count; the list
 * is null until filled in.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of rooms.
 */
public class LiveFragmentAllBean {
    private List<LiveFragmentAllListBean> list;

    public List<LiveFragmentAllListBean> getList() {
        return list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of articles of the real-time list.
 */
public class RealTimeArticalListArticalBean {
    private List<RealTimeArticalListArticalListBean> list;

    public List<RealTimeArticalListArticalListBean> getList() {
        return list;
    }
}

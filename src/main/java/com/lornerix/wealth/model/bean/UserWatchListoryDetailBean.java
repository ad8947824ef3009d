package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of the watch history.
 */
public class UserWatchListoryDetailBean {
    private List<UserWatchListoryDetailListBean> list;

    public List<UserWatchListoryDetailListBean> getList() {
        return list;
    }
}

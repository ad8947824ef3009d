/*
 * Holds the rows of one page of activity rewards as a list of ActivityRewardRecycleListBean.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of activity rewards.
 */
public class ActivityRewardRecycleBean {
    private List<ActivityRewardRecycleListBean> list;

    public List<ActivityRewardRecycleListBean> getList() {
        return list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of system messages.
 */
public class SystemMsgRecycleBean {
    private List<SystemMsgRecycleListBean> list;

    public List<SystemMsgRecycleListBean> getList() {
        return list;
    }
}

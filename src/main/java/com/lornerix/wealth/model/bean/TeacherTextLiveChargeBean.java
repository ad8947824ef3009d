/*
 * Wraps a single list of charge row beans, set and returned by reference with no copy, and null
 * until setList runs.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class TeacherTextLiveChargeBean {
    private List<TeacherTextLiveChargeListBean> list;

    public List<TeacherTextLiveChargeListBean> getList() {
        return list;
    }

    public void setList(List<TeacherTextLiveChargeListBean> list) {
        this.list = list;
    }
}

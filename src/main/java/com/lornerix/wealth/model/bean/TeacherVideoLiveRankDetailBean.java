/*
 * Wraps only a list of TeacherVideoLiveDetailListBean entries, the same entry type that
 * TeacherVideoLiveDetailBean holds, with a plain getter and setter.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class TeacherVideoLiveRankDetailBean {

    private List<TeacherVideoLiveDetailListBean> list;

    public List<TeacherVideoLiveDetailListBean> getList() {
        return list;
    }

    public void setList(List<TeacherVideoLiveDetailListBean> list) {
        this.list = list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of game detail rows.
 */
public class TeacherGameDetailBean {
    private List<TeacherGameDetailListBean> list;

    public List<TeacherGameDetailListBean> getList() {
        return list;
    }
}

/*
 * Wraps one page of HomeRecomTeacherListBean rows; the list stays null until it is filled from
 * outside.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of recommended teachers.
 */
public class HomeRecomTeacherBean {
    private List<HomeRecomTeacherListBean> list;

    public List<HomeRecomTeacherListBean> getList() {
        return list;
    }
}

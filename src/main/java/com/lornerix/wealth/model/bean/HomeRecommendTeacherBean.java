/*
 * Wraps the recommended teacher rows; unlike the page beans, it has no pageCount.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The recommended teachers.
 */
public class HomeRecommendTeacherBean {
    private List<HomeRecommendTeacherListBean> list;

    public List<HomeRecommendTeacherListBean> getList() {
        return list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of comments of a teacher article.
 */
public class TeacherArticalDetailCommetBean {
    private List<TeacherArticalDetailCommetListBean> list;

    public List<TeacherArticalDetailCommetListBean> getList() {
        return list;
    }
}

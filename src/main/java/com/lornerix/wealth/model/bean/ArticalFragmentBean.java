package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of a teacher's articles.
 */
public class ArticalFragmentBean {
    private List<ArticalFragmentListBean> list;

    public List<ArticalFragmentListBean> getList() {
        return list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of short posts.
 */
public class MicroArticleListBean {
    private List<MicroArticleBean> list;

    public List<MicroArticleBean> getList() {
        return list;
    }
}

/*
 * Wraps one page of ArticleBean rows; the list is null until it is set from outside.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of articles.
 */
public class CommonArticleListBean {
    private List<ArticleBean> list;

    public List<ArticleBean> getList() {
        return list;
    }
}

/*
 * Wraps a list of recommended article type entries, stored and returned as given, and null until
 * setList is called.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeRecommendArticleAppTypeBean {

    private List<HomeRecommendArticleAppTypeListBean> list;

    public List<HomeRecommendArticleAppTypeListBean> getList() {
        return list;
    }

    public void setList(List<HomeRecommendArticleAppTypeListBean> list) {
        this.list = list;
    }
}

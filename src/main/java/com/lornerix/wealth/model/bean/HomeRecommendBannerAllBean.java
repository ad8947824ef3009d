/*
 * Wraps a list of banner entries, stored and returned as given, so it is null until set.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeRecommendBannerAllBean {

    private List<HomeRecommendBannerAllListBean> list;

    public List<HomeRecommendBannerAllListBean> getList() {
        return list;
    }

    public void setList(List<HomeRecommendBannerAllListBean> list) {
        this.list = list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The recommended articles of the recommend page.
 */
public class HomeRecommendFragmentArticalBean {
    private List<HomeRecommendFragmentArticalListBean> list;

    public List<HomeRecommendFragmentArticalListBean> getList() {
        return list;
    }
}

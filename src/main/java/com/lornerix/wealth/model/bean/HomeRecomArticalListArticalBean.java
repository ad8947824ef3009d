/*
 * Wraps one page of recommended article rows; the list stays null until it is filled from outside.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of recommended articles.
 */
public class HomeRecomArticalListArticalBean {
    private List<HomeRecomArticalListArticalListBean> list;

    public List<HomeRecomArticalListArticalListBean> getList() {
        return list;
    }
}

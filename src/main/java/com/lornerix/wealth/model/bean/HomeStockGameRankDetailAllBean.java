package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The trades of a stock game player; the list key is "listt".
 */
public class HomeStockGameRankDetailAllBean {
    private List<HomeStockGameRankDetailListBean> listt;

    public List<HomeStockGameRankDetailListBean> getListt() {
        return listt;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The themes shown at the top of the stock game ranking.
 */
public class HomeStockGameRankTopThemeBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}

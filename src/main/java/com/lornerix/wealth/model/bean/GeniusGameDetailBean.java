/*
 * Holds a player's trades in one trading game as a single list.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The trades of a player in a trading game.
 */
public class GeniusGameDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One trade. stockName and stockCode identify the stock, and cz, cjsj, cjjg and cjje are
     * further String fields of the trade, read as received.
     */
    public static class ListBean {
        private String stockName;
        private String stockCode;
        private String cz;
        private String cjsj;
        private String cjjg;
        private String cjje;

        public String getStockName() {
            return stockName;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getCz() {
            return cz;
        }

        public String getCjsj() {
            return cjsj;
        }

        public String getCjjg() {
            return cjjg;
        }

        public String getCjje() {
            return cjje;
        }
    }
}

/*
 * Holds a user's financial products as a single list. Unlike the paged beans beside it, it has no
 * pageCount field.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The financial products of a user.
 */
public class FinancialProductBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product. yield and yieldTxt are separate String fields, as are releaseState,
     * productTime, price and ranks. None of them is numeric, so callers parse before comparing or
     * sorting.
     */
    public static class ListBean {
        private String createTime;
        private String id;
        private String releaseState;
        private String yield;
        private String yieldTxt;
        private String productTime;
        private String price;
        private String ranks;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getReleaseState() {
            return releaseState;
        }

        public String getYield() {
            return yield;
        }

        public String getYieldTxt() {
            return yieldTxt;
        }

        public String getProductTime() {
            return productTime;
        }

        public String getPrice() {
            return price;
        }

        public String getRanks() {
            return ranks;
        }
    }
}

/*
 * Holds one page of products as a list of nested rows and a pageCount int; each row has five
 * strings with getters only.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of products.
 */
public class NewCancastBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        private String price;
        private String ranks;
        private String id;
        /**
         * yield and price are strings, so ranking rows by them needs parsing first; as text, "8.5"
         * sorts after "10.2".
         */
        private String yield;
        private String productDeadline;

        public String getPrice() {
            return price;
        }

        public String getRanks() {
            return ranks;
        }

        public String getId() {
            return id;
        }

        public String getYield() {
            return yield;
        }

        public String getProductDeadline() {
            return productDeadline;
        }
    }
}

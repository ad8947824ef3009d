/*
 * Holds one page of commission orders with pageCount beside them. Each ListBean row carries an
 * album name, a petName, a price and a createTime, all as Strings.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of commission orders.
 */
public class DistributionOrederBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The row fields have getters only, so they are read-only here.
     */
    public static class ListBean {
        private String price;
        private String createTime;
        private String albumName;
        private String petName;

        public String getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getPetName() {
            return petName;
        }
    }
}

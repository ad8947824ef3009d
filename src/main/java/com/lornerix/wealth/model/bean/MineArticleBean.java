/*
 * Holds one page of the user's articles as a list of nested rows plus a pageCount int that is 0
 * when not filled in; each row has six strings read through getters only.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of the user's articles.
 */
public class MineArticleBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        /**
         * price and browseVolume are strings, not numbers, so sorting or summing them needs
         * parsing first; as text, "9" sorts after "10".
         */
        private String price;
        private String title;
        private String articleImg;
        private String browseVolume;
        private String contentId;
        private String createTime;

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getArticleImg() {
            return articleImg;
        }

        public String getBrowseVolume() {
            return browseVolume;
        }

        public String getContentId() {
            return contentId;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

/*
 * Holds one page of the user's short posts as a list of nested rows plus pageCount. Most row
 * fields are read-only, but the support count and state can be changed in place.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of the user's short posts.
 */
public class MineMicroInformationBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        private String imgUrl;
        /**
         * The two setters are independent: setSupportStatus(true) leaves supportCount at, say, 4
         * until setSupportCount(5) is also called.
         */
        private int supportCount;
        private boolean supportStatus;
        private String msg;
        private String createTime;
        private String id;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSupportCount() {
            return supportCount;
        }

        public void setSupportCount(int supportCount) {
            this.supportCount = supportCount;
        }

        public boolean isSupportStatus() {
            return supportStatus;
        }

        public void setSupportStatus(boolean supportStatus) {
            this.supportStatus = supportStatus;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }
    }
}

/*
 * Holds one page of activities as a list of nested rows and a pageCount int that stays 0 when not
 * filled in; each row holds only strings and has only getters.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of activities.
 */
public class MineActiveCenterBean {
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
         * statuBln, starTime and endTime are plain strings, so any status or time check has to
         * parse them in the caller.
         */
        private String statuBln;
        private String imgUrl;
        private String name;
        private String msg;
        private String starTime;
        private String endTime;
        private String linkUrl;

        public String getStatuBln() {
            return statuBln;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getMsg() {
            return msg;
        }

        public String getStarTime() {
            return starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}

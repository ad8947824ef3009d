/*
 * Holds one page of shareable courses plus the total page count. Each ListBean row pairs a
 * course's own price with its distribution price and count, and carries the title, petName, lesson
 * count and pictures for display.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of courses that pay a commission when shared.
 */
public class ShareMakeMoneyBean {
    private List<ListBean> list;
    /**
     * pageCount is an int that defaults to 0. The row values below are all Strings, so callers
     * must parse them before doing arithmetic.
     */
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        /**
         * distributionPrice and price are separate Strings, and their getters return them with no
         * formatting.
         */
        private String distributionPrice;
        private String price;
        private String distributionCount;
        private String typeName;
        private String title;
        private String petName;
        private String lessonCount;
        private String videoImg;
        private String headPortrait;
        private String id;

        public String getDistributionPrice() {
            return distributionPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getDistributionCount() {
            return distributionCount;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTitle() {
            return title;
        }

        public String getPetName() {
            return petName;
        }

        public String getLessonCount() {
            return lessonCount;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }
    }
}

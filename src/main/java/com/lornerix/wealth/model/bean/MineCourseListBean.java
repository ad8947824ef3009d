/*
 * Holds one page of the user's courses as a list of nested rows and a pageCount int. Each row
 * mixes one double with eight strings, all read through getters only, so a row can't be changed
 * after it is filled.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of the user's courses.
 */
public class MineCourseListBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        private String id;
        /**
         * price is the one numeric field of the row, while browseVolume and lessonCount are
         * strings that need parsing; price is 0.0 when not filled in, the same value as an
         * explicit zero.
         */
        private double price;
        private String summary;
        private String typeName;
        private String browseVolume;
        private String title;
        private String lessonCount;
        private String videoImg;
        private String headPortrait;

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getSummary() {
            return summary;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getBrowseVolume() {
            return browseVolume;
        }

        public String getTitle() {
            return title;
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
    }
}

/*
 * Holds one page of courses and the total page count. Each ListBean row describes one course
 * through read-only getters, with a numeric price and text fields for everything else.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of courses.
 */
public class WealthClassroomListBean {
    private List<ListBean> list;
    /**
     * pageCount is an int that reads 0 when unset.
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
         * A double here, while ShareMakeMoneyBean keeps price as a String, so code that moves
         * values between the two beans has to convert them.
         */
        private double price;
        private String summary;
        private String id;
        private String typeName;
        private String title;
        private String browseVolume;
        private String lessonCount;
        private String videoImg;
        private String headPortrait;
        private String petName;

        public double getPrice() {
            return price;
        }

        public String getSummary() {
            return summary;
        }

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTitle() {
            return title;
        }

        public String getBrowseVolume() {
            return browseVolume;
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

        public String getPetName() {
            return petName;
        }
    }
}

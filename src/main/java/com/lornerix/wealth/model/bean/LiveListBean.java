/*
 * Holds one page of rooms as a list of nested rows plus pageCount, an int that stays 0 when not
 * filled in. Each row has getters only, so callers can read a row but can't change it.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of text or video rooms.
 */
public class LiveListBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        private String roomStatus;
        /**
         * havePwd is the one boolean of the row and is false when not filled in, so a room with no
         * value given reads the same as one marked false.
         */
        private boolean havePwd;
        private String petName;
        private String visitQuantity;
        private String studioTheme;
        private String instructorId;
        private String aboutInstructor;
        private String typeName;
        private String liveImg;

        public String getRoomStatus() {
            return roomStatus;
        }

        public boolean isHavePwd() {
            return havePwd;
        }

        public String getPetName() {
            return petName;
        }

        public String getVisitQuantity() {
            return visitQuantity;
        }

        public String getStudioTheme() {
            return studioTheme;
        }

        public String getInstructorId() {
            return instructorId;
        }

        public String getAboutInstructor() {
            return aboutInstructor;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getLiveImg() {
            return liveImg;
        }
    }
}

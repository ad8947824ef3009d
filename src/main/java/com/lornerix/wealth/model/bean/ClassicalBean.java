/*
 * Holds one page of classic course types: a list of rows plus a page count. Nothing in the class
 * writes its fields, so they stay null or 0 unless they are filled from outside by reflection.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of classic course types.
 */
public class ClassicalBean {
    /**
     * Starts null, and getList returns it as it is, so callers must guard against null before
     * iterating.
     */
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean {
        private String pitchNumber;
        private String typeName;
        private String imgUrl;
        private String id;

        public String getPitchNumber() {
            return pitchNumber;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getId() {
            return id;
        }
    }
}

/*
 * Holds one page of a room's contribution ranking, with pageCount next to the rows.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of the contribution ranking of a room.
 */
public class ContributionListBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * One ranking row. ranking is an int that reads 0 if never set, while gold and grade are
     * Strings, so sorting by gold needs parsing.
     */
    public static class ListBean {
        private int ranking;
        private String gold;
        private String petName;
        private String headPortrait;
        private String grade;

        public int getRanking() {
            return ranking;
        }

        public String getGold() {
            return gold;
        }

        public String getPetName() {
            return petName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getGrade() {
            return grade;
        }
    }
}

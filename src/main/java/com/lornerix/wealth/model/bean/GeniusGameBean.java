/*
 * Holds the trading games an expert takes part in, as one list with no page count.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The trading games an expert takes part in.
 */
public class GeniusGameBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One game entry: the activity's id and name, the type name, the expert's ranking,
     * totalRevenue and totalAssets, and thsUserId. Every field is a String, so ranking order and
     * money sums need parsing.
     */
    public static class ListBean {
        private String activityName;
        private String typeName;
        private String ranking;
        private String totalRevenue;
        private String totalAssets;
        private String thsUserId;
        private String activityId;

        public String getActivityName() {
            return activityName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRanking() {
            return ranking;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public String getTotalAssets() {
            return totalAssets;
        }

        public String getThsUserId() {
            return thsUserId;
        }

        public String getActivityId() {
            return activityId;
        }
    }
}

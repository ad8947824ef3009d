/*
 * Holds the list of trading games, each as a GeniusGameList row.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The trading games.
 */
public class GeniusGameListBean {
    private List<GeniusGameList> list;

    public List<GeniusGameList> getList() {
        return list;
    }

    /**
     * One game: activityId, imgs, title, startTime, endTime and state, all Strings. state is not
     * an enum, so callers compare its text.
     */
    public static class GeniusGameList {
        private String activityId;
        private String imgs;
        private String title;
        private String startTime;
        private String endTime;
        private String state;

        public String getActivityId() {
            return activityId;
        }

        public String getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getState() {
            return state;
        }
    }
}

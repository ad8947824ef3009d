/*
 * Holds the daily task list. Each EverydayTask carries its type, award, title, message and
 * picture. Its finish flag is the only field with a setter, so it alone can change after the row
 * is built.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The daily tasks.
 */
public class TaskCenterBean {
    private List<EverydayTask> list;

    public List<EverydayTask> getList() {
        return list;
    }

    public static class EverydayTask {
        /**
         * A String, not a boolean; getIsFinish returns it unchanged for callers to compare as
         * text.
         */
        private String isFinish;
        private String type;
        private String award;
        private String title;
        private String msg;
        private String imgUrl;

        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public String getType() {
            return type;
        }

        public String getAward() {
            return award;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}

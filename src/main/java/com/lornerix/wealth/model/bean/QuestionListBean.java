/*
 * Holds one page of questions as a list of Question rows. Values are read only through getters,
 * since neither class has a setter or a constructor that takes values.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of questions.
 */
public class QuestionListBean {
    /**
     * Null until set from outside the class, and getList returns the field as is, so callers
     * should check it before iterating.
     */
    private List<Question> list;

    public List<Question> getList() {
        return list;
    }

    public static class Question {
        private String price;
        private String petName;
        private String title;
        private String typeName;
        private String replyCount;
        private String createTime;
        /**
         * Plain booleans, so an unset oneToOne or anonym reads as false.
         */
        private boolean oneToOne;
        private String id;
        private boolean anonym;
        private String instructorName;

        public String getPrice() {
            return price;
        }

        public String getPetName() {
            return petName;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isOneToOne() {
            return oneToOne;
        }

        public String getId() {
            return id;
        }

        public boolean isAnonym() {
            return anonym;
        }

        public String getInstructorName() {
            return instructorName;
        }
    }
}

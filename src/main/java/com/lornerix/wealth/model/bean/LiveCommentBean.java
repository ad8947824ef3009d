/*
 * Holds one page of chat messages as a list of nested rows plus pageCount. Unlike most reply
 * classes here, the nested row has a setter for nearly every field, so a caller can build or
 * change a row itself rather than only read rows filled from a reply.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of room chat messages.
 */
public class LiveCommentBean {
    private List<ListBean> list;
    /**
     * pageCount is an int and stays 0 when it is not filled in, which reads the same as a reply
     * with no pages.
     */
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Every field of the row is a string, grade, time and createTime included, so callers parse
     * them when they need numbers or dates.
     */
    public static class ListBean {
        private String msg;
        private String petName;
        private String grade;
        private String headPortrait;
        private String identityType;
        private String time;
        private String userId;
        private String chatType;
        private String createTime;
        private String instructorId;
        private String type;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * headPortrait can be set but has no getter, so code outside this class can write the
         * avatar but can't read it back.
         */
        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChatType() {
            return chatType;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInstructorId() {
            return instructorId;
        }

        public void setInstructorId(String instructorId) {
            this.instructorId = instructorId;
        }

        /**
         * type has a getter but, unlike every other field of the row, no setter, so a row built by
         * hand with the setters keeps type null.
         */
        public String getType() {
            return type;
        }
    }
}

/*
 * Holds the comments of a trading game as a list of GeniusGameComment rows. Unlike most beans
 * here, each row has setters, so a row can be built in code as well as filled from a reply.
 * GameSendCommentBean.commentListWrapper builds a row this way for a comment that was just sent.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The comments of a trading game.
 */
public class GeniusGameCommentBean {
    private List<GeniusGameComment> list;

    public List<GeniusGameComment> getList() {
        return list;
    }

    /**
     * It is static nested, so it can be created without an outer GeniusGameCommentBean, as in new
     * GeniusGameCommentBean.GeniusGameComment() in commentListWrapper.
     */
    public static class GeniusGameComment {
        private String id;
        private String userId;
        private String petName;
        private String headPortrait;
        private String grade;
        private String identityType;
        private String createTime;
        private String content;
        /**
         * An int, so it reads 0 when never set. It can be changed in place through setLikeCount,
         * for example from 3 to 4, without rebuilding the row.
         */
        private int likeCount;
        /**
         * A primitive that reads false when never set. commentListWrapper also sets it to false
         * explicitly.
         */
        private boolean commentState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isCommentState() {
            return commentState;
        }

        public void setCommentState(boolean commentState) {
            this.commentState = commentState;
        }
    }
}

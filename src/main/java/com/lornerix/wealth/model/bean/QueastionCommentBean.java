/*
 * Holds the answers to a question together with answerCount, and can turn one answer into an
 * ArticleComment for the reply dialog. answerCount is a string and is not derived from the list,
 * so it can differ from list.size(). Each answer's counters and states have setters, so a caller
 * can update an answer in place.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The answers of a question.
 */
public class QueastionCommentBean {
    private List<QuestionComment> list;
    private String answerCount;

    public List<QuestionComment> getList() {
        return list;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public static class QuestionComment {
        private String answerId;
        private String userId;
        private String petName;
        private String headPortrait;
        private String grade;
        private String identityType;
        private String createTime;
        private String content;
        /**
         * replyCount, supportCounts, likeState and acceptState are the four fields with setters;
         * the other eight fields are read-only.
         */
        private int replyCount;
        private int supportCounts;
        private boolean likeState;
        private boolean acceptState;

        public String getAnswerId() {
            return answerId;
        }

        public String getUserId() {
            return userId;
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

        public String getIdentityType() {
            return identityType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getSupportCounts() {
            return supportCounts;
        }

        public void setSupportCounts(int supportCounts) {
            this.supportCounts = supportCounts;
        }

        public boolean isLikeState() {
            return likeState;
        }

        public void setLikeState(boolean likeState) {
            this.likeState = likeState;
        }

        public boolean isAcceptState() {
            return acceptState;
        }

        public void setAcceptState(boolean acceptState) {
            this.acceptState = acceptState;
        }

        /**
         * Builds the ArticleComment that the reply dialog shows for this answer. The answer id becomes
         * the comment id, likeState and supportCounts become commentState and likeCount, and commentType
         * is "question" so the dialog loads and sends question replies.
         */
        public ArticleComment articleCommentWrapper() {
            // A new ArticleComment is built on each call from the values held at that moment, so a
            // later setReplyCount or setLikeState on this answer is not seen by a comment already
            // built; call the method again to get fresh values.
            ArticleComment articleComment = new ArticleComment();
            articleComment.setId(answerId);
            articleComment.setContent(content);
            // userId fills both reviewerId and prepUserId, so both ids of the built comment name
            // the answer's author.
            articleComment.setReviewerId(userId);
            articleComment.setPrepUserId(userId);
            articleComment.setReviewerPetName(petName);
            articleComment.setReviewerPersonPic(headPortrait);
            articleComment.setGrade(grade);
            articleComment.setIdentityType(identityType);
            articleComment.setCreateTime(createTime);
            articleComment.setReplyCount(replyCount);
            articleComment.setLikeCount(supportCounts);
            articleComment.setCommentState(likeState);
            articleComment.setArticleId("");
            articleComment.setCommentType("question");
            // acceptState is the one field of the answer that is not passed to the built comment.
            return articleComment;
        }
    }
}

package com.lornerix.wealth.model.bean;

/**
 * The reply to sending a game comment: resultState "1" on success, with the new comment's fields.
 */
public class GameSendCommentBean {
    private String resultState;
    private String id;
    private String userId;
    private String petName;
    private String headPortrait;
    private String grade;
    private String identityType;
    private String createTime;
    private String content;

    public String getResultState() {
        return resultState;
    }

    /**
     * Turns the new comment into a list row. It has no likes yet, so likeCount is 0 and
     * commentState is false.
     */
    public GeniusGameCommentBean.GeniusGameComment commentListWrapper() {
        GeniusGameCommentBean.GeniusGameComment comment = new GeniusGameCommentBean.GeniusGameComment();
        comment.setId(id);
        comment.setUserId(userId);
        comment.setPetName(petName);
        comment.setHeadPortrait(headPortrait);
        comment.setGrade(grade);
        comment.setIdentityType(identityType);
        comment.setCreateTime(createTime);
        comment.setContent(content);
        comment.setLikeCount(0);
        comment.setCommentState(false);
        return comment;
    }
}

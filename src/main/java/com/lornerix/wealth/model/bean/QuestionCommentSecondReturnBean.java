/*
 * Holds one second-level comment on a question: the poster's identity, the text, the like count
 * and two flags. secondaryCommentWrapper maps it onto the shared CommentSecondary model, which is
 * how the fields reach code that works with that type. All getters except those for msg and
 * textMsg return raw fields. The wrapper applies notNull to every String it copies.
 */
package com.lornerix.wealth.model.bean;

public class QuestionCommentSecondReturnBean extends Data {

    private String id;
    private String petName;
    private String headPortrait;
    private String userId;
    private String createTime;
    private String content;
    /**
     * Passed to CommentSecondary.setThird by the wrapper. It is a primitive, so it is false when
     * absent.
     */
    private boolean replyStatus;
    private String replyPetName;
    private String identityType;

    private String grade;
    private String prepPetName;
    private String msg;
    private String textMsg;
    /**
     * Passed to CommentSecondary.setPrise by the wrapper, not to any field named like it on the
     * target.
     */
    private boolean commentState;
    /**
     * Copied unchanged into the wrapper. It defaults to 0 when absent.
     */
    private int likeCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public boolean isReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(boolean replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getReplyPetName() {
        return replyPetName;
    }

    public void setReplyPetName(String replyPetName) {
        this.replyPetName = replyPetName;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPrepPetName() {
        return prepPetName;
    }

    public void setPrepPetName(String prepPetName) {
        this.prepPetName = prepPetName;
    }

    public boolean isCommentState() {
        return commentState;
    }

    public void setCommentState(boolean commentState) {
        this.commentState = commentState;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getMsg() {
        return notNull(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTextMsg() {
        return notNull(textMsg);
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    /**
     * Builds a new CommentSecondary on every call, so changes to the result never flow back into
     * this bean. Each String goes through notNull before it is set, which means the output follows
     * notNull's handling of null fields. The two booleans and likeCount are copied as they are.
     * replyPetName, msg and textMsg are not carried over.
     */
    public CommentSecondary secondaryCommentWrapper() {
        CommentSecondary commentSecondary = new CommentSecondary();
        commentSecondary.setId(notNull(id));
        commentSecondary.setContent(notNull(content));
        commentSecondary.setPersonPic(notNull(headPortrait));
        commentSecondary.setPetName(notNull(petName));
        commentSecondary.setLikeCount(likeCount);
        commentSecondary.setGrade(notNull(grade));
        commentSecondary.setIdentityType(notNull(identityType));
        commentSecondary.setCreateTime(notNull(createTime));
        commentSecondary.setPrise(commentState);
        commentSecondary.setThird(replyStatus);
        commentSecondary.setUserId(notNull(userId));
        commentSecondary.setParentCommentsId(notNull(""));
        // prepPetName is the only parent-side value taken from this bean's own data.
        commentSecondary.setParentPetName(notNull(prepPetName));
        commentSecondary.setParentUserId(notNull(""));
        commentSecondary.setArticleId(notNull(""));
        // The fixed literal marks every wrapped item as coming from a question comment. Code that
        // reads commentType relies on this exact string.
        commentSecondary.setCommentType("question");
        return commentSecondary;
    }
}

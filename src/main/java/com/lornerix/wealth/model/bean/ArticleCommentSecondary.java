/*
 * Holds one secondary reply under an article comment, including the user it answers, and can be
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor share one
 * fixed field sequence, and CREATOR exposes that constructor to the framework.
 * secondaryCommentWrapper copies the reply into a CommentSecondary. It maps the reviewer fields to
 * the user, the parent fields to the replied-to user and comment, and the two flags to prise and
 * third.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleCommentSecondary extends Data implements Parcelable {
    private String id;
    private String content;
    private String articleId;
    private String reviewerId;
    private String reviewerPetName;
    private String gradeIcon;
    private String reviewerPersonPic;
    private String commentsId;
    private String createTime;
    private String prepUserId;
    private String prepPetName;
    private String grade;
    private String identityType;
    private int likeCount;
    private boolean commentState;
    /**
     * replyStatus feeds setThird in secondaryCommentWrapper and is otherwise reached only through
     * its own accessors.
     */
    private boolean replyStatus;

    public String getId() {
        return notNull(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return notNull(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleId() {
        return notNull(articleId);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getReviewerId() {
        return notNull(reviewerId);
    }

    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getReviewerPetName() {
        return notNull(reviewerPetName);
    }

    public void setReviewerPetName(String reviewerPetName) {
        this.reviewerPetName = reviewerPetName;
    }

    public String getGradeIcon() {
        return notNull(gradeIcon);
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getReviewerPersonPic() {
        return notNull(reviewerPersonPic);
    }

    public void setReviewerPersonPic(String reviewerPersonPic) {
        this.reviewerPersonPic = reviewerPersonPic;
    }

    public String getCommentsId() {
        return notNull(commentsId);
    }

    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public String getCreateTime() {
        return notNull(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrepUserId() {
        return notNull(prepUserId);
    }

    public void setPrepUserId(String prepUserId) {
        this.prepUserId = prepUserId;
    }

    public String getPrepPetName() {
        return notNull(prepPetName);
    }

    public void setPrepPetName(String prepPetName) {
        this.prepPetName = prepPetName;
    }

    public String getGrade() {
        return notNull(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Unlike the other String getters here, this returns identityType as stored, without notNull;
     * secondaryCommentWrapper applies notNull to it.
     */
    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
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

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written by position only, so the Parcel constructor must read the same fields in
     * the same sequence and both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.articleId);
        dest.writeString(this.reviewerId);
        dest.writeString(this.reviewerPetName);
        dest.writeString(this.gradeIcon);
        dest.writeString(this.reviewerPersonPic);
        dest.writeString(this.commentsId);
        dest.writeString(this.createTime);
        dest.writeString(this.prepUserId);
        dest.writeString(this.prepPetName);
        dest.writeString(this.grade);
        dest.writeString(this.identityType);
        dest.writeInt(this.likeCount);
        // commentState is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.commentState ? (byte) 1 : (byte) 0);
    }

    public ArticleCommentSecondary() {
    }

    /**
     * Mirrors writeToParcel step by step; reading one field out of order would shift every later
     * value.
     */
    protected ArticleCommentSecondary(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.articleId = in.readString();
        this.reviewerId = in.readString();
        this.reviewerPetName = in.readString();
        this.gradeIcon = in.readString();
        this.reviewerPersonPic = in.readString();
        this.commentsId = in.readString();
        this.createTime = in.readString();
        this.prepUserId = in.readString();
        this.prepPetName = in.readString();
        this.grade = in.readString();
        this.identityType = in.readString();
        this.likeCount = in.readInt();
        // Example: a byte 1 gives 1 != 0, so commentState is true; a byte 0 gives false.
        this.commentState = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR; ArticleComment's Parcel constructor relies
     * on it, through the class loader, when reading its reply list.
     */
    public static final Parcelable.Creator<ArticleCommentSecondary> CREATOR = new Parcelable.Creator<ArticleCommentSecondary>() {
        @Override
        public ArticleCommentSecondary createFromParcel(Parcel source) {
            return new ArticleCommentSecondary(source);
        }

        @Override
        public ArticleCommentSecondary[] newArray(int size) {
            return new ArticleCommentSecondary[size];
        }
    };

   /**
    * Builds a new CommentSecondary on each call. Every String copied across goes through notNull
    * first, while likeCount and the two flags are copied as they are.
    */
   public CommentSecondary secondaryCommentWrapper(){
        CommentSecondary commentSecondary=new CommentSecondary();
        commentSecondary.setId(notNull(id));
        commentSecondary.setContent(notNull(content));
        // The reviewer's picture, name and id fill the wrapper's own personPic, petName and
        // userId.
        commentSecondary.setPersonPic(notNull(reviewerPersonPic));
        commentSecondary.setPetName(notNull(reviewerPetName));
        commentSecondary.setLikeCount(likeCount);
        commentSecondary.setGrade(notNull(grade));
        commentSecondary.setIdentityType(notNull(identityType));
        commentSecondary.setCreateTime(notNull(createTime));
        // commentState is passed as prise and replyStatus as third.
        commentSecondary.setPrise(commentState);
        commentSecondary.setThird(replyStatus);
        commentSecondary.setUserId(notNull(reviewerId));
        // commentsId, prepPetName and prepUserId fill the wrapper's parent slots.
        commentSecondary.setParentCommentsId(notNull(commentsId));
        commentSecondary.setParentPetName(notNull(prepPetName));
        commentSecondary.setParentUserId(notNull(prepUserId));
        commentSecondary.setArticleId(notNull(articleId));
        // commentType is set to an empty string rather than read from a field, since this class
        // has no commentType field.
        commentSecondary.setCommentType("");
        return commentSecondary;
    }

    public boolean isReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(boolean replyStatus) {
        this.replyStatus = replyStatus;
    }
}

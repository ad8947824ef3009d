/*
 * Holds a top-level article comment with its author, reply target, counters, state flags and a
 * list of secondary replies, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence. CREATOR hands that constructor to the framework. Every String getter
 * except getIsReply passes its field through the inherited notNull helper; isReply is passed
 * through it when set instead of when read.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArticleComment extends Data implements Parcelable {
    private String id;
    private int supportCount;
    private String typeId;
    private String content;
    private String articleId;
    private String article;
    private String reviewerId;
    private String reviewerPetName;
    private String reviewerPersonPic;
    private String gradeIcon;
    private String commentsId;
    private String createTime;
    private boolean commentState;
    /**
     * isReply is a String, not a boolean; its setter stores the notNull result of the argument.
     */
    private String isReply;
    private String prepUserId;
    private int replyCount;
    private String grade;
    private String identityType;
    private int likeCount;
    private String commentType;
    /**
     * Nested replies. The list is null until set, but after unparceling it is never null, because
     * the Parcel constructor creates an empty list before reading into it.
     */
    private List<ArticleCommentSecondary> list;

    public String getId() {
        return notNull(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public String getTypeId() {
        return notNull(typeId);
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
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

    public String getArticle() {
        return notNull(article);
    }

    public void setArticle(String article) {
        this.article = article;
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

    public String getReviewerPersonPic() {
        return notNull(reviewerPersonPic);
    }

    public void setReviewerPersonPic(String reviewerPersonPic) {
        this.reviewerPersonPic = reviewerPersonPic;
    }

    public String getGradeIcon() {
        return notNull(gradeIcon);
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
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

    public boolean isCommentState() {
        return commentState;
    }

    public void setCommentState(boolean commentState) {
        this.commentState = commentState;
    }

    /**
     * Returns the stored value unchanged; a value that arrived through the Parcel constructor was
     * not passed through notNull.
     */
    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = notNull(isReply);
    }

    public String getPrepUserId() {
        return notNull(prepUserId);
    }

    public void setPrepUserId(String prepUserId) {
        this.prepUserId = prepUserId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getGrade() {
        return notNull(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIdentityType() {
        return notNull(identityType);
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

    public String getCommentType() {
        return notNull(commentType);
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    /**
     * Returns the stored reference, so changes to the returned list change this comment's replies.
     */
    public List<ArticleCommentSecondary> getList() {
        return list;
    }

    public void setList(List<ArticleCommentSecondary> list) {
        this.list = list;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value is written by position with no field names, so any field added, removed or
     * reordered here must change the same way in ArticleComment(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.supportCount);
        dest.writeString(this.typeId);
        dest.writeString(this.content);
        dest.writeString(this.articleId);
        dest.writeString(this.article);
        dest.writeString(this.reviewerId);
        dest.writeString(this.reviewerPetName);
        dest.writeString(this.reviewerPersonPic);
        dest.writeString(this.gradeIcon);
        dest.writeString(this.commentsId);
        dest.writeString(this.createTime);
        // The flag is written as one byte, 1 for true and 0 for false, and read back below with !=
        // 0.
        dest.writeByte(this.commentState ? (byte) 1 : (byte) 0);
        dest.writeString(this.isReply);
        dest.writeString(this.prepUserId);
        dest.writeInt(this.replyCount);
        dest.writeString(this.grade);
        dest.writeString(this.identityType);
        dest.writeInt(this.likeCount);
        dest.writeString(this.commentType);
        // writeList records each element's type so the reader can rebuild the elements with a
        // class loader.
        dest.writeList(this.list);
    }

    /**
     * Empty constructor for building a comment and filling it through setters.
     */
    public ArticleComment() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; one step out of order shifts every later
     * field onto the wrong value.
     */
    protected ArticleComment(Parcel in) {
        this.id = in.readString();
        this.supportCount = in.readInt();
        this.typeId = in.readString();
        this.content = in.readString();
        this.articleId = in.readString();
        this.article = in.readString();
        this.reviewerId = in.readString();
        this.reviewerPetName = in.readString();
        this.reviewerPersonPic = in.readString();
        this.gradeIcon = in.readString();
        this.commentsId = in.readString();
        this.createTime = in.readString();
        // Example: a written byte 1 gives 1 != 0, so commentState becomes true; a byte 0 gives
        // false.
        this.commentState = in.readByte() != 0;
        this.isReply = in.readString();
        this.prepUserId = in.readString();
        this.replyCount = in.readInt();
        this.grade = in.readString();
        this.identityType = in.readString();
        this.likeCount = in.readInt();
        this.commentType = in.readString();
        this.list = new ArrayList<ArticleCommentSecondary>();
        // The class loader of ArticleCommentSecondary lets readList create those elements from
        // their recorded class.
        in.readList(this.list, ArticleCommentSecondary.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static field named CREATOR; the framework calls
     * createFromParcel to rebuild a comment.
     */
    public static final Parcelable.Creator<ArticleComment> CREATOR = new Parcelable.Creator<ArticleComment>() {
        @Override
        public ArticleComment createFromParcel(Parcel source) {
            return new ArticleComment(source);
        }

        @Override
        public ArticleComment[] newArray(int size) {
            return new ArticleComment[size];
        }
    };
}

/*
 * Models one comment along with its links to a parent comment, its like count and its flags. Every
 * String getter goes through Data.notNull, so a null, empty or "空" field reaches callers as "".
 * toString prints the raw fields and shows unset ones as null. The three parent fields,
 * parentCommentsId, parentPetName and parentUserId, are set independently, and nothing here keeps
 * them consistent with each other.
 */
package com.lornerix.wealth.model.bean;

/**
 * 评论Bean
 */
public class CommentSecondary extends Data {

    private String id;
    private String content;
    private String articleId;
    private String UserId;
    private String gradeIcon;
    private String PetName;
    private String createTime;
    private String grade;
    private String identityType;
    /**
     * A primitive int that is 0 until set, and it is never null.
     */
    private int likeCount;
    private String PersonPic;
    private String parentCommentsId;
    private String parentPetName;
    private String parentUserId;
    /**
     * isPrise and isThird keep the "is" prefix on the field. Their getters reuse that name, and
     * their setters drop it, as in setPrise and setThird.
     */
    private boolean isPrise;
    private boolean isThird;
    private String CommentType;

    /**
     * A stored id of "空" or null comes back as "", so an empty string is what marks a missing id
     * to callers.
     */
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

    public String getGradeIcon() {
        return notNull(gradeIcon);
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getCreateTime() {
        return notNull(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * Returns the stored count as is. No bounds check is applied, so a negative value passed to
     * setLikeCount is kept.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getUserId() {
        return notNull(UserId);
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getPetName() {
        return notNull(PetName);
    }

    public void setPetName(String PetName) {
        this.PetName = PetName;
    }

    public String getPersonPic() {
        return notNull(PersonPic);
    }

    public void setPersonPic(String PersonPic) {
        this.PersonPic = PersonPic;
    }

    public String getParentCommentsId() {
        return notNull(parentCommentsId);
    }

    public void setParentCommentsId(String parentCommentsId) {
        this.parentCommentsId = parentCommentsId;
    }

    public String getParentUserId() {
        return notNull(parentUserId);
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getParentPetName() {
        return notNull(parentPetName);
    }

    public void setParentPetName(String parentPetName) {
        this.parentPetName = parentPetName;
    }

    public boolean isPrise() {
        return isPrise;
    }

    /**
     * Assigns the isPrise field. The parameter name differs only by the missing prefix.
     */
    public void setPrise(boolean prise) {
        isPrise = prise;
    }


    /**
     * Reads the fields directly, so the output shows null or "空" where the getters would return
     * "".
     */
    @Override
    public String toString() {
        return "CommentSecondary{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", articleId='" + articleId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", PetName='" + PetName + '\'' +
                ", gradeIcon='" + gradeIcon + '\'' +
                ", PersonPic='" + PersonPic + '\'' +
                ", parentCommentsId='" + parentCommentsId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", parentUserId='" + parentUserId + '\'' +
                ", parentPetName='" + parentPetName + '\'' +
                ", grade='" + grade + '\'' +
                ", identityType='" + identityType + '\'' +
                ", likeCount=" + likeCount +
                ", isPrise=" + isPrise +
                ", isThird=" + isThird +
                ", CommentType='" + CommentType + '\'' +
                '}';
    }

    /**
     * Filtered through notNull like the other String getters, so an unset type is read back as "".
     */
    public String getCommentType() {
        return notNull(CommentType);
    }

    public void setCommentType(String commentType) {
        CommentType = commentType;
    }

    public boolean isThird() {
        return isThird;
    }

    public void setThird(boolean third) {
        isThird = third;
    }
}

/*
 * Holds one comment-message record together with its list of secondary replies, as a mutable bean
 * that is filled either all at once through the full constructor or through the no-arg constructor
 * and setters. The nested MineCommenSecondary class is both the element type of that reply list
 * and a greenDAO PropertyConverter that turns such a list into one JSON string and back with
 * fastjson. Most getters return the raw field. A few route their value through the inherited
 * notNull helper first. toString always prints the raw fields.
 */
package com.lornerix.wealth.model.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MineCommentListBean extends Data {
    private String content;
    private String articleId;
    private String articleImg;
    private String prepUserId;
    private String commentsId;
    private String prepMsg;
    private String typeId;
    private int supportCount;
    private String createTime;
    /**
     * Secondary replies under this comment. The field stays null after the no-arg constructor
     * until setList runs. getList hands out this same reference, so changes made to the returned
     * list show up in this bean.
     */
    private List<MineCommenSecondary> list;
    private String article;
    private String reviewerPetName;
    private String reviewerId;
    private int browseVolume;
    private String type;
    /**
     * Primitive long, so a bean built with the no-arg constructor reports 0 here rather than null.
     */
    private long commentMsgId;
    private String id;
    private String grade;
    private String reviewerPersonPic;
    private String replyCount;
    private String commentState;
    /**
     * isIsRead and getIsRead both read this one field, so either accessor name always yields the
     * same value.
     */
    private boolean isRead;
    private String isReply;
    /**
     * The parameter order differs from the field declaration order, and most neighbouring
     * parameters are Strings, so a positional caller that swaps two of them still compiles and
     * silently stores values in the wrong fields. The list argument is stored by reference, not
     * copied.
     */
    public MineCommentListBean(long commentMsgId, String id,
                               int supportCount, String typeId, String content,
                               String articleId, String article,
                               String reviewerId, String reviewerPetName,
                               String reviewerPersonPic, String commentsId,
                               String createTime, String commentState,
                               String isReply, String prepUserId,
                               String replyCount, String grade, String type,
                               int browseVolume, boolean isRead, String articleImg,
                               String prepMsg,List<MineCommenSecondary> list) {
        this.commentMsgId = commentMsgId;
        this.id = id;
        this.supportCount = supportCount;
        this.typeId = typeId;
        this.content = content;
        this.articleId = articleId;
        this.article = article;
        this.reviewerId = reviewerId;
        this.reviewerPetName = reviewerPetName;
        this.reviewerPersonPic = reviewerPersonPic;
        this.commentsId = commentsId;
        this.createTime = createTime;
        this.commentState = commentState;
        this.isReply = isReply;
        this.prepUserId = prepUserId;
        this.replyCount = replyCount;
        this.grade = grade;
        this.type = type;
        this.browseVolume = browseVolume;
        this.isRead = isRead;
        this.articleImg = articleImg;
        this.prepMsg = prepMsg;
        this.list=list;
    }
    public MineCommentListBean() {
    }
    public long getCommentMsgId() {
        return this.commentMsgId;
    }
    public void setCommentMsgId(long commentMsgId) {
        this.commentMsgId = commentMsgId;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public int getSupportCount() {
        return this.supportCount;
    }
    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }
    public String getTypeId() {
        return this.typeId;
    }
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getArticleId() {
        return this.articleId;
    }
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
    public String getArticle() {
        return this.article;
    }
    public void setArticle(String article) {
        this.article = article;
    }
    public String getReviewerId() {
        return this.reviewerId;
    }
    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
    }
    public String getReviewerPetName() {
        return this.reviewerPetName;
    }
    public void setReviewerPetName(String reviewerPetName) {
        this.reviewerPetName = reviewerPetName;
    }
    public String getReviewerPersonPic() {
        return this.reviewerPersonPic;
    }
    public void setReviewerPersonPic(String reviewerPersonPic) {
        this.reviewerPersonPic = reviewerPersonPic;
    }
    public String getCommentsId() {
        return this.commentsId;
    }
    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }
    public String getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCommentState() {
        return this.commentState;
    }
    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }
    public String getIsReply() {
        return this.isReply;
    }
    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }
    public String getPrepUserId() {
        // Unlike most getters here, the value goes through notNull. toString reads the raw field
        // instead, so the two can differ for the same bean.
        return notNull(this.prepUserId);
    }
    public void setPrepUserId(String prepUserId) {
        this.prepUserId = prepUserId;
    }
    public String getReplyCount() {
        return this.replyCount;
    }
    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }
    public String getGrade() {
        return this.grade;
    }
    public void setGrade(String grade) {
        this.grade = grade;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public int getBrowseVolume() {
        return this.browseVolume;
    }
    public void setBrowseVolume(int browseVolume) {
        this.browseVolume = browseVolume;
    }
    public boolean isIsRead() {
        return this.isRead;
    }
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getArticleImg() {
        // Goes through notNull, the same as prepUserId and prepMsg, while the other String getters
        // return their field unchanged.
        return notNull(this.articleImg);
    }

    public void setArticleImg(String articleImg) {
        this.articleImg = articleImg;
    }

    public String getPrepMsg() {
        return notNull(this.prepMsg);
    }

    public void setPrepMsg(String prepMsg) {
        this.prepMsg = prepMsg;
    }

    public List<MineCommenSecondary> getList() {
        return list;
    }

    public void setList(List<MineCommenSecondary> list) {
        this.list = list;
    }

    /**
     * A second accessor for the same flag that isIsRead returns. Keep both if the field is
     * renamed.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    @Override
    public String toString() {
        return "MineCommentListBean{" +
                "commentMsgId=" + commentMsgId +
                ", id='" + id + '\'' +
                ", supportCount=" + supportCount +
                ", typeId='" + typeId + '\'' +
                ", content='" + content + '\'' +
                ", articleId='" + articleId + '\'' +
                ", article='" + article + '\'' +
                ", reviewerId='" + reviewerId + '\'' +
                ", reviewerPetName='" + reviewerPetName + '\'' +
                ", reviewerPersonPic='" + reviewerPersonPic + '\'' +
                ", commentsId='" + commentsId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", commentState='" + commentState + '\'' +
                ", isReply='" + isReply + '\'' +
                ", prepUserId='" + prepUserId + '\'' +
                ", replyCount='" + replyCount + '\'' +
                ", grade='" + grade + '\'' +
                ", type='" + type + '\'' +
                ", browseVolume=" + browseVolume +
                ", isRead=" + isRead +
                ", articleImg='" + articleImg + '\'' +
                ", prepMsg='" + prepMsg + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Serves two roles. An instance holds one reply's name, time and message, and any instance can
     * also convert a whole List of this type to and from a single String, as greenDAO's
     * PropertyConverter interface requires. The conversion methods use no instance state, so which
     * instance performs them does not matter.
     */
    public static class MineCommenSecondary implements PropertyConverter<List<MineCommenSecondary>,String > {
        /*
         * 回复昵称
         * */
        private String replyName;
        private String petName;
        /*
         * 回复时间
         * */
        private String createTime;
        /*
         * 二次回复内容
         * */
        private String msg;
        public String getPetName() {
            return petName;
        }
        public void setPetName(String petName) {
            this.petName = petName;
        }
        public String getCreateTime() {
            return createTime;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getReplyName() {
            return replyName;
        }
        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }
        public String getMsg() {
            return msg;
        }
        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public List<MineCommenSecondary> convertToEntityProperty(String databaseValue) {
            return JSON.parseArray(databaseValue, MineCommenSecondary.class);
        }

        @Override
        public String convertToDatabaseValue(List<MineCommenSecondary> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}

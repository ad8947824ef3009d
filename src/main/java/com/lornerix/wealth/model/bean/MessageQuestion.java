/*
 * Represents one question message in a list: ids, creation time, question and answer text, avatar,
 * pet name, type name, price, read flag, question type, answer count, comment and question user
 * id. It extends Data for the notNull helper and implements MultiItemEntity, so a multi-type
 * adapter from the BaseRecyclerViewAdapterHelper library can choose a layout from getItemType(),
 * which is derived from quesType. Objects are built either with the all-fields constructor or with
 * the empty one followed by setters.
 */
package com.lornerix.wealth.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageQuestion extends Data implements MultiItemEntity{

    /**
     * messageQuestionId is a long kept apart from the String id; the two are set independently,
     * and nothing ties them together.
     */
    private long messageQuestionId;
    private String id;
    private String createTime;
    private String questionId;
    private String answer;
    private String question;
    private String headPortrait;
    private String petName;
    private String typeName;
    private String price;
    private boolean isRead;
    private String quesType;
    private String answerCount;
    private String commentMsg;
    private String questionUserId;

    /**
     * The parameters follow field declaration order and are all positional Strings apart from
     * messageQuestionId and isRead, so swapping two String arguments still compiles.
     */
    public MessageQuestion(long messageQuestionId, String id, String createTime,
            String questionId, String answer, String question, String headPortrait,
            String petName, String typeName, String price, boolean isRead,
            String quesType, String answerCount, String commentMsg,
            String questionUserId) {
        this.messageQuestionId = messageQuestionId;
        this.id = id;
        this.createTime = createTime;
        this.questionId = questionId;
        this.answer = answer;
        this.question = question;
        this.headPortrait = headPortrait;
        this.petName = petName;
        this.typeName = typeName;
        this.price = price;
        this.isRead = isRead;
        this.quesType = quesType;
        this.answerCount = answerCount;
        this.commentMsg = commentMsg;
        this.questionUserId = questionUserId;
    }

    /**
     * Leaves every reference field null, messageQuestionId at 0 and isRead false, so quesType must
     * be set before getItemType() is called.
     */
    public MessageQuestion() {
    }

    public long getMessageQuestionId() {
        return messageQuestionId;
    }

    public void setMessageQuestionId(long messageQuestionId) {
        this.messageQuestionId = messageQuestionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getHeadPortrait() {
        return notNull(headPortrait);
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * price is a String passed through notNull, not a number, so any arithmetic on it needs a
     * parse first.
     */
    public String getPrice() {
        return notNull(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * isIsRead() and getIsRead() both return the same isRead field.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    @Override
    public int getItemType() {
        // quesType must be a decimal integer string: "2" gives item type 2, while null, "" or
        // "2.0" make Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(quesType);
    }

  public String getCommentMsg() {
    return notNull(commentMsg);
  }

  public void setCommentMsg(String commentMsg) {
    this.commentMsg = commentMsg;
  }

  public String getQuestionUserId() {
    return notNull(questionUserId);
  }

  public void setQuestionUserId(String questionUserId) {
    this.questionUserId = questionUserId;
  }

  public boolean getIsRead() {
    return this.isRead;
  }
}

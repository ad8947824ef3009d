/*
 * Holds one short post by an instructor: author name, avatar, time, text, grade, tag, identity,
 * credit icon, image, like count, like state, instructor id and risk notice. The class extends
 * Data and wraps most String getters in notNull, while ids and the like fields are returned as
 * stored. Instances are built either with the positional constructor or with the empty constructor
 * followed by setters.
 */
package com.lornerix.wealth.model.bean;

public class MicroArticleBean extends Data{

    /**
     * microId is a long separate from the String id; the constructor sets both, and neither getter
     * applies notNull.
     */
    private long microId;
    /** 导师昵称 */
    private String petName;
    /** 头像 */
    private String headPortrait;
    /** 栏目创建时间 */
    private String createTime;
    /** 微股言 */
    private String msg;
    /** 用户层级 */
    private String grade;
    /** 用户标签 */
    private String types;
    /** 用户标签Id */
    private String typeId;
    /** 身份 */
    private String identityType;
    /** 导师信誉 */
    private String gradeIcon;
    /** 微股言ID */
    private String id;
    /** 微股言图片 */
    private String imgUrl;
    /** 微股言点赞数 */
    private int supportCount;
    /** 微股言点赞状态 */
    private boolean supportStatus;
    /** 导师ID */
    private String instructorId;
    /** 微股言声明  */
    private String riskHint;

    /**
     * imgUrl is the last parameter, although its field is declared right after id, so positional
     * calls must put it after riskHint; with this many String parameters in a row, a swapped
     * argument still compiles.
     */
    public MicroArticleBean(long microId, String petName, String headPortrait,
            String createTime, String msg, String grade, String types,
            String typeId, String identityType, String gradeIcon, String id,
            int supportCount, boolean supportStatus, String instructorId,
            String riskHint, String imgUrl) {
        // The constructor stores headPortrait directly, without the notNull that setHeadPortrait
        // applies, so the stored value can differ from one set through the setter; getHeadPortrait
        // still wraps it on read.
        this.microId = microId;
        this.petName = petName;
        this.headPortrait = headPortrait;
        this.createTime = createTime;
        this.msg = msg;
        this.grade = grade;
        this.types = types;
        this.typeId = typeId;
        this.identityType = identityType;
        this.gradeIcon = gradeIcon;
        this.id = id;
        this.supportCount = supportCount;
        this.supportStatus = supportStatus;
        this.instructorId = instructorId;
        this.riskHint = riskHint;
        this.imgUrl = imgUrl;
    }

    public MicroArticleBean() {
    }

    public long getMicroId() {
      return microId;
    }

    public void setMicroId(long microId) {
      this.microId = microId;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getPetName() {
        return notNull(petName);
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getHeadPortrait() {
        return notNull(headPortrait);
    }

    public void setHeadPortrait(String headPortrait) {
        // Unlike the other setters, this one applies notNull on write, so the field holds
        // notNull's result rather than the raw argument.
        this.headPortrait = notNull(headPortrait);
    }

    public String getCreateTime() {
        return notNull(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsg() {
        return notNull(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGrade() {
        return notNull(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTypes() {
        return notNull(types);
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypeId() {
        return notNull(typeId);
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getIdentityType() {
        return notNull(identityType);
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getGradeIcon() {
        return notNull(gradeIcon);
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * supportCount is an int and supportStatus a boolean, so a post whose like fields are never
     * set reads as 0 likes and not liked.
     */
    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public boolean isSupportStatus() {
        return supportStatus;
    }

    public void setSupportStatus(boolean supportStatus) {
        this.supportStatus = supportStatus;
    }

  /**
   * Returns the same field as isSupportStatus(), so the two accessors are interchangeable.
   */
  public boolean getSupportStatus() {
    return this.supportStatus;
  }

  public String getImgUrl() {
    return notNull(imgUrl);
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getRiskHint() {
    return notNull(riskHint);
  }

  public void setRiskHint(String riskHint) {
    this.riskHint = riskHint;
  }
}

/*
 * Holds one entry of a detail list as plain fields with a getter and setter for each, and no
 * method checks or converts a value.
 */
package com.lornerix.wealth.model.bean;

public class TeacherGameDetailListBean {
    private String Id;
    private String Time;
    /**
     * Volume is a boxed Integer and can be null, while the Support and UnSupport fields beside it
     * are Strings that are never parsed here.
     */
    private Integer Volume;
    private String Support;
    private String UnSupport;
    private String Share;
    private String ImgPath;
    private String Introduce;
    private String Reward;
    /**
     * SupportState is a String, so any state value is kept exactly as given, without checking.
     */
    private String SupportState;
    /**
     * Primitive boolean, false until set; its accessors drop the Is prefix and are named
     * isVipOperation and setVipOperation.
     */
    private boolean IsVipOperation;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public Integer getVolume() {
        return Volume;
    }

    public void setVolume(Integer volume) {
        Volume = volume;
    }

    public String getSupport() {
        return Support;
    }

    public void setSupport(String support) {
        Support = support;
    }

    public String getUnSupport() {
        return UnSupport;
    }

    public void setUnSupport(String unSupport) {
        UnSupport = unSupport;
    }

    public String getShare() {
        return Share;
    }

    public void setShare(String share) {
        Share = share;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getReward() {
        return Reward;
    }

    public void setReward(String reward) {
        Reward = reward;
    }

    public String getSupportState() {
        return SupportState;
    }

    public void setSupportState(String supportState) {
        SupportState = supportState;
    }

    public boolean isVipOperation() {
        return IsVipOperation;
    }

    public void setVipOperation(boolean vipOperation) {
        IsVipOperation = vipOperation;
    }
}

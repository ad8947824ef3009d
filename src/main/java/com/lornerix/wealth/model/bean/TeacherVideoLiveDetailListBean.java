/*
 * Holds one entry of the list carried by TeacherVideoLiveDetailBean and
 * TeacherVideoLiveRankDetailBean, made of four String fields and a boxed Integer ranking. Each is
 * stored and returned unchanged.
 */
package com.lornerix.wealth.model.bean;

public class TeacherVideoLiveDetailListBean {

    private String PetName;
    private String HeadPortrait;
    private String Gold;
    private String Userid;
    /**
     * Ranking is a boxed Integer and is null until set, so unboxing it to int, or sorting by it
     * without a null check, throws NullPointerException.
     */
    private Integer Ranking;

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public String getGold() {
        return Gold;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public Integer getRanking() {
        return Ranking;
    }

    public void setRanking(Integer ranking) {
        Ranking = ranking;
    }
}

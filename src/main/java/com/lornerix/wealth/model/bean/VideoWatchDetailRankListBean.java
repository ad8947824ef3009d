/*
 * Holds one ranking row: avatar, gold amount, user ID and name as strings plus a rank number, each
 * read and written through plain accessors.
 */
package com.lornerix.wealth.model.bean;

public class VideoWatchDetailRankListBean {
    private String HeadPortrait; //	String	用户头像
    private String Gold; //	String	打赏金额
    private String Userid; //	String	用户ID
    /**
     * Boxed Integer rather than int, so an unset ranking reads as null, and unboxing it into an
     * int would throw a NullPointerException.
     */
    private Integer Ranking; //	用户排名
    private String PetName; //	String	用户姓名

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

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }
}

/*
 * Holds one recommended-lecturer entry: a name, two int counters, a head image URL string and a
 * follow flag, set through the five-argument constructor or through setters.
 */
package com.lornerix.wealth.model.bean;

public class RecommendLecturerBean {

    private String name;
    /**
     * Plain ints that default to 0 with the empty constructor; nothing keeps these counts in step
     * with isAttention.
     */
    private int attentionNum;
    private int followerNum;
    private String headRUrl;
    private boolean isAttention;

    public RecommendLecturerBean(String name, int attentionNum, int followerNum, String headRUrl, boolean isAttention) {
        this.name = name;
        this.attentionNum = attentionNum;
        this.followerNum = followerNum;
        this.headRUrl = headRUrl;
        this.isAttention = isAttention;
    }

    public RecommendLecturerBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public String getHeadRUrl() {
        return headRUrl;
    }

    public void setHeadRUrl(String headRUrl) {
        this.headRUrl = headRUrl;
    }

    /**
     * Follows the JavaBeans boolean pattern isAttention/setAttention, which names the property
     * attention even though the field is isAttention.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }
}

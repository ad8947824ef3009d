/*
 * Holds one banner entry: a numeric id plus type, typeValue and image URL strings. It is built
 * either all at once through the four-argument constructor or empty and then filled through
 * setters.
 */
package com.lornerix.wealth.model.bean;

/**
 *    首页广告
 */
public class HomeBannerListBean {
    private String type;
    private String typeValue;
    private String imgUrl;
    private long bannerId;

    /**
     * Takes bannerId first, ahead of the three strings, which are positional, so swapping type and
     * typeValue compiles unnoticed.
     */
    public HomeBannerListBean(long bannerId, String type, String typeValue, String imgUrl) {
        this.bannerId = bannerId;
        this.type = type;
        this.typeValue = typeValue;
        this.imgUrl = imgUrl;
    }

    /**
     * Leaves every string null and bannerId 0 until setters run.
     */
    public HomeBannerListBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }
}

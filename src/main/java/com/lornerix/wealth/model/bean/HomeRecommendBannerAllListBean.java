/*
 * Holds one banner: its image, primaryKeyId, roomNumber and routeType. All four fields are Strings
 * with getters only, so a missing routeType reads as null.
 */
package com.lornerix.wealth.model.bean;

/**
 * One banner; routeType tells what primaryKeyId or roomNumber opens.
 */
public class HomeRecommendBannerAllListBean {
    private String primaryKeyId;
    private String imgUrl;
    private String roomNumber;
    private String routeType;

    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRouteType() {
        return routeType;
    }
}

/*
 * Declares five constants; IMAGE1 to IMAGE3 form one group and the other two stand alone.
 */
package com.lornerix.wealth.model.enums;

/**
 * 根据不同的功能指定不同的头像标记
 */

public enum ImageType {

    /**
     * 用户的三张图片
     */
    IMAGE1,
    IMAGE2,
    IMAGE3,
    /**
     * 用户执照
     */
    ZHIZHAO,
    /**
     * 用户名片
     */
    BUSINESS_CARD

}

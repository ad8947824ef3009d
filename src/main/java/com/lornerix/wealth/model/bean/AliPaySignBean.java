/*
 * Carries a single order-string value for Alipay signing, with a plain getter and setter.
 */
package com.lornerix.wealth.model.bean;

/**
 * @describe:阿里签名实体
 */
public class AliPaySignBean {
    //订单签名信息
    private String OrderString;

    public String getOrderString() {
        return OrderString;
    }

    public void setOrderString(String orderString) {
        OrderString = orderString;
    }
}

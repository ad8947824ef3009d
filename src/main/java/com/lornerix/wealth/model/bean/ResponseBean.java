package com.lornerix.wealth.model.bean;

/**
 * The reply of the WeChat login.
 */
public class ResponseBean {
}

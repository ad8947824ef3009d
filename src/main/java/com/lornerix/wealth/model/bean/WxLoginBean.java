package com.lornerix.wealth.model.bean;

/**
 * The WeChat token reply of the second login path.
 */
public class WxLoginBean {
}

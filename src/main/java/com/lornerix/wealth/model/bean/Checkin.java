package com.lornerix.wealth.model.bean;

/**
 * 签到界面实体类
 */

public class Checkin {
}

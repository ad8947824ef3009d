package com.lornerix.wealth.model.event;

/**
 * 跳转到微聊活动事件
 */
public class HomeMicroEvent {

}

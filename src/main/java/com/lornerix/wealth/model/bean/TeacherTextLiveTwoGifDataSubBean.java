package com.lornerix.wealth.model.bean;

/**
 * The gift inside a text-room gift message. It carries the same ID, Name, Price, ImagePath and Unit
 * as a gift list row, so it takes them from TeacherTextLiveChargeListBean.
 */
public class TeacherTextLiveTwoGifDataSubBean extends TeacherTextLiveChargeListBean {
}

package com.lornerix.wealth.model.bean;

/**
 * The reply of the expert and agent applications.
 */
public class MicroCourseBean {
}

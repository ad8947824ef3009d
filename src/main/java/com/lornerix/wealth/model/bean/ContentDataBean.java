package com.lornerix.wealth.model.bean;

/**
 * The content data reply.
 */
public class ContentDataBean {

    public static class DataBean {
    }
}

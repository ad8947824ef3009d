package com.lornerix.wealth.model.bean;

/**
 * The socket message telling that a chat message was deleted; it is found by userId and createTime.
 */
public class DeleteMsgBean {
    private String createTime;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getUserId() {
        return userId;
    }
}

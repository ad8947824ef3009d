/*
 * Models one system message with getters and setters. Both id and isRead have two getters with
 * different names that read the same field, so callers see the same value through either name.
 */
package com.lornerix.wealth.model.bean;

/**
 * A system message; also cached in the local database, keyed by systemMsgId.
 */
public class SystemMsgRecycleListBean {
    /**
     * An int key, unlike the long key of SystemInvitation; it is 0 until setSystemMsgId is called.
     */
    private int systemMsgId;
    private String id;
    private String title;
    private String msg;
    private String createTime;
    private boolean isRead;

    public int getSystemMsgId() {
        return systemMsgId;
    }

    public void setSystemMsgId(int systemMsgId) {
        this.systemMsgId = systemMsgId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same field as getId, so setId changes what both getters return.
     */
    public String getID() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}

/*
 * Models an invitation message. Every field has a getter and a setter, so an instance can be built
 * and changed one field at a time.
 */
package com.lornerix.wealth.model.bean;

/**
 * An invitation message; also cached in the local database, keyed by systemInvitationId.
 */
public class SystemInvitation {
    /**
     * A long key, kept apart from the String id field below and 0 until set.
     */
    private long systemInvitationId;
    private String id;
    private String msg;
    private String createTime;
    private String typeUrl;
    private boolean isRead;

    public long getSystemInvitationId() {
        return systemInvitationId;
    }

    public void setSystemInvitationId(long systemInvitationId) {
        this.systemInvitationId = systemInvitationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    /**
     * Named isIsRead because the field is isRead; JavaBeans introspection turns this getter into a
     * property called isRead.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}

/*
 * Holds the data for one event about a sub-comment: whether it is a push, the sub-comment id, a
 * user id and a reply name, plus a list position. The three-argument constructor fills only isPush
 * and the two ids. pos and replyName stay 0 and null until their setters are called, and the
 * no-argument constructor leaves every field at its default.
 */
package com.lornerix.wealth.model.event;

public class VideoWatchDetailCommentSubPushEvent {

    private int pos;

    private boolean isPush;
    private String subCommentsId;
    private String subPrepUserId;
    private String replyName;

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public VideoWatchDetailCommentSubPushEvent() {
    }

    public VideoWatchDetailCommentSubPushEvent(boolean isPush, String subCommentsId, String subPrepUserId) {
        this.isPush = isPush;
        this.subCommentsId = subCommentsId;
        this.subPrepUserId = subPrepUserId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public String getSubCommentsId() {
        return subCommentsId;
    }

    public void setSubCommentsId(String subCommentsId) {
        this.subCommentsId = subCommentsId;
    }

    public String getSubPrepUserId() {
        return subPrepUserId;
    }

    public void setSubPrepUserId(String subPrepUserId) {
        this.subPrepUserId = subPrepUserId;
    }
}

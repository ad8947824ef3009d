/*
 * Carries a push flag, an int pos and three strings: subCommentsId, subPrepUserId and replyName.
 * The three-argument constructor sets only the flag and the two IDs, leaving pos at 0 and
 * replyName null until setPos and setReplyName run.
 */
package com.lornerix.wealth.model.event;

public class TeacherArticalDetailCommentSubPushEvent {

    /**
     * Defaults to 0, which cannot be told apart from a real first position if setPos is never
     * called.
     */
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

    /**
     * Leaves every field at its default: false, 0 or null.
     */
    public TeacherArticalDetailCommentSubPushEvent() {
    }

    public TeacherArticalDetailCommentSubPushEvent(boolean isPush, String subCommentsId, String subPrepUserId) {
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

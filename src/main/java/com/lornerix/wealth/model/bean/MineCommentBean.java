/*
 * Holds four int counters and one page of comment rows; the counters stay 0 when not filled in,
 * and nothing in the class ties them to the size of the list.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The message centre counters and one page of comment messages.
 */
public class MineCommentBean {
    private int commentCount;
    private int broadcastCount;
    private int questionCount;
    private int inviteCount;
    private List<MineCommentListBean> list;

    public int getCommentCount() {
        return commentCount;
    }

    public int getBroadcastCount() {
        return broadcastCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public List<MineCommentListBean> getList() {
        return list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of question messages.
 */
public class MessageQuestionCommentBean {
    private List<MessageQuestion> list;

    public List<MessageQuestion> getList() {
        return list;
    }
}

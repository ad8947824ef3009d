package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of replies to an answer.
 */
public class QuestionSecondCommentBean {
    private List<QuestionSecondComment> list;

    public List<QuestionSecondComment> getList() {
        return list;
    }
}

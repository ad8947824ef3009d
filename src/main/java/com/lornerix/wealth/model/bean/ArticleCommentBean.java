package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of article comments with the comment count.
 */
public class ArticleCommentBean {
    private int commentCount;
    private List<ArticleComment> list;

    public int getCommentCount() {
        return commentCount;
    }

    public List<ArticleComment> getList() {
        return list;
    }
}

package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of replies to an article comment.
 */
public class ArticleCommentSecondaryBean {
    private List<ArticleCommentSecondary> list;

    public List<ArticleCommentSecondary> getList() {
        return list;
    }
}

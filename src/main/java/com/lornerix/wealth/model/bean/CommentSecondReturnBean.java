/*
 * Holds a reply result made of a message string and one ArticleCommentSecondary item. Both getters
 * skip the notNull helper from Data, so either can return null.
 */
package com.lornerix.wealth.model.bean;

/**
 * 评论回复数据模型
 */

public class CommentSecondReturnBean extends Data {

    private String Msg;
    private ArticleCommentSecondary Item;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ArticleCommentSecondary getItem() {
        return Item;
    }

    public void setItem(ArticleCommentSecondary Item) {
        this.Item = Item;
    }

}

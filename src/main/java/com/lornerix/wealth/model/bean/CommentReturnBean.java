/*
 * Pairs a message string with one ArticleComment item. It extends Data, but both getters return
 * the fields unfiltered, so either can be null.
 */
package com.lornerix.wealth.model.bean;

public class CommentReturnBean extends Data {

    private String Msg;
    private ArticleComment Item;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ArticleComment getItem() {
        return Item;
    }

    public void setItem(ArticleComment Item) {
        this.Item = Item;
    }

}

/*
 * Carries a push flag with one of two payloads: an ArticleComment, or a comment count, praise
 * count and isPaise flag. Each constructor fills only its own payload, so the other fields keep
 * their defaults of null, 0 or false.
 */
package com.lornerix.wealth.model.event;

import com.lornerix.wealth.model.bean.ArticleComment;

public class SecondCommentDismissEvent {

    private boolean isPush;
    private int commentNum;
    private int praiseNum;
    private boolean isPaise;
    private ArticleComment articleComment;

    /**
     * With only the flag given, articleComment is null and both counts read 0.
     */
    public SecondCommentDismissEvent(boolean isPush) {
        this.isPush = isPush;
    }

    public SecondCommentDismissEvent(boolean isPush, ArticleComment articleComment) {
        this.isPush = isPush;
        this.articleComment = articleComment;
    }

    /**
     * The comment count comes before the praise count; both are int, so swapping them still
     * compiles but mixes up the values.
     */
    public SecondCommentDismissEvent(boolean isPush, int commentNum, int praiseNum, boolean isPaise) {
        this.isPush = isPush;
        this.commentNum = commentNum;
        this.praiseNum = praiseNum;
        this.isPaise = isPaise;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public ArticleComment getArticleComment() {
        return articleComment;
    }

    public void setArticleComment(ArticleComment articleComment) {
        this.articleComment = articleComment;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPaise() {
        return isPaise;
    }

    public void setPaise(boolean paise) {
        isPaise = paise;
    }
}

/*
 * Event that carries a pager int for EventBus subscribers; the value can be changed after
 * construction.
 */
package com.lornerix.wealth.view.AppUpdate;

public class SignToArticlesEvent {

    private int pager;

    public SignToArticlesEvent(int pager) {
        this.pager = pager;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }
}

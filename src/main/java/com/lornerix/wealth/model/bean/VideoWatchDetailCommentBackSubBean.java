/*
 * Pairs a Msg string with a single VideoWatchDetailCommetListSubListBean held in Item. It has the
 * same shape as VideoWatchDetailCommentBackBean, but carries a nested entry instead of a top-level
 * comment entry.
 */
package com.lornerix.wealth.model.bean;

public class VideoWatchDetailCommentBackSubBean {

    private String Msg;
    private VideoWatchDetailCommetListSubListBean Item;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public VideoWatchDetailCommetListSubListBean getItem() {
        return Item;
    }

    public void setItem(VideoWatchDetailCommetListSubListBean Item) {
        this.Item = Item;
    }

}

/*
 * Pairs a Msg string with a single VideoWatchDetailCommetListBean comment entry.
 */
package com.lornerix.wealth.model.bean;

public class VideoWatchDetailCommentBackBean {

    private String Msg;
    /**
     * The entry is held in a field named list, but it is read and written only through getItem and
     * setItem, so bean-style property access sees it as item, not list.
     */
    private VideoWatchDetailCommetListBean list;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public VideoWatchDetailCommetListBean getItem() {
        return list;
    }

    public void setItem(VideoWatchDetailCommetListBean list) {
        this.list = list;
    }
}

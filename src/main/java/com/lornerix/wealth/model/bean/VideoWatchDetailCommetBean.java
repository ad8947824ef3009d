/*
 * Wraps one page of comment rows; getList returns the list as is, or null when it is unset.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of video comments.
 */
public class VideoWatchDetailCommetBean {
    private List<VideoWatchDetailCommetListBean> list;

    public List<VideoWatchDetailCommetListBean> getList() {
        return list;
    }
}

/*
 * Wraps a list of VideoWatchDetailRankListBean rows; setList stores the given list by reference
 * and getList returns that same object.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class VideoWatchDetailRankBean {
    private List<VideoWatchDetailRankListBean> list;

    public List<VideoWatchDetailRankListBean> getList() {
        return list;
    }

    public void setList(List<VideoWatchDetailRankListBean> list) {
        this.list = list;
    }
}

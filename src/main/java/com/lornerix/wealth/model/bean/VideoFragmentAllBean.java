/*
 * Wraps one page of video rows in a list that stays null until set.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of videos.
 */
public class VideoFragmentAllBean {
    private List<VideoFragmentAllListBean> list;

    public List<VideoFragmentAllListBean> getList() {
        return list;
    }
}

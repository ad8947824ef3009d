/*
 * Play-url reply; data nests a list of PlayUrlBean entries and a play count.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

import java.util.List;

public class PlayUrlResp extends BaseResp {

    public DataBean data;

    public static class DataBean{
        public List<PlayUrlBean> dataList;
        public int play_count;
    }


}

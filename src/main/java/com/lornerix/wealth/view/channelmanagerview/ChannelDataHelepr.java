/*
 * Filters a channel list down to the channels whose type is MyChannel.TYPE_MY, keeping their
 * order. It also declares the callback used to report channel changes or a selection.
 */
package com.lornerix.wealth.view.channelmanagerview;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道数据处理: 从全部频道中取出显示在首页的频道
 */
public class ChannelDataHelepr<T extends MyChannel> {

    /**
     * 全部频道中已添加的频道, 保持原来的顺序
     */
    public List<T> getShowChannels(List<T> allChannels) {
        List<T> showChannels = new ArrayList<>();
        // A null input yields an empty list rather than null.
        if (allChannels == null) {
            return showChannels;
        }
        for (T channel : allChannels) {
            if (channel.getType() == MyChannel.TYPE_MY) {
                showChannels.add(channel);
            }
        }
        return showChannels;
    }

    /**
     * 频道管理页的回调: 频道增删后刷新数据, 或者选中某个频道
     */
    public interface ChannelDataRefreshListenter {
        void updateData();

        void onChannelSeleted(boolean update, int posisiton);
    }
}

/*
 * A lazily created singleton that builds the stream-status query as a GET with streamId as a query
 * parameter. It hands the request to MNNetBusiness.excuteCall together with the listener, which
 * receives the MNLiveStatusResp.
 */
package com.seldenex.pangu.utils;

import com.seldenex.pangu.bean.MNLiveStatusResp;
import com.seldenex.pangu.listener.IMNOkResponseListener;
import com.seldenex.pangu.player.utils.MNNetBusiness;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 云端直播接口
 */
public class MNRequestUtils {

    private static final String URL_LIVE_STATUS = "http://open.videocloud.example/api/live/info/get_status.do";

    private static MNRequestUtils instance;

    public static MNRequestUtils getInstance() {
        if (instance == null) {
            instance = new MNRequestUtils();
        }
        return instance;
    }

    /**
     * 查询直播流状态，结果在主线程交给 listener
     *
     * @param streamId 流 ID（播放地址最后一段）
     */
    public void getLiveStatus(String streamId, IMNOkResponseListener<MNLiveStatusResp> listener) {
        // addQueryParameter percent-encodes the stream ID before it is appended to the URL.
        HttpUrl url = HttpUrl.parse(URL_LIVE_STATUS).newBuilder().addQueryParameter("streamId", streamId).build();
        MNNetBusiness.getInstance().excuteCall(new Request.Builder().url(url).get().build(), listener);
    }
}

/*
 * Receives upload progress as a percent, then either the video id with its play URLs, or an error.
 */
package com.drarano.sdk.uploadlibrary.callback;

import com.drarano.sdk.uploadlibrary.net.bean.PlayUrlBean;

import java.util.List;

public interface MNUploadCallback {

    void onSuccess(String videoId, List<PlayUrlBean> playUrlBeanList);
    void onError(int code, String errorMsg);
    void onUploading(double percent);

}

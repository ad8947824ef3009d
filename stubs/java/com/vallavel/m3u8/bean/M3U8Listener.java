// Stand-in for the vallavel m3u8 downloader: its download callback.
package com.vallavel.m3u8.bean;

/**
 * m3u8 下载回调（主线程）
 */
public interface M3U8Listener {

    void onStart();

    void onError(Throwable errorMsg);

    void onCompleted();

    /** 已下载的总字节数，每下完一个分片回调一次 */
    void onLoadFileSizeForItem(long fileSize);
}

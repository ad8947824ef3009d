/*
 * Callbacks for a download: start, progress with completed and total size, finish with the final
 * sizes, and failure with a progress value and a data string.
 */
package com.lornerix.wealth.view.AppUpdate;

/**
 * 应用更新下载的回调
 */
public interface UpdateDownloadListener {
    void onStarted();

    void onProgressChanged(int progress, String downloadUrl,float completeSize,long length);

    void onFinished(float completeSize,long length, String downloadUrl);

    void onFailure(int progress,String data);
}

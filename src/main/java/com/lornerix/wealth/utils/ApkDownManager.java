/*
 * Downloads a file from a URL to a local path with the FileDownloader library and reports
 * progress, completion or failure through a DownCallBack. One shared instance comes from
 * getInstance. installFileDownLoader must run before startDown so the library is set up, and
 * because it returns this, both calls can be chained. The pending, paused and warn events are
 * dropped, so the callback hears only of progress, success and errors.
 */
package com.lornerix.wealth.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 安装包下载（FileDownloader）
 */

public class ApkDownManager {

    private static ApkDownManager instance;

    public interface DownCallBack {
        void downSuccess(String url);

        void downFail(String error);

        /**
         * @param progress 百分比
         * @param current  已下载字节数
         * @param max      总字节数
         */
        void downProgress(int progress, float current, long max);
    }

    public static ApkDownManager getInstance() {
        if (instance == null) {
            instance = new ApkDownManager();
        }
        return instance;
    }

    /** 初始化下载器 */
    public ApkDownManager installFileDownLoader(Context context) {
        // The application context is passed so the library does not hold on to the caller's
        // Activity.
        FileDownloader.setup(context.getApplicationContext());
        return this;
    }

    /** 把 url 下载到 path，结果回调在主线程 */
    public void startDown(final String url, String path, final DownCallBack callBack) {
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The 100L makes the product a long, so a file above about 21 MB cannot
                        // overflow int. For example, 512 of 2048 bytes gives 25, and a zero or
                        // unknown total gives 0.
                        int progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                        callBack.downProgress(progress, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The callback gets the URL, not the saved path.
                        callBack.downSuccess(url);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // String.valueOf turns a null message into the text null rather than
                        // passing null on.
                        callBack.downFail(String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }
}

/*
 * Downloads one file at a time with OkHttp. startDownloads cancels any running call, builds a new
 * one and hands it to a fresh thread, where download streams the body to filePath and reports
 * start, progress, finish or failure to the listener. stopDownloads sets the shared stopped flag
 * and cancels the call; the pending read then fails with IOException, and the failure callback
 * carries "001" instead of "000". The singleton reuses one OkHttpClient for all downloads.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 安装包下载管理: 用 OkHttp 在子线程里把安装包写到指定文件, 通过 UpdateDownloadListener 回调进度
 * (回调在下载线程上执行)
 */
public class MainUpdateManager {

    private static MainUpdateManager manager;

    private final OkHttpClient client = new OkHttpClient();
    private Call call;
    /**
     * Volatile because the download thread reads it after another thread sets it in stopDownloads.
     */
    private volatile boolean stopped;

    private MainUpdateManager() {
    }

    public static synchronized MainUpdateManager getInstance() {
        if (manager == null) {
            manager = new MainUpdateManager();
        }
        return manager;
    }

    /**
     * 开始下载, 同一时间只下载一个安装包, 上一个未结束的下载先被取消
     *
     * @param status      "DownLoadFailure" 表示失败后重新下载; 每次下载都从头开始
     * @param downloadUrl 安装包地址
     * @param filePath    保存路径
     */
    public synchronized void startDownloads(String status, final String downloadUrl, final String filePath, final UpdateDownloadListener listener) {
        // status is only written to the log; every call starts the file from byte 0.
        Log.e("tag", "startDownloads status=" + status);
        stopDownloads();
        // Reset after stopDownloads so that a failure of the new call is reported as "000".
        stopped = false;
        final Call current;
        try {
            // A malformed URL makes the Request builder throw; onFailure then runs on the calling
            // thread, before any download thread starts.
            current = client.newCall(new Request.Builder().url(downloadUrl).build());
        } catch (IllegalArgumentException e) {
            // 地址不合法
            listener.onFailure(0, "000");
            return;
        }
        // The call is also passed to the thread directly, so a later start that replaces call
        // cannot redirect this download.
        call = current;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(current, downloadUrl, filePath, listener);
            }
        }, "apk-download").start();
    }

    /**
     * 停止当前下载
     */
    public synchronized void stopDownloads() {
        stopped = true;
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void download(Call current, String downloadUrl, String filePath, UpdateDownloadListener listener) {
        int progress = 0;
        listener.onStarted();
        Response response = null;
        try {
            response = current.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onFailure(0, "000");
                return;
            }
            long length = body.contentLength();
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long completeSize = 0;
            InputStream in = body.byteStream();
            // FileOutputStream truncates an existing file, so data left by a previous attempt is
            // overwritten.
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    completeSize += len;
                    if (length > 0) {
                        // Example: 8192 of 20000 bytes gives 819200 / 20000 = 40. Long arithmetic
                        // keeps completeSize * 100 from overflowing for large files, and an
                        // unknown length of -1 skips progress reports.
                        int newProgress = (int) (completeSize * 100 / length);
                        // 百分比变化时才回调, 避免事件过多
                        if (newProgress != progress) {
                            progress = newProgress;
                            listener.onProgressChanged(progress, downloadUrl, completeSize, length);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // With no Content-Length, the downloaded byte count is reported as the total.
            listener.onFinished(completeSize, length > 0 ? length : completeSize, downloadUrl);
        } catch (IOException e) {
            Log.e("tag", "download failed: " + e.getMessage());
            // 主动停止的不算失败
            listener.onFailure(progress, stopped ? "001" : "000");
        } finally {
            // Closing the response frees the connection on every path, including the early failure
            // return.
            if (response != null) {
                response.close();
            }
        }
    }
}

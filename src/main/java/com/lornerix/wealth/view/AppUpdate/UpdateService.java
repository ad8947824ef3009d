/*
 * Downloads the install package in the background. onStartCommand hands the URL, an optional retry
 * flag and a fixed file path to MainUpdateManager. The listener turns each callback into a
 * DownLoadPushEvent posted on the default EventBus and also saves the progress through
 * SharedPreUtil. The event's first constructor argument marks the stage: 1 for progress, 2 for
 * finished and 0 for failure. The service stops itself once the download finishes or fails.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lornerix.wealth.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页的更新服务: 在后台下载安装包, 用 DownLoadPushEvent 把进度推给设置页
 * 启动参数: apkUrl 安装包地址, DownLoadFailure 失败后重新下载时为 "DownLoadFailure"
 */
public class UpdateService extends Service {

    /**
     * Set in onCreate, before any onStartCommand, and put into every pushed event so the receiver
     * knows where the file lies.
     */
    private String filePath;

    @Override
    public void onCreate() {
        super.onCreate();
        filePath = Environment.getExternalStorageDirectory() + "/AppUpdate/pocketassisteddoc.apk";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a URL there is nothing to download, so the service stops; START_NOT_STICKY keeps
        // the system from restarting it for this call.
        if (intent == null || intent.getStringExtra("apkUrl") == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String apkUrl = intent.getStringExtra("apkUrl");
        // Null on a first download; passed to startDownloads unchanged.
        String status = intent.getStringExtra("DownLoadFailure");
        MainUpdateManager.getInstance().startDownloads(status, apkUrl, filePath, new UpdateDownloadListener() {
            @Override
            public void onStarted() {
                Log.e("tag", "UpdateService onStarted()");
            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl, float completeSize, long length) {
                DownLoadPushEvent pushEvent = new DownLoadPushEvent(1, completeSize, length);
                pushEvent.setProgress(progress);
                pushEvent.setPath(filePath);
                EventBus.getDefault().post(pushEvent);
                SharedPreUtil.saveApkProgress(getApplicationContext(), progress);
            }

            @Override
            public void onFinished(float completeSize, long length, String downloadUrl) {
                DownLoadPushEvent pushEvent = new DownLoadPushEvent(2, completeSize, length);
                pushEvent.setPath(filePath);
                // Progress is forced to 100, in both the event and the saved preference, whatever
                // the last onProgressChanged reported.
                pushEvent.setProgress(100);
                EventBus.getDefault().post(pushEvent);
                SharedPreUtil.saveApkProgress(getApplicationContext(), 100);
                stopSelf();
            }

            @Override
            public void onFailure(int progress, String data) {
                // Saved progress goes back to 0 on every failure, but an event is posted only when
                // data is "000"; any other failure just stops the service without notifying
                // anyone.
                SharedPreUtil.saveApkProgress(getApplicationContext(), 0);
                if (data.equals("000")) {
                    DownLoadPushEvent pushEvent = new DownLoadPushEvent(0, 0, 0);
                    pushEvent.setPath(filePath);
                    pushEvent.setProgress(progress);
                    EventBus.getDefault().post(pushEvent);
                }
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

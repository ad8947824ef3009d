/*
 * Downloads an update APK in the background through the shared MainUpdateManager and reports each
 * stage as a MainDownLoadPushEvent on EventBus, while storing progress with SharedPreUtil. Each
 * start command reads the URL and failure-status extras and begins a download into one fixed file
 * under external storage. An AppDownLoadEvent whose isStop() is true halts the downloads. The
 * service registers with EventBus in onCreate, unregisters in onDestroy, and stops itself once a
 * download finishes or fails. getContentIntent builds an install intent for that same file.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.view.MyToast;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更新服务 在后台运行
 *
 */
public class MainUpdateService extends Service {

    private Notification notification;

    /**
     * Static, so the EventBus handler reaches the manager that startDownload fetched, whichever
     * instance receives the event.
     */
    private static MainUpdateManager updateManager;

    private String filePath;//下载文件的名字
    private String apkUrl;
    private String mainActivity;
    private String status="";

    @Override
    public void onCreate() {
        Log.e("tag","UpdateService onCreate()");
        EventBus.getDefault().register(this);
        // Every download writes to this one path, so a new download replaces the previous file,
        // and getContentIntent opens whatever is stored here.
        filePath = Environment.getExternalStorageDirectory()+"/AppUpdate/pocketassisteddoc.apk";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("tag","UpdateService onStartCommand()");
        // A null intent carries no URL, so the service stops instead of downloading and asks not
        // to be recreated.
        if(intent == null){
            this.stopSelf();
            return START_NOT_STICKY;
        }


        apkUrl = intent.getStringExtra("apkUrl");
        // Passed unchanged as the first argument to startDownloads; it is null when the extra is
        // absent.
        status = intent.getStringExtra("DownLoadFailure");

        startDownload();

        // For current targets the base class returns START_STICKY.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * ASYNC delivers the event on a background thread, so stopDownloads never runs on the posting
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsyncThread(AppDownLoadEvent downLoadEvent) {
        if(downLoadEvent.isStop()){
            updateManager.stopDownloads();
        }
    }

    /**
     * 开始下载
     *
     */
    private void startDownload() {
        updateManager = MainUpdateManager.getInstance();

        updateManager.startDownloads(status, apkUrl, filePath, new UpdateDownloadListener() {
            @Override
            public void onStarted() {
                Log.e("tag","onStarted()");
            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl,float completeSize,long length) {
                Log.e("onProgressChanged服务",""+progress);
                int allSize = (int) length;
                // Type 1 marks an in-progress update; onFinished sends type 2 and onFailure sends
                // type 0 with zero sizes.
                MainDownLoadPushEvent downLoadPushEvent = new MainDownLoadPushEvent(1,completeSize,length);
                downLoadPushEvent.setProgress(progress);
                downLoadPushEvent.setPath(filePath);
                EventBus.getDefault().post(downLoadPushEvent);
                // Saves 0 while the download runs, so only onFinished leaves 100 stored.
                SharedPreUtil.saveApkProgress(getApplicationContext(),0);
            }

            @Override
            public void onFinished(float completeSize,long length, String downloadUrl) {
                Log.e("onProgressChanged","onFinished()");
                MainDownLoadPushEvent downLoadPushEvent = new MainDownLoadPushEvent(2,completeSize,length);
                downLoadPushEvent.setPath(filePath);
                downLoadPushEvent.setProgress(100);
                EventBus.getDefault().post(downLoadPushEvent);
                SharedPreUtil.saveApkProgress(getApplicationContext(),100);
                MyToast.shortToast(getApplicationContext(),"下载完成");
                stopSelf();
            }

            @Override
            public void onFailure(int progress,String data) {
                Log.e("onProgressChanged","onFailure()");
                MainDownLoadPushEvent downLoadPushEvent1 = new MainDownLoadPushEvent(0,0,0);
                SharedPreUtil.saveApkProgress(getApplicationContext(),0);
                // A failure is posted only for this data value; for any other value subscribers
                // get no event, and only the stored progress is reset.
                if(data.equals("000")){
                    downLoadPushEvent1.setPath(filePath);
                    downLoadPushEvent1.setProgress(progress);
                    EventBus.getDefault().post(downLoadPushEvent1);
                }
                stopSelf();

            }
        });
    }

    public PendingIntent getContentIntent() {

        Log.e("tag","getContentIntent()");
        File apkFile = new File(filePath);
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            notificationIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 从Service启动Activity需要NEW_TASK
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(this, "com.lornerix.wealth.file.provider", apkFile);
            notificationIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            notificationIntent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take
        // this intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Calling this method also starts the installer right away, besides returning the
        // PendingIntent.
        startActivity(notificationIntent);
        return contentIntent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

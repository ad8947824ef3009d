/*
 * Downloads an M3U8 video stream in the background to a local .ts file and records it in the local
 * database. Each start request that carries a URL first creates a VideoDownload row. It then hands
 * the URL to M3U8Manger with a listener that deletes the row on error, or fills in path, size and
 * success on completion. A shared counter of running downloads lets the last completion stop the
 * service.
 */
package com.lornerix.wealth.model.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.lornerix.wealth.base.MyApp;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.VideoDownload;
import com.lornerix.wealth.greendao.gen.VideoDownloadDao;
import com.lornerix.wealth.utils.FileSizeUtil;
import com.lornerix.wealth.utils.Utils;
import com.vallavel.m3u8.M3U8Manger;
import com.vallavel.m3u8.bean.M3U8Listener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 视频下载服务
 */

public class VideoDownloadService extends Service {
    private Context context;
    private Timer timer;
    private Handler handler = new Handler();
    /**
     * Counts downloads that have started but not yet ended. Each start request increments it once,
     * and onError or onCompleted decrements it once, so it returns to 0 when all downloads have
     * ended.
     */
    private final AtomicInteger activeDownloads = new AtomicInteger();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The application context is kept for the toasts shown from the listener callbacks.
        context = MyApp.getContext();
        // A null intent carries no URL, so this start is stopped by its id, and START_NOT_STICKY
        // asks the system not to recreate the service for it.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String videoUrl = intent.getStringExtra("videoUrl");
        String videoThum = intent.getStringExtra("videoThum");
        videoDown(videoUrl, videoThum);
        return super.onStartCommand(intent, flags, startId);
    }

    private void videoDown(String videoUrl, String videoThum) {
        // Each download gets its own file named by the current time in milliseconds, for example
        // <video_path>/12345.ts, so downloads started in different milliseconds write to different
        // files.
        String videoPath = Utils.video_path + File.separator + System.currentTimeMillis() + ".ts";
        //新增视频的首页图片以及名字的
        VideoDownload download = new VideoDownload();
        download.setTitle("莫视频标题");//测试的时候写测试的标题吧
        download.setHeadString(videoThum);
        download.setTeacherName("莫讲师名称");
        final VideoDownloadDao videoDownloadDao = EntityManager.getInstance().getVideoDownloadDao();
        // The row is saved before the download starts, so it already exists for the error callback
        // to delete and for the completion callback to update.
        videoDownloadDao.save(download);//先保存一下 .更新视频下载的状态
        // The count is raised before download is called, so it is already counted if a callback
        // fires right away.
        activeDownloads.incrementAndGet();
        M3U8Manger.getInstance()
                .setUrl(videoUrl)
                .setSaveFilePath(videoPath)
                .download(new M3U8Listener() {
                    @Override
                    public void onStart() {
                        Log.e("hdltag", "onStart(MainActivity.java:44):开始下载了");
                    }

                    /**
                     * 下载出错了 。
                     * @param errorMsg
                     */
                    @Override
                    public void onError(Throwable errorMsg) {
                        Log.e("hdltag", "onError(M3U8MangerDownActivity.java:51):下载出错了" + errorMsg);
                        Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                        // A failed download removes its placeholder row and lowers the count; only
                        // onCompleted checks the count to stop the service.
                        videoDownloadDao.delete(download);
                        activeDownloads.decrementAndGet();
                    }

                    /**
                     * 视频下载完成了
                     */
                    @Override
                    public void onCompleted() {
                        Log.e("hdltag", "onCompleted(M3U8MangerDownActivity.java:57):下载完成了");
                        // Reads the size of the finished file, which is stored in the row as a
                        // string, so 12.5 becomes "12.5".
                        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(videoPath, 3);
                        Toast.makeText(context, "某某讲师的点播视频下载完成了", Toast.LENGTH_SHORT).show();
                        download.setIsSuccess(true);
                        download.setProgress(10);
                        download.setPlayUrl(videoPath);
                        download.setSize(fileOrFilesSize + "");
                        // The entity already has its key from the first save, so greenDAO's save
                        // replaces that row instead of inserting a new one.
                        videoDownloadDao.save(download);//保存该数据到数据库
                        Log.e("hdltag", "onCompleted(M3U8MangerDownActivity.java:57):下载完成了" + fileOrFilesSize);
                        // Worked case: two downloads raise the count to 2. The first completion
                        // lowers it to 1 and the service keeps running; the second lowers it to 0
                        // and stopSelf ends the service.
                        if (activeDownloads.decrementAndGet() <= 0) {
                            stopSelf();//最后调用完成就结束服务
                        }
                    }

                    @Override
                    public void onLoadFileSizeForItem(long fileSize) {
                        Log.e("hdltag", "onLoadFileSizeForItem(M3U8MangerDownActivity.java:63):fileSize=" + fileSize + " b");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports whether the top activity of the most recent task belongs to a package that handles
     * the home-screen intent. getRunningTasks(1) returns at most that one task, which is read at
     * index 0.
     */
    private boolean isHome() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(this.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        return getHomes().contains(rti.get(0).topActivity.getPackageName());
    }

    /**
     * Collects the package names of all activities that resolve an ACTION_MAIN intent with
     * CATEGORY_HOME, i.e. the installed launchers.
     */
    private List<String> getHomes() {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = this.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);

        }
        return names;
    }
}

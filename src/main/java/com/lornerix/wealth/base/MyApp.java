/*
 * Application subclass that keeps the application context in a static field and, when the process
 * starts, sets up the database, the file downloader and the default EventBus.
 */
package com.lornerix.wealth.base;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.lornerix.wealth.gdbase.DaoManager;
import com.soldetia.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 应用入口：保存全局上下文，初始化数据库、下载器和 EventBus 索引
 */

public class MyApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because DaoManager.getDaoSession and Global.dp2px read it through getContext;
        // before onCreate, getContext returns null.
        context = getApplicationContext();
        DaoManager.getInstance().init(this);
        FileDownloader.setup(this);
        try {
            // The default bus is built with MyEventBusIndex for subscriber lookup.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // 默认总线已经建立（同一进程里再次创建 Application 时），沿用已有的
        }
    }

    public static Context getContext() {
        return context;
    }
}

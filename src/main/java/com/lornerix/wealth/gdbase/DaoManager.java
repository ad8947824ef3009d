/*
 * Opens the wealth.db SQLite database through greenDAO and keeps one DaoSession in a static field;
 * MyApp calls init at startup, and getDaoSession opens the database on demand if that has not
 * happened.
 */
package com.lornerix.wealth.gdbase;

import android.content.Context;

import com.lornerix.wealth.base.MyApp;
import com.lornerix.wealth.greendao.gen.DaoMaster;
import com.lornerix.wealth.greendao.gen.DaoSession;

/**
 * 数据库管理：一个库，一个会话
 */

public class DaoManager {

    private static final String DB_NAME = "wealth.db";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static DaoManager manager = new DaoManager();
    private static DaoSession daoSession;

    public static DaoManager getInstance() {
        return manager;
    }

    /**
     * 打开（必要时创建）数据库并建立会话；应用启动时调用
     */
    public void init(Context context) {
        // The application context is used so the helper does not hold on to an Activity.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        // Calling init again replaces the shared session with a new one built on a new helper.
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        // The lazy path depends on MyApp.getContext, which is null before MyApp.onCreate, so this
        // must not run earlier.
        if (daoSession == null) {
            manager.init(MyApp.getContext());
        }
        return daoSession;
    }
}

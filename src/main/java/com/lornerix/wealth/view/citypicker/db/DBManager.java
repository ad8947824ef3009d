package com.lornerix.wealth.view.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lornerix.wealth.view.citypicker.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库: 第一次使用时把 assets 里的数据库文件复制到应用的数据库目录, 再从中读取全部城市
 */
public class DBManager {

    private final Context context;

    public DBManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 全部城市, 按拼音排序; 没有数据库文件时返回空列表
     */
    public List<City> getAllCities() {
        List<City> result = new ArrayList<>();
        File dbFile = context.getDatabasePath(DBConfig.LATEST_DB_NAME);
        if (!dbFile.exists() && !copyDatabase(dbFile)) {
            return result;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.query(DBConfig.TABLE_NAME, null, null, null, null, null, DBConfig.COLUMN_C_PINYIN);
            while (cursor.moveToNext()) {
                result.add(new City(
                        cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_NAME)),
                        cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_PROVINCE)),
                        cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_PINYIN)),
                        cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_C_CODE))));
            }
        } catch (RuntimeException e) {
            Log.e("DBManager", "read cities failed: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    private boolean copyDatabase(File dbFile) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(DBConfig.LATEST_DB_NAME);
            File dir = dbFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Log.e("DBManager", "no city database: " + e.getMessage());
            dbFile.delete();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}

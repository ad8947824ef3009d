/*
 * Constants naming the bundled city database files, its table and its columns, so database code
 * refers to them from one place.
 */
package com.lornerix.wealth.view.citypicker.db;

/**
 * 数据库基础配置类
 */
public class DBConfig {
    /**
     * 数据表名称
     */
    public static final String TABLE_NAME = "cities";

    /**
     * 数据库名字
     */
    public static final String DB_NAME_V1 = "china_cities.db";
    public static final String DB_NAME_V2 = "china_cities_v2.db";
    /**
     * Code that uses LATEST_DB_NAME switches database files when only this line changes.
     */
    public static final String LATEST_DB_NAME = DB_NAME_V2;

    /**
     * 数据表字段
     */
    public static final String COLUMN_C_CODE = "c_code";
    public static final String COLUMN_C_NAME = "c_name";
    public static final String COLUMN_C_PINYIN = "c_pinyin";
    public static final String COLUMN_C_PROVINCE = "c_province";
}

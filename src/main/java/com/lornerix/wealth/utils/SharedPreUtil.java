/*
 * Keeps app settings, login tokens and user profile fields in one private SharedPreferences file
 * named by CONFIG_FILE_NAME, and reads them back. The generic helpers take a Context and a key
 * from the caller, while the typed pairs use fixed key constants and get their Context from
 * MyApp.getContext(). Each saveX has a matching getX that shares its key constant, and a getter
 * returns its own default until the saver has run. Because every key lands in the same file, two
 * constants with equal text would overwrite each other. Writes go through commit(), except
 * saveHeardIconPath, which uses apply().
 */
package com.lornerix.wealth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.lornerix.wealth.base.MyApp;

/**
 * sharePreferences存余相关东西
 */
public class SharedPreUtil
{

    /**
     * Built once, when the class is first loaded, by appending a folder name to the external
     * storage root's path. Any later change to the storage root is not picked up.
     */
    public static final String originalImgDir = Environment.getExternalStorageDirectory()+"/wealth_cache/";

    /**
     * Every accessor opens the preferences file by this name. Renaming it leaves all previously
     * stored values in the old file, so the getters would fall back to their defaults.
     */
    private static final String CONFIG_FILE_NAME = "config_wealth";

    /**
     * Returns the stored string, or the caller's default when the key is absent. SharedPreferences
     * throws ClassCastException if the key already holds a value of another type.
     */
    public static String getString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, value);
    }

    /**
     * Writes any caller-supplied key into the shared file. The key must not collide with one of
     * the private constants below, or it would overwrite that setting.
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit() writes to disk synchronously on the calling thread and returns a success flag,
        // which is discarded here. A failed write therefore goes unnoticed.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns the caller's default when the key has never been written.
        return settings.getBoolean(key, value);
    }

    /**
     * The value is a boxed Boolean that is unboxed for putBoolean, so passing null throws
     * NullPointerException before anything is written.
     */
    public static void saveBoolean(Context context, String key, Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static final String KEY_IS_HAVE_TOKEN = "com.lornerix.wealth.KEY_IS_HAVE_TOKEN";
    /**
     * Reads false until saveIsHaveToken(true) has run, so a fresh install counts as having no
     * token.
     */
    public static boolean getIsHaveToken() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_IS_HAVE_TOKEN, false);
    }

    public static void saveIsHaveToken(boolean isHave) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_IS_HAVE_TOKEN, isHave);
        editor.commit();
    }

    //tab3界面的设置的消息状态的显示或隐藏
    private static final String IsShowMsgStatusMine = "com.lornerix.wealth.IsShowMsgStatusMine";
    /**
     * Flag for showing the message state in the tab3 view. It defaults to false, which means
     * hidden until it is saved.
     */
    public static boolean getIsShowMsgStatusMine() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(IsShowMsgStatusMine, false);
    }

    public static void saveIsShowMsgStatusMine(boolean isHave) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IsShowMsgStatusMine, isHave);
        editor.commit();
    }

    //主界面的设置消息状态的显示或隐藏
    private static final String IsShowMsgStatusMain = "com.lornerix.wealth.IsShowMsgStatusMain";
    /**
     * Same pattern as the tab3 flag, but for the main screen, with its own key and the same false
     * default.
     */
    public static boolean getIsShowMsgStatusMain() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(IsShowMsgStatusMain, false);
    }

    public static void saveIsShowMsgStatusMain(boolean isHave) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IsShowMsgStatusMain, isHave);
        editor.commit();
    }

    //阿里推送保存的用户信息
    private static final String APP_USER_ALIBABA_DEVICE_ID = "com.lornerix.wealth.APP_USER_ALIBABA_DEVICE_ID";
    /**
     * Returns "" rather than null when no push device id was saved, so callers can test emptiness
     * without a null check.
     */
    public static String getAppUserAlibabaDeviceId() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_ALIBABA_DEVICE_ID, "");
    }

    /**
     * Despite its name, the parameter is the device id string stored under
     * APP_USER_ALIBABA_DEVICE_ID.
     */
    public static void saveAppUserAlibabaDeviceId(String isHave) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_ALIBABA_DEVICE_ID, isHave);
        editor.commit();
    }

    //个人中心设置 里隐藏系统消息界面中的 系统消息
    private static final String APP_USER_SETTING_SYSTEM_MSG_KEY = "com.lornerix.wealth.APP_USER_SETTING_SYSTEM_MSG_KEY";
    /**
     * Reads false until saveUserSettingSystemMsgBoolean has stored a value.
     */
    public static boolean getUserSettingSystemMsgBoolean() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(APP_USER_SETTING_SYSTEM_MSG_KEY, false);
    }

    /**
     * The boxed Boolean is unboxed by putBoolean, so a null argument throws NullPointerException.
     */
    public static void saveUserSettingSystemMsgBoolean(Boolean booleanFlag) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(APP_USER_SETTING_SYSTEM_MSG_KEY, booleanFlag);
        editor.commit();
    }

    //个人中心设置 里隐藏系统消息界面中的 活动通知
    private static final String APP_USER_SETTING_ACTIVITY_KEY = "com.lornerix.wealth.APP_USER_SETTING_ACTIVITY_KEY";
    /**
     * Returns the stored value for APP_USER_SETTING_ACTIVITY_KEY, or false when it is absent.
     */
    public static boolean getUserSettingActivityBoolean() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(APP_USER_SETTING_ACTIVITY_KEY, false);
    }

    //个人中心设置 里隐藏系统消息界面中的 老师直播消息
    private static final String APP_USER_SETTING_TEACHER_LIVE_KEY = "com.lornerix.wealth.APP_USER_SETTING_TEACHER_LIVE_KEY";
    /**
     * Reads false until saveUserSettingTeacherLiveBoolean has run.
     */
    public static boolean getUserSettingTeacherLiveBoolean() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(APP_USER_SETTING_TEACHER_LIVE_KEY, false);
    }

    public static void saveUserSettingTeacherLiveBoolean(Boolean booleanFlag) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(APP_USER_SETTING_TEACHER_LIVE_KEY, booleanFlag);
        editor.commit();
    }

    //个人中心设置 里隐藏系统消息界面中的 老师文章消息
    private static final String APP_USER_SETTING_TEACHER_ARTICLE_KEY2 = "com.lornerix.wealth.APP_USER_SETTING_TEACHER_ARTICLE_KEY2";
    /**
     * This string variant uses the separate key ending in KEY2, so it never reads or overwrites
     * the boolean stored by saveUserSettingTeacherArticleBoolean. It returns null when unset.
     */
    public static String getUserSettingTeacherArticle() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_SETTING_TEACHER_ARTICLE_KEY2, null);
    }

    /**
     * Stores a string under KEY2. Passing null removes the key, so the getter goes back to
     * returning null.
     */
    public static void saveUserSettingTeacherArticle(String booleanFlag) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_SETTING_TEACHER_ARTICLE_KEY2, booleanFlag);
        editor.commit();
    }

    /**
     * The key text differs from the KEY2 constant, so the boolean and string entries are stored
     * side by side in the same file.
     */
    private static final String APP_USER_SETTING_TEACHER_ARTICLE_KEY = "com.lornerix.wealth.APP_USER_SETTING_TEACHER_ARTICLE_KEY";
    public static boolean getUserSettingTeacherArticleBoolean() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(APP_USER_SETTING_TEACHER_ARTICLE_KEY, false);
    }

    /**
     * As with the other boxed-Boolean savers, a null argument fails during unboxing.
     */
    public static void saveUserSettingTeacherArticleBoolean(Boolean booleanFlag) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(APP_USER_SETTING_TEACHER_ARTICLE_KEY, booleanFlag);
        editor.commit();
    }

    //个人中心设置 隐藏交易提醒界面中的 模拟交易
    private static final String APP_USER_SETTING_REAL_GAME_KEY = "com.lornerix.wealth.APP_USER_SETTING_REAL_GAME_KEY";

    /**
     * The Long is unboxed for putLong, so a null value throws NullPointerException.
     */
    public static void saveLong(Context context, String key, Long value) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The default is unboxed when passed to SharedPreferences.getLong, so a null default throws
     * NullPointerException. The primitive result is boxed again on return.
     */
    public static Long getLong(Context context, String key, Long value) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, value);
    }

//==================================详细分割========================================

    /**
     * 获取token
     * @param context
     * @return
     */
    public static String getToken(Context context, String key, String value){
        // Reads whatever key the caller passes. Unlike the no-argument getToken below, it does not
        // use the private APP_TOKEN key.
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, value);
    }

    /**
     * 获取token过期时间
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static String getExpireTime(Context context, String key, String value){
        // Works the same as getString: the caller chooses the key and the fallback.
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, value);
    }

    /**
     * 获取用户Uid
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static String getUid(Context context,String key,String value){
        // Also a plain string lookup with a caller-chosen key and default.
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, value);
    }

    /**
     * key - 手机号
     */
    private static final String KEY_PHONE = "com.lornerix.wealth.KEY_PHONE";

    /**
     * key - 头像
     */
    private static final String KEY_HEARD_ICON = "com.lornerix.wealth.HEARD_ICON";

    /**
     * key - 用户名
     */
    private static final String KEY_USER_NAME = "com.lornerix.wealth.USER_NAME";

    /**
     * key - 用户年龄
     */
    private static final String KEY_USER_AGE = "com.lornerix.wealth.KEY_USER_AGE";


    /**
     * key - 用户创建时间
     */
    private static final String KEY_USER_CREATETIME = "com.lornerix.wealth.KEY_USER_CREATETIME";
    /**
     * key - 数据库版本
     */
    private static final String KEY_DB_VERSIONS = "com.lornerix.wealth.KEY_DB_VERSIONS";


    /**
     * 保存当前用户头像 缓存文件路径
     *
     * @param heardIcon 头像路经
     */
    public static void saveHeardIconPath(String heardIcon) {
        // Writes through the application context, so any component can call it without a Context
        // of its own.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // An empty or null path removes the entry instead of storing a blank one. getHeardIconPath
        // then returns its "" default.
        if (TextUtils.isEmpty(heardIcon)) {
            editor.remove(KEY_HEARD_ICON);
        } else {
            editor.putString(KEY_HEARD_ICON, heardIcon);
        }
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getHeardIconPath already sees the new value.
        editor.apply();
    }

    /**
     * 获取到当前的头像
     *
     * @return
     */
    public static String getHeardIconPath() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_HEARD_ICON, "");
    }

    /**
     * 保存用户年龄
     *
     * @param age 用户年龄
     */
    public static void saveUserAge(int age) {
        // The age is stored as an int under KEY_USER_AGE, and commit() blocks until it is written.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_USER_AGE, age);
        editor.commit();
    }

    /**
     * 获取用户年龄
     *
     * @return
     */
    public static int getUserAge() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no age was saved, so callers can tell "unknown" apart from a real age.
        return settings.getInt(KEY_USER_AGE, -1);
    }

    /**
     * 保存用户创建时间
     *
     */
    public static void saveUserCreateTime(long createTime) {
        // The time is stored as a long under KEY_USER_CREATETIME, in whatever unit the caller
        // supplies.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(KEY_USER_CREATETIME, createTime);
        editor.commit();
    }

    /**
     * 获取用户创建时间
     *
     * @return
     */
    public static long getUserCreateTime() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns -1 as the "never saved" value. The int literal widens to long.
        return settings.getLong(KEY_USER_CREATETIME, -1);
    }

    /**
     * 保存数据库版本
     *
     * @param versionNum 版本数量
     */
    public static void saveDbVersions(Context context, int versionNum) {
        // Writes through the passed Context, while getDbVersions reads through MyApp's context.
        // Both open the same file name in the same app, so they see the same entry.
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_DB_VERSIONS, versionNum);
        editor.commit();
    }

    /**
     *  获取数据库版本数量
     * @return
     */
    public static int getDbVersions() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns -1 until saveDbVersions has stored a version number.
        return settings.getInt(KEY_DB_VERSIONS, -1);
    }


    //下载最新APK链接
    private static final String APK_DOWN_URL = "com.lornerix.wealth.APK_DOWN_URL";
    //保存下载链接
    public static void saveApkDownloadUrl(String downloadUrl ) {
        // Stores the download link as given. A null argument removes the key.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APK_DOWN_URL, downloadUrl);
        editor.commit();
    }
    //获取保存下载链接
    public static String getApkDownloadUrl() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns null when no link has been stored, so callers must check for null before using
        // it.
        return settings.getString(APK_DOWN_URL, null);
    }


    //下载APK版本
    private static final String APP_VERSION = "com.lornerix.wealth.APP_VERSION";
    //保存版本号
    public static void saveAppVersion(String version ) {
        // Stores the version as a string, so no numeric ordering is applied here.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_VERSION, version);
        editor.commit();
    }

    //获取保存的版本号
    public static String getAppVersion() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns null before any version has been saved.
        return settings.getString(APP_VERSION, null);
    }

    /**
     * Key for whether the original-image option was selected when sending an image. It is read and
     * written only through the two Context-taking methods below.
     */
    private static  final String OriginalImgBoolean= "com.lornerix.wealth.OriginalImgBoolean";
    //获取发送图片时原图按钮是否是选择状态
    public static boolean getOriginalImgBoolean(Context context) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Reads false until saveOriginalImgBoolean has run, so the option starts unselected.
        return settings.getBoolean(OriginalImgBoolean, false);
    }

    /**
     * The boxed flag is unboxed by putBoolean, so null throws NullPointerException.
     */
    public static void saveOriginalImgBoolean(Context context,Boolean flag) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(OriginalImgBoolean, flag);
        editor.commit();
    }

    private static final String APP_ARCHIVE_TITLE = "com.lornerix.wealth.APP_ARCHIVE_TITLE";//归档标题

    /**
     * Stores the archive title. A null argument removes the entry, and getArchiveTitle then
     * returns null.
     */
    public static void saveArchiveTitle(String archiveTitle ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_ARCHIVE_TITLE, archiveTitle);
        editor.commit();
    }

    /**
     * Returns null when no archive title has been saved.
     */
    public static String getArchiveTitle() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_ARCHIVE_TITLE, null);
    }

    private static final String APP_ARCHIVE_URL = "com.lornerix.wealth.APP_ARCHIVE_URL";//归档的URL
    /**
     * The parameter is named archiveTitle, but its value is stored under APP_ARCHIVE_URL, and
     * getArchiveUrl reads it back.
     */
    public static void saveArchiveUrl(String archiveTitle ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_ARCHIVE_URL, archiveTitle);
        editor.commit();
    }

    /**
     * Returns null when no archive URL has been saved.
     */
    public static String getArchiveUrl() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_ARCHIVE_URL, null);
    }

    private static final String APP_TOKEN = "com.lornerix.wealth.APP_TOKEN";//token
    /**
     * This is the only writer of APP_TOKEN. The three-argument getToken does not read this key
     * unless the caller passes the same key text.
     */
    public static void saveToken(String token ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_TOKEN, token);
        editor.commit();
    }

    /**
     * Returns "" rather than null when no token is stored, so callers test with an emptiness
     * check.
     */
    public static String getToken() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_TOKEN, "");
    }

    private static final String APP_MACHINE_UID= "com.lornerix.wealth.APP_MACHINE_UID";
    /**
     * Stores the machine uid as given. A null argument clears it.
     */
    public static void saveMachineUid(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_MACHINE_UID, uid);
        editor.commit();
    }

    /**
     * Returns null when unset, unlike getToken, which defaults to "".
     */
    public static String getMachineUid() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_MACHINE_UID, null);
    }

    //获取登陆用户的id
    private static final String APP_USER_ID= "com.lornerix.wealth.APP_USER_ID";
    /**
     * Once a non-empty id is stored here, getUserId returns it instead of falling back to
     * LoginUtil.
     */
    public static void saveUserId(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_ID, uid);
        editor.commit();
    }

    //保存的ID，没有时取登录用户的ID
    public static String getUserId() {
        // Reads with a "" default, so the emptiness test below covers both a missing key and a
        // stored empty string.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        String uid = settings.getString(APP_USER_ID, "");
        // When the stored id is empty, it builds a LoginUtil on the app context and returns that
        // user's id. For example, with nothing saved, "" takes the LoginUtil branch, while a saved
        // "1024" is returned directly. The fallback result is not written back, so it runs on
        // every call until saveUserId stores a non-empty value.
        return TextUtils.isEmpty(uid) ? new LoginUtil(MyApp.getContext()).getUser().getUserId() : uid;
    }

    private static final String APP_OPEN_ID= "com.lornerix.wealth.APP_OPEN_ID";
    /**
     * Stores the open id string. The parameter is named uid, but it is written to APP_OPEN_ID.
     */
    public static void saveOpenID(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_OPEN_ID, uid);
        editor.commit();
    }

    /**
     * Returns null until saveOpenID has run.
     */
    public static String getOpenID() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_OPEN_ID, null);
    }


    //获取微信的token
    private static final String APP_WX_TOKEN= "com.lornerix.wealth.APP_WX_TOKEN";
    /**
     * Stores the WeChat token under APP_WX_TOKEN. It is kept apart from the base and refresh
     * tokens, which have keys of their own.
     */
    public static void saveWxToken(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_WX_TOKEN, uid);
        editor.commit();
    }

    /**
     * Returns null when no WeChat token has been saved.
     */
    public static String getWxToken() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_WX_TOKEN, null);
    }


    //获取微信的base_token
    private static final String APP_WX_TOKEN_BASE= "com.lornerix.wealth.APP_WX_TOKEN_BASE";
    /**
     * Stores the base token, which is independent of the main WeChat token entry.
     */
    public static void saveWxTokenBase(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_WX_TOKEN_BASE, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getWxTokenBase() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_WX_TOKEN_BASE, null);
    }

    //获取微信的refresh_token
    private static final String APP_WX_TOKEN_REFRESH= "com.lornerix.wealth.APP_WX_TOKEN_REFRESH";
    /**
     * Stores the refresh token under its own key, so saving it does not change the access token
     * entries.
     */
    public static void saveWxTokenRefresh(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_WX_TOKEN_REFRESH, uid);
        editor.commit();
    }

    /**
     * Returns null until saveWxTokenRefresh has run.
     */
    public static String getWxTokenRefresh() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_WX_TOKEN_REFRESH, null);
    }


    //获取到用户本次登陆的ID
    private static final String APP_USER_INFO_ID= "com.lornerix.wealth.APP_USER_INFO_ID";
    /**
     * Stores the id of the current login under APP_USER_INFO_ID. This is a different key from
     * APP_USER_ID, so getUserId does not read it.
     */
    public static void saveUSER_INFO_ID(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_INFO_ID, uid);
        editor.commit();
    }

    /**
     * Returns null when no login id is stored.
     */
    public static String getUSER_INFO_ID() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_INFO_ID, null);
    }

    //昵称
    private static final String APP_USER_PET_NAME= "com.lornerix.wealth.APP_USER_PET_NAME";
    /**
     * Stores the nickname. A null argument removes the entry.
     */
    public static void saveUSER_PET_NAME(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_PET_NAME, uid);
        editor.commit();
    }

    /**
     * Returns null when no nickname is stored.
     */
    public static String getUSER_PET_NAME() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_PET_NAME, null);
    }

    //手机号
    private static final String APP_USER_MOBILE_NUMBER= "com.lornerix.wealth.APP_USER_MOBILE_NUMBER";
    /**
     * Stores the phone number under APP_USER_MOBILE_NUMBER. That key text differs from the private
     * KEY_PHONE constant, so the two entries are separate.
     */
    public static void saveUSER_MOBILE_NUMBER(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_MOBILE_NUMBER, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_MOBILE_NUMBER() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_MOBILE_NUMBER, null);
    }

    //性别
    private static final String APP_USER_SEXUALITY= "com.lornerix.wealth.APP_USER_SEXUALITY";
    /**
     * The value is kept as a free-form string, and no set of allowed values is enforced here.
     */
    public static void saveUSER_SEXUALITY(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_SEXUALITY, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_SEXUALITY() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_SEXUALITY, null);
    }

    //邮件
    private static final String APP_USER_EMAIL= "com.lornerix.wealth.APP_USER_EMAIL";
    /**
     * Stores the email string as given.
     */
    public static void saveUSER_EMAIL(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_EMAIL, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_EMAIL() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_EMAIL, null);
    }
    //QQ
    private static final String APP_USER_QQ= "com.lornerix.wealth.APP_USER_QQ";
    /**
     * Stores the QQ value as given.
     */
    public static void saveUSER_QQ(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_QQ, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_QQ() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_QQ, null);
    }
    //个人头像的地址
    private static final String APP_USER_PERSON_PIC= "com.lornerix.wealth.APP_USER_PERSON_PIC";
    /**
     * Stores the avatar URL under APP_USER_PERSON_PIC. This is a separate entry from the local
     * cache path that saveHeardIconPath keeps.
     */
    public static void saveUSER_PERSON_PIC(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_PERSON_PIC, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_PERSON_PIC() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_PERSON_PIC, null);
    }
    //个人生日
    private static final String APP_USER_BIRTHDAY= "com.lornerix.wealth.APP_USER_BIRTHDAY";
    /**
     * Stores the birthday as an unparsed string.
     */
    public static void saveUSER_BIRTHDAY(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_BIRTHDAY, uid);
        editor.commit();
    }

    /**
     * Returns "" rather than null when no birthday is stored.
     */
    public static String getUSER_BIRTHDAY() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_BIRTHDAY, "");
    }
    //微信授权的用户UnionID
    private static final String APP_USER_UNIONID= "com.lornerix.wealth.APP_USER_UNIONID";
    /**
     * Stores the union id from WeChat authorization under APP_USER_UNIONID. saveUSER_MINE_UNIONID
     * uses a separate key.
     */
    public static void saveUSER_UNIONID(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_UNIONID, uid);
        editor.commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getUSER_UNIONID() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_UNIONID, "");
    }
    //个人中心点击东西的名字String
    private static final String APP_MENU_NAME_LIST= "com.lornerix.wealth.APP_MENU_NAME_LIST";
    /**
     * Stores the menu names as a single string. Any list structure is up to the caller to encode
     * and decode.
     */
    public static void saveAPP_MENU_NAME_LIST(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_MENU_NAME_LIST, uid);
        editor.commit();
    }

    /**
     * Returns null when no menu names are stored.
     */
    public static String getAPP_MENU_NAME_LIST() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_MENU_NAME_LIST, null);
    }
    //金币
    private static final String APP_USER_GOLD= "com.lornerix.wealth.APP_USER_GOLD";
    /**
     * Gold is stored as a string, so the caller must parse it before doing arithmetic.
     */
    public static void saveUSER_GOLD(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_GOLD, uid);
        editor.commit();
    }

    /**
     * Returns "" rather than "0" when unset, so parsing the default as a number throws
     * NumberFormatException.
     */
    public static String getUSER_GOLD() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_GOLD, "");
    }
    //会员的标志
    private static final String APP_USER_TYPE= "com.lornerix.wealth.APP_USER_TYPE";
    /**
     * Stores the membership flag string as given.
     */
    public static void saveUSER_TYPE(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_TYPE, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_TYPE() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_TYPE, null);
    }

    //会员类型标志
    private static final String APP_USER_TYPE_ID= "com.lornerix.wealth.APP_USER_TYPE_ID";
    /**
     * Reads APP_USER_TYPE_ID and returns null when the key is absent.
     */
    public static String getUSER_TYPE_ID() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_TYPE_ID, null);
    }
    //会员（"True" 为会员）
    private static final String APP_USER_VIP= "com.lornerix.wealth.APP_USER_VIP";
    /**
     * Stored as a string. Per the comment above, "True" means member, so callers compare strings
     * instead of reading a boolean.
     */
    public static void saveUSER_VIP(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_VIP, uid);
        editor.commit();
    }

    /**
     * Returns null when unset, which callers should treat the same as a non-"True" value.
     */
    public static String getUSER_VIP() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_VIP, null);
    }

    //贡献值
    private static final String APP_USER_CONTRIBUTION= "com.lornerix.wealth.APP_USER_CONTRIBUTION";
    /**
     * Stores the contribution value as a string.
     */
    public static void saveUSER_CONTRIBUTION(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_CONTRIBUTION, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_CONTRIBUTION() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_CONTRIBUTION, null);
    }

    //信用额度
    private static final String APP_USER_CREDIT= "com.lornerix.wealth.APP_USER_CREDIT";
    /**
     * Stores the credit value as a string.
     */
    public static void saveUSER_CREDIT(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_CREDIT, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_CREDIT() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_CREDIT, null);
    }

    //积分
    private static final String APP_USER_INTEGRAL= "com.lornerix.wealth.APP_USER_INTEGRAL";
    /**
     * Stores the points value and guarantees that a blank value is never written.
     */
    public static void saveUSER_INTEGRAL(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A null or empty argument is replaced by "0". For example, saveUSER_INTEGRAL("") stores
        // "0", while saveUSER_INTEGRAL("35") stores "35".
        uid = !TextUtils.isEmpty(uid)&&!"".equals(uid)?uid:"0";
        editor.putString(APP_USER_INTEGRAL, uid);
        editor.commit();
    }

    public static String getUSER_INTEGRAL() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // The "0" default matches what the saver stores for blank input, so a missing key and a
        // blank save both read as "0".
        return settings.getString(APP_USER_INTEGRAL, "0");
    }
    //我的界面背景地址
    private static final String APP_USER_MINE_BG= "com.lornerix.wealth.APP_USER_MINE_BG";
    /**
     * Stores the background address for the "mine" screen as given.
     */
    public static void saveUSER_MINE_BG(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_MINE_BG, uid);
        editor.commit();
    }

    /**
     * Returns null when unset.
     */
    public static String getUSER_MINE_BG() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_MINE_BG, null);
    }

    //此账号关联的unionid 手机号登陆没有
    private static final String APP_USER_MINE_UNIONID= "com.lornerix.wealth.APP_USER_MINE_UNIONID";
    /**
     * Stores the union id tied to this account. Per the comment above, phone-number logins have
     * none.
     */
    public static void saveUSER_MINE_UNIONID(String uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(APP_USER_MINE_UNIONID, uid);
        editor.commit();
    }

    /**
     * Returns "" when unset, so a phone-number login reads an empty string instead of null.
     */
    public static String getUSER_MINE_UNIONID() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(APP_USER_MINE_UNIONID, "");
    }

    //是否需要判断是微信的首次登陆还是重复登陆
    private static final String APP_USER_WXFIRST_LOGIN= "com.lornerix.wealth.APP_USER_WXFIRST_LOGIN";
    /**
     * Despite its name, the uid parameter is a boolean flag here.
     */
    public static void saveUSER_WXFIRST_LOGIN(boolean uid ) {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(APP_USER_WXFIRST_LOGIN, uid);
        editor.commit();
    }

    /**
     * Reads false until saveUSER_WXFIRST_LOGIN has run.
     */
    public static boolean getUSER_WXFIRST_LOGIN() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(APP_USER_WXFIRST_LOGIN, false);
    }

    /**
     * APK下载的进度
     */
    private static final String APK_PROGRESS = "com.lornerix.wealth.APK_PROGRESS";

    /**
     * 保存apk下载的进度
     */
    public static void saveApkProgress(Context context, int versionNum) {
        // Writes through the passed Context, while getApkProgress reads through MyApp's context.
        // Both open the same file, so they agree.
        SharedPreferences settings = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(APK_PROGRESS, versionNum);
        // commit() blocks the calling thread, so calling this for every progress step adds a disk
        // write to each step.
        editor.commit();
    }

    /**
     *  获取apk下载的进度
     * @return
     */
    public static int getApkProgress() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns -1 before any progress has been saved, which is distinct from a real 0.
        return settings.getInt(APK_PROGRESS, -1);
    }

    /**
     * APK更新提醒的时间
     */
    private static final String APK_ApkNoticeTime = "com.lornerix.wealth.APK_ApkNoticeTime";

    /**
     * 保存APK更新提醒的时间
     */
    public static void saveApkNoticeTime(long versionNum) {
        // The parameter is named versionNum, but it holds the notice time stored under
        // APK_ApkNoticeTime.
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(APK_ApkNoticeTime, versionNum);
        editor.commit();
    }

    public static long getApkApkNoticeTime() {
        SharedPreferences settings = MyApp.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no notice time was recorded.
        return settings.getLong(APK_ApkNoticeTime, -1);
    }

    /**
     * 测评时间
     */
    private static final String APP_USER_RISK_LAST_TIME = "com.lornerix.wealth.APP_USER_RISK_LAST_TIME";

    /**
     * Delegates to saveLong with the app context. The primitive is boxed into a Long, so the null
     * unboxing failure cannot occur here.
     */
    public static void saveRiskLastTime(long lastTime){
        saveLong(MyApp.getContext(), APP_USER_RISK_LAST_TIME, lastTime);
    }

    public static long getRiskLastTime(){
        // Defaults to 0, unlike the other time getters here, which use -1. A return of 0 means no
        // time has been recorded.
        return getLong(MyApp.getContext(), APP_USER_RISK_LAST_TIME, 0L);
    }
}

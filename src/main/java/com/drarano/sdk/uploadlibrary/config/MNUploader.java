/*
 * Singleton entry point of the SDK: the first access installs the shared OkHttp client, and
 * registerCallback stores the credentials and creates the CallbackManagerImpl that sends the
 * requests. createNewFolder, getExsistFolders and startUploadFile only delegate to that instance,
 * so registerCallback has to succeed first. getMNUser hands the stored credentials to each login
 * refresh.
 */
package com.drarano.sdk.uploadlibrary.config;

import android.content.Context;
import android.text.TextUtils;

import com.drarano.sdk.uploadlibrary.callback.MNCreateFolderCallback;
import com.drarano.sdk.uploadlibrary.callback.MNExsistFoldersCallback;
import com.drarano.sdk.uploadlibrary.callback.MNRegisterCallback;
import com.drarano.sdk.uploadlibrary.callback.MNUploadCallback;
import com.drarano.sdk.uploadlibrary.net.bean.MNUser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MNUploader {
  /**
   * 是否调试
   */
  private boolean isDebugable = false;

  /**
   * Application context, set by registerCallback.
   */
  public Context mContext;

  private MNUser user;

  /**
   * Credentials set by registerCallback and read by getMNUser for each login refresh.
   */
  private String mUsername;
  private String mPassword;

  public MNUploadCallback globalCallback;


  /**
   * Replaced by a new instance on each registerCallback call.
   */
  private CallbackManager mCallbackManager;

  MNUploader() {
    initOkHttp();
  }

  public static MNUploader getInstance() {
    return SingletonHolder.sInstance;
  }
  /**
   * Installs a global OkHttp client with a logging interceptor and 10-second connect and read
   * timeouts; runs once, from the singleton constructor.
   */
  private static void initOkHttp() {
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .addInterceptor(new LoggerInterceptor("TAG"))
        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
        .readTimeout(10000L, TimeUnit.MILLISECONDS)
        .build();
    OkHttpUtils.initClient(okHttpClient);
  }


  /**
   * Same object as mCallbackManager, cast to reach its package-private methods; null until
   * registerCallback gets past its checks.
   */
  private CallbackManagerImpl mCallbackManagerImpl;

  private boolean isDebugable() {
    return isDebugable;
  }

  private void setDebugable(boolean isDebugable) {
    this.isDebugable = isDebugable;
  }

  /**
   * 新增文件夹
   * @param newFolderName
   * @param retCreateCallback
   */
  public void createNewFolder(String newFolderName, MNCreateFolderCallback retCreateCallback) {
    mCallbackManagerImpl.createFolder(newFolderName, retCreateCallback);
  }
  /**
   * 请求已有的文件夹列表
   * @param exsistFoldersCallback
   */
  public void getExsistFolders(MNExsistFoldersCallback exsistFoldersCallback){
    mCallbackManagerImpl.requestExsistFolders(exsistFoldersCallback);
  }

  /**
   * When user is unset, returns a new MNUser built from the stored username and password, or null
   * if the username is empty.
   */
  public MNUser getMNUser() {
    if (user == null && SingletonHolder.sInstance != null) {
      if(!TextUtils.isEmpty(SingletonHolder.sInstance.mUsername) && !TextUtils.isEmpty(SingletonHolder.sInstance.mUsername)){
        return new MNUser(SingletonHolder.sInstance.mUsername, SingletonHolder.sInstance.mPassword);
      }
    }
    return user;
  }

  /**
   * 注册回调
   * @param context
   * @param username
   * @param password
   * @param callback
   */
  public void registerCallback(Context context, String username, String password, MNRegisterCallback callback) {

    // Credentials are stored, and a new manager created, before the context and credential checks
    // run.
    SingletonHolder.sInstance.mUsername = username;
    SingletonHolder.sInstance.mPassword = password;

    mCallbackManager = CallbackManager.Factory.create();


    if (context == null) {
      throw new IllegalArgumentException("");
    }
    SingletonHolder.sInstance.mContext = context.getApplicationContext();

    // The manager starts its login loop only when both credentials are non-empty.
    if (TextUtils.isEmpty(SingletonHolder.sInstance.mUsername) || TextUtils.isEmpty(SingletonHolder.sInstance.mPassword)) {
      throw new IllegalArgumentException("用户名或密码不能为空！");
    }else{
      mCallbackManagerImpl = (CallbackManagerImpl) mCallbackManager;
      mCallbackManagerImpl.registerCallback(callback);
    }
  }

  /**
   * 选择文件开始上传
   * @param uploadFile 上传的文件
   * @param folderId 上传文件的文件夹Id
   * @param uploadCallback 上传回调
   */
  public void startUploadFile(File uploadFile, String folderId, MNUploadCallback uploadCallback) {

    mCallbackManagerImpl.processUploadFile(uploadFile, folderId, uploadCallback);
  }

  /**
   * Stops the login refresh loop; the manager and the stored credentials remain.
   */
  public void unregisterCallback() {
    if (mCallbackManagerImpl != null) {
      mCallbackManagerImpl.unregisterCallback();
    }
  }

  /**
   * Holder idiom: the instance, and with it the OkHttp setup, is created on first access to this
   * class.
   */
  private static class SingletonHolder {
    static MNUploader sInstance = new MNUploader();
  }
}

/*
 * Acts as the launch screen: it goes full screen, clears the saved have-token flag, asks
 * CommonProtocol for an access token and, 500 ms later, routes to WelcomeActivity or MainActivity
 * and finishes. The token reply comes back through onSuccessCallBack, which stores the token and
 * sets the flag back to true. initData separately removes an update APK left by a finished
 * download. Permission results go through EasyPermissions, and a denial for request code 1000
 * closes the screen.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TokenBean;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.PhoneMachineMessageUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 这是启动的Activity
 */
public class LoadingActivity extends BaseActivityB implements EasyPermissions.PermissionCallbacks {
    private final String TAG = "LoadingActivity";
    /**
     * Order matters here: initView starts the token request and schedules navigation, then
     * initListener and initData run synchronously, so the update file cleanup finishes before the
     * 500 ms navigation fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loading);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 初始化UI
     */
    public void initView() {
        // Cleared before the token request so the flag only reads true after onSuccessCallBack
        // handles a reqType 2 reply; if navigation happens first, the next screen sees false.
        SharedPreUtil.saveIsHaveToken(false);
        Utils.instanceVideoDir();
        protocol = new CommonProtocol();
        LogUtils.e(TAG, "获取手机Android系统版本" + PhoneMachineMessageUtils.getDeviceAndroidVersion());
        LogUtils.e(TAG, "获取厂商名" + PhoneMachineMessageUtils.getDeviceManufacturer());
        LogUtils.e(TAG, "获取产品名" + PhoneMachineMessageUtils.getDeviceProduct());
        LogUtils.e(TAG, "获取手机品牌" + PhoneMachineMessageUtils.getDeviceBrand());
        LogUtils.e(TAG, "获取手机型号" + PhoneMachineMessageUtils.getDeviceModel());
        LogUtils.e(TAG, "获取手机主板名" + PhoneMachineMessageUtils.getDeviceBoard());
        LogUtils.e(TAG, "获取手机设备名" + PhoneMachineMessageUtils.getDeviceDevice());
        LogUtils.e(TAG, "获取手机当前系统语言" + PhoneMachineMessageUtils.getDeviceLanguage());
        LogUtils.e(TAG, "获取手机当前CPU" + PhoneMachineMessageUtils.getCpuAbi());
        /**获取Token*/
        protocol.getToken(callBackWealth(false, false));
        // Created on the UI thread, so the delayed runnable below runs on the main looper and can
        // start activities and call finish directly; toMainPage also needs this field set here
        // first.
        handler = new Handler();
        //权限
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // After 500 ms, isFirstIn picks the target: with the first-open key never saved it
        // defaults to true, so a fresh install opens WelcomeActivity, while a saved false opens
        // MainActivity with an appKey bundle. Both branches call finish so back cannot return to
        // this screen.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                // 判断是否是第一次开启应用
                if(isFirstIn()) {
                    intent.setClass(LoadingActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("appKey", "appKey");
                    UIHelper.jumpToAndFinish(LoadingActivity.this, MainActivity.class, bundle);
                    finish();
                }
            }
        }, 500);
        if (EasyPermissions.hasPermissions(this, permissions)) {
        }

    }


    /**
     * Repeats the delayed routing from initView; handler must already be created by initView or
     * this throws a NullPointerException.
     */
    private void toMainPage(){
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                // 判断是否是第一次开启应用
                if(isFirstIn()) {
                    intent.setClass(LoadingActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("appKey", "appKey");
                    UIHelper.jumpToAndFinish(LoadingActivity.this, MainActivity.class, bundle);
                    finish();
                }
            }
        }, 500);
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Request type 2 is the token reply started in initView; Gson maps the JSON to TokenBean,
        // whose access token is saved before the have-token flag is set, while other request types
        // only reach the base class.
        if (reqType==2){
            Gson gson=new Gson();
            TokenBean bean=gson.fromJson(data,TokenBean.class);
            SharedPreUtil.saveToken(bean.getAccess_token());
            SharedPreUtil.saveIsHaveToken(true);
            Log.e("Login------","access token saved");
            // The stored device id is read only to be logged.
            String deviceId=SharedPreUtil.getAppUserAlibabaDeviceId();
            LogUtils.e(TAG,"Login------"+deviceId);
        }
    }

    /**
     * Instead of attaching listeners, this resets the saved main-screen message-status flag to
     * false on each launch.
     */
    public void initListener() {
        SharedPreUtil.saveIsShowMsgStatusMain(false);
    }

    private Boolean isFirstIn() {
        return SharedPreUtil.getBoolean(this, "com.lornerix.wealth.base.FIRST_KEY_OPEN", true);
    }

    /**
     * 检测是否存在TOKEN
     */
    public void checkToken() {
        SharedPreUtil.getToken(this, "com.elife.pocketassistedpat.login.SP_TOKEN", null);
    }

    public void initData() {
        // Cleanup runs only when the saved download progress is exactly 100; at 99, for example,
        // both the APK under AppUpdate on external storage and its partial file are left alone.
        if (SharedPreUtil.getApkProgress() == 100) {
            String APK_UPDATE_PATH = Environment.getExternalStorageDirectory() + "/AppUpdate/pocketassisteddoc.apk";
            if (new File(APK_UPDATE_PATH).exists()) {
                new File(APK_UPDATE_PATH).delete();
            }
            // FileDownloadUtils.getTempPath gives the path the downloader uses for the unfinished
            // file, which is removed as well.
            if (new File(FileDownloadUtils.getTempPath(APK_UPDATE_PATH)).exists()) {
                new File(FileDownloadUtils.getTempPath(APK_UPDATE_PATH)).delete();
            }
        }
    }

    /**
     * 权限回调方法（必须重写写方法）
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the results to this activity and calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 同意授权
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CODE) {
            if (perms.size() == permissions.length) {
            }
        }

    }

    /**
     * 拒绝授权
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial reported for request code 1000 closes the launch screen.
        if (requestCode == PERMISSION_CODE) {
            finish();
        }
    }



    private Handler handler;
    /**
     * 获取需要申请的权限Array
     */
    private String[] permissions;
    /**
     * 权限请求的code
     */
    private int PERMISSION_CODE = 1000;
    /**
     * 网络协议工具类
     */
    private CommonProtocol protocol;
}

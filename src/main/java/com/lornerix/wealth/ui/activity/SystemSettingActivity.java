/*
 * Drives the settings screen: it opens the profile, account and feedback screens, clears the
 * cache, logs out, syncs the system-message switch with the server, and runs an in-app update. An
 * update check sends a version request through protocol. The reply in onSuccessCallBack picks a
 * dialog, which leads through networkWarn or straight to downLoadApk. Download callbacks post
 * DownLoadPushEvent on EventBus, and onEventAsyncThread turns them into progress dialog and
 * notification updates and, on completion, an install intent gated by hasSameSignature. initView
 * must run first, since it registers for events and builds the progress dialog, and downLoadApk
 * must build the notification before notifyUser runs.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.ExitPushEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.utils.ApkDownManager;
import com.lornerix.wealth.utils.DataCleanManager;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.AppUpdate.AppUpdateCommonDialogTwo;
import com.lornerix.wealth.view.AppUpdate.AppVersionResultBean;
import com.lornerix.wealth.view.AppUpdate.DownLoadProgressbar;
import com.lornerix.wealth.view.AppUpdate.DownLoadPushEvent;
import com.lornerix.wealth.view.AppUpdate.UpdateService;
import com.lornerix.wealth.view.MyToast;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统设置页面
 */
public class SystemSettingActivity extends BaseActivity{

    private final String TAG = "SystemSettingActivity";

    private Handler handler = new Handler();

    private String typeState = "";
    private int intState = 0;

    ImageView back_bar;   //返回键
    TextView tv_cache;
    RelativeLayout rl_clear;    //清除缓存入口
    RelativeLayout rl_exit;     //退出登录入口
    RelativeLayout rl_suggestion;    //意见反馈入口
    private RelativeLayout rlUpdate;
    private TextView tvVersionName;

    @Bind(R.id.tv_edit_info)
    TextView tvEditInfo;
    @Bind(R.id.tv_setting_account)
    TextView tvSettingAccount;

    ToggleButton btn_openlive_call;     //是否允许接受开播提醒
    ToggleButton btn_artical_msg_call;  //是否允许接受消息提醒
    ToggleButton btn_sys_msg_call;      //系统消息通知
    ToggleButton btn_active_call;       //是否允许接受活动提醒
    ToggleButton btn_openrealgame_call; //是否允开启真人模拟游戏

    /**
     * Created in initView; the switch listener, initData and toCheckUpdate send their server
     * requests through it, each with callBackWealth(false, false).
     */
    private CommonProtocol protocol;
    private String userId;

    /**
     * 更新一
     */
    private String url = "http://update-bucket.example/doctor.apk";
    /**
     * Title and button texts for the dismissible dialog that checkVersion shows for server status
     * 1 or 2; the dialog body is the server description, not message23.
     */
    private String title23 = "版本更新提示：";
    private String message23 = "发现新版本，请及时更新";
    private String comfirm23 = "立即更新";
    private String cancel23 = "以后再说";

    /**
     * 更新二
     */
    private String title4 = "版本更新提示：";
    /**
     * Texts for the forced dialog that checkVersion2 shows for status 3; here too the server
     * description replaces message4 as the dialog body.
     */
    private String message4 = "修复一些Bug，请务必更新";
    private String comfirm4 = "立即更新";

    /**
     * 更新三
     */
    private String title5 = "版本更新提示：";
    private String message5 = "当前为无效版本，请马上更新";
    private String comfirm5 = "立即更新";
    /**
     * Download address from the latest version reply; when it is empty, no update dialog is
     * offered.
     */
    private String apkDownloadUrl;

    /**
     * Progress dialog and its views, built once in initAppUpdate and refreshed by
     * onEventAsyncThread. The text of mStart is also the state its click handler reads to choose
     * between installing, retrying or just closing.
     */
    private AlertDialog dialogProgress;
    private DownLoadProgressbar mProgress;
    private TextView mStart;
    private TextView mSize;

    private Context context;
    /**
     * Connection type from NetworkState at the last version reply: 0 is disconnected, 1 mobile
     * data and 2 WiFi, matching the message chosen for each.
     */
    private int network;

    /**
     * Texts for the mobile-data warning. The version reply handler sets them and a confirmed
     * checkVersion dialog reads them, so that reply must arrive before networkWarn can show them.
     */
    private String networkTitle;
    private String networkMessage;
    private String networkMessage1;
    private String networkConfirm;
    private String networkCancel;
    /**
     * Target path of the current download, set by downLoadApk and attached to every event its
     * callbacks post.
     */
    private String filePath;
    private TextView mSpeed;
    private Notification notification;
    private NotificationCompat.Builder builder;
    /**
     * Path of the finished package, set only when a completion event arrives. While it is still
     * empty, getContentIntentTwo builds a File with an empty path, isFile is false, and the
     * signature check yields a no-op intent.
     */
    private String downPath = "";
    /**
     * 上次下载进度
     */
    private int numProgress = 0;
    /**
     * Custom notification view. It, builder and notificationManager are created only in
     * initNotify, and notifyUser updates those same objects, so initNotify must run before
     * notifyUser.
     */
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    /**
     * URL of the last started download, used by the progress dialog's retry button.
     */
    private String retryDownUrl;
    private String LoadFailure = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setPageTitle(String title) {
        // Looks the title view up on each call and skips the update when the layout has no such
        // view.
        TextView tvTitle = findView(R.id.tv_pagetitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initView() {

        // Order matters here: ButterKnife.bind fills tvEditInfo and tvSettingAccount before
        // initListener uses them, registering with EventBus lets download events reach
        // onEventAsyncThread, and initAppUpdate builds the progress dialog that later downloads
        // show.
        context = this;
        protocol = new CommonProtocol();
        userId = getUserID();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setPageTitle("设置");

        back_bar = findView(R.id.back_bar);
        tv_cache = findView(R.id.tv_cache);
        rl_exit = findView(R.id.rl_exit);
        rl_clear = findView(R.id.rl_clear);
        rl_suggestion = findView(R.id.rl_suggestion);
        rlUpdate = findView(R.id.rl_update);
        btn_openlive_call = findView(R.id.btn_openlive_call);
        btn_artical_msg_call = findView(R.id.btn_artical_msg_call);
        btn_active_call = findView(R.id.btn_active_call);
        btn_sys_msg_call = findView(R.id.btn_sys_msg_call);
        btn_openrealgame_call = findView(R.id.btn_openrealgame_call);
        tvVersionName = findView(R.id.tv_version_name);
        // The shown version is this fixed literal; it is not read through getVersionName.
        tvVersionName.setText("3.0.1");


        initAppUpdate();

        //系统消息开关点击事件
        btn_sys_msg_call.setOnToggleChanged((boolean on) -> {
            // The switch is not reset here. The new state goes to the server as "1" or "0", and
            // the reply decides what is stored and whether the switch is set back.
            if (on) {
                (protocol).getMessageRemind(callBackWealth(false, false), getUserID(), "1");
            } else {
                (protocol).getMessageRemind(callBackWealth(false, false), getUserID(), "0");
            }
        });

    }

    @Override
    public void initListener() {
        // Every listener is the activity itself, so all taps land in onClick(View), where they are
        // told apart by view id.
        back_bar.setOnClickListener(this);
        rl_exit.setOnClickListener(this);
        rl_clear.setOnClickListener(this);
        rl_suggestion.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        tvEditInfo.setOnClickListener(this);
        tvSettingAccount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The size is computed once here; after a clear the label is overwritten with "0 KB"
        // rather than recomputed.
        tv_cache.setText(getCacheSizeString());

        // Shows the locally stored switch state first; getUserMessage then asks the server for its
        // current value.
        switButton();

        (protocol).getUserMessage(callBackWealth(false, false), getUserID());
    }

    /**
     * 申请手机SD卡读写权限
     */
    public void requestAllPower() {
        // Asks only when write access is missing. Both branches send the same request for write
        // and read access, with request code 1, the code onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        // The server reports the reminder setting: "1" stores true, anything else stores false,
        // and the switch is then redrawn from the stored value.
        if (reqType == 305) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
                SharedPreUtil.saveUserSettingSystemMsgBoolean(true);
            } else {
                SharedPreUtil.saveUserSettingSystemMsgBoolean(false);
            }
            switButton();
        } else if (reqType == 304) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // A "0" reply counts as a refusal: its text is shown and the switch is reset from the
            // stored value. Any other reply inverts the stored flag, so a stored false becomes
            // true.
            if ("0".equals(bean.getMsg())) {
                showToast(bean.getTextMsg());
                switButton();
            } else {
                SharedPreUtil.saveUserSettingSystemMsgBoolean(!SharedPreUtil.getUserSettingSystemMsgBoolean());
            }
        } else if (reqType == 137) {
            // Version reply. While disconnected, only a toast is shown; otherwise the network
            // message is chosen and the versions are compared.
            AppVersionResultBean bean = JsonUtils.getParseJsonToBean(data, AppVersionResultBean.class);
            int appStatus = bean.getAppStatus();
            String description = bean.getDescription();
            apkDownloadUrl = bean.getDownloadUrl();
            network = NetworkState.isOpenNetwork(context);
            networkTitle = "网络提示：";
            networkMessage1 = "";
            if (network == 0) {
                MyToast.shortToast(context, "当前网络已断开或无效，请连接");
            } else {
                if (network == 1) {
                    networkMessage1 = "当前是移动网络，是否继续下载";
                } else if (network == 2) {
                    networkMessage1 = "当前是WiFi网络，请放心下载";
                }
                networkConfirm = "确定";
                networkCancel = "取消";
                //39为当前应用的版本号
                if (39 < bean.getVersion()) {
                    // Example: against the built-in number 39, a reply version of 40 offers an
                    // update, while 39 or lower reports the latest version. An empty download URL
                    // shows nothing at all. Status 1 and 2 give the dismissible dialog, 3 gives
                    // the forced one, and any other status gives no dialog.
                    if (!TextUtils.isEmpty(apkDownloadUrl)) {
                        if (appStatus == 1) {
                            checkVersion(network, title23, description, comfirm23, cancel23, apkDownloadUrl);
                        } else if (appStatus == 2) {
                            checkVersion(network, title23, description, comfirm23, cancel23, apkDownloadUrl);
                        } else if (appStatus == 3) {
                            checkVersion2(network, title4, description, comfirm4, apkDownloadUrl);
                        }
                        // Runs after the dialog is shown, for any status, so the permission prompt
                        // can appear on top of the dialog; the dialog checks the permission again
                        // only when confirmed.
                        requestAllPower();
                    }
                } else {
                    MyToast.shortToast(context, "当前应用已是最新版本");
                    //已是最新版本，删除已下载的安装包
                    File file = new File(Environment.getExternalStorageDirectory()
                            + "/AppUpdate/pocketassisteddoc.apk");
                    // This is the same fixed path that downLoadApk writes to, so an earlier
                    // package is removed once no update is needed.
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 查询系统消息开关
     */
    private void switButton() {
        // Only reads the stored flag; nothing is sent to the server.
        boolean isMsg = SharedPreUtil.getUserSettingSystemMsgBoolean();
        if (isMsg) {
            btn_sys_msg_call.setToggleOn();
        } else {
            btn_sys_msg_call.setToggleOff();
        }
    }

    @Override
    public void onClick(View v, int viewId) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.tv_edit_info:
                UIHelper.jumpTo(mContext, MineInfoActivity.class);
                break;
            case R.id.tv_setting_account:
                UIHelper.jumpTo(mContext, AccountSettingActivity.class);
                break;
            case R.id.rl_clear:
                // The dialog appears only when the label is not "0 KB" (the text a clear sets) and
                // a fresh size is neither "0.0KB" nor "0KB". After one clear, later taps therefore
                // do nothing until initData rebuilds the label.
                if (!tv_cache.getText().toString().equals("0 KB") && !getCacheSizeString().equals("0.0KB") && !getCacheSizeString().equals("0KB")) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(this);
                    builder.setMessage("确定要清除缓存吗？");
                    builder.setPositiveButton("清除", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            DataCleanManager.cleanApplicationCache(SystemSettingActivity.this);
                            tv_cache.setText("0 KB");
                            showToast("清除完毕");
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    CommonDialog commonDialog = builder.create();
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.show();
                }
                break;
            case R.id.rl_update:
                toCheckUpdate();
                break;
            case R.id.rl_suggestion:
                UIHelper.jumpTo(mContext, SuggestionActivity.class);
                break;
            case R.id.rl_exit:
                CommonDialog.Builder builder_exit = new CommonDialog.Builder(this);
                builder_exit.setMessage("确定要退出吗？");
                builder_exit.setPositiveButton("退出", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Empties each stored user field listed here and resets the age to 0, then
                        // clears the login data held by LoginUtil.
                        SharedPreUtil.saveUSER_INTEGRAL("");
                        SharedPreUtil.saveUSER_GOLD("");
                        SharedPreUtil.saveWxToken("");
                        SharedPreUtil.saveWxTokenRefresh("");
                        SharedPreUtil.saveUSER_CREDIT("");
                        SharedPreUtil.saveUserId("");
                        SharedPreUtil.saveUSER_UNIONID("");
                        SharedPreUtil.saveUSER_MINE_UNIONID("");
                        SharedPreUtil.saveUSER_PET_NAME("");
                        SharedPreUtil.saveUSER_PERSON_PIC("");
                        SharedPreUtil.saveHeardIconPath("");
                        SharedPreUtil.saveUSER_MINE_BG("");
                        SharedPreUtil.saveUserAge(0);
                        SharedPreUtil.saveUSER_MOBILE_NUMBER("");
                        LoginUtil loginUtil = new LoginUtil(mContext);
                        loginUtil.clearUser();
                        // Posts an unread count of 0 and an exit event for subscribers elsewhere,
                        // before the login screen opens.
                        EventBus.getDefault().post(new UnReadCountEvent(0));
                        EventBus.getDefault().post(new ExitPushEvent(true));

                        UIHelper.jumpToAndFinish(SystemSettingActivity.this, LoginActivity.class);

                        SystemSettingActivity.this.finish();
                    }
                });
                builder_exit.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                CommonDialog commonDialog_exit = builder_exit.create();
                commonDialog_exit.setCanceledOnTouchOutside(true);
                commonDialog_exit.show();

                break;
            default:
                break;
        }
    }

    /**
     * 检测是否是最新版本
     */
    private void toCheckUpdate() {

        try {

            // Uses a local network value; the field network is set only when the version reply
            // arrives.
            int network = NetworkState.isOpenNetwork(this);
            if (network == 0) {
                showToast("当前网络已断开或无效，请连接");
            } else {
                (protocol).getAndroidVersion(callBackWealth(false, false));

                // Loads the last saved download percentage (0 to 100, saved by the download
                // callbacks); downLoadApk uses a value of 100 to show the finished notification.
                numProgress = SharedPreUtil.getApkProgress();
            }

        } catch (Exception e) {
            // Any failure during the check is only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * 版本更新结果判断
     */
    public void updateResult(MsgOrTextMsgBean updateData) {
        // Any non-null bean produces the same toast; its contents are not read.
        if (updateData != null) {
            showToast("当前已是最新版本");
        }
    }

    /**
     * 获取数据缓存
     */
    private String getCacheSizeString() {
        String cacheSize = "0.0KB";
        try {
            // Adds the size of the shared preferences folder under /data/data/<package> to the app
            // cache directory, then formats the byte total through DataCleanManager.
            long sharedCacheSize = DataCleanManager.getFolderSize(new File("/data/data/" + getApplicationContext().getPackageName() + "/shared_prefs"));
            long cacheDirSize = DataCleanManager.getFolderSize(getApplicationContext().getCacheDir());
            cacheSize = DataCleanManager.getFormatSize(sharedCacheSize + cacheDirSize);
        } catch (Exception e) {

        }
        // On any failure the default "0.0KB" is returned, which the clear handler treats as an
        // empty cache.
        return cacheSize;
    }

    /**
     * 提示框初始化
     */
    private void initAppUpdate() {

        // The dialog is built once per activity and shown again by every downLoadApk call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_downloadprogressbar, null);
        mStart = (TextView) view.findViewById(R.id.tv_start);
        mProgress = (DownLoadProgressbar) view.findViewById(R.id.dp_game_progress);
        mSize = (TextView) view.findViewById(R.id.tv_size);//下载大小

        builder.setView(view);//自定义dialog

        dialogProgress = builder.create();//必须创建AlertDialog对象
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog always closes first, then its button text picks the action.
                // "已下载，点击安装" installs the package at downPath, "重试" (set by downFail) restarts the
                // last URL, and any other text such as "正在下载" or "下载失败" just closes it.
                dialogProgress.dismiss();

                if (mStart.getText().toString().equals("已下载，点击安装")) {
                    getContentIntent(downPath);
                } else if (mStart.getText().toString().equals("重试")) {
                    if (retryDownUrl != null && retryDownUrl.length() > 0) {
                        downLoadApk(retryDownUrl);
                    }
                }
            }
        });
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // Throws PackageManager.NameNotFoundException if this package cannot be found, so callers
        // must handle the exception.
        return packInfo.versionName;
    }


    /**
     * 接收下载进度事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(DownLoadPushEvent event) {
        // Delivered on the main thread. isPush 1 means progress, 2 means completion, and any other
        // value means failure.
        if (event.isPush() == 1) {
            long max = event.getMax();//安装包总大小
            int cc = (int) event.getCurrent();
            int num = (int) max;
            // Converts bytes to megabytes with one decimal: integer division by 100000, then
            // division by 10.0. For example, max 12,345,678 gives 123 and then 12.3, and current
            // 4,567,890 gives 45 and then 4.5, shown as "4.5MB/12.3MB".
            float mmax = (float) (num / 100000 / 10.0);
            float c = (float) (cc / 100000 / 10.0);

            mProgress.setMaxValue(mmax);
            mSize.setText(c + "MB/" + mmax + "MB");
            mProgress.setCurrentValue(c);//下载进度
            mStart.setText("正在下载");
            // The notification uses the event's own percentage out of 100, not the byte counts.
            notifyUser(getString(R.string.update_download_progressing), getString(R.string.update_download_progressing), event.getProgress(), 100);
        } else if (event.isPush() == 2) {
            // The text is set first so the dialog button installs if tapped. getContentIntent then
            // verifies the package and, when the check passes, launches the installer at once and
            // finishes this activity. downPath is stored before notifyUser so the notification
            // gets the same path.
            mStart.setText("已下载，点击安装");
            LoadFailure = "2";
            getContentIntent(event.getPath());
            downPath = event.getPath();
            dialogProgress.dismiss();
            notifyUser("下载完成，点击安装", "下载完成，点击安装", 100, 100);
        } else {
            // Clicking the failure notification restarts the download through UpdateService (see
            // notifyUser). This text does not enable the dialog's retry button; only downFail sets
            // "重试".
            mStart.setText("下载失败");
            LoadFailure = "DownLoadFailure";
            MyToast.shortToast(getApplicationContext(), "下载失败");
            notifyUser("下载失败，点击重新下载", "下载失败，点击重新下载", event.getProgress(), 100);
        }
    }

    private void initNotify(String result, String msg, int progress, int max) {

        //消息通知栏
        //定义NotificationManager
        notificationManager = (NotificationManager) getSystemService(context.NOTIFICATION_SERVICE);
        //定义通知栏展现的内容信息
        builder = new NotificationCompat.Builder(this, context.getPackageName());
        builder.setSmallIcon(R.mipmap.app_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
        //点击后自动取消
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MAX);
        // Ongoing keeps the user from swiping the notification away while the download runs.
        builder.setOngoing(true);
        //发送自定义View的Notification
        remoteViews = new RemoteViews(getPackageName(), R.layout.my_custom_notifybar);
        builder.setContent(remoteViews);
        remoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.content, msg);
        remoteViews.setTextViewText(R.id.persent, progress + "%");
        remoteViews.setProgressBar(R.id.progress, max, progress, false);

        // On the first call from downLoadApk, progress is 0 and the click intent is empty; only at
        // 100 or more is getContentIntent used, and that also starts the installer.
        builder.setContentIntent(progress >= 100 ? getContentIntent(downPath) : PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
        notification = builder.build();
        //8.0----
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, the same id given to the builder, so on Android
            // 8.0 and later the notification posts to this channel.
            NotificationChannel channel = new NotificationChannel(context.getPackageName(), "金向标", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        //8.0----
        notificationManager.notify(0, notification);
    }

    private void notifyUser(String result, String msg, int progress, int max) {

        // Relies on remoteViews, builder and notificationManager from initNotify; if they are
        // still null, this line throws a NullPointerException.
        remoteViews.setTextViewText(R.id.persent, progress + "%");
        remoteViews.setTextViewText(R.id.content, msg);
        remoteViews.setProgressBar(R.id.progress, max, progress, false);
        // The msg checks below replace this content intent, so msg, not progress, picks the final
        // click action; getContentIntentTwo is still called here when progress is 100 or more.
        builder.setContentIntent(progress >= 100 ? getContentIntentTwo(downPath) : PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));

        if (msg.equals("下载失败，点击重新下载")) {
            // On failure, the click starts UpdateService with a DownLoadFailure extra and the URL
            // held in preferences, which each downLoadApk call saves.
            Intent intent = new Intent(this, UpdateService.class);
            String downloadUrl = SharedPreUtil.getApkDownloadUrl();//此处不采用-1进行判断，因为也可能已经存储了下载地址，只是下载失败
            intent.putExtra("apkUrl", downloadUrl);
            intent.putExtra("DownLoadFailure", "DownLoadFailure");

            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        } else if (msg.equals("下载完成，点击安装")) {
            // On completion, the click installs the package at downPath, or does nothing if its
            // signature check fails.
            builder.setContentIntent(getContentIntentTwo(downPath));
        } else {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        notification = builder.build();

        // Uses id 0 like initNotify, so each call replaces the same notification.
        notificationManager.notify(0, notification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and stops event delivery, so download events no longer reach this
        // activity after it is destroyed.
        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);
    }


    /**
     * 安装代码
     * 通知栏点击安装
     */
    public PendingIntent getContentIntentTwo(String filePath) {
        // Builds the notification's install action without starting anything. A missing file or a
        // package whose signatures differ from this app gives an empty no-op intent.
        Log.e("tag", "getContentIntent2()");
        File apkFile = new File(filePath);
        if (!hasSameSignature(apkFile)) {
            return PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            contentUri = FileProvider.getUriForFile(this, "com.lornerix.wealth.file.provider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // AppManager.ExitApplication(true) is called here whenever the signature check passes, so
        // building this intent has that side effect too.
        AppManager.ExitApplication(true);
        return contentIntent;
    }

    /**
     * dialog点击安装
     */
    public PendingIntent getContentIntent(String filePath) {
        // Unlike getContentIntentTwo, a failed check deletes the file and asks the user to
        // download again.
        Log.e("tag", "getContentIntent()");
        File apkFile = new File(filePath);
        if (!hasSameSignature(apkFile)) {
            if (apkFile.exists()) {
                apkFile.delete();
            }
            MyToast.shortToast(getApplicationContext(), "安装包校验失败，请重新下载");
            return PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            contentUri = FileProvider.getUriForFile(this, "com.lornerix.wealth.file.provider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Starts the installer immediately, then finishes this activity and calls
        // AppManager.ExitApplication(true); only initNotify uses the returned PendingIntent.
        startActivity(intent);
        finish();
        AppManager.ExitApplication(true);
        return contentIntent;
    }

    /**
     * 安装包签名是否与当前应用一致
     */
    private boolean hasSameSignature(File apkFile) {
        try {
            // Returns false for a null or non-regular file, an archive that cannot be parsed,
            // either side without signatures, or any exception.
            if (apkFile == null || !apkFile.isFile()) {
                return false;
            }
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compares the signatures as sets, so order does not matter and duplicates collapse:
            // archive {A} matches installed {A}, but {A, B} does not match {A}.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 手机SD卡写权限申请回调接口
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are not acted on; checkVersion and checkVersion2 query the permission again
        // when their dialog is confirmed.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

    /**
     * 更新版本一
     *
     * @param title
     * @param message
     * @param comfirm
     * @param cancel
     */
    private void checkVersion(int networrk, String title, String message, String comfirm, String cancel, String downloadUrl) {
        // Dismissible update dialog. Confirming needs write storage permission for this package.
        // On mobile data (1) it first shows networkWarn, on WiFi (2) it downloads at once, and any
        // other network value does nothing.
        final CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(comfirm, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "com.lornerix.wealth") == PackageManager.PERMISSION_GRANTED) {
                    //当网络为2时候 不会弹出网络的操作对话框 直接下载
                    if (networrk == 1) {       //移动网络

                        networkWarn(networkTitle, networkMessage1, networkConfirm, networkCancel, downloadUrl);
                    } else if (networrk == 2) {
                        downLoadApk(downloadUrl);
                    }
                } else {
                    Toast.makeText(context, "需要添加读写手机存储权限，请到应用权限管理设置!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton(cancel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog commonDialog = builder.create();
        // Touching outside closes this dialog, unlike the forced one in checkVersion2.
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.show();
    }

    /**
     * 更新版本二
     *
     * @param title
     * @param message
     * @param comfirm
     */
    private void checkVersion2(int networrk, String title, String message, String comfirm, String downloadUrl) {
        // Forced update dialog: the confirm logic matches checkVersion, but there is no cancel
        // button and touching outside does not close it.
        AppUpdateCommonDialogTwo.Builder builder = new AppUpdateCommonDialogTwo.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(comfirm, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "com.lornerix.wealth") == PackageManager.PERMISSION_GRANTED) {
                    //当网络为2时候 不会弹出网络的操作对话框 直接下载
                    if (networrk == 1) {       //移动网络

                        networkWarn(networkTitle, networkMessage1, networkConfirm, networkCancel, downloadUrl);
                    } else if (networrk == 2) {
                        downLoadApk(downloadUrl);
                    }
                } else {
                    Toast.makeText(context, "需要添加读写手机存储权限，请到应用权限管理设置!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AppUpdateCommonDialogTwo commonDialogTwo = builder.create();
        commonDialogTwo.setCanceledOnTouchOutside(false);
        commonDialogTwo.show();

    }


    ///*****************************************下载相关
    private void downLoadApk(String downloadUrl) {

        // Stored so the dialog's retry button can restart this same download.
        retryDownUrl = downloadUrl;

        // The same fixed path that the up-to-date branch of onSuccessCallBack deletes.
        filePath = Environment.getExternalStorageDirectory()
                + "/AppUpdate/pocketassisteddoc.apk";

        // Progress and completion reach the screen as DownLoadPushEvent, which onEventAsyncThread
        // applies on the main thread; downFail instead sets mStart to "重试" directly and shows a
        // toast.
        ApkDownManager.getInstance().installFileDownLoader(context).startDown(downloadUrl, filePath, new ApkDownManager.DownCallBack() {
            @Override
            public void downSuccess(String url) {
                Log.e("onProgressChanged", "downSuccess()");
                DownLoadPushEvent pushEvent = new DownLoadPushEvent(2, 0, 0);
                pushEvent.setPath(filePath);
                pushEvent.setProgress(100);//下载进度为100
                EventBus.getDefault().post(pushEvent);
                // Saves 100, which the next toCheckUpdate reads into numProgress.
                SharedPreUtil.saveApkProgress(getApplicationContext(), 100);
                MyToast.shortToast(getApplicationContext(), "下载完成");
            }

            @Override
            public void downFail(String error) {
                mStart.setText("重试");
                if (NetworkState.isOpenNetwork(context) == 0) {
                    MyToast.shortToast(context, "网络异常,请检查网络!");
                } else {
                    MyToast.shortToast(context, "下载失败" + error);
                }
            }

            @Override
            public void downProgress(int progress, float current, long max) {
                Log.e("onProgressChanged下载", progress + "current=" + current + "max=" + max);
                DownLoadPushEvent pushEvent = new DownLoadPushEvent(1, current, max);//使用EventBus推送事件到Activity中
                pushEvent.setProgress(progress);
                pushEvent.setPath(filePath);
                EventBus.getDefault().post(pushEvent);
                // The saved percentage is what toCheckUpdate later reads back as numProgress.
                SharedPreUtil.saveApkProgress(getApplicationContext(), progress);
            }
        });
        // A retry from the failure notification reads this stored URL through notifyUser.
        SharedPreUtil.saveApkDownloadUrl(downloadUrl);//统一使用这个保存地址。
        /**
         * 发送通知
         */
        if (notificationManager == null) {
            // The first download in this activity builds the notification at 0 progress. Later
            // calls only update it, and only when the last saved progress was 100, to show the
            // finished state.
            initNotify(getString(R.string.update_download_start), getString(R.string.update_download_start), 0, 0);
        } else {
            if (numProgress == 100) {
                notifyUser("下载完成，点击安装", "下载完成，点击安装", 100, 100);
            }
        }


        // The progress dialog is shown for every download started, including retries.
        dialogProgress.show();
    }

    /**
     * android客户端4g网络提示框
     *
     * @param networkTitle
     * @param networkMessage
     * @param networkConfirm
     * @param networkCaccel
     */
    private void networkWarn(String networkTitle, String networkMessage, String networkConfirm, String networkCaccel, String downloadUrl) {
        // Mobile-data warning: confirming starts the download, while cancelling or touching
        // outside drops it.
        CommonDialog.Builder builder = new CommonDialog.Builder(SystemSettingActivity.this);
        builder.setTitle(networkTitle);
        builder.setMessage(networkMessage);
        builder.setPositiveButton(networkConfirm, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downLoadApk(downloadUrl);
            }
        });
        builder.setNegativeButton(networkCaccel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog commonDialog = builder.create();
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

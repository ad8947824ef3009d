package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.BaseResponse;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.DiscoveryToLoginEvent;
import com.lornerix.wealth.model.event.ExitPushEvent;
import com.lornerix.wealth.model.event.PushMainLitsPositionEvent;
import com.lornerix.wealth.model.event.RefreshMainEvent;
import com.lornerix.wealth.model.event.RefreshMineEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.model.receiver.MyMessageReceiver;
import com.lornerix.wealth.model.receiver.NetReceiver;
import com.lornerix.wealth.ui.adapter.MyFragmentAdapter;
import com.lornerix.wealth.ui.fragment.ArticlesFragment;
import com.lornerix.wealth.ui.fragment.HomeFragment;
import com.lornerix.wealth.ui.fragment.LiveFragment;
import com.lornerix.wealth.ui.fragment.MineFragment;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.AppUpdate.AppUpdateLmp;
import com.lornerix.wealth.view.AppUpdate.AppVersionResultBean;
import com.lornerix.wealth.view.AppUpdate.MainDownLoadPushEvent;
import com.lornerix.wealth.view.AppUpdate.SignToArticlesEvent;
import com.lornerix.wealth.view.AppUpdate.SignToMainEvent;
import com.lornerix.wealth.view.GradientTab;
import com.lornerix.wealth.view.MyToast;
import com.lornerix.wealth.view.NoScrollViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivityB implements View.OnClickListener {

    private final String TAG = MainActivity.class.getSimpleName();
    private MyMessageReceiver myMessageReceiver;//消息监听

    private LinearLayout ll_home;
    private RelativeLayout ll_discovery;
    private RelativeLayout ll_mine;
    private LinearLayout ll_new;
    private TextView tv_home;
    private TextView tv_new;
    private ImageView iv_new;
    private TextView tv_discovery;
    private TextView tv_mine;
    private ImageView iv_mine;
    private ImageView iv_discovery;
    private ImageView iv_home;
    private View viewSpace;
    private NoScrollViewPager viewPager;

    private String[] titles = {"首页", "资讯", "发布", "消息", "我的"};
    private int[] icons = {R.mipmap.tab_home_normal2, R.mipmap.tab_new_normal2,
            R.mipmap.tab_live_normal2, R.mipmap.tab_game_normal2, R.mipmap.tab_mine_normal2};

    private int[] iconsSelected = {R.mipmap.tab_home_selected2, R.mipmap.tab_new_selected2,
            R.mipmap.tab_live_selected2, R.mipmap.tab_game_selected2, R.mipmap.tab_mine_selected2};


    private GradientTab[] mTabs = new GradientTab[5];
    private List<Fragment> fragments;
    private String appKey = "";
    private int msgDot = 0;
    private TextView msg_dot;
    private long endTime;
    private String endVipTime;

    private NetReceiver netReceiver;
    private CommonProtocol protocol;
    private String userId;
    protected boolean isHaveToken;
    private int page;
    private int appStatus;
    private String description;
    private String apkDownloadUrl;
    private AppUpdateLmp appUpdateLmp;
    private int version;
    private int network;
    private JobScheduler mJobScheduler;
    private CommonProtocol mProtocol;


    @Override
    public void onSuccessCallBack(int reqType, BaseResponse data) {
        super.onSuccessCallBack(reqType, data);
    }

    /**
     * This names the same layout that onCreate sets directly.
     */
    public int getLayoutRes() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must exist before listeners attach. initData runs after initListener, so a start
        // page other than the current one goes through onPageSelected, including the login check
        // on page 3.
        initView();
        initListener();
        initData();
        registerMyReceiver();
        registerNetReceiver();

    }

    /**
     * 监听网络变化
     */
    private void registerNetReceiver() {

        if (netReceiver == null) {
            netReceiver = new NetReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // netReceiver is always registered here and unregistered in onDestroy.
        MainActivity.this.registerReceiver(netReceiver, filter);
    }

    //监听推送消息
    private void registerMyReceiver() {
        // The push receiver is registered only on API 28 and up. The non-null check in onDestroy
        // matches this, because below 28 it is never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (myMessageReceiver == null) {
                myMessageReceiver = new MyMessageReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alibaba.push2.action.NOTIFICATION_OPENED");
            filter.addAction("com.alibaba.push2.action.NOTIFICATION_REMOVED");
            filter.addAction("com.alibaba.sdk.android.push.RECEIVE");
            MainActivity.this.registerReceiver(myMessageReceiver, filter);
        }
    }

    public void initView() {

        //APP 权限全部申请
        requestAllPower();
        // Registering twice would throw in EventBus, and initView can be the second caller.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        protocol = new CommonProtocol();
        isHaveToken = SharedPreUtil.getIsHaveToken();
        userId = getUserInfo().getUserId();

        // The user id is kept non-null so later code can compare it without a null check.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "";
        }
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_discovery = (RelativeLayout) findViewById(R.id.ll_discovery);
        ll_mine = (RelativeLayout) findViewById(R.id.ll_mine);
        ll_new = (LinearLayout) findViewById(R.id.ll_new);
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_new = (TextView) findViewById(R.id.tv_new);
        tv_discovery = (TextView) findViewById(R.id.tv_discovery);
        tv_mine = (TextView) findViewById(R.id.tv_mine);
        iv_mine = (ImageView) findViewById(R.id.iv_mine);
        iv_new = (ImageView) findViewById(R.id.iv_new);
        iv_discovery = (ImageView) findViewById(R.id.iv_discovery);
        iv_home = (ImageView) findViewById(R.id.iv_home);
        msg_dot = (TextView) findViewById(R.id.msg_dot);

        initViewPager();
        initJobService();
        appUpdateLmp = new AppUpdateLmp(this);
        // A leftover apk from an earlier update is deleted at startup, before any new download.
        String apkPath = AppUpdateLmp.apkPath;
        File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Page order: 0 Home, 1 Live, 2 Articles, 3 Mine. onTabSelected and onClick rely on these
        // indexes.
        fragments.add(new HomeFragment());
        fragments.add(new LiveFragment());
        fragments.add(new ArticlesFragment());
        fragments.add(new MineFragment());
        // With the limit at 4 (the fragment count), every page stays alive and none is rebuilt on
        // swipe.
        viewPager.setOffscreenPageLimit(fragments.size());//预加载全部
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        onTabSelected(viewPager.getCurrentItem());
    }

    /**
     * 申请存储和定位权限，用户拒绝过则不再申请
     */
    public void requestAllPower() {
        // The whole set is asked for only while write storage is ungranted and no rationale is
        // due. Request code 1 must match the check in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //多个权限一起申请
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,

            }, 1);
        }
    }

    /**
     * 打开应用权限申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is code 1 from requestAllPower. The update dialog is shown again once a permission
        // is granted.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // These fields stay null until the version response (request 137) has been
                    // handled, so a grant before that does nothing.
                    if (apkDownloadUrl == null || appUpdateLmp == null || description == null) {
                        return;
                    }
                    //39为当前版本号
                    if (39 < version && !TextUtils.isEmpty(apkDownloadUrl)) {
                        // Status 1 and 2 both get the dialog with a cancel label. Status 3 uses
                        // checkVersion2, which is passed no cancel label.
                        if (appStatus == 1) { //选择
                            appUpdateLmp.checkVersion(MainActivity.this, network, AppUpdateLmp.title23, description, AppUpdateLmp.comfirm23, AppUpdateLmp.cancel23, apkDownloadUrl);
                        } else if (appStatus == 2) { //选择  更新地址不为空
                            appUpdateLmp.checkVersion(MainActivity.this, network, AppUpdateLmp.title23, description, AppUpdateLmp.comfirm23, AppUpdateLmp.cancel23, apkDownloadUrl);
                        } else if (appStatus == 3) { //更新  更新地址不为空
                            appUpdateLmp.checkVersion2(MainActivity.this, network, AppUpdateLmp.title4, description, AppUpdateLmp.comfirm4, apkDownloadUrl);
                        }
                    }
                    break;
                }
            }
        }
    }

    public void initListener() {
        ll_discovery.setOnClickListener(this);
        ll_new.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        //这里使用的ViewPager的滑动监听，但是也可以使用TabLayout的监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
                // The Home fragment refreshes each time page 0 is selected.
                if (position == 0) {
                    EventBus.getDefault().post(new RefreshMainEvent(true));
                }
                // Mine needs a user id. Without one the user is sent to login with the
                // "DiscoveryFragment" flag, and the pager goes back to Home.
                if (position == 3) { //我的

                    if (TextUtils.isEmpty(getUserInfo().getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DiscoveryFragment", "DiscoveryFragment");
                        UIHelper.jumpTo(mContext, LoginActivity.class, bundle);
                        showToast("登录后才能查看内容");
                        viewPager.setCurrentItem(0);
                    }
                } else if (position == 2) { //资讯

                    if (isHaveToken()) {

                    }
                } else if (position == 3) { //我的

                    if (TextUtils.isEmpty(getUserInfo().getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DiscoveryFragment", "DiscoveryFragment");
                        UIHelper.jumpTo(mContext, LoginActivity.class, bundle);
                        showToast("登录后才能查看内容");
                        viewPager.setCurrentItem(0);
                    } else if (isHaveToken()) {
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onTabSelected(int position) {
        switch (position) {
            case 0:
                ll_home.setSelected(true);
                ll_new.setSelected(false);
                ll_discovery.setSelected(false);
                ll_mine.setSelected(false);
                break;
            // Page 1 lights ll_discovery and page 2 lights ll_new, matching the clicks in onClick.
            case 1:

                ll_home.setSelected(false);
                ll_new.setSelected(false);
                ll_discovery.setSelected(true);
                ll_mine.setSelected(false);
                break;
            case 2:
                ll_home.setSelected(false);
                ll_new.setSelected(true);
                ll_discovery.setSelected(false);
                ll_mine.setSelected(false);
                break;
            case 3:
                ll_home.setSelected(false);
                ll_new.setSelected(false);
                ll_discovery.setSelected(false);
                ll_mine.setSelected(true);
                break;
        }
    }


    public void initData() {
        if (mBundle != null) {
            appKey = mBundle.getString("appKey"); // appKey
            page = mBundle.getInt("Mainpage"); // 默认页
        }
        // The page is 0 when there is no bundle or no "Mainpage" key, because getInt falls back to
        // 0.
        viewPager.setCurrentItem(page);
        if (!TextUtils.isEmpty(appKey)) {
            // The version check runs only when the launch extras carry appKey equal to "appKey".
            if (appKey.equals("appKey")) {
                try {
                    network = AppUpdateLmp.isOpenNetwork(this);
                    //先获取版本信息
                    if (network != 0) {
                        //获取当前系统的时间
                        long mcurrentTimeMillis = System.currentTimeMillis();
                        //获取上次通知的时间
                        long mlastTime = SharedPreUtil.getApkApkNoticeTime();
                        //得到两次通知的时间差
                        long apkNoticeTime = mcurrentTimeMillis - mlastTime;
                        long todayZero = getTodayZero();
                        //time转时间字符串
                        String mtime = getTime(todayZero);
                        long m = mcurrentTimeMillis - todayZero;
                        int hour = (int) (apkNoticeTime / 1000 / 3600);

                        protocol.getAndroidVersion(callBackWealth(false, false));
                        // The notice time is saved as soon as the request is sent, whatever the
                        // response.
                        mlastTime = System.currentTimeMillis();
                        SharedPreUtil.saveApkNoticeTime(mlastTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //按天取整后再减去12小时的毫秒数
    public static long getTodayZero() {
        Date date = new Date();
        //定义一天时间的毫秒数
        long dayMilliSeconds = 1000 * 60 * 60 * 24;
        // The modulo rounds epoch millis down to midnight UTC, not local midnight, and then 12
        // hours are taken off. For example, 90,000,000 ms becomes 86,400,000 − 43,200,000 =
        // 43,200,000 ms.
        long todayZero = (date.getTime() - (date.getTime()) % dayMilliSeconds)
                - (12 * 60 * 60 * 1000);
        return todayZero;
    }

    //毫秒转时间格式
    public static String getTime(long time) {
        // This formats in the device's default time zone, unlike the UTC-based getTodayZero.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(time);
        return sdf.format(d1);
    }

    @Override
    public void onClick(View v) {
        isHaveToken();
        switch (v.getId()) {
            case R.id.ll_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_discovery: //问财
                viewPager.setCurrentItem(1);
                if (isHaveToken()) {
                }
                break;
            case R.id.ll_new: //资讯
                viewPager.setCurrentItem(2);
                if (isHaveToken()) {
                }
                break;
            case R.id.ll_mine:
                viewPager.setCurrentItem(3);
                // Mine gets a refresh event on every tap, even if it is already showing.
                EventBus.getDefault().post(new RefreshMineEvent(true));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The exit needs a second press within 2000 ms. endTime starts at 0, so the first press
        // always shows the toast.
        if (System.currentTimeMillis() - endTime > 2000) {
            showToast("再按一次，离开应用");
            endTime = System.currentTimeMillis();
        } else {
            AppManager.ExitApplication(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(DiscoveryToLoginEvent event) {
        if (event.isTurnBack()) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 消息统计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadCountEvent(UnReadCountEvent event) {
        Log.d("GetCommentReplyByUserId", "消息总数" + event.getUnReadCount());
        // A count of zero or more replaces the badge total. A negative count is a decrement, so 5
        // followed by −2 gives 3.
        if (event.getUnReadCount() >= 0)
            msgDot = event.getUnReadCount();
        else
            msgDot += event.getUnReadCount();
        formatBadgeNumber(msg_dot, msgDot);
    }

    public void formatBadgeNumber(TextView target, int number) {

        // Below 1 the text is cleared, 1 to 99 shows the number, and 100 or more shows "99+".
        if (number < 1) {
            target.setVisibility(View.GONE);
            target.setText("");
        } else {
            if (number < 100) {
                target.setVisibility(View.GONE);
                target.setText(Integer.toString(number));
            } else {
                target.setVisibility(View.GONE);
                target.setText("99+");
            }
        }
    }

    /**
     * 点击推送通知跳首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ExitPushEvent event) {
        if (event.isPush()) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 点击推送通知跳第二页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(PushMainLitsPositionEvent event) {
        if (event.isPush()) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriber is unregistered here so no events reach a destroyed activity.
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        Log.d("生命周期", getClass().getName() + "==onDestroy");

        //接收消息
        if (myMessageReceiver != null) {
            MainActivity.this.unregisterReceiver(myMessageReceiver);
        }
        if (netReceiver != null) {
            MainActivity.this.unregisterReceiver(netReceiver);
        }
    }


    private void initJobService() {
    }

    private final int JOB_ID = 1;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存状态
    }

    /**
     * 请求成功回调
     *
     * @param reqType 请求码
     * @param data    解析回来的数据
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Request 137 carries the version info. The fields are stored here so the permission
        // callback can show the same dialog later.
        if (reqType == 137) { //版本发现
            AppVersionResultBean bean = JsonUtils.getParseJsonToBean(data, AppVersionResultBean.class);
            appStatus = bean.getAppStatus();
            description = bean.getDescription();
            apkDownloadUrl = bean.getDownloadUrl();
            version = bean.getVersion();
            // The download path is set before any dialog can start a download.
            appUpdateLmp.setDownPath(apkDownloadUrl);
            // Network 0 means no connection, 1 means mobile and 2 means WiFi, and each gets its
            // own message for the update dialog.
            if (network == 0) {
                MyToast.shortToast(this, "当前网络已断开或无效，请连接");
            } else {
                if (network == 1) {
                    appUpdateLmp.setNetworkMessage1("当前是移动网络，是否继续下载");
                } else if (network == 2) {
                    appUpdateLmp.setNetworkMessage1("当前是WiFi网络，请放心下载");
                }
                //39为当前版本号
                if (39 < version && !TextUtils.isEmpty(apkDownloadUrl)) {
                    if (appStatus == 1) { //选择
                        appUpdateLmp.checkVersion(MainActivity.this, network, AppUpdateLmp.title23, description, AppUpdateLmp.comfirm23, AppUpdateLmp.cancel23, apkDownloadUrl);
                    } else if (appStatus == 2) { //选择  更新地址不为空
                        appUpdateLmp.checkVersion(MainActivity.this, network, AppUpdateLmp.title23, description, AppUpdateLmp.comfirm23, AppUpdateLmp.cancel23, apkDownloadUrl);
                    } else if (appStatus == 3) { //更新  更新地址不为空
                        appUpdateLmp.checkVersion2(MainActivity.this, network, AppUpdateLmp.title4, description, AppUpdateLmp.comfirm4, apkDownloadUrl);
                    }
                    // This asks for storage permission after the dialog. If it is granted,
                    // onRequestPermissionsResult shows the dialog again.
                    requestAllPower();
                }
            }
        }
    }

    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 版本更新百分比
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(MainDownLoadPushEvent event) {
        if (appUpdateLmp != null) {
            // isPush 1 means progress, 2 means download finished, and any other value means
            // failure.
            if (event.isPush() == 1) {
                //取得更新进度
                long max = event.getMax();
                int current = (int) event.getCurrent();
                // Sizes are in bytes and shown as MB with one decimal, taking 1 MB as 1,000,000
                // bytes. The integer division drops the rest: max 12,345,678 gives 12345678 /
                // 100000 = 123, then 123 / 10.0 = 12.3.
                float downProgressint = (float) ((int) max / 100000 / 10.0);
                // The current size gets the same rounding, so the text reads like "4.5MB/12.3MB".
                float mcurrent = (float) (current / 100000 / 10.0);
                //设置进度条的最大长度
                appUpdateLmp.getmProgress().setMaxValue(downProgressint);
                // 设置TextView的当前进度值
                appUpdateLmp.getmSize().setText(mcurrent + "MB" + "/" + downProgressint + "MB");
                //设置进度条的当前进度
                appUpdateLmp.getmProgress().setCurrentValue(mcurrent);
                // Progress 100 means the file is complete, so the label switches to install.
                if (event.getProgress() == 100) {
                    appUpdateLmp.getmStart().setText("已下载，点击安装"); //当前下载状态
                } else {
                    appUpdateLmp.getmStart().setText("正在下载"); //当前下载状态
                }
                appUpdateLmp.notifyUser(MainActivity.this, getString(R.string.update_download_progressing), getString(R.string.update_download_progressing), event.getProgress(), 100);
            } else if (event.isPush() == 2) { //成功
                appUpdateLmp.setDownPath(event.getPath());
                appUpdateLmp.notifyUser(MainActivity.this, "下载完成，点击安装", "下载完成，点击安装", 100, 100);
                appUpdateLmp.getmStart().setText("已下载，点击安装");
                // "2" marks success here, while the failure branch sets "DownLoadFailure".
                appUpdateLmp.setLoadFailure("2");
                appUpdateLmp.getContentIntent(MainActivity.this, event.getPath());
                // The progress dialog closes only on success. On failure it stays open with the
                // failure text.
                appUpdateLmp.getDialogProgress().dismiss();
            } else { //失败
                appUpdateLmp.getmStart().setText("下载失败");
                appUpdateLmp.setLoadFailure("DownLoadFailure");
                MyToast.shortToast(getApplicationContext(), "下载失败");
                appUpdateLmp.notifyUser(MainActivity.this, "下载失败，点击重新下载", "下载失败，点击重新下载", event.getProgress(), 100);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignThread(SignToMainEvent event) {
        viewPager.setCurrentItem(event.getPager());//发布
        // Page 2 also gets a SignToArticlesEvent(1) for the Articles fragment.
        if (event.getPager() == 2) {
            EventBus.getDefault().post(new SignToArticlesEvent(1));
        }
    }
}

/*
 * Runs an in-app update flow: a prompt dialog (checkVersion, or the non-dismissable checkVersion2)
 * checks write-storage permission, optionally warns about mobile data through networkWarn, then
 * downLoadApk starts an ApkDownManager download to a fixed external-storage path and shows the
 * progress dialog built in the constructor. Download callbacks post MainDownLoadPushEvent objects
 * on EventBus and save progress with SharedPreUtil; apart from setting the retry label on failure,
 * they do not touch the dialog directly. Installing goes through getContentIntent, which compares
 * the archive's package name and signatures with the running app before launching the installer
 * and ending the process. Notification state is created by initNotify and reused by notifyUser, so
 * initNotify must run first.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.ApkDownManager;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.view.MyToast;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class AppUpdateLmp {
    /**
     * Public static label defaults for callers to pass into the prompt dialogs; of these, only
     * networkTitle is read inside this class, by the mobile-data warning.
     */
    public static String title23 = "版本更新提示：";
    public static String comfirm23 = "立即更新";
    public static String cancel23 = "以后再说";
    public static String title4 = "版本更新提示：";
    public static String comfirm4 = "立即更新";
    public static String networkTitle = "网络提示：";
    /**
     * Stays empty until setNetworkMessage1 is called, so the mobile-data warning otherwise shows
     * no body text.
     */
    public String networkMessage1 = "";
    public String networkCancel = "取消";
    public String networkConfirm = "确定";
    public String LoadFailure = "";//下载失败时候的文字提示:"下载失败，点击重新下载";
    /**
     * Built once at class load from the external storage root; it is the same path downLoadApk
     * writes each download to.
     */
    public static String apkPath = Environment.getExternalStorageDirectory() + "/AppUpdate/pocketassisteddoc.apk";
    /**
     * Install actions (the dialog click and the notification taps) read this path, but downLoadApk
     * never assigns it, so setDownPath must be called before an install is attempted.
     */
    public String downPath ="";
    // 定义通知栏展现的内容信息
    private RemoteViews remoteViews;
    private AlertDialog dialogProgress;
    private TextView mStart;
    private DownLoadProgressbar mProgress;
    private TextView mSize;
    /**
     * Last progress percent read back from SharedPreUtil when a download starts; downSuccess
     * stores 100, so a value of 100 means an earlier download finished.
     */
    private int numProgress=0;
    /**
     * Null until initNotify runs; downLoadApk uses this null check to choose between building the
     * notification and updating it.
     */
    private NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder builder;
    /**
     * Every downLoadApk call records its URL and cancelable flag here so the retry click can
     * restart the same download the same way.
     */
    private String retryDownUrl;
    private boolean retryCancelable;
    private String filePath;
    /**
     * Captured once in the constructor for the permission checks made by both prompt dialogs.
     */
    private final PackageManager pm;


    public AppUpdateLmp(final Context context){
        pm = context.getPackageManager();
        // 下载进度弹窗，用户点击安装或重试
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_downloadprogressbar, null);
        mStart = (TextView) view.findViewById(R.id.tv_start);
        mProgress = (DownLoadProgressbar) view.findViewById(R.id.dp_game_progress);
        mSize  = (TextView) view.findViewById(R.id.tv_size);
        builder.setView(view);
        dialogProgress = builder.create();
        // The handler branches on the button's current text: the done label installs from
        // downPath, the retry label (set by downFail) repeats the last download, and any other
        // text does nothing.
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStart.getText().toString().equals("已下载，点击安装")) {
                    //安装apk
                    getContentIntent(context,downPath);
                }else if(mStart.getText().toString().equals("重试")){
                    // A null or empty URL means no download has been started yet, so a retry click
                    // is ignored.
                    if(retryDownUrl!=null&&retryDownUrl.length()>0){
                        downLoadApk(context,retryDownUrl,retryCancelable);
                    }
                }
            }
        });
    }

    /**
     * Returns the single dialog built in the constructor; downLoadApk reshows this same instance
     * on every call.
     */
    public AlertDialog getDialogProgress() {
        return dialogProgress;
    }

    public TextView getmStart() {
        return mStart;
    }

    public TextView getmSize() {
        return mSize;
    }

    public DownLoadProgressbar getmProgress() {
        return mProgress;
    }

    /**
     * Replacing mStart redirects downFail's retry label and the click handler's text check to the
     * new view, but the click listener stays attached to the view inflated in the constructor.
     */
    public void setmStart(TextView mStart) {
        this.mStart = mStart;
    }

    public void setmSize(TextView mSize) {
        this.mSize = mSize;
    }

    public void setmProgress(DownLoadProgressbar mProgress) {
        this.mProgress = mProgress;
    }

    public void setLoadFailure(String LoadFailure){
        this.LoadFailure = LoadFailure;
    }
    public void setNetworkMessage1(String networkMessage1){
        this.networkMessage1 = networkMessage1;
    }
    public void setDownPath(String downPath){
        this.downPath = downPath;
    }
    //提示弹窗
    public void checkVersion(final Context context, final int networrk, String title, String message, String comfirm, String cancel, final String downloadUrl){
        // networrk is compared against isOpenNetwork's codes: 1 shows the mobile-data warning
        // first, 2 downloads at once, and 0 or any other value does nothing after the dialog
        // closes.
        AppUpdateCommonDialog.Builder builder = new AppUpdateCommonDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(comfirm, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //检查写SD权限
                        //如果存在权限，直接调用方法
                        if (pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.lornerix.wealth") == PackageManager.PERMISSION_GRANTED) {
                            if(networrk==1){
                                //移动网络，先弹窗提示
                                networkWarn(context, networkTitle, networkMessage1, networkConfirm, networkCancel, downloadUrl,true);
                            }else if(networrk==2){
                                //wifi不提示
                                downLoadApk(context, downloadUrl,true);
                            }
                        }
                        //如果没有，执行requestAllPower()方法获取权限
                        else {
                            requestAllPower(context);
                        }
                    }
                });
        builder.setNegativeButton(cancel,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }   });
        AppUpdateCommonDialog commonDialog = builder.create();
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }
    /**
     * Same flow as checkVersion, but with a single button, a prompt that back presses and outside
     * taps cannot close, and a non-cancelable progress dialog; this click handler does not dismiss
     * the prompt itself.
     */
    public void checkVersion2(final Context context, final int networrk, String title, String message, String comfirm, final String downloadUrl){
        AppUpdateCommonDialogTwo.Builder builder = new AppUpdateCommonDialogTwo.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(comfirm, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //检查写SD权限
                        if (pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.lornerix.wealth") == PackageManager.PERMISSION_GRANTED) {
                            //如果存在权限，直接调用方法
                            if(networrk==1){
                                //false：下载进度弹窗不能被取消
                                networkWarn(context, networkTitle, networkMessage1, networkConfirm, networkCancel, downloadUrl,false);
                            }else if(networrk==2){
                                //wifi不提示
                                downLoadApk(context, downloadUrl, false);
                            }
                        }
                        //如果没有，执行requestAllPower()方法获取权限
                        else {
                            requestAllPower(context);
                        }
                    }
                });
        AppUpdateCommonDialogTwo commonDialogTwo = builder.create();
        commonDialogTwo.setCanceledOnTouchOutside(false);
        commonDialogTwo.setCancelable(false);//点击空白处或按返回键，弹窗不会消失
        commonDialogTwo.show();
    }

    private void downLoadApk(final Context context, final String downloadUrl,final boolean cancelable) {
        retryDownUrl =downloadUrl;
        retryCancelable =cancelable;
        // Every download targets this one fixed path, equal to apkPath.
        filePath = Environment.getExternalStorageDirectory() + "/AppUpdate/pocketassisteddoc.apk";
        //下载apk
        ApkDownManager.getInstance().installFileDownLoader(context).startDown(downloadUrl, filePath, new ApkDownManager.DownCallBack() {
            @Override
            public void downSuccess(String url) {
                Log.e("onProgressChanged", "onFinished()");
                // Type 2 marks completion; current and max are zero here, so subscribers get
                // progress 100 and the file path instead of sizes.
                MainDownLoadPushEvent pushEvent = new MainDownLoadPushEvent(2, 0.0F, 0L);
                pushEvent.setPath(filePath);
                pushEvent.setProgress(100);
                EventBus.getDefault().post(pushEvent);
                // Persisting 100 lets the next downLoadApk call read numProgress as 100 and switch
                // an existing notification to its install state.
                SharedPreUtil.saveApkProgress(context,100);
                MyToast.shortToast(context,"下载完成");
            }

            @Override
            public void downFail(String error) {
                // Setting this exact text turns on the constructor's retry branch for the next
                // click.
                mStart.setText("重试");
                //下载失败要区分是网络异常还是下载异常
                if(AppUpdateLmp.isOpenNetwork(context)==0){
                    MyToast.shortToast(context,"网络异常,请检查网络!");
                }else{
                    MyToast.shortToast(context,"下载失败"+error);
                }
            }

            @Override
            public void downProgress(int progress, float current, long max) {
                Log.e("onProgressChanged下载", progress + "");
                int maxs=(int)max;
                //更新下载进度
                MainDownLoadPushEvent pushEvent = new MainDownLoadPushEvent(1, current, max);
                pushEvent.setProgress(progress);
                pushEvent.setPath(filePath);
                EventBus.getDefault().post(pushEvent);
                // Each progress value is saved so that a later downLoadApk call can read it back
                // through getApkProgress.
                SharedPreUtil.saveApkProgress(context,progress);
            }
        });
        // This value is read right after the download is started, so it holds whatever progress
        // was saved so far, for example 100 from a previously finished download.
        numProgress = SharedPreUtil.getApkProgress();
        // The first call builds the notification at 0 of 0; later calls change it only when the
        // stored progress is 100 and otherwise leave it as it was.
        if(notificationManager==null){
            initNotify(context,context.getString(R.string.update_download_start), context.getString(R.string.update_download_start),0,0);
        }else{
            if(numProgress==100){
                notifyUser(context,"下载完成，点击安装","下载完成，点击安装",100,100);
            }
        }
        // cancelable is true when the flow starts from checkVersion and false when it starts from
        // checkVersion2.
        dialogProgress.setCancelable(cancelable);
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.show();
    }
    //网络提示弹窗
    private void networkWarn(final Context context, String networkTitle, String networkMessage, String networkConfirm, String networkCancel, final String downloadUrl,final boolean cancelable){
        // Confirm continues to downLoadApk with the caller's cancelable flag; cancel only closes
        // the dialog, so no download starts.
        AppUpdateCommonDialog.Builder builder = new AppUpdateCommonDialog.Builder(context);
        builder.setTitle(networkTitle);
        builder.setMessage(networkMessage);
        builder.setPositiveButton(networkConfirm, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downLoadApk(context, downloadUrl,cancelable);
            }
        });
        builder.setNegativeButton(networkCancel,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AppUpdateCommonDialog commonDialog = builder.create();
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }
    //判断网络类型：0无网络，1移动数据，2WIFI
    public static int isOpenNetwork(Context context) {
        // Connection types other than WIFI and mobile, such as ethernet, keep the initial 0 and
        // are treated the same as having no network.
        int TypeNet = 0;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo  networkInfo = connManager.getActiveNetworkInfo();
        if (null != networkInfo) {
            int nType = networkInfo.getType();
            //判断WIFI网
            if (ConnectivityManager.TYPE_WIFI == nType) {
                //有WIFI网络
                TypeNet = 2;
            } else if (ConnectivityManager.TYPE_MOBILE == nType) {
                //有移动数据
                TypeNet = 1;
            }
        } else {
            //没有网络
            TypeNet = 0;
        }
        return TypeNet;
    }

    //启动安装apk，随后结束当前进程
    public PendingIntent getContentIntent(Context context, String path) {
        Log.e("tag","getContentIntent()");
        // The signature check runs first; on a mismatch the user is told to download again and a
        // PendingIntent wrapping an empty intent is returned, with nothing launched.
        File apkFile = new File(path);
        if (!isSignedLikeInstalledApp(context, apkFile)) {
            Log.e("tag","apk signature mismatch");
            MyToast.shortToast(context,"安装包校验失败，请重新下载");
            return PendingIntent.getActivity(context,0,new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context,  "com.lornerix.wealth.file.provider", apkFile);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The PendingIntent is built before launching so that callers such as initNotify also
        // receive an install action.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The installer is started immediately and the process is killed 500 ms later; new
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread.
        context.startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        },500);
        return pendingIntent;
    }

    /**
     * 获取版本名称
     * @param context 上下文
     * @return 返回版本名称
     * @throws Exception 找不到包信息时抛出
     */
    public static String getVersionName(Context context) throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        return packInfo.versionName;
    }

    //建立通知栏提示信息
    public void initNotify(Context context,String result, String msg,int progress,int max) {
        // Builds the single notification with id 0 and keeps the manager, builder and remote views
        // for notifyUser; progress and max drive the custom layout's bar, for example 0 and 0 on
        // the first download.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //发送通知
        builder = new NotificationCompat.Builder(context,context.getPackageName());
        // 创建一个负责装在通知显示样式，进度等的显示对象

        builder.setSmallIcon(R.mipmap.app_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo));
        builder.setDefaults(8);
        // 点击后自动取消
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MAX);
        // Ongoing stops the user from swiping the notification away, while auto-cancel removes it
        // when it is tapped.
        builder.setOngoing(true);
        // 自定义notification布局
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.my_custom_notifybar);
        builder.setContent(remoteViews);
        // 设置下载显示标题
        remoteViews.setTextViewText(R.id.title, context.getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.content, msg);
        remoteViews.setTextViewText(R.id.persent,progress+"%");
        remoteViews.setProgressBar(R.id.progress,max,progress,false);
        PendingIntent pendingIntent;
        // At 100 or more this calls getContentIntent, which starts the installer and schedules the
        // process kill itself instead of waiting for a tap.
        if(progress>=100){
            pendingIntent = getContentIntent(context,downPath);
        }else{
            pendingIntent = PendingIntent.getActivity(context,0,new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);
        notification = builder.build();
        //兼容8.0 通知
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(context.getPackageName(),
                    "金向标", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Because the id is fixed at 0, notifyUser replaces this same notification instead of
        // adding a new one.
        notificationManager.notify(0,notification);
    }
    //更新通知栏
    public void notifyUser(Context context,String result, String msg,int progress,int max) {
        // Relies on initNotify having run, since remoteViews, builder and notificationManager are
        // only assigned there.
        remoteViews.setTextViewText(R.id.persent,progress+"%");
        remoteViews.setTextViewText(R.id.content, msg);
        remoteViews.setProgressBar(R.id.progress,max,progress,false);
        PendingIntent pendingIntent;
        // getContentIntentTwo only builds the install intent; unlike getContentIntent, it never
        // launches the installer.
        if(progress>=100){
            pendingIntent = getContentIntentTwo(context,downPath);
        }else{
            pendingIntent = PendingIntent.getActivity(context,0,new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);
        // The message text overrides the intent chosen above: the failure message sends taps to
        // MainUpdateService with downPath as apkUrl, the done message installs, and any other
        // message gets an empty intent, so the progress-based choice is always replaced.
        if (msg.equals("下载失败，点击重新下载")) {
            // 重新进行下载
            Intent intentDown = new Intent(context, MainUpdateService.class);
            SharedPreUtil.getApkDownloadUrl();
            intentDown.putExtra("apkUrl",downPath);
            intentDown.putExtra("DownLoadFailure","DownLoadFailure");
            PendingIntent pendingIntent1 = PendingIntent.getService(context, 0,intentDown,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent1);
        }else if (msg.equals("下载完成，点击安装")){
            builder.setContentIntent(getContentIntentTwo(context,downPath));
        }else{
            Intent intentDown = new Intent();
            PendingIntent pendingIntent1 =PendingIntent.getActivity(context,0,intentDown,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent1);
        }
        notification = builder.build();
        notificationManager.notify(0, notification);
    }

    public PendingIntent getContentIntentTwo(Context context, String path) {
        Log.e("tag","getContentIntent2()");
        File apkFile = new File(path);
        // Uses the same verification and URI handling as getContentIntent, but only returns the
        // install PendingIntent for a notification tap, with no toast, no launch and no process
        // kill.
        if (!isSignedLikeInstalledApp(context, apkFile)) {
            Log.e("tag","apk signature mismatch");
            return PendingIntent.getActivity(context,0,new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context,  "com.lornerix.wealth.file.provider", apkFile);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");

        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //校验安装包的包名与签名是否与当前应用一致
    private static boolean isSignedLikeInstalledApp(Context context, File apkFile) {
        // Returns false when the archive cannot be read or carries no signatures, when its package
        // name differs from the running app, or when its signature array differs in length, order
        // or content from the installed one.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            // If the app's own package info cannot be found, the result is treated as a mismatch
            // rather than thrown.
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return context.getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通知授权读写手机内存权限
     * 调用系统权限管理提示框
     */
    public void requestAllPower(Context context) {
        // Casts context to Activity, so a non-Activity context throws ClassCastException; write
        // and read storage are requested together with request code 1, and the result is delivered
        // to that Activity, not here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }
}

/*
 * Shows a QR code image fetched for the current user and saves it to external storage on a long
 * press. initView issues request 227 through CommonProtocol with a base-class callback that
 * delivers the response to onSuccessCallBack. That method stores the image address in imgUrl and
 * loads it with Glide. The long-press handler saves only once imgUrl is non-empty, so saving
 * depends on that request having succeeded. downloadPictrue fetches the original-size file through
 * Glide off the main thread, copies it into a "jxb" folder and asks the media scanner to index it.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QRCodeurl;
import com.lornerix.wealth.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WeixinOfficailAccountActivity extends BaseActivityB {
    private static final String TAG = "WeixinOfficailAccountActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.iv_WeiXinQR)
    ImageView ivWeiXinQR;
    @Bind(R.id.title_right)
    TextView titleRight;


    private CommonProtocol protocol;
    private Context context;
    /**
     * Empty until a 227 response carries a non-empty url; the long-press handler tests it to
     * choose between saving and the no-image toast.
     */
    private String imgUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_winxin_o);
        ButterKnife.bind(this);
        this.context = this;
        initView();
        requestAllPower();
    }

    public void requestAllPower() {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after the user chose not to be asked again. So the prompt is issued in those cases and
        // skipped after a plain denial, or when access is already granted.
        int flag = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (flag != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    public void initView() {
        protocol = new CommonProtocol();
        titleRight.setVisibility(View.GONE);
        tvPagetitle.setText("关注微信公众号");
        // The response comes back through onSuccessCallBack with reqType 227.
        protocol.getTaskQRCode(callBackWealth(false, false), getUserID());

        ivWeiXinQR.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!imgUrl.isEmpty()) {
                    // The download is asynchronous, so the toast below shows before the copy has
                    // finished or failed.
                    downloadPictrue();
                    showToast("已保存到jxb文件夹下");
                }else{
                    showToast("没有二维码图片");
                }
                // Returning true consumes the long press so it is not handled further.
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 227) {
            QRCodeurl msgBean= JsonUtils.getParseJsonToBean(data,QRCodeurl.class);
            // An empty url leaves imgUrl and the image unchanged; a failed image load shows the
            // default article picture.
            if (!TextUtils.isEmpty(msgBean.getUrl())) {
                imgUrl = msgBean.getUrl();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.ic_defaut_article)
                        .into(ivWeiXinQR);
            }
        } else if (reqType == 227) {
            MsgOrTextMsgBean msgBean1 = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (!"1".equals(msgBean1.getMsg())) {
                showToast(msgBean1.getTextMsg());
            }
        }
    }

    @OnClick({R.id.back_bar})
    public void onViewClicked(View view) {
        // Only back_bar is wired to this method, so the one case closes the screen.
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }

    /**
     * Downloads imgUrl at its current value; each long press starts a separate download and saves
     * a new file.
     */
    private void downloadPictrue() {
        // The blocking get() runs on an io scheduler thread, and the result is handled on a fresh
        // thread, so the file copy also stays off the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> httpResultObservableEmitter) throws Exception {
                httpResultObservableEmitter.onNext(
                        Glide.with(mContext)
                                .load(imgUrl)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get()
                );
                httpResultObservableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Without mounted external storage nothing is written, and a toast is
                        // requested instead.
                        if (Environment.getExternalStorageState().
                                equals(Environment.MEDIA_MOUNTED)) {

                        /*
                        首先获取外部存储卡根目录，然后新建一个文件夹用来
                        存放应用的图片
                         */
                            File downloadDir = Environment.getExternalStorageDirectory();
                            File appDir = new File(downloadDir, "jxb");
                            if (!appDir.exists()) {
                                appDir.mkdirs();
                            }
                            File destFiles = null;
                            // The current millisecond names the file, so repeated saves get
                            // distinct names; an existing file of that name is deleted first.
                            String filenamess = System.currentTimeMillis() + ".jpg";
                            destFiles = new File(appDir, filenamess);
                            if (destFiles.exists()) {
                                destFiles.delete();
                            }
                            copy(file, destFiles);
                            // 通知媒体库扫描新保存的图片
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(new File(destFiles.getPath())));
                            // Broadcasting the file URI asks the media scanner to add the saved
                            // picture to the media index.
                            sendBroadcast(scannerIntent);
                        } else {
                            showToast("没有检测到SD卡,无法下载图片.");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Download or copy-step exceptions only print a stack trace; the user sees
                        // no message beyond the earlier toast.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Copies inputFile into outputFile through a 1024-byte buffer. Exceptions while opening or
     * copying are caught and printed, not thrown, so the caller gets no failure signal and a
     * partial file may remain. The finally block closes whichever streams were opened.
     */
    public void copy(File inputFile, File outputFile) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(inputFile);
            out = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // count actually read.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}

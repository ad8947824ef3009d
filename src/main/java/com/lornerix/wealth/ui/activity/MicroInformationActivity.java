/*
 * Screen for publishing a short viewpoint made of text and at most one picture. Tapping the
 * picture first requests a Qiniu upload token (reply 313); when it arrives a single-picture picker
 * opens, and the chosen file is uploaded with that token. On success the returned url is kept in
 * imgUrl and previewed. Publishing checks the trimmed text, then sends it with imgUrl through
 * getMicroStrategy (reply 206). On success the screen closes and MicroEvent is posted. qnTokenBean
 * is shared between the token reply and upLoadQn, so an upload can only start after a token
 * arrived.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.event.MicroEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UpLoadImage;
import com.qiniu.android.http.ResponseInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布观点（微资讯）
 * Opened from SendContentFragment's "观点" entry. The text and one optional picture (uploaded to
 * Qiniu first) are sent with getMicroStrategy; on success the micro article lists are told to
 * refresh through MicroEvent and this screen closes.
 */
public class MicroInformationActivity extends BaseActivityB implements View.OnClickListener {

    private static final String TAG = "MicroInformationActivity";
    private ImageView backBar;
    private TextView tvPagetitle;
    private TextView titleRight;
    private EditText etContent;
    private TextView tvWordCount;
    private ImageView ivPicture;
    private ImageView ivDelPicture;
    /**
     * The add-picture image the layout shows, put back when the picture is removed.
     */
    private Drawable addPicture;
    private CommonProtocol protocol;
    private QNTokenBean qnTokenBean;
    /**
     * Url of the uploaded picture; empty while none is attached.
     */
    private String imgUrl = "";
    /**
     * Limit on the trimmed text, checked in submit; the layout does not stop typing beyond it.
     */
    private int maxWords = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_information);
        protocol = new CommonProtocol();
        initView();
        initListener();
    }

    public void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        titleRight = (TextView) findViewById(R.id.title_right);
        etContent = (EditText) findViewById(R.id.et_content);
        tvWordCount = (TextView) findViewById(R.id.tv_word_count);
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        ivDelPicture = (ImageView) findViewById(R.id.iv_del_picture);
        tvPagetitle.setText("发布观点");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("发布");
        tvWordCount.setText("0/" + maxWords);
        ivDelPicture.setVisibility(View.GONE);
        // Captured before any upload replaces the image, so removing the picture can put the
        // original add-picture image back.
        addPicture = ivPicture.getDrawable();
    }

    public void initListener() {
        backBar.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        ivPicture.setOnClickListener(this);
        ivDelPicture.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included: "  ab " shows 5/200, while submit checks
                // the trimmed length 2.
                tvWordCount.setText(s.length() + "/" + maxWords);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.title_right://发布
                submit();
                break;
            case R.id.iv_picture://添加图片，先取七牛上传凭证
                // While a picture is attached, tapping it does nothing, so at most one picture
                // exists; to replace it, delete it first.
                if (TextUtils.isEmpty(imgUrl)) {
                    protocol.getQNYToken(callBackWealth(false, false));
                }
                break;
            case R.id.iv_del_picture:
                // Clearing the url makes the next submit send "" and lets a tap on the picture
                // request a token again.
                imgUrl = "";
                ivPicture.setImageDrawable(addPicture);
                ivDelPicture.setVisibility(View.GONE);
                break;
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的观点");
            return;
        }
        if (content.length() > maxWords) {
            showToast("观点不能超过" + maxWords + "字");
            return;
        }
        // imgUrl is "" when no picture is attached, so a text-only viewpoint is sent with an empty
        // picture field.
        protocol.getMicroStrategy(callBackWealth(false, false), getUserID(), content, imgUrl);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // 206 is handled as the reply to getMicroStrategy and 313 as the reply to getQNYToken;
        // other reply types are left to the super call.
        if (reqType == 206) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
                showToast("发布成功");
                // finish only schedules closing, so the event below is still posted in this same
                // call.
                finish();
                // MicroArticleFragment reloads its first page on this event.
                EventBus.getDefault().post(new MicroEvent());
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 313) {
            // Stored in the field because upLoadQn reads the token later, after the picker returns
            // a file.
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            if ("1".equals(qnTokenBean.getMsg())) {
                // Creating the helper opens the picker; onSuccess gets the chosen file's path and
                // onFail gets a message to show.
                PictureSingleSelectUtils pictureSingleSelectUtils = new PictureSingleSelectUtils(this, "");
                pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
                    @Override
                    public void onSuccess(String msg) {
                        upLoadQn(msg);
                        // The dialog is tagged with TAG so that both upload callbacks can dismiss
                        // this same dialog.
                        showProgressDialog("加载中", TAG);
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
            } else {
                showToast("获取七牛上传凭证失败");
            }
        }
    }

    //7niu
    private void upLoadQn(final String bitmapFile) {
        UpLoadImage upLoadImage = new UpLoadImage();
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, bitmapFile, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void success(String url) {
                    dismissProgressDialog(TAG);
                    imgUrl = url;
                    // The uploaded url, not the local file, is loaded into the preview,
                    // center-cropped to the image view.
                    Glide.with(mContext).load(url).centerCrop().into(ivPicture);
                    ivDelPicture.setVisibility(View.VISIBLE);
                    // The local file is deleted on success and on failure alike, once the upload
                    // has finished with it.
                    PictureSingleSelectUtils.deleteFile(bitmapFile);
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    dismissProgressDialog(TAG);
                    PictureSingleSelectUtils.deleteFile(bitmapFile);
                    showToast(info.error);
                }

                @Override
                public void progress(int progress) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to SimpleRxGalleryFinal, through which the picture picker receives
        // what the user chose.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}

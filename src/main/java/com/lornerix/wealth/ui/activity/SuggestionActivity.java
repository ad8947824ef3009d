/*
 * Collects a feedback message, a contact value and up to three picture URLs, then posts them
 * through CommonProtocol. Typing in the two edit fields updates two flags, and the submit button
 * is enabled only while both flags hold. Adding a picture is a chain: tapping the footer tile
 * requests a Qiniu upload token, a good token response opens the single-picture selector, the
 * chosen file is uploaded with that token, and the returned URL is appended to the adapter. An
 * adapter data observer keeps the counter text and the footer's visibility in step with the list,
 * and submit joins the URLs with commas.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.ui.adapter.QuestionPublishPictureAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.NumberUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UpLoadImage;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SuggestionActivity extends BaseActivity {
    private final String TAG = SuggestionActivity.class.getSimpleName();
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setPageTitle(String setText) {
        TextView textview = (TextView) findView(R.id.tv_pagetitle);
        if (textview != null)
            textview.setText(setText);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_suggestion;
    }

    private static int FILECHOOSER_PITURE = 14765;
    ImageView btn_back;
    TextView tv_submit;
    TextView tv_imgNum;
    TextView tv_word_num;
    RecyclerView rv_imgs;
    EditText edit_number;
    EditText edit_content;
    /**
     * Total adapter item count, footer included; refreshed by the data observer on every insert or
     * remove.
     */
    private int size;
    /**
     * Picture cap: once the data list holds this many URLs, the footer tile is hidden so no more
     * can be added.
     */
    private int maxPics = 3;
    private int imgNum;
    private String questionImg = "";
    /**
     * Set by the content watcher; submit is enabled only when this and isNumberMore5 are both
     * true.
     */
    boolean isConentMore30 = false;
    /**
     * Set by the contact watcher only when the contact text passes one of the accepted email or
     * phone checks.
     */
    boolean isNumberMore5 = false;
    private QuestionPublishPictureAdapter publishPictureAdapter;
    private CommonProtocol protocol;    // 请求数据
    private QNTokenBean qnTokenBean;    // 获取七牛凭证
    private String content;
    private String num;
    private List<String> stringList;    //image集合类

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        setPageTitle("意见反馈");
        stringList = new ArrayList<>();
        btn_back = (ImageView) findView(R.id.back_bar);
        tv_submit = (TextView) findView(R.id.tv_submit);
        tv_word_num = (TextView) findView(R.id.tv_word_num);
        rv_imgs = (RecyclerView) findView(R.id.rv_imgs);
        edit_number = (EditText) findView(R.id.edit_number);
        edit_content = (EditText) findView(R.id.edit_content);
        tv_imgNum = (TextView) findView(R.id.tv_img_num);
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {

    }

    String img_upload = "";

    @Override
    public void initData() {
        // Starts disabled because both flags start false; only the watchers below turn it on.
        tv_submit.setEnabled(false);

        initRecycler();

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change.
                edit_content.setSelection(edit_content.getText().length());
                // Counts bytes in the platform default charset, not characters. With UTF-8, 30
                // ASCII letters pass, and so do 10 CJK characters at 3 bytes each (10 × 3 = 30).
                if (edit_content.getText().toString().getBytes().length >= 30) {
                    isConentMore30 = true;
                    if (isConentMore30 && isNumberMore5) {
                        tv_submit.setEnabled(true);
                    } else {
                        tv_submit.setEnabled(false);
                    }
                } else {
                    isConentMore30 = false;
                    tv_submit.setEnabled(false);
                }
            }
        });
        edit_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Five characters is the floor for any contact value. At or above it, the value is
                // accepted if it is a non-numeric email, an 11-digit number that passes
                // checkPhone, or any all-digit value shorter than 11 (e.g. "12345"). Anything else
                // clears the flag.
                if (edit_number.getText().length() >= 5) {
                    if (!(NumberUtils.isNumeric(edit_number.getText().toString()))
                            && NumberUtils.isEmail(edit_number.getText().toString())) {
                        isNumberMore5 = true;
                        if (isConentMore30 && isNumberMore5) {
                            tv_submit.setEnabled(true);
                        } else {
                            tv_submit.setEnabled(false);
                        }
                    } else if (NumberUtils.isNumeric(edit_number.getText().toString())
                            && edit_number.getText().length() == 11
                            && NumberUtils.checkPhone(edit_number.getText().toString())) {
                        isNumberMore5 = true;
                        if (isConentMore30 && isNumberMore5) {
                            tv_submit.setEnabled(true);
                        } else {
                            tv_submit.setEnabled(false);
                        }
                    } else if (NumberUtils.isNumeric(edit_number.getText().toString()) && edit_number.getText().length() < 11) {
                        isNumberMore5 = true;
                        if (isConentMore30 && isNumberMore5) {
                            tv_submit.setEnabled(true);
                        } else {
                            tv_submit.setEnabled(false);
                        }
                    } else if (NumberUtils.isNumeric(edit_number.getText().toString())) {
                        isNumberMore5 = false;
                        tv_submit.setEnabled(false);
                        showToast("请输入正确格式");
                    } else {
                        isNumberMore5 = false;
                        tv_submit.setEnabled(false);
                    }
                } else {
                    isNumberMore5 = false;
                    tv_submit.setEnabled(false);
                }
            }
        });
    }

    private void initRecycler() {
        publishPictureAdapter = new QuestionPublishPictureAdapter(null, mContext);
        rv_imgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_imgs.requestFocus();
        publishPictureAdapter.setEnableLoadMore(false);
        publishPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Subtracts one for the footer tile added below, so the delete guard only removes
                // real picture rows.
                int size = publishPictureAdapter.getItemCount() - 1;
                switch (view.getId()) {
                    case R.id.tv_delPicture:
                        if (position < size)
                            publishPictureAdapter.remove(position);
                        break;
                }
            }
        });
        rv_imgs.setAdapter(publishPictureAdapter);
        final View footView = LayoutInflater.from(mContext).inflate(R.layout.part_publishquestion_picture_layout, null);
        // Index -1 appends the footer after all data rows, so it always sits at the end of the
        // horizontal strip.
        publishPictureAdapter.addFooterView(footView, -1, LinearLayout.HORIZONTAL);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is not opened here; it opens only after the token response arrives in
                // onSuccessCallBack.
                protocol.getQNYToken(callBackWealth(false, false));
            }
        });
        // Both callbacks recompute the same values. imgNum counts only data URLs, so with maxPics
        // of 3 the footer hides at 3 pictures (3 > 2) and reappears after a deletion drops the
        // count to 2.
        publishPictureAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                size = publishPictureAdapter.getItemCount();
                imgNum = publishPictureAdapter.getData().size();
                tv_imgNum.setText("添加图片说明 (" + imgNum + "/3)");
                if (imgNum > (maxPics - 1)) {
                    footView.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                size = publishPictureAdapter.getItemCount();
                imgNum = publishPictureAdapter.getData().size();
                tv_imgNum.setText("添加图片说明 (" + imgNum + "/3)");

                if (imgNum > (maxPics - 1)) {
                    footView.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String result) {
        super.onSuccessCallBack(reqType, result);
        // Feedback submission response: msg "1" means accepted, so the screen closes; otherwise
        // the server text is shown.
        if (reqType == 33) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            if (msgBean.getMsg().equals("1")) {
                showToast("提交成功，谢谢反馈");
                finish();
            } else {
                showToast(msgBean.getTextMsg());
            }
        } else if (reqType == 128) {
            // Server-side image upload response: on msg "1" the returned URL is appended at the
            // end of the list, which fires the observer above.
            dismissProgressDialog(SuggestionActivity.class.getSimpleName());
            // 上传图片到七牛
            UpdateImageBean imageBean = JsonUtils.getParseJsonToBean(result, UpdateImageBean.class);
            if ("1".equals(imageBean.getMsg())) {
                publishPictureAdapter.addData(publishPictureAdapter.getData().size(), imageBean.getImgUrl());
            } else {
                showToast(imageBean.getTextMsg());
            }
        } else if (reqType == 313) {
            Log.d("获取到上传token:", result);
            // The token is kept in a field because upLoadQn reads it later, after the user has
            // picked a file.
            qnTokenBean = JsonUtils.getParseJsonToBean(result, QNTokenBean.class);
            if (qnTokenBean.getMsg().equals("1")) {
                showSelectImg();
            } else {
                showToast("获取七牛上传凭证失败");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.tv_submit:
                // The content is checked only for emptiness here; the length and contact rules are
                // enforced by the disabled button.
                content = edit_content.getText().toString();
                num = edit_number.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("建议内容不能为空");
                } else {
                    List<String> list = publishPictureAdapter.getData();
                    questionImg = "";
                    // List.toString yields "[a, b]"; stripping the brackets and spaces leaves
                    // "a,b". Spaces inside a URL are removed too.
                    if (list.size() > 0) {
                        questionImg = list.toString();
                        questionImg = questionImg.replace("[", "");
                        questionImg = questionImg.replace("]", "");
                        questionImg = questionImg.replace(" ", "");
                    }
                    // With no images, questionImg is sent empty.
                    protocol.getUserFeedback(callBackWealth(false, false),
                            getUserID(), content, num, questionImg);
                }
                break;
        }
    }

    private String getImg(String url) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg; charset=utf-8"),
                stringList.get(0));
        Request request = new Request.Builder()
                .url("http://192.168.1.12:8333/api/AppOther/UploadImage")
                .post(body)
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the gallery helper, which handles the request codes it started
        // itself.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    private void upLoadQn(String bitmapFile) {
        // 上传图片 上传到七牛
        UpLoadImage imageUp = new UpLoadImage();
        // With no token stored, nothing is uploaded and none of the callbacks below run.
        if (qnTokenBean != null) {
            imageUp.getLubanPath(mContext,
                    bitmapFile,
                    "", qnTokenBean.getToken(),
                    new UpLoadImage.UploadCallBack() {
                        @Override
                        public void success(String imageUrl) {
                            // The dialog tag matches the one used in showSelectImg, so this closes
                            // that dialog. The URL goes at the end of the list, and the local file
                            // is deleted once it is uploaded.
                            dismissProgressDialog(SuggestionActivity.class.getSimpleName());
                            publishPictureAdapter.addData(publishPictureAdapter.getData().size(), imageUrl);
                            PictureSingleSelectUtils.deleteFile(bitmapFile);
                        }

                        @Override
                        public void fail(String imageKey, ResponseInfo info) {
                            dismissProgressDialog(SuggestionActivity.class.getSimpleName());
                            // The local file is deleted on failure as well, so a retry needs a
                            // fresh pick.
                            PictureSingleSelectUtils.deleteFile(bitmapFile);
                            showToast(info.error);
                        }

                        @Override
                        public void progress(int progress) {
                        }
                    });
        }
    }

    private void showSelectImg() {
        // The utility is built against this activity, and the listener set next receives its
        // outcome: a file path on success, or a message on failure.
        PictureSingleSelectUtils pictureSingleSelectUtils =
                new PictureSingleSelectUtils(this, "");
        pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
            @Override
            public void onSuccess(String msg) {
                // The upload starts before the dialog appears, and the dialog uses the class-name
                // tag that the upload callbacks dismiss.
                upLoadQn(msg);
                showProgressDialog("加载中", SuggestionActivity.class.getSimpleName());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

}

/*
 * Screen for adding a supplement, text plus optional pictures, to an existing question. onCreate
 * reads the question id and works out how many picture slots the question left free, before the
 * views are built. Pictures are added through a footer button: a tap requests a Qiniu token (reply
 * 313), the picker opens, the file is uploaded, and its url is appended to the adapter. An adapter
 * observer then recounts the free slots and hides the footer when none remain. Submitting checks
 * the text and the id, joins the urls with commas and sends them with getAppUserQuestionAdd (reply
 * 302). On success the screen closes and RefreshQuestionDetailEvent is posted.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.event.RefreshQuestionDetailEvent;
import com.lornerix.wealth.ui.adapter.QuestionPublishPictureAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UpLoadImage;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 补充问题
 * Extras: "questionId" and "questionImg" (the question's picture urls). The supplement text and
 * optional pictures are sent with getAppUserQuestionAdd; on success the question detail is told
 * to refresh and this screen closes.
 */
public class QuestionSuppActivity extends BaseActivityB implements View.OnClickListener {

    private static final String TAG = "QuestionSuppActivity";
    private TextView backBar;
    private TextView tvPagetitle;
    private TextView titleRight;
    private EditText etSuppContent;
    private TextView describeWordCount;
    private RecyclerView rvQuestionImg;
    private TextView tvImgNum;
    private CommonProtocol protocol;
    private QuestionPublishPictureAdapter publishPictureAdapter;
    private QNTokenBean qnTokenBean;
    private String questionId = "";
    /**
     * A question holds at most 3 pictures; the supplement may add what the question left unused.
     */
    private int maxPics = 3;
    private int maxWords = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_supp);
        protocol = new CommonProtocol();
        // Without extras questionId stays "", and submit refuses an empty id rather than sending
        // it.
        if (mBundle != null) {
            questionId = mBundle.getString("questionId", "");
            ArrayList<String> questionImg = mBundle.getStringArrayList("questionImg");
            if (questionImg != null) {
                // For example, a question with 2 pictures leaves 3 - 2 = 1 slot; one with 4 leaves
                // max(0, -1) = 0, so the add button is hidden from the start.
                maxPics = Math.max(0, maxPics - questionImg.size());
            }
        }
        // Must come after maxPics is set, because initRecycler calls showImgNum, which reads it.
        initView();
        initListener();
    }

    public void initView() {
        backBar = (TextView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        titleRight = (TextView) findViewById(R.id.title_right);
        etSuppContent = (EditText) findViewById(R.id.et_supp_content);
        describeWordCount = (TextView) findViewById(R.id.describe_word_count);
        rvQuestionImg = (RecyclerView) findViewById(R.id.rv_question_img);
        tvImgNum = (TextView) findViewById(R.id.tv_img_num);
        tvPagetitle.setText("补充问题");
        titleRight.setVisibility(View.VISIBLE);
        backBar.setText("取消");
        titleRight.setText("提交");
        describeWordCount.setText("0/" + maxWords);
        initRecycler();
    }

    public void initListener() {
        backBar.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        etSuppContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                describeWordCount.setText(s.length() + "/" + maxWords);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The footer view is the add-picture button. Tapping it requests an upload token; the picker
     * opens when that token arrives.
     */
    private void initRecycler() {
        publishPictureAdapter = new QuestionPublishPictureAdapter(null, mContext);
        rvQuestionImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The picture row is a short fixed list, so the adapter's load-more paging is turned off.
        publishPictureAdapter.setEnableLoadMore(false);
        publishPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delPicture:
                        // Removing a picture fires onItemRangeRemoved, which recounts the free
                        // slots and shows the add button again if it was hidden.
                        publishPictureAdapter.remove(position);
                        break;
                }
            }
        });
        rvQuestionImg.setAdapter(publishPictureAdapter);
        final View footView = LayoutInflater.from(mContext).inflate(R.layout.part_publishquestion_picture_layout, null);
        // Index -1 appends the footer, and orientation 0 (LinearLayout.HORIZONTAL) lines it up
        // with the horizontal list, so the add button sits after the last picture.
        publishPictureAdapter.addFooterView(footView, -1, 0);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new token is requested on every tap; the picker opens only when its reply 313
                // arrives.
                protocol.getQNYToken(callBackWealth(false, false));
            }
        });
        // Shows the starting count before any picture exists, for example "最多添加 3张" when the
        // question had none.
        showImgNum(footView);
        // addData and remove both notify this observer, so the count and the footer follow every
        // change to the list.
        publishPictureAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                showImgNum(footView);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                showImgNum(footView);
            }
        });
    }

    /**
     * Shows how many pictures may still be added and hides the add button when none may.
     */
    private void showImgNum(View footView) {
        // Free slots left: with maxPics 3 and 1 uploaded, size is 2; at 0 the footer is hidden, so
        // no further upload can be started.
        int size = maxPics - publishPictureAdapter.getData().size();
        tvImgNum.setText("最多添加 " + size + "张");
        footView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.title_right:
                submit();
                break;
        }
    }

    private void submit() {
        String content = etSuppContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入补充内容");
            return;
        }
        if (content.length() > maxWords) {
            showToast("补充内容不能超过" + maxWords + "字");
            return;
        }
        // Checked after the text checks, so a missing id is only reported once the text itself is
        // acceptable.
        if (TextUtils.isEmpty(questionId)) {
            showToast("问题id为空");
            return;
        }
        // Flattens the url list: [a, b] becomes "a,b", and no picture gives "".
        List<String> list = new ArrayList<>(publishPictureAdapter.getData());
        // The urls are joined by taking the list's toString and removing brackets and spaces.
        String pictures = list.toString().replace("[", "").replace("]", "").replace(" ", "");
        // The service sends its first two arguments as the userId and questionId fields, in that
        // order (as QuestionAddGoldActivity does for getAppAddReward).
        protocol.getAppUserQuestionAdd(callBackWealth(false, false), getUserID(), questionId, content, pictures);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // 302 is handled as the reply to getAppUserQuestionAdd and 313 as the token reply; other
        // reply types only reach the super call.
        if (reqType == 302) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
                showToast("补充成功");
                // finish only schedules closing, so the refresh event below is still posted in
                // this same call.
                finish();
                //更新问答详情
                EventBus.getDefault().post(new RefreshQuestionDetailEvent(true));
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 313) {
            // Stored so that upLoadQn, which runs after the picker returns, can read the token.
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            if ("1".equals(qnTokenBean.getMsg())) {
                PictureSingleSelectUtils pictureSingleSelectUtils = new PictureSingleSelectUtils(this, "");
                pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
                    @Override
                    public void onSuccess(String msg) {
                        upLoadQn(msg);
                        // Tagged with TAG so that the success and failure upload callbacks dismiss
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
                    // Inserting at the current size appends the url; the insert reaches the
                    // observer, which updates the free-slot count.
                    publishPictureAdapter.addData(publishPictureAdapter.getData().size(), url);
                    PictureSingleSelectUtils.deleteFile(bitmapFile);
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    dismissProgressDialog(TAG);
                    // The local file is deleted on failure as well as on success.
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
        // Forwards activity results to SimpleRxGalleryFinal so the picture picker receives the
        // user's choice.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}

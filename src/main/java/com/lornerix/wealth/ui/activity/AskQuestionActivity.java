/*
 * Drives a question-composing screen: the user enters a title and description, picks one category,
 * an answer deadline in hours, a gold reward and up to three images, then submits. Whether mBundle
 * holds extras chooses the mode. With extras the question carries an instructor id and that
 * instructor's fixed gold price, and the anonymity and reward choices are hidden. Without extras
 * the user picks the reward. onCreate binds views, registers with EventBus, requests the gold
 * balance and fills the category row from the local database. Server replies arrive in
 * onSuccessCallBack, told apart by request type; adding an image first fetches an upload token,
 * then opens the picker, then uploads the file and appends the returned URL to the list that
 * checkSubmit joins into one string.
 */
package com.lornerix.wealth.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.event.RefreshQuestionSquareEvent;
import com.lornerix.wealth.model.event.SelectChangeEvent;
import com.lornerix.wealth.ui.adapter.QuestionPublishPictureAdapter;
import com.lornerix.wealth.ui.adapter.SelectCategoryTwoAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.UpLoadImage;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.MyToast;
import com.lornerix.wealth.view.dialog.BuyDialog;
import com.lornerix.wealth.view.dialog.GoldFailDialog;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 描述：提问页面
*/
public class AskQuestionActivity extends BaseActivityB {

    private static final String TAG = "AskQuestionActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_question_tittle)
    EditText etQuestionTittle;
    @Bind(R.id.tittle_word_count)
    TextView tittleWordCount;
    @Bind(R.id.tv_question_describe)
    EditText tvQuestionDescribe;
    @Bind(R.id.describe_word_count)
    TextView describeWordCount;
    @Bind(R.id.rv_type)
    RecyclerView rvType;
    @Bind(R.id.tv_more_type)
    TextView tvMoreType;
    @Bind(R.id.question_time_5)
    TextView questionTime5;
    @Bind(R.id.question_time_24)
    TextView questionTime24;
    @Bind(R.id.question_time_undefined)
    EditText questionTimeUndefined;
    @Bind(R.id.gold_5)
    LinearLayout gold5;
    @Bind(R.id.gold_15)
    LinearLayout gold15;
    @Bind(R.id.gold_undefined)
    EditText goldUndefined;
    @Bind(R.id.rv_question_img)
    RecyclerView rvQuestionImg;
    @Bind(R.id.tv_certificate_of_securities)
    TextView tvCertificateOfSecurities;
    @Bind(R.id.rb_nameless_yes)
    RadioButton rbNamelessYes;
    @Bind(R.id.rb_nameless_no)
    RadioButton rbNamelessNo;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.btn_policy)
    CheckBox btnPolicy;
    @Bind(R.id.provision)
    TextView provision;
    @Bind(R.id.ll_user_policy)
    LinearLayout llUserPolicy;
    @Bind(R.id.ll_content)
    ScrollView llContent;
    @Bind(R.id.tv_gold_5)
    TextView tvGold5;
    @Bind(R.id.rg_nameless)
    RadioGroup rgNameless;
    @Bind(R.id.ll_question_time_undefined)
    LinearLayout llQuestionTimeUndefined;
    @Bind(R.id.rl_nameless)
    RelativeLayout rlNameless;
    @Bind(R.id.qestion_gold_tip)
    TextView qestionGoldTip;
    @Bind(R.id.tv_img_num)
    TextView tvImgNum;
    @Bind(R.id.tv_genius_gold)
    TextView tvGeniusGold;
    @Bind(R.id.ll_genius_gold)
    LinearLayout llGeniusGold;
    @Bind(R.id.ll_gold_one)
    LinearLayout llGoldOne;
    @Bind(R.id.ll_gold_two)
    LinearLayout llGoldTwo;
    @Bind(R.id.gold_view_line)
    View goldViewLine;

    /**
     * One protocol object serves every request on this screen. Each request is given
     * callBackWealth(false, false), and the replies are handled by request type in
     * onSuccessCallBack.
     */
    private CommonProtocol mProtocol;
    private String tittle;
    private String description;
    private String questionGold;
    /**
     * Reward used by the first gold option. initView keeps it at 0 and labels it as no reward, so
     * choosing gold5 submits "0".
     */
    private int firstGold = 0;
    /**
     * Fixed price taken from the extras. In instructor mode checkSubmit sends it as questionGold
     * in place of any user choice.
     */
    private float geniusGold;
    private SimpleBean typeSimpleBean;

    private SelectCategoryTwoAdapter typeAdapter;

    private QuestionPublishPictureAdapter publishPictureAdapter;
    private String pictureOne;
    private String pictureTwo;
    /**
     * The image hint shows this minus the images added; for example, two images give "最多添加 1张".
     */
    private int maxPics = 3;
    /**
     * Gold balance from the balance reply, truncated to whole units. It stays 0 until that reply
     * arrives, so an earlier comparison offers a recharge for any positive reward.
     */
    private int yuE;
    private BuyDialog buyDialog;
    private QNTokenBean qnTokenBean;
    /**
     * Deadline in hours, kept as text. An empty value means none has been chosen yet, and
     * checkSubmit rejects it.
     */
    private String questionTime = "";
    /**
     * "1" while the anonymous radio button is checked and "0" otherwise; it is sent as-is with the
     * question.
     */
    private String isNamelss = "0";
    /**
     * Empty unless the extras supply it; it is sent with every question.
     */
    private String instructorId = "";
    //大咖名称
    private String instructorName;
    /**
     * Agreement name appended to the agreement page URL when provision is clicked. initView resets
     * it, then switches it in instructor mode.
     */
    private String xieyi_url = "jxbwdfwxy";

    private int page;
    private String userId;
    private boolean refresh2;

    @Override
    protected void setPageTitle(String title) {
        // Looks the title view up by id rather than using the bound field, and does nothing if the
        // layout has none.
        TextView tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (tvPagetitle != null) {
            tvPagetitle.setText(title);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        // Binding must come before initView, which reads the bound fields at once.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so SelectChangeEvent reaches only a live
        // activity.
        EventBus.getDefault().register(this);
        mProtocol = new CommonProtocol();
        initView();
        initData();
    }

    private void initData() {
        // Only fetches the balance; onSuccessCallBack stores the reply in yuE, and toCompareGold
        // reads it.
        mProtocol.getBalance(callBackWealth(false, false), getUserID());
    }

    public void initView() {
        // These are the public-mode defaults; the block below overrides them when extras are
        // present.
        setPageTitle("编辑社区提问");
        tvGold5.setText("不悬赏");
        tvGold5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        firstGold = 0;
        xieyi_url = "jxbwdfwxy";
        qestionGoldTip.setVisibility(View.GONE);
        llGeniusGold.setVisibility(View.GONE);
        // Extras switch on instructor mode: the price shows from geniusGold (0 or less shows as
        // free), the anonymity row and both gold option rows are hidden, and the instructor
        // agreement name is used.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId", "");
            instructorName = mBundle.getString("instructorName", "");
            geniusGold = mBundle.getFloat("geniusGold", 0.0f);
            setPageTitle("向"+instructorName+"提问");
            // firstGold is still 0 here, so this only changes the label from the no-reward text to
            // 0 with a coin icon.
            tvGold5.setText(String.valueOf(firstGold));
            tvGold5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jinbi_xiao, 0, 0, 0);
            provision.setText(R.string.question_provision_genius);
            xieyi_url = "jxbydywdxy";
            if (geniusGold > 0) {
                tvGeniusGold.setText(Utils.getDoubleString(geniusGold));
            } else {
                tvGeniusGold.setText("免费");
            }
            llGeniusGold.setVisibility(View.VISIBLE);
            rlNameless.setVisibility(View.GONE);
            qestionGoldTip.setVisibility(View.VISIBLE);
            llGoldOne.setVisibility(View.GONE);
            llGoldTwo.setVisibility(View.GONE);
            goldViewLine.setVisibility(View.GONE);
        }
        userId = getUserInfo().getUserId();
        typeAdapter = new SelectCategoryTwoAdapter(null, this);
        rvType.requestFocus();
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter);
        typeAdapter.setEnableLoadMore(false);
        // Keeps at most one category selected: every item is cleared, then the tapped one is
        // marked and remembered in typeSimpleBean, which checkSubmit requires.
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SimpleBean> data = typeAdapter.getData();
                for (SimpleBean datum : data) {
                    datum.setSelect(false);
                }
                typeSimpleBean = typeAdapter.getData().get(position);
                typeSimpleBean.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        optHomeDataFromCache();
        initEditTextListener();
        initRecycler();
        etQuestionTittle.requestFocus();
    }

    private void initEditTextListener() {
        etQuestionTittle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every edit and shows the length against 30;
                // for example, 12 characters show "12/30". The count is only displayed here.
                etQuestionTittle.setSelection(etQuestionTittle.getText().length());
                tittleWordCount.setText(etQuestionTittle.getText().length() + "/30");
            }
        });
        tvQuestionDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvQuestionDescribe.setSelection(tvQuestionDescribe.getText().length());
                // Same handling for the description, counted against 300.
                describeWordCount.setText(tvQuestionDescribe.getText().length() + "/300");
            }
        });
        questionTimeUndefined.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a custom deadline deselects both fixed options and marks the custom row
                // as selected.
                questionTime5.setSelected(false);
                questionTime24.setSelected(false);
                llQuestionTimeUndefined.setSelected(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        goldUndefined.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule for a custom reward: typing deselects gold5 and gold15 and marks
                // the custom field.
                gold5.setSelected(false);
                gold15.setSelected(false);
                goldUndefined.setSelected(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The anonymity flag follows whichever radio button is checked, whatever way it got
        // checked.
        rgNameless.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nameless_yes:
                        isNamelss = "1";
                        break;
                    case R.id.rb_nameless_no:
                        isNamelss = "0";
                        break;
                }
            }
        });
    }

    private void initRecycler() {
        publishPictureAdapter = new QuestionPublishPictureAdapter(null, mContext);
        rvQuestionImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvQuestionImg.requestFocus();
        publishPictureAdapter.setEnableLoadMore(false);
        // The delete control removes the image at its position, and the removal notifies the
        // observer below, which updates the count hint.
        publishPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delPicture:
                        publishPictureAdapter.remove(position);
                        break;
                }
            }
        });
        rvQuestionImg.setAdapter(publishPictureAdapter);
        // The footer is the add-image tile. Clicking it first requests an upload token, and only a
        // successful token reply opens the picker.
        final View footView = LayoutInflater.from(mContext).inflate(R.layout.part_publishquestion_picture_layout, null);
        publishPictureAdapter.addFooterView(footView, -1, 0);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProtocol.getQNYToken(callBackWealth(false, false));
            }
        });
        // Both callbacks recompute the hint from the list size. The footer hides once more than
        // two images are present: sizes 0 to 2 show it and 3 hides it, which keeps the list at
        // maxPics.
        publishPictureAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int imgNum = publishPictureAdapter.getData().size();
                int size = maxPics - imgNum;
                tvImgNum.setText("最多添加 " + size + "张");
                if (imgNum > 2) {
                    footView.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                int imgNum = publishPictureAdapter.getData().size();
                int size = maxPics - imgNum;
                tvImgNum.setText("最多添加 " + size + "张");
                if (imgNum > 2) {
                    footView.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the form into fields and checks it in this order: title, category, deadline, reward,
     * agreement. The first failure shows a toast and makes the method return false. On success,
     * tittle, description, answerType, questionTime, questionGold and pictureOne hold the values
     * that the submit request sends.
     */
    private boolean checkSubmit() {
        boolean canRequest = true;
        List<String> list = new ArrayList<>();
        tittle = etQuestionTittle.getText().toString().trim().toString();
        description = tvQuestionDescribe.getText().toString().trim().toString();
        publishPictureAdapter.getData().size();
        list.addAll(publishPictureAdapter.getData());
        // List.toString gives "[a, b]"; stripping the brackets and spaces leaves "a,b", and an
        // empty list gives an empty string.
        pictureOne = list.toString();
        LogUtils.e("pic" + pictureOne);
        pictureOne = pictureOne.replace("[", "");
        pictureOne = pictureOne.replace("]", "");
        pictureOne = pictureOne.replace(" ", "");
        LogUtils.e("pic" + pictureOne);
        if (TextUtils.isEmpty(tittle)) {
            MyToast.shortToast(this, "请输入您的问题");
            canRequest = false;
        } else if (typeSimpleBean == null) {
            MyToast.shortToast(this, "请选择提问类型");
            canRequest = false;
        } else {
            answerType = typeSimpleBean.getTypeID();
            // A typed custom deadline wins over the fixed options. If neither is present,
            // questionTime keeps its last value, which starts as "".
            if (!TextUtils.isEmpty(questionTimeUndefined.getText().toString())) {
                questionTime = questionTimeUndefined.getText().toString();
            } else {
                if (questionTime5.isSelected()) {
                    questionTime = "5";
                } else if (questionTime24.isSelected()) {
                    questionTime = "24";
                }
            }
            if (TextUtils.isEmpty(questionTime)) {
                MyToast.shortToast(this, "请选择问题时效");
                canRequest = false;
            } else if (Integer.parseInt(questionTime) < 0 || Integer.parseInt(questionTime) == 0) {
                MyToast.shortToast(this, "问题时效应大于0");
                canRequest = false;
            } else if (Integer.parseInt(questionTime) > 72) {
                MyToast.shortToast(this, "不建议问题时效超过72小时");
                canRequest = false;
            } else {
                // In instructor mode the reward is always geniusGold as text; for example, 10.0
                // becomes "10.0".
                if (mBundle != null) {
                    try {
                        questionGold = String.valueOf(geniusGold);
                        // toCompareGold only offers a recharge dialog and does not change
                        // canRequest, so checking carries on either way.
                        toCompareGold(Float.valueOf(questionGold));
                    } catch (Exception e) {

                    }
                } else {
                    // In public mode a typed reward wins over gold5 and gold15. With nothing typed
                    // or selected, the method stops with a toast.
                    String question_Gold = goldUndefined.getText().toString();
                    if (!TextUtils.isEmpty(question_Gold)) {
                        int question_gold = Integer.parseInt(question_Gold);
                        if (mBundle != null) {
                            if (question_gold < 5) {
                                MyToast.shortToast(this, "悬赏金额应该大于5金币");
                                return false;
                            }
                        }
                        questionGold = question_Gold;
                        toCompareGold(Integer.parseInt(questionGold));
                    } else {
                        if (gold5.isSelected()) {
                            questionGold = String.valueOf(firstGold);
                        } else {
                            if (gold15.isSelected()) {
                                questionGold = "15";
                            } else {
                                questionGold = null;
                            }
                        }
                        if (TextUtils.isEmpty(questionGold)) {
                            MyToast.shortToast(this, "请选择悬赏金额");
                            return false;
                        }
                        toCompareGold(Integer.parseInt(questionGold));
                    }
                }
                // The agreement box is checked last, so its toast appears only when every earlier
                // field is valid.
                if (!btnPolicy.isChecked()) {
                    MyToast.shortToast(this, "不同意《金向标平台问答服务协议》将无法提交问题");
                    canRequest = false;
                }
            }
        }
        return canRequest;
    }


    /**
     * 从缓存中读取栏目数据
     */
    private void optHomeDataFromCache() {

        // Loads every stored category from the local database and clears each one's selection, so
        // the screen starts with none chosen. An empty table leaves the adapter without data.
        List<SimpleBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSimpleBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
            for (SimpleBean bean : list) {
                bean.setSelect(false);
            }
            typeAdapter.setNewData(list);
        }
    }
    /**
     * 返回事件
     *
     * @param view
     */
    @OnClick({R.id.back_bar})
    public void onViewClick(View view) {
        // Only the back bar reaches this handler; it closes the screen.
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            default:
                break;
        }
    }

    private String answerType;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops event delivery to the destroyed
        // activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Each branch handles the reply to one request type; any other type is left to the base
        // class.
        if (reqType == 171) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // On a msg of "1", the success screen replaces this one and a refresh event is posted;
            // any other value shows the server's text.
            if ("1".equals(bean.getMsg())) {
                Bundle bundle = new Bundle();
                // The success texts and icon differ by mode: with extras the message says it went
                // to the instructor, and otherwise that it was posted to the community.
                if (mBundle != null) {
                    bundle.putString("text", "恭喜您提问成功");
                    bundle.putInt("icon", R.mipmap.ic_apply_success);
                    bundle.putString("message", "您的提问已成功发送至该牛人");
                } else {
                    bundle.putString("text", "恭喜您提问成功");
                    bundle.putInt("icon", R.drawable.icon_release_succ);
                    bundle.putString("message", "您的提问已成功发布到社区");
                }
                UIHelper.jumpToAndFinish(this, ApplySuccessActivity.class, bundle);
                EventBus.getDefault().post(new RefreshQuestionSquareEvent(true));
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 128) {
            dismissProgressDialog(TAG);
            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            // Appends the returned URL at the end of the list; the insertion triggers the
            // observer, which updates the count hint.
            publishPictureAdapter.addData(publishPictureAdapter.getData().size(), bean.getImgUrl());
            publishPictureAdapter.notifyDataSetChanged();
        } else if (reqType == 196) {
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            String balance = moneyBalanceBean.getBalance();
            // The balance arrives as text and is truncated; for example, "12.7" gives 12.
            yuE = (int) Double.parseDouble(balance);
        } else if (reqType == 313) {
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            // The picker opens only after a token reply with msg "1"; the picked file path is then
            // uploaded with that token.
            if (qnTokenBean.getMsg().equals("1")) {
                PictureSingleSelectUtils pictureSingleSelectUtils = new PictureSingleSelectUtils(this, "");
                pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
                    @Override
                    public void onSuccess(String msg) {
                        upLoadQn(msg);
                        // Both the success and failure callbacks of the upload dismiss this
                        // dialog.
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
        final UpLoadImage upLoadImage = new UpLoadImage();
        // Without a token nothing is uploaded. On success the URL is appended and the local file
        // deleted; on failure the file is deleted and the error shown, and progress reports are
        // ignored.
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, bitmapFile, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void success(String url) {
                    dismissProgressDialog(TAG);
                    publishPictureAdapter.addData(publishPictureAdapter.getData().size(), url);
                    publishPictureAdapter.notifyDataSetChanged();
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

    @OnClick({R.id.tv_more_type, R.id.question_time_5, R.id.question_time_24, R.id.question_time_undefined, R.id.gold_5
            , R.id.gold_15, R.id.gold_undefined, R.id.rv_question_img, R.id.rb_nameless_yes, R.id.rb_nameless_no
            , R.id.tv_next, R.id.btn_policy, R.id.provision, R.id.ll_user_policy
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full category picker, limited to one choice with nothing preselected.
            // Category lists pushed through SelectChangeEvent replace the row in the handler
            // below.
            case R.id.tv_more_type:
                Bundle bundle = new Bundle();
                bundle.putInt("max_select", 1);
                bundle.putString("selectedItems", "");
                bundle.putString("selectedTittle", "");
                UIHelper.jumpTo(this, SelectCategoryActivity.class, bundle);

                break;
            case R.id.question_time_5:
                // Clearing the custom field fires its watcher, which marks the custom row, so the
                // setSelected calls that follow must stay after setText.
                questionTime = "5";
                LogUtils.e("questionTime", questionTime);
                questionTime24.setSelected(false);
                questionTimeUndefined.setText("");
                llQuestionTimeUndefined.setSelected(false);
                questionTime5.setSelected(true);
                break;
            case R.id.question_time_24:
                questionTime = "24";
                LogUtils.e("questionTime", questionTime);
                questionTime5.setSelected(false);
                questionTimeUndefined.setText("");
                llQuestionTimeUndefined.setSelected(false);
                questionTime24.setSelected(true);
                break;
            case R.id.question_time_undefined:
                questionTime5.setSelected(false);
                questionTime24.setSelected(false);
                llQuestionTimeUndefined.setSelected(true);
                break;
            // Follows the same ordering rule as the deadlines, because clearing goldUndefined
            // fires its watcher first.
            case R.id.gold_5:
                gold15.setSelected(false);
                goldUndefined.setText("");
                goldUndefined.setSelected(false);
                gold5.setSelected(true);
                questionGold = String.valueOf(firstGold);
                // The balance is also checked at selection time, so a short balance offers a
                // recharge at once.
                toCompareGold(firstGold);
                break;
            case R.id.gold_15:
                questionGold = "15";
                gold5.setSelected(false);
                goldUndefined.setText("");
                goldUndefined.setSelected(false);
                gold15.setSelected(true);
                toCompareGold(15);
                break;
            case R.id.gold_undefined:
                gold5.setSelected(false);
                gold15.setSelected(false);
                goldUndefined.setSelected(true);
                break;
            case R.id.tv_next:
                if (checkSubmit()) {
                    // Sent only when checkSubmit passes, using the fields it just filled;
                    // instructorId is empty in public mode.
                    mProtocol.getAndroidGeniusQuestion(callBackWealth(false, false), getUserID(), questionTime, tittle,
                            answerType, questionGold + "", instructorId, description, pictureOne, isNamelss);
                }
                break;
            case R.id.provision:
                Bundle bundle2 = new Bundle();
                // Opens the agreement page for the current mode; initView chose xieyi_url.
                bundle2.putString("url", "appEmbedPage/agreement.html?agreementName="+xieyi_url);
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle2);
                break;
            // Ids bound to this handler that have no case (rv_question_img, the radio buttons,
            // btn_policy, ll_user_policy) do nothing here.
            default:
                break;
        }
    }


    /**
     * 比对此刻账号余额是否足够支付问答金币
     *
     * @param gold
     */
    private void toCompareGold(float gold) {
        // For example, a balance of 10 with a reward of 15 opens the dialog, while a balance of 15
        // does not. Integer rewards are widened to float.
        if (yuE < gold) {
            toShowChargeDialog();
        }
    }

    //跳转充值页面
    private void toShowChargeDialog() {
        // Shows the current balance and offers a recharge. Confirming opens GoldChargeActivity,
        // and both buttons close the dialog.
        final GoldFailDialog.Builder builder_exit = new GoldFailDialog.Builder(this);
        builder_exit.setTitle("当前金币不足");
        builder_exit.setMessage("当前金币: " + yuE + " , 是否去充值？");
        builder_exit.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                dialog.dismiss();
            }
        });
        builder_exit.setNegativeButton("不了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder_exit.showDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(SelectChangeEvent event) {
        // A pushed event replaces the whole category row. Its first item becomes the selection
        // only if it is marked selected; otherwise the previous typeSimpleBean is kept.
        if (event.isPush()) {
            typeAdapter.setNewData(event.getsimpleList());
            if (event.getsimpleList().get(0).getIsSelect()) {
                typeSimpleBean = event.getsimpleList().get(0);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to SimpleRxGalleryFinal after the base class has
        // handled it.
        SimpleRxGalleryFinal.get()
                .onActivityResult(requestCode, resultCode, data);
    }
}

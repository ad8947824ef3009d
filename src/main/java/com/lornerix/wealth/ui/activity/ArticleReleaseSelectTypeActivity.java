/*
 * Drives a three-panel article publishing screen. The first panel picks a category and watermark,
 * the second builds an ordered list of text, image and video blocks, and the third sets free or
 * paid reading with a price before the user saves a draft, previews or releases. Server replies
 * all arrive in onSuccessCallBack keyed by reqType, and they update the block list, the cover, the
 * category grid or the panels. Images go up through UpLoadImage after a token reply, and one video
 * goes through MNUploader, whose share address is kept in playUrl. The shared fields typeSelect
 * and currentPositon tell a pending token reply or upload result which target to fill, and a
 * "json" extra refills the whole form for editing.
 */
package com.lornerix.wealth.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.ArticlePreviewBean;
import com.lornerix.wealth.model.bean.ArticleReverseBindingBean;
import com.lornerix.wealth.model.bean.PanguDetailBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.ReleaseArticleBean;
import com.lornerix.wealth.model.bean.ReleaseArticleContentBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.ui.adapter.ReleaseTypeAdapter;
import com.lornerix.wealth.utils.FileSizeUtil;
import com.lornerix.wealth.utils.ImageCompressTwoUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.UpLoadImage;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CompletedProgressView;
import com.lornerix.wealth.view.dragsortlistview.AdapterBean;
import com.lornerix.wealth.view.dragsortlistview.DragSortListView;
import com.lornerix.wealth.view.dragsortlistview.DragSortListViewAdapter;
import com.lornerix.wealth.view.panguvideo.CommonUtils;
import com.google.gson.Gson;
import com.drarano.sdk.uploadlibrary.callback.MNRegisterCallback;
import com.drarano.sdk.uploadlibrary.callback.MNUploadCallback;
import com.drarano.sdk.uploadlibrary.config.MNUploader;
import com.drarano.sdk.uploadlibrary.net.bean.PlayUrlBean;
import com.drarano.sdk.uploadlibrary.utils.FileUtils;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles every view click itself through onClick. The panels llSelectType, llArticleContent and
 * llIsCharge are switched by visibility, and the normal flow shows only one of them at a time.
 */
public class ArticleReleaseSelectTypeActivity extends BaseActivityB implements View.OnClickListener {
    private ImageView backBar;
    private TextView titleRight, tvLast, tvNext, tvLast2, tvDraft, tvRelease;
    private LinearLayout llSelectType, releaseSucc, llIsCharge, llArticleContent, llFreeRead, llNSection;
    private TextView tvPayRead, tvOneSection, tvTwoSection, addVideo, addImage, addText, tvPreview;
    private EditText etReadValue, etGold, etTitle, etRemark;
    private ImageView ivFreeRead, ivBg;
    private TextView ordinaryWatermark, myWatermark, etRemarkNum;
    private DragSortListView draglistview;
    private LinearLayout llPrice;

    private RecyclerView recyclerView;
    private ReleaseTypeAdapter releaseTypeAdapter;
    private RelativeLayout rlCover;

    /**
     * Every server call goes through this object, and its replies come back to onSuccessCallBack
     * through callBackWealth.
     */
    private CommonProtocol protocol = new CommonProtocol();

    /**
     * Set in onActivityResult when a video is picked. The file is uploaded only later, when tvNext
     * calls uploadVideoFile.
     */
    private File mUploadFile;
    private String mSelectedFilePath;
    /**
     * Request code for the video chooser opened by selectVideoFile. onActivityResult matches it to
     * read the picked file.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 8090;
    private DragSortListViewAdapter adapter;
    /**
     * Backing list for the block adapter. Each add button appends to it and hands it back through
     * setNewData, and edit mode fills it from the passed JSON. Type "1" is text, "2" is an image
     * and "3" is a video.
     */
    private List<AdapterBean> data = new ArrayList<>();
    /**
     * Index of the block whose image or video control was tapped last. Later upload replies write
     * their URL into that row.
     */
    private int currentPositon = 0;
    /**
     * readType "1" means free reading and "2" means paid reading. When paid, readValue holds "1",
     * "2" or a typed section count. draft is "0" for release and "1" for a draft or preview, and
     * waterMark is "0" or "1" depending on which watermark button is chosen.
     */
    private String readValue, price, typeId, readType = "1", draft, imgHeadUrl, remark, waterMark;
    /**
     * Cached from the latest token reply. upLoadQn does nothing while this is still null.
     */
    private QNTokenBean qnTokenBean;
    /**
     * A single progress dialog that the video upload callbacks show and dismiss. It is built in
     * initListener.
     */
    private AlertDialog alertDialog = null;
    private CompletedProgressView mTasksView;
    /**
     * Folder id handed to MNUploader.startUploadFile.
     */
    private String mFolderId = "0";
    private int articleTypeAll = 0;
    /**
     * Share address of the uploaded video, or the existing video address in edit mode. Draft,
     * preview and release refuse to serialize a video block while this is null.
     */
    private String playUrl;
    /**
     * Each draft, preview or release tap appends one ReleaseArticleContentBean here for every
     * block it serializes.
     */
    private ArrayList<ReleaseArticleContentBean> lists = new ArrayList<>();
    /**
     * Rebuilt from an empty StringBuilder on every draft, preview or release. The string is sent
     * as the article content.
     */
    private StringBuilder content0;//发布后你文章内容


    /**
     * Reports the outcome of MNUploader registration. On an error it toasts a network message when
     * offline and otherwise the SDK's own message.
     */
    private MNRegisterCallback mMNRegisterCallback = new MNRegisterCallback() {
        @Override
        public void onSuccess(int i) {
            LogUtils.e("TAG", "成功+" + i);
        }

        @Override
        public void onError(int errorCode, String msg) {
            LogUtils.e("TAG", "成功+" + errorCode + "," + "," + "," + errorCode);
            if (!CommonUtils.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Raw "json" extra from the bundle. A non-empty value puts the screen in edit mode, and it is
     * checked again in the category reply to preselect the saved category.
     */
    private String json;

    /**
     * Receives the video upload result and progress. A success stores the share address that the
     * submit paths need in playUrl.
     */
    private MNUploadCallback mMNUploadCallback = new MNUploadCallback() {
        @Override
        public void onSuccess(String videoId, List<PlayUrlBean> mNPlayUrls) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PlayUrlBean urls : mNPlayUrls) {
                stringBuilder.append(urls.play_url);
            }
            // The dialog is dismissed on both success and error, so the user is never left looking
            // at a finished upload.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // The share address is built from the returned videoId, and lastContent has the same
            // address appended to it.
            playUrl = "http://portal.mvaas.cn/mediashare/sharevideourl?videoid=" + videoId;
            lastContent += "http://portal.mvaas.cn/mediashare/sharevideourl?videoid=" + videoId;
            Log.e("TAG", playUrl);
        }

        @Override
        public void onError(int errorCode, String msg) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }

        @Override
        public void onUploading(double v) {
            // Scales the reported value by 100 and truncates it, so 0.379 becomes 37.
            int progress = (int) (v * 100);
            mTasksView.setProgress(progress);
            // The dialog first appears on the first progress callback, not when the upload starts.
            // Later calls only move the progress bar.
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    };
    /**
     * Request code matched in onActivityResult. That branch compresses the picked picture and
     * sends it through getArticleImg.
     */
    private static int CHOOSER_PITURE = 145;
    /**
     * Read from the bundle in initData. It is forwarded to ApplyPreviewActivity from the release
     * dialog.
     */
    private boolean isGenius;
    private String lastArticleReprintedType, lastRemark, lastTitle, lastVideoThums, lastContent, lastSysTypeID;
    /**
     * While one of these flags is false, a single back press from its panel steps to the previous
     * panel, and that step sets the flag true. The on-screen back buttons tvLast and tvLast2 also
     * set them true, and tvNext resets both to false.
     */
    private boolean llIsChargeIsVisiable = false;
    private boolean llArticleContentIsVisiable =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_release_select_type);
        initView();
        initData();
        initListener();
    }


    /**
     * Starts the category request, creates the block adapter empty, then reads the bundle. In edit
     * mode it refills blocks, cover, watermark, title, remark and pricing from an
     * ArticleReverseBindingBean. The adapter is attached to the list, and its click handlers are
     * installed, only after that refill.
     */
    private void initData() {
        // Starts a server request whose reply is delivered to onSuccessCallBack.
        protocol.getTypeName(callBackWealth(false, false));
        adapter = new DragSortListViewAdapter(this, null);
        if (mBundle != null) {
            isGenius = mBundle.getBoolean("isGenius");
            json = mBundle.getString("json");
        }
        // Edit mode: every field below comes from the parsed bean.
        if (!TextUtils.isEmpty(json)) {
            ArticleReverseBindingBean bean = JsonUtils.getParseJsonToBean(json, ArticleReverseBindingBean.class);
            // The cover view is shown only when the existing article has an image address.
            if (!TextUtils.isEmpty(bean.getArticleImg())) {
                ivBg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getArticleImg()).asBitmap().into(ivBg);
            }
            // Kept so the category reply can mark the saved category as selected.
            typeId = bean.getTypeId();
            try {
                // Blocks are rebuilt in their saved order, and any type other than "1", "2" or "3"
                // is skipped. For example, a list of types "1" then "3" yields a text block
                // followed by a video block, and playUrl takes the video's msg.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    draglistview.setVisibility(View.VISIBLE);
                    for (ArticleReverseBindingBean.ListBean listBean : bean.getList()) {
                        switch (listBean.getType()) {
                            case "1":
                                AdapterBean adapterBean = new AdapterBean(listBean.getMsg(), "1");
                                data.add(adapterBean);
                                break;
                            case "2":
                                AdapterBean adapterBean2 = new AdapterBean(listBean.getMsg(), "2");
                                data.add(adapterBean2);
                                break;
                            case "3":
                                AdapterBean adapterBean3 = new AdapterBean(listBean.getMsg(), "3");
                                data.add(adapterBean3);
                                playUrl = listBean.getMsg();//已有的视频地址，不重新上传时原样发回
                                break;
                            default:
                                break;
                        }
                    }
                    adapter.setNewData(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The draft button is hidden in edit mode, so only preview and release remain.
            tvDraft.setVisibility(View.GONE);
            // Only "1" selects the custom watermark. Any other value, null included, falls back to
            // "0".
            if (TextUtils.equals(bean.getWaterMark(), "1")) {
                myWatermark.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                myWatermark.setTextColor(getResources().getColor(R.color.colorPrimary));
                waterMark = "1";
            } else {
                waterMark = "0";
                myWatermark.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                myWatermark.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            etTitle.setText(bean.getTitle());
            etRemark.setText(bean.getRemark());
            // Free reading only shows the free option and leaves readType at its default "1".
            if (TextUtils.equals("1", bean.getReadType()))//免费阅读
            {
                llFreeRead.setVisibility(View.VISIBLE);
            } else {
                // A saved readValue of "1" or "2" highlights the matching preset. Anything else is
                // treated as a custom count typed into etReadValue, and readValue stays unset so
                // the submit paths read it from that field.
                if (TextUtils.equals("1", bean.getReadValue()))  //选择的一节
                {
                    ivFreeRead.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);

                    tvOneSection.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvTwoSection.setTextColor(getResources().getColor(R.color.textblack2));
                    tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                    tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                    llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                    readType = "2";
                    readValue = "1";
                    //阅读一节
                } else if (TextUtils.equals("2", bean.getReadValue())) {
                    //选择的两节
                    ivFreeRead.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);
                    tvTwoSection.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvOneSection.setTextColor(getResources().getColor(R.color.textblack2));

                    tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                    tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                    llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                    readType = "2";
                    readValue = "2";
                } else {  //选择的N节
                    ivFreeRead.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);
                    tvTwoSection.setTextColor(getResources().getColor(R.color.textblack2));
                    tvOneSection.setTextColor(getResources().getColor(R.color.textblack2));
                    tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                    tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                    llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                    etReadValue.setText(bean.getReadValue());
                    readType = "2";
                }

                // The saved price is formatted by Utils.getDoubleString before it is shown.
                etGold.setText("" + Utils.getDoubleString(bean.getPrice()));

            }
        }
        // The adapter is attached only after the refilled data is set, so the list first draws
        // with the restored blocks.
        draglistview.setAdapter(adapter);
        adapter.setOnItemClickListener(new DragSortListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                currentPositon = position;
                // Tapping an image block records typeSelect 2 and requests an upload token, and
                // the token reply then opens the gallery. Tapping a video block records typeSelect
                // 3 and opens the file chooser directly.
                switch (v.getId()) {
                    case R.id.img:
                        typeSelect = 2;
                        protocol.getQNYToken(callBackWealth(false, false));
                        break;
                    case R.id.rl_video:
                        typeSelect = 3;
                        selectVideoFile();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });

    }

    /**
     * Wires every clickable view to onClick and makes the category grid single-select. It also
     * builds the video upload progress dialog once for reuse.
     */
    private void initListener() {
        backBar.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        tvLast.setOnClickListener(this);
        tvLast2.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        tvPayRead.setOnClickListener(this);
        llFreeRead.setOnClickListener(this);
        tvOneSection.setOnClickListener(this);
        tvTwoSection.setOnClickListener(this);
        llNSection.setOnClickListener(this);
        etReadValue.setOnClickListener(this);
        addVideo.setOnClickListener(this);
        addText.setOnClickListener(this);
        addImage.setOnClickListener(this);
        rlCover.setOnClickListener(this);
        ordinaryWatermark.setOnClickListener(this);
        myWatermark.setOnClickListener(this);
        tvDraft.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        releaseTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: all items are cleared, then the tapped one is marked. typeId
                // drives the Next check on the first panel and is sent with every submit.
                SimpleBean item = releaseTypeAdapter.getData().get(position);
                for (SimpleBean bean : releaseTypeAdapter.getData()) {
                    bean.setSelect(false);
                }
                item.setSelect(true);
                // Here adapter is the grid adapter passed to the callback, not the block list
                // field.
                adapter.notifyDataSetChanged();
                typeId = item.getTypeID();
            }
        });

        // The dialog is inflated with a CompletedProgressView. onUploading drives that view
        // through mTasksView.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_progress_videoupload, null);
        mTasksView = (CompletedProgressView) view.findViewById(R.id.tasks_view);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Binds every view, sets the category grid to four columns and keeps the remark counter up to
     * date. It also fires one server request before binding.
     */
    private void initView() {
        // Starts a server request whose reply is delivered to onSuccessCallBack.
        protocol.getPanGuYun(callBackWealth(false, false));
        backBar = (ImageView) findViewById(R.id.back_bar);
        ivBg = (ImageView) findViewById(R.id.ivBg);
        rlCover = (RelativeLayout) findViewById(R.id.rlCover);
        titleRight = (TextView) findViewById(R.id.title_right);
        titleRight.setVisibility(View.VISIBLE);
        // On the first panel the title-bar text acts as the Next button, handled in the
        // title_right case of onClick.
        titleRight.setText("下一步");
        llSelectType = (LinearLayout) findViewById(R.id.llSelectType);
        llArticleContent = (LinearLayout) findViewById(R.id.llArticleContent);
        tvLast = (TextView) findViewById(R.id.tvLast);
        tvNext = (TextView) findViewById(R.id.tvNext);
        llIsCharge = (LinearLayout) findViewById(R.id.llIsCharge);
        releaseSucc = (LinearLayout) findViewById(R.id.releaseSucc);
        tvLast2 = (TextView) findViewById(R.id.tvLast2);
        tvDraft = (TextView) findViewById(R.id.tvDraft);
        tvPayRead = (TextView) findViewById(R.id.tvPayRead);
        tvRelease = (TextView) findViewById(R.id.tvRelease);
        addVideo = (TextView) findViewById(R.id.addVideo);
        addText = (TextView) findViewById(R.id.addText);
        addImage = (TextView) findViewById(R.id.addImage);
        tvOneSection = (TextView) findViewById(R.id.tvOneSection);
        tvTwoSection = (TextView) findViewById(R.id.tvTwoSection);
        ivFreeRead = (ImageView) findViewById(R.id.ivFreeRead);
        llPrice = (LinearLayout) findViewById(R.id.llPrice);
        llFreeRead = (LinearLayout) findViewById(R.id.llFreeRead);
        llNSection = (LinearLayout) findViewById(R.id.llNSection);
        etReadValue = (EditText) findViewById(R.id.etReadValue);
        etTitle = (EditText) findViewById(R.id.etTitle);
        etGold = (EditText) findViewById(R.id.etGold);
        etRemark = (EditText) findViewById(R.id.etRemark);
        etRemarkNum = (TextView) findViewById(R.id.tv_article_num);
        draglistview = (DragSortListView) findViewById(R.id.draglistview);
        tvPreview = (TextView) findViewById(R.id.tvPreview);
        ordinaryWatermark = (TextView) findViewById(R.id.ordinaryWatermark);
        myWatermark = (TextView) findViewById(R.id.myWatermark);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        releaseTypeAdapter = new ReleaseTypeAdapter(null, mContext);
        recyclerView.setAdapter(releaseTypeAdapter);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 200, so 37 characters read "37/200".
                etRemarkNum.setText(charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // A returned image address replaces the name of the block at currentPositon, unless the
        // reply's msg is "0".
        if (reqType == 128) {
            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            String imgHeadUrl = bean.getImgUrl();
            if (!bean.getMsg().equals("0")) {
                List<AdapterBean> datas = adapter.getDatas();
                AdapterBean adapterBean = datas.get(currentPositon);
                adapterBean.setName(imgHeadUrl);
                adapter.notifyDataSetChanged();
            }
        } else if (reqType == 209) {
            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            // imgHeadUrl is assigned before the msg check. The cover view is updated only when msg
            // is not "0".
            imgHeadUrl = bean.getImgUrl();
            if (!bean.getMsg().equals("0")) {
                ivBg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imgHeadUrl).asBitmap().into(ivBg);
            }
        }else if (reqType == 210) {
            ReleaseArticleBean releaseArticleBean = JsonUtils.getParseJsonToBean(data, ReleaseArticleBean.class);
            // A reply with msg "1" after a release (draft "0") shows the success layout and clears
            // the title-bar text. A draft shows a toast instead.
            if (releaseArticleBean.getMsg().equals("1") && !TextUtils.isEmpty(draft)) {
                if (draft.equals("0")) {
                    llSelectType.setVisibility(View.VISIBLE);
                    releaseSucc.setVisibility(View.VISIBLE);
                    titleRight.setText("");
                } else {
                    showToast("保存成功,请到“我的发布”查看");
                }
            }
            releaseArticleBean.getContentId();

        } else if (reqType == 132) {//获取盘古云数据
            // When the reply carries a user name, MNUploader is registered with that name and
            // password. The outcome goes to mMNRegisterCallback.
            PanguDetailBean bean = JsonUtils.getParseJsonToBean(data, PanguDetailBean.class);
            if (bean.getUserName() != null) {
                LogUtils.e("TAG", "成功+" + bean.getUserName());
                MNUploader.getInstance().registerCallback(this, bean.getUserName(), bean.getPassWorld(), mMNRegisterCallback);
            }
        } else if (reqType == 230) {
            showToast("保存成功,请到“我的发布”查看");
        } else if (reqType == 231) {
            // The preview bean is serialized back to JSON with Gson and passed as the "json" extra
            // to ArticlePreviewActivity.
            ArticlePreviewBean articlePreviewBean = JsonUtils.getParseJsonToBean(data, ArticlePreviewBean.class);
            Gson gson = new Gson();
            String s = gson.toJson(articlePreviewBean);
            Bundle bundle = new Bundle();
            bundle.putString("json", s);
            UIHelper.jumpTo(mContext, ArticlePreviewActivity.class, bundle);
        } else if (reqType == 173) {//获取全部分类
            // Each AnalyzeTypeBean becomes a SimpleBean through transListWrapper and is shown in
            // the grid. The local TeacherAllTypesDao table is then cleared and refilled, with a
            // null id so each save inserts a new row. An empty list leaves both the grid and the
            // table untouched.
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<>();
            if (listBean.size() > 0) {
                for (AnalyzeTypeBean typeBean : listBean) {
                    simpleList.add(typeBean.transListWrapper());
                }
                releaseTypeAdapter.setNewData(simpleList);
                TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
                allTypeDao.deleteAll();
                for (SimpleBean typeListBean : simpleList) {
                    allTypeDao.save(new TeacherAllTypesDao(null, typeListBean.getTypeName(), typeListBean.getTypeID()));
                }
                LogUtils.e("D/OkHttp:TYPE4", "" + simpleList);
            }
            // In edit mode, the grid item whose TypeID equals the restored typeId is marked
            // selected.
            if (!TextUtils.isEmpty(json)) { //回显类型

                for (SimpleBean simpleBean : releaseTypeAdapter.getData()) {
                    if (simpleBean.getTypeID().equals(typeId)) {
                        simpleBean.setIsSelect(true);
                    }
                }
            }

        } else if (reqType == 313) {
            // A msg of "1" means the token was granted. The branch then acts on typeSelect, which
            // the click that requested the token had set: 1 opens the single-picture picker and
            // sends its path to upLoadQn, and 2 opens the gallery.
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            if (qnTokenBean.getMsg().equals("1")) { //成功
                if (typeSelect == 1) {
                    PictureSingleSelectUtils pictureSingleSelectUtils = new PictureSingleSelectUtils(this, "");
                    pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
                        @Override
                        public void onSuccess(String msg) {
                            upLoadQn(msg);
                        }

                        @Override
                        public void onFail(String msg) {
                            showToast(msg);
                        }
                    });
                } else if (typeSelect == 2) {
                    Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(picture, RICH_IMAGE_CODE);
                } else if (typeSelect == 3) { //视频

                }
            } else {
                showToast("获取七牛上传凭证失败");
            }
        }
    }

    /**
     * Request code for picking a block image from the gallery. onActivityResult matches it to
     * size-check and upload the picture.
     */
    public static final int RICH_IMAGE_CODE = 51;

    /**
     * 0 means no pending target, 1 the cover, 2 an image block and 3 a video block. It must be set
     * before a token is requested so the token reply and upLoadQn route the result.
     */
    private int typeSelect = 0;

    /**
     * Uploads a local picture path using the cached token. The resulting address is routed by
     * typeSelect: the cover for 1, or the block at currentPositon for 2 and 3.
     */
    private void upLoadQn(final String bitmap) {
        UpLoadImage upLoadImage = new UpLoadImage();
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, bitmap, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void success(String url) {
                    if (typeSelect == 1) {
                        ivBg.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(url).asBitmap().into(ivBg);
                        imgHeadUrl = url;
                    } else if (typeSelect == 2) {
                        List<AdapterBean> datas = adapter.getDatas();
                        AdapterBean adapterBean = datas.get(currentPositon);
                        adapterBean.setName(url);
                        adapter.notifyDataSetChanged();
                    } else if (typeSelect == 3) {
                        List<AdapterBean> datas = adapter.getDatas();
                        AdapterBean adapterBean = datas.get(currentPositon);
                        adapterBean.setName(url);
                        adapter.notifyDataSetChanged();
                    }
                    // PictureSingleSelectUtils.deleteFile is called with the same path on both
                    // success and failure.
                    PictureSingleSelectUtils.deleteFile(bitmap);
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    PictureSingleSelectUtils.deleteFile(bitmap);
                    // A failed upload shows the error text from the ResponseInfo.
                    showToast(info.error);
                }

                @Override
                public void progress(int percent) {

                }
            });

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A block image picked from the gallery is resolved to a file path through the MediaStore
        // DATA column, then size-checked and uploaded.
        if(requestCode==RICH_IMAGE_CODE&&resultCode==RESULT_OK&&data!=null){
            Cursor cursor = null;
            try{
                Uri selectedImaage=data.getData();
                String[] filePathColumns={MediaStore.Images.Media.DATA};
                cursor = getContentResolver().query(selectedImaage, filePathColumns, null, null, null);
                cursor.moveToFirst();
                int columnIndex=cursor.getColumnIndex(filePathColumns[0]);
                String picturePath=cursor.getString(columnIndex);
                // The size FileSizeUtil reports for unit argument 2 is compared with 20480 (1024 *
                // 20). For example, 25000 is rejected with a toast, while 12000 goes on to
                // upLoadQn.
                double fileSize = FileSizeUtil.getFileOrFilesSize(picturePath, 2);
                if (fileSize > (1024 * 20)) {
                    showToast("图片过大，请重新选择");
                    cursor.close();
                    return;
                }else{
                    upLoadQn(picturePath);
                }
                cursor.close();
            }catch (Exception e){

            }finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }else if (requestCode == CHOOSER_PITURE && resultCode == RESULT_OK && data != null) {
            // Picked picture for CHOOSER_PITURE: compressed by ImageCompressTwoUtil, then sent
            // through getArticleImg.
            Uri selectedImaage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImaage, filePathColumns, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
            String picturePath = cursor.getString(columnIndex);
            String bitmapFile = ImageCompressTwoUtil.compressImage2(picturePath);
            protocol.getArticleImg(callBackWealth(false, false), bitmapFile);
            cursor.close();
        } else if (requestCode == REQUEST_CODE_SELECT_FILE && data != null) {
            // The video file is only remembered here and is uploaded later by tvNext. Its
            // thumbnail is extracted, saved as a bitmap file and sent right away, and a failure in
            // any step is only printed.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    mSelectedFilePath = FileUtils.getPath(mContext, uri);
                    mUploadFile = new File(mSelectedFilePath);
                    Bitmap bitmap = Utils.getVideoThum(mSelectedFilePath);
                    String bitmapFile = ImageCompressTwoUtil.saveBitmapFile2(bitmap);
                    //上传视频截图
                    protocol.GetUploadingImage(callBackWealth(false, false), bitmapFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.rlCover:
                // The cover needs an upload token first. The token reply then opens the picker
                // with typeSelect 1.
                typeSelect = 1;
                protocol.getQNYToken(callBackWealth(false, false));
                break;
            case R.id.ordinaryWatermark:
                // Exactly one watermark option is highlighted at a time, and waterMark records the
                // choice.
                waterMark = "0";
                ordinaryWatermark.setTextColor(getResources().getColor(R.color.colorAccent));
                myWatermark.setTextColor(getResources().getColor(R.color.textblack2));
                ordinaryWatermark.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                myWatermark.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                break;
            case R.id.myWatermark:
                waterMark = "1";
                myWatermark.setTextColor(getResources().getColor(R.color.colorAccent));
                ordinaryWatermark.setTextColor(getResources().getColor(R.color.textblack2));
                myWatermark.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                ordinaryWatermark.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                break;
            case R.id.tvLast:
                // Going back by button marks the content panel's back step as used, so a later
                // back press from there finishes the screen.
                llArticleContentIsVisiable =true;
                llArticleContent.setVisibility(View.GONE);
                llIsCharge.setVisibility(View.GONE);
                llSelectType.setVisibility(View.VISIBLE);
                break;
            case R.id.tvNext:
                // Requires a non-blank title and at least one block. It then resets both back
                // flags, captures the remark, shows the pricing panel and starts the video upload.
                // The upload runs asynchronously, so the submit paths still check playUrl.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    showToast("标题不能为空");
                } else if (adapter.getDatas() == null || adapter.getDatas().size() == 0) {
                    showToast("内容不能为空");
                } else {
                    llIsChargeIsVisiable = false;
                    llArticleContentIsVisiable = false;
                    remark = etRemark.getText().toString().trim();
                        llArticleContent.setVisibility(View.GONE);
                        llSelectType.setVisibility(View.GONE);
                        llIsCharge.setVisibility(View.VISIBLE);
                        uploadVideoFile();

                }
                break;
            case R.id.addText:
                draglistview.setVisibility(View.VISIBLE);
                // Each add button appends an empty block and hands the same list back to the
                // adapter.
                AdapterBean bean = new AdapterBean("", "1");
                data.add(bean);
                adapter.setNewData(data);
                break;
            case R.id.addVideo:

                draglistview.setVisibility(View.VISIBLE);
                List<AdapterBean> datas = adapter.getDatas();
                // Only one video is allowed: the blocks are scanned for type "3", and if one
                // exists the add is refused with a toast.
                boolean isVideo = false;
                if (datas != null && datas.size() > 0) {
                    for (AdapterBean adapterBean : datas) {
                        if (adapterBean.getType().equals("3")) {
                            isVideo = true;
                            showToast("只能上传一个视频！");
                            break;
                        }
                    }
                }
                if (!isVideo) {
                    AdapterBean bean1 = new AdapterBean("", "3");
                    data.add(bean1);
                    adapter.setNewData(data);
                }
                break;
            case R.id.addImage:
                draglistview.setVisibility(View.VISIBLE);
                AdapterBean bean2 = new AdapterBean("", "2");
                data.add(bean2);
                adapter.setNewData(data);
                break;

            case R.id.tvLast2:
                // Returning to the content panel by button marks the pricing panel's back step as
                // used.
                llIsChargeIsVisiable =true;
                llArticleContent.setVisibility(View.VISIBLE);
                llSelectType.setVisibility(View.GONE);
                llIsCharge.setVisibility(View.GONE);
                break;
            case R.id.tvDraft:
                // Saves as a draft. Paid reading needs a price. When no preset section count was
                // chosen, readValue comes from etReadValue, while free reading sends an empty
                // readValue and price "0".
                draft = "1";
                if (readType.equals("2") && TextUtils.isEmpty(etGold.getText().toString().trim())) {
                    showToast("请输入收费金额");
                } else {
                    if (readType.equals("2")) {
                        if (TextUtils.isEmpty(readValue)) {
                            readValue = etReadValue.getText().toString().trim();
                        }
                        price = etGold.getText().toString().trim();
                    } else {
                        readValue = "";
                        price = "0";
                    }
                    content0 = new StringBuilder();
                    // Blocks become HTML in list order. Text becomes <p>text</p>, an image becomes
                    // <p><img src="url" /></p> and a video becomes an iframe sized 510 by 498. For
                    // example, text "Hi" followed by image "u" gives <p>Hi</p><p><img src="u"
                    // /></p>.
                    List<AdapterBean> data0 = adapter.getDatas();
                    for (AdapterBean adapterBean : data0) {
                        if (adapterBean.getType().equals("1")) {
                            lists.add(new ReleaseArticleContentBean("1","<p>" + adapterBean.getName() + "</p>"));
                            content0.append("<p>" +  adapterBean.getName() + "</p>");
                        } else if (adapterBean.getType().equals("2")) {
                            lists.add(new ReleaseArticleContentBean("2","<p><img src=" + "\"" + adapterBean.getName() + "\"" + " /></p>"));
                            content0.append("<p><img src=" + "\"" + adapterBean.getName() + "\"" + " /></p>");
                        } else if (playUrl == null) {
                            showToast("视频尚未上传完成");
                            return;
                        } else {
                            content0.append("<p><iframe  width=\"510\" height=\"498\" src=" + "\"" + playUrl + "\"" + " ></iframe></p>");
                            lists.add(new ReleaseArticleContentBean("2","<p><iframe  width=\"510\" height=\"498\" src=" + "\"" +playUrl + "\"" +" /></p>"));
                        }
                    }
                    // The price text must parse as a double, so input such as "abc" throws
                    // NumberFormatException here.
                    protocol.getRelease(callBackWealth(false, false), TextUtils.isEmpty(imgHeadUrl) ? "" : imgHeadUrl, typeId, waterMark, getUserID(), etTitle.getText().toString().trim(), remark, content0.toString(),readType, readValue, Double.parseDouble(price), draft, "");
                    // The screen closes right after the request is sent, without waiting for the
                    // reply.
                    finish();
                }
                break;
            case R.id.llFreeRead:
                // Switching to free reading hides the price row and clears every section
                // highlight. readValue is left alone, because the submit paths replace it with ""
                // when reading is free.
                ivFreeRead.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.GONE);

                tvTwoSection.setTextColor(getResources().getColor(R.color.textblack2));
                tvOneSection.setTextColor(getResources().getColor(R.color.textblack2));
                tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                readType = "1";
                break;
            case R.id.tvPayRead:
                // Switching to paid reading keeps any section count chosen earlier.
                ivFreeRead.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                readType = "2";
                break;
            case R.id.tvOneSection:
                ivFreeRead.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                tvOneSection.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTwoSection.setTextColor(getResources().getColor(R.color.textblack2));
                tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                readType = "2";
                readValue = "1";
                break;
            case R.id.tvTwoSection:
                ivFreeRead.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                tvTwoSection.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOneSection.setTextColor(getResources().getColor(R.color.textblack2));
                tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                readType = "2";
                readValue = "2";
                break;
            // A custom count clears readValue, so the submit paths read the number typed in
            // etReadValue.
            case R.id.llNSection:
            case R.id.etReadValue:
                ivFreeRead.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                tvTwoSection.setTextColor(getResources().getColor(R.color.textblack2));
                tvOneSection.setTextColor(getResources().getColor(R.color.textblack2));
                tvOneSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                tvTwoSection.setBackground(getResources().getDrawable(R.drawable.bg_channel));
                llNSection.setBackground(getResources().getDrawable(R.drawable.bg_channel_yellow));
                readType = "2";
                readValue = "";
                break;
            case R.id.tvPreview:
                // Preview validates and serializes exactly like the draft path, but calls
                // getArticlePreview and keeps the screen open. The reply then opens the preview
                // screen.
                draft = "1";
                if (readType.equals("2") && TextUtils.isEmpty(etGold.getText().toString().trim())) {
                    showToast("请输入收费金额");
                } else {
                    if (readType.equals("2")) {
                        if (TextUtils.isEmpty(readValue)) {
                            readValue = etReadValue.getText().toString().trim();
                        }
                        price = etGold.getText().toString().trim();
                    } else {
                        readValue = "";
                        price = "0";
                    }
                    content0 = new StringBuilder();
                    List<AdapterBean> data0 = adapter.getDatas();
                    for (AdapterBean adapterBean : data0) {
                        if (adapterBean.getType().equals("1")) {
                            lists.add(new ReleaseArticleContentBean("1","<p>" + adapterBean.getName() + "</p>"));
                            content0.append("<p>" + adapterBean.getName() + "</p>");
                        } else if (adapterBean.getType().equals("2")) {
                            lists.add(new ReleaseArticleContentBean("2","<p><img src=" + "\"" + adapterBean.getName() + "\"" + " /></p>"));
                            content0.append("<p><img src=" + "\"" + adapterBean.getName() + "\"" + " /></p>");
                        } else if (playUrl == null) {
                            showToast("视频尚未上传完成");
                            return;
                        } else {
                            content0.append("<p><iframe  width=\"510\" height=\"498\" src=" + "\"" + playUrl + "\"" + " ></iframe></p>");
                            lists.add(new ReleaseArticleContentBean("2","<p><iframe  width=\"510\" height=\"498\" src=" + "\"" +playUrl + "\"" +" /></p>"));
                        }
                    }
                    protocol.getArticlePreview(callBackWealth(false, false),TextUtils.isEmpty(imgHeadUrl) ? "" : imgHeadUrl, typeId, waterMark, getUserID(), etTitle.getText().toString().trim(), remark, content0.toString(), readType, readValue, Double.parseDouble(price), draft, "");
                }
                break;
            case R.id.tvRelease:
                // Release is allowed only for identity types "4", "5" or "6". Any other identity
                // gets a dialog offering to finish the screen or open ApplyPreviewActivity.
                draft = "0";
                if (getUserInfo().getIdentityType().equals("4") || getUserInfo().getIdentityType().equals("5") || getUserInfo().getIdentityType().equals("6")) {
                    if (readType.equals("2") && TextUtils.isEmpty(etGold.getText().toString().trim())) {
                        showToast("请输入收费金额");
                    } else {
                        if (readType.equals("2")) {
                            if (TextUtils.isEmpty(readValue)) {
                                readValue = etReadValue.getText().toString().trim();
                            }
                            price = etGold.getText().toString().trim();
                        } else {
                            readValue = "";
                            price = "0";
                        }
                        content0 = new StringBuilder();
                        List<AdapterBean> data0 = adapter.getDatas();
                        for (AdapterBean adapterBean : data0) {
                            if (adapterBean.getType().equals("1")) {
                                lists.add(new ReleaseArticleContentBean("1","<p>" + adapterBean.getName() + "</p>"));
                                content0.append("<p>" + adapterBean.getName() + "</p>");
                            } else if (adapterBean.getType().equals("2")) {
                                lists.add(new ReleaseArticleContentBean("2","<p><img src=" + "\"" + adapterBean.getName() + "\"" + " /></p>"));
                                content0.append("<p><img src=" + "\"" + adapterBean.getName() + "\"" + " /></p>");
                            } else if (playUrl == null) {
                                showToast("视频尚未上传完成");
                                return;
                            } else {
                                content0.append("<p><iframe  width=\"510\" height=\"498\" src=" + "\"" + playUrl + "\"" + " ></iframe></p>");
                                lists.add(new ReleaseArticleContentBean("2","<p><iframe  width=\"510\" height=\"498\" src=" + "\"" +playUrl + "\"" +" /></p>"));
                            }
                        }
                        protocol.getRelease(callBackWealth(false, false), TextUtils.isEmpty(imgHeadUrl) ? "" : imgHeadUrl, typeId, waterMark, getUserID(), etTitle.getText().toString().trim(), remark, content0.toString(), readType, readValue, Double.parseDouble(price), draft, "");
                        // The button is disabled after sending, so a second tap cannot send the
                        // release again.
                        tvRelease.setClickable(false);
                    }
                } else {
                    final Dialog mDialog;
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View v = inflater.inflate(R.layout.dialog_balance_insufficient, null);
                    TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                    TextView cancel = (TextView) v.findViewById(R.id.cancel);
                    TextView topUp = (TextView) v.findViewById(R.id.topUp);
                    tvTitle.setText("您还未完成认证，暂不能发布");
                    tvContent.setText("完成认证后即可随时发布内容");
                    cancel.setText("不了");
                    topUp.setText("去认证");
                    mDialog = builder.create();
                    mDialog.show();
                    Window dialogWindow = mDialog.getWindow();
                    Display display = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();
                    // The dialog is sized to 90 percent of the display width, so 1080 pixels give
                    // 972. The layout is set after show() so it replaces the builder's default
                    // content.
                    p.width = (int) (display.getWidth() * 0.9);
                    dialogWindow.setAttributes(p);
                    mDialog.getWindow().setContentView(v);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            finish();
                        }
                    });
                    topUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isGenius", isGenius);
                            UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle);
                        }
                    });
                }
                break;
            case R.id.title_right://下一步
                // typeId stays empty until a grid item is tapped or restored, and waterMark stays
                // null until a watermark button is tapped or edit mode sets it. Both are needed to
                // move on to the content panel.
                if (TextUtils.isEmpty(typeId) || TextUtils.isEmpty(waterMark)) {
                    showToast("请选择文章类型与水印设置");
                } else {
                        llSelectType.setVisibility(View.GONE);
                        llIsCharge.setVisibility(View.GONE);
                        llArticleContent.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Starts the upload only when a picked video file exists. Otherwise playUrl keeps its current
     * value, either the restored address or null.
     */
    private void uploadVideoFile() {
        if (mUploadFile != null && mUploadFile.exists()) {
            MNUploader.getInstance().startUploadFile(mUploadFile, mFolderId, mMNUploadCallback);
        }
    }

    private void selectVideoFile() {
        // Wraps the file picker in a system chooser. When no app can handle it, the
        // ActivityNotFoundException is ignored and nothing happens.
        Intent intent = FileUtils.createGetContentIntent();
        intent = Intent.createChooser(intent, "选择文件");
        try {
            startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
        } catch (ActivityNotFoundException ex) {

        }
    }

    @Override
    public void onBackPressed() {
        if(isVisiable(llIsCharge)&&!llIsChargeIsVisiable){
            llArticleContent.setVisibility(View.VISIBLE);
            llSelectType.setVisibility(View.GONE);
            llIsCharge.setVisibility(View.GONE);
            llIsChargeIsVisiable =!llIsChargeIsVisiable;
        }else if(isVisiable(llArticleContent)&&!llArticleContentIsVisiable){
            llArticleContent.setVisibility(View.GONE);
            llIsCharge.setVisibility(View.GONE);
            llSelectType.setVisibility(View.VISIBLE);
            llArticleContentIsVisiable=!llArticleContentIsVisiable;
        }
        else{
            finish();
        }
    }
    /**
     * getLocalVisibleRect returns true when any part of the given layout is on screen, and false
     * when it is gone or fully clipped. The parameter name matches a field, but any layout passed
     * in is the one tested.
     */
    private boolean isVisiable(LinearLayout llArticleContent){
        Rect rect = new Rect();
        return llArticleContent.getLocalVisibleRect(rect);
    }
}

/*
 * Collects three card images for one page of a multi-page application form and hands them on
 * through EventBus. Tapping one of the three image views records the slot in path and opens a
 * camera or gallery picker. The picked file is uploaded through CommonProtocol: the front image is
 * sent as Base64 to getAppQDIdentity and the others by file path to GetUploadingImage.
 * onSuccessCallBack then stores the returned URL for that slot and shows it with Glide. Next and
 * confirm check that all three URLs exist, copy them into the geniusApplyInfo that arrived earlier
 * as a GeniusInfoEvent, and post it back. Next and last-step also post a ChangePageEvent carrying
 * page plus or minus one.
 */
package com.lornerix.wealth.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;
import cn.finalteam.rxgalleryfinal.utils.PermissionCheckUtils;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusApplyInfo;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.bean.UpdateImgIDBean;
import com.lornerix.wealth.model.enums.ImageType;
import com.lornerix.wealth.model.event.ChangePageEvent;
import com.lornerix.wealth.model.event.GeniusInfoEvent;
import com.lornerix.wealth.utils.BitmapUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.view.MyToast;
import com.lornerix.wealth.view.WebviewBottomdialog;
import com.lornerix.wealth.view.dialog.IDCardDataDialog;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses members that are not declared in this class, such as mBundle, mActivity, mContext,
 * getUserID and callBackWealth, so they come from BaseFragmentButter.
 */
public class ApplyProfessionalCertificateFragment extends BaseFragmentButter {
    private static final String TAG = "ApplyProfessionalCertificateFragment";
    @Bind(R.id.iv_id_front)
    ImageView ivIdFront;
    @Bind(R.id.iv_id_behind)
    ImageView ivIdBehind;
    @Bind(R.id.iv_id_hand)
    ImageView ivIdHand;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.tv_last_step)
    TextView tvLastStep;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_content)
    ScrollView llContent;
    @Bind(R.id.ll_chang_page)
    LinearLayout llChangPage;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private Handler handler = new Handler();
    /**
     * This is the request code that onActivityResult compares against.
     */
    private int CHOOSER_PITURE = 1111;
    /**
     * Records which slot the current pick and upload belong to. It is set in onViewClicked and
     * read by the crop callbacks and by the switch in onSuccessCallBack, so it must be set before
     * a picker opens.
     */
    private ImageType path;
    private CommonProtocol protocol;
    /**
     * These hold the image URLs returned by the upload for the front, back and hand slots. While a
     * slot is null or empty, CheckInput blocks next and confirm.
     */
    private String img1Path;
    private String img2Path;
    private String img3Path;
    /**
     * This object is shared across the pages of the form. It is replaced whenever a
     * GeniusInfoEvent with isPush true arrives, and it is filled and posted again on next or
     * confirm.
     */
    private GeniusApplyInfo geniusApplyInfo;
    private String card_img1, card_img2, card_img3;
    private String userId;
    private String type;
    private Context context;
    private int isPerson;
    /**
     * This is the fragment's position in the page flow. It is read from the "articalId" argument
     * and moved by plus or minus one in the ChangePageEvent.
     */
    int page;
    private String articalId;
    boolean refresh2;

    /**
     * Stores page under the key "articalId" and the person flag under "isperson"; initView reads
     * both back from mBundle under the same keys.
     */
    public static ApplyProfessionalCertificateFragment newInstant(@NonNull int page,int isperson) {
        ApplyProfessionalCertificateFragment f = new ApplyProfessionalCertificateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("articalId", page);
        bundle.putInt("isperson", isperson);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_professional_apply_certification, container, false);
        // Binding must come before initView, because initView changes the visibility of
        // llChangPage and tvConfirm.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        // EventBus throws if the same subscriber is registered twice. The subscription is only
        // removed in onDestroy, so onCreateView can run again for a recreated view while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = getUserID();
        // With no bundle, page and isPerson keep their default of 0, which leaves the navigation
        // row visible.
        if (mBundle != null) {
            page = mBundle.getInt("articalId");
            isPerson = mBundle.getInt("isperson",0);
        }
        // For example, page 6 hides the last-step and next row and shows the confirm button. Pages
        // up to 5 keep the navigation row and never show confirm.
        if (page > 5) {
            llChangPage.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // The tag must match the one passed to showProgressDialog when the upload started, or the
        // dialog stays open.
        mActivity.dismissProgressDialog("ApplyProfessionalCertificateFragment");
        // Only responses of type 128 update a slot; other types do not touch the images.
        if (reqType == 128) {
            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            // Only a msg of "1" counts as success. Any other value leaves the slot unchanged and
            // shows nothing to the user.
            if ("1".equals(bean.getMsg())) {
                // The slot comes from path at the moment the response arrives. If the user taps
                // another image before the response returns, the URL goes to the newer slot.
                switch (path) {
                    case IMAGE1:
                        // The same JSON is parsed a second time into UpdateImgIDBean to read the
                        // name and number fields, which the dialog displays. Its send listener
                        // does nothing here.
                        UpdateImgIDBean idbean = JsonUtils.getParseJsonToBean(data, UpdateImgIDBean.class);
                        img1Path = bean.getImgUrl();
                        Glide.with(getActivity()).load(img1Path).into(ivIdFront);
                        IDCardDataDialog dialog = new IDCardDataDialog(context, idbean.getTrueName(), idbean.getCardNumber());
                        dialog.setOnSendMsgListener(new IDCardDataDialog.OnSendMsgListener() {
                            @Override
                            public void onSend(String trueName, String idNo) {

                            }
                        });
                        dialog.show();
                        break;
                    case IMAGE2:
                        img2Path = bean.getImgUrl();
                        Glide.with(getActivity()).load(img2Path).into(ivIdBehind);
                        break;
                    case IMAGE3:
                        img3Path = bean.getImgUrl();
                        Glide.with(getActivity()).load(img3Path).into(ivIdHand);
                        break;
                }
            }
        }
        if (reqType == 168){
            data.toString();
        }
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
     * The views are unbound both here and in onDestroyView. The EventBus subscription is removed
     * only here, so the fragment keeps receiving GeniusInfoEvent while its view is torn down and
     * recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Opens a bottom dialog whose first action takes a photo with the camera and cropping, whose
     * second opens the gallery, and whose third does nothing. Only the front image uses this
     * chooser.
     */
    private void showSelectImg(String title) {
        WebviewBottomdialog webviewBottomdialog = new WebviewBottomdialog(mContext, new WebviewBottomdialog.DeleteListener() {
            @Override
            public void onFirst() {
                // The three permissions are checked in a fixed order: camera, then read storage,
                // then write storage. Each check is reached only if the one before it passed, and
                // if any fails, the camera does not open on this tap.
                if (PermissionCheckUtils.checkPermission(getActivity(), Manifest.permission.CAMERA, "\u62cd\u7167\u9700\u8981\u6253\u5f00\u76f8\u673a\u548c\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650", 0)) {
                    if (PermissionCheckUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, "\u8bfb\u624b\u673a\u5b58\u50a8\u6743\u9650", 0)) {
                        if (PermissionCheckUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, "\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650", 0)) {
                            SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                                @NonNull
                                @Override
                                public Activity getSimpleActivity() {
                                    return getActivity();
                                }

                                @Override
                                public void onCropCancel() {
                                    LogUtils.e("\u56fe\u7247", "\u88c1\u526a\u88ab\u53d6\u6d88");
                                }

                                @Override
                                public void onCropSuccess(@Nullable String uri) {
                                    LogUtils.e("\u56fe\u7247", "\u88c1\u526a\u6210\u529f" + uri.toString());//返回相机拍照图片地址
                                    // The front image is sent as Base64 to the identity call,
                                    // while the other slots upload the file path unchanged. The
                                    // gallery path in cropAfter uses the same split.
                                    if (path == ImageType.IMAGE1) {
                                        String data = BitmapUtils.stringToBase64(uri.toString().toString());
                                        protocol.getAppQDIdentity(callBackWealth(false, false), data);
                                    } else {

                                        protocol.GetUploadingImage(callBackWealth(false, false), uri.toString());
                                    }
                                    // The progress dialog is shown after the request has been
                                    // started, and onSuccessCallBack dismisses it under the same
                                    // tag.
                                    mActivity.showProgressDialog("\u52a0\u8f7d\u4e2d", "ApplyProfessionalCertificateFragment");
                                }

                                @Override
                                public void onCropError(@NonNull String errorMessage) {
                                    LogUtils.e("\u56fe\u7247", "\u88c1\u526a\u6210\u529f" + errorMessage);
                                }
                            }).openCamera();
                        }
                    }
                }
            }

            @Override
            public void onSecond() {//打开相册事件
                openImageSelectRadioMethod();
            }

            @Override
            public void onThree() {

            }
        });
        webviewBottomdialog.setNeiTitle(title);
        webviewBottomdialog.setCanceledOnTouchOutside(true);
        webviewBottomdialog.show();

    }
    /**
     * Opens a single-image gallery with cropping. The RxBus event only logs the result, and the
     * upload starts from cropAfter with the cropped result.
     */
    private void openImageSelectRadioMethod() {
        RxGalleryFinalApi instance = RxGalleryFinalApi.getInstance(getActivity());
        instance.openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {

            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                LogUtils.e("\u56fe\u7247", "\u5355\u9009\u56fe\u7247\u7684\u56de\u8c03" + imageRadioResultEvent.getResult().toString());
            }
        }).onCropImageResult(new IRadioImageCheckedListener() {             //单选图片回调
            @Override
            public void cropAfter(Object o) {
                Logger.i("\u88c1\u526a\u5b8c\u6210");
                LogUtils.e("\u56fe\u7247", "\u5355\u9009\u56fe\u7247\u7684\u56de\u8c03" + o.toString());
                if (path == ImageType.IMAGE1) {
                    String data = BitmapUtils.stringToBase64(o.toString());
                    protocol.getAppQDIdentity(callBackWealth(false, false), data);
                } else {
                    protocol.GetUploadingImage(callBackWealth(false, false), o.toString());
                }
                mActivity.showProgressDialog("\u52a0\u8f7d\u4e2d", "ApplyProfessionalCertificateFragment");
            }

            @Override
            public boolean isActivityFinish() {
                Logger.i("\u8fd4\u56defalse\u4e0d\u5173\u95ed\uff0c\u8fd4\u56detrue\u5219\u4e3a\u5173\u95ed");
                return true;
            }
        });

    }

    @OnClick({R.id.tv_next, R.id.tv_confirm, R.id.tv_last_step, R.id.iv_id_front, R.id.iv_id_behind, R.id.iv_id_hand})
    public void onViewClicked(View view) {

        // Each clickable view's id selects the branch it triggers.
        switch (view.getId()) {
            case R.id.tv_next:
                Log.e("getPage", page + "");
                // Nothing is posted unless all three images are uploaded. The info event goes out
                // before the page change; this fragment is also a subscriber, so it gets its own
                // GeniusInfoEvent back and reassigns geniusApplyInfo.
                if (CheckInput()) {
                    // geniusApplyInfo must already have arrived through a GeniusInfoEvent before
                    // the user gets this far.
                    geniusApplyInfo.setCardA(img1Path);
                    geniusApplyInfo.setCardB(img2Path);
                    geniusApplyInfo.setHandCard(img3Path);
                    EventBus.getDefault().post(new GeniusInfoEvent(true, geniusApplyInfo));
                    // For example, on page 2 this asks for page 3.
                    EventBus.getDefault().post(new ChangePageEvent(true, page + 1));
                }
                break;
            // This is the same as next but without a page change, and it is used on pages above 5
            // where confirm replaces next.
            case R.id.tv_confirm:
                Log.e("getPage", page + "");
                if (CheckInput()) {
                    geniusApplyInfo.setCardA(img1Path);
                    geniusApplyInfo.setCardB(img2Path);
                    geniusApplyInfo.setHandCard(img3Path);
                    EventBus.getDefault().post(new GeniusInfoEvent(true, geniusApplyInfo));
                }

                break;
            case R.id.tv_last_step:
                Log.e("getPage", page + "");
                // Going back skips CheckInput, so the user can leave with missing images; for
                // example, page 3 asks for page 2.
                EventBus.getDefault().post(new ChangePageEvent(true, page - 1));
                break;

            case R.id.iv_id_front:
                // path is set before the picker opens, so the upload response lands in this slot.
                path = ImageType.IMAGE1;
                LogUtils.d("path", "```" + path.toString());
                showSelectImg("");
                break;
            case R.id.iv_id_behind:
                path = ImageType.IMAGE2;
                LogUtils.d("path", "```" + path.toString());
                // The back and hand slots skip the chooser dialog and open the gallery directly.
                openImageSelectRadioMethod();
                break;
            case R.id.iv_id_hand:
                path = ImageType.IMAGE3;
                LogUtils.d("path", "```" + path.toString());
                openImageSelectRadioMethod();
                break;
        }
    }

    /**
     * Checks front, then back, then hand, and shows a toast only for the first empty slot. For
     * example, with front uploaded and back empty, the back message is shown and hand is not
     * checked. Returns true only when all three are non-empty.
     */
    private boolean CheckInput() {
        boolean bl = false;
        if (TextUtils.isEmpty(img1Path)) {
            MyToast.shortToast(getContext(), "\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u6b63\u9762");
        } else if (TextUtils.isEmpty(img2Path)) {
            MyToast.shortToast(getContext(), "\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u53cd\u9762");
        } else if (TextUtils.isEmpty(img3Path)) {
            MyToast.shortToast(getContext(), "\u8bf7\u624b\u6301\u8eab\u4efd\u8bc1");
        } else {
            bl = true;
        }
        return bl;
    }

    /**
     * Runs on the main thread. Events with isPush false are ignored, and an event with isPush true
     * replaces the whole geniusApplyInfo object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GeniusInfoEvent event) {
        if (event.isPush()) {
            geniusApplyInfo = event.getGeniusApplyInfo();
        }
    }

    /**
     * For the matching request code, uploads only the first path in the "SELECTED_PHOTOS" list.
     * path is not set here, so the response goes to whichever slot was tapped last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSER_PITURE) {
            if (data == null) {
                return;
            }
            if (data == null) {
                return;
            }
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            protocol.GetUploadingImage(callBackWealth(false, false), photos.get(0));
        }
    }
}

/*
 * Runs one page of a multi-page application flow that collects certificate photos: three ID
 * images, plus two more when isPerson is non-zero. Tapping a slot records its ImageType in path
 * and opens a single-picture picker. The chosen file is compressed with Luban and uploaded through
 * CommonProtocol, and onSuccessCallBack stores the returned URL for path, shows it with Glide and
 * re-evaluates Next. The shared GeniusApplyInfo arrives over EventBus, takes the ID name and
 * number from a dialog, and on Next receives all URLs and is posted back with a page change.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusApplyInfo;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.bean.UpdateImgIDBean;
import com.lornerix.wealth.model.enums.ImageType;
import com.lornerix.wealth.model.event.ChangePageEvent;
import com.lornerix.wealth.model.event.GeniusInfoEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.IDCardDataDialog;

import java.io.File;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ApplyAgentCertificateFragment extends BaseFragmentButter {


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
    @Bind(R.id.ll_content)
    ScrollView llContent;
    @Bind(R.id.iv_zhizhao)
    ImageView ivZhizhao;
    @Bind(R.id.iv_business_card)
    ImageView ivBusinessCard;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_agent_certificate)
    LinearLayout llAgentCertificate;
    /**
     * Index of this page in the flow; Next posts page + 1 and the back button posts page - 1, so
     * from page 2 they move to 3 or 1.
     */
    int page;
    /**
     * Also keys the progress dialog shown in showSelectImg and dismissed in onSuccessCallBack.
     */
    private static final String TAG = "ApplyProfessionalCertificateFragment";
    private CommonProtocol protocol;
    private String userId;
    /**
     * Slot awaiting an upload reply; it is set on each slot click and read when the reply arrives,
     * so it must still name the slot whose upload is in flight.
     */
    private ImageType path;
    private String articalId;
    private String type;
    /**
     * Uploaded URLs, one per slot; null until that slot's upload succeeds, and toCheckInput
     * enables Next only when the required ones are non-empty.
     */
    private String img1Path;
    private String img2Path;
    private String img3Path;
    private String imgZhizhao;
    private String imgBusinessCard;
    private Context context;
    private String card_img1;
    private String card_img2;
    private String card_img3;
    /**
     * Shared application data received in onEventABCDThread; the ID dialog and the Next handler
     * both write into it.
     */
    private GeniusApplyInfo geniusApplyInfo;
    /**
     * Zero hides llAgentCertificate and requires only the three ID images; any other value shows
     * it and requires all five images.
     */
    private int isPerson;

    /**
     * The arguments carry page and isPerson for initView to read back.
     */
    public static ApplyAgentCertificateFragment newInstant(int page,int isPerson) {
        ApplyAgentCertificateFragment f = new ApplyAgentCertificateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("isPerson", isPerson);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agent_apply_certification, container, false);

        //绑定布局
        ButterKnife.bind(this, rootView);

        //初始化界面
        initView();

        return rootView;
    }

    public void initView() {

        context = getActivity();
        protocol = new CommonProtocol();
        // The guard keeps a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = getUserID();
        if (mBundle != null) {
            page = mBundle.getInt("page");
            // isPerson defaults to 0 when absent, giving the three-image variant.
            isPerson = mBundle.getInt("isPerson",0);
        }
        if (isPerson==0) {
            llAgentCertificate.setVisibility(View.GONE);
        }else {
            llAgentCertificate.setVisibility(View.VISIBLE);
        }
        // Next starts disabled; toCheckInput is the only code that turns it on.
        tvNext.setEnabled(false);

    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // The progress dialog is dismissed for every request type before the reply is examined.
        mActivity.dismissProgressDialog(TAG);
        // 128 is the image-upload reply.
        if (reqType == 128) {
            // deletFile holds the picked file passed to upLoadQn; it is removed once the server
            // replies, whether or not the upload succeeded.
            if (deletFile != null && new File(deletFile).exists()) {
                PictureSingleSelectUtils.deleteFile(deletFile);
            }

            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            // A msg of "1" marks success; anything else shows the server's textMsg and leaves that
            // slot's URL as it was.
            if ("1".equals(bean.getMsg())) {
                switch (path) {
                    case IMAGE1:
                        // The front-image reply is parsed a second time as UpdateImgIDBean to read
                        // the name and card number it carries, which prefill the confirmation
                        // dialog.
                        UpdateImgIDBean idbean = JsonUtils.getParseJsonToBean(data, UpdateImgIDBean.class);
                        img1Path = bean.getImgUrl();
                        Glide.with(getActivity())
                                .load(img1Path)
                                .into(ivIdFront);
                        IDCardDataDialog dialog = new IDCardDataDialog(context, idbean.getTrueName(), idbean.getCardNumber());
                        dialog.setOnSendMsgListener(new IDCardDataDialog.OnSendMsgListener() {
                            @Override
                            public void onSend(String trueName, String idNo) {
                                try {
                                    // IDCardValidate returns error text for a bad number;
                                    // non-empty text or a ParseException returns early and leaves
                                    // geniusApplyInfo untouched.
                                    String errorInfo = Utils.IDCardValidate(idNo);
                                    if (!TextUtils.isEmpty(errorInfo)) {
                                        showToast(errorInfo);
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                geniusApplyInfo.setTrueName(trueName);
                                geniusApplyInfo.setCardNumber(idNo);

                            }
                        });
                        dialog.show();
                        break;
                    case IMAGE2:
                        img2Path = bean.getImgUrl();
                        Glide.with(getActivity())
                                .load(img2Path)
                                .into(ivIdBehind);
                        break;
                    case IMAGE3:
                        img3Path = bean.getImgUrl();
                        Glide.with(getActivity())
                                .load(img3Path)
                                .into(ivIdHand);
                        break;
                    case ZHIZHAO:
                        imgZhizhao = bean.getImgUrl();
                        Glide.with(getActivity())
                                .load(imgZhizhao)
                                .into(ivZhizhao);
                        break;
                    case BUSINESS_CARD:
                        imgBusinessCard = bean.getImgUrl();
                        Glide.with(getActivity())
                                .load(imgBusinessCard)
                                .into(ivBusinessCard);
                        break;
                }
            } else {
                showToast(bean.getTextMsg());
            }
            // Runs after every upload reply, so after a failed upload Next reflects whatever URLs
            // are already stored.
            toCheckInput();
        }else if (reqType == 166) {
            // 166 only shows the returned textMsg.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            showToast(bean.getTextMsg());
        }
    }

    /**
     * Example: with isPerson = 1, the three ID URLs set and imgBusinessCard still null, Next stays
     * disabled; with isPerson = 0 the same state enables it.
     */
    private void toCheckInput() {
        if (isPerson == 0) {
            if (!TextUtils.isEmpty(img1Path) && !TextUtils.isEmpty(img2Path) && !TextUtils.isEmpty(img3Path)) {
                tvNext.setEnabled(true);
            } else {
                tvNext.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(img1Path) && !TextUtils.isEmpty(img2Path) && !TextUtils.isEmpty(img3Path) && !TextUtils.isEmpty(imgZhizhao) && !TextUtils.isEmpty(imgBusinessCard)) {
                tvNext.setEnabled(true);
            } else {
                tvNext.setEnabled(false);
            }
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

    @OnClick({R.id.tv_next, R.id.iv_zhizhao, R.id.iv_business_card, R.id.tv_last_step,R.id.iv_id_front,R.id.iv_id_behind,R.id.iv_id_hand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Copies all five URLs, including nulls when isPerson is 0. The info is posted
                // before the page change so subscribers hold the updated object before the page
                // switches.
                geniusApplyInfo.setCardA(img1Path);
                geniusApplyInfo.setCardB(img2Path);
                geniusApplyInfo.setHandCard(img3Path);
                geniusApplyInfo.setBusinessLicense(imgZhizhao);
                geniusApplyInfo.setCardUser(imgBusinessCard);
                // This fragment also subscribes to GeniusInfoEvent, so it receives its own post
                // and reassigns the same object.
                EventBus.getDefault().post(new GeniusInfoEvent(true, geniusApplyInfo));
                EventBus.getDefault().post(new ChangePageEvent(true, page + 1));
                // The application is sent from this page only when identitys is "0".
                if("0".equals(geniusApplyInfo.getIdentitys())){
                    protocol.getGeniusApply(callBackWealth(false,false),geniusApplyInfo.transAgentApply());
                }
                break;
            case R.id.iv_zhizhao:
                path = ImageType.ZHIZHAO;
                showSelectImg();
                break;
            case R.id.iv_business_card:
                path = ImageType.BUSINESS_CARD;
                showSelectImg();
                break;
            case R.id.tv_last_step:
                Log.e("getPage",page+"");
                EventBus.getDefault().post(new ChangePageEvent(true, page - 1));
                break;
            case R.id.iv_id_front:
                path = ImageType.IMAGE1;
                showSelectImg();
                break;
            case R.id.iv_id_behind:
                path = ImageType.IMAGE2;
                showSelectImg();
                break;
            case R.id.iv_id_hand:
                path = ImageType.IMAGE3;
                showSelectImg();
                break;
        }
    }

    /**
     * Only events with isPush true replace geniusApplyInfo. Delivery happens on the main thread,
     * the same thread as the click and dialog callbacks that read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GeniusInfoEvent event) {
        if (event.isPush()) {
            geniusApplyInfo = event.getGeniusApplyInfo();
        }
    }

    private void showSelectImg() {
        PictureSingleSelectUtils pictureSingleSelectUtils = new PictureSingleSelectUtils(getActivity(), "");
        pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
            @Override
            public void onSuccess(String msg) {
                // The upload starts first, then the progress dialog is shown; it stays up until
                // onSuccessCallBack dismisses it.
                upLoadQn(msg);
                mActivity.showProgressDialog("加载中", TAG);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }


    String deletFile;
    boolean refresh2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reaching the fragment are forwarded to the SimpleRxGalleryFinal
        // singleton.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }


    private void upLoadQn(final String bitmapFile) {
        // Remembers the picked file so onSuccessCallBack can delete it after the reply.
        deletFile = bitmapFile;
        Luban.with(context)
                .load(bitmapFile)

//传入要压缩的图片

                .ignoreBy(100)
//忽略不压缩图片的大小

                .setTargetDir(getPath())
//设置压缩后文件存储位置

                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
//只压缩非空且非 gif 的图片

                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compression ends in exactly one upload: the compressed copy on
                        // success, or the original file on error.
                        protocol.GetUploadingImage(callBackWealth(false,false),file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        protocol.GetUploadingImage(callBackWealth(false,false),bitmapFile);
                    }
                }).launch();    //启动压缩

    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false both when the folder already exists and when it cannot be created;
        // the same path is returned in either case.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }



}

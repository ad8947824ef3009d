/*
 * Drives the profile tab: it shows the user's name, level, avatar, background image, verification
 * states and a notice dot, and routes taps to other screens. Data comes in through CommonProtocol
 * requests whose replies all return to onSuccessCallBack, which branches on a numeric response
 * type; onStart refreshes the user info, and that reply sends the audit-status request and
 * repaints the page. Changing the background runs as a chain: a long press on the top image
 * fetches an upload token, the token reply opens a camera-or-gallery dialog, the picture returns
 * through onActivityResult (cropped first when picked from the gallery), and upLoadQn uploads it
 * and then tells the server the new URL. The fields selectImg, imgHeadUrl, qnTokenBean and the
 * file paths carry state between these asynchronous steps. EventBus events from elsewhere can also
 * trigger an upload or a refresh.
 */
package com.lornerix.wealth.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ContentDataBean;
import com.lornerix.wealth.model.bean.IdentityStatusBean;
import com.lornerix.wealth.model.bean.LoginBean;
import com.lornerix.wealth.model.bean.MineCommentBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.event.PersonHeadUrlEvent;
import com.lornerix.wealth.model.event.RefreshMineEvent;
import com.lornerix.wealth.ui.activity.ApplyPreviewActivity;
import com.lornerix.wealth.ui.activity.ApplySuccessActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.MessageActivity;
import com.lornerix.wealth.ui.activity.MineAttentionActivity;
import com.lornerix.wealth.ui.activity.MineCollectionActivity;
import com.lornerix.wealth.ui.activity.MineInfoActivity;
import com.lornerix.wealth.ui.activity.MineQuestionActivity;
import com.lornerix.wealth.ui.activity.MineReleaseActivity;
import com.lornerix.wealth.ui.activity.ShareMakeMoneyActivity;
import com.lornerix.wealth.ui.activity.SystemSettingActivity;
import com.lornerix.wealth.ui.activity.UserAccountActivity;
import com.lornerix.wealth.ui.activity.WebviewInviteFriendActivity;
import com.lornerix.wealth.utils.ClipImage.ClipeImageHeaderActivity;
import com.lornerix.wealth.utils.FileSizeUtil;
import com.lornerix.wealth.utils.FileUtils;
import com.lornerix.wealth.utils.ImageCompressTwoUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.UpLoadImage;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.WebviewBottomdialog;
import com.qiniu.android.http.ResponseInfo;
import com.xcheng.permission.DeniedResult;
import com.xcheng.permission.EasyPermission;
import com.xcheng.permission.OnRequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的页面
 */

public class MineFragment extends BaseFragmentButter {

    /**
     * Result code for the system camera intent started in openCarema; its branch reads the photo
     * back from mTmpFile.
     */
    private static final int REQUEST_CAMERA = 886;
    /**
     * Result code for the single-photo picker started by showSelectImg().
     */
    private static final int FILECHOOSER_PITURE = 888;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;
    /**
     * Result code for the crop screen that is launched after a gallery pick passes the size check.
     */
    private static final int CLIP_IMAGE_HEAD = 885;

    /**
     * Each field's type must match the view in fragment_mine_two, because the binder casts every
     * found view to the declared type.
     */
    @Bind(R.id.iv_settting)
    TextView ivSettting;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.ll_change_thum)
    TextView llChangeThum;
    @Bind(R.id.tvLv)
    TextView tvLv;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.mine_attention)
    TextView mineAttention;
    @Bind(R.id.mine_collect)
    TextView mineCollect;
    @Bind(R.id.mine_public)
    TextView minePublic;
    @Bind(R.id.mine_answer)
    TextView mineAnswer;
    @Bind(R.id.userAccount)
    TextView userAccount;
    @Bind(R.id.shareMakeMoney)
    TextView shareMakeMoney;
    @Bind(R.id.mine_buy)
    TextView mineBuy;
    @Bind(R.id.rl_genius_identify)
    RelativeLayout rlGeniusIdentify;
    @Bind(R.id.rl_agent_identify)
    RelativeLayout rlAgentIdentify;
    @Bind(R.id.invite_gift)
    TextView inviteGift;
    @Bind(R.id.genius_identify_state)
    TextView geniusIdentifyState;      // 天才认证状态
    @Bind(R.id.agent_identify_state)
    TextView agentIdentifyState;       // 经纪人认证状态
    /**
     * Shown when the four counts in response type 26 add up to more than zero, hidden otherwise.
     */
    @Bind(R.id.view_dot)
    TextView viewDot;
    /**
     * Role badges that toSetDetail makes visible: the genius badge for identity types "4" and "6",
     * the manager badge for "5" and "6".
     */
    @Bind(R.id.iv_role_genius)
    ImageView ivRoleGenius;
    @Bind(R.id.iv_role_manger)
    ImageView ivRoleManger;
    TextView mineContactUs;
    /**
     * Camera output file created in openCarema. It must stay set until the camera returns, because
     * the REQUEST_CAMERA branch decodes and uploads the photo from this path.
     */
    private File mTmpFile;

    /**
     * Upload token parsed from response type 313. upLoadQn does nothing while this is null, so no
     * upload runs before a token reply has arrived.
     */
    private QNTokenBean qnTokenBean;


    private static String TAG = "MineFragment";
    /**
     * Tells upLoadQn and response 128 which image to update: the label "修改头像" selects the avatar,
     * any other non-empty value selects the background, and an empty value skips both. In this
     * class the only value ever assigned is "修改背景", set by the long press.
     */
    private String selectImg = "";
    /**
     * Path of the picked gallery image. It is cleared each time the dialog opens and set only
     * after the size check, and the crop result is uploaded only while it is non-empty.
     */
    private String newHeaderlocalUrl;
    /**
     * Last uploaded or returned image URL, shared across callbacks; responses 125 and 102 save it
     * to preferences only after the server confirms with msg "1".
     */
    private String imgHeadUrl = "";
    /**
     * Fixed output path of the crop, which the PersonHeadUrlEvent handler reuses when it
     * re-uploads.
     */
    private String clipImagePath;
    /**
     * Set from a non-empty msg in response type 138.
     */
    private String inviteCode;
    /**
     * Created in onCreateView; initData creates it again if it is still null before sending its
     * request.
     */
    private CommonProtocol mProtocol;

    // 身份状态
    private IdentityStatusBean identityStatusBean;

    @Override
    public void onResume() {
        super.onResume();
        if (getUserID() != null && getUserID().length() > 0) {
            if (mProtocol != null) {
                mProtocol.getCommentReplyByUserId(callBackWealth(false, false), getUserID(), 0, 1);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine_two, container, false);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mProtocol = new CommonProtocol();

        initView();
        return rootView;
    }

    public void initView() {

        Glide.with(mContext).load(getUserInfo().getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 2, Color.parseColor("#ffffff")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.me_img_touxiang)
                .placeholder(R.mipmap.me_img_touxiang)
                .dontAnimate().into(ivHead);
        // A long press on the background starts the change chain: selectImg marks a background
        // change, and the token reply (type 313) opens the picker dialog.
        ivTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                selectImg = "修改背景";
                mProtocol.getQNYToken(callBackWealth(false, false));
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    public void initData() {
        if (mProtocol == null) {
            mProtocol = new CommonProtocol();
        }
        // Only logged-in users are refreshed; without a token the page keeps the cached info that
        // initView loaded.
        if (isHaveToken()) {
            mProtocol.getAfreshUserInfo(callBackWealth(false, false), getUserID());
        }
    }

    // 设置个人资料
    private void toSetDetail() {
        // Reads the user that the type 120 branch has just saved through LoginUtil, so this must
        // run after saveUser; for example, grade 3 shows "LV.3".
        tvName.setText(getUserInfo().getPetName());

        tvLv.setText("LV." + getUserInfo().getGrade());
        //如果后台返回的背景图片的值不为空，用Glide加载该图片；否则保留默认背景
        if (!TextUtils.isEmpty(getUserInfo().getBackgroundImg())) {
            Glide.with(getActivity())
                    .load(getUserInfo().getBackgroundImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.me_img_background)
                    .error(R.mipmap.me_img_background)
                    .dontAnimate()
                    .into(ivTop);
        }


        //加载头像，失败时显示默认头像
        Glide.with(mContext).load(getUserInfo().getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 2, Color.parseColor("#ffffff")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.me_img_touxiang)
                .placeholder(R.mipmap.me_img_touxiang)
                .dontAnimate()
                .into(ivHead);

        // getIdentityType() must not be null here, since a switch on a null String throws
        // NullPointerException, and values outside "2" to "6" leave the labels unchanged. Types
        // "2" to "5" then let setIdentityStatus override the labels with the audit state, while
        // "6" keeps both rows as verified.
        switch (getUserInfo().getIdentityType()) {
            case "2":
                // 未认证，展示去认证
                geniusIdentifyState.setText("去认证");
                agentIdentifyState.setText("去认证");
                geniusIdentifyState.setSelected(true);
                agentIdentifyState.setSelected(true);
                rlGeniusIdentify.setEnabled(true);
                rlAgentIdentify.setEnabled(true);
                setIdentityStatus();
                break;
            case "3":
                // 未认证，展示去认证
                geniusIdentifyState.setText("去认证");
                agentIdentifyState.setText("去认证");
                geniusIdentifyState.setSelected(true);
                agentIdentifyState.setSelected(true);
                rlGeniusIdentify.setEnabled(true);
                rlAgentIdentify.setEnabled(true);
                setIdentityStatus();
                break;
            case "4":
                // 是天才，展示已认证
                geniusIdentifyState.setText("已认证");
                agentIdentifyState.setText("去认证");
                geniusIdentifyState.setSelected(false);
                agentIdentifyState.setSelected(true);
                // A disabled row no longer delivers clicks to onViewClicked, so a verified role
                // cannot be applied for again. selected stays true only for labels that still
                // offer an action.
                rlGeniusIdentify.setEnabled(false);
                rlAgentIdentify.setEnabled(true);
                ivRoleGenius.setVisibility(View.VISIBLE);
                setIdentityStatus();
                break;
            case "5":
                // 是经纪人，展示已认证
                geniusIdentifyState.setText("去认证");
                agentIdentifyState.setText("已认证");
                geniusIdentifyState.setSelected(true);
                agentIdentifyState.setSelected(false);
                rlGeniusIdentify.setEnabled(true);
                rlAgentIdentify.setEnabled(false);
                ivRoleManger.setVisibility(View.VISIBLE);
                setIdentityStatus();
                break;
            case "6":
                // 二者兼有，展示已认证
                geniusIdentifyState.setText("已认证");
                agentIdentifyState.setText("已认证");
                geniusIdentifyState.setSelected(false);
                agentIdentifyState.setSelected(false);
                rlGeniusIdentify.setEnabled(false);
                rlAgentIdentify.setEnabled(false);
                ivRoleManger.setVisibility(View.VISIBLE);
                ivRoleGenius.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void showSelectImg(final String title) {
        // Clearing this first means a crop result is uploaded only if a new gallery pick made
        // after the dialog opened has set the path again.
        newHeaderlocalUrl = null;
        WebviewBottomdialog webviewBottomdialog = new WebviewBottomdialog(mContext, new WebviewBottomdialog.DeleteListener() {

            @Override
            public void onFirst() {
                showCameraAction();
            }

            @Override
            public void onSecond() {
                // Only read permission is checked, but both storage permissions are requested
                // under code 12. The picker opens once they are granted, and a refusal only shows
                // a toast.
                if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    LogUtils.d("MineTrace", "执行------------没有读写手机储存权限");
                    EasyPermission.with(getActivity())
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(12, new OnRequestCallback() {
                                @Override
                                public void onAllowed() {
                                    LogUtils.d("MineTrace", "执行------------读写权限request allowed");
                                    showSelectImg();
                                }

                                @Override
                                public void onRefused(DeniedResult result) {
                                    LogUtils.d("MineTrace", "执行------------读写权限request denied");
                                    showToast("已拒绝相册读写权限");
                                }
                            });
                } else {
                    showSelectImg();
                }
            }

            @Override
            public void onThree() {
            }
        });
        webviewBottomdialog.setNeiTitle(title);
        webviewBottomdialog.setCanceledOnTouchOutside(true);
        webviewBottomdialog.show();
    }

    private void showSelectImg() {
        // Limits the pick to one photo and hides the picker's own camera tile, since the camera is
        // offered as a separate dialog option.
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        startActivityForResult(intent, FILECHOOSER_PITURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CLIP_IMAGE_HEAD:
                    // Reads the crop's output path back from the result extras; a null path skips
                    // both compression and upload.
                    ClipeImageHeaderActivity.ClipOptions clipOptions = ClipeImageHeaderActivity.ClipOptions.createFromBundle(data);
                    String clip_path = clipOptions.getOutputPath();

                    if (clip_path != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(clip_path);
                        ImageCompressTwoUtil imageCompressTwoUtil = new ImageCompressTwoUtil();
                        // Re-saves the cropped bitmap through ImageCompressTwoUtil with argument
                        // 20 and uploads that new file rather than the raw crop.
                        String bitmapFile = imageCompressTwoUtil.saveBitmapFile(bitmap, 20);
                        if (!TextUtils.isEmpty(newHeaderlocalUrl) && SharedPreUtil.getIsHaveToken()) {

                            upLoadQn(bitmapFile);
                        }
                    }

                    break;
                // 从相机返回
                case REQUEST_CAMERA:
                    if (mTmpFile != null) {
                        // The local photo is shown at once, before the upload finishes; the upload
                        // then sends a separately compressed copy of the same file.
                        Bitmap bitmap = ImageCompressTwoUtil.getimage(mTmpFile.getAbsolutePath());
                        ivTop.setImageBitmap(bitmap);
                        if (SharedPreUtil.getIsHaveToken()) {
                            String path = ImageCompressTwoUtil.compressImage2(mTmpFile.getAbsolutePath());
                            upLoadQn(path);
                        }
                    }
                    break;

                case FILECHOOSER_PITURE:
                    if (data != null) {
                        try {
                            ArrayList<String> photos =
                                    data.getStringArrayListExtra("SELECTED_PHOTOS");
                            // Only the first selected path is used. The limit is 20 * 1024 = 20480
                            // in the unit chosen by argument 2, so a file that measures 20481 is
                            // rejected with a toast and one that measures 20480 goes on to
                            // cropping. A missing extra or an empty list throws inside the try and
                            // is swallowed, so nothing happens.
                            double size = FileSizeUtil.getFileOrFilesSize(photos.get(0), 2);
                            if (size > 20 * 1024) {
                                showToast("图片过大，请重新选择");
                            } else {
                                newHeaderlocalUrl = photos.get(0);
                                Log.e(TAG, size + "");
                                // Every crop writes to the same clip.jpg, which overwrites the
                                // previous crop.
                                clipImagePath = Utils.getClipImagePath() + "clip.jpg";
                                // Crops to a 3:2 frame. It is started through this fragment,
                                // so the crop result comes back to onActivityResult above with
                                // CLIP_IMAGE_HEAD.
                                ClipeImageHeaderActivity.prepare()
                                        .aspectX(3)
                                        .aspectY(2)
                                        .inputPath(newHeaderlocalUrl)
                                        .outputPath(clipImagePath)
                                        .startForResult(this, CLIP_IMAGE_HEAD);
                            }
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the file with the stored token. On success it shows the image at once and then sends
     * the new URL to the server, whose confirmations, handled as type 125 for the avatar and 102
     * for the background, save imgHeadUrl to preferences.
     */
    private void upLoadQn(String filePath) {
        UpLoadImage upLoadImage = new UpLoadImage();
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, filePath, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void success(String imgUrl) {
                    // Stored before the server call so that the confirmation branch later saves
                    // this same URL.
                    imgHeadUrl = imgUrl;
                            /*保存用户头像路径或者背景*/
                    if (!TextUtils.isEmpty(selectImg)) {
                        if (selectImg.equals("修改头像")) {
                            Glide.with(getActivity()).load(imgUrl)
                                    .bitmapTransform(new GlideCircleTransform(mContext, 2, Color.parseColor("#ffffff")))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.mipmap.me_img_touxiang)
                                    .placeholder(R.mipmap.me_img_touxiang)
                                    .dontAnimate()
                                    .into(ivHead);
                            if (SharedPreUtil.getIsHaveToken()) {
                                mProtocol.getEnditHead(callBackWealth(false, false), getUserID(), imgUrl);
                            }
                        } else {
                            Glide.with(getActivity())
                                    .load(imgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.me_img_background)
                                    .error(R.mipmap.me_img_background)
                                    .dontAnimate()
                                    .into(ivTop);
                            if (SharedPreUtil.getIsHaveToken()) {
                                mProtocol.getBackground(callBackWealth(false, false), getUserID(), imgUrl);
                            }
                        }

                    }
                }

                @Override
                public void fail(String url, final ResponseInfo info) {
                    // A failure only shows the uploader's error text; the page keeps whatever
                    // image it already shows, which after a camera shot is the local photo.
                    showToast(info.error);
                }

                @Override
                public void progress(int progress) {
                }
            });
        }
    }


    @Override
    public void onSuccessCallBack(int type, String result) {
        super.onSuccessCallBack(type, result);
        if (type == 128) {
            // Type 128 repeats the upload-success steps, using the URL taken from the server's
            // response instead of the uploader's.
            UpdateImageBean updateImageBean = JsonUtils.getParseJsonToBean(result, UpdateImageBean.class);
            imgHeadUrl = updateImageBean.getImgUrl();
            if ("1".equals(updateImageBean.getMsg())) {
                /*保存用户头像路径或者背景*/
                if (!TextUtils.isEmpty(selectImg)) {
                    if (selectImg.equals("修改头像")) {
                        Glide.with(getActivity()).load(imgHeadUrl)
                                .bitmapTransform(new GlideCircleTransform(mContext, 2, Color.parseColor("#ffffff")))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.me_img_touxiang)
                                .placeholder(R.mipmap.me_img_touxiang)
                                .dontAnimate()
                                .into(ivHead);
                        if (SharedPreUtil.getIsHaveToken()) {
                            mProtocol.getEnditHead(callBackWealth(false, false), getUserID(), imgHeadUrl);
                        }
                    } else {
                        Glide.with(getActivity())
                                .load(imgHeadUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.me_img_background)
                                .error(R.mipmap.me_img_background)
                                .dontAnimate()
                                .into(ivTop);
                        if (SharedPreUtil.getIsHaveToken()) {
                            mProtocol.getBackground(callBackWealth(false, false), getUserID(), imgHeadUrl);
                        }
                    }
                }
            } else {
                showToast("" + updateImageBean.getTextMsg());
            }
        } else if (type == 125) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg != null) {
                // Only a confirmed change is written to preferences; the PersonHeadUrlEvent
                // handler later reloads the avatar from this saved path.
                if (msg.equals("1")) {
                    showToast("更换头像成功");
                    if (!TextUtils.isEmpty(imgHeadUrl)) {
                        SharedPreUtil.saveHeardIconPath(imgHeadUrl);
                    }
                }
            }
        } else if (type == 102) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg != null) {
                if (msg.equals("1")) {
                    showToast("更换背景成功");
                    if (!TextUtils.isEmpty(imgHeadUrl)) {
                        SharedPreUtil.saveUSER_MINE_BG(imgHeadUrl);
                    }
                }
            }
        } else if (type == 138) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg != null && !TextUtils.isEmpty(msg)) {
                inviteCode = msg;
            }
        } else if (type == 141) { // 阅读消息

            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            msgOrTextMsgBean.getMsg();
        } else if (type == 159) { // 获取内容详情

            JsonUtils.getParseJsonToBean2(result, ContentDataBean.DataBean.class);

        } else if (type == 120) {
            // Type 120 carries the refreshed user. The audit-status request goes out first, then
            // the user is saved and the page repainted from it, and the audit state that arrives
            // later as type 292 refines the identity labels.
            mProtocol.getUserAuditResult(callBackWealth(false, false), getUserID());
            LoginBean loginBean = JsonUtils.getParseJsonToBean(result, LoginBean.class);
            LogUtils.e("loginBean", getUserInfo().toString());
            // 保存用户身份信息
            new LoginUtil(getActivity()).saveUser(loginBean);
            LogUtils.e("loginBean", getUserInfo().toString());
            // 设置个人信息
            toSetDetail();
        } else if (type == 292) {
            // 身份状态
            identityStatusBean = JsonUtils.getParseJsonToBean(result, IdentityStatusBean.class);
            // Repaints only the audit-driven labels, on top of whatever toSetDetail set from the
            // identity type.
            setIdentityStatus();

        } else if (type == 313) {

            Log.d("获取到上传token:", result);
            qnTokenBean = JsonUtils.getParseJsonToBean(result, QNTokenBean.class);
            // On msg "1" the picker dialog opens with the title "更换背景"; any other msg ends the
            // chain with a toast.
            if (qnTokenBean.getMsg().equals("1")) {
                showSelectImg("更换背景");
            } else {
                showToast("获取七牛上传凭证失败");
            }

        } else if (type == 26) {
            MineCommentBean mineCommentBean = JsonUtils.getParseJsonToBean(result, MineCommentBean.class);
            if (mineCommentBean != null) {
                int inviteCount = mineCommentBean.getInviteCount();
                int commentCount = mineCommentBean.getCommentCount();
                int broadcastCount = mineCommentBean.getBroadcastCount();
                int questionCount = mineCommentBean.getQuestionCount();
                // For counts 0, 2, 0 and 1 the sum is 3 and the dot shows; with all four at zero
                // it is hidden.
                if ((inviteCount + commentCount + broadcastCount + questionCount) > 0) {
                    viewDot.setVisibility(View.VISIBLE);
                } else {
                    viewDot.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 根据审核状态，设置身份状态
     */
    private void setIdentityStatus() {
        // Each row is handled on its own, and a status other than "0", "1" or "2", or a null bean,
        // leaves that row as toSetDetail left it. For example, genius "2" with economics "1" shows
        // the genius row as rejected and clickable, and the agent row as verified and disabled.
        if ("0".equals(identityStatusBean == null ? "" : identityStatusBean.getGenius())) { // 待审核
            geniusIdentifyState.setText("审核中");
            geniusIdentifyState.setSelected(true);
            rlGeniusIdentify.setEnabled(false);
        } else if ("2".equals(identityStatusBean == null ? "" : identityStatusBean.getGenius())) { // 审核未通过
            geniusIdentifyState.setText("被驳回");
            geniusIdentifyState.setSelected(true);
            rlGeniusIdentify.setEnabled(true);
        } else if ("1".equals(identityStatusBean == null ? "" : identityStatusBean.getGenius())) { // 审核通过
            geniusIdentifyState.setText("已认证");
            geniusIdentifyState.setSelected(false);
            rlGeniusIdentify.setEnabled(false);
        }

        if ("0".equals(identityStatusBean == null ? "" : identityStatusBean.getEconomics())) { // 待审核
            agentIdentifyState.setText("审核中");
            agentIdentifyState.setSelected(true);
            rlAgentIdentify.setEnabled(false);
        } else if ("2".equals(identityStatusBean == null ? "" : identityStatusBean.getEconomics())) { // 审核未通过
            agentIdentifyState.setText("被驳回");
            agentIdentifyState.setSelected(true);
            rlAgentIdentify.setEnabled(true);
        } else if ("1".equals(identityStatusBean == null ? "" : identityStatusBean.getEconomics())) { // 审核通过
            agentIdentifyState.setText("已认证");
            agentIdentifyState.setSelected(false);
            rlAgentIdentify.setEnabled(false);
        }

    }


    /**
     * 显示照相
     */
    private void showCameraAction() {
        // Only the camera permission is checked, but the camera and both storage permissions are
        // requested together under code 10. The camera opens once all are granted, and a refusal
        // only shows a toast.
        LogUtils.e("MineTrace", "执行------------showCameraAction");

        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            LogUtils.d("MineTrace", "执行------------请授予相机权限");
            //请求相机及读写权限
            EasyPermission.with(getActivity())
                    .permissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(10, new OnRequestCallback() {
                        @Override
                        public void onAllowed() {
                            LogUtils.d("MineTrace", "执行------------相机权限request allowed");
                            LogUtils.d("MineTrace","执行------------获取当前系统的android版本号");
                            openCarema();
                        }

                        @Override
                        public void onRefused(DeniedResult result) {
                            LogUtils.d("MineTrace", "执行------------读写权限request denied");
                            showToast("已拒绝相机权限");
                        }
                    });
        } else {
            LogUtils.d("MineTrace", "执行------------相机权限request allowed");
            openCarema();
        }


    }

    private void openCarema() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            LogUtils.d("MineTrace", "执行------------resolveActivity");
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                // If creation throws, the stack trace is printed and the existence check below
                // decides whether to go on.
                mTmpFile = FileUtils.createTmpFile(getActivity());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                Log.e("currentapiVersion", "currentapiVersion====>" + currentapiVersion);
                if (currentapiVersion < 24) {  //7.0以下

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);

                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                    Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                }
            } else {
                Toast.makeText(getActivity(), "图片不存在", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "没有找到相机", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(PersonHeadUrlEvent event) {

        if (event.isPush()) {
            if (SharedPreUtil.getIsHaveToken())
                upLoadQn(clipImagePath);
        }

        if (event.isChangeHeadPush() && ivHead != null) {
            Glide.with(mContext).load(SharedPreUtil.getHeardIconPath())
                    .bitmapTransform(new GlideCircleTransform(mContext, 2, Color.parseColor("#ffffff")))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.me_img_touxiang)
                    .placeholder(R.mipmap.me_img_touxiang)
                    .dontAnimate()
                    .into(ivHead);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(RefreshMineEvent event) {
        if (event.isPush()) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_settting, R.id.iv_head, R.id.ll_change_thum, R.id.mine_attention, R.id.mine_collect, R.id.mine_answer, R.id.mine_public, R.id.userAccount, R.id.shareMakeMoney, R.id.mine_buy, R.id.rl_genius_identify, R.id.rl_agent_identify, R.id.invite_gift})
    public void onViewClicked(View view) {
        // This shared bundle is filled only by the buy and invite cases; the other cases send
        // nothing or build their own bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_settting:
                // 设置
                UIHelper.jumpTo(mContext, SystemSettingActivity.class);
                break;

            case R.id.iv_head:
                // 天才用户进入个人主页
                if (getUserInfo().getIdentityType().equals("4") ||
                        getUserInfo().getIdentityType().equals("6")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("instructorId",getUserID());

                    UIHelper.jumpTo(mContext, GeniusInfoActivity.class,bundle1);
                }

                break;

            case R.id.ll_change_thum:
                // 消息
                UIHelper.jumpTo(mContext, MessageActivity.class);
                break;


            case R.id.rl_genius_identify:
                // 天才 判断是否有token

                if (isHaveToken()) {
                    Bundle bundle_one = new Bundle();
                    if ("0".equals(identityStatusBean == null ? "" : identityStatusBean.getGenius())) { // 待审核
                        bundle_one.putString("text", "您的申请还在审核中");
                        bundle_one.putInt("icon", R.mipmap.ic_apply_in);
                        bundle_one.putString("message", "需要2-4个工作日，请耐心等待！");
                        UIHelper.jumpTo(mContext, ApplySuccessActivity.class, bundle_one);
                    } else if ("2".equals(identityStatusBean == null ? "" : identityStatusBean.getGenius())) { // 审核未通过
                        bundle_one.putBoolean("isGenius", true);
                        UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_one);
                    } else if ("".equals(identityStatusBean == null ? "" : identityStatusBean.getGenius())) {
                        bundle_one.putBoolean("isGenius", true);
                        UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_one);
                    }
                }
                break;

            case R.id.rl_agent_identify:
                // 经纪人
                if (isHaveToken()) {
                    Bundle bundle_two = new Bundle();
                    if ("0".equals(identityStatusBean == null ? "" : identityStatusBean.getEconomics())) { // 待审核

                        bundle_two.putString("applySuccess", "" + identityStatusBean == null ? "" : identityStatusBean.getEconomics());
                        UIHelper.jumpTo(mContext, ApplySuccessActivity.class, bundle_two);
                    } else if ("2".equals(identityStatusBean == null ? "" : identityStatusBean.getEconomics())) { // 审核未通过

                        bundle_two.putBoolean("isGenius", false);
                        UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_two);
                    } else if ("".equals(identityStatusBean == null ? "" : identityStatusBean.getEconomics())) {

                        bundle_two.putBoolean("isGenius", false);
                        UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_two);
                    }

                }
                break;

            case R.id.mine_attention:
                //我的关注
                if (isHaveToken()) {
                    UIHelper.jumpTo(mContext, MineAttentionActivity.class);
                }
                break;

            case R.id.mine_collect:
                //我的收藏
                if (isHaveToken()) {
                    UIHelper.jumpTo(mContext, MineCollectionActivity.class);
                }

                break;

            case R.id.mine_buy:
                //我的购买
                if (isHaveToken()) {
                    // The collection screen is reused for purchases, with isBuy set to true.
                    bundle.putBoolean("isBuy", true);
                    UIHelper.jumpTo(mContext, MineCollectionActivity.class, bundle);
                }

                break;

            case R.id.userAccount:
                //我的账户
                if (isHaveToken()) {
                    UIHelper.jumpTo(mContext, UserAccountActivity.class);
                }
                break;

            case R.id.mine_public:
                //我的发布
                if (isHaveToken()) {
                    UIHelper.jumpTo(mContext, MineReleaseActivity.class);
                }
                break;

            case R.id.mine_answer:
                //我的提问
                if (isHaveToken()) {
                    UIHelper.jumpTo(mContext, MineQuestionActivity.class);
                }
                break;
            case R.id.shareMakeMoney:
                //分享赚钱
                UIHelper.jumpTo(mContext, ShareMakeMoneyActivity.class);

                break;
            case R.id.invite_gift:
                //邀请有礼，传递userid
                if (isHaveToken()) {
                    // The relative page path carries the user id; for example, id 42 gives
                    // "appEmbedPage/invitation.html?userId=42".
                    bundle.putString("url", "appEmbedPage/invitation.html?userId=" + getUserID());
                    UIHelper.jumpTo(mContext, WebviewInviteFriendActivity.class, bundle);

                }
                break;
        }
    }

    @OnClick(R.id.tv_editor)
    public void onViewClicked() {
        UIHelper.jumpTo(mContext, MineInfoActivity.class);
    }
}

/*
 * Shows and edits the signed-in user's profile: nickname, sex, address, e-mail, introduction,
 * avatar, personal tags and fields of expertise. On creation it requests the profile from the
 * server and fills the views from the parsed LoginBean in onSuccessCallBack. Edits come back by
 * three paths: EventBus events from sub-screens, a result from the tag screen, and in-place
 * dialogs for sex and address. An avatar change chains a Qiniu token request, an image picker and
 * a Qiniu upload. The save button reads some values from the views and the rest from loginBean, so
 * each edit path must update whichever of the two the save reads.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.LoginBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.event.ChangeUserEvent;
import com.lornerix.wealth.model.event.RefreshMineEvent;
import com.lornerix.wealth.model.event.SelectChangeEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.PictureSingleSelectUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.UpLoadImage;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.dialog.SexSelectDialog;
import com.lornerix.wealth.view.flowLayout.FlowLayout;
import com.lornerix.wealth.view.flowLayout.TagAdapter;
import com.lornerix.wealth.view.flowLayout.TagFlowLayout;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view field below must keep its name and package-private access, because the generated
 * binder assigns them directly.
 */
public class MineInfoActivity extends BaseActivityB{

    private static final String TAG = "MineInfoActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_certificate)
    TextView tvCertificate;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.left_fl)
    TagFlowLayout leftFl;
    @Bind(R.id.tv_mine_lable)
    TextView tvMineLable;
    @Bind(R.id.llEdittextStyle)
    LinearLayout llEdittextStyle;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.ll_profession)
    LinearLayout llProfession;
    @Bind(R.id.left_fl_type)
    TagFlowLayout leftFlType;
    @Bind(R.id.tv_more_type)
    TextView tvMoreType;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    /**
     * Created in initView; each server request in this screen goes through it, with callBackWealth
     * as the callback.
     */
    private CommonProtocol mProtocol;

    private Context context;
    /**
     * Starts as an empty bean so the click handlers have an object before the profile arrives. The
     * parsed response for request 120 replaces it.
     */
    private LoginBean loginBean = new LoginBean();
    private String label;
    /**
     * Comma-joined expertise IDs built by the SelectChangeEvent handler and copied into loginBean
     * for saving.
     */
    private String territoryIds = "";
    private QNTokenBean qnTokenBean;//七牛云token
    private String imgHeadUrl;//七牛云更新图片Url地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        // Registered before any row can open a sub-screen, so ChangeUserEvent and
        // SelectChangeEvent posted while those screens are in front reach this instance. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        if (mBundle != null) {

        }
        initView();
    }

    private void initView() {

        mProtocol = new CommonProtocol();
        tvPagetitle.setText("个人信息");
        titleRight.setText("保存");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setTextColor(getResources().getColor(R.color.color_fec000));
        List<String> str_array = new ArrayList<>();
        // The request is asynchronous: the views keep their layout defaults until the reply is
        // handled in onSuccessCallBack under request type 120.
        mProtocol.getUerInfo(callBackWealth(false,false),getUserID());
        // These checks use the cached user from getUserInfo, not the fetched profile. Identity
        // types 4, 5 and 6 show this row at once; any other value hides it.
        if (getUserInfo().getIdentityType().equals("4") || getUserInfo().getIdentityType().equals("5") || getUserInfo().getIdentityType().equals("6")) {
            llEdittextStyle.setVisibility(View.VISIBLE);
        } else {
            llEdittextStyle.setVisibility(View.GONE);
        }

        // Shows the grade as, for example, "LV.3" for grade 3. Tapping it opens the grade page in
        // a web view, with the user ID appended as a query parameter.
        tvLevel.setText("LV."+getUserInfo().getGrade());
        tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "appEmbedPage/gradeEquity.html?userId=" + getUserID());
                bundle.putString("TITTLE", "等级权益");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 120) {//获取个人信息
            // Replaces the placeholder bean; every later edit handler and the save button read
            // from this instance.
            loginBean = JsonUtils.getParseJsonToBean(data, LoginBean.class);
            toSetDetail(loginBean);
        } else if (reqType == 128) {//修改头像
            dismissProgressDialog(TAG);
            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            // A msg of "1" marks success. The new image URL is also stored in loginBean so that a
            // later save sends it.
            if ("1".equals(bean.getMsg())) {
                imgHeadUrl = bean.getImgUrl();
                if (loginBean != null) {
                    loginBean.setHeadPortrait(imgHeadUrl);
                }
                Glide.with(this)
                        .load(imgHeadUrl)
                        .into(ivHead);
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 313) {//七牛云token
            Log.d("获取到上传token:", data);
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            // Only a successful token response opens the picker, so the picker never opens before
            // qnTokenBean has been parsed.
            if (qnTokenBean.getMsg().equals("1")) {
                showSelectImg();//获取token成功后选择图片
            } else {
                showToast("获取七牛上传凭证失败");
            }
        }
    }


    //显示个人信息
    private void toSetDetail(LoginBean user) {
        //按身份类型展示认证状态
        switch (getUserInfo().getIdentityType()) {
            // Visibility depends on identity type: 4 and 6 show both the expertise and tag
            // sections, 5 shows expertise only, and 2 or any other value hides both. Only the
            // verified cases add the badge drawable to the certificate row.
            case "2":
                llProfession.setVisibility(View.GONE);
                llLabel.setVisibility(View.GONE);
                tvCertificate.setText("未认证");
                break;
            case "4":
                llProfession.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.VISIBLE);
                tvCertificate.setText("已认证");
                tvCertificate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_info_identify, 0, R.mipmap.icon_right_arrow, 0);

                break;
            case "5":
                llProfession.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.GONE);
                tvCertificate.setText("已认证");
                tvCertificate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_info_identify, 0, R.mipmap.icon_right_arrow, 0);
                break;
            case "6":
                llProfession.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.VISIBLE);
                tvCertificate.setText("已认证");
                tvCertificate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_info_identify, 0, R.mipmap.icon_right_arrow, 0);
                break;

            default:
                llProfession.setVisibility(View.GONE);
                llLabel.setVisibility(View.GONE);
                tvCertificate.setText("未认证");
                break;
        }
        //加载头像
        Glide.with(context)
                .load(user.getHeadPortrait())
                .centerCrop()
                .error(R.mipmap.me_img_touxiang)
                .into(ivHead);
        //邮箱
        if (TextUtils.isEmpty(user.geteMail())) {
            // An empty or null e-mail shows a prompt to bind one instead; the row still opens the
            // binding screen.
            tvEmail.setText("去绑定");
        } else {
            tvEmail.setText(user.geteMail());
        }
        //名字
        tvName.setText(user.getPetName());
        //性别
     if("男".equals(user.getSexuality())){
         // Any value other than "男", null included, displays as female.
         tvSex.setText("男");
     }else {
         tvSex.setText("女");
     }

        //地址
        tvAddress.setText(user.getAddress());
        //简介
        tvDescribe.setText(user.getCurrentIdentity());

        //个人标签
        toSetLabel(user.getLabel(), leftFl);
        //擅长领域
        toSetLabel(user.getTerritory(), leftFlType);
    }

    /**
     * Turns a comma-separated string into tags: "A,B" gives the tags "A" and "B", while null or
     * empty gives an empty list. A new adapter is set on each call, replacing the previous tags.
     */
    private void toSetLabel(String str, TagFlowLayout tagFlowLayout) {
        List<String> label = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            label = Arrays.asList(str.split(","));
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tagFlowLayout.setAdapter(new TagAdapter<String>(label) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout for its layout params, but not attached here.
                View v = mInflater.inflate(R.layout.item_type_flowlayout,
                        tagFlowLayout, false);
                TextView tv = (TextView) v.findViewById(R.id.tv_gold);
                RelativeLayout ll_gold = (RelativeLayout) v.findViewById(R.id.ll_gold);

                tv.setText(s);
                // The text is disabled; these tags are display-only, as the adapter sets no click
                // handling.
                tv.setEnabled(false);
                // Returns the ll_gold container found inside the inflated item as the tag's view.
                return ll_gold;
            }
        });
    }

    /**
     * The back bar leaves without saving, so pending edits are discarded.
     */
    @OnClick(R.id.back_bar)
    public void onViewClicked() {
       finish();
    }

    /**
     * One handler serves the save button and every editable row. It branches on the clicked view's
     * id, and the cases that open a screen share one Bundle of extras.
     */
    @OnClick({R.id.tv_describe,
            R.id.tv_email,
            R.id.title_right,
            R.id.tv_name,
            R.id.tv_mine_lable,
            R.id.ll_head,
            R.id.tv_sex,
            R.id.tv_address,
            R.id.tv_more_type,
            R.id.tv_certificate})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_name:
                // Each sub-screen receives the current value from loginBean, or "" when loginBean
                // is null, to prefill its editor.
                bundle.putString("name", loginBean == null ? "" : loginBean.getPetName());
                UIHelper.jumpTo(this, ChangeNameActivity.class, bundle);
                break;
            case R.id.tv_mine_lable:
                // Started for a result with request code 100, which onActivityResult recognises in
                // order to apply the returned tags.
                Intent intent = new Intent(this, MyLableActivity.class);
                intent.putExtra("Label", loginBean == null ? "" : loginBean.getLabel());
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_sex:
            {
                // The dialog changes only the on-screen label. The save button reads sex from that
                // label, so nothing is sent until save.
                SexSelectDialog.Builder builder = new SexSelectDialog.Builder(this);
                builder.setPositiveButton("男", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSex.setText("男");
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("女", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSex.setText("女");
                        dialog.dismiss();
                    }
                });
                SexSelectDialog commonDialog = builder.create();
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.show();
            }

                break;
            case R.id.ll_head:
                // Starts the avatar chain: the token reply (type 313) opens the picker, and the
                // picked file is then uploaded with that token.
                mProtocol.getQNYToken(callBackWealth(false, false));
                break;
            case R.id.tv_address:
            {
                BottomDialog dialog = new BottomDialog(context);
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Joins the chosen names with no separator and skips missing levels:
                        // province "A" and city "B", with no county or street, give "AB". Like
                        // sex, the address is saved from the label text.
                        String s = (province == null ? "" : province.name) + (city == null ? "" : "" + city.name) + (county == null ? "" : "" + county.name) + (street == null ? "" : "" + street.name);
                        tvAddress.setText("" + s);

                    }
                });
                dialog.show();
            }
            break;
            case R.id.tv_describe:
                bundle.putString("Profile", loginBean == null ? "" : loginBean.getCurrentIdentity());
                UIHelper.jumpTo(this, ChangeDescribeActivity.class, bundle);
                break;
            case R.id.tv_email:
                bundle.putString("email", loginBean == null ? "" : loginBean.geteMail());
                UIHelper.jumpTo(this, BindEmailActivity.class, bundle);
                break;

            case R.id.tv_more_type:
                // Lets the category screen accept at most three choices, prefilled with the
                // current expertise names. The SelectChangeEvent handler below rebuilds the tags
                // from the chosen items.
                bundle.putInt("max_select", 3);
                bundle.putString("selectedItems", loginBean == null ? "" : loginBean.getTerritory());
                bundle.putString("selectedTittle", "擅长领域");
                UIHelper.jumpTo(this, SelectCategoryActivity.class, bundle);
                break;

            case R.id.title_right:
                // Name, sex and address come from the views. Avatar, introduction, tags and
                // expertise IDs come from loginBean, which the event, result and upload handlers
                // keep current.
                String name = tvName.getText().toString().trim();
                String head = loginBean == null ? "" : loginBean.getHeadPortrait();
                String sex = tvSex.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                String describe = loginBean == null ? "" : loginBean.getCurrentIdentity();
                mProtocol.getUerInfoEdit(callBackWealth(false, false), getUserID(), name, head, sex, address, describe, loginBean.getLabel(), loginBean.getTerritoryId());
                // Posts the refresh and finishes right after sending the request, without waiting
                // for the server's reply to the edit.
                EventBus.getDefault().post(new RefreshMineEvent(true));
                finish();
                break;
            default:
                break;
        }
    }

    //个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ChangeUserEvent event) {
        // Only pushed events are applied. Name and e-mail update just their labels, since save
        // reads the name from tvName. The introduction also goes into loginBean, because save
        // reads it from there.
        if (event.isPush()) {
            if ("name".equals(event.getName())) {
                tvName.setText(event.getParam());
            } else if ("Profile".equals(event.getName())) {
                tvDescribe.setText(event.getParam());
                if (loginBean != null) {
                    loginBean.setCurrentIdentity(event.getParam());
                }
            } else if ("email".equals(event.getName())) {
                tvEmail.setText(event.getParam());
            }


        }
    }

    //擅长领域
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(SelectChangeEvent event) {
        if (event.isPush()) {
            // Collects the names and IDs of the selected items in the same order, so the two lists
            // line up position by position.
            List<String> list = new ArrayList<>();
            List<String> listTerritoryId = new ArrayList<>();
            for (SimpleBean listBean : event.getsimpleList()) {//获取确定栏中的类型返回到标签布局
                if (listBean.isSelect()) {
                    list.add(listBean.getTypeName());
                    listTerritoryId.add(listBean.getTypeID());
                }
            }
            // List.toString gives, for example, "[Stocks, Funds]", which becomes "Stocks,Funds".
            // Spaces inside names are removed as well.
            String terrify = list.toString().replace("[", "")
                    .replace("]", "")
                    .replace(" ", "");
            territoryIds = listTerritoryId.toString();
            territoryIds = territoryIds.replace("[", "");
            territoryIds = territoryIds.replace("]", "");
            territoryIds = territoryIds.replace(" ", "");

            toSetLabel(terrify, leftFlType);
            if (loginBean != null) {
                loginBean.setTerritory(terrify);
                loginBean.setTerritoryId(territoryIds);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The label screen returns its comma-separated tags under "lableString". They are
                // stored in loginBean for saving and also redraw the tag layout.
                String lableString = data.getStringExtra("lableString");
                if (loginBean != null) {
                    loginBean.setLabel(lableString);
                }
                toSetLabel(lableString, leftFl);// 结果处理
            } else {
                // Any other request code is forwarded to the gallery helper.
                SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    //选择头像图片
    private void showSelectImg() {
        // Quality 20 is passed to the picker helper, whose success callback delivers the local
        // file path.
        PictureSingleSelectUtils pictureSingleSelectUtils = new PictureSingleSelectUtils(this, "");
        pictureSingleSelectUtils.setQuality(20);
        pictureSingleSelectUtils.setOnSuccessMsgListener(new PictureSingleSelectUtils.OnSuccessMsgListener() {
            @Override
            public void onSuccess(String msg) {
                upLoadQn(msg);
                // Shows the cached local image as a preview at once, before the upload finishes.
                // The progress dialog is tagged with the same string as TAG, so the upload
                // callbacks can dismiss it.
                Glide.with(mContext).load(SharedPreUtil.getHeardIconPath()).into(ivHead);
                showProgressDialog("加载中", "MineInfoActivity");
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * 上传图片至七牛云
     *
     * @param bitmapFile 本地图片路径，上传结束后删除
     */
    private void upLoadQn(final String bitmapFile) {
        UpLoadImage upLoadImage = new UpLoadImage();
        // Without a token, nothing is uploaded.
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, bitmapFile, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void success(String url) {
                    // On success, the uploaded URL goes into loginBean for the save button and
                    // replaces the preview, and the local file is deleted.
                    dismissProgressDialog(TAG);
                    if (loginBean != null) {
                        loginBean.setHeadPortrait(url);
                    }
                    Glide.with(MineInfoActivity.this).load(url).into(ivHead);
                    PictureSingleSelectUtils.deleteFile(bitmapFile);
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    // On failure, the dialog is closed, the local file is deleted and the upload
                    // error is shown; loginBean keeps its previous avatar.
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
}

/*
 * Shows one investment product. The id from the launching intent drives two requests. The response
 * of type 199 fills the detail text views and stores the explanation link and risk label. The
 * response of type 230 is kept as share data. A scroll listener recolors the toolbar once the page
 * scrolls past 110dp. The toolbar's more icon opens a popup whose share entry uses the stored
 * share data and whose report entry passes the same id to a report screen.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.NewInvestmentDetailBean;
import com.lornerix.wealth.model.bean.ShareBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.MenuPopupWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 投资项目
 * */
public class NewInvestmentDetailActivity extends BaseActivityB implements View.OnClickListener{
    /**
     * Sends both requests for this screen; results come back through onSuccessCallBack, told apart
     * by request type.
     */
    private CommonProtocol protocol = new CommonProtocol();

    private Toolbar toolbar;
    private ScrollView scrollView;
    private ImageView ivBack,ivShare;
    private TextView tvServiceName,tvRate,productName,createTime,productDeadline,breakEven,redemption,currency,ranks,
            tvCompany,area,tvServiceNotice,tvName,tvPhone,tv_company,tvSelfIntroduction,price,tvRanks,tv_service_instruction;
    //项目介绍
    private String id,strRanks,explain;

    /**
     * Stays null until the type 230 response arrives; onShare checks for this before building a
     * share.
     */
    private ShareBean shareBean;
    /**
     * Built once in initView and handed to ShareHelper on each share; only a successful result
     * gives feedback, as a toast.
     */
    private UMShareListener umShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_investment_detail);

        // Order matters: initView binds the views and creates the share listener before initData
        // starts requests whose callbacks write into those views.
        initView();
        initData();
        initListener();
    }

    private void initView(){
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.scrollView);
        ivBack = findViewById(R.id.back_bar);
        // Starts with the white back icon to match the primary-color toolbar shown before any
        // scrolling.
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.daohang_fanhui_bai));
        ivShare = findViewById(R.id.ivIcon);
        // The icon is made visible here; in this screen it opens the more menu rather than sharing
        // directly.
        ivShare.setVisibility(View.VISIBLE);
        tvServiceName = (TextView) findViewById(R.id.tv_service_name);
        tvRate = (TextView) findViewById(R.id.tv_rate);
        productName = (TextView) findViewById(R.id.productName);
        createTime = (TextView) findViewById(R.id.createTime);
        productDeadline = (TextView) findViewById(R.id.productDeadline);
        breakEven = (TextView) findViewById(R.id.breakEven);
        redemption = (TextView) findViewById(R.id.redemption);
        currency = (TextView) findViewById(R.id.currency);
        ranks = (TextView) findViewById(R.id.ranks);
        tvCompany = (TextView) findViewById(R.id.tvCompany);
        area = (TextView) findViewById(R.id.area);
        tvServiceNotice = (TextView) findViewById(R.id.tv_service_notice);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tvSelfIntroduction = (TextView) findViewById(R.id.tv_self_introduction);
        price = (TextView) findViewById(R.id.price);
        tvRanks = (TextView) findViewById(R.id.tvRanks);
        tv_service_instruction = (TextView) findViewById(R.id.tv_service_instruction);

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("share suceess");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    private void initData(){
        // id is null if the intent lacks the extra; it is passed as is to both requests and is
        // checked only before opening the report screen.
        id = getIntent().getStringExtra("id");
        protocol.getQDInvestDetails(callBackWealth(false,false), id);
        protocol.getAppShare(callBackWealth(false,false),"4",id);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only types 199 and 230 are handled here; other types get just the base class handling
        // above.
        if(reqType == 199) {
            NewInvestmentDetailBean newInvestmentDetailBean = JsonUtils
                    .getParseJsonToBean(data, NewInvestmentDetailBean.class);
            explain = newInvestmentDetailBean.getExplain();
            // Maps the rank code to a label: "1" gives low risk, "2" medium risk, and any other
            // value, such as "3", gives high risk.
            if(newInvestmentDetailBean.getRanks().equals("1")){
                strRanks = "低级风险";
            }else if(newInvestmentDetailBean.getRanks().equals("2")){
                strRanks = "中级风险";
            }else{
                strRanks = "高级风险";
            }
            productName.setText(newInvestmentDetailBean.getProductName());
            createTime.setText(newInvestmentDetailBean.getCreateTime());
            productDeadline.setText(newInvestmentDetailBean.getProductDeadline());
            // Only "1" shows 是; any other value shows 否.
            breakEven.setText(newInvestmentDetailBean.getBreakEven().equals("1")?"是":"否");
            redemption.setText(newInvestmentDetailBean.getRedemption());
            currency.setText(newInvestmentDetailBean.getCurrency());
            ranks.setText(strRanks);
            area.setText(newInvestmentDetailBean.getArea());
            tvCompany.setText(newInvestmentDetailBean.getCompany());
            tvServiceName.setText(newInvestmentDetailBean.getProductName());
            // A yield of "8.5" displays as "8.5%".
            tvRate.setText(newInvestmentDetailBean.getYield()+"%");
            tvServiceNotice.setText(newInvestmentDetailBean.getNotice());
            tvName.setText(newInvestmentDetailBean.getTrueName());
            tvPhone.setText(newInvestmentDetailBean.getPhoneNumber());
            tv_company.setText(newInvestmentDetailBean.getEnterprieName());
            tvSelfIntroduction.setText(newInvestmentDetailBean.getIntroduce());
            // A price of "1000" shows 起购价1000; an empty price leaves the view at whatever
            // visibility the layout gives it.
            if(!TextUtils.isEmpty(newInvestmentDetailBean.getPrice())){
                price.setVisibility(View.VISIBLE);
                price.setText("起购价"+newInvestmentDetailBean.getPrice());
            }
            if(!TextUtils.isEmpty(strRanks)){
                tvRanks.setVisibility(View.VISIBLE);
                tvRanks.setText(strRanks);
            }

        }else if(reqType == 230){
            // Kept for later; nothing is shown until the user picks share from the popup.
            shareBean = JsonUtils.getParseJsonToBean(data, ShareBean.class);
        }
    }

    /**
     * Lint is silenced because the listener call below only runs behind the API 23 check.
     */
    @SuppressLint("NewApi")
    private void initListener(){
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tv_service_instruction.setOnClickListener(this);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the toolbar
        // keeps its initial look while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 110dp of scroll the toolbar turns white with dark icons; at 110dp or
                    // less it returns to the primary color with white icons. The check runs on
                    // every scroll event, so the icons are set again each time.
                    if (scrollView.getScrollY() > Global.dp2px(110)) {
                        toolbar.setBackgroundColor(Color.WHITE);
                        ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.go_back));
                        ivShare.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.daohang_gengduo));
                    } else {
                        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                        ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.daohang_fanhui_bai));
                        ivShare.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gengduo));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:
                finish();
                break;
            case R.id.ivIcon:
                showMorePopwindow(ivShare);
                break;
            case R.id.tv_service_instruction:
                // explain comes from the type 199 response. Until it arrives, or if it is empty,
                // tapping does nothing. Otherwise it is parsed as a URI and opened by an app that
                // handles browsable VIEW intents.
                if(!TextUtils.isEmpty(explain)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(explain);
                    intent.setData(content_url);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示更多
     * */
    private void showMorePopwindow(View titleRight) {
        // A new popup is built on each tap, so no popup state carries over between openings.
        MenuPopupWindow menuPopupWindow=new MenuPopupWindow(this,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.setShowCollection(false);

        // The popup drops below the icon, shifted 90dp left and 10dp up from the icon's lower-left
        // corner.
        int xoff= Global.dp2px(90);
        int yoff= Global.dp2px(10);
        menuPopupWindow.showAsDropDown(titleRight, -xoff, -yoff);
        menuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
            @Override
            public void onCollection() {

            }

            @Override
            public void onShare() {
                // Sharing needs the type 230 response with a non-empty link; otherwise a toast
                // reports that the share link is empty.
                if(shareBean!=null&& !TextUtils.isEmpty(shareBean.getLink())){
                    // The app logo is the thumbnail; the link, title and summary all come from the
                    // stored share data.
                    UMImage umImage=new UMImage(NewInvestmentDetailActivity.this, R.mipmap.app_logo);
                    UMWeb umWeb = new UMWeb(shareBean.getLink());
                    umWeb.setTitle(shareBean.getTitle());
                    umWeb.setThumb(umImage);
                    umWeb.setDescription(shareBean.getSummary());
                    ShareHelper.showShare(NewInvestmentDetailActivity.this,umWeb,umShareListener,"");
                }else {
                    showToast("分享链接为空");
                }
            }

            @Override
            public void onReport() {
                // The report screen gets this product's id as StudioID, an empty InstructorID and
                // variety "8"; with no id, nothing opens.
                if(!TextUtils.isEmpty(id)){
                    Bundle bundle=new Bundle();
                    bundle.putString("StudioID",id);
                    bundle.putString("InstructorID", "");
                    bundle.putString("variety", "8");
                    UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
                }
            }
        });
    }
}

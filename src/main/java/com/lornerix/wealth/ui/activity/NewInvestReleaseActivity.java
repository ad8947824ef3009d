/*
 * Publishing screen for a financial product: the user fills a form, picks a product type, dates,
 * currency, area and two yes/no options, and may attach a file. The release button gets its click
 * listener only after every required field has been touched, as tracked by the isInput flags and
 * checked in isRelease. Tapping it sends all values through CommonProtocol.getReleaseManagement,
 * unless the user's identity type is not "5" or "6", in which case a certification dialog is shown
 * instead. Replies come back in onSuccessCallBack by reqType: 207 carries the release result, 208
 * the uploaded file URL and 256 an address text that becomes city. At startup the last known
 * location is used to look up that city for the city picker's locate action.
 */
package com.lornerix.wealth.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.Pickers;
import com.lornerix.wealth.model.bean.UploadFileBean;
import com.drarano.sdk.uploadlibrary.utils.FileUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.citypicker.CityPicker;
import com.lornerix.wealth.view.citypicker.adapter.OnPickListener;
import com.lornerix.wealth.view.citypicker.model.City;
import com.lornerix.wealth.view.citypicker.model.HotCity;
import com.lornerix.wealth.view.citypicker.model.LocatedCity;
import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布产品
 */
public class NewInvestReleaseActivity extends BaseActivityB implements View.OnClickListener {

    private ImageView backBar;
    private TextView tvPagetitle;
    //发布
    private TextView tvRelease;
    //投放区域
    private EditText area;
    //银行产品
    private TextView bankProduct;
    //基金产品
    private TextView fundProduct;
    //保险产品
    private TextView insuranceProduct;
    /**
     * Tapping it opens the system document chooser; the chosen file is uploaded from
     * onActivityResult.
     */
    private TextView uploadFile;
    //是否保本
    private RadioButton cbYes, cbNo;
    //是否可赎回
    private RadioButton cbRedeem, cbNoRedeem;
    /**
     * Set to "是" or "否" by the ch3 and ch4 handlers and sent as is; stays null until one of them
     * is clicked.
     */
    private String redemption;
    /**
     * Set to "是" or "否" by the ch1 and ch2 handlers and sent as is; stays null until one of them
     * is clicked.
     */
    private String breakEven;
    private EditText price;
    private EditText currency;
    /**
     * Free text; on each release tap it is reduced to ranksType, so only "1" and "2" carry
     * meaning.
     */
    private EditText ranks;
    private EditText yield;
    //产品名称
    private EditText tvName;
    //开始时间
    private TextView startTime;
    //结束时间
    private TextView endTime;
    //产品期限
    private EditText productDeadline;
    private EditText company;
    /**
     * Shown, with the scroll view hidden, once a 207 reply reports msg "1".
     */
    private LinearLayout releaseSucc;
    //发布类型0,银行产品、1基金产品、2保险产品
    private String productType = "0";
    private ScrollView scrollView;
    /**
     * One protocol instance issues every request here: the address lookup, the file upload and the
     * release. Replies reach onSuccessCallBack through callBackWealth and are told apart by
     * reqType.
     */
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Replaced by a new picker on each start or end time tap, so it always writes into the view
     * that was tapped.
     */
    private TimePickerView pvCustomTime;
    /**
     * Holds only 0, 1 or 2. It is recomputed from ranks on each release tap and keeps its earlier
     * value when ranks is empty.
     */
    private int ranksType = 0;
    //定位
    private LocationManager locationManager;
    /**
     * GPS when enabled, else network; left null when neither is, and then no location lookup
     * happens.
     */
    private String provider;
    //定位得到的城市
    private String city;
    //上传文件的地址
    private String fileUrl;
    /**
     * Sent without trimming and takes no part in enabling the release button.
     */
    private EditText etContent;//备注
    //城市列表
    private List<HotCity> hotCities;
    //获取货币
    private String strCurrency;

    /**
     * Each flag turns true on the first change to its field or the first click on its radio pair,
     * and nothing here sets it back to false. isRelease needs all eleven.
     */
    private boolean isInputName;
    private boolean isInputCompany;
    private boolean isInputStratTime;
    private boolean isInputEndTime;
    private boolean isInputProductDeadline;
    private boolean isInputYield;
    private boolean isInputPrice;
    private boolean isInputCurrency;
    private boolean isInputRanks;
    private boolean isInputYes;
    private boolean isInputRedeem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invest_release);
        // initView must run before initListener, which attaches listeners to the views initView
        // looks up. initLocation only needs protocol and showToast.
        initView();
        initLocation();
        initListener();
    }

    /**
     * Resolves a city name for the picker's locate action from the last cached position, without
     * requesting a fresh fix.
     */
    private void initLocation() {
        // 获取 **位置管理** 服务
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        List<String> list = locationManager.getProviders(true);
        // GPS is preferred over network when both providers are enabled.
        if (list.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            // GPS不可用，使用 基站定位
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            // 当没有可用的位置提供器时，弹出Toast提示用户
            showToast("请检查网络或GPS是否打开");
            // Returning here leaves city null, so the city picker's locate action later falls back
            // to 广州.
            return;
        }

        // The cached fix may be null, for example when the provider has never produced one. Then
        // no address request is sent and city stays null.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            //根据经度和纬度获取地址
            protocol.getAddress(callBackWealth(false, false), location.getLongitude() + "", location.getLatitude() + "");
        }
    }

    /**
     * Binds every view field and fills the hot city list. Later methods assume these fields are
     * non-null.
     */
    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tvPagetitle.setText("发布产品");
        bankProduct = (TextView) findViewById(R.id.bankProduct);
        fundProduct = (TextView) findViewById(R.id.fundProduct);
        insuranceProduct = (TextView) findViewById(R.id.insuranceProduct);
        tvName = (EditText) findViewById(R.id.tv_name);
        startTime = (TextView) findViewById(R.id.startTime);
        endTime = (TextView) findViewById(R.id.endTime);
        productDeadline = (EditText) findViewById(R.id.productDeadline);
        yield = (EditText) findViewById(R.id.yield);
        // yield and price only accept digits and a decimal point from the keyboard, in line with
        // the Double.parseDouble done on release. productDeadline has no such restriction, so its
        // Integer.parseInt can still throw.
        yield.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        price = (EditText) findViewById(R.id.price);
        price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        currency = (EditText) findViewById(R.id.currency);
        ranks = (EditText) findViewById(R.id.ranks);
        area = (EditText) findViewById(R.id.area);
        company = (EditText) findViewById(R.id.company);
        cbYes = (RadioButton) findViewById(R.id.ch1);
        cbNo = (RadioButton) findViewById(R.id.ch2);
        cbRedeem = (RadioButton) findViewById(R.id.ch3);
        cbNoRedeem = (RadioButton) findViewById(R.id.ch4);
        uploadFile = (TextView) findViewById(R.id.uploadFile);
        etContent = (EditText) findViewById(R.id.etContent);
        tvRelease = (TextView) findViewById(R.id.tvRelease);
        releaseSucc = (LinearLayout) findViewById(R.id.releaseSucc);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // area is made unfocusable so a tap opens the city picker through onClick instead of the
        // keyboard; its text comes only from the picker.
        area.setFocusable(false);
        area.setFocusableInTouchMode(false);
        // The five hot cities shown at the top of the city picker. Each entry is name, province
        // and a city code passed through unchanged.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    //判断是否可以发布
    private void isRelease() {
        // Enables the release button only when all eleven flags are true, by attaching this
        // activity as its click listener and restyling it white on yellow. The listener is never
        // removed, so once enabled the button stays enabled. The flags record that a field
        // changed, not that it holds text, so clearing a field after typing still counts as
        // entered.
        if (isInputCompany && isInputName && isInputStratTime && isInputEndTime
                && isInputProductDeadline && isInputYield && isInputPrice && isInputRanks && isInputRedeem
                && isInputYes && isInputCurrency) {
            tvRelease.setOnClickListener(this);
            tvRelease.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
            tvRelease.setTextColor(0xffffFFFF);
        }
    }

    /**
     * tvRelease gets its listener only from isRelease, not here. Thirteen views get click handling
     * and nine get text watchers. currency has both, so typing into it or picking from the
     * currency dialog both set isInputCurrency.
     */
    private void initListener() {
        area.setOnClickListener(this);
        currency.setOnClickListener(this);
        backBar.setOnClickListener(this);
        uploadFile.setOnClickListener(this);
        bankProduct.setOnClickListener(this);
        fundProduct.setOnClickListener(this);
        cbYes.setOnClickListener(this);
        cbNo.setOnClickListener(this);
        cbRedeem.setOnClickListener(this);
        cbNoRedeem.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        insuranceProduct.setOnClickListener(this);
        endTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // endTime is written only by the date picker, so this fires once a date is
                // confirmed.
                isInputEndTime = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        startTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Like endTime, set only by the date picker.
                isInputStratTime = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even deleting everything, marks the name as entered.
                isInputName = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        productDeadline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isInputProductDeadline = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        yield.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isInputYield = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isInputPrice = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        currency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires both when the currency dialog writes its choice and when text is typed.
                isInputCurrency = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ranks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ranks is the only free text field whose value is mapped to a number before
                // sending rather than sent as text.
                isInputRanks = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isInputCompany = true;
                isRelease();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. uploadFile's call with request code 1 is the only
        // startActivityForResult here, so any successful result is treated as a picked file.
        if (resultCode == RESULT_OK) {
            try {
                //得到uri，后面就是将uri转化成file的过程。
                Uri uri = data.getData();
                // FileUtils resolves the content Uri to a file path for the upload. A null data
                // Intent or a failed resolution throws, and the exception is only printed, leaving
                // fileUrl unchanged.
                String path = FileUtils.getPath(this, uri);
                // fileUrl is set by the 208 branch below. Picking again uploads again, and a later
                // 208 reply overwrites the earlier URL.
                protocol.getUploadingFile(callBackWealth(false, false), path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // The base class handles the reply first; here reqType chooses the bean the JSON body is
        // parsed into.
        super.onSuccessCallBack(reqType, data);
        if (reqType == 207) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Any msg other than "1" leaves the form in place, and this method shows nothing.
            if (msgOrTextMsgBean.getMsg().equals("1")) {
                releaseSucc.setVisibility(View.VISIBLE);
                tvPagetitle.setText("");
                scrollView.setVisibility(View.GONE);
            }
        } else if (reqType == 208) {
            UploadFileBean uploadFileBean = JsonUtils.getParseJsonToBean(data, UploadFileBean.class);
            fileUrl = uploadFileBean.getFileUrl();
        } else if (reqType == 256) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Removes every 市 from the returned text, e.g. "广州市" becomes "广州", and that bare name
            // is what the locate action later hands to the picker.
            city = msgOrTextMsgBean.getTextMsg().contains("市") ? msgOrTextMsgBean.getTextMsg().replace("市", "") : msgOrTextMsgBean.getTextMsg();
        }
    }

    /**
     * Shows a dialog with a wheel of six currency labels and writes the confirmed label into
     * currency. The dialog is shown before its content view is set; bottom gravity and full width
     * are applied afterwards to the already showing window.
     */
    private void showSelectType() {
        final Dialog builder = new Dialog(this, R.style.AppTheme_Dialog);
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_select_articletype, null);
        builder.setCanceledOnTouchOutside(true);//点击外部Dialog消失
        builder.show();

        final WheelPicker minute_pv = (WheelPicker) convertView.findViewById(R.id.minute_pv);
        TextView tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) convertView.findViewById(R.id.tv_sure);

        List<Pickers> pagerBean = new ArrayList<>();
        final List<String> list = new ArrayList<>();
        String id[] = new String[]{"1", "2", "3", "4", "5", "6", "7"};
        String all[] = new String[]{"人民币", "美元", "英镑", "欧元", "港元", "其他"};
        for (int i = 0; i < all.length; i++) {
            pagerBean.add(new Pickers(all[i], id[i]));
        }

        list.add("人民币");
        list.add("美元");
        list.add("英镑");
        list.add("欧元");
        list.add("港元");
        list.add("其他");
        minute_pv.setData(list);
        // Position 0, 人民币, is preselected every time the dialog opens, whatever currency already
        // holds.
        minute_pv.setSelectedItemPosition(0);//默认选中位置

        builder.setContentView(convertView);
        Window window = builder.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部对齐
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                //选中的货币
                int i = minute_pv.getCurrentItemPosition();
                // The wheel's position indexes list directly, which works because list is the same
                // object given to setData.
                String currentSelect = list.get(i);
                // The choice lands in the currency field, whose text is what is sent, so a
                // currency typed there instead is sent as well.
                strCurrency = currentSelect;
                currency.setText(strCurrency);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One handler for every click registered in initListener and isRelease, dispatched by view
        // id.
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            // Only users whose identity type is "5" or "6" may publish. Anyone else gets the
            // certification dialog, and the break inside that branch skips sending.
            case R.id.tvRelease:
                //发布权限控制
                if (!getUserInfo().getIdentityType().equals("5") && !getUserInfo().getIdentityType().equals("6")) {
                    if (!TextUtils.isEmpty(area.getText().toString())) {
                        area.getText().toString();
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View rootView = inflater.inflate(R.layout.dialog_balance_insufficient, null);
                    TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
                    TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
                    TextView topUp = (TextView) rootView.findViewById(R.id.topUp);
                    tvTitle.setText("您还未完成认证，暂不能发布");
                    tvContent.setText("完成认证后即可随时发布内容");
                    cancel.setText("不了");
                    topUp.setText("去认证");
                    final Dialog mDialog = builder.create();
                    mDialog.show();
                    Window dialogWindow = mDialog.getWindow();
                    Display d = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();
                    // The dialog is sized to 90% of the display width, e.g. 1080 px gives 972 px.
                    // This is set after show, once the window exists.
                    p.width = (int) (d.getWidth() * 0.9);
                    dialogWindow.setAttributes(p);
                    mDialog.getWindow().setContentView(rootView);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            // Declining closes both the dialog and this screen.
                            finish();
                        }
                    });
                    topUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isGenius", false);
                            // Going to certify opens ApplyPreviewActivity with isGenius false;
                            // this handler does not finish the current screen.
                            UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle);

                        }
                    });
                    break;
                }
                // Maps the trimmed ranks text: "2" gives 2, "1" gives 1, and any other non-empty
                // text gives 0. For example " 2 " trims to "2" and gives 2. Empty text skips the
                // block, so ranksType keeps its previous value, initially 0.
                if (!TextUtils.isEmpty(ranks.getText().toString().trim())) {
                    if (ranks.getText().toString().trim().equals("2")) {
                        ranksType = 2;
                    } else if (ranks.getText().toString().trim().equals("1")) {
                        ranksType = 1;
                    } else {
                        ranksType = 0;
                    }
                }
                // The deadline must parse as an integer, and yield and price as decimals; otherwise
                // a toast asks for numbers and nothing is sent. The two dates are joined with "至"
                // into one range string. An empty area is sent as "全国". fileUrl is whatever the
                // last upload callback stored, and may be null if no upload has finished.
                try {
                    protocol.getReleaseManagement(callBackWealth(false, false), productType, tvName.getText().toString().trim(),
                            startTime.getText() + "至" + endTime.getText(), Integer.parseInt(productDeadline.getText().toString().trim()),
                            Double.parseDouble(yield.getText().toString().trim()), Double.parseDouble(price.getText().toString().trim()),
                            currency.getText().toString().trim(), ranksType, TextUtils.isEmpty(area.getText().toString()) ? "全国" : area.getText().toString(), company.getText().toString().trim(),
                            breakEven, redemption, fileUrl, etContent.getText().toString(), getUserID(), "0");
                } catch (NumberFormatException e) {
                    showToast("项目期限、收益率和起购金额请填写数字");
                    // Breaking here leaves the button clickable, so the corrected form can be
                    // sent.
                    break;
                }
                // Reached only after the request was sent, and it blocks a second release tap.
                // View.setOnClickListener makes a view clickable again, so any later field change
                // that reruns isRelease makes the button tappable once more.
                tvRelease.setClickable(false);
                break;
            // The three type buttons act as one exclusive choice. The tapped one turns white on
            // yellow, the other two turn grey on the plain background, and productType becomes
            // "0", "1" or "2". Release does not wait on this choice, since productType starts at
            // "0".
            case R.id.bankProduct:
                bankProduct.setTextColor(0xffffFFFF);
                bankProduct.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
                fundProduct.setTextColor(Color.parseColor("#999999"));
                fundProduct.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                insuranceProduct.setTextColor(Color.parseColor("#999999"));
                insuranceProduct.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                productType = "0";
                break;
            case R.id.fundProduct:
                bankProduct.setTextColor(Color.parseColor("#999999"));
                bankProduct.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                fundProduct.setTextColor(0xffffFFFF);
                fundProduct.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
                insuranceProduct.setTextColor(Color.parseColor("#999999"));
                insuranceProduct.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                productType = "1";
                break;
            case R.id.insuranceProduct:
                insuranceProduct.setTextColor(0xffffFFFF);
                insuranceProduct.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
                fundProduct.setTextColor(Color.parseColor("#999999"));
                fundProduct.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                bankProduct.setTextColor(Color.parseColor("#999999"));
                bankProduct.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                productType = "2";
                break;
            case R.id.startTime:
                // A new picker is built for the tapped view before it is shown.
                initCustomTimePicker(startTime);
                pvCustomTime.show();
                break;
            case R.id.endTime:
                initCustomTimePicker(endTime);
                pvCustomTime.show();
                break;
            case R.id.currency:
                showSelectType();
                break;
            case R.id.area:
                // Opens the city picker with the five hot cities and no located city. The picked
                // city's name becomes area's text, which is what release sends.
                CityPicker.from(this)
                        .enableAnimation(true)//启用动画效果，默认无
                        .setAnimationStyle(R.style.CustomAnim)//自定义动画
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                //匹配当前城市

                                area.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {

                            }

                            // The locate action does not query the location service. After one
                            // second it reports the city found at startup, or 广州 when none was
                            // resolved, with a fixed city code and the fixed second argument 132.
                            @Override
                            public void onLocate() {
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(NewInvestReleaseActivity.this)
                                                .locateComplete(new LocatedCity(TextUtils.isEmpty(city) ? "广州" : city, "", "101280101"), 132);
                                    }
                                }, 1000);
                            }
                        })
                        .show();
                break;
            //是否保本
            case R.id.ch1:
                // Radio pairs ch1/ch2 (break-even) and ch3/ch4 (redeemable) each store "是" or "否"
                // and set their flag, so either option of a pair satisfies isRelease.
                isInputYes = true;
                breakEven = "是";
                isRelease();
                break;
            case R.id.ch2:
                isInputYes = true;
                breakEven = "否";
                isRelease();
                break;
            case R.id.ch3:
                isInputRedeem = true;
                redemption = "是";
                isRelease();
                break;
            case R.id.ch4:
                redemption = "否";
                isInputRedeem = true;
                isRelease();
                break;
            case R.id.uploadFile:
                // Lets the user pick any openable document of any MIME type. The result returns to
                // onActivityResult with request code 1.
                Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                getAlbum.setType("*/*");
                getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(getAlbum, 1);
                break;
        }
    }

    /**
     * 选择时间
     */
    private void initCustomTimePicker(final TextView textView) {
        // Builds a year-month-day picker that opens on today's date. On confirm the date is
        // formatted by Utils.formatDatet3 and written into the given view, whose text watcher then
        // marks that date as entered.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 200, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));

        pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datet3 = Utils.formatDatet3(date);
                textView.setText(datet3);
            }
        }).setDividerColor(ContextCompat.getColor(mContext, R.color.list_divider))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.c_323232))
                .setLineSpacingMultiplier(3.0f)
                .setDate(selectedDate)
                .setTitleText("设置时间")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .build();
    }

}

/*
 * Lets the user type a custom top-up amount and pay it through the payment SDK's PayTask. Typing
 * enables the top-up button and copies the amount into tvGold. Tapping the button asks the server
 * for a signed order string, unless payType is "wxPay", in which case it only shows a toast. The
 * response to request type 118 passes that string to PayTask on a worker thread, and the result
 * map is posted to mHandler on the main thread. A "9000" status sends the trade numbers and the
 * user ID to the server and closes the screen.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lornerix.wealth.R;
import com.lornerix.wealth.alipay.PayResult;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AliPaySignBean;
import com.lornerix.wealth.model.bean.ZFBPlayBean;
import com.lornerix.wealth.utils.JsonUtils;

import java.util.Map;

public class CustomTopUpActivity extends BaseActivityB implements View.OnClickListener {

    private EditText etMoney;
    private TextView tvGold;
    private TextView tvTopUp;
    /**
     * Holds the trimmed amount text sent with the sign request; it is set only when the top-up
     * button is tapped.
     */
    private String gold;
    private CommonProtocol protocol = new CommonProtocol();
    private ImageView backBar;
    private TextView tvPagetitle;
    /**
     * Read from the launching intent's extras and null when none are passed; any value other than
     * "wxPay" takes the payment path.
     */
    private String payType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_top_up);

        // initView must run before initListener, because the listeners are attached to the views
        // that initView looks up.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null){
            payType = bundle.getString("payType");
        }
    }

    private void initListener() {
        backBar.setOnClickListener(this);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, because setOnClickListener also makes the
                // view clickable again after the empty branch turned it off. The text is copied as
                // typed, so entering 50 shows 50 in tvGold.
                if (s.length() > 0) {
                    tvTopUp.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
                    tvGold.setText(s.toString());
                    tvTopUp.setOnClickListener(CustomTopUpActivity.this);
                    tvTopUp.setTextColor(Color.WHITE);
                } else {
                    tvTopUp.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                    tvGold.setText("— —");
                    // Clearing the field leaves the listener attached but makes the view
                    // non-clickable, so taps are ignored while the field is empty.
                    tvTopUp.setClickable(false);
                    tvTopUp.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Tag on the payment result message; the handler's switch matches on it to pick the payment
     * branch.
     */
    private final int SDK_PAY_FLAG = 1;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // The reply is parsed into AliPaySignBean, and its order string goes to payV2 on a new
        // thread. The result comes back as a Message so that toasts and finish() run on the main
        // thread.
        if (reqType == 118){
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            final String orderString = bean.getOrderString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CustomTopUpActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Parsed before the status check but read only on success, where its
                    // out_trade_no and trade_no are sent to getZfbBuy.
                    ZFBPlayBean zfbPlayBean = JsonUtils.getParseJsonToBean(resultInfo,ZFBPlayBean.class);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        protocol.getZfbBuy(callBackWealth(false,false),getUserID(),zfbPlayBean.getAlipay_trade_app_pay_response().getOut_trade_no(),
                                zfbPlayBean.getAlipay_trade_app_pay_response().getTrade_no());
                        // Finishes right after issuing the request, so the screen closes without
                        // waiting for the server's reply.
                        finish();
                    } else {
                        showToast("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void initView() {
        backBar = (ImageView)findViewById(R.id.back_bar);
        tvPagetitle = (TextView)findViewById(R.id.tv_pagetitle);
        etMoney = (EditText) findViewById(R.id.etMoney);
        tvGold = (TextView) findViewById(R.id.tvGold);
        tvTopUp = (TextView) findViewById(R.id.tvTopUp);

        tvPagetitle.setText("自定义充值");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:
                finish();
                break;
            case R.id.tvTopUp:

                gold = etMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(payType)&& payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    // The trimmed amount is the only value taken from the screen; the other two
                    // arguments are fixed.
                    protocol.getAliPaySignString(callBackWealth(false,false),gold,"用户金币充值","1");
                }

                break;
        }

    }
}

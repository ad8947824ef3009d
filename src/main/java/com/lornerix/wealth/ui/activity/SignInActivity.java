/*
 * Shows the daily sign-in screen: a day count with a seven-step progress track, a sign button, an
 * integral total, a list of daily tasks and a status row for tv_wc_xsrw. Every server call goes
 * through one CommonProtocol with callBackWealth, and all replies come back to onSuccessCallBack,
 * which switches on the request type to parse the JSON and update views. Clicking a task item
 * stores that item in everydayTask, and the reply handler for the award request later marks that
 * same item finished. Once every task in the list is finished, that handler also requests the
 * extra award. onCreate binds views before initView and initDate, and onRestart reloads the data
 * from initDate.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.LoginBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgSignBean;
import com.lornerix.wealth.model.bean.SignDaysDate;
import com.lornerix.wealth.model.bean.SignRegulationBean;
import com.lornerix.wealth.model.bean.TaskCenterBean;
import com.lornerix.wealth.ui.adapter.TaskCenterAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.StatusBarUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.AppUpdate.SignToMainEvent;
import com.lornerix.wealth.view.TaskToast;
import com.lornerix.wealth.view.dialog.SignDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日签到
 */
public class SignInActivity extends BaseActivityB {
    /**
     * These fields are filled by the generated ViewBinder, which assigns them directly, so they
     * must stay non-private; they are null before ButterKnife.bind and after unbinding.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_sign_rule)
    ImageView ivSignRule;
    @Bind(R.id.lltab)
    LinearLayout lltab;
    @Bind(R.id.tv_wdqd)
    TextView tvWdqd;
    @Bind(R.id.tv_sign_integral)
    TextView tvSignIntegral;
    @Bind(R.id.tv_sign_days)
    TextView tvSignDays;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_lxqdljf)
    TextView tvLxqdljf;
    @Bind(R.id.ll_number)
    LinearLayout llNumber;
    @Bind(R.id.iv_pic_1)
    ImageView ivPic1;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_pic_2)
    ImageView ivPic2;
    @Bind(R.id.iv_pic_7)
    ImageView ivPic7;
    @Bind(R.id.ll_tp)
    LinearLayout llTp;
    @Bind(R.id.ll_number_btm)
    LinearLayout llNumberBtm;
    @Bind(R.id.sign_recyclerView)
    RecyclerView rvTask;
    @Bind(R.id.ll_day_sign)
    LinearLayout llDaySign;
    @Bind(R.id.tv_xsrw)
    TextView tvXsrw;
    @Bind(R.id.iv_xsrw)
    ImageView ivXsrw;
    @Bind(R.id.tv_gzwx)
    TextView tvGzwx;
    @Bind(R.id.tv_gzcg)
    TextView tvGzcg;
    @Bind(R.id.tv_wc_xsrw)
    TextView tvWcXsrw;
    @Bind(R.id.iv_2_2)
    ImageView iv22;
    @Bind(R.id.iv_2_1)
    ImageView iv21;
    @Bind(R.id.iv_pic_3)
    ImageView ivPic3;
    @Bind(R.id.iv_3_1)
    ImageView iv31;
    @Bind(R.id.iv_3_2)
    ImageView iv32;
    @Bind(R.id.iv_pic_4)
    ImageView ivPic4;
    @Bind(R.id.iv_4_1)
    ImageView iv41;
    @Bind(R.id.iv_4_2)
    ImageView iv42;
    @Bind(R.id.iv_pic_5)
    ImageView ivPic5;
    @Bind(R.id.iv_5_1)
    ImageView iv51;
    @Bind(R.id.iv_5_2)
    ImageView iv52;
    @Bind(R.id.iv_pic_6)
    ImageView ivPic6;
    @Bind(R.id.iv_6_1)
    ImageView iv61;
    @Bind(R.id.iv_6_2)
    ImageView iv62;
    @Bind(R.id.iv_7)
    ImageView iv7;

    /*任务中心*/
    private TaskCenterAdapter adapter;
    /**
     * The task item last clicked in the list; the award reply handler updates this object, so a
     * second click before that reply arrives moves the update to the newer item.
     */
    private TaskCenterBean.EverydayTask everydayTask;
    private Context context;

    /**
     * Created in initView; initDate and the click handlers use it, so initView must run first.
     */
    private CommonProtocol protocol;

    /*当前签到天数*/
    String days = "";

    /**
     * The order matters: the layout and binding come first because initView uses rvTask, context
     * is set before the adapter is built from it, and initView creates protocol before initDate
     * sends requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);//设置状态栏颜色及文字颜色
        context = this;
        initView();
        initDate();
        initListener();
    }


    /**
     * Sets up the task list and its item click handling, then asks for the sign-in day count,
     * whose reply is the 401 branch of onSuccessCallBack.
     */
    private void initView() {
        protocol = new CommonProtocol();
        // The adapter starts with no data; the 223 reply fills it through setNewData.
        adapter = new TaskCenterAdapter(null, context);
        rvTask.setLayoutManager(new LinearLayoutManager(context));
        rvTask.setAdapter(adapter);
        // The task list is shown in full from one reply, so no load-more footer or paging is used.
        adapter.setEnableLoadMore(false);

        // Only clicks on the tv_task_status child are handled. An isFinish of "0" requests the
        // award, "2" opens the place where the task is done, and any other value, such as "1",
        // does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseAdapter, View view, final int position) {
                // The position indexes the adapter's current data list, so the item is read at
                // click time, not captured when the list was built.
                everydayTask=adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_task_status:
                        if ("0".equals(everydayTask.getIsFinish())) {
                            protocol.getAppEveryTaskAward(callBackWealth(false, false), everydayTask.getType(), getUserID());
                        } else if ("2".equals(everydayTask.getIsFinish())) {
                            // Types "1" and "2" post a SignToMainEvent with 2 and 1 respectively,
                            // then close this screen. Types "3" and "4" open another screen and
                            // keep this one, and "5" and "6" do nothing.
                            switch (everydayTask.getType()) {
                                case "1":
                                    EventBus.getDefault().post(new SignToMainEvent(2));
                                    finish();
                                    break;
                                case "2":
                                    EventBus.getDefault().post(new SignToMainEvent(1));
                                    finish();
                                    break;
                                case "3":
                                    /*前往投资学堂*/
                                    UIHelper.jumpTo(mContext, WealthClassroomActivity.class);
                                    break;
                                case "4":
                                    /*前往问答列表*/
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("pageNumber", 1);
                                    UIHelper.jumpTo(mContext, QuestionsListActivity.class, bundle);
                                    break;
                                case "5":
                                    break;
                                case "6":
                                    break;
                            }
                        }

                        break;
                }
            }
        });
        // The sign-in day count is fetched only here, once per onCreate. onRestart does not
        // refresh it.
        protocol.getSignDay(callBackWealth(false, false), getUserID());//获取签到天数
    }

    /**
     * With nested scrolling turned off, the RecyclerView does not scroll by itself and moves with
     * its scrolling parent.
     */
    private void initListener() {
        /*取消嵌套滑动效果*/
        rvTask.setNestedScrollingEnabled(false);
    }

    /**
     * Loads the data that onRestart also reloads: the task list (223), the tv_wc_xsrw status (226)
     * and the user info (120). The fixed "1" is passed to the server as it stands.
     */
    private void initDate() {
        protocol.getAppEveryTask(callBackWealth(false, false), getUserID(), "1");
        protocol.getAppNewbieTaskByUserId(callBackWealth(false, false), getUserID());
        protocol.getAfreshUserInfo(callBackWealth(false,false),getUserID());

    }

    /**
     * Each branch parses the JSON string into its own bean class. A reqType that matches no branch
     * is left to the superclass call alone.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 223) {
            /*任务中心列表数据*/
            TaskCenterBean bean = JsonUtils.getParseJsonToBean(data, TaskCenterBean.class);
            // Replaces the whole list, so items that isRequestExtra checks and that clicks index
            // always come from the latest reply.
            adapter.setNewData(bean.getList());
        } else if (reqType == 224) {
            /*领取每日任务奖励*/
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(msgBean.getMsg())) {
                // The status is changed locally, without reloading the list, so the item shows as
                // finished at once and isRequestExtra counts it below.
                everydayTask.setIsFinish("1");
                adapter.notifyDataSetChanged();
                // A failure to show the award toast is swallowed so that the extra-award check
                // below still runs.
                try {
                    new TaskToast(context, everydayTask.getAward());
                } catch (Exception e) {
                }
                // The extra award (reply 225) is requested only on a successful award reply, and
                // only when every listed task has isFinish "1".
                if(isRequestExtra()){
                    protocol.getQDExtraAward(callBackWealth(false,false),getUserID());
                }
            } else {
                showToast(msgBean.getTextMsg());
            }
        } else if (reqType == 225) {
            /*获取签到任务额外奖励*/
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // For replies 225 and 227, only a failure is shown to the user; success needs no view
            // update.
            if (!"1".equals(msgBean.getMsg())) {
                showToast(msgBean.getTextMsg());
            }
        } else if (reqType == 226) {
            /*新手任务完成状态*/
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // A finished state disables the control so that it can no longer open the
            // WeixinOfficailAccountActivity screen; an unfinished state enables it again.
            if ("1".equals(msgBean.getMsg())) {
                /*已完成*/
                tvWcXsrw.setText("已完成");
                tvWcXsrw.setSelected(true);
                tvWcXsrw.setEnabled(false);
            } else {
                /*未完成*/
                tvWcXsrw.setText("未完成");
                tvWcXsrw.setSelected(false);
                tvWcXsrw.setEnabled(true);
            }
        } else if (reqType == 227) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);

            if (!"1".equals(msgBean.getMsg())) {
                showToast(msgBean.getTextMsg());
            }
        } else if (reqType == 401) {
            /*获取签到天数*/
            SignDaysDate msgBean = JsonUtils.getParseJsonToBean(data, SignDaysDate.class);
            // days must parse as an int for showSign below; Integer.parseInt throws
            // NumberFormatException on a non-numeric or empty string.
            days = msgBean.getDay();
            tvSignDays.setText(days);
            if(msgBean.isSign()){
                tvSign.setText("已签到");
                tvSign.setSelected(true);
                tvSign.setEnabled(false);
            }else{
                tvSign.setText("签到");
                tvSign.setSelected(false);
                tvSign.setEnabled(true);
            }
            // Drives the progress track from the server's count; for example, "3" selects the
            // first three day images and the links between them.
            showSign(Integer.parseInt(days));

        } else if (reqType == 95) {
            MsgOrTextMsgSignBean msgSignBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgSignBean.class);
            // Msg values "1" and "2" are handled the same way: toast the gift amount, lock the
            // button as signed, and redraw the track from the returned day count. Any other msg
            // value only shows a failure toast.
            if (msgSignBean.getMsg().equals("1")) {
                showToast("签到成功获得" + msgSignBean.getGiftType() + "积分");
                tvSign.setText("已签到");
                tvSign.setSelected(true);
                tvSign.setEnabled(false);
                tvSignDays.setText(msgSignBean.getDays());
                showSign(Integer.parseInt(msgSignBean.getDays()));
            } else if (msgSignBean.getMsg().equals("2")) {
                showToast("签到成功获得" + msgSignBean.getGiftType() + "积分");
                tvSign.setText("已签到");
                tvSign.setSelected(true);
                tvSign.setEnabled(false);
                tvSignDays.setText(msgSignBean.getDays());
                showSign(Integer.parseInt(msgSignBean.getDays()));
            } else {
                showToast("签到失败");
            }
        }else if(reqType==249){
            /*签到规则*/
            SignRegulationBean signinBean = JsonUtils.getParseJsonToBean(data, SignRegulationBean.class);
            // Reply to the rule icon click in onViewClicked; the rules text is shown in a dialog.
            showSignRuleDialog(signinBean.getSignRegulation());
        }else if(reqType==120){
            /*获取用户积分*/
            LoginBean loginBean = JsonUtils.getParseJsonToBean(data, LoginBean.class);
            LogUtils.e("loginBean", getUserInfo().toString());
            // The reply is saved through LoginUtil before its integral is shown, formatted with
            // Utils.getDoubleString.
            new LoginUtil(this).saveUser(loginBean);
            tvSignIntegral.setText(Utils.getDoubleString(loginBean.getIntegral()));
        }
    }

    /*签到规则*/
    private void showSignRuleDialog(String signRegulation) {
        // A touch outside the dialog does not dismiss it, but the back key does (setCancelable),
        // and so does its close image, through the listener.
        final SignDialog signDialog = new SignDialog(this);
        signDialog.setOnImageClickListener(new SignDialog.OnImageClickListener() {
            @Override
            public void onCloseClick() {
                signDialog.dismiss();
            }
        });
        signDialog.setTvRules(signRegulation);
        signDialog.setCanceledOnTouchOutside(false);
        signDialog.setCancelable(true);
        signDialog.show();
    }

    /*所有每日任务均已完成时才领取额外奖励*/
    private boolean isRequestExtra() {
        // Starts true and becomes false at the first task whose isFinish is not "1", so an empty
        // task list returns true.
        boolean isRequest=true;
        for (TaskCenterBean.EverydayTask everydayTask : adapter.getData()) {
            if (!"1".equals(everydayTask.getIsFinish())) {
                isRequest=false;
            }
        }
        return isRequest;

    }

    /**
     * The ids here match the four listeners in the ViewBinder, which route all of them to this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.iv_sign_rule, R.id.tv_wc_xsrw, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sign_rule:
                protocol.getSignRegulation(callBackWealth(false,false));
                break;
            case R.id.tv_sign://签到
                // The reply comes back as request type 95, which updates the button and the track.
                protocol.getQDAppSign(callBackWealth(false, false), getUserID());
                break;
            case R.id.tv_wc_xsrw:
                UIHelper.jumpTo(this, WeixinOfficailAccountActivity.class);
                break;

        }
    }

    /**
     * On return from screens that the task items or tv_wc_xsrw opened, the task list, the
     * tv_wc_xsrw status and the integral are reloaded; the day count is not.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initDate();
    }


    /**
     * Only ever sets selected to true, so the track can gain steps but never lose them. Each case
     * N selects the day images 1 to N and the links between them; for example, case 2 selects
     * ivPic1, iv1, iv21 and ivPic2. Case 0 leaves every view as it is.
     */
    private void showSign(int days){
        switch (days){
            case 0:
        //未签到

                break;
            case 1:
        //签一
                ivPic1.setSelected(true);
                break;
            case 2:
        //签二
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                break;
            case 3:
        //签三
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                iv22.setSelected(true);
                iv31.setSelected(true);
                ivPic3.setSelected(true);
                break;
            case 4:
        //签四
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                iv22.setSelected(true);
                iv31.setSelected(true);
                ivPic3.setSelected(true);
                iv41.setSelected(true);
                iv32.setSelected(true);
                ivPic4.setSelected(true);
                break;
            case 5:
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                iv22.setSelected(true);
                iv31.setSelected(true);
                ivPic3.setSelected(true);
                iv41.setSelected(true);
                iv32.setSelected(true);
                ivPic4.setSelected(true);
                iv42.setSelected(true);
                iv51.setSelected(true);
                ivPic5.setSelected(true);
                break;
            case 6:
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                iv22.setSelected(true);
                iv31.setSelected(true);
                ivPic3.setSelected(true);
                iv41.setSelected(true);
                iv32.setSelected(true);
                ivPic4.setSelected(true);
                iv42.setSelected(true);
                iv51.setSelected(true);
                ivPic5.setSelected(true);
                iv61.setSelected(true);
                iv52.setSelected(true);
                ivPic6.setSelected(true);
                break;
            case 7:
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                iv22.setSelected(true);
                iv31.setSelected(true);
                ivPic3.setSelected(true);
                iv41.setSelected(true);
                iv32.setSelected(true);
                ivPic4.setSelected(true);
                iv42.setSelected(true);
                iv51.setSelected(true);
                ivPic5.setSelected(true);
                iv61.setSelected(true);
                iv52.setSelected(true);
                ivPic6.setSelected(true);
                iv62.setSelected(true);
                iv7.setSelected(true);
                ivPic7.setSelected(true);
                break;
            // Any value outside 0 to 7, whether above 7 or negative, selects the same 19 views as
            // case 7.
            default:
                ivPic1.setSelected(true);
                iv1.setSelected(true);
                iv21.setSelected(true);
                ivPic2.setSelected(true);
                iv22.setSelected(true);
                iv31.setSelected(true);
                ivPic3.setSelected(true);
                iv41.setSelected(true);
                iv32.setSelected(true);
                ivPic4.setSelected(true);
                iv42.setSelected(true);
                iv51.setSelected(true);
                ivPic5.setSelected(true);
                iv61.setSelected(true);
                iv52.setSelected(true);
                ivPic6.setSelected(true);
                iv62.setSelected(true);
                iv7.setSelected(true);
                ivPic7.setSelected(true);
        }
    }


}

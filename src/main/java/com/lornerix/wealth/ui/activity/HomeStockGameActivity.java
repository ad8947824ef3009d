/*
 * Shows one stock-trading contest and lets the user sign up for it or switch to another contest.
 * initData either uses an activityId from the launch bundle or asks for the contest current at
 * request time. It also loads the list of contest types. Every server reply comes back through
 * onSuccessCallBack, keyed by request type, and several replies send the next request: 84 and 123
 * each supply an activity id that leads to the details reply handled under 88, which sets the
 * title, time and sign-up button. The type list (124) builds a popup where the user picks a type
 * and an issue; the issues come from 122, and confirming asks for the matching activity id (123).
 * Sign-up runs through a dialog that requests an SMS code (83) and then submits (82), and the
 * isHaveData and isShowNotice flags set under 88 decide whether the rank and trading-activity
 * screens open.
 */
package com.lornerix.wealth.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeBean;
import com.lornerix.wealth.model.bean.HomeGameQishuDetailBean;
import com.lornerix.wealth.model.bean.HomeGameQishuDetailSubBean;
import com.lornerix.wealth.model.bean.HomeStockGameDeatailBean;
import com.lornerix.wealth.model.bean.HomeStockGameGetActivityIdBean;
import com.lornerix.wealth.model.bean.HomeStockGameTimeStateDeatailBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.adapter.HomeGameQishuAdapter;
import com.lornerix.wealth.ui.adapter.SelectCategoryAdapter;
import com.lornerix.wealth.utils.CountDownUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to setOnClickListener in initListener, so taps on those views arrive
 * in onClick(View).
 */
public class HomeStockGameActivity extends BaseActivity {
    private final String TAG = HomeStockGameActivity.class.getSimpleName();
    private ImageView iv_back;
    private TextView tv_submit;
    private TextView tv_game_name;
    private TextView tv_notice;
    private ImageView iv_qihao_back;       //期末回顾
    private TextView tv_introduce;         //比赛介绍
    private TextView tv_rank;              //比赛排名
    private TextView tv_time;              //比赛时间

    /**
     * Starts as the bundle value, possibly null, and is overwritten by replies 84 and 123. It is
     * the id passed to the intro, rank and notice screens and to the sign-up request.
     */
    private String activityId;             //比赛ID
    /**
     * Holds the issue from reply 88 and is passed to the notice screen under the key
     * "activityName".
     */
    private String gameName = "";          //比赛期数
    private String gameType = "";          //比赛类型
    private CommonProtocol protocol;

    /**
     * Only reply 88 sets this. It starts false, so until that reply the rank and notice entries
     * only show a toast.
     */
    private boolean isHaveData = false;             //是否有排名 和 交易数据
    /**
     * The notice entry needs both this and isHaveData to be true.
     */
    private boolean isShowNotice = true;

    //期末回顾PopupWindow
    private PopupWindow popupWindow;
    /**
     * Set in initScoreDialog to the first child of the content view; the popup is anchored to it.
     */
    private View parent;
    /**
     * Read once in initView, so the sign-up check always uses this cached value.
     */
    private String userId;

    /**
     * Filled by reply 124 with new SimpleBean copies of each type. The same list becomes the top
     * adapter's data, so selection flags set on these beans show in the grid. Each 124 reply
     * appends to the list and does not clear it.
     */
    private List<SimpleBean> popList;                    //类型
    private HomeGameQishuAdapter bottomAdapter;        //期数

    //选中类型和期数
    private String typeSelect = "";
    private String qishuSelect = "";

    /**
     * Replaced as a whole by each 122 reply.
     */
    private List<HomeGameQishuDetailSubBean> qishuDetailSubBeanList;  //期数List


    /**
     * A new dialog is built on every sign-up tap, and this field keeps the latest one so its
     * listeners can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Created with each sign-up dialog and bound to that dialog's code button. It is started by a
     * successful 83 reply and cancelled on confirm and on dismissal.
     */
    private CountDownUtils countDownUtils;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_stock_game2;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void initView() {
        // initData and every listener send their requests through this protocol object.
        protocol = new CommonProtocol();
        popList = new ArrayList<>();
        userId = getUserID();

        iv_back = (ImageView) findView(R.id.iv_back);
        tv_submit = (TextView) findView(R.id.tv_submit);
        tv_game_name = (TextView) findView(R.id.tv_game_name);
        tv_notice = (TextView) findView(R.id.tv_notice);
        iv_qihao_back = (ImageView) findView(R.id.iv_qihao_back);
        tv_introduce = (TextView) findView(R.id.tv_introduce);
        tv_rank = (TextView) findView(R.id.tv_rank);
        tv_time = (TextView) findView(R.id.tv_time);
    }


    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        iv_qihao_back.setOnClickListener(this);
        tv_rank.setOnClickListener(this);
        tv_introduce.setOnClickListener(this);
        tv_notice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        qishuDetailSubBeanList = new ArrayList<>();
        // With no bundle, activityId stays null and getData takes the current-time lookup.
        if (mBundle!=null){
            activityId = mBundle.getString("activityId");
        }
        // Both requests are sent one after the other without waiting; their replies are handled
        // independently in onSuccessCallBack.
        getData(activityId);
        protocol.getActivityType(callBackWealth(false,false));
    }



    /**
     * 获取比赛信息
     * @param activityId
     */
    private void getData(String activityId) {
        // A null or empty id means the contest is looked up by the current time. Otherwise its
        // time and state details are requested directly for this user.
        if (TextUtils.isEmpty(activityId)) {
            //通过当前时间
            protocol.getActivity(callBackWealth(false,false));
        } else {
            //通过ID
            protocol.getActivityTimes(callBackWealth(false,false),activityId,userId);
        }
    }


    /**
     * Clicks registered on this screen are handled in onClick(View) below.
     */
    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // The base class handles the reply first; the request type then picks the branch below.
        super.onSuccessCallBack(reqType, data);
        // A msg of "1" means the code was sent; only then does the countdown on the code button
        // start.
        if (reqType == 83) {      //发送手机验证码  短信
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("短信已发送");
                countDownUtils.start();
            } else {
                showToast("短信发送失败，稍后重试");
            }
        } else if (reqType == 82) {       //股券比赛报名(APP端)
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // Reply codes: "1" failed, "2" registered, "3" phone already used, "0" already
            // registered. Any other value changes nothing.
            if (msg.equals("1")) {
                showToast("报名失败");
            } else if (msg.equals("2")) {
                // The button is greyed out and disabled so a second sign-up cannot be started from
                // it.
                tv_submit.setEnabled(false);
                tv_submit.setText("已报名");
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));

                //弹出模态框
                final AlertDialog.Builder customizeDialog2 = new AlertDialog.Builder(HomeStockGameActivity.this);
                final View dialogView = LayoutInflater.from(HomeStockGameActivity.this).inflate(R.layout.diglog_activity_homestockgame_code, null);
                ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                customizeDialog2.setView(dialogView);
                final AlertDialog alertDialog2 = customizeDialog2.create();
                // With outside taps ignored, this confirmation closes only through iv_close or the
                // back key.
                alertDialog2.setCanceledOnTouchOutside(false);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog2.dismiss();
                    }
                });
                alertDialog2.show();
            } else if (msg.equals("3")) {
                showToast("该手机号已报名");
            } else if (msg.equals("0")) {
                showToast("已报名");
            }
        } else if (reqType == 84) {    //获取指定赛事信息(APP端)
            HomeStockGameDeatailBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameDeatailBean.class);
            // Takes the id of the contest found by time and asks for its details, the same request
            // getData sends when it has an id.
            activityId = bean.getActivityId();
            protocol.getActivityTimes(callBackWealth(false,false),activityId,userId);
        } else if (reqType == 122) {    //查询股券比赛信息列表(APP端)  期数
            HomeGameQishuDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeGameQishuDetailBean.class);
            // The issue grid exists only after initScoreDialog has run, which happens when the 124
            // type list arrives.
            qishuDetailSubBeanList = bean.getList();
            bottomAdapter.setNewData(qishuDetailSubBeanList);
        }else if(reqType == 124){     //查询券商名称列表(APP端)
            DiscoveryFragmentAllTypeBean bean = JsonUtils.getParseJsonToBean(data, DiscoveryFragmentAllTypeBean.class);
            LogUtils.e("eeee",bean.toString());
            ArrayList<SimpleBean> listBean = bean.getList();
            // A null or empty list leaves popList unchanged, and no popup is built.
            if (listBean!=null&&listBean.size()>0) {
                for (SimpleBean dao : listBean) {
                    popList.add(new SimpleBean(dao.getTypeName(), dao.getTypeID()));
                }
                //选中第一个
                if (popList.size() > 0) {
                    final SimpleBean bean22 = popList.get(0);
                    bean22.setSelect(true);
                    typeSelect = bean22.getTypeID();
                    protocol.getActivityName(callBackWealth(false,false),bean22.getTypeID());
                    // Every call builds a new popup and new adapters, replacing popupWindow,
                    // parent and bottomAdapter.
                    initScoreDialog();
                }
            }
        }else if(reqType == 123){        //查询券商名下比赛
            HomeStockGameGetActivityIdBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameGetActivityIdBean.class);
            activityId = bean.getActivityId();
            // The id here is non-empty unless the reply lacks one, so getData normally requests
            // the details by id.
            getData(bean.getActivityId());
        }else if (reqType == 88) {      //查询当前时间活动状态
            HomeStockGameTimeStateDeatailBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameTimeStateDeatailBean.class);
            // statet sets the button and the flags. "0" preparing, "1" open, "2" in progress,
            // "3"/"4"/"6" ended, "5" registration closed.
            String statet = bean.getStatet();
            gameName = bean.getIssue();
            gameType = bean.getTypeName();
            // For example, type "A" and issue "12" give "A-初赛场（第12期）".
            tv_game_name.setText(gameType+"-初赛场（第"+gameName+"期）");
            // These defaults, an enabled orange button with both flags true, remain for a null or
            // unlisted statet unless the isApply branch at the end applies.
            tv_submit.setEnabled(true);
            tv_submit.setTextColor(getResources().getColor(R.color.color_orange));
            tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming2));
            isHaveData = true;
            isShowNotice = true;
            // Preparing: both flags false, so neither rank nor notice opens.
            if (statet != null && statet.equals("0")) {
                tv_submit.setText("筹备中");
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                isHaveData = false;
                isShowNotice = false;
            } else if (statet != null && statet.equals("4")) {
                tv_submit.setText("比赛结束");
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                isHaveData = true;
                isShowNotice = true;
            } else if (statet != null && statet.equals("6")) {
                tv_submit.setText("比赛结束");
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                isHaveData = true;
                isShowNotice = true;
            }else if (statet != null && statet.equals("3")) {
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                tv_submit.setText("比赛结束");
                isHaveData = true;
                isShowNotice = true;
            }else if (statet != null && statet.equals("2")) {
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                tv_submit.setText("比赛中");
                isHaveData = true;
                isShowNotice = false;
            }else if (statet != null && statet.equals("1")) {
                tv_submit.setText("我要报名");
                tv_submit.setEnabled(true);
                tv_submit.setTextColor(getResources().getColor(R.color.color_orange));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming2));
                isHaveData = false;
                isShowNotice = false;
                if ("1".equals(bean.getIsApply())) {    //isApply  0未报名  1已报名
                    tv_submit.setEnabled(false);
                    tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                    tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                    tv_submit.setText("已报名");
                }
            }else if ("5".equals(statet)) {   //报名截止
                tv_submit.setText("报名截止");
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                isHaveData = false;
            }else if ("1".equals(bean.getIsApply())) {    //isApply  0未报名  1已报名
                tv_submit.setEnabled(false);
                tv_submit.setTextColor(getResources().getColor(R.color.color_828282));
                tv_submit.setBackground(getResources().getDrawable(R.mipmap.ic_homestockgame_baoming_no));
                tv_submit.setText("已报名");
            }
            // Set after the state branches, so the time shows whatever the state.
            tv_time.setText(bean.getMatchTime());
        }
    }


    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_introduce:       //比赛介绍
                bundle = new Bundle();
                bundle.putString("activityId", activityId);
                UIHelper.jumpTo(this, HomeStockGameIntroduceActivity.class, bundle);
                break;
            case R.id.tv_submit:          //报名
                // Sign-up needs a userId that is non-null, non-empty and not equal to "空";
                // otherwise a login toast appears.
                if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
                    final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(HomeStockGameActivity.this);
                    alertDialog = customizeDialog.create();
                    final View dialogView = LayoutInflater.from(HomeStockGameActivity.this).inflate(R.layout.diglog_activity_changepersondata, null);
                    final EditText phone_et = (EditText) dialogView.findViewById(R.id.phone_et);
                    final EditText code_et = (EditText) dialogView.findViewById(R.id.code_et);
                    TextView msg_code_tv = (TextView) dialogView.findViewById(R.id.msg_code_tv);
                    ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                    TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
                    // 60000 ms total with a 1000 ms step gives sixty one-second ticks on the code
                    // button.
                    countDownUtils = new CountDownUtils(60000, 1000, msg_code_tv);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    msg_code_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(phone_et.getText().toString())) {
                                showToast("手机号码不能为空");
                            } else {
                                // The reply comes back as 83, which starts this dialog's countdown
                                // if the code was sent.
                                protocol.getPhoneMatchSms(callBackWealth(false,false), phone_et.getText().toString());
                            }
                        }
                    });
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(phone_et.getText().toString())) {
                                showToast("手机号码不能为空");
                            } else if (TextUtils.isEmpty(code_et.getText().toString())) {
                                showToast("验证码不能为空");
                            } else {
                                // The dialog closes and the countdown stops right after the
                                // request is sent. The outcome arrives as reply 82 and is shown
                                // there.
                                protocol.getFindpwdSms(callBackWealth(true,true), phone_et.getText().toString(), activityId, code_et.getText().toString(),userId);
                                alertDialog.dismiss();
                                countDownUtils.cancel();
                            }
                        }
                    });
                    alertDialog.setView(dialogView);
                    // Closing the dialog by any route cancels the countdown, so the timer stops
                    // with the dialog.
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            countDownUtils.cancel();
                        }
                    });
                    alertDialog.show();
                } else {
                    showToast("请登录后再报名");
                }
                break;
            case R.id.tv_rank:            //比赛排名
                // Rank needs only isHaveData. States "0", "1" and "5" leave it false.
                if (!isHaveData) {
                    showToast("比赛未开始，暂无数据");
                } else {
                    bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    UIHelper.jumpTo(this, HomeStockGameRankActivity.class, bundle);
                }
                break;
            case R.id.tv_notice:          //交易动态
                // Notice needs both flags. States "0", "1" and "2" keep it blocked.
                if (!isHaveData || !isShowNotice) {
                    showToast("比赛未结束，暂无数据");
                } else {
                    bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    bundle.putString("activityName", gameName);
                    UIHelper.jumpTo(this, HomeStockGameNoticeActivity.class, bundle);
                }
                break;
            case R.id.iv_qihao_back:      //期末回顾
                // Opens the review list with Status "3" instead of a contest-specific screen.
                startActivity(new Intent(this, GeniusGameListActivity.class).putExtra("Status", "3"));
                break;
        }
    }


    /**
     * Builds the selection popup: a three-column grid of types over a three-column grid of issues,
     * plus confirm and back controls. The popup is not shown here.
     */
    private void initScoreDialog() {
        /*
          实例化选择弹出层窗口
         */
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        View layout = getLayoutInflater().inflate(R.layout.popupwindow_stock_game, null);

        RecyclerView recycleview = (RecyclerView) layout.findViewById(R.id.recycleview);
        ImageView iv_goback = (ImageView) layout.findViewById(R.id.iv_goback);
        RecyclerView recycleview_qishu = (RecyclerView) layout.findViewById(R.id.recycleview_qishu);
        TextView tv_submit = (TextView) layout.findViewById(R.id.tv_submit);

        final SelectCategoryAdapter topAdapter = new SelectCategoryAdapter(null, mContext);
        bottomAdapter = new HomeGameQishuAdapter(null, mContext);

        // popList itself becomes the adapter data, so later changes to its beans show in the top
        // grid once it is notified.
        topAdapter.setNewData(popList);

        recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleview_qishu.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleview.setAdapter(topAdapter);
        recycleview_qishu.setAdapter(bottomAdapter);

        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every type is cleared before the tapped one is marked.
                List<SimpleBean> data = topAdapter.getData();
                for (SimpleBean listBean : data) {
                    listBean.setSelect(false);
                }
                final SimpleBean typeListBean = topAdapter.getData().get(position);
                typeSelect = typeListBean.getTypeID();        //选中  获取期数
                typeListBean.setSelect(true);
                topAdapter.notifyDataSetChanged();

                // The issues for the new type replace the bottom grid when reply 122 arrives.
                // qishuSelect keeps its earlier value until another issue is tapped.
                protocol.getActivityName(callBackWealth(false,false),typeSelect);
            }
        });

        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection for issues, in the same clear-then-mark way as the type grid.
                List<HomeGameQishuDetailSubBean> data = bottomAdapter.getData();
                for (HomeGameQishuDetailSubBean bean : data) {
                    bean.setSelect(false);
                }
                final HomeGameQishuDetailSubBean bean = bottomAdapter.getData().get(position);
                qishuSelect = bean.getIssue();
                bean.setSelect(true);
                bottomAdapter.notifyDataSetChanged();
            }
        });

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Outside taps do not close the popup; it closes through back, iv_goback or a valid
        // confirm.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With both selected, the id request's reply (123) reloads the contest shown on
                // the screen. Otherwise a toast names the first missing choice.
                if(!TextUtils.isEmpty(typeSelect)&&!TextUtils.isEmpty(qishuSelect)) {

                    protocol.getActivityId(callBackWealth(false,false), typeSelect, qishuSelect);
                    popupWindow.dismiss();
                }else if(TextUtils.isEmpty(typeSelect)){
                    showToast("请选择类型");
                }else if(TextUtils.isEmpty(qishuSelect)){
                    showToast("请选择期数");
                }

            }
        });
        iv_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the popup only when types exist. A non-empty popList means initScoreDialog has already
     * set popupWindow and parent.
     */
    private void showScoreDialog(){
        if (popList != null && popList.size() > 0) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @Override
    public void onBackPressed() {
        // While the popup is open, back closes it instead of leaving the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }


}

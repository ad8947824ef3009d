/*
 * Shows one instructor's paged list of position records, loaded ten rows at a time using the
 * instructor, user, type and code values from the launch bundle, and lets the user vote on each
 * row or send a gold reward. Every reply arrives in onSuccessCallBack, which switches on the
 * request type: 46 fills or extends the list, 52, 54 and 55 move a row's support state and counts,
 * and 51 reports a reward and lowers the locally stored gold. A vote click stores the row index in
 * posi and sets voting, and the vote reply edits that row and then clears both; the fail and error
 * callbacks clear voting too. Paging state lives in page and refreshing, which getCaseRecord sets
 * before each list request and which the 46 branch and the failure callbacks read back. An
 * EventBus subscription, registered in initView and dropped in onDestroy, turns push events into a
 * volume request.
 */
package com.lornerix.wealth.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherGameDetailBean;
import com.lornerix.wealth.model.bean.TeacherGameDetailListBean;
import com.lornerix.wealth.model.event.TeacherGameDetailVolumeEvent;
import com.lornerix.wealth.ui.adapter.TeacherGameDetailRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.view.GiveRewardPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested here when the list
 * is scrolled to its end.
 */
public class TeacherGameDetalActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    private static final String TAG = "ActiveCenterActivity";
    /**
     * Created in initView, so no request can be sent before initView has run.
     */
    private CommonProtocol protocol;
    RecyclerView recycleview;
    TeacherGameDetailRecycleAdapter adapter;

    ImageButton btn_back;
    ImageView iv_reward;
    LinearLayout ll_empty;
    RelativeLayout rl_content,rl_reward;
    /**
     * Reward amount shared by the preset buttons, the typed amount and the onSureClick callbacks;
     * the 51 branch subtracts it from mineMoney, so it must still hold the amount of the request
     * that was sent.
     */
    private double num = 0;
    /**
     * 1-based index of the last page requested; getCaseRecord moves it before the request, and a
     * failed load-more moves it back.
     */
    int page=1;
    private  String condition="all";
    private String userId;
    private String typeId;
    private String code;
    private String instructorID;
    /**
     * Stored gold read just before a reward request, so the 51 branch can write the new balance
     * without reading the stored value again.
     */
    private double mineMoney;
    /**
     * posi holds the adapter position of the last row-child click (while a vote waits for its
     * reply, of the voted row), and the vote branches in
     * onSuccessCallBack read that row back by it. It is put back to 8888 after every vote
     * response, successful or not, and after a reward request is sent from showPopwindow.
     */
    private int posi=8888;
    /**
     * True from a vote request until its reply or failure. Meanwhile posi stays on the voted row
     * and vote taps are ignored, so each reply updates the row it was sent for.
     */
    private boolean voting;

    @Override
    protected void setPageTitle(String title) {
        // The null check keeps a layout without tv_title from crashing the title update.
        TextView tvTitle= (TextView) findView(R.id.tv_title);
        if (tvTitle!=null){
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_game_detal;
    }

    @Override
    public void initView() {
        protocol=new CommonProtocol();
        // If no user id is stored, the list is never requested and the screen stays empty apart
        // from the toast.
        userId = SharedPreUtil.getUserId();
        // These three bundle values go unchanged into every list request, on page 1 and on every
        // later page.
        typeId = mBundle.getString("TypeId");
        code = mBundle.getString("Code");
        instructorID = mBundle.getString("InstructorID");
        // Only null is rejected here; an empty id still triggers the first-page load.
        if (userId!=null){
            // The list reply uses adapter and the views found below, so this request depends on
            // its reply being delivered after initData has created the adapter.
            getCaseRecord(true);
        }else {
            showToast("userID为空，请重新登录");
        }
        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        rl_content = (RelativeLayout) findView(R.id.rl_content);
        rl_reward = (RelativeLayout) findView(R.id.rl_reward);
        iv_reward = (ImageView) findView(R.id.iv_reward);
        setPageTitle("持仓详情");
        recycleview = (RecyclerView) findView(R.id.recycleview);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        // Both buttons share the activity's onClick(View), which dispatches on the view id.
        btn_back.setOnClickListener(this);
        iv_reward.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // BaseQuickAdapter turns a null list into an empty one, so the rows first appear when the
        // 46 reply calls setNewData.
        adapter = new TeacherGameDetailRecycleAdapter(null,this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter detect when the last row scrolls into view and
        // ask for the next page.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is still read from the new position below, so VIP and reward taps
                // work normally while a vote is pending; only posi is held.
                if (!voting) posi = position;
                final TeacherGameDetailListBean bean = (TeacherGameDetailListBean) TeacherGameDetalActivity.this.adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.ll_vip:
                        showToast("成为VIP才能查看");
                        break;
                    case R.id.iv_reward:
                        // A new popup is built for each tap, and its listener captures this row's
                        // bean, so the reward targets the row that was clicked.
                        final GiveRewardPopupWindow giveRewardPopupWindow = new GiveRewardPopupWindow(TeacherGameDetalActivity.this);
                        giveRewardPopupWindow.setOnSureClickListener(new GiveRewardPopupWindow.onSureClickListener() {
                            @Override
                            public void onSureClick(String num) {
                                // The reward goes to the id of the clicked row.
                                TeacherGameDetalActivity.this.num = Double.valueOf(num);
                                // The stored gold must be numeric text, otherwise Double.valueOf
                                // throws NumberFormatException here.
                                mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                                // Here num refers to the String parameter, which shadows the
                                // field, so the amount is sent as it was entered, for example "20"
                                // rather than "20.0".
                                protocol.getBalace(callBackWealth(false,false),userId,""+num,bean.getId());
                            }
                        });
                        break;
                    case R.id.ll_agree_up:
                        // 点赞
                        if (voting) break;
                        voting = true;
                        // State "1" means already up-voted, so a second up tap sends the same
                        // getSupport3 call with "2" that a down tap sends on a row in state "2".
                        if (bean.getSupportState().equals("1")){
                            // voting is set before this send, so a second tap on either vote
                            // button is ignored until a reply or failure arrives.
                            protocol.getSupport3(callBackWealth(false,false),bean.getId(),userId,"2");
                        }else {
                            protocol.getSupport(callBackWealth(false,false),bean.getId(),userId,"1");
                        }
                        break;
                    case R.id.ll_agree_down:
                        // 吐槽
                        if (voting) break;
                        voting = true;
                        // State "2" means already down-voted. Any other state, "0" or "1", sends
                        // getSupport2 with "0".
                        if (bean.getSupportState().equals("2")){
                            protocol.getSupport3(callBackWealth(false,false),bean.getId(),userId,"2");
                        }else {
                            protocol.getSupport2(callBackWealth(false,false),bean.getId(),userId,"0");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
             finish();
             break;
            case R.id.iv_reward:
                // TextUtils.isEmpty also returns true for null, so this check accepts only a
                // non-empty id.
                if (userId != null && !TextUtils.isEmpty(userId)){
                    final GiveRewardPopupWindow giveRewardPopupWindow = new GiveRewardPopupWindow(TeacherGameDetalActivity.this);
                    giveRewardPopupWindow.setOnSureClickListener(new GiveRewardPopupWindow.onSureClickListener() {
                        @Override
                        public void onSureClick(String num) {
                            TeacherGameDetalActivity.this.num = Double.valueOf(num);
                            mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                            // The activity-level reward always targets the first row's id, so at
                            // least one row must be loaded, or get(0) throws
                            // IndexOutOfBoundsException.
                            protocol.getBalace(callBackWealth(false,false),userId,""+num,((TeacherGameDetailListBean) adapter.getData().get(0)).getId());
                        }
                    });
                }else {
                    showToast("请先登录");
                }
                break;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // The base handler runs first, then only the request types below get handling of their
        // own.
        super.onSuccessCallBack(reqType, data);
        if (reqType==46){
            TeacherGameDetailBean bean = JsonUtils.getParseJsonToBean(data, TeacherGameDetailBean.class);
            List<TeacherGameDetailListBean> list = bean.getList();
            // refreshing was set by the getCaseRecord call that sent this request: true for page
            // 1, false for load-more.
            if (refreshing){
                // An empty first page swaps the list for the empty view and hides the reward area;
                // these views are not made visible again in this class.
                if (list.size() == 0){
                    ll_empty.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.GONE);
                    rl_reward.setVisibility(View.GONE);
                }else {
                    // setNewData replaces any rows already shown, so a page-1 reply never appends.
                    adapter.setNewData(list);
                }
            }else {
                // Only an empty page ends loading: after a last page of, say, 4 rows, one more
                // request is sent and its empty reply calls loadMoreEnd.
                adapter.addData(bean.getList());
                // loadMoreComplete runs before the size check so the footer leaves the loading
                // state even when loadMoreEnd follows.
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }else if (reqType==52){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // The server reports success as msg "1"; any other value only shows the failure toast
            // and leaves the row unchanged.
            if (bean.getMsg().equals("1")){
                showToast("操作成功");
                // posi still points at the voted row because clicks do not overwrite it while
                // voting is true.
                TeacherGameDetailListBean bean2 = adapter.getData().get(posi);
                String state = bean2.getSupportState();
                // Moves the row to state "1": from "0" the support count rises by one, for example
                // support "5" becomes "6".
                if (state.equals("0")){
                    bean2.setSupportState("1");
                    int supportCount = Integer.valueOf(bean2.getSupport());
                    bean2.setSupport(""+(supportCount+1));
                }else if (state.equals("2")){
                    bean2.setSupportState("1");
                    int supportCount = Integer.valueOf(bean2.getSupport());
                    int unSupportCount = Integer.valueOf(bean2.getUnSupport());
                    bean2.setSupport(""+(supportCount+1));
                    bean2.setUnSupport(""+(unSupportCount-1));
                }
                // The bean was changed in place, so the adapter must be told; notifyDataSetChanged
                // rebinds every visible row.
                adapter.notifyDataSetChanged();
            }else {
                showToast("操作失败");
            }
            // Reset on success and failure alike, so the next row click can set posi again.
            posi = 8888;
            voting = false;
        }else if (reqType==54){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")){
                showToast("吐槽成功");
                TeacherGameDetailListBean bean2 = adapter.getData().get(posi);
                String state = bean2.getSupportState();
                // Moves the row to state "2": from "0" unSupport rises by one, for example "3"
                // becomes "4".
                if (state.equals("0")){
                    bean2.setSupportState("2");
                    int unSupportCount = Integer.valueOf(bean2.getUnSupport());
                    bean2.setUnSupport(""+(unSupportCount+1));
                }else if (state.equals("1")){
                    bean2.setSupportState("2");
                    int supportCount = Integer.valueOf(bean2.getSupport());
                    int unSupportCount = Integer.valueOf(bean2.getUnSupport());
                    bean2.setSupport(""+(supportCount-1));
                    bean2.setUnSupport(""+(unSupportCount+1));
                }
                adapter.notifyDataSetChanged();
            }else {
                showToast("吐槽失败");
            }
            posi = 8888;
            voting = false;
        }else if (reqType==55){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")){
                showToast("点赞成功");
                TeacherGameDetailListBean bean2 = adapter.getData().get(posi);
                String state = bean2.getSupportState();
                // Clears the row to state "0" by taking one vote away from whichever count it was
                // in; a row already in state "0" is left alone.
                if (state.equals("2")){
                    bean2.setSupportState("0");
                    int unSupportCount = Integer.valueOf(bean2.getUnSupport());
                    bean2.setUnSupport(""+(unSupportCount-1));
                }else if (state.equals("1")){
                    bean2.setSupportState("0");
                    int supportCount = Integer.valueOf(bean2.getSupport());
                    bean2.setSupport(""+(supportCount-1));
                }
                // Same in-place edit as the other vote branches, so the rows are redrawn the same
                // way.
                adapter.notifyDataSetChanged();
            }else {
                showToast("操作失败");
            }
            posi = 8888;
            voting = false;
        }else if (reqType==51){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // msg "1" is success; "0" and "2" have their own toasts, and any other value falls
            // through to a general failure.
            if (msg.equals("1")){
               showToast("打赏成功");
               // The new balance is derived locally, not read back from the server: stored gold
               // "100" and num 20 save "80.0", since String.valueOf on a double keeps the decimal.
               SharedPreUtil.saveUSER_GOLD(String.valueOf(mineMoney-num));
            }else if (msg.equals("0")){
                showToast("余额不足");
            }else if (msg.equals("2")){
                showToast("非法打赏");
            }else {
                showToast("打赏失败");
            }
        }
    }

    /**
     * Builds a bottom popup with six preset reward amounts and a free-entry field. All seven
     * tappable controls share one click listener, and the field has a text watcher; both write the
     * chosen amount into num, which the confirm button then checks and sends.
     */
    private void showPopwindow() {
        // The first child of the content view serves only as the window token and anchor for
        // showAtLocation.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.item_teacherartical_popup, null);
        final TextView tv_sure = (TextView) popView.findViewById(R.id.tv_sure);
        final TextView tv_gold_10 = (TextView) popView.findViewById(R.id.tv_gold_10);
        final TextView tv_gold_20 = (TextView) popView.findViewById(R.id.tv_gold_20);
        final TextView tv_gold_50 = (TextView) popView.findViewById(R.id.tv_gold_50);
        final TextView tv_gold_188 = (TextView) popView.findViewById(R.id.tv_gold_188);
        final TextView tv_gold_666 = (TextView) popView.findViewById(R.id.tv_gold_666);
        final TextView tv_gold_888 = (TextView) popView.findViewById(R.id.tv_gold_888);
        final EditText edit_money = (EditText) popView.findViewById(R.id.edit_money);
        final LinearLayout ll_gold_188 = (LinearLayout) popView.findViewById(R.id.ll_gold_188);
        final LinearLayout ll_gold_10 = (LinearLayout) popView.findViewById(R.id.ll_gold_10);
        final LinearLayout ll_gold_20 = (LinearLayout) popView.findViewById(R.id.ll_gold_20);
        final LinearLayout ll_gold_50 = (LinearLayout) popView.findViewById(R.id.ll_gold_50);
        final LinearLayout ll_gold_666 = (LinearLayout) popView.findViewById(R.id.ll_gold_666);
        final LinearLayout ll_gold_888 = (LinearLayout) popView.findViewById(R.id.ll_gold_888);
        TextView tv_mine_money = (TextView) popView.findViewById(R.id.tv_mine_money);
        // Shows the stored gold when the popup opens; it is not refreshed while the popup stays
        // open.
        tv_mine_money.setText("我的金币："+SharedPreUtil.getUSER_GOLD());
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Full screen width and only as tall as its content, placed at the bottom by
        // showAtLocation below.
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.take_photo_anim);
        // Focus lets the amount field take keyboard input, and outside touches are delivered so a
        // tap outside can close the popup.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_sure:
                        // Reads the stored gold again at confirm time, so the comparison below
                        // uses the latest saved balance.
                        mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                        // num is a field, so an amount left from an earlier selection or reward
                        // still counts here; 0 is the only value rejected as no choice.
                        if (num==0){
                            showToast("请选择金额");
                        }else {
                            // Example: num 188 with mineMoney 100 shows the not-enough toast and
                            // sends nothing; num 50 would send.
                            if (num>mineMoney){
                                showToast("哎呀，金币不够呢");
                            }else {
                                // The popup reward also targets the first row, so the list must
                                // hold at least one row.
                                TeacherGameDetailListBean bean = (TeacherGameDetailListBean) adapter.getData().get(0);
                                protocol.getBalace(callBackWealth(false,false),userId,""+num,bean.getId());
                                popWindow.dismiss();
                                // posi is reset along with dismissing the popup once the request
                                // has been sent.
                                posi = 8888;
                            }
                        }
                        break;
                    // Each preset case highlights its own cell, resets the other five, clears the
                    // typed amount and sets num. Clearing the field runs the watcher, whose
                    // empty-text path leaves num alone, so the preset value set last stands.
                    case R.id.ll_gold_188:
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_188.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 188;
                        break;
                    // Same pattern as the 188 case, for 10.
                    case R.id.ll_gold_10:
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_10.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 10;
                        break;
                    // Same pattern as the 188 case, for 20.
                    case R.id.ll_gold_20:
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_20.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 20;
                        break;
                    // Same pattern as the 188 case, for 50.
                    case R.id.ll_gold_50:
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_50.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 50;
                        break;
                    // Same pattern as the 188 case, for 666.
                    case R.id.ll_gold_666:
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_666.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 666;
                        break;
                    // Same pattern as the 188 case, for 888.
                    case R.id.ll_gold_888:
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_888.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 888;
                        break;
                }
            }
        };
        ll_gold_188.setOnClickListener(listener);
        tv_sure.setOnClickListener(listener);
        ll_gold_10.setOnClickListener(listener);
        ll_gold_20.setOnClickListener(listener);
        ll_gold_50.setOnClickListener(listener);
        ll_gold_666.setOnClickListener(listener);
        ll_gold_888.setOnClickListener(listener);
        // Normalises the typed amount on every edit. Each setText inside afterTextChanged runs the
        // watcher again on the new text before the outer call finishes, so a rewritten value is
        // checked again.
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                edit_money.getText().toString();
                // a leading "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    // Example: typing "." alone becomes "0." with the cursor after the dot.
                    String withZero = "0" + s.toString();
                    edit_money.setText(withZero);
                    edit_money.setSelection(withZero.length());
                }
                // at most two decimal places
                if (s.toString().contains(".") && s.length()-1-s.toString().indexOf(".") > 2) {
                    // Example: "12.345" has 3 digits after the dot at index 2, so it is cut to
                    // substring(0, 5), which is "12.34".
                    String truncated = s.toString().substring(0, s.toString().indexOf(".") + 3);
                    edit_money.setText(truncated);
                    edit_money.setSelection(truncated.length());
                }
                // A leading zero followed by anything but a dot is cut back to "0": "07" becomes
                // "0", while "0.5" passes to the else branch.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    edit_money.setText(s.subSequence(0, 1));
                    edit_money.setSelection(1);
                }else {
                    // Reads the field again rather than using s, so the value parsed is whatever
                    // text the field now holds.
                    String moneyText = edit_money.getText().toString();
                    // Empty text leaves num unchanged, so clearing the field does not undo an
                    // earlier amount.
                    if (!TextUtils.isEmpty(moneyText)){
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Typed text overrides any preset: "12.5" gives num 12.5, and all preset
                        // highlights are cleared above.
                        num = Double.valueOf(moneyText);
                    }
                }
            }
        };
        edit_money.addTextChangedListener(watch);
        // A partly transparent black fill behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Goes through getCaseRecord(false), which advances page before the request.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Clearing voting lets the next vote tap through; posi is not reset here, but the next row
        // click overwrites it because voting is now false.
        if (reqType == 52 || reqType == 54 || reqType == 55) voting = false;
        // Undoes the page step of a failed load-more so a retry asks for the same page: a failure
        // on page 3 sets page back to 2, and the next load-more requests 3 again.
        if (reqType == 46 && !refreshing) {
            page--;
            // Puts the footer in its failed state; a page-1 failure leaves the footer alone.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same recovery as onFailCallBack, so a vote or load-more that ends in a thrown error
        // leaves the same state as one that ends in a failed reply.
        if (reqType == 52 || reqType == 54 || reqType == 55) voting = false;
        if (reqType == 46 && !refreshing) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * True while the latest list request is for page 1; the 46 branch uses it to choose between
     * replacing and appending rows.
     */
    boolean refreshing;

    /**
     * Sets page and refreshing before sending, so the reply and failure handlers can tell a page-1
     * load from a load-more.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refreshing = true;
        } else {
            page++;
            refreshing = false;
        }
        // Always requests 10 rows per page, using page as just updated above.
        protocol.getQDNewRealTimes(callBackWealth(false,false),instructorID,userId,typeId,code,10, page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no volume request can start from a push event once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the UI thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(TeacherGameDetailVolumeEvent event) {
        // Only push events trigger the volume request; the event's id is passed through unchanged.
        if (event.isPush()){
            protocol.getVolume(callBackWealth(false,false),event.getId());
        }
    }
}

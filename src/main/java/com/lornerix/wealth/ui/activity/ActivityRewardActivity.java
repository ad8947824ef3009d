/*
 * Shows the user's reward records as a paged list filtered by a condition, with week and month VIP
 * claim buttons whose enabled state comes from the server. initView sends the two VIP status
 * requests and the first list request. initData builds the filter options and the list adapter.
 * Every reply arrives in onSuccessCallBack and is routed by reqType. Paging state lives in page
 * and refresh2: getCaseRecord sets them before each list request, and the success, failure and
 * error callbacks read refresh2 to choose between replacing rows, appending rows or rolling page
 * back.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ActivityRewardRecycleBean;
import com.lornerix.wealth.model.bean.ActivityRewardRecycleListBean;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.ActivityPupopRecycleAdapter;
import com.lornerix.wealth.ui.adapter.ActivityRewardRecycleAdapter;
import com.lornerix.wealth.ui.adapter.SelectCategoryAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ActivityRewardActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ActivityRewardActivity";
    RecyclerView recycleview;
    private String userId;
    private CommonProtocol protocol;
    private ActivityRewardRecycleAdapter adapter;
    /**
     * 1-based page number sent with each list request; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    int page=1;
    /**
     * True while the pending list request is a page-1 refresh; the callbacks read it to choose
     * between replacing and appending rows.
     */
    boolean refresh2;
    /**
     * Filter value sent with every list request; it starts as "all" and is replaced by the typeid
     * picked in the filter popup.
     */
    private String condition="all";
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * Adapter index of the row whose redeem request was sent last; the reqType 24 reply reads it,
     * and a successful reply resets it to -1.
     */
    private int posi;
    private TextView tvMore;
    TextView tv_get_vip_week;
    TextView tv_get_vip;
    ImageButton btn_back;

    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_reward;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // Without a stored user id no request is sent, so the list stays empty and both VIP
        // buttons keep their layout state.
        if (userId == null || TextUtils.isEmpty(userId)) {
            showToast("userID为空，请重新登录");
        } else {
            protocol.getWeekMonthVipstateWeek(callBackWealth(false, false ), userId,"week");
            protocol.getWeekMonthVipstateMou(callBackWealth(false, false ), userId,"mouth");
            // A refresh load, so its reply replaces the adapter data instead of appending to it.
            getCaseRecord(true);
        }
        btn_back = (ImageButton) findView(R.id.btn_back);
        tv_get_vip = (TextView) findView(R.id.tv_get_vip);
        tv_get_vip_week = (TextView) findView(R.id.tv_get_vip_week);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        tvMore = (TextView) findView(R.id.tv_more);
        setPageTitle("活动奖励");
        tvMore.setText("筛选");
        tvMore.setVisibility(View.VISIBLE);
        // The month button shows only when the stored integral parses to 3000 or more: "2500"
        // hides it and "3000" shows it. A null or empty value leaves the layout's visibility
        // unchanged.
        String user_integral = SharedPreUtil.getUSER_INTEGRAL();
        if (user_integral != null && !TextUtils.isEmpty(user_integral)) {
            if (Double.valueOf(user_integral) < 3000) {
                tv_get_vip.setVisibility(View.GONE);
            } else {
                tv_get_vip.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_get_vip.setOnClickListener(this);
        tv_get_vip_week.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Each option pairs a label with the condition value sent to the server; the first is
        // preselected to match condition's starting value "all".
        popList = new ArrayList<>();
        popList.add(new DiscoveryFragmentAllTypeListBean("全部","all"));
        popList.add(new DiscoveryFragmentAllTypeListBean("中奖","1"));
        popList.add(new DiscoveryFragmentAllTypeListBean("未中奖","0"));
        popList.get(0).setSelect(true);

        // The adapter starts without rows; with load-more enabled and this activity as listener,
        // reaching the end of the list calls onLoadMoreRequested.
        adapter = new ActivityRewardRecycleAdapter(null,ActivityRewardActivity.this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this,recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The index is stored before the request because the reply arrives later in
                // onSuccessCallBack and must know which row to update.
                posi = position;
                ActivityRewardRecycleListBean bean = adapter.getData().get(position);
                // Only tv_receive clicks send a redeem request, carrying that row's number and
                // guessing id.
                switch (view.getId()) {
                    case R.id.tv_receive:
                        //奖励兑换
                        protocol.getQDRedeem(callBackWealth(false, false), userId,bean.getNumber(),bean.getGuessingID());
                        break;
                }
            }
        });

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // A refresh replaces all rows. A load-more appends rows and ends loading when a page comes
        // back empty: if page 3 returns 0 items, loadMoreEnd stops any request for page 4.
        if (reqType == 23) {
            //奖品活动列表
            ActivityRewardRecycleBean bean = JsonUtils.getParseJsonToBean(data, ActivityRewardRecycleBean.class);
            List<ActivityRewardRecycleListBean> list = bean.getList();
            if (refresh2) {
                adapter.setNewData(list);
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size()==0){
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType== 24){
            //奖励兑换
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            LogUtils.e("ActivityReWard",bean.toString()+"-------"+msg);
            // Only msg "1" counts as success; that row's redeem flag becomes "1" and the whole
            // list is redrawn.
            if (msg.equals("1")){
                showToast("兑奖成功");
                adapter.getData().get(posi).setRedeem("1");
                adapter.notifyDataSetChanged();
                posi= -1;
            }else{
                showToast("兑奖失败");
            }
        }else if (reqType== 72){
            //周会员状态
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Only msg "1" enables the week button in yellow with white text; any other value
            // greys it out and disables it.
            if (bean.getMsg().equals("1")){
                tv_get_vip_week .setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                tv_get_vip_week .setTextColor(getResources().getColor(R.color.white));
                tv_get_vip_week .setEnabled(true);
            }else {
                tv_get_vip_week .setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                tv_get_vip_week .setTextColor(getResources().getColor(R.color.black));
                tv_get_vip_week .setEnabled(false);
            }

        }else if (reqType == 73){
            //月会员状态
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // The same rule as the week status applies to the month button tv_get_vip.
            if (bean.getMsg().equals("1")){
                tv_get_vip.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                tv_get_vip.setTextColor(getResources().getColor(R.color.white));
                tv_get_vip.setEnabled(true);
            }else {
                tv_get_vip.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                tv_get_vip.setTextColor(getResources().getColor(R.color.black));
                tv_get_vip.setEnabled(false);
            }
        }  else if (reqType == 18){
            // "1" toasts success and sends a follow-up message through sendToBuyer; "0" toasts
            // failure; "2", "3" and "4" share the same toast; any other value shows nothing.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
              if (msg.equals("1")){
                showToast("领取月VIP成功");
                protocol.sendToBuyer(callBackWealth(false, false), userId,"领取月VIP成功");
            } else  if (msg.equals("0")){
                  showToast("领取VIP失败");
              } else  if (msg.equals("2")){
                  showToast("条件未满足 ，不能兑换");
              }  else  if (msg.equals("3")){
                  showToast("条件未满足 ，不能兑换");
              } else  if (msg.equals("4")){
                  showToast("条件未满足 ，不能兑换");
              }


        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                //筛选
                SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext, popList, tvMore);

                selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String typeid) {
                        condition = typeid;
                        getCaseRecord(true);
                    }
                });

                break;
            case R.id.tv_get_vip_week://领取周VIP
                // Free claim requests: week and month differ in the three integer arguments and in
                // the final period string.
                protocol.getBuyVipWeek(callBackWealth(false, false ), userId,0,1,0,"free","week");
                break;
            case R.id.tv_get_vip:
                protocol.getBuyVipMon(callBackWealth(false, false), userId,1,0,0,"free","mouth");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls back. page-- undoes the increment made in
        // getCaseRecord(false), so page 2 becomes 3 for the request, returns to 2 on failure, and
        // the retry asks for 3 again. A failed refresh leaves page at 1.
        if (reqType == 23 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // The same rollback as in onFailCallBack, for requests that end in an error.
        if (reqType == 23 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Refresh resets to page 1; load-more moves to the next page. Each request asks for 10 rows
     * with the current condition.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page=1;
            refresh2=true;
        }else {
            page++;
            refresh2=false;
        }
        protocol.getQDGuessinglist(callBackWealth(false, false), userId, condition, 10, page);

    }

    /**
     * Builds a popup with focus, full width and height (-1 is MATCH_PARENT), listing the options
     * in a 3-column grid below tvMore. Each switch or pick reloads page 1 with the unchanged
     * condition.
     */
    public void SelectPopupWindow(List<DiscoveryFragmentAllTypeListBean> popList, View anchor){
        // 加载布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_reward_selectd_popupwindow, null, false);
        // 实例化控件
        RecyclerView recycleview = (RecyclerView) contentView.findViewById(R.id.recycleview);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_type);
        RadioButton tvIntegral = (RadioButton) contentView.findViewById(R.id.tv_integral);
        RadioButton tvVip = (RadioButton) contentView.findViewById(R.id.tv_vip);
        ActivityPupopRecycleAdapter popAdapter = new ActivityPupopRecycleAdapter(null,mContext);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_content);

        popAdapter.setNewData(popList);//数据填入
        // 创建网格布局管理器
        recycleview.setLayoutManager(new GridLayoutManager(mContext,3));
        // adapter设置数据源填充控件
        recycleview.setAdapter(popAdapter);
        // 创建PopWindow 参数： 1.布局，2.宽度，高度，获取焦点
        PopupWindow window = new PopupWindow(contentView, -1, -1, true);
        window.setOutsideTouchable(true); // 支持点击外部控件使其消失这一属性
        window.setTouchable(true);
        // 显示当前View的正下方,也可以使用showAtLocation
        window.showAsDropDown(tvMore);

        // The checked button turns yellow with white text and the other turns grey with orange
        // text, and then the list reloads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.tv_vip:
                        tvVip.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv8dp);
                        tvVip.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvIntegral.setBackgroundResource(R.drawable.shape_rectangle_gray01_tv8dp);
                        tvIntegral.setTextColor(mContext.getResources().getColor(R.color.color_ffae00));
                        break;
                    case R.id.tv_integral:
                        tvIntegral.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv8dp);
                        tvIntegral.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvVip.setBackgroundResource(R.drawable.shape_rectangle_gray01_tv8dp);
                        tvVip.setTextColor(mContext.getResources().getColor(R.color.color_ffae00));
                        break;
                }
                getCaseRecord(true);
            }
        });

        // Clearing every flag before setting the clicked one leaves exactly one option selected.
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DiscoveryFragmentAllTypeListBean> data = popAdapter.getData();
                for (DiscoveryFragmentAllTypeListBean bean:data) {
                    bean.setSelect(false);
                }
                DiscoveryFragmentAllTypeListBean bean = popAdapter.getData().get(position);
                bean.setSelect(true);
                popAdapter.notifyDataSetChanged();
                getCaseRecord(true);
            }
        });

    }


}

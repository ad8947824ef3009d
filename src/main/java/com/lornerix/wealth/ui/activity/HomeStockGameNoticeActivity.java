/*
 * Shows the results of one stock-game round: a top-three podium and a paged ranked list below it.
 * initView sends two match-info requests and opens a progress dialog. onSuccessCallBack fills the
 * podium from type 86 replies and closes the dialog. initData requests the first page of the
 * ranked list and wires load-more on the RecyclerView adapter. getCaseRecord, onSuccessCallBack
 * and the fail and error callbacks share page and refresh2. Those two fields decide whether a type
 * 148 reply replaces the list or appends to it, and which page to roll back after a failure.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetail;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetailBean;
import com.lornerix.wealth.ui.adapter.HomeStockGamNoticeRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeStockGameNoticeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static String TAG = "HomeStockGameNoticeActivity";
    private RecyclerView recycleview;
    String activityId;
    String activityName;
    private CommonProtocol protocol;
    private String userId;
    /**
     * This is the page of the ranked list last requested. getCaseRecord sets or advances it.
     */
    int page=1;
    private ImageView btn_back;
    private TextView tv4;
    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_get_num1;
    private TextView tv3;
    private TextView tv2;
    private TextView tv1;
    private CircleImageView iv_head3;
    private CircleImageView iv_head2;
    private TextView tv_name3;
    private TextView tv_get_num3;
    private TextView tv_name2;
    private TextView tv_get_num2;
    private HomeStockGamNoticeRecycleAdapter adapter;
    private TextView tv_name4;
    private TextView tv_name5;
    private TextView tv_name7;
    private TextView tv_name6;
    private TextView tv_name8;
    private TextView tv_name9;
    private TextView tv_qishu_name;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_stock_game_notice;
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
    public void initView() {
        if(mBundle!=null){
            activityId = mBundle.getString("activityId");
            activityName = mBundle.getString("activityName");
        }
        protocol = new CommonProtocol();
        // Two match-info requests go out together: type "0" asking for size 10, page 1, and type
        // "1" asking for size 1, page 1. Type 87 replies are ignored in onSuccessCallBack.
        protocol.getMatchinfos(callBackWealth(false,false),"0",activityId,10,1);
        protocol.getMatchinfos2(callBackWealth(false,false),"1",activityId,1,1);

        // The dialog is keyed by TAG, and in this class it is dismissed only when a type 86 reply
        // succeeds.
        showProgressDialog("加载中", TAG);
        userId= SharedPreUtil.getUserId();
        btn_back = findView(R.id.btn_back);
        iv_head = findView(R.id.iv_head);
        tv4 = findView(R.id.tv4);
        tv3 = findView(R.id.tv3);
        tv2 = findView(R.id.tv2);
        tv1 = findView(R.id.tv1);
        iv_head3 = findView(R.id.iv_head3);
        iv_head2 = findView(R.id.iv_head2);
        tv_name = findView(R.id.tv_name);
        tv_qishu_name = findView(R.id.tv_qishu_name);
        tv_name2 = findView(R.id.tv_name2);
        tv_name3 = findView(R.id.tv_name3);
        tv_name4 = findView(R.id.tv_name4);
        recycleview = findView(R.id.recycleview);

        tv_name5 = findView(R.id.tv_name5);
        tv_name6 = findView(R.id.tv_name6);
        tv_name7 = findView(R.id.tv_name7);
        tv_name8 = findView(R.id.tv_name8);
        tv_name9 = findView(R.id.tv_name9);
        tv_get_num1 = findView(R.id.tv_get_num1);
        tv_get_num2 = findView(R.id.tv_get_num2);
        tv_get_num3 = findView(R.id.tv_get_num3);
        // Java string concatenation turns a null activityName into the text "null" inside this
        // heading.
        tv_qishu_name.setText("股神大赛-初赛场（第"+activityName+"期）");
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Refresh mode sets page to 1 and marks the next type 148 reply as a replacement rather
        // than an append.
        getCaseRecord(true);
        // The adapter starts with no rows, and type 148 replies fill it.
        adapter = new HomeStockGamNoticeRecycleAdapter(null,this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested, which
        // requests the next page.
        adapter.setOnLoadMoreListener(this, recycleview);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if(reqType== 86){
            dismissProgressDialog(TAG);
            HomeStockGameNoticeListDetailBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetailBean.class);
            List<HomeStockGameNoticeDetailBean> lists = parseJsonToBean.getLists();
            // Entries are placed by their ID string: "1", "2" and "3" fill the first, second and
            // third podium slots. A null or any other ID is skipped, and a later entry with the
            // same ID overwrites an earlier one. For example, IDs "2", "1", "5" fill slot two,
            // then slot one, and drop the third entry.
            for (HomeStockGameNoticeDetailBean homeStockGameNoticeDetailBean:lists){
                String iD = homeStockGameNoticeDetailBean.getID();
                if(iD!=null) {
                    if (iD.equals("1")) {
                        Glide.with(mContext).load(homeStockGameNoticeDetailBean.getHead()).into(iv_head);
                        tv_name.setText(homeStockGameNoticeDetailBean.getName());
                        tv_get_num1.setText(homeStockGameNoticeDetailBean.getRevenue());
                        // The bonus is framed by fixed text; a bonus of 500 shows as
                        // "奖金RMB500（税前）".
                        tv1.setText("奖金RMB" + homeStockGameNoticeDetailBean.getBonus() + "（税前）");
                    } else  if (iD.equals("2")) {
                        Glide.with(mContext).load(homeStockGameNoticeDetailBean.getHead()).into(iv_head2);
                        tv_name2.setText(homeStockGameNoticeDetailBean.getName());
                        tv_get_num2.setText(homeStockGameNoticeDetailBean.getRevenue());
                        tv2.setText("奖金RMB" + homeStockGameNoticeDetailBean.getBonus() + "（税前）");
                    } else if (iD.equals("3")) {
                        Glide.with(mContext).load(homeStockGameNoticeDetailBean.getHead()).into(iv_head3);
                        tv_name3.setText(homeStockGameNoticeDetailBean.getName());
                        tv_get_num3.setText(homeStockGameNoticeDetailBean.getRevenue());
                        tv3.setText("奖金RMB" + homeStockGameNoticeDetailBean.getBonus() + "（税前）");
                    }
                }
            }
        }else if(reqType== 87){
            // this response is not shown on this page
        }else if(reqType== 148){
            HomeStockGameNoticeListDetail parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetail.class);
            List<HomeStockGameNoticeListDetail.NoticeListDetail> list = parseJsonToBean.getList();
            // On refresh, the rows are replaced only when the page is non-empty, so an empty first
            // page leaves any shown rows in place. The award headline is updated either way.
            if(refresh2){
                if(list.size()!=0){
                    adapter.setNewData(list);
                }
                tv4.setText("瓜分"+parseJsonToBean.getRankingAward()+"奖金");
            }else {
                // On load-more, the rows are appended and loading is marked complete. An empty
                // page then ends load-more so no further pages are requested. For example, if page
                // 4 comes back with zero rows, loadMoreEnd is called and page stays at 4.
                adapter.addData(parseJsonToBean.getList());
                adapter.loadMoreComplete();
                if(parseJsonToBean.getList().size() == 0){
                    adapter.loadMoreEnd();
                }
            }

        }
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
        }
    }
    /**
     * The flag records the mode of the most recent getCaseRecord call. The type 148 success, fail
     * and error handlers read it, so each reply is treated by the latest request's mode.
     */
    boolean refresh2;
    /**
     * Page size is 10. A refresh resets to page 1, and each load-more adds one, so after a refresh
     * three load-mores request pages 2, 3 and 4. The page number moves up when the request is
     * sent, not when the reply succeeds, and steps back when a load-more fails.
     */
    private void getCaseRecord(boolean refresh){
        if(refresh) {
            page = 1;
            refresh2 = true;
        }else {
            page++;
            refresh2 = false;
        }
        protocol.getSupportMacth(callBackWealth(false,false),activityId,10,page);
    }
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // A failed refresh is not rolled back: page stays at 1 and the list is unchanged. After a
        // load-more of page 3 fails, page returns to 2, so the next load-more asks for page 3
        // again.
        if (reqType == 148 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Errors raised while sending the request get the same rollback as the server failure
        // handled above, keeping page in step with the rows shown.
        if (reqType == 148 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }
}

/*
 * Shows one month of points records (type "1") or gold-coin records (any other type) as a list
 * paged 10 records at a time. The type comes from the intent extras, and the month starts at the
 * current one and is replaced by any non-empty String posted on EventBus; the title-right button
 * opens DateSelectActivity. Each month change restarts at page 1, load-more asks for the next
 * page, and a failed later page is rolled back so it can be requested again.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.ConsumeRecordBean;
import com.lornerix.wealth.ui.adapter.ConsumeRecordAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumeRecordActivity extends BaseActivityB implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    private ImageView backBar;
    private TextView titleRight;
    private TextView tvPagetitle;
    private TextView tvTime;
    private RecyclerView recyclerView;
    private TextView tv_empty;

    private String type;
    private String time;
    /**
     * Page last requested, starting at 1; it is rolled back when a load-more fails.
     */
    private int page=1;

    private CommonProtocol protocol=new CommonProtocol();

    private ConsumeRecordAdapter consumeRecordAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        // Registered before the first request and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();

    }

    /**
     * 请求回调
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType==239){
            ConsumeRecordBean consumeRecordBean = JsonUtils.getParseJsonToBean(data, ConsumeRecordBean.class);
            List<ConsumeRecordBean.ListBean> list = consumeRecordBean.getList();
            // Load-more is switched on only when the server reports more than one page.
            if (consumeRecordBean.getPageCount()>1){
                consumeRecordAdapter.setEnableLoadMore(true);
                consumeRecordAdapter.setOnLoadMoreListener(this,recyclerView);
            }
            // Page 1 replaces the list, or shows a type-specific empty text and hides the list
            // when there are no records.
            if (page==1){
                if (list.size()==0){
                    tv_empty.setVisibility(View.VISIBLE);
                    if (type.equals("1")){
                        tv_empty.setText("暂无积分记录～");
                    }else{
                        tv_empty.setText("暂无金币记录～");
                    }
                    recyclerView.setVisibility(View.GONE);
                }else{
                    tv_empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    consumeRecordAdapter.setNewData(list);
                }
            }else{
                // Later pages are appended, and an empty page ends load-more.
                consumeRecordAdapter.addData(list);
                consumeRecordAdapter.loadMoreComplete();
                if (consumeRecordBean.getList().size()==0){
                    consumeRecordAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * 获取日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEvetn(String time){
        // Empty strings are ignored; any other String on the default bus is taken as the new
        // month.
        if (!TextUtils.isEmpty(time)){
            this.time=time;
            titleRight.setText(time);
            tvTime.setText(time);
            // A new month starts over at page 1, so its response replaces the adapter data instead
            // of appending.
            page=1;
            getCaseRecord(page,time);
        }
    }

    private void initListener() {
        backBar.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            type = bundle.getString("type");
            if (type.equals("1")){
                tvPagetitle.setText("积分记录");
            }else{
                tvPagetitle.setText("金币记录");
            }
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month=Calendar.getInstance().get(Calendar.MONTH)+1;
        // The month is 1-based and not zero-padded: Calendar.MONTH 0 (January) gives "<year>/1".
        time=year+"/"+month;
        getCaseRecord(page,time);
        tvTime.setText(time);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_round_btn));
        titleRight.setPadding(Global.dp2px(13), Global.dp2px(4),Global.dp2px(10), Global.dp2px(4));
        titleRight.setTextSize(12);
        titleRight.setText(time);
        titleRight.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_below, 0);

        // Starts without data; the page-1 response fills it through setNewData.
        consumeRecordAdapter=new ConsumeRecordAdapter(type,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(consumeRecordAdapter);
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        titleRight = (TextView) findViewById(R.id.title_right);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tvTime = (TextView) findViewById(R.id.tvTime);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
    }

    //处理点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:finish();break;
            case R.id.title_right: UIHelper.jumpTo(mContext, DateSelectActivity.class);break;
        }
    }

    //获取积分记录/金币记录
    private void getCaseRecord(int page, String time) {
        // Requests 10 records per page for the current type and month.
        protocol.getWithdrawRecord(callBackWealth(false,false),getUserID(),type,time,10,page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that a failure can undo it: page 2 becomes 3, and a
        // failed 3 goes back to 2.
        ++page;
        getCaseRecord(page,time);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only later pages are rolled back; a failed page 1 leaves page at 1 and the list
        // unchanged.
        if (reqType == 239 && page > 1) {
            --page;
            consumeRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an error.
        if (reqType == 239 && page > 1) {
            --page;
            consumeRecordAdapter.loadMoreFail();
        }
    }
}

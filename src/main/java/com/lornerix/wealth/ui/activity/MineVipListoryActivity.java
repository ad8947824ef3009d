/*
 * Shows the user's VIP purchase records in a vertical list, reusing the watch-history layout.
 * initData sets up an empty adapter, shows the empty view and requests the records with the stored
 * user id. When reply 14 arrives with at least one row, the rows go into the adapter and the list
 * replaces the empty view. An empty reply leaves the empty view showing.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MineVipDetailsListBean;
import com.lornerix.wealth.ui.adapter.MineVipDetailRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.List;

/**
 * VIP 开通记录（MineVipActivity 的“明细”）
 * Lists MineVipDetailsListBean rows with MineVipDetailRecycleAdapter on the watch-history layout.
 * The records come from GetVipRecord; with none the empty view shows.
 */
public class MineVipListoryActivity extends BaseActivity {
    private RecyclerView recycleview;
    private ImageButton btn_back;
    private LinearLayout ll_empty;
    private MineVipDetailRecycleAdapter adapter;

    /**
     * The borrowed layout supplies the title view, so the title is set only when tv_title exists
     * in it.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_video_watch_listory;
    }

    @Override
    public void initView() {
        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        setPageTitle("VIP记录");
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created with no data, so the list starts empty until the reply fills it through
        // setNewData.
        adapter = new MineVipDetailRecycleAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        // The empty view is the starting state and is only swapped out in onSuccessCallBack once
        // rows exist.
        recycleview.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
        new CommonProtocol().getVipRecord(callBackWealth(false, false), SharedPreUtil.getUserId());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // 14 is handled as the reply to getVipRecord; other reply types only reach the super call.
        if (reqType == 14) {
            List<MineVipDetailsListBean> list = JsonUtils.parseJsonArrayWithGson(data, MineVipDetailsListBean.class);
            if (list.size() > 0) {
                adapter.setNewData(list);
                recycleview.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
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
        }
    }
}

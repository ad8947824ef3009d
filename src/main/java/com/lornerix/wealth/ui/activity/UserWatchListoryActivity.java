/*
 * Lists the user's watch records page by page and lets each record be deleted. initView reads the
 * stored user id and, if one is present, requests page 1. initData builds the adapter that the
 * replies fill, and onLoadMoreRequested asks for the following pages. getCaseRecord and
 * onSuccessCallBack share page and refresh2, so a type 99 reply knows whether to replace the list
 * or append to it. posi carries the tapped row from a delete click to its type 101 reply.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.UserWatchListoryDetailBean;
import com.lornerix.wealth.model.bean.UserWatchListoryDetailListBean;
import com.lornerix.wealth.ui.adapter.UserWatchListoryAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.List;

public class UserWatchListoryActivity extends BaseActivity
        implements
        BaseQuickAdapter.RequestLoadMoreListener
        {
    private final String TAG = UserWatchListoryActivity.class.getSimpleName();
    private RecyclerView recycleview;
    private ImageButton btn_back;
    private CommonProtocol protocol;
    private UserWatchListoryAdapter adapter;
    private String userId;
    private LinearLayout ll_empty;

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks the title view up in this layout and skips it when absent, so a layout without
     * tv_title does not fail here.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null){
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_video_watch_listory;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        setPageTitle("观看记录");
        recycleview = (RecyclerView) findView(R.id.recycleview);
        // With no stored id, no request is made; userId becomes an empty string so later calls
        // pass a non-null value.
        if (userId != null && !TextUtils.isEmpty(userId)){
            getCaseRecord(true);
        }else {
            userId = "";
            showToast("请登录");
        }
    }
 /**
  * True while the pending request is a refresh; getCaseRecord sets it and onSuccessCallBack reads
  * it, so it describes only the latest request.
  */
 boolean refresh2;
    @Override
    public void initListener() {
          btn_back.setOnClickListener(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if(reqType == 99){
            // This branch fills adapter, which initData creates, so the reply must arrive after
            // initData has run.
            UserWatchListoryDetailBean userWatchListoryDetailBean= JsonUtils.getParseJsonToBean(data, UserWatchListoryDetailBean.class);
            List<UserWatchListoryDetailListBean> list=userWatchListoryDetailBean.getList();
            // Refresh: an empty first page swaps the list for ll_empty; otherwise the new rows
            // replace the adapter contents.
            if(refresh2) {
                if (list == null || list.size() == 0) {
                    recycleview.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    adapter.setNewData(list);
                }
            }else {
                // Load more: rows are appended and the loading footer cleared, and an empty page
                // then marks the end so no further pages are requested.
                adapter.addData(userWatchListoryDetailBean.getList());
                adapter.loadMoreComplete();
                if (userWatchListoryDetailBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }else if(reqType == 101){
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data,MsgOrTextMsgBean.class);
            // Msg 1 confirms the deletion; the row at posi, saved when ll_del was tapped, is
            // removed from the adapter's list and the whole list is redrawn.
            if (msgOrTextMsgBean.getMsg().equals("1")){
              UserWatchListoryDetailListBean bean= adapter.getData().get(posi);
                adapter.getData().remove(bean);
                adapter.notifyDataSetChanged();
                posi = 0;
                showToast("删除成功");
            }else {
                showToast("删除失败");
            }
        }
    }
    /**
     * One-based number of the last page requested.
     */
    int page=1;
    private void getCaseRecord(boolean refresh) {
        // Example: the first load sends page 1, and two load-more calls then send pages 2 and 3; a
        // refresh resets to 1. Page size is fixed at 10.
        if (refresh) {
            page =1;
            refresh2 = true;
        } else {
            page = page + 1;
            refresh2 = false;
        }
        protocol.getWatchRecord(callBackWealth(false,false),userId,10,page);
    }

    /**
     * Row index of the last tapped child view, read by the 101 reply and reset to 0 after a
     * successful delete.
     */
    int posi = 0;
    @Override
    public void initData() {
        // Starts with no data; rows arrive only through setNewData or addData in
        // onSuccessCallBack.
        adapter = new UserWatchListoryAdapter(null,this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                UserWatchListoryDetailListBean bean= adapter.getData().get(position);
                String roomType = bean.getRoomType();
                // Saved on every child click, not only on deletes, so the row removed later is the
                // one tapped last.
                posi  = position;
                switch (view.getId()){
                    case R.id.content_cv:
                        Bundle bundle = new Bundle();
                        if (roomType.equals("0")){
                            bundle.putString("roomId",bean.getRoomNumber());
                            bundle.putString("instructorId",bean.getInstructorID());
                            bundle.putString("studioTheme",bean.getTitle());
                            bundle.putString("liveName",bean.getTitle());
                        }else if (roomType.equals("1")){
                        }else if (roomType.equals("2")){
                        }
                        break;
                    case R.id.ll_del:
                        // Deletion is asynchronous; the row stays visible until the 101 reply
                        // confirms it.
                        protocol.getWatchRecordDel(callBackWealth(false,false),bean.getId());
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
        // Only the back button is wired to this listener; it closes the screen.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
            }

            @Override
            public void onLoadMoreRequested() {
                // Advances page and clears refresh2, so the reply is appended rather than
                // replacing the list.
                getCaseRecord(false);
            }


        }

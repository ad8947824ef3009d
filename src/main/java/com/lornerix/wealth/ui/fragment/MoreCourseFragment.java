/*
 * Shows a paged list of courses for the id passed in the fragment arguments, ten items per
 * request. initView builds the list and its adapter and asks for the first page. getCaseRecord
 * moves the shared page counter and sends the request. Responses of request type 192 come back
 * through onSuccessCallBack, where page 1 replaces the list or shows the empty text and later
 * pages are appended. The fail and error callbacks step the counter back. Tapping a course closes
 * the hosting detail screen and opens a new one for that course.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.WealthClassroomListBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.MoreCourseListAdapter;
import com.lornerix.wealth.utils.JsonUtils;

import java.util.ArrayList;

public class MoreCourseFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener {
    private CommonProtocol protocol;

    ArrayList<WealthClassroomListBean.ListBean> list=new ArrayList<>();
    private RecyclerView recyclerView;
    private MoreCourseListAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. getCaseRecord moves it before sending, and
     * the fail and error callbacks move it back so the next scroll asks for the same page again.
     */
    private int page=1;
    private String id;
    private String userID;
    private TextView tvEmpty;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weclth_classroom,null);
        // Without arguments, id and userID stay null, and id is passed unchanged to getMoreCourse.
        Bundle bundle = getArguments();
        if (bundle!=null){
            id = bundle.getString("id");
            userID = bundle.getString("userID");
        }
        initView();
        return  rootView  ;
    }

    public void initView(){
        protocol = new CommonProtocol();
        ((LinearLayout)rootView.findViewById(R.id.llContent)).setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first successful response fills it through setNewData.
        adapter = new MoreCourseListAdapter(mContext,null);
        recyclerView.setAdapter(adapter);
        getCaseRecord(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host is cast to AlbumDetailActivity and finished before the new screen
                // starts, so a tap replaces the current detail screen instead of stacking another
                // one on top of it.
                AlbumDetailActivity activity = (AlbumDetailActivity) getActivity();
                activity.finish();
                WealthClassroomListBean.ListBean courseBean = (WealthClassroomListBean.ListBean) adapter.getData().get(position);
                String id = courseBean.getId();
                Intent intent =new Intent(mContext,AlbumDetailActivity.class);
                intent.putExtra("id",id);
                // A null userID is forwarded as an empty string, and the field itself keeps that
                // value afterwards.
                if (userID==null){
                    userID="";
                }
                intent.putExtra("userID",userID);
                startActivity(intent);

            }
        });
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 192){
            WealthClassroomListBean wealthClassroomListBean = JsonUtils.getParseJsonToBean(data, WealthClassroomListBean.class);
            int pageCount = wealthClassroomListBean.getPageCount();
            // Load-more is switched on only when the server reports more than one page. For
            // example, a pageCount of 3 enables it and registers this fragment as the listener,
            // while 1 disables it.
            if (pageCount>1) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this,recyclerView);
            }else {
                adapter.setEnableLoadMore(false);
            }
            if (page==1) {
                if (wealthClassroomListBean.getList().size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                tvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(wealthClassroomListBean.getList());
                }
            }else {
                // Later pages are appended. An empty page also calls loadMoreEnd after
                // loadMoreComplete, which stops further requests.
                adapter.addData(wealthClassroomListBean.getList());
                adapter.loadMoreComplete();
                if (wealthClassroomListBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);

    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only pages after the first are rolled back. If a request for page 3 fails, page returns
        // to 2, so the next scroll asks for 3 again. A failed first page leaves the screen as it
        // was.
        if (reqType == 192 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 192 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

        /**
         * A refresh resets to page 1, and anything else asks for the next page.
         */
        private void getCaseRecord(boolean refresh) {
            if (refresh) {
                page = 1;
            } else {
                page++;
            }
            protocol.getMoreCourse(callBackWealth(false, false),id,10,page);

        }
    }

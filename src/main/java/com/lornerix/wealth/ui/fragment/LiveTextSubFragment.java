/*
 * Lists the text live rooms of one category in a paged list that loads more as the user scrolls.
 * initData reads the type id, asks for page 1 through getCaseRecord, and sets up the adapter with
 * load-more and item-click handling. Each reply with request type 58 replaces the rows on a
 * first-page request and appends them on a later one; refresh2 records which kind of request was
 * sent last. When a later page fails, the page counter steps back so the next load-more asks for
 * the same page again. A click on a row's content or its confirm button opens
 * TeacherTextLiveTwoActivity and sends a watch record.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.LiveFragmentAllBean;
import com.lornerix.wealth.model.bean.LiveFragmentAllListBean;
import com.lornerix.wealth.ui.activity.MineVipActivity;
import com.lornerix.wealth.ui.activity.TeacherTextLiveTwoActivity;
import com.lornerix.wealth.ui.adapter.LiveFragmentTextSubRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CommonVipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文直播第一个页面
 */
public class LiveTextSubFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recycleview;
    private Context context;
    LiveFragmentTextSubRecycleAdapter adapter;
    /**
     * typeId comes from the arguments in initData; userId is read from SharedPreUtil in initView
     * and may be empty.
     */
    private String typeId,userId;
    private CommonProtocol protocol;
    /**
     * Number of the last requested page, counted from 1; each request asks for 10 rows.
     */
    int page=1;
    LinearLayout ll_empty;
    private String user_vip;

    /**
     * Stores the id under "TypeId", which initData and the parent's setCurrentTypes both read.
     */
    public static LiveTextSubFragment newInstant(@NonNull String typeId) {
        LiveTextSubFragment f = new LiveTextSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TypeId", typeId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_live_sub;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);

        List<LiveFragmentAllListBean> data = new ArrayList<>();
    }
    /**
     * Returns null until initData has run, because typeId is only set there.
     */
    public String getCurrentTypeId(){
        return typeId;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Reads the id that newInstant wrote.
        typeId = getArguments().getString("TypeId");
        user_vip = SharedPreUtil.getUSER_VIP();
        getCaseRecord(true);
        List<LiveFragmentAllListBean> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            LiveFragmentAllListBean bean=new LiveFragmentAllListBean();
            bean.setFans(123);
            bean.setName("demo_user3");
            bean.setRoomStatus("1");
            bean.setStudioTheme("主题");
            data.add(bean);
        }
        // The adapter starts with no rows; they arrive through onSuccessCallBack.
        adapter = new LiveFragmentTextSubRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // When the user scrolls to the end, the adapter calls onLoadMoreRequested, which requests
        // the next page.
        adapter.setOnLoadMoreListener(this,recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int pos) {
                // pos indexes the adapter's current rows, which are the rows from every page
                // loaded so far.
                LiveFragmentAllListBean bean = adapter.getData().get(pos);
                Bundle bundle =new Bundle();
                String vip = bean.getVip();
                switch (view.getId()) {
                    // A content click passes only the instructor and room ids, while tv_sure also
                    // passes theme and name. Both send a watch record with type "0" and this
                    // page's typeId.
                    case R.id.ll_content:
                        boolean look = bean.isLook();
                        bundle.putString("instructorId",bean.getInstructorID());
                        bundle.putString("roomId",bean.getNumber());
                        UIHelper.jumpTo(getActivity(), TeacherTextLiveTwoActivity.class,bundle);
                        protocol.getInserWatchRecord(callBackWealth(false,false),bean.getLiveImg(),bean.getInstructorID(),"0",
                                bean.getStudioTheme(),typeId,"空",userId,"空");
                        break;
                    case R.id.tv_sure:
                        bundle.putString("roomId", bean.getNumber());
                        bundle.putString("instructorId", bean.getInstructorID());
                        bundle.putString("studioTheme", bean.getStudioTheme());
                        bundle.putString("liveName", bean.getName());
                        UIHelper.jumpTo(getActivity(), TeacherTextLiveTwoActivity.class, bundle);
                        protocol.getInserWatchRecord(callBackWealth(false, false), bean.getLiveImg(), bean.getInstructorID(), "0",
                                bean.getStudioTheme(), typeId, "空", userId, "空");
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only request type 58 is handled here; any other reply goes only to the base class.
        if (reqType==58){
            LiveFragmentAllBean allBean = JsonUtils.getParseJsonToBean(data, LiveFragmentAllBean.class);
            List<LiveFragmentAllListBean> list = allBean.getList();
            // On a first-page request, an empty reply keeps the rows already shown instead of
            // clearing them.
            if (refresh2) {
                if (list.size() != 0) {//如果第一页返回是空数据
                    adapter.setNewData(list);
                }
            } else {
                // On a load-more request the rows are appended and the loading state is closed. An
                // empty page also marks the end, so with page 3 empty the list stays as it was and
                // no further pages are asked for.
                adapter.addData(allBean.getList());
                adapter.loadMoreComplete();
                if (allBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        v.getId();
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls back: if page 3 fails, page goes back to 2 and the next
        // load-more asks for 3 again. A failed first page leaves page at 1.
        if (reqType == 58 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 58 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * True when the most recent request was a first-page refresh; the callbacks read it to choose
     * between replacing and appending rows.
     */
    boolean refresh2;
    /**
     * A refresh resets page to 1 and a load-more adds one before the request, so page always names
     * the page in flight.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page = page + 1;
            refresh2 = false;
        }
        // With no stored user id, the fixed string "空" is sent in the user-id position.
        if (TextUtils.isEmpty(userId)){
            protocol.getwinList(callBackWealth(false,false),"空",typeId,"text",10,page);
        }else {
            protocol.getwinList(callBackWealth(false, false), userId, typeId, "text", 10, page);
        }
    }

    /**
     * 弹出交费页面
     */
    private void toIntegerChargePage() {
        // The positive button opens MineVipActivity and then cancels the dialog; a touch outside
        // the dialog also closes it.
        CommonVipDialog.Builder builder_exit = new CommonVipDialog.Builder(getActivity());
        builder_exit.setTitle("该直播仅限VIP可看");
        builder_exit.setPositiveButton("开通VIP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               UIHelper.jumpTo(getActivity(),MineVipActivity.class);
               dialog.cancel();
            }
        });
        CommonVipDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }


}

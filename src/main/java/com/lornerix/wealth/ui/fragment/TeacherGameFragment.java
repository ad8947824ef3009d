/*
 * Shows one category of an instructor's game entries as a paged list under a header with ranking,
 * last month's yield and current yield. initView builds the views and the load-more adapter.
 * initData reads the type and instructor ids and the stored VIP flag, requests page 1 through
 * getQDPositionts (answered as type 45) and wires item clicks. A refresh fills the header and
 * replaces the rows, a load-more appends them, and page and refresh2 tie each request to its
 * callbacks. A click opens TeacherGameDetalActivity with the type id, instructor id and item code.
 * If the item's vipState is "1" and the user has no VIP flag, a VIP dialog is shown instead.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ArticalFragmentListBean;
import com.lornerix.wealth.model.bean.TeacherGameFragmentBean;
import com.lornerix.wealth.model.bean.TeacherGameFragmentListBean;
import com.lornerix.wealth.ui.activity.MineVipActivity;
import com.lornerix.wealth.ui.activity.TeacherGameDetalActivity;
import com.lornerix.wealth.ui.adapter.TeacherFragmentGameRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CommonVipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     描述：导师界面 items
 * </pre>
 */
public class TeacherGameFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recycleview;
    TeacherFragmentGameRecycleAdapter adapter;
    private Context context;
    private CommonProtocol protocol;
    private String typeId;
    private String instructorID;
    private String userId;
    LinearLayout ll_empty;
    LinearLayout ll_content;
    RelativeLayout rl_range;
    TextView tv_range_num;
    TextView tv_last_get;
    TextView tv_current_get;
    private String user_vip;

    /**
     * Keys "TypeId" and "InstructorID" must match the strings initData reads back.
     */
    public static TeacherGameFragment newInstant(@NonNull String typeId, String InstructorID) {
        TeacherGameFragment f = new TeacherGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TypeId", typeId);
        bundle.putString("InstructorID", InstructorID);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_teacher_game;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        // Read once when the view is built and then sent with every page request; no fallback
        // replaces an empty id here.
        userId = SharedPreUtil.getUserId();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        ll_content = (LinearLayout) findView(R.id.ll_content);
        rl_range = (RelativeLayout) findView(R.id.rl_range);
        tv_range_num = (TextView) findView(R.id.tv_range_num);
        tv_last_get = (TextView) findView(R.id.tv_last_get);
        tv_current_get = (TextView) findView(R.id.tv_current_get);
        adapter = new TeacherFragmentGameRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // Scrolling to the end of the list calls onLoadMoreRequested, which requests the next
        // page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);

        List<ArticalFragmentListBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ArticalFragmentListBean b = new ArticalFragmentListBean();
            b.setTitle("文章标题" + i);
            b.setBrowseVolume("100");
            b.setCreateTime("2018-01-" + i);
            b.setRemark("文章内容" + i);
            b.setTypeName("文章类型" + i);
            list.add(b);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        typeId = getArguments().getString("TypeId");
        instructorID = getArguments().getString("InstructorID");
        // The VIP flag is read once here, so a change in VIP status takes effect only when
        // initData runs again.
        user_vip = SharedPreUtil.getUSER_VIP();
        //请求网络
        getCaseRecord(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes the adapter's current data, which is the list set on refresh
                // plus any pages appended since.
                TeacherGameFragmentListBean b = adapter.getData().get(position);
                //vipState： 0：跳转页面 ， 1需要VIP特权
                if (b.getVipState().equals("1")) {
                    // Only the exact string "True" counts as VIP; null, "true" or any other value
                    // leads to the VIP dialog.
                    if(user_vip == null || !user_vip.equals("True")){//没有
                        toIntegerChargePage();//跳转VIP开通页面
                    }else{
                        //要VIP特权｜激活 vip
                        Bundle bundle = new Bundle();
                        bundle.putString("TypeId", typeId);
                        bundle.putString("InstructorID", instructorID);
                        bundle.putString("Code", b.getCode());
                        UIHelper.jumpTo(context, TeacherGameDetalActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("TypeId", typeId);
                    bundle.putString("InstructorID", instructorID);
                    bundle.putString("Code", b.getCode());
                    UIHelper.jumpTo(context, TeacherGameDetalActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 45) {
            TeacherGameFragmentBean bean = JsonUtils.getParseJsonToBean(data, TeacherGameFragmentBean.class);
            List<TeacherGameFragmentListBean> list = bean.getList();
            // On a refresh the header and the rows are set only when the first page has items; an
            // empty first page just hides rl_range and does not call setNewData.
            if (refresh2) {
                if (list.size() == 0) {
                    rl_range.setVisibility(View.GONE);
                } else {
                    tv_range_num.setText(bean.getRanking());
                    tv_last_get.setText(bean.getLastMonthYield());
                    tv_current_get.setText(bean.getCurrentYield());
                    rl_range.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                }
            } else {
                // Appended rows end the current load-more; a page with no rows calls loadMoreEnd
                // so no further page is requested.
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            default:
                break;

        }
    }

    /**
     * One-based number of the last page requested. It is raised before each load-more and lowered
     * on failure, so a retry asks for the same page: if page 2 fails, page goes back to 1 and the
     * next load-more requests 2 again.
     */
    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back; a failed refresh keeps page at 1.
        if (reqType == 45 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 45 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Set just before each request and read by every callback, so a response is handled according
     * to the mode of the latest request.
     */
    boolean refresh2;

    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        int PageSize = 10;
        // Sends the instructor id, user id and type id with a fixed page size of 10 and the
        // current page number.
        protocol.getQDPositionts(callBackWealth(false, false), instructorID, userId, typeId, PageSize, page);
    }

    /**
     * Shows the VIP prompt. Its positive button opens MineVipActivity and then cancels the dialog,
     * and touching outside the dialog also closes it.
     */
    private void toIntegerChargePage() {
        CommonVipDialog.Builder builder_exit = new CommonVipDialog.Builder(getActivity());
        builder_exit.setTitle("查看该操作需要VIP特权");
        builder_exit.setPositiveButton("开通VIP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UIHelper.jumpTo(getActivity(), MineVipActivity.class);
                dialog.cancel();
            }
        });
        CommonVipDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }
}

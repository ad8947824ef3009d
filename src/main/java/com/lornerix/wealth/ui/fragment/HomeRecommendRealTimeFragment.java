/*
 * Shows the locally stored real-time opportunity rows whose system type id matches the type id
 * given at creation, in a list that does not scroll, with that type's name as the heading.
 * initView binds the views and initData then fills them from EntityManager's stored teacher types
 * and opportunity rows, so initData depends on initView having run first. Tapping a row's content
 * area or head image opens TeacherIndexActivity for that row's instructor. Tapping tv_more opens
 * RealTimeGameDetailActivity for the same type id. Load-more requests only move the paging state.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.HomeRecommendRealTimeOpportunityList;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.ArticalFragmentListBean;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendRealTimeOpportunityListBean;
import com.lornerix.wealth.ui.activity.RealTimeGameDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.adapter.TeacherFragmentRealTimeRecycleAdapter;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendRealTimeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recycleview;
    TeacherFragmentRealTimeRecycleAdapter adapter;
    TextView tv_more;
    LinearLayout ll_empty;
    TextView tv_name;
    /**
     * Page counter for paging. It starts at 1, a refresh resets it to 1, and each load-more adds
     * one.
     */
    int page = 1;
    private Context context;
    /**
     * Records whether the latest paging step was a refresh (true) or a load-more (false).
     */
    boolean refresh2;
    private CommonProtocol protocol;
    private String userId;
    private String typeId;
    /**
     * All stored teacher types, built in initData and passed whole to TeacherIndexActivity on each
     * row tap.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;

    /**
     * initData reads the type id back from the arguments under the same "typeId" key, so instances
     * should be created through this factory and not the bare constructor.
     */
    public static HomeRecommendRealTimeFragment newInstant(@NonNull String typeId) {
        HomeRecommendRealTimeFragment instance = new HomeRecommendRealTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_homerecommend_realtime;
    }

    @Override
    public void initView() {
        // The adapter built in initData receives this context.
        context = getActivity();
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();

        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_more = (TextView) findView(R.id.tv_more);

        List<ArticalFragmentListBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ArticalFragmentListBean bean = new ArticalFragmentListBean();
            bean.setTitle("文章标题" + i);
            bean.setBrowseVolume("100");
            bean.setCreateTime("2018-01-" + i);
            bean.setRemark("文章内容" + i);
            bean.setTypeName("文章类型" + i);
            list.add(bean);
        }
    }

    @Override
    public void initListener() {
        tv_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Rebuilt from the database on each initData call, so it reflects whatever teacher types
        // are stored at that moment.
        popList = new ArrayList<>();
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao dao : list) {
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
        }
        typeId = getArguments().getString("typeId");
        List<HomeRecommendRealTimeOpportunityListBean> mData = new ArrayList<>();
        List<HomeRecommendRealTimeOpportunityList> realTimeOpportunityLists = EntityManager.getInstance().getHomeRecomRealTimeDao().queryBuilder().list();
        for (HomeRecommendRealTimeOpportunityList bean : realTimeOpportunityLists) {
            // Only rows of this fragment's type are kept. Each match overwrites the heading, so
            // the last matching row's type name is shown. If nothing matches, the list is empty
            // and the heading keeps its layout text.
            if (bean.getSysTypeId().equals(typeId)) {
                tv_name.setText(bean.getSysTypeName());
                mData.add(new HomeRecommendRealTimeOpportunityListBean(bean.getId(), bean.getRanking(), bean.getCurrentYield(), bean.getInstructorHead(), bean.getInstructorId(), bean.getInstructorName(), bean.getSysTypeId(), bean.getSysTypeName()));
            }
        }
        adapter = new TeacherFragmentRealTimeRecycleAdapter(mData, context);
        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(mContext);
        // Scrolling is turned off in the layout manager, so the list itself does not scroll.
        linearLayoutManager1.setScrollEnabled(false);
        recycleview.setFocusableInTouchMode(false);
        recycleview.requestFocus();
        recycleview.setLayoutManager(linearLayoutManager1);
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up through the fragment's adapter field by the clicked
                // position, not through the callback's adapter parameter.
                HomeRecommendRealTimeOpportunityListBean bean = HomeRecommendRealTimeFragment.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Both child views lead to the same screen with identical extras. The pop list
                    // can go in as a parcelable list only because its elements are Parcelable.
                    case R.id.rl_content:
                        bundle.putString("InstructorID", bean.getInstructorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        bundle.putInt("caozuoPage", 1);
                        UIHelper.jumpTo(HomeRecommendRealTimeFragment.this.mContext, TeacherIndexActivity.class, bundle);
                        break;
                    case R.id.iv_head:
                        bundle.putString("InstructorID", bean.getInstructorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        bundle.putInt("caozuoPage", 1);
                        UIHelper.jumpTo(HomeRecommendRealTimeFragment.this.mContext, TeacherIndexActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
    }

    @Override
    public void onClick(View v, int id) {
        // Dispatches on the clicked view's own id rather than the id argument.
        switch (v.getId()) {
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                // Forwards the same type id this fragment filtered by, so the detail screen is
                // opened for the same type.
                bundle.putString("typeId", typeId);
                UIHelper.jumpTo(mContext, RealTimeGameDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * Only changes the paging state. For example, starting from page 1, two load-more calls leave
     * page at 3 with refresh2 false, and a refresh call puts it back to 1 with refresh2 true.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
    }
}

/*
 * Shows a paged list of recommended articles that can be filtered by category. initView builds the
 * popup's category list from the local database and starts the first load. It reads the
 * person-type table when a real user ID is stored and the teacher-type table otherwise.
 * getCaseRecord is the single place requests are sent: it sets page and the refresh2 flag.
 * onSuccessCallBack, onFailCallBack and onErrorCallBack read refresh2 to decide whether a response
 * replaces the list or is appended to it. The condition field carries the category picked in the
 * popup into every later request.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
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
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.PersonAllTypes;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecomArticalListArticalBean;
import com.lornerix.wealth.model.bean.HomeRecomArticalListArticalListBean;
import com.lornerix.wealth.ui.adapter.HomeRecomArticalListRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeRecomArticalListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "HomeRecomArticalListActivity";
    ImageButton btn_back;
    LinearLayout ll_empty;
    LinearLayout llTitle;
    TextView tv_more;
    private HomeRecomArticalListRecycleAdapter adapter;
    private CommonProtocol protocol;
    private String userId;

    /**
     * Page number of the latest request: reset to 1 on refresh and raised by one for each
     * load-more.
     */
    int page = 1;
    /**
     * True when the latest request was a refresh. The response and failure handlers read it, so
     * getCaseRecord must set it before the request is sent.
     */
    boolean refresh2;

    /**
     * Categories shown in the filter popup and handed to TeacherIndexActivity; index 0 is always
     * the "all" entry.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;

    RecyclerView recycleview;

    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_recom_artical_list;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();

        popList = new ArrayList<>();
        // A stored ID other than the placeholder "空" selects the person-type table; a null, empty
        // or placeholder ID falls back to the teacher-type table.
        if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
            List<PersonAllTypes> personAllTypes = EntityManager.getInstance().getPersonAllTypeDao().queryBuilder().list();
            popList.add(new DiscoveryFragmentAllTypeListBean("全部", "all"));
            for (PersonAllTypes dao : personAllTypes) {
                popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
            }
        } else {
            TeacherAllTypesDaoDao teacherAllTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
            List<TeacherAllTypesDao> list = teacherAllTypeDao.queryBuilder().list();
            popList.add(new DiscoveryFragmentAllTypeListBean("全部", "all"));
            for (TeacherAllTypesDao dao : list) {
                popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
            }
        }
        // Both branches add the "全部"/"all" entry first, so index 0 exists even when the table is
        // empty, and that entry starts selected.
        popList.get(0).setSelect(true);

        // A null or empty ID is replaced by the placeholder "空", so every request carries a
        // non-empty user ID.
        if (TextUtils.isEmpty(userId)) {
            userId = "空";
        }
        getCaseRecord(true);

        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        llTitle = (LinearLayout) findView(R.id.ll_title);
        tv_more = (TextView) findView(R.id.tv_more);
        setPageTitle("推荐的策略");
        recycleview = (RecyclerView) findView(R.id.recycleview);
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter starts with no data; the first page is put in through setNewData.
        adapter = new HomeRecomArticalListRecycleAdapter(null, this);

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The bean is taken from the adapter's current data at the clicked position.
                HomeRecomArticalListArticalListBean bean = adapter.getData().get(position);

                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Tapping the article body opens the detail screen with the content and
                    // instructor IDs. Tapping the avatar opens the instructor page and also passes
                    // the category list.
                    case R.id.ll_content:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("contentId", bean.getContentId());
                        bundle2.putString("instructorID", bean.getInstructorID());
                        UIHelper.jumpTo(mContext, TeacherArticalDetailActivity.class, bundle2);
                        break;
                    case R.id.iv_head:
                        bundle.putString("InstructorID", bean.getInstructorID());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 75) {
            HomeRecomArticalListArticalBean bean = JsonUtils.getParseJsonToBean(data, HomeRecomArticalListArticalBean.class);

            List<HomeRecomArticalListArticalListBean> list = bean.getList();

            // On a refresh, an empty page shows the empty view and hides the list without touching
            // the adapter; a non-empty page replaces all data.
            if (refresh2) {
                if (list.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                }

            } else {
                // On a load-more, the page is appended and the loading footer is reset; an empty
                // page then marks the end of the list. For example, with 10 per page and 23 items
                // on the server, pages 1 to 3 fill the list and an empty page 4 ends loading.
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext, popList, tv_more);
                selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String typeid) {
                        // The chosen type ID becomes the filter for this and all later requests,
                        // and the list reloads from page 1.
                        condition = typeid;
                        getCaseRecord(true);
                    }
                });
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
        // Only a failed load-more undoes the page increment, so the retry asks for the same page.
        // For example, page 3 fails, page drops back to 2, and the next load-more requests 3
        // again. A failed refresh leaves page at 1.
        if (reqType == 75 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Errors are handled like failures: page is rolled back and the footer shows the failed
        // state.
        if (reqType == 75 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Category filter sent with every request; it stays "all" until a popup item is picked.
     */
    private String condition = "all";

    /**
     * A refresh resets to page 1 and a load-more moves forward one page. Each request asks for 10
     * items using the current userId and condition.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getRestrategy(callBackWealth(false, false), userId, condition, 10, page);
    }
}

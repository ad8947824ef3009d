/*
 * Lists the articles of the category whose id arrives in the launching bundle, ten per page,
 * sorted by the selected tab and filtered by a type chosen from a popup. getCaseRecord is the only
 * path that requests articles: a refresh resets page to 1, a load-more increments it, and refresh2
 * records which kind the latest request was. onSuccessCallBack reads that flag for reqType 69 to
 * either replace the list (or show the empty view) or append to it. The fail and error callbacks
 * undo the page increment of a failed load-more. The popup's type list comes from one of two local
 * DAO tables, chosen by whether a user id is saved.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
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
import com.lornerix.wealth.model.bean.RealTimeArticalListArticalBean;
import com.lornerix.wealth.model.bean.RealTimeArticalListArticalListBean;
import com.lornerix.wealth.ui.adapter.RealTimeArticalListRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class RealTimeArticalListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "RealTimeArticalListActivity";
    ImageButton btn_back;
    LinearLayout ll_empty;
    TextView tv_more;
    private TabLayout tabLayout;
    RecyclerView recycleview;
    private RealTimeArticalListRecycleAdapter adapter;
    private CommonProtocol protocol;
    private String userId;
    private int type = 1;
    private String articalName;
    private String articalId;
    /**
     * Type filter entries for the popup; the first entry is always "全部" with id "all".
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * True while the latest request is a refresh; the success, fail and error callbacks read it to
     * decide how to treat the reply.
     */
    boolean refresh2;
    /**
     * Page number of the latest request, starting at 1.
     */
    int page = 1;
    /**
     * Type id sent as the filter; "all" matches the popup's first entry.
     */
    private String condition = "all";

    /**
     * 设置页面标题
     *
     * @param title
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_real_time_artical_list;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        if (mBundle != null) {
            articalName = mBundle.getString("articalName");
            articalId = mBundle.getString("articalId");
        }
        popList = new ArrayList<>();
        // A saved, non-empty id other than "空" selects the person type table; otherwise the
        // teacher type table fills the popup.
        if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
            List<PersonAllTypes> personAllTypes = EntityManager.getInstance().getPersonAllTypeDao().queryBuilder().list();
            popList.add(new DiscoveryFragmentAllTypeListBean("全部", "all"));
            for (PersonAllTypes dao : personAllTypes) {
                popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
            }
        } else {
            TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
            List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
            popList.add(new DiscoveryFragmentAllTypeListBean("全部", "all"));
            for (TeacherAllTypesDao dao : list) {
                popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
            }
        }
        // Index 0 always exists because both branches add "全部" first, so the all-types filter
        // starts selected.
        popList.get(0).setSelect(true);
        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        tv_more = (TextView) findView(R.id.tv_more);
        tabLayout = (TabLayout) findView(R.id.tablayout);
        setPageTitle(articalName);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        // Sends the first page-1 request and installs the tab listener.
        initRecordTabs();

    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
    }

    public void initRecordTabs() {
        if (userId != null) {
            // Only null is checked here, unlike the stricter test in initView, so an empty id
            // still sends a request.
            getCaseRecord(true);
        } else {
            showToast("userID为空，请重新登录");
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs reloads from page 1 with the new sort and keeps the current type
                // condition.
                getCaseRecord(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void initData() {
        // The tags "1" and "2" are what getCaseRecord sends as the sort value.
        tabLayout.addTab(tabLayout.newTab().setTag("1").setText("最新"));
        tabLayout.addTab(tabLayout.newTab().setTag("2").setText("最热"));

        // The adapter starts with no rows; rows arrive only through setNewData or addData in
        // onSuccessCallBack.
        adapter = new RealTimeArticalListRecycleAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested, which asks for the next page.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RealTimeArticalListArticalListBean item = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.iv_head:
                        bundle.putString("InstructorID", item.getInstructorID());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                        break;
                    case R.id.ll_content:
                        // Only items flagged look can be opened; any other item shows the VIP
                        // upgrade toast.
                        boolean look = item.isLook();
                        if (look) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("contentId", item.getContentID());
                            bundle1.putString("instructorID", item.getInstructorID());
                            // Marks the row as read locally and reports it through getQDAppColour,
                            // then redraws the list so the row changes without a reload.
                            item.setLookColour("1");
                            UIHelper.jumpTo(mContext, TeacherArticalDetailActivity.class, bundle1);
                            protocol.getQDAppColour(callBackWealth(false, false), userId, item.getContentID());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("升级VIP才能查看文章");
                        }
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
        if (reqType == 69) {
            RealTimeArticalListArticalBean realtimeArticalListArticalBean = JsonUtils.getParseJsonToBean(data, RealTimeArticalListArticalBean.class);
            List<RealTimeArticalListArticalListBean> data_article = realtimeArticalListArticalBean.getList();
            // Decides between replacing the rows and appending to them, based on the most recent
            // getCaseRecord call.
            if (refresh2) {
                // An empty first page shows ll_empty and hides the list; the rows from an earlier
                // load stay in the adapter, only hidden.
                if (data_article.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    adapter.setNewData(data_article);
                }
            } else {
                adapter.addData(realtimeArticalListArticalBean.getList());
                adapter.loadMoreComplete();
                // Only an empty page ends loading; a page with fewer than ten rows leaves
                // load-more on, so one more request follows.
                if (realtimeArticalListArticalBean.getList().size() == 0) {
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
                final SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext, popList, tv_more);
                selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String typeid) {
                        // The chosen type id becomes the condition for this and later requests,
                        // and the list reloads from page 1.
                        condition = typeid;
                        getCaseRecord(true);
                    }
                });
                break;
            default:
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
        // Rolls back only a failed load-more: if page 3 fails, page returns to 2, so the next
        // load-more asks for page 3 again. A failed refresh leaves page at 1.
        if (reqType == 69 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, applied when the request throws an error.
        if (reqType == 69 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Updates page and refresh2 before sending so the callbacks can tell the reply's kind; for
     * example, a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // the sort is the selected tab's tag; before the tabs are added the first one (最新) counts
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // The page size is fixed at 10, and articalId and userId come from initView.
        protocol.getAppArticle(callBackWealth(false, false), articalId, userId, tab == null ? "1" : tab.getTag().toString(), condition, 10, page);
    }
}

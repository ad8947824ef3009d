/*
 * Shows a paged list of instructors matching a search keyword, with a category filter popup and a
 * follow toggle on each row. initView loads the category list from the local database and reads
 * the user id, and initData reads the keyword, sends the first page request, then builds the list
 * adapter. Replies reach onSuccessCallBack by request type: 81 carries search results and 29
 * carries follow replies. The fields page, refresh2 and condition are shared between the request
 * method and the callbacks, and they decide whether a reply replaces or extends the list. A failed
 * load-more rolls page back so that the next scroll asks for the same page again.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentItemDetailBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubTeacherBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.FragmentDiscoveryRecyclePopAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentTeacherAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人搜索结果页面
 */
public class SearchTeacherListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "SearchArticleListActivity";

    /**
     * The null check lets the method run on a layout that has no tv_title view, where it does
     * nothing.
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
        return R.layout.activity_search_teacher_list;
    }

    /**
     * btn_back:返回按钮
     * tv_more:更多按钮
     * word：我携带的搜索关键词
     * recycleview:recyclerview
     * adapter:适配器
     */
    ImageButton btn_back;
    TextView tv_more;
    RecyclerView recycleview;
    private HomeRecommendSearchSubFragmentTeacherAdapter adapter;
    private String word;//接受从首页搜索过来的关键词
    /**
     * One-based page number sent with every search request; a refresh resets it to 1.
     */
    int page = 1;
    /**
     * True when the latest search was a fresh first page; this decides replace versus append on
     * success, and whether a failure rolls page back.
     */
    boolean refresh2;
    /**
     * Category name and ID pairs read from the local database, shown in the filter popup and
     * passed on to TeacherIndexActivity.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private CommonProtocol protocol;
    private String userId;
    /**
     * Row index of the last child click.
     */
    private int posi;
    /**
     * Item of the last follow tap; the follow reply in onSuccessCallBack updates this item.
     */
    private HomeRecommendSearchSubFragmentSubTeacherBean attentionBean;
    /**
     * Category filter sent with each search, set to a type ID by the popup or back to "all" by its
     * last entry.
     */
    private String condition = "all";


    @Override
    public void initView() {
        popList = new ArrayList<>();
        // A query builder with no conditions lists every stored category row.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao dao : list) {
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
        }

        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // An empty id is replaced so that the requests always carry a non-empty user value.
        if (TextUtils.isEmpty(userId)) {
            userId = "空";
        }

        btn_back = (ImageButton) findView(R.id.btn_back);
        tv_more = (TextView) findView(R.id.tv_more);
        recycleview = (RecyclerView) findView(R.id.recycleview);
    }

    @Override
    public void initListener() {
        tv_more.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a bundle, word stays null.
        if (mBundle != null) {
            word = mBundle.getString("word");
        }
        setPageTitle(word + "达人搜索结果");
        // Loads page 1 and marks the reply as a replacement of the list.
        getCaseRecord(true);
        //达人列表
        adapter = new HomeRecommendSearchSubFragmentTeacherAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                HomeRecommendSearchSubFragmentSubTeacherBean bean = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                posi = position;
                switch (view.getId()) {
                    // A tap on the row body opens the instructor page with that instructor's ID
                    // and the category list.
                    case R.id.ll_content:
                        bundle.putString("InstructorID", bean.getUserID());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                        break;
                    case R.id.ll_change_attention:
                        // Both the row update and the toast happen in onSuccessCallBack, using
                        // attentionBean to find the item.
                        attentionBean = bean;
                        protocol.getInstructorAttention(callBackWealth(false, false), userId, bean.getUserID(), true, "搜索界面");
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
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                //弹出popupwindow
                setListPopupWindow();
                break;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Search results replace the list after a refresh and are appended after a load-more.
        if (reqType == 81) {
            HomeRecommendSearchSubFragmentItemDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendSearchSubFragmentItemDetailBean.class);
            List<HomeRecommendSearchSubFragmentSubTeacherBean> list = bean.getLecturerlist();
            if (refresh2) {
                recycleview.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            } else {
                adapter.addData(bean.getLecturerlist());
                adapter.loadMoreComplete();
                // An empty page stops further load-more, for example when page 3 returns no items.
                // loadMoreComplete runs first, so the loading footer is cleared before the end
                // state is set.
                if (bean.getLecturerlist().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 29) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("关注成功");
                attentionBean.setConcern("1");
                // Only the bean is tracked and not its row, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
            } else if (msg.equals("3")) {
                showToast("自己不能关注自己");
            } else if (msg.equals("0")) {
                showToast("取消关注成功");
                attentionBean.setConcern("0");
                adapter.notifyDataSetChanged();
            } else {
                showToast("操作失败");
            }
        }
    }

    /**
     * Builds a new popup on each tap, showing popList in a three-column grid. Any choice sets
     * condition and reloads from page 1.
     */
    private void setListPopupWindow() {
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.item_fragment_discovery_popupwindow, null, false);
        RecyclerView recycleview = (RecyclerView) contentView.findViewById(R.id.recycleview);
        FragmentDiscoveryRecyclePopAdapter popAdapter = new FragmentDiscoveryRecyclePopAdapter(null, mContext);
        popAdapter.setNewData(popList);

        recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleview.setAdapter(popAdapter);
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemCount = popAdapter.getItemCount();
                // The last grid position is taken as the entry that clears the filter; any other
                // position filters by that item's type ID.
                if (position + 1 == popAdapter.getItemCount()) {
                    condition = "all";
                    if (itemCount == 1) {
                        getCaseRecord(true);
                    } else {
                        getCaseRecord(true);
                    }
                } else {
                    DiscoveryFragmentAllTypeListBean bean = popAdapter.getData().get(position);
                    condition = bean.getTypeID();
                    getCaseRecord(true);
                }
            }
        });
        // The final true makes the popup focusable, so touches outside it or the back key can
        // close it.
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);//点击window外部可关闭
        window.setTouchable(true);
        // The popup opens anchored just below the more button.
        window.showAsDropDown(tv_more);
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMoreRequested() {
        // Passing false makes getCaseRecord advance page and append the reply.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls back. If page 3 fails, page returns to 2, so the next
        // load-more asks for 3 again. Refresh failures leave page at 1.
        if (reqType == 81 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an exception.
        if (reqType == 81 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * 请求搜索结果
     *
     * @param refresh
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            // The page advances before the request is sent, so it counts requests made, not
            // replies received. A failed load-more steps it back.
            page++;
            refresh2 = false;
        }

        // The callbacks handle search replies as request type 81.
        protocol.getSearch(callBackWealth(false, false), "2", condition, word, userId, 10, page);
    }
}

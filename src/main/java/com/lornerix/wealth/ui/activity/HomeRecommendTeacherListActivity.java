/*
 * Shows a paged list of recommended instructors, filterable by category, with a follow button on
 * each row. initView builds the popup categories from the person-type table when a real user ID is
 * stored, otherwise from the teacher-type table, then loads page 1. getCaseRecord sets page and
 * refresh2 before each request, and the callbacks read refresh2 to replace or append. A follow tap
 * stores the row's position and bean in posi and attentionBean. When the response tagged 29
 * arrives, that stored bean is updated and the list redrawn.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.lornerix.wealth.model.bean.HomeRecomTeacherBean;
import com.lornerix.wealth.model.bean.HomeRecomTeacherListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.HomeRecommendTeacherListRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendTeacherListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "RealTimeArticalListActivity";
    ImageButton btn_back;
    LinearLayout ll_empty;
    TextView tv_more;
    LinearLayout ll_title;
    private HomeRecommendTeacherListRecycleAdapter adapter;
    private CommonProtocol protocol;
    private String userId;

    /**
     * Page of the latest request; reset to 1 on refresh and raised by one per load-more.
     */
    int page = 1;
    /**
     * True when the latest request was a refresh; read by the response and failure handlers to
     * choose between replacing and appending.
     */
    boolean refresh2;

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
        return R.layout.activity_home_recommend_teacher_list;
    }

    @Override
    public void initView() {

        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();

        popList = new ArrayList<>();
        // A stored ID other than the placeholder "空" selects the person-type table; a null, empty
        // or placeholder ID uses the teacher-type table.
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
        // The "all" entry is always added first, so index 0 exists even with an empty table and
        // starts selected.
        popList.get(0).setSelect(true);

        // Only a null ID blocks the first load. An empty or placeholder ID is sent unchanged,
        // since this screen does not substitute it.
        if (userId != null) {
            getCaseRecord(true);
        } else {
            showToast("userID为空，请重新登录");
        }

        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        ll_title = (LinearLayout) findView(R.id.ll_title);
        tv_more = (TextView) findView(R.id.tv_more);
        setPageTitle("推荐的讲师");
        recycleview = (RecyclerView) findView(R.id.recycleview);
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
    }

    /**
     * Set on each follow tap and read when the follow response arrives; a second tap before the
     * first response overwrites both.
     */
    private int posi;
    private HomeRecomTeacherListBean attentionBean;

    @Override
    public void initData() {
        adapter = new HomeRecommendTeacherListRecycleAdapter(null,this);

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                HomeRecomTeacherListBean bean = adapter.getData().get(position);

                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Tapping the row opens the instructor page with the instructor ID and the
                        // category list.
                        bundle.putString("InstructorID", bean.getInstructorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                        break;
                    case R.id.ll_attention:
                        posi = position;
                        attentionBean = bean;
                        // Sends the follow request with the user and instructor IDs, the flag true
                        // and a source label; the result is handled under reqType 29.
                        protocol.getInstructorAttention(callBackWealth(false, false), userId, bean.getInstructorId(), true, "发现界面");
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 74) {
            HomeRecomTeacherBean bean = JsonUtils.getParseJsonToBean(data, HomeRecomTeacherBean.class);

            List<HomeRecomTeacherListBean> list = bean.getList();

            // On a refresh, an empty page shows the empty view and hides the list; otherwise the
            // page replaces all adapter data.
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
                // On a load-more, the page is appended and the footer reset; an empty page marks
                // the end so loading stops.
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 29) {
            // The msg code decides the outcome. "1" marks the stored bean as followed and "0" as
            // not followed, and both redraw the list. "3" and any other value only show a toast.
            // attentionBean came from the adapter's data list, so changing its flag and notifying
            // the adapter updates that row on screen.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("关注成功");
                attentionBean.setIsConcern("true");
                adapter.notifyDataSetChanged();
            } else if (msg.equals("3")) {
                showToast("自己不能关注自己");
            } else if (msg.equals("0")) {
                showToast("取消关注成功");
                attentionBean.setIsConcern("false");
                adapter.notifyDataSetChanged();
            } else {
                showToast("操作失败");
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
            case R.id.tv_more:
                SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext, popList, tv_more);
                selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String typeid) {
                        // The picked type ID becomes the filter for later requests, and the list
                        // reloads from page 1.
                        condition = typeid;
                        getCaseRecord(true);
                    }
                });
                break;
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha runs from 0.0 (fully transparent) to 1.0 (opaque), and writing the
        // attributes back applies it. For example, 0.5 dims the window to half opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls page back, so the retry asks for the same page. For
        // example, page 2 fails, page returns to 1, and the next load-more requests 2 again.
        if (reqType == 74 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Errors are handled like failures: page is rolled back and the footer shows the failed
        // state.
        if (reqType == 74 && !refresh2) {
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
     * instructors with the current userId and condition.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getReInstructor(callBackWealth(false, false), userId, condition, 10, page);
    }
}

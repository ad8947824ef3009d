/*
 * Shows a paged list of instructors in a RecyclerView, either the active list filtered by category
 * tabs (empty type) or an attention list selected by a non-empty type. onCreateView binds views
 * and initView builds the adapter, optionally seeding it from a cached first page, then requests
 * the category names and the first page. getCaseRecord sets page and refresh2 before each list
 * request, and onSuccessCallBack uses refresh2 to replace or append rows, marks rows followed or
 * unfollowed, and fills the tab labels. Tab clicks and the category dialog change typeId and
 * reload page 1; a failed load-more rolls page back so the next attempt asks for the same page.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.CacheDataMain;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QuestionGeniusListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.activity.AskQuestionActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.adapter.GeniusRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.SelectCategoryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * List paging comes through the adapter's load-more listener and pull-to-refresh through the
 * BGARefreshLayout delegate; network replies arrive in the base class callbacks overridden below.
 */
public class QuestionsGeniusFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    @Bind(R.id.tv_live_tab1)
    TextView tvLiveTab1;
    @Bind(R.id.tv_live_tab2)
    TextView tvLiveTab2;
    @Bind(R.id.tv_live_tab3)
    TextView tvLiveTab3;
    @Bind(R.id.tv_live_tab4)
    TextView tvLiveTab4;
    @Bind(R.id.tv_live_tab5)
    TextView tvLiveTab5;
    @Bind(R.id.tv_live_tab6)
    TextView tvLiveTab6;
    @Bind(R.id.ll_live_include2)
    LinearLayout llLiveInclude2;
    /**
     * Holds the displayed rows; the row indices passed to the child-click listener index into its
     * data list.
     */
    private GeniusRecycleAdapter geniusRecycleAdapter;
    private static final String TAG = QuestionsGeniusFragment.class.getSimpleName();
    private Context context;
    private CommonProtocol protocol;
    /**
     * Category list built from the category reply with an extra entry at index 0; tab N reads
     * index N-1. It stays null until that reply arrives, and until then onViewClicked ignores
     * every click, including the empty view.
     */
    private List<SimpleBean> simpleList;
    /**
     * Used only to end the pull-to-refresh animation after a delay.
     */
    private Handler handler;
    //我的关注，如果空，就加载活跃牛人
    private String type = "";
    /**
     * Category filter sent with the active-list request; when it and type are both empty, first
     * pages are written to the cache.
     */
    private String typeId = "";
    /**
     * One-based page number, incremented before a load-more request and decremented when that
     * request fails.
     */
    private int page = 1;


    /**
     * Stores the list type in the arguments under "type". In initView, "1" hides the tab strip,
     * and any non-empty value switches requests to the attention list.
     */
    public static QuestionsGeniusFragment newInstant(String type) {
        QuestionsGeniusFragment f = new QuestionsGeniusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_question_genius, container, false);
        // Binding must come before initView, which reads the bound fields straight away.
        ButterKnife.bind(this, rootView);
        // Set before initView because the adapter, the layout manager and the navigation calls all
        // use it.
        context = getActivity();
        initView();
        return rootView;
    }


    public void initView() {
        // Created first because both the category request below and every list request go through
        // it.
        protocol = new CommonProtocol();

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        // Asks for the category names; the reply, parsed as AnalyzeTypeBean items in
        // onSuccessCallBack, fills simpleList and the tab labels.
        protocol.getTypeName(callBackWealth(false, false));
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyText.setText("当前页面还没有内容呢");
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_data, 0, 0);
        // With a bundle present, the empty text is replaced and the tab strip is shown unless type
        // is "1".
        if (mBundle != null) {
            type = mBundle.getString("type");
            emptyText.setText("暂无关注牛人");
            if (type.equals("1")) {//如果是我的关注就，头部类型隐藏
                llLiveInclude2.setVisibility(View.GONE);
            } else {
                llLiveInclude2.setVisibility(View.VISIBLE);
            }

        }

        handler = new Handler();
        initTabs();
        DefineBAGRefreshView bgaRefreshViewHolder = new DefineBAGRefreshView(mContext, false, true);
        // Seed the adapter from the last cached first page so rows show before the network
        // answers. The cache is rewritten on every unfiltered active-list first page in onSuccessCallBack.
        if (TextUtils.isEmpty(type) && CacheDataMain.getHomeListData("活跃牛人") != null) {
            // The cached text is parsed with the same bean class as a live reply, so the seeded
            // rows match the later network page.
            QuestionGeniusListBean bean = JsonUtils.getParseJsonToBean(CacheDataMain.getHomeListData("活跃牛人").getData(), QuestionGeniusListBean.class);
            List<QuestionGeniusListBean.QuestionGenius> list = bean.getList();
            geniusRecycleAdapter = new GeniusRecycleAdapter(list, context);
        } else {
            // No cached rows apply, for example on the attention list, so the adapter starts with
            // no data until the first page arrives.
            geniusRecycleAdapter = new GeniusRecycleAdapter(null, context);
        }
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(geniusRecycleAdapter);
        geniusRecycleAdapter.setEnableLoadMore(true);
        // Attaching to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the last row.
        geniusRecycleAdapter.setOnLoadMoreListener(this, recycleview);
        geniusRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read at click time. Its position is stored because the follow reply
                // arrives later and has to find the same row.
                final QuestionGeniusListBean.QuestionGenius questionGenius = geniusRecycleAdapter.getData().get(position);
                adapterPosition = position;
                switch (view.getId()) {
                    case R.id.ll_content:
                        Bundle bundle = new Bundle();
                        bundle.putString("instructorId", questionGenius.getInstructorId());
                        UIHelper.jumpTo(context, GeniusInfoActivity.class, bundle);
                        break;
                    case R.id.ll_ask_question:

                        // An empty user ID means nobody is logged in, so only a toast is shown.
                        if (TextUtils.isEmpty(getUserID())) {
                            showToast("登录后才能提问");
                        } else {
                            // Users cannot ask themselves; this compares the logged-in ID with the
                            // row's instructor ID.
                            if (getUserID().equals(questionGenius.getInstructorId())) {
                                showToast("不能像自己发起提问");
                            } else {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("instructorId", questionGenius.getInstructorId());
                                bundle2.putString("instructorName", questionGenius.getPetName());
                                // The asking screen receives the instructor's amount as a float
                                // under the key "geniusGold".
                                bundle2.putFloat("geniusGold", questionGenius.getAmount());
                                UIHelper.jumpTo(context, AskQuestionActivity.class, bundle2);
                            }

                        }
                        break;
                    case R.id.ll_change_attention:

                        if (TextUtils.isEmpty(getUserID())) {
                            showToast("登录后才能关注");
                        } else {
                            // Sends the follow request; its reply is handled in onSuccessCallBack,
                            // which toggles the row at adapterPosition.
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), questionGenius.getInstructorId(), true, "6");
                        }

                        break;
                }
            }
        });

        // The empty view replaces the list area whenever the adapter has no rows.
        geniusRecycleAdapter.setEmptyView(emptyView);
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(bgaRefreshViewHolder);
        // Started last so the adapter, listeners and refresh delegate are all in place before the
        // first reply can arrive.
        initData();
        geniusRecycleAdapter.isUseEmpty(true);
    }


    /**
     * Resets paging and requests the first page of the current list and filter.
     */
    public void initData() {
        page = 1;
        getCaseRecord(true);
    }


    public void initTabs() {
    }


    /**
     * Each tab case first checks that simpleList has an entry at that tab's index, so tabs without
     * a category do nothing. For example, with three categories simpleList has 4 entries: tab 4
     * sets typeId from index 3 and reloads, while tab 5 stops at the check. A valid tab is marked
     * selected with white text, every other tab is reset to dark text, and page 1 is fetched with
     * the new filter.
     */
    @OnClick({R.id.tv_empty, R.id.tv_live_tab1, R.id.tv_live_tab2, R.id.tv_live_tab3, R.id.tv_live_tab4
            , R.id.tv_live_tab5, R.id.tv_live_tab6})
    public void onViewClicked(View view) {
        if (simpleList != null) {
            switch (view.getId()) {
                // Tapping the empty view retries the first page with the current filter.
                case R.id.tv_empty:
                    getCaseRecord(true);
                    break;
                case R.id.tv_live_tab1:
                    if (simpleList.size() <= 0) break;
                    tvLiveTab1.setSelected(true);
                    tvLiveTab1.setTextColor(Color.WHITE);
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    // Index 0 is the entry prepended to simpleList when the categories arrive, so
                    // this tab uses that entry's type ID as the filter.
                    typeId = simpleList.get(0).getTypeID();
                    getCaseRecord(true);
                    break;
                case R.id.tv_live_tab2:
                    if (simpleList.size() <= 1) break;
                    tvLiveTab2.setSelected(true);
                    tvLiveTab2.setTextColor(Color.WHITE);
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(1).getTypeID();
                    getCaseRecord(true);
                    break;
                case R.id.tv_live_tab3:
                    if (simpleList.size() <= 2) break;

                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(true);
                    tvLiveTab3.setTextColor(Color.WHITE);
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(2).getTypeID();
                    getCaseRecord(true);
                    break;
                case R.id.tv_live_tab4:
                    if (simpleList.size() <= 3) break;
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(true);
                    tvLiveTab4.setTextColor(Color.WHITE);
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(3).getTypeID();
                    getCaseRecord(true);
                    break;
                case R.id.tv_live_tab5:
                    if (simpleList.size() <= 4) break;
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(true);
                    tvLiveTab5.setTextColor(Color.WHITE);
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(4).getTypeID();
                    getCaseRecord(true);
                    break;
                case R.id.tv_live_tab6:
                    if (simpleList.size() <= 5) break;
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(true);
                    tvLiveTab6.setTextColor(Color.WHITE);
                    typeId = simpleList.get(5).getTypeID();
                    getCaseRecord(true);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        // After this the bound view fields are null, which is why the delayed refresh runnable
        // checks swiperefreshlayout before using it.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Loads every stored SimpleBean and, if there are any, prepends an extra first entry and
     * leaves only that entry selected. An empty store gives an empty list with no extra entry.
     */
    private List<SimpleBean> optHomeDataFromCache() {
        List<SimpleBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSimpleBeanDao().loadAll());

        if (list != null && !list.isEmpty()) {
            list.add(0, new SimpleBean("全部", ""));
            for (SimpleBean listBean : list) {
                listBean.setSelect(false);
            }
            list.get(0).setSelect(true);
            LogUtils.e("**bannerDatas-------list.size" + list.size() + "---" + list.toString());
        }
        return list;
    }


    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        if (reqType == 175 && !refresh2) {
            page--;
            geniusRecycleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 175 && !refresh2) {
            page--;
            geniusRecycleAdapter.loadMoreFail();
        }
    }

    /**
     * True while the latest list request is for page 1. It is shared by every list request, so the
     * newest call decides how the next reply is handled.
     */
    boolean refresh2;

    /**
     * Example: with pages 1 to 3 loaded, a load-more sends page 4; if it fails, page returns to 3,
     * and the retry asks for page 4 again. Both request types ask for 10 rows per page.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // An empty type selects the active list filtered by typeId; otherwise type is sent to the
        // attention-list request.
        if (TextUtils.isEmpty(type)) {
            protocol.getActiveGenius(callBackWealth(false, false), getUserID(), typeId, 10, page);
        } else {
            protocol.getPersonalAttention(callBackWealth(false, false), type, getUserID(), 10, page);
        }

    }

    /**
     * Holds the dialog's list after a selection.
     */
    private List<SimpleBean> CateList;

    /**
     * Picking a category sets the filter and reloads page 1. The title is set after show(list).
     */
    public void showSelectCategoryDialog(List<SimpleBean> list) {
        final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCategorySelectedListener(new SelectCategoryDialog.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(SimpleBean selectedCategory) {
                typeId = selectedCategory.getTypeID();
                getCaseRecord(true);
                CateList = dialog.getListSimple();
            }
        });
        dialog.show(list);
        dialog.setTypeTittle("擅长领域");
    }

    /**
     * Index of the last row whose child view was tapped; the follow reply updates this row.
     */
    private int adapterPosition;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Replies with this reqType are parsed as one page of the instructor list.
        if (reqType == 175) {
            QuestionGeniusListBean bean = JsonUtils.getParseJsonToBean(data, QuestionGeniusListBean.class);
            List<QuestionGeniusListBean.QuestionGenius> list = bean.getList();
            // A first page replaces the rows; an unfiltered active-list first page is cached.
            // Later pages are appended.
            if (refresh2) {
                geniusRecycleAdapter.setNewData(list);
                if (TextUtils.isEmpty(type) && TextUtils.isEmpty(typeId)) {
                    CacheDataMain.upDataHomeListData(data, "活跃牛人");
                }
            } else {
                // Each appended page first completes the load-more state; an empty page then ends
                // it, so for example a page 4 with 0 rows stops further load-more calls.
                geniusRecycleAdapter.addData(list);
                geniusRecycleAdapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    geniusRecycleAdapter.loadMoreEnd();
                }
            }

        } else if (reqType == 29) {
            // Shows the reply's text message, then acts on its msg code. "1" marks the row
            // followed. "0" marks it unfollowed and, on the attention list (non-empty type),
            // removes the row.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            showToast("" + bean.getTextMsg());
            if (msg.equals("1")) {
                geniusRecycleAdapter.getData().get(adapterPosition).setIsConcern(true);
                geniusRecycleAdapter.notifyDataSetChanged();
            } else if (msg.equals("0")) {
                geniusRecycleAdapter.getData().get(adapterPosition).setIsConcern(false);
                if (!TextUtils.isEmpty(type)) {
                    geniusRecycleAdapter.remove(adapterPosition);
                }
                geniusRecycleAdapter.notifyDataSetChanged();

            }

        } else if (reqType == 173) {
            // Rebuilds simpleList from the category reply with an extra entry at index 0, then
            // labels up to six tabs in order and selects the first. Example: 7 categories give 8
            // entries; tabs 1 to 6 show indices 0 to 5, and indices 6 and 7 get no tab. An empty
            // reply leaves simpleList empty but non-null, so tab clicks stop at their size checks.
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            if (simpleList == null) {
                simpleList = new ArrayList<>();
            }
            simpleList.clear();
            if (listBean.size() > 0) {
                for (AnalyzeTypeBean typeBean : listBean) {
                    simpleList.add(typeBean.transListWrapper());
                }
                simpleList.add(0, new SimpleBean(0L, "全部", "", true));
                for (int i = 0; i < simpleList.size(); i++) {
                    switch (i) {
                        case 0:
                            tvLiveTab1.setText(simpleList.get(i).getTypeName());
                            tvLiveTab1.setSelected(true);
                            tvLiveTab1.setTextColor(Color.WHITE);
                            break;
                        case 1:
                            tvLiveTab2.setText(simpleList.get(i).getTypeName());

                            break;
                        case 2:
                            tvLiveTab3.setText(simpleList.get(i).getTypeName());
                            break;
                        case 3:
                            tvLiveTab4.setText(simpleList.get(i).getTypeName());
                            break;
                        case 4:
                            tvLiveTab5.setText(simpleList.get(i).getTypeName());
                            break;
                        case 5:
                            tvLiveTab6.setText(simpleList.get(i).getTypeName());
                            break;
                    }
                }
            }

        }

    }

    /**
     * Pull-to-refresh reloads page 1 and ends the animation after 1000 ms, whether or not the
     * reply has arrived.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}

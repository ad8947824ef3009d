/*
 * Shows a paged article list in one of two modes. When mBundle is present, it lists one
 * instructor's articles and hides the top bar. When mBundle is absent, it lists strategy articles
 * sorted by the new, hot or like tab and filtered by a category chosen in a dialog, and it shows
 * database-cached articles before the first response arrives. Tab taps, pull-to-refresh,
 * load-more, the empty view and the category dialog all call getCaseRecord. getCaseRecord sets the
 * shared page and refresh2 state and then sends a request. onSuccessCallBack uses refresh2 to
 * replace or append the adapter data, and the failure callbacks roll page back after a failed
 * load-more.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.ArticleBean;
import com.lornerix.wealth.model.bean.CommonArticleListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.TabBean;
import com.lornerix.wealth.model.event.IsScrollEvent;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.adapter.ArticelCommonRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.ArticelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 攻略
 */
public class ArticelFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These view fields are filled by ArticelFragment$$ViewBinder and set to null again in
     * onDestroyView.
     */
    @Bind(R.id.tv_select)
    ImageView tvSelect;
    @Bind(R.id.ll_article_top)
    LinearLayout llArticleTop;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.tv_hot)
    TextView tvHot;
    @Bind(R.id.tv_most)
    TextView tvMost;
    private List<SimpleBean> CateList;
    private SimpleBean selectedCate;
    private ArticelDialog dialog;
    private ArticelCommonRecycleAdapter adapter;
    /**
     * Read from the "instructorId" argument in instructor mode; it is sent with every
     * instructor-article request.
     */
    private String instructorID;
    private Context context;
    /**
     * Category id sent with strategy requests; it starts empty and is replaced by the id picked in
     * the category dialog.
     */
    private String typeId = "";
    private CommonProtocol mProtocol;
    private Handler handler;
    /**
     * Holds exactly three tabs in the fixed order new, hot, like; onViewClicked and getCaseRecord
     * rely on these index positions.
     */
    private List<TabBean> tabBeans = new ArrayList<>();
    /**
     * The sort tag of the latest strategy request; onSuccessCallBack checks it to decide whether
     * to write the cache.
     */
    private String tag;


    /**
     * Stores the id under "instructorId", the same key onCreateView reads back.
     */
    public static ArticelFragment newInstant(String InstructorID) {
        ArticelFragment f = new ArticelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", InstructorID);
        f.setArguments(bundle);
        return f;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_general_article, container, false);
        ButterKnife.bind(this, rootView);
        // Instructor mode has no sort tabs or category picker, so the top bar is hidden.
        if (mBundle != null) {
            instructorID = mBundle.getString("instructorId");
            llArticleTop.setVisibility(View.GONE);
        }
        // initView must run after ButterKnife.bind, because initData writes to the bound text
        // views.
        initView();
        return rootView;
    }

    /**
     * Order matters here. initData fills tabBeans before getCaseRecord reads the selected tab, the
     * adapter must exist before optArticleCache writes into it, and the handler is created before
     * any pull-to-refresh can post to it.
     */
    public void initView() {
        context = getActivity();
        mProtocol = new CommonProtocol();
        initData();
        handler = new Handler();
        // Starts with no data; the cache or the first response fills it.
        adapter = new ArticelCommonRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        if (mBundle != null) {
            adapter.setGeniusInfo(true);
        }
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        // Opens the article detail screen. On the first tap of an unread item, it marks the item
        // read, adds one to its browse count (e.g. 41 becomes 42) and reports the read to the
        // server. It then redraws the list so the change shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ArticleBean bean = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("contentId", bean.getContentID());
                UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);
                if (!bean.isLookColour()) {
                    adapter.getData().get(position).setLookColour(true);
                    adapter.getData().get(position).setBrowseVolume(bean.getBrowseVolume() + 1);
                    mProtocol.getQDAppColour(callBackWealth(false, false), getUserID(), "1", bean.getContentID());
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The empty-view message depends on mode, and in instructor mode also on whether the
        // instructor is the current user.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        if (mBundle == null) {
            emptyText.setText("暂无数据");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_data, 0, 0);
        } else {//如果是我的文章 加的提示
            if (instructorID.equals(getUserID())) {
                emptyText.setText("当前页面还没有内容呢");
                emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_thing, 0, 0);
            } else {
                emptyText.setText("这家伙很懒，什么都没留下");
                emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_nothing, 0, 0);
            }
        }
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        // Tapping the empty view reloads page 1.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });
        // Cached articles appear only in strategy mode; the network result requested just below
        // replaces them when it arrives.
        if (mBundle == null) optArticleCache();
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        getCaseRecord(true);
    }

    /**
     * Rebuilds the three tabs with "new" selected, so the first request always sorts by newest.
     */
    private void initData() {
        tabBeans.clear();
        for (int i = 0; i < 3; i++) {
            TabBean bean = new TabBean();
            switch (i) {
                case 0:
                    bean.setTag("new");
                    bean.setTabtitle("最新");
                    bean.setSelect(true);
                    tvNew.setText("最新");
                    break;
                case 1:
                    bean.setTag("hot");
                    bean.setTabtitle("最热");
                    bean.setSelect(false);
                    tvHot.setText("最热");
                    break;
                case 2:
                    bean.setTag("like");
                    bean.setTabtitle("最赞");
                    bean.setSelect(false);
                    tvMost.setText("最赞");
                    break;
            }
            tabBeans.add(bean);
        }
        // Keeps the highlighted tab in step with the selected entry in tabBeans.
        tvNew.setSelected(true);
        tvNew.setTextColor(Color.WHITE);

        tvHot.setSelected(false);
        tvHot.setTextColor(Color.parseColor("#222222"));

        tvMost.setSelected(false);
        tvMost.setTextColor(Color.parseColor("#222222"));
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is undone. getCaseRecord has already raised page, so lowering it
        // makes the retry ask for the same page; e.g. page 3 fails, page goes back to 2, and the
        // next load-more asks for 3 again. A failed refresh leaves page at 1.
        if ((reqType == 172 || reqType == 182) && !refresh2) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if ((reqType == 172 || reqType == 182) && !refresh2) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }


    /**
     * The three sort tabs are mutually exclusive. Each one updates both the view highlight and
     * tabBeans, then reloads from page 1. The size check keeps get(0..2) in range.
     */
    @OnClick({R.id.tv_new, R.id.tv_hot, R.id.tv_most, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new:
                tvNew.setSelected(true);
                tvNew.setTextColor(Color.WHITE);
                tvHot.setSelected(false);
                tvHot.setTextColor(Color.parseColor("#222222"));
                tvMost.setSelected(false);
                tvMost.setTextColor(Color.parseColor("#222222"));
                if (tabBeans.size() >= 3) {
                    tabBeans.get(0).setSelect(true);
                    tabBeans.get(1).setSelect(false);
                    tabBeans.get(2).setSelect(false);
                    getCaseRecord(true);
                }
                break;
            case R.id.tv_hot:
                tvHot.setSelected(true);
                tvHot.setTextColor(Color.WHITE);
                tvNew.setSelected(false);
                tvNew.setTextColor(Color.parseColor("#222222"));
                tvMost.setSelected(false);
                tvMost.setTextColor(Color.parseColor("#222222"));
                if (tabBeans.size() >= 3) {
                    tabBeans.get(1).setSelect(true);
                    tabBeans.get(0).setSelect(false);
                    tabBeans.get(2).setSelect(false);
                    getCaseRecord(true);
                }
                break;
            case R.id.tv_most:
                tvMost.setSelected(true);
                tvMost.setTextColor(Color.WHITE);
                tvNew.setSelected(false);
                tvNew.setTextColor(Color.parseColor("#222222"));
                tvHot.setSelected(false);
                tvHot.setTextColor(Color.parseColor("#222222"));
                if (tabBeans.size() >= 3) {
                    tabBeans.get(2).setSelect(true);
                    tabBeans.get(1).setSelect(false);
                    tabBeans.get(0).setSelect(false);
                    getCaseRecord(true);
                }
                break;
            case R.id.tv_select:
                if (CateList == null) {
                    // With no stored category list, this fetches one; the dialog then opens from
                    // onSuccessCallBack.
                    mProtocol.getTypeName(callBackWealth(false, false));
                } else {
                    showSelectCategoryDialog(CateList);
                }
                break;

        }
    }

    /**
     * The page number of the latest request, counted from 1.
     */
    int page = 1;
    /**
     * Records whether the latest request was a refresh; the success and failure callbacks read it
     * to choose between replacing and appending.
     */
    boolean refresh2;

    /**
     * A refresh resets to page 1 and a load-more adds one, so two load-mores after a refresh ask
     * for pages 2 and 3. Each request asks for 10 items. In strategy mode, the tag comes from the
     * first selected tab, or is "new" when there are no tabs.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page += 1;
            refresh2 = false;
        }
        if (mBundle != null) {
            mProtocol.getCentreArticle(callBackWealth(false, false), instructorID, getUserID(), 10, page);
        } else {
            if (tabBeans.size() != 0) {
                for (int i = 0; i < tabBeans.size(); i++) {
                    if (tabBeans.get(i).isSelect()) {
                        tag = tabBeans.get(i).getTag();
                        break;
                    }
                }
            } else {
                tag = "new";
            }
            mProtocol.getStrategyExpress(callBackWealth(false, false), tag, typeId, getUserID(), 10, page);
        }
    }


    /**
     * The dialog is created once and reused. Picking an item stores its type id, reloads page 1
     * and closes the dialog. Closing it any other way changes nothing.
     */
    public void showSelectCategoryDialog(List<SimpleBean> list) {
        if (dialog == null) {
            dialog = new ArticelDialog(getActivity());
        }
        dialog.setListData(list);
        dialog.setOnImageClickListener(new ArticelDialog.OnImageClickListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onItemClick(SimpleBean simpleBean) {
                typeId = simpleBean.getTypeID();
                getCaseRecord(true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Changes the list's nested scrolling only for events where isPush is true; every event is
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(IsScrollEvent event) {
        if (event.isPush()) {
            recycleview.setNestedScrollingEnabled(event.isScrollable());
        }
        LogUtils.e("---ArticleF", event.isScrollable() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removing handler callbacks stops a pending endRefreshing from reaching the layout after
     * unbind has cleared the fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * For article-list responses, a refresh replaces the data, and a load-more appends it and ends
     * paging once a page comes back empty. The cache is written only in strategy mode with the
     * "new" tab, whatever category is chosen. For category responses, the list is converted and
     * the dialog is shown only when it is not empty.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 172 || reqType == 182) {//文章列表
            CommonArticleListBean bean = JsonUtils.getParseJsonToBean(data, CommonArticleListBean.class);
            List<ArticleBean> list = bean.getList();
            if (refresh2) {//是否刷新
                adapter.setNewData(list);
                if (mBundle == null && "new".equals(tag)) updateArticleDataCache(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 173) {//攻略分类
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<>();
            if (listBean.size() > 0) {
                for (AnalyzeTypeBean typeBean : listBean) {
                    simpleList.add(typeBean.transListWrapper());
                }
                // Puts an "All" (全部) entry first, ahead of the server's categories.
                simpleList.add(0, new SimpleBean(0L, "全部", "", true));
                showSelectCategoryDialog(simpleList);
            }
        }
    }

    private void updateTypeDataCache(List<SimpleBean> datas) {
        if (datas != null) {
            LogUtils.e("**simpleBeenLsit-------list.size" + datas.size() + "---" + datas.toString());
            if (datas == null || datas.isEmpty()) {
                return;
            }
            DaoManager.getInstance();
            DaoManager.getDaoSession().getSimpleBeanDao().insertOrReplaceInTx(datas);//insertOrReplaceInTx 可以直接新增,或者存在则更新
        }
    }

    //BGARefresh         添加下拉刷新
    private void setBgaRefreshLayout() {
        // The third argument is true only in strategy mode.
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, mBundle == null));
    }

    /**
     * The spinner is closed after a fixed one second, whether or not the response has arrived.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    /**
     * Ids are assigned 1, 2, 3… in list order, so insertOrReplaceInTx overwrites the same rows on
     * each refresh; e.g. ten articles become rows 1 to 10.
     */
    private void updateArticleDataCache(List<ArticleBean> datas) {
        if (datas != null) {
            List<ArticleBean> Lsit = new ArrayList<>();
            if (datas == null || datas.isEmpty()) {
                return;
            }
            long id = 1;
            for (ArticleBean bean : datas) {
                bean.setArticleId(id++);
                Lsit.add(bean);
            }
            DaoManager.getInstance();
            DaoManager.getDaoSession().getArticleBeanDao().insertOrReplaceInTx(Lsit);//insertOrReplaceInTx 可以直接新增,或者存在则更新
        }
    }

    /**
     * Loads every cached article and shows them only when there is at least one, so an empty cache
     * leaves the empty view in place.
     */
    private List<ArticleBean> optArticleCache() {
        List<ArticleBean> list = new ArrayList<>();
        DaoManager.getInstance();
        List<ArticleBean> simpleBeen = DaoManager.getDaoSession().getArticleBeanDao().loadAll();
        list.addAll(simpleBeen);
        if (list != null && !list.isEmpty()) {
            adapter.setNewData(list);
        }
        return list;
    }

}

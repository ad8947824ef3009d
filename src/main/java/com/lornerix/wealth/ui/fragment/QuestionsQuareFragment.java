/*
 * Shows a paged, pull-to-refresh list of questions, filtered by one of two tabs and an optional
 * type id. getCaseRecord reads the tag of the selected tab and sends it with typeId, a page size
 * of 10 and the page number. Responses of type 174 replace or append list rows, depending on
 * refresh2. Responses of type 173 carry the question types, which fill a selection dialog;
 * choosing a type sets typeId and reloads from page 1. The fragment registers with EventBus when
 * its view is created, unregisters in onDestroy, and reloads when a pushed
 * RefreshQuestionSquareEvent arrives.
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
import com.lornerix.wealth.model.bean.QuestionListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.TabBean;
import com.lornerix.wealth.model.event.RefreshQuestionSquareEvent;
import com.lornerix.wealth.ui.activity.QuestionDetailActivity;
import com.lornerix.wealth.ui.adapter.QuestionListRecycleAdapter;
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

public class QuestionsQuareFragment extends  BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "QuestionsQuareFragment";

    /**
     * Gives the fragment an empty arguments bundle; nothing in it is read in initView.
     */
    public static QuestionsQuareFragment newInstant() {
        QuestionsQuareFragment f = new QuestionsQuareFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    @Bind(R.id.tv_over)
    TextView tvOver;
    @Bind(R.id.tv_not_over)
    TextView tvNotOver;
    private QuestionListRecycleAdapter questionListRecycleAdapter;
    private Handler handler;
    private Context context;
    private CommonProtocol protocol;
    private ArticelDialog dialog;

    private List<SimpleBean> CateList;
    @Bind(R.id.tv_select)
    ImageView tvSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the fragment manager adds the view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_question_quare, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister call in onDestroy. Events arrive at onEventABCDThread.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    private String tag;
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        if (mBundle != null) {
        }
        handler = new Handler();
        // Must run after ButterKnife.bind, because it writes to the tab labels, and before
        // initData, because getCaseRecord takes its tag from the selected tab.
        initTabData();
        questionListRecycleAdapter = new QuestionListRecycleAdapter(null,context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(questionListRecycleAdapter);
        // Load-more is enabled from the start. The empty responses on later pages are what end it.
        questionListRecycleAdapter.setEnableLoadMore(true);
        questionListRecycleAdapter.setOnLoadMoreListener(this, recycleview);
        // Fires for child views of a row, not the whole row. It opens the question detail screen
        // with the question id under the key questionId.
        questionListRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionListBean.Question question =questionListRecycleAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("questionId",question.getId());
                UIHelper.jumpTo(getContext(), QuestionDetailActivity.class,bundle);
            }
        });
        // Shown whenever the adapter has no rows, including after a refresh that returns nothing
        // and calls setNewData(null).
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText =(TextView) emptyView.findViewById(R.id.tv_empty);
        emptyText.setText("当前页面还没有内容呢");
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_no_data,0,0);
        questionListRecycleAdapter.setEmptyView(emptyView);
        questionListRecycleAdapter.isUseEmpty(true);
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
        initData();
    }

    private void initTabData() {
        // Builds two tabs. Index 0 has tag "0" and is selected, and index 1 has tag "1". The tag
        // string is sent as-is as the filter in getCommunity.
        for (int i = 0; i < 2; i++) {
            TabBean tabBean = new TabBean();
            switch (i){
                case 0:
                    tabBean.setTag("0");
                    tabBean.setTabtitle("未解决");
                    tabBean.setSelect(true);
                    tvNotOver.setText("未解决");
                    break;
                case 1:
                    tabBean.setTag("1");
                    tabBean.setTabtitle("已解决");
                    tabBean.setSelect(false);
                    tvOver.setText("已解决");
                    break;
                default:
                    break;
            }
            tabBeans.add(tabBean);
        }
        // Makes the labels match the default selection: the first tab is highlighted with white
        // text and the other uses dark text.
        tvNotOver.setSelected(true);
        tvNotOver.setTextColor(Color.WHITE);
        tvOver.setSelected(false);
        tvOver.setTextColor(Color.parseColor("#222222"));
    }

    public void initData() {
        getCaseRecord(true);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_empty, R.id.tv_select,R.id.tv_not_over,R.id.tv_over})
    public void onViewClicked(View view) {
        // The empty text retries page 1. The select icon requests the type list, whose answer
        // arrives as type 173 and opens the dialog. Each tab label moves the highlight, flips the
        // selected flags and reloads page 1.
        switch (view.getId()) {
            case R.id.tv_empty:
                getCaseRecord(true);
                break;
            case R.id.tv_select:
                protocol.getTypeName(callBackWealth(false, false));
                break;
            case  R.id.tv_not_over:
                tvNotOver.setSelected(true);
                tvNotOver.setTextColor(Color.WHITE);
                tvOver.setSelected(false);
                tvOver.setTextColor(Color.parseColor("#222222"));
                // initTabData fills two entries, so the index guard only matters if that list
                // changes.
                if (tabBeans.size()>=2){
                    tabBeans.get(0).setSelect(true);
                    tabBeans.get(1).setSelect(false);
                    initData();
                }

                break;
            case  R.id.tv_over:
                tvOver.setSelected(true);
                tvOver.setTextColor(Color.WHITE);
                tvNotOver.setSelected(false);
                tvNotOver.setTextColor(Color.parseColor("#222222"));
                if (tabBeans.size()>=2){
                    tabBeans.get(1).setSelect(true);
                    tabBeans.get(0).setSelect(false);
                    initData();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Starts empty, the same type id that the leading dialog entry carries, so choosing that entry
     * restores the first query.
     */
    private String typeId="";
    private  List<TabBean> tabBeans = new ArrayList<>();

    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more request (refresh2 false) steps page back and shows the retry
        // footer. A failed refresh leaves page at 1.
        if (reqType == 174 && !refresh2) {
            page--;
            questionListRecycleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 174 && !refresh2) {
            page--;
            questionListRecycleAdapter.loadMoreFail();
        }
    }

    /**
     * Records whether the last request sent was a refresh. onSuccessCallBack uses it to choose
     * between replacing and appending, and the failure callbacks use it to decide whether to roll
     * page back.
     */
    boolean refresh2;
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2=true;
        } else {
            page++;
            refresh2=false;
        }
        // Takes the tag of the first selected tab. If no tab is selected, tag keeps its previous
        // value; if the tab list is empty, it falls back to "0".
        if (tabBeans.size()!=0) {
            for (int i = 0; i < tabBeans.size(); i++) {
                if (tabBeans.get(i).isSelect()) {
                    tag = tabBeans.get(i).getTag();
                    break;
                }
            }
        }else {
            tag = "0";
        }
        protocol.getCommunity(callBackWealth(false, false), tag, typeId, 10, page);
    }

    public void showSelectCategoryDialog(List<SimpleBean> list) {
        // One dialog is created and reused. Its list, title and listener are set again each time
        // it is shown.
        if (dialog == null) {
            dialog = new ArticelDialog(getActivity());
        }
        dialog.setListData(list);
        dialog.setTabText("问题类型");
        dialog.setOnImageClickListener(new ArticelDialog.OnImageClickListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onItemClick(SimpleBean simpleBean) {
                // Changes only the type filter; the selected tab stays the same, and the list
                // restarts at page 1.
                typeId = simpleBean.getTypeID();
                getCaseRecord(true);
                QuestionsQuareFragment.this.dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Reads the cached types from the local database and puts an entry with an empty type id at
     * the front, which is the only entry marked selected. An empty cache gives an empty list with
     * no leading entry.
     */
    private List<SimpleBean> optHomeDataFromCache() {
        List<SimpleBean> list  =new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSimpleBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
            list.add(0, new SimpleBean("全部", ""));
            for (SimpleBean listBean : list) {
                listBean.setSelect(false);
            }
            list.get(0).setSelect(true);
            LogUtils.e("**bannerDatas-------list.size" + list.size()+"---"+list.toString());
        }
        return list;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 174) {
            QuestionListBean questionListBean = JsonUtils.getParseJsonToBean(data, QuestionListBean.class);
            List<QuestionListBean.Question> list = questionListBean.getList();
            // A refresh that returns no rows clears the adapter, which shows the empty view.
            if (refresh2) {
                if (list.size() == 0) {
                    questionListRecycleAdapter.setNewData(null);
                } else {
                    questionListRecycleAdapter.setNewData(list);
                }
            } else {
                // Appends the page, then ends load-more if the page was empty.
                questionListRecycleAdapter.addData(list);
                questionListRecycleAdapter.loadMoreComplete();
                if (questionListBean.getList().size() == 0) {
                    questionListRecycleAdapter.loadMoreEnd();
                }
            }
        }else if (reqType == 173){
            // Each type is converted to a SimpleBean, and a selected entry with an empty type id
            // is put first. The dialog opens only when at least one type came back.
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<>();
            if (listBean.size()>0){
                for (AnalyzeTypeBean typeBean : listBean) {
                    simpleList.add(typeBean.transListWrapper());
                }
                simpleList.add(0,new SimpleBean(0L, "全部", "", true));
                showSelectCategoryDialog(simpleList);
            }
        }
    }
    /**
     * Runs on the main thread. Only events with the push flag set reload page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(RefreshQuestionSquareEvent event) {
        if (event.isPush()){
            initData();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getCaseRecord(true);
        // The spinner is closed after a fixed 1000 ms, whether or not the response has arrived.
        // The null check covers a view that was unbound in the meantime.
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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false turns down the refresh layout's own loading; paging is done by the
        // adapter's load-more.
        return false;
    }
}

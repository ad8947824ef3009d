/*
 * Shows a paged list of micro articles in a RecyclerView, with pull-to-refresh, load-more and
 * per-row actions. Setup first shows the cached list, then asks for page 1; responses come back
 * through onSuccessCallBack and are told apart by request type. The page field ties the steps
 * together: load-more raises it before requesting, a failed type 171 request on a later page
 * lowers it again, and a type 171 result replaces the list and cache when page is 1 but appends
 * otherwise. EventBus is registered when the view is created and unregistered when it is
 * destroyed, and both subscribed events reload page 1.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.CacheDataMain;
import com.lornerix.wealth.model.bean.MicroArticleBean;
import com.lornerix.wealth.model.bean.MicroArticleListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.HomeMicroEvent;
import com.lornerix.wealth.model.event.MicroEvent;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.LiveDetailActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.TextLiveDetailActivity;
import com.lornerix.wealth.ui.adapter.MicroArticleAdapter;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's load-more listener and as the refresh layout's delegate, so scrolling to
 * the end and pulling down both lead back to getCaseRecord.
 */
public class MicroArticleFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "MicroArticleFragment";
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    @Bind(R.id.risk_tip)
    TextView riskTip;
    private CommonProtocol protocol;
    private MicroArticleAdapter microArticleAdapter;
    /**
     * Page last asked for. Example: pages 2 and 3 are requested, page 3 fails, page drops back to
     * 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Used only to end the refresh animation after a fixed delay.
     */
    private Handler handler;
    private Context context;
    /**
     * Row of the last child click. The praise toggle acts on this row, so a later click retargets
     * it.
     */
    private int adapterPosition;
    /**
     * Article of the last withdraw click, removed after a 306 response.
     */
    private MicroArticleBean withdrawBean;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MicroArticleFragment() {
    }

    /**
     * Attaches an empty argument Bundle; no values are passed in.
     */
    public static MicroArticleFragment newInstant() {
        MicroArticleFragment f = new MicroArticleFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_micro_article, container, false);
        // Views must be bound before initView touches recycleview, swiperefreshlayout and riskTip.
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so each created view must be destroyed before the next registration.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(MicroEvent s) {
        // Asks for page 1 and resets the page field so the response replaces the list.
        page = 1;
        getCaseRecord(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(MsgOrTextMsgBean s) {
        page = 1;
        getCaseRecord(1);
    }

    /**
     * Order matters: the adapter is built with no data, wired to the list, given the cached rows
     * and only then asked for fresh page 1 data, so the user sees the cache until the response
     * replaces it.
     */
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        if (mBundle != null) {

        }
        handler = new Handler();
        microArticleAdapter = new MicroArticleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(microArticleAdapter);
        microArticleAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        microArticleAdapter.setOnLoadMoreListener(this, recycleview);
        microArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and it is stored so
                // changePariseState can later find the same row.
                MicroArticleBean microArticleBean = microArticleAdapter.getData().get(position);
                adapterPosition = position;
                switch (view.getId()) {
                    case R.id.iv_head:
                        Bundle bundle = new Bundle();
                        bundle.putString("instructorId", microArticleBean.getInstructorId());
                        UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                        break;
                    case R.id.iv_micro:
                        // open the article image in the full-screen viewer
                        Bundle bundle1 = new Bundle();
                        ListImgsSerializable imgsSerializable = new ListImgsSerializable();
                        ArrayList<String> ar = new ArrayList<>();
                        ar.add(microArticleBean.getImgUrl());
                        imgsSerializable.setStringList(ar);
                        bundle1.putSerializable("ListImgsSerializable", imgsSerializable);
                        bundle1.putInt("position", 0);

                        UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundle1);
                        break;
                    case R.id.tv_micro_type:
                        Bundle bundle2 = new Bundle();
                        // Only the types "1" to "3" open a screen; "0" and any other value leave
                        // the tap with no effect. For "2", the row's typeId is sent as
                        // instructorId along with the pet name.
                        switch (microArticleBean.getTypes()) {
                            case "0":
                                break;
                            case "1":
                                bundle2.putString("contentId", microArticleBean.getTypeId());
                                UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle2);
                                break;
                            case "2":
                                bundle2.putString("instructorId", microArticleBean.getTypeId());
                                bundle2.putString("instructorName", microArticleBean.getPetName());
                                UIHelper.jumpTo(mContext, LiveDetailActivity.class, bundle2);
                                break;
                            case "3":
                                bundle2.putString("instructorId", microArticleBean.getTypeId());
                                bundle2.putString("instructorName", microArticleBean.getPetName());
                                UIHelper.jumpTo(mContext, TextLiveDetailActivity.class, bundle2);
                                break;
                        }
                        break;
                    case R.id.tv_withdraw:
                        // Keeps the clicked article itself rather than its position, so the 306
                        // handler can find it with indexOf even if rows have shifted meanwhile.
                        withdrawBean = microArticleBean;
                        protocol.getRevocationMicro(callBackWealth(false, false), microArticleBean.getId());
                        break;
                    case R.id.tv_praise:
                        if (!TextUtils.isEmpty(getUserID())) {
                            // Sends "0" when the row is already supported and "1" when it is not,
                            // then flips the local state at once without waiting for a response.
                            protocol.getMicroStrategySupport(callBackWealth(false, false), getUserID(), microArticleBean.getId(), microArticleBean.isSupportStatus() ? "0" : "1");
                            changePariseState();
                        } else {
                            // Without a user id no request is sent; the login screen opens
                            // instead.
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        }
                        break;
                }
            }
        });
        microArticleAdapter.setEmptyView(R.layout.item_empty);
        microArticleAdapter.isUseEmpty(true);
        // Tapping the empty view retries the page 1 request.
        microArticleAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        // Cached rows fill the list until the page 1 response calls setNewData.
        microArticleAdapter.setNewData(CacheDataMain.optMicroArticleCache());
        initData();
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
    }

    /**
     * Toggles support on the row at adapterPosition and moves its count by one in the same
     * direction. Example: supported with a count of 5 becomes unsupported with 4. The whole list
     * is then redrawn and HomeMicroEvent is posted.
     */
    private void changePariseState() {
        int supportCount = microArticleAdapter.getItem(adapterPosition).getSupportCount();
        boolean support = microArticleAdapter.getItem(adapterPosition).isSupportStatus();
        support = !support;
        microArticleAdapter.getItem(adapterPosition).setSupportStatus(support);
        if (support) {
            microArticleAdapter.getItem(adapterPosition).setSupportCount(++supportCount);
        } else {
            microArticleAdapter.getItem(adapterPosition).setSupportCount(--supportCount);
        }
        microArticleAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new HomeMicroEvent());
    }

    public void initData() {
        // Resetting page to 1 makes the response replace the list and the cache instead of
        // appending to them.
        page = 1;
        getCaseRecord(1);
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
        // Unbinds again on destroy as well as in onDestroyView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // A page 1 failure changes nothing; on a later page the counter steps back and the adapter
        // is told that load-more failed.
        if (reqType == 171 && page > 1) {
            --page;
            microArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an error.
        if (reqType == 171 && page > 1) {
            --page;
            microArticleAdapter.loadMoreFail();
        }
    }

    private void isShowRiskTip() {
        long noSee = DateUtil.getNextDay(SharedPreUtil.getRiskLastTime(), 7);
        long current = DateUtil.currentTimeMillis();
        long gapDay = current - noSee;
        if (gapDay > 0) {
            riskTip.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (riskTip != null) {
                        riskTip.setVisibility(View.GONE);
                    }
                    SharedPreUtil.saveRiskLastTime(DateUtil.currentTimeMillis());
                }
            }, 4000);
        }
    }

    private void getCaseRecord(int p) {
        // Asks for 10 rows of page p, and only when isHaveToken is true; otherwise nothing is sent
        // and no callback follows.
        if (isHaveToken()) {
            protocol.getMicroStrategyShow(callBackWealth(false, false), getUserID(), 10, p);
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String result) {
        super.onSuccessCallBack(reqType, result);
        // Type 171 results are parsed as a list page; page, not the request, decides whether they
        // replace or extend the list.
        if (reqType == 171) {
            MicroArticleListBean microArticleBean = JsonUtils.getParseJsonToBean(result, MicroArticleListBean.class);
            List<MicroArticleBean> list = microArticleBean.getList();
            LogUtils.e("e", list.toString());
            // Only a page 1 result is written to the cache. Later pages are appended, and an empty
            // page ends load-more, so after page 3 comes back with 0 rows the adapter stops
            // asking.
            if (page == 1) {
                microArticleAdapter.setNewData(list);
                CacheDataMain.updateMicroArticleDataCache(list);
            } else {
                microArticleAdapter.addData(list);
                microArticleAdapter.loadMoreComplete();
                if (microArticleBean.getList().size() == 0)
                    microArticleAdapter.loadMoreEnd();
            }
        } else if (reqType == 301) {
            MsgOrTextMsgBean textMsgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            // The server's text is shown only when msg is not "1".
            if (!textMsgBean.getMsg().equals("1")) {
                showToast("" + textMsgBean.getTextMsg());
            }
        } else if (reqType == 306) {
            MsgOrTextMsgBean textMsgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            // The text is shown whether or not the withdrawal succeeded.
            showToast("" + textMsgBean.getTextMsg());

            if (textMsgBean.getMsg().equals("1")) {
                // Removes the withdrawn row and rewrites the cache from what is left,
                // which may hold more than one page.
                int withdrawIndex = microArticleAdapter.getData().indexOf(withdrawBean);
                // A negative index means the article is no longer in the list, for example after a
                // refresh replaced the data, so nothing is removed.
                if (withdrawIndex >= 0) {
                    microArticleAdapter.remove(withdrawIndex);
                }
                CacheDataMain.updateMicroArticleDataCache(microArticleAdapter.getData());
            }
        }
    }

    private void setBgaRefreshLayout() {
        // Sets the custom header view that the refresh layout shows while pulling.
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Reloads page 1 and ends the spinner after 1 second whether or not the response has
        // arrived; the null check covers views already unbound by then.
        initData();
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
        // Returning false leaves paging to the adapter's load-more listener instead of the refresh
        // layout.
        return false;
    }
}

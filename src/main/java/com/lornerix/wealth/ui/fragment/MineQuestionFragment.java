/*
 * Lists questions in pages of 10 for a category typeId, with a gold-amount panel shown only when
 * typeId is "1". getCaseRecord sets page and the refresh2 flag before each request, and
 * onSuccessCallBack and the failure callbacks read refresh2 to decide whether to replace rows,
 * append them or roll page back. Butter Knife binds views in onCreateView and unbinds them in
 * onDestroyView. The fragment also registers on the default EventBus so that a
 * ChangeQuestionGoldEvent updates the shown amount. The category dialog and the empty view both
 * restart loading from page 1.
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
import com.lornerix.wealth.model.bean.GeniusGoldSetBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QuestionListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.event.ChangeQuestionGoldEvent;
import com.lornerix.wealth.ui.activity.QuestionDetailActivity;
import com.lornerix.wealth.ui.activity.SetQuestionGoldActivity;
import com.lornerix.wealth.ui.adapter.QuestionMineRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.SelectCategoryDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineQuestionFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    private QuestionMineRecycleAdapter adapter;
    /**
     * Set to the hosting activity in initView and used for the layout manager and the adapter.
     */
    private Context context;
    /**
     * Created in initView, so the refresh callback relies on initView having run.
     */
    private Handler handler;
    private CommonProtocol mProtocol;
    /**
     * Page of the latest question request; getCaseRecord resets it to 1 or increments it.
     */
    int page = 1;
    /**
     * True when the latest request was a refresh; it describes only the most recent getCaseRecord
     * call.
     */
    boolean refresh2;
    private String instructorID;
    private String tag;
    /**
     * Category sent with every question request; stays empty unless the arguments or the category
     * dialog set it.
     */
    private String typeId = "";
    private int delPosition;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;

    @Bind(R.id.tv_question_gold)
    TextView tvQuestionGold;
    @Bind(R.id.tv_set_gold)
    TextView tvSetGold;
    @Bind(R.id.ll_genius_gold)
    LinearLayout llGeniusGold;

    /**
     * Stores typeId in the arguments; onCreateView reads it back from mBundle.
     */
    public static MineQuestionFragment newInstant(String typeId) {
        MineQuestionFragment f = new MineQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife.bind must run before initView, which uses the bound views.
        View rootView = inflater.inflate(R.layout.fragment_question_mine, container, false);
        ButterKnife.bind(this, rootView);
        if (mBundle != null) {
            typeId = mBundle.getString("typeId");
        }
        // The check avoids EventBus's exception for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        mProtocol = new CommonProtocol();
        handler = new Handler();
        // The gold panel is hidden by default and shown only for typeId "1", which also requests
        // the current amount.
        llGeniusGold.setVisibility(View.GONE);
        if ("1".equals(typeId)) {
            llGeniusGold.setVisibility(View.VISIBLE);
            mProtocol.getAcquireQuestionAmount(callBackWealth(false, false), getUserID());
        }
        adapter = new QuestionMineRecycleAdapter(null, context, typeId);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // Load-more is enabled from the start, whatever the page count turns out to be.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                QuestionListBean.Question bean = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("questionId", bean.getId());
                UIHelper.jumpTo(getContext(), QuestionDetailActivity.class, bundle);
            }
        });
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyText.setText("当前页面还没有内容呢");
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_thing, 0, 0);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        // Tapping the empty view retries from page 1.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        // The first load happens here, after the adapter and the refresh delegate are in place.
        getCaseRecord(true);
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * A failed load-more steps page back and shows the retry footer; a failed refresh keeps page
     * at 1.
     */
    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        if (reqType == 182 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 182 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * refresh=true resets page to 1; false advances it, e.g. page 2 becomes 3. refresh2 records
     * which of these the in-flight request is.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        mProtocol.getQuestion(callBackWealth(false, false), typeId, getUserID(), 10, page);
    }

    /**
     * Picking a category replaces typeId and reloads from page 1; dismissing the dialog by tapping
     * outside changes nothing.
     */
    public void showSelectCategoryDialog(List<SimpleBean> list) {
        SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCategorySelectedListener(new SelectCategoryDialog.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(SimpleBean selectedCategory) {
                typeId = selectedCategory.getTypeID();
                getCaseRecord(true);
            }
        });
        dialog.show(list);
    }

    /**
     * Both teardown paths unregister; the isRegistered check turns the second call into a no-op.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
        // After unbind the bound view fields are null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 182) {
            QuestionListBean bean = JsonUtils.getParseJsonToBean(data, QuestionListBean.class);
            List<QuestionListBean.Question> list = bean.getList();
            // A refresh replaces the rows; a load-more appends them, and an empty page tells the
            // adapter there is nothing further.
            if (refresh2) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 187) {//删除
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // The row at delPosition is removed only when the reply is "1"; otherwise the reply's
            // text is shown.
            if (bean.getMsg().equals("1")) {        //删除成功
                showToast("删除成功");
                adapter.remove(delPosition);
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 311) {

            GeniusGoldSetBean bean = JsonUtils.getParseJsonToBean(data, GeniusGoldSetBean.class);
            // An empty amount and the value "免费" both show as 0; any other value is shown as sent.
            if (TextUtils.isEmpty(bean.getAmount())) {
                tvQuestionGold.setText("0");
            } else {
                if ("免费".equals(bean.getAmount())) {
                    tvQuestionGold.setText("0");
                } else {
                    tvQuestionGold.setText("" + bean.getAmount());
                }
            }
        }
    }

    private void setBgaRefreshLayout() {
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        // The runnable can run after onDestroyView has nulled the layout, hence the null check; it
        // closes the indicator after 1000 ms regardless of the response.
        handler.postDelayed(new Runnable() {         //下拉刷新的延迟时间
            @Override
            public void run() {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000);
    }

    /**
     * Returning false declines the layout's own load-more; the adapter's listener drives paging.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }


    /**
     * Passes the amount currently shown, as text, to SetQuestionGoldActivity.
     */
    @OnClick(R.id.tv_set_gold)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("questionGold", tvQuestionGold.getText().toString());
        UIHelper.jumpTo(getContext(), SetQuestionGoldActivity.class, bundle);
    }

    /**
     * Delivered on the main thread so the TextView can be updated directly; events whose isPush is
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ChangeQuestionGoldEvent event) {
        if (event.isPush()) {
            if (event.getGold() > 0) {
                String stringGold = String.valueOf(event.getGold());
                // The cast binds before the multiplication, so the left side is the integer part
                // times 10 and the right side truncates to one decimal: 5.0 gives 50 and 50 and
                // shows "5", while 5.3 gives 50 and 53 and keeps "5.3".
                if (((int) event.getGold() * 10) == (int) (event.getGold() * 10)) {               //第一位小数为0时只显示整数部分
                    stringGold = String.valueOf((int) event.getGold());
                }
                tvQuestionGold.setText(stringGold);
            } else {
                // Zero or negative amounts are shown as "0".
                tvQuestionGold.setText("0");
            }
        }
    }


}

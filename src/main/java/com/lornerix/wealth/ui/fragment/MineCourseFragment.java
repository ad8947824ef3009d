/*
 * Lists the user's courses of one type, chosen by the "type" argument, ten rows per page, with
 * pull-to-refresh and adapter load-more. It also lets the owner take a course down with a long
 * press. newInstant stores the type, and initView reads it back from mBundle. Replies parsed as
 * course lists replace or append rows depending on page. Removal replies delete the row whose
 * index was saved in currentPosition when the takedown was confirmed. page is raised before each
 * load-more request, rolled back on a failed one, and reset to 1 on refresh.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MineCourseListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.MineCourseAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;

import java.util.List;

/**
 * 我的课程
 */
public class MineCourseFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Course type string sent with each list request; taps open details only for "1" and "3", and
     * a long press takes a course down only for "1".
     */
    private String type;
    /**
     * Not annotated for binding; initView looks it up by id.
     */
    BGARefreshLayout swiperefreshlayout;
    private View rootView;
    private MineCourseAdapter mineArticleAdapter;
    /**
     * The rows of the most recent list reply.
     */
    private List<MineCourseListBean.ListBean> list;
    private RecyclerView recyclerView;
    /**
     * One-based page number of the most recent list request.
     */
    private int page = 1;
    /**
     * Bound to the looper of the thread that creates the fragment, and used to end the refresh
     * animation after a delay.
     */
    private Handler handler = new Handler();
    /**
     * Row index of the last confirmed takedown. The removal reply deletes this index.
     */
    private int currentPosition;

    /**
     * 获取instance实例
     */
    public static MineCourseFragment newInstant(String type) {
        // The "type" key stored here must match the key initView reads back.
        MineCourseFragment f = new MineCourseFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the article layout, which must hold views with the ids recyclerView and
        // swiperefreshlayout that initView looks up.
        rootView = inflater.inflate(R.layout.fragment_mine_article, null);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 233) {
            // Replies with type 233 are parsed as one page of course rows plus a page count.
            MineCourseListBean mineArticleBean = JsonUtils.getParseJsonToBean(data, MineCourseListBean.class);
            list = mineArticleBean.getList();
            // The check runs on every list reply, and the listener it attaches makes the adapter
            // call onLoadMoreRequested at the end of the list.
            if (mineArticleBean.getPageCount() > 1) {//大于1页才允许
                mineArticleAdapter.setEnableLoadMore(true);            //允许加载更多
                mineArticleAdapter.setOnLoadMoreListener(this, recyclerView);
            }
            if (page == 1) {
                // Unlike the commission list, page 1 always replaces the rows; an empty reply
                // clears the list, so the empty view set in initView appears.
                mineArticleAdapter.setNewData(list);
            } else {
                mineArticleAdapter.addData(list);
                mineArticleAdapter.loadMoreComplete();// 这里也要调一下complete;
                // An empty later page ends paging, so if page 4 returns no rows, the adapter stops
                // asking for more.
                if (mineArticleBean.getList().size() == 0) {
                    mineArticleAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 259) {//专辑删除
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Only a msg of "1" counts as removed; any other value leaves the list as it was.
            if (TextUtils.equals("1", msgOrTextMsgBean.getMsg())) {
                // Removes by the saved index, so confirming on row 2 deletes data item 2, and
                // notifyDataSetChanged then redraws every row.
                mineArticleAdapter.getData().remove(currentPosition);
                mineArticleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        getCaseRecord(1);
    }


    private void initView() {
        // Without arguments type stays null, and then neither the tap branch nor the long-press
        // branch matches.
        if (mBundle != null) {
            type = mBundle.getString("type");
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        swiperefreshlayout = (BGARefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        mineArticleAdapter = new MineCourseAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mineArticleAdapter);
        mineArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.clContent://专辑-课程
                        // Types "1" and "3" open the album detail screen with the row id and the
                        // current user id; other types ignore the tap.
                        if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mineArticleAdapter.getData().get(position).getId());
                            bundle.putString("userID", getUserID());
                            UIHelper.jumpTo(mContext, AlbumDetailActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // 长按下架课程
        mineArticleAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.clContent://专辑-课程
                        // Only type "1" handles a long press, and the row's price picks between
                        // the reason dialog and a plain confirmation.
                        if (TextUtils.equals("1", type)) {//付费课程需填写下架原因，其余直接确认下架
                            if (mineArticleAdapter.getData().get(position).getPrice() > 0) {
                                final Dialog dialog;
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                        R.style.AppTheme_Dialog);
                                View v = LayoutInflater.from(mContext).inflate(R.layout
                                        .applyfor_removal_dialog, null);
                                dialog = builder.create();
                                // The dialog is shown before setContentView on its window, so the
                                // custom view replaces the content the builder set up.
                                dialog.show();
                                dialog.getWindow().setContentView(v);
                                // AlertDialog blocks the soft keyboard when it has no text field
                                // of its own, and clearing this flag lets the reason EditText
                                // bring it up.
                                dialog.getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                final EditText etContent = (EditText) v.findViewById(R.id.etContent);
                                TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                                TextView tvConfirm = (TextView) v.findViewById(R.id.tvConfirm);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancelling sends no request and leaves currentPosition
                                        // unchanged.
                                        dialog.dismiss();
                                    }
                                });
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Saved on confirm so the later reply knows which row to remove.
                                        currentPosition = position;
                                        // The typed reason is sent, or an empty string when
                                        // nothing was typed, together with "1" where the
                                        // free-course branch sends "0".
                                        String content = etContent.getText().toString();
                                        protocol.getAppDelArticleOrAlbum(callBackWealth(false, false), "0", mineArticleAdapter.getData()
                                                .get(position).getId(), "1", TextUtils.isEmpty(content) ? "" : content);
                                    }
                                });
                            } else {
                                // Courses priced at zero or less skip the reason field and only
                                // ask for a yes or no.
                                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                                builder.setMessage("确定要下架该课程吗?");
                                builder.setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Saved like in the paid branch, so the removal
                                                // reply deletes this row.
                                                currentPosition = position;
                                                protocol.getAppDelArticleOrAlbum(callBackWealth(false, false), "0", mineArticleAdapter.getData()
                                                        .get(position).getId(), "0", "");
                                            }
                                        });
                                builder.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                CommonDialog commonDialog = builder.create();
                                // Tapping outside closes the dialog without sending a request.
                                commonDialog.setCanceledOnTouchOutside(true);
                                commonDialog.show();
                            }
                            // Consuming the long press keeps it from also counting as a tap on the
                            // row.
                            return true;
                        }
                        break;
                }
                // Otherwise the long press is reported as not consumed.
                return false;
            }
        });
        // The empty view is inflated without a parent so the adapter can attach it itself.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        TextView tvEmptyView = (TextView) emptyView.findViewById(R.id.tvEmptyView);
        tvEmptyView.setText("当前页面还没有内容呢");
        tvEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty, 0, 0);
        mineArticleAdapter.setEmptyView(emptyView);
        // 设置下拉刷新
        swiperefreshlayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    /**
     * 请求记录列表
     */
    private void getCaseRecord(int page) {
        // Each list request sends the type, the user id, 10 rows per page and the page number.
        protocol.getUploadingVideo(callBackWealth(false, false), type, getUserID(), 10, page);
    }


    @Override
    public void onLoadMoreRequested() {
        // From page 1 this asks for page 2 and keeps page at 2 unless a failed reply steps it
        // back.
        getCaseRecord(++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures, where page is above 1, roll back; a failed first page keeps
        // page at 1.
        if (reqType == 233 && page > 1) {
            --page;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Mirrors onFailCallBack, so a thrown error and a failed reply reset paging the same way.
        if (reqType == 233 && page > 1) {
            --page;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 重置page
        page = 1;
        getCaseRecord(1);
        // The spinner stops after a fixed 1000 ms, whatever the timing of the list reply.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the layout starts no load-more of its own, so paging comes only
        // from the adapter's listener.
        return false;
    }
}

/*
 * Shows the user's own articles, or drafts when type is "1", as a paged list with pull-to-refresh,
 * adapter-driven load-more and long-press removal. onCreateView runs initView (reads type, builds
 * the adapter and item clicks), then initData (requests page 1), then initListener (long-press
 * dialogs). Every request goes through protocol, and its response returns to onSuccessCallBack,
 * onFailCallBack or onErrorCallBack, keyed by reqType. The page field is shared by load-more,
 * refresh and the failure handlers. currentPosition carries the confirmed row index from a dialog
 * to the 259/260 handlers, which remove that row.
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
import com.lornerix.wealth.model.bean.ArticlePreviewBean;
import com.lornerix.wealth.model.bean.ArticleReverseBindingBean;
import com.lornerix.wealth.model.bean.MineArticleBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.activity.ArticlePreviewActivity;
import com.lornerix.wealth.ui.activity.ArticleReleaseSelectTypeActivity;
import com.lornerix.wealth.ui.adapter.MineArticleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文章片段
 */
public class MineArticleFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * All requests pass callBackWealth(false, false), so every answer comes back through this
     * fragment's callback overrides and is told apart only by reqType.
     */
    private CommonProtocol protocol = new CommonProtocol();
    private View rootView;
    private MineArticleAdapter mineArticleAdapter;
    private RecyclerView recyclerView;
    /**
     * Number of the last requested list page. Load-more raises it before sending, refresh sets it
     * to 1, and a failed or errored list request past page 1 lowers it again so the next load-more
     * retries the same page.
     */
    private int page = 1;
    /**
     * Taken from the "type" argument. "0" enables takedown on long press, and "1" makes clicks
     * load a draft and long presses delete it. A null or other value makes long press do nothing
     * and clicks open the article detail.
     */
    private String type;
    BGARefreshLayout swiperefreshlayout;
    /**
     * Refilled by a page 1 result and appended with later ones. Item clicks index into it by
     * adapter position, and deletions remove the same position from it and from the adapter.
     */
    private List<MineArticleBean.ListBean> list = new ArrayList<>();
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * fragment. It is used only to end the refresh animation after a delay.
     */
    private Handler handler = new Handler();

    /**
     * Stores type under "type"; initView later reads it back through mBundle.
     */
    public static MineArticleFragment newInstant(String type) {
        MineArticleFragment fragment = new MineArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_article, null);
        // initView must run first, because initData sends type in its request and initListener
        // attaches to mineArticleAdapter, both of which initView sets up.
        initView();
        initData();
        initListener();
        return rootView;
    }

    /**
     * listener
     */
    private void initListener() {

        mineArticleAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The type "0" and "1" branches consume the long press by returning true, whether
                // or not the dialog is confirmed.
                if (TextUtils.equals("0", type)) {
                    String price = mineArticleAdapter.getData().get(position).getPrice();

                    // An empty or "0" price gets a simple confirm and a takedown sent with "0" and
                    // a blank reason. Any other price, such as "9.9", opens a reason dialog and
                    // sends "1" with the typed text instead.
                    if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0")) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                        builder.setMessage("确定要下架该文章吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Remembered on confirm for the 259/260 callbacks, which remove
                                // this row on success.
                                currentPosition = position;
                                //下架操作
                                protocol.getAppDelArticleOrAlbum(callBackWealth(false, false), "1", mineArticleAdapter.getData().get(position).getContentId(),
                                        "0", "");

                            }
                        });

                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        CommonDialog commonDialog = builder.create();
                        commonDialog.setCanceledOnTouchOutside(true);
                        commonDialog.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                        View v = LayoutInflater.from(mContext).inflate(R.layout.applyfor_removal_dialog, null);
                        final Dialog dialog = builder.create();
                        dialog.show();
                        // The content view is set after show(), so the inflated layout replaces
                        // the AlertDialog's own content, which is created when the dialog is first
                        // shown.
                        dialog.getWindow().setContentView(v);
                        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no input views of its
                        // own. Clearing the flag lets etContent bring up the soft keyboard.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        final EditText etContent = (EditText) v.findViewById(R.id.etContent);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tvConfirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                currentPosition = position;

                                // An empty reason is sent as "" rather than being refused, so the
                                // request still goes out with no text.
                                String content = etContent.getText().toString();
                                //付费文章申请下架，附带填写的理由
                                protocol.getAppDelArticleOrAlbum(callBackWealth(false, false), "1",
                                        mineArticleAdapter.getData().get(position).getContentId(), "1",
                                        TextUtils.isEmpty(content) ? "" : content);
                            }
                        });
                    }
                    return true;

                } else if (TextUtils.equals("1", type)) {
                    // For drafts, only a confirm dialog is shown, and no price check is made.
                    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setMessage("确定要删除该草稿吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            currentPosition = position;

                            //删除草稿
                            protocol.getAppDelArticleDraft(callBackWealth(false, false), mineArticleAdapter.getData().get(position).getContentId());
                        }
                    });

                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    CommonDialog commonDialog = builder.create();
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.show();
                    return true;
                }

                // Otherwise returning false leaves the long press unconsumed, so Android may also
                // deliver the regular item click when the finger is released.
                return false;
            }
        });
    }

    /**
     * Holds an adapter index, not an item id, and only one at a time. A second confirm before the
     * first reply arrives overwrites it.
     */
    private int currentPosition;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 232) {
            MineArticleBean mineArticleBean = JsonUtils.getParseJsonToBean(data, MineArticleBean.class);

            // Load-more is switched on only when the reply reports more than one page. With
            // pageCount 1, the adapter never asks for page 2.
            if (mineArticleBean.getPageCount() > 1) {
                mineArticleAdapter.setEnableLoadMore(true);
                mineArticleAdapter.setOnLoadMoreListener(this, recyclerView);

            }

            // The list is cleared for page 1 and appended otherwise, so it follows the adapter
            // only as long as pages arrive in order.
            if (page == 1) {
                list.clear();
            }
            list.addAll(mineArticleBean.getList());
            if (page == 1) {
                // setNewData replaces every row after a refresh or the first load. Later pages go
                // to addData, and loadMoreComplete then resets the footer so the next load-more
                // can fire.
                mineArticleAdapter.setNewData(mineArticleBean.getList());
            } else {
                mineArticleAdapter.addData(mineArticleBean.getList());
                mineArticleAdapter.loadMoreComplete();
                // The end marker is set once page reaches pageCount. With pageCount 3, page 3
                // ends load-more.
                if (mineArticleBean.getPageCount() <= page) {
                    mineArticleAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 250) {
            // The parsed fields, the current user id and a trailing empty string are passed
            // straight into a preview request. Its reply arrives later through this callback under
            // its own reqType.
            ArticleReverseBindingBean reverseBindingBean = JsonUtils.getParseJsonToBean(data, ArticleReverseBindingBean.class);
            //提交预览
            protocol.getArticlePreview(callBackWealth(false, false), reverseBindingBean.getArticleImg(),
                    reverseBindingBean.getTypeId(), reverseBindingBean.getWaterMark(), getUserID(), reverseBindingBean.getTitle(),
                    reverseBindingBean.getRemark(), reverseBindingBean.getMsg(), reverseBindingBean.getReadType(),
                    reverseBindingBean.getReadValue(), reverseBindingBean.getPrice(), reverseBindingBean.getDraft(), "");
        } else if (reqType == 231) {
            // The parsed bean is serialized back to a JSON string with Gson, because the Bundle
            // carries it as text under "json". "isArticle" is set to true.
            ArticlePreviewBean articlePreviewBean = JsonUtils.getParseJsonToBean(data, ArticlePreviewBean.class);
            Gson gson = new Gson();
            String json = gson.toJson(articlePreviewBean);
            Bundle bundle = new Bundle();
            bundle.putString("json", json);
            bundle.putBoolean("isArticle", true);
            UIHelper.jumpTo(mContext, ArticlePreviewActivity.class, bundle);
        } else if (reqType == 257) { //草稿绑定
            // The bean goes through the same parse-then-serialize round trip, and the JSON string
            // is handed to ArticleReleaseSelectTypeActivity.
            ArticleReverseBindingBean reverseBindingBean = JsonUtils.getParseJsonToBean(data, ArticleReverseBindingBean.class);
            Gson gson = new Gson();
            String json = gson.toJson(reverseBindingBean);

            Bundle bundle = new Bundle();
            bundle.putString("json", json);
            UIHelper.jumpTo(mContext, ArticleReleaseSelectTypeActivity.class, bundle);
        } else if (reqType == 259) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // A row is removed only when msg is "1"; any other msg leaves both lists unchanged.
            // Removing from the adapter and from list at the same index keeps item clicks pointing
            // at the right row.
            if (TextUtils.equals("1", msgOrTextMsgBean.getMsg())) {

                mineArticleAdapter.remove(currentPosition);
                list.remove(currentPosition);
                mineArticleAdapter.notifyDataSetChanged();
            }

        } else if (reqType == 260) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Same as the 259 branch: a msg of "1" removes the row at currentPosition from both
            // the adapter and list.
            if (TextUtils.equals("1", msgOrTextMsgBean.getMsg())) {
                mineArticleAdapter.remove(currentPosition);
                list.remove(currentPosition);
                mineArticleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        // Requests page 1, which matches the page field's starting value of 1.
        getCaseRecord(1);
    }

    private void initView() {
        // If mBundle is null, type stays null, and both the click and long-press checks then fall
        // through to their non-draft defaults.
        if (mBundle != null) {
            type = mBundle.getString("type");
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        swiperefreshlayout = (BGARefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);

        // The adapter starts with no data, so the empty view shows until the first page arrives.
        mineArticleAdapter = new MineArticleAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //设置空视图
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        TextView tvEmptyView = (TextView) emptyView.findViewById(R.id.tvEmptyView);
        tvEmptyView.setText("当前页面还没有内容呢");
        tvEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty, 0, 0);
        mineArticleAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mineArticleAdapter);

        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));

        //点击事件
        mineArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Clicks index into list, not into the adapter's data, so list must stay in step
                // with the adapter.
                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    //调用草稿箱详情接口，加载草稿箱内容
                    protocol.getArticleDraft(callBackWealth(false, false), list.get(i).getContentId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("contentId", list.get(i).getContentId());
                    UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);

                }


            }
        });
    }


    private void getCaseRecord(int page) {
        // Asks for 10 rows per page for the current type and user.
        protocol.getMyArticle(callBackWealth(false, false), type, getUserID(), 10, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before sending. onFailCallBack and onErrorCallBack undo the
        // increment if the request fails.
        page = page + 1;
        getCaseRecord(page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // A failure on page 1 leaves page unchanged and does not touch the load-more footer.
        if (reqType == 232 && page > 1) {
            page = page - 1;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 232 && page > 1) {
            page = page - 1;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page to 1 makes the list reply clear and replace the rows. The spinner is
        // stopped after 1000 ms whether or not that reply has arrived.
        page = 1;
        getCaseRecord(page);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more, because paging runs through
        // the adapter's load-more listener instead.
        return false;
    }
}

/*
 * Shows a ranking for one activity: a header row with the current user's own rank, total and
 * return, three slots for ranks 1 to 3, and a paged list of the other entrants below. initData
 * sends two requests, the user's match info and page 1 of the ranking, and every answer comes back
 * through onSuccessCallBack, onFailCallBack or onErrorCallBack, which branch on the request type.
 * A refresh fills the three slots and the snapshot lists0, which the vote buttons and the
 * guess-state answer later search by rank ID, while load-more requests append further pages of
 * ten. Voting goes through a confirm dialog, and a successful vote asks for the guess state again
 * so the buttons can be redrawn.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameRankListGuessState;
import com.lornerix.wealth.model.bean.MatchUserInfoBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.activity.HomeStockGameRankDetailActivity;
import com.lornerix.wealth.ui.adapter.HomeStockGameRankZeroSubFragAdapterTwo;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's load-more listener, so scrolling to the list footer calls
 * onLoadMoreRequested, which asks for the next page.
 */
public class HomeStockGameRankSubZeroFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "HomeStockGameRankSubFragment";
    private RecyclerView recycleview;
    private CommonProtocol protocol;
    private Context context;
    private HomeStockGameRankZeroSubFragAdapterTwo adapter;
    private String condition = "all";
    /**
     * typeId and activityId come from the arguments written by newInstant; both are sent with the
     * ranking request.
     */
    private String typeId;
    private String activityId;
    private String userId;
    private CircleImageView iv_head;
    private TextView tv_detail;
    private TextView tv_mon_num;
    private TextView tv_name;
    private TextView tv_get_num;
    private CircleImageView iv_head2;
    private TextView tv_detail2;
    private TextView tv_mon_num2;
    private TextView tv_name2;
    private TextView tv_get_num2;
    private CircleImageView iv_head3;
    private TextView tv_detail3;
    private TextView tv_mon_num3;
    private TextView tv_name3;
    private TextView tv_get_num3;
    private TextView tv_guess1;
    private TextView tv_guess2;
    private TextView tv_guess3;
    /**
     * True when the latest ranking request was a refresh of page 1 and false for a load-more. The
     * 86 success branch uses it to choose between replacing and appending, and the failure
     * handlers roll back page only when it is false. A single flag serves every request, so an
     * answer is handled by whatever the most recent call to getCaseRecord set.
     */
    boolean refresh2;
    private LinearLayout ll_content;
    private TextView tv_rank;
    private TextView tv_mon;
    private TextView tv_get;
    private TextView tv_palyer_name;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The bundle keys must match those read back in initData; activityId goes into every request
     * this fragment sends.
     */
    public static HomeStockGameRankSubZeroFragment newInstant(@NonNull String activityId, String typeId) {
        HomeStockGameRankSubZeroFragment f = new HomeStockGameRankSubZeroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("activityId", activityId);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_homestockrank_sub_zero;
    }

    @Override
    public void initView() {
        // context is the host activity, used below for resources, dialogs and navigation.
        context = getActivity();
        // This id is the voter sent by both vote paths and with the guess-state request made after
        // each ranking page.
        userId = getUserID();
        protocol = new CommonProtocol();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        iv_head = (CircleImageView) findView(R.id.iv_head);
        tv_detail = (TextView) findView(R.id.tv_detail);
        tv_mon_num = (TextView) findView(R.id.tv_mon_num);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_get_num = (TextView) findView(R.id.tv_get_num);
        iv_head2 = (CircleImageView) findView(R.id.iv_head2);
        tv_detail2 = (TextView) findView(R.id.tv_detail2);
        tv_mon_num2 = (TextView) findView(R.id.tv_mon_num2);
        tv_name2 = (TextView) findView(R.id.tv_name2);
        tv_get_num2 = (TextView) findView(R.id.tv_get_num2);
        iv_head3 = (CircleImageView) findView(R.id.iv_head3);
        tv_detail3 = (TextView) findView(R.id.tv_detail3);
        tv_mon_num3 = (TextView) findView(R.id.tv_mon_num3);
        tv_name3 = (TextView) findView(R.id.tv_name3);
        tv_get_num3 = (TextView) findView(R.id.tv_get_num3);
        tv_guess1 = (TextView) findView(R.id.tv_guess1);
        tv_guess2 = (TextView) findView(R.id.tv_guess2);
        tv_guess3 = (TextView) findView(R.id.tv_guess3);
        ll_content = (LinearLayout) findView(R.id.ll_content);
        tv_rank = (TextView) findView(R.id.tv_rank);
        tv_mon = (TextView) findView(R.id.tv_mon);
        tv_get = (TextView) findView(R.id.tv_get);
        tv_palyer_name = (TextView) findView(R.id.tv_player_name);
    }

    @Override
    public void initListener() {
        // The fragment itself is the listener for all seven views; the onClick(View, int) override
        // further down switches on their ids.
        tv_detail.setOnClickListener(this);
        tv_detail2.setOnClickListener(this);
        tv_detail3.setOnClickListener(this);
        ll_content.setOnClickListener(this);
        tv_guess1.setOnClickListener(this);
        tv_guess2.setOnClickListener(this);
        tv_guess3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The arguments are read before any request goes out, because each request needs
        // activityId.
        Bundle extras = getArguments();
        typeId = extras.getString("typeId");
        activityId = extras.getString("activityId");
        // The dialog is keyed by TAG, and the 112 and 86 success branches both dismiss it, so
        // whichever answer arrives first closes it.
        mActivity.showProgressDialogOutDimiss("加载中", TAG);
        //查询当前用户信息（1）
        protocol.getMatchUserInfo(callBackWealth(false, false),SharedPreUtil.getUserId(), activityId);
        // The page-1 request goes out before the adapter is built, and the 86 handler uses the
        // adapter, so this relies on the answer being delivered after initData has returned.
        getCaseRecord(true);
        adapter = new HomeStockGameRankZeroSubFragAdapterTwo(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setFocusableInTouchMode(false);
        recycleview.requestFocus();
        recycleview.setNestedScrollingEnabled(true);
        recycleview.setAdapter(adapter);
        // This manager replaces the one set above and reports that it cannot scroll vertically, so
        // the list does not scroll by itself.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview.setLayoutManager(mLinearLayoutManager);
        // Load-more is attached to this RecyclerView; each trigger ends in getCaseRecord(false).
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter aaadapter, View view, int position) {
                // The position indexes the adapter's current data, which is the page list after
                // the three header entries were taken out on refresh.
                final HomeStockGameNoticeDetailBean bean = adapter.getData().get(position);
                // These keys match the header detail bundles in onClick, except that no userIsGuss
                // entry is added here.
                Bundle bundle =new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("joinerId", bean.getUserId());
                bundle.putString("thxUserId", bean.getThxUserId());
                bundle.putString("userMon", bean.getProperty());
                bundle.putString("userName", bean.getName());
                bundle.putString("userGet", bean.getRevenue());
                bundle.putString("userHead", bean.getHead());
                bundle.putString("userRank", bean.getID());

                switch (view.getId()) {
                    case R.id.tv_detail:
                        //查看详情
                        UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class,
                                bundle);
                        break;
                    case R.id.ll_content:
                        UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class,
                                bundle);
                        break;
                    // This builds the same confirm dialog as showGuessDialog, but inline, for a
                    // row's vote button; the answer to the vote comes back as request 146.
                    case R.id.tv_guess:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_homerankgame_guess, null);
                        builder.setView(inflate);// 把自定义的布局设置到dialog中
                        final AlertDialog alertDialog = builder.create();// 生成最终的dialog，并且调用show();
                        alertDialog.show();
                        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
                        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
                        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // The dialog is dismissed first, then the vote is sent with the
                                // target's user id, the voter's id and the activity.
                                protocol.getSupportClick(callBackWealth(false, false), bean.getUserId(), userId, activityId);

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // 112: current user's match info, 145: guess state, 146: vote result, 86: ranking list
        if (reqType == 112) {
            mActivity.dismissProgressDialog(TAG);

            // The parsed info is kept so that a tap on the user's own row in onClick can read its
            // thxUserId.
            matchUserInfoBean = JsonUtils.getParseJsonToBean(data, MatchUserInfoBean.class);
            ll_content.setVisibility(View.VISIBLE);

            // Any minus sign in the return string picks green, and everything else gets the red
            // colour; for example, "-2.5" is shown green and "3.1" red.
            if (matchUserInfoBean.getZyll1().contains("-")){
                tv_get.setTextColor(context.getResources().getColor(R.color.green2));
            }else{
                tv_get.setTextColor(context.getResources().getColor(R.color.color_e4433d));
            }

            tv_palyer_name.setText(matchUserInfoBean.getUserName());
            tv_mon.setText(matchUserInfoBean.getZzc());
            tv_get.setText(matchUserInfoBean.getZyll1());
            tv_rank.setText(matchUserInfoBean.getPm());
        } else if (reqType == 145) {
            HomeStockGameRankListGuessState bean = JsonUtils.getParseJsonToBean(data, HomeStockGameRankListGuessState.class);
            String type = bean.getType();
            String beanUserId = bean.getUserId();
            // A type of "true" greys out and disables all three header buttons, then marks the one
            // that matches the returned userId. Any other type, null included, leaves the buttons
            // and rows unchanged.
            if (type != null && type.equals("true")) {
                tv_guess1.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                tv_guess1.setText("投票");
                tv_guess1.setEnabled(false);
                tv_guess2.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                tv_guess2.setText("投票");
                tv_guess2.setEnabled(false);
                tv_guess3.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                tv_guess3.setText("投票");
                tv_guess3.setEnabled(false);

                // Every row is set to isGuess 2, and only the row whose userId equals the returned
                // one is set to 1, so at most the matching rows carry 1.
                List<HomeStockGameNoticeDetailBean> adapterData = adapter.getData();
                for (HomeStockGameNoticeDetailBean detailBean : adapterData) {
                    String userId2 = detailBean.getUserId();
                    detailBean.setIsGuess(2);
                    if (beanUserId != null && beanUserId.equals(userId2)) {
                        detailBean.setIsGuess(1);
                    }
                }

                // This searches the top-three snapshot from the last refresh; the matching entry's
                // rank ID picks which of the three buttons gets the voted label.
                for (HomeStockGameNoticeDetailBean detailBean : lists0) {
                    String userId2 = detailBean.getUserId();
                    if (beanUserId != null && beanUserId.equals(userId2)) {
                        String id = detailBean.getID();
                        if (id != null && id.equals("1")){
                            tv_guess1.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                            tv_guess1.setText("已投");
                            tv_guess1.setEnabled(false);
                        }else if (id != null && id.equals("2")){
                            tv_guess2.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                            tv_guess2.setText("已投");
                            tv_guess2.setEnabled(false);
                        }else if ( id != null && id.equals("3")){
                            tv_guess3.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                            tv_guess3.setText("已投");
                            tv_guess3.setEnabled(false);
                        }
                    }
                }
                // The row flags were changed in place, so a full notify is needed for the list
                // rows to redraw.
                adapter.notifyDataSetChanged();
            }

        } else if (reqType == 146) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // A msg of "1" means success and "3" means the deadline has passed; any other value,
            // null included, is reported as a failure.
            if (msg != null && msg.equals("1")) {
                showToast("投票成功");
                // After a successful vote the guess state is asked for again, so the 145 branch
                // can disable the buttons and mark the chosen entry.
                protocol.getMatchinfoList(callBackWealth(false, false), activityId, SharedPreUtil.getUserId());
            } else if (msg != null && msg.equals("3")) {
                showToast("投票时间已经截止");
            } else {
                showToast("投票失败");
            }
        }
        if (reqType == 86) {
            HomeStockGameNoticeListDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetailBean.class);
            List<HomeStockGameNoticeDetailBean> lists = bean.getLists();
            // The parsed list is dereferenced here and in both branches below, so the page answer
            // has to carry a list, even an empty one.
            LogUtils.e("Gamelist", lists.toString());
            mActivity.dismissProgressDialog(TAG);
            // The guess state is asked for again with every ranking page, so the vote buttons and
            // row flags are redrawn after each page.
            protocol.getMatchinfoList(callBackWealth(false, false), activityId, userId);
            // On a refresh the header slots and lists0 are rebuilt from this page. On a load-more
            // the page is only appended.
            if (refresh2) {
                lists0 = new ArrayList<>();
                // Only the IDs "1", "2" and "3" fill a slot, and every other ID stays in the list
                // alone. If an ID repeats, the later entry takes the slot and both go into lists0.
                for (HomeStockGameNoticeDetailBean list : lists) {
                    String id = list.getID();
                    if (id != null && id.equals("1")) {
                        rank1Bean = list;
                        String headurl = list.getHead();
                        Glide.with(mContext)
                                .load(headurl)
                                .into(iv_head);
                        tv_name.setText(list.getName());
                        tv_mon_num.setText(list.getProperty());
                        tv_get_num.setText(list.getRevenue());
                        lists0.add(list);
                    } else if (id != null && id.equals("2")) {
                        rank2Bean = list;
                        Glide.with(mContext)
                                .load(list.getHead())
                                .into(iv_head2);
                        tv_name2.setText(list.getName());
                        tv_mon_num2.setText(list.getProperty());
                        tv_get_num2.setText(list.getRevenue());
                        lists0.add(list);
                    } else if (id != null && id.equals("3")) {
                        rank3Bean = list;
                        Glide.with(mContext)
                                .load(list.getHead())
                                .into(iv_head3);
                        tv_name3.setText(list.getName());
                        tv_mon_num3.setText(list.getProperty());
                        tv_get_num3.setText(list.getRevenue());
                        lists0.add(list);
                    }
                }
                recycleview.setVisibility(View.VISIBLE);
                // The whole page is set first, then deleteTopData(0) is called three times on the
                // adapter, because the header already shows ranks 1 to 3.
                adapter.setNewData(lists);
                for (int i = 0; i < 3; i++) {
                    adapter.deleteTopData(0);
                }

            } else {

                // Each page is appended and the footer is reset. Only an empty page calls
                // loadMoreEnd, so a short page of, say, 4 entries still allows one more request.
                adapter.addData(bean.getLists());
                adapter.loadMoreComplete();
                if (bean.getLists().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Without the user's match info, the row that shows the user's own rank is hidden.
        if (reqType == 112) {
            ll_content.setVisibility(View.GONE);
        }
        // A failed load-more undoes the page increment. For example, page goes from 2 to 3, the
        // request fails, page returns to 2, and the next retry asks for 3 again. A failed refresh
        // leaves page at 1.
        if (reqType == 86 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 112) {
            ll_content.setVisibility(View.GONE);
        }
        if (reqType == 86 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }


    /**
     * This is the page number of the latest ranking request, where 1 means the first page; only
     * getCaseRecord and the failure rollbacks change it.
     */
    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * A refresh resets to page 1 and a load-more takes the next page. The flag is set before the
     * request goes out, so the answer's handler sees the mode that matches.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page = page + 1;
            refresh2 = false;
        }
        // The page size is fixed at 10 entries.
        protocol.getMatchinfos(callBackWealth(false, false), typeId, activityId, 10, page);
    }

    /**
     * This shows a confirm dialog for voting for the given entrant. Close and cancel only dismiss
     * it, while confirm dismisses it and sends the vote, whose answer is handled as request 146.
     */
    private void showGuessDialog(final HomeStockGameNoticeDetailBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_homerankgame_guess, null);
        builder.setView(inflate);// 把自定义的布局设置到dialog中
        final AlertDialog alertDialog = builder.create();// 生成最终的dialog，并且调用show();
        // The dialog is shown before its buttons are looked up in the inflated view; the listeners
        // are attached afterwards.
        alertDialog.show();
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                protocol.getSupportClick(callBackWealth(false, false), bean.getUserId(), userId, activityId);

            }
        });
    }

    //猜他所用
    HomeStockGameNoticeDetailBean rank1Bean;
    /**
     * rank1Bean to rank3Bean are the entries in the three header slots from the last refresh, and
     * they stay null until a refresh answer fills them; the header detail buttons read their
     * fields.
     */
    HomeStockGameNoticeDetailBean rank2Bean;
    HomeStockGameNoticeDetailBean rank3Bean;
    /**
     * lists0 is the snapshot of the rank 1 to 3 entries from the last refresh. The guess buttons
     * and the 145 branch search it by ID.
     */
    private List<HomeStockGameNoticeDetailBean> lists0;
    /**
     * matchUserInfoBean is set by the 112 success branch and read when the user's own row is
     * tapped.
     */
    MatchUserInfoBean matchUserInfoBean;
    /**
     * guessState records which header slot's vote dialog was opened most recently, from 1 to 3.
     */
    private int guessState = 0;

    @Override
    public void onClick(View v, int id) {
        // The ids here are the views registered in initListener; clicks inside list rows go to the
        // adapter's child listener instead.
        switch (v.getId()) {
            // The user's own row opens the detail screen with the current user as joiner. The
            // guess flag is copied from rank 1 when that slot is filled, and the key is left out
            // otherwise.
            case R.id.ll_content:
                Bundle bundle4 =new Bundle();
                bundle4.putString("activityId", activityId);
                bundle4.putString("joinerId", SharedPreUtil.getUserId());
                bundle4.putString("thxUserId", matchUserInfoBean.getThxUserId());
                if (rank1Bean != null) {
                    bundle4.putString("userIsGuss", rank1Bean.getIsGuess() + "");
                }
                UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class,
                        bundle4);
                break;
            // The three detail cases build the same bundle from their slot's entry, including its
            // guess flag as text, such as "1" or "2".
            case R.id.tv_detail:
                Bundle bundle =new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("joinerId", rank1Bean.getUserId());
                bundle.putString("thxUserId", rank1Bean.getThxUserId());
                bundle.putString("userMon", rank1Bean.getProperty());
                bundle.putString("userName", rank1Bean.getName());
                bundle.putString("userGet", rank1Bean.getRevenue());
                bundle.putString("userHead", rank1Bean.getHead());
                bundle.putString("userRank", rank1Bean.getID());
                bundle.putString("userIsGuss", rank1Bean.getIsGuess() + "");
                UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class,
                        bundle);
                break;
            case R.id.tv_detail2:
                Bundle bundle2 =new Bundle();
                bundle2.putString("activityId", activityId);
                bundle2.putString("joinerId", rank2Bean.getUserId());
                bundle2.putString("thxUserId", rank2Bean.getThxUserId());
                bundle2.putString("userMon", rank2Bean.getProperty());
                bundle2.putString("userName", rank2Bean.getName());
                bundle2.putString("userGet", rank2Bean.getRevenue());
                bundle2.putString("userHead", rank2Bean.getHead());
                bundle2.putString("userRank", rank2Bean.getID());
                bundle2.putString("userIsGuss", rank2Bean.getIsGuess() + "");
                UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class,
                        bundle2);
                break;
            case R.id.tv_detail3:
                Bundle bundle3 =new Bundle();
                bundle3.putString("activityId", activityId);
                bundle3.putString("joinerId", rank3Bean.getUserId());
                bundle3.putString("thxUserId", rank3Bean.getThxUserId());
                bundle3.putString("userMon", rank3Bean.getProperty());
                bundle3.putString("userName", rank3Bean.getName());
                bundle3.putString("userGet", rank3Bean.getRevenue());
                bundle3.putString("userHead", rank3Bean.getHead());
                bundle3.putString("userRank", rank3Bean.getID());
                bundle3.putString("userIsGuss", rank3Bean.getIsGuess() + "");
                UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class,
                        bundle3);
                break;
            // The three guess cases each open the vote dialog for the snapshot entry with the
            // matching rank ID. If no entry has that ID, no dialog opens and guessState stays as
            // it was.
            case R.id.tv_guess1:
                for (HomeStockGameNoticeDetailBean list : lists0) {
                    String idd = list.getID();
                    if (idd != null && idd.equals("1")) {
                        showGuessDialog(list);
                        guessState = 1;
                    }
                }

                break;
            case R.id.tv_guess2:
                for (HomeStockGameNoticeDetailBean list : lists0) {
                    String idd = list.getID();
                    if (idd != null && idd.equals("2")) {
                        showGuessDialog(list);
                        guessState = 2;
                    }
                }
                break;
            case R.id.tv_guess3:
                for (HomeStockGameNoticeDetailBean list : lists0) {
                    String idd = list.getID();
                    if (idd != null && idd.equals("3")) {
                        showGuessDialog(list);
                        guessState = 3;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

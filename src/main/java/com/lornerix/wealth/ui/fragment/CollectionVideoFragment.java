/*
 * Shows a paged list of courses, either bought or collected depending on the isBuy argument, and
 * lets collected courses be uncollected. getCaseRecord sets page and refresh2 before each page
 * request, and the success, fail and error callbacks read them to replace rows, append rows or
 * roll page back. A click opens the course detail, or for a sold-out collected course asks to
 * uncollect it. Confirming stores delContentId, and the later reply removes the row with that id,
 * so the removal does not depend on the row's index.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lornerix.wealth.model.bean.CollectionBean;
import com.lornerix.wealth.model.bean.CollectionListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.CollectionVideoAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.SelectCategoryDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Refresh-layout delegate and adapter load-more listener, so both pull-to-refresh and scrolling to
 * the end go through getCaseRecord.
 */
public class CollectionVideoFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private CommonProtocol mProtocol;
    /**
     * Current page, starting at 1; a failed load-more moves it back, so the same page is requested
     * next time.
     */
    int page=1;
    private CollectionVideoAdapter adapter;
    private Context context;
    private Handler handler;
    /**
     * Starts false, but getCaseRecord sets it before every request, including the first one from
     * initView; true means a refresh of page one is in flight.
     */
    boolean refresh2;
    private String tag;
    private boolean isBuy;
    /**
     * Set to the type id of the category chosen in showSelectCategoryDialog.
     */
    private String typeId="";
    /**
     * Adapter index of the row last clicked or long-clicked.
     */
    private int delPosition;
    /**
     * Content id of the course last confirmed for uncollecting. The uncollect reply removes the
     * row with this id.
     */
    private String delContentId;

    /**
     * Puts isBuy into the arguments under "isBuy"; onCreateView reads it through mBundle.
     */
    public static CollectionVideoFragment newInstant(boolean isBuy) {
        CollectionVideoFragment fragment = new CollectionVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBuy",isBuy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collection_video, container, false);
        ButterKnife.bind(this, rootView);
        // With no mBundle, isBuy stays false and the collected list is shown.
        if(mBundle!=null){
            isBuy=mBundle.getBoolean("isBuy");
        }
        // Runs after binding and after isBuy is set, since it uses the bound views and branches on
        // isBuy.
        initView();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        mProtocol =new CommonProtocol();
        handler = new Handler();
        // This adapter takes the context first and the initial data second; the data is null until
        // the first list reply.
        adapter = new CollectionVideoAdapter(context,null);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        recycleview.setPadding(0,0,0,0);
        // Hands the mode to the adapter before any rows arrive.
        adapter.setBuy(isBuy);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CollectionBean bean = adapter.getData().get(position);
                delPosition=position;
                // Only a sold-out course in the collected list asks to be uncollected; any other
                // row opens the course detail with its id and the user id.
                if(!isBuy&&bean.isSoldOut()){
                    toShowDelMsg("该课程已下架，是否取消收藏",bean.getContentId());
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getContentId());
                    bundle.putString("userID",getUserID());
                    UIHelper.jumpTo(getActivity(), AlbumDetailActivity.class, bundle);
                }
            }
        });
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        if(isBuy){
            emptyText.setText("当前页面还没有内容呢");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_no_thing,0,0);
        }else{
            emptyText.setText("您还没有收藏内容呢");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_no_collection,0,0);
        }
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        // Tapping the empty view requests page one again.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });

        // Only the collected list gets long-press uncollect.
        if(!isBuy){
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    CollectionBean bean = adapter.getData().get(position);
                    delPosition=position;
                    toShowDelMsg("确定要取消收藏吗",bean.getContentId());
                    return true;
                }
            });
        }
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        // The first load is a refresh of page one.
        getCaseRecord(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Reached when the list scrolls to its end, after onSuccessCallBack has enabled load-more.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Rolls back only a failed load-more: after moving from page 2 to 3, a failure returns
        // page to 2, and the next load-more retries page 3.
        if (reqType == 182 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback for a request that ends in an error.
        if (reqType == 182 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Asks for one page of 10 items; refresh resets to page 1, otherwise page moves forward by
     * one.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // isBuy selects the bought or the collected list.
        if(isBuy){
            mProtocol.getAppMyBuy(callBackWealth(false,false),"0",getUserID(),10,page);
        }
        else{
            mProtocol.getCollectingArticle(callBackWealth(false,false),"0",getUserID(),10,page);
        }
    }

    private void toShowDelMsg(String tittle, final String msgId){
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(getContext());
        builder_exit.setMessage(tittle);
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Kept before sending so that the reply finds the row by its id even if rows have
                // been added or removed in the meantime.
                delContentId = msgId;
                // The row is removed only in the success callback for type 194, not here.
                mProtocol.getAppMyCollectingAdd(callBackWealth(false,false),"0",msgId,getUserID(),"0");
                dialog.dismiss();
            }
        });
        builder_exit.setNegativeButton("取消",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder_exit.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens a category picker over list; the chosen category's type id is stored and the list
     * reloads from page one.
     */
    public void showSelectCategoryDialog(final List<SimpleBean> list) {
        SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCategorySelectedListener(new SelectCategoryDialog.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(SimpleBean selectedCategory) {
                CollectionVideoFragment.this.typeId = selectedCategory.getTypeID();
                getCaseRecord(true);
            }
        });
        dialog.show(list);
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if(reqType==182){
            CollectionListBean bean  = JsonUtils.getParseJsonToBean(data,CollectionListBean.class);
            List<CollectionBean> list=bean.getList();
            // More than one page turns on load-more and registers this fragment for it; otherwise
            // the adapter never asks for more.
            if(bean.getPageCount()>1) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recycleview);
            }
            if(refresh2) {
                // A refreshed page replaces the rows shown; an empty page shows the empty view.
                adapter.setNewData(list);
            }
            else{
                // A load-more adds the page after the current rows and closes the loading footer.
                adapter.addData(list);
                adapter.loadMoreComplete();
                // An empty page puts the footer into its end state, so no further pages are
                // requested.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
        else if(reqType==194){
            MsgOrTextMsgBean bean=JsonUtils.getParseJsonToBean(data,MsgOrTextMsgBean.class);
            // Any msg other than "1" leaves the list unchanged and shows no toast.
            if(bean.getMsg().equals("1")){
                List rows = adapter.getData();
                // Removes the first row whose content id equals delContentId and stops: with rows
                // a, b and c and delContentId b, row 1 is removed. If no row matches, nothing is
                // removed but the toast still shows.
                for (int i = 0; i < rows.size(); i++) {
                    if (TextUtils.equals(((CollectionBean) rows.get(i)).getContentId(), delContentId)) {
                        adapter.remove(i);
                        break;
                    }
                }
                showToast("已取消收藏");
            }
        }
    }

    /**
     * 设置刷新样式
     */
    private void setBgaRefreshLayout(){
        swiperefreshlayout.setRefreshViewHolder(new com.lornerix.wealth.view.DefineBAGRefreshView(mContext, false,true));
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page one.
        getCaseRecord(true);
        // The header closes after 1000 ms whatever the state of the reply.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ButterKnife.unbind in onDestroyView may already have set this field to null.
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps paging with the adapter's load-more rather than the refresh
        // layout.
        return false;
    }
}

/*
 * Shows a paged list of articles in one of two modes, set by the isBuy argument: bought articles,
 * or collected articles that can be uncollected. initView wires the adapter, empty view and
 * refresh layout, then loads page one. getCaseRecord sets page and refresh2 before each request,
 * and the success, fail and error callbacks read them to replace rows, append rows or roll page
 * back. A click opens the article detail, or for a sold-out collected item asks to uncollect it;
 * the reply of type 194 then removes the row at delPosition.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.adapter.CollectionArtilcelAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.SelectCategoryDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the refresh layout's delegate for pull-to-refresh and as the adapter's load-more
 * listener, so both gestures lead into getCaseRecord.
 */
public class CollectionArticelFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private CommonProtocol mProtocol;
    /**
     * Page of the last request, starting at 1; a load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    int page=1;
    private CollectionArtilcelAdapter adapter;
    private Context context;
    private Handler handler;
    /**
     * True while a refresh of page one is in flight, false for a load-more; the callbacks rely on
     * getCaseRecord setting it before each request.
     */
    boolean refresh2=true;
    private String tag;
    private boolean isBuy;
    /**
     * Holds the type id of the category last picked in showSelectCategoryDialog.
     */
    private String typeId="";
    /**
     * Adapter index of the row last clicked or long-clicked; the 194 reply removes whatever row
     * sits at this index when it arrives.
     */
    private int delPosition;

    /**
     * Stores isBuy in the arguments under "isBuy"; onCreateView reads it back through mBundle.
     */
    public static CollectionArticelFragment newInstant(boolean isBuy) {
        CollectionArticelFragment fragment = new CollectionArticelFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBuy",isBuy);
        fragment.setArguments(bundle);
       return fragment;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collection_article, container, false);
        ButterKnife.bind(this, rootView);
        // Without mBundle, isBuy keeps its default of false, so the collected list with uncollect
        // is shown.
        if(mBundle!=null){
            isBuy=mBundle.getBoolean("isBuy");
        }
        // initView must run after binding, because it uses both bound views, and after isBuy is
        // read, because it picks listeners and empty text from it.
        initView();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        mProtocol =new CommonProtocol();
        handler = new Handler();
        // The adapter starts with no rows; the first list reply fills it.
        adapter = new CollectionArtilcelAdapter(null,context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CollectionBean bean = adapter.getData().get(position);
                delPosition=position;
                // Only a sold-out item in the collected list asks to be uncollected; every other
                // row opens the article detail with its content id.
                if (!isBuy && bean.isSoldOut()) {
                    showDeleteDialog("该篇文章已下架，是否取消收藏", bean.getContentId());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("contentId", bean.getContentId());
                    UIHelper.jumpTo(getActivity(), ArticleDetailActivity.class, bundle);
                }
            }
        });
        // Long-press uncollect is registered only for the collected list.
        if (!isBuy) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    CollectionBean bean = adapter.getData().get(position);
                    delPosition=position;
                    showDeleteDialog("确定要取消此收藏吗",bean.getContentId());
                    return true;
                }
            });
        }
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
        // Tapping the empty view reloads page one.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        getCaseRecord(true);
    }

    private void showDeleteDialog(String tittle, final String contentId){
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(getContext());
        builder_exit.setMessage(tittle);
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the request for contentId; the row is not removed here but later, in the
                // success callback for type 194.
                mProtocol.getAppMyCollectingAdd(callBackWealth(false,false),"1",contentId,getUserID(),"0");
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

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter at the end of the list, once onSuccessCallBack has enabled
        // load-more.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back: if the increment made page 3, the failure sets
        // it to 2, so the next load-more asks for page 3 again. A failed refresh leaves page at 1.
        if (reqType == 182 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Applies the same rollback when the request ends in an error rather than a failure reply.
        if (reqType == 182 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Requests one page of 10 items for the current user; refresh restarts at page 1, otherwise
     * the next page is asked for.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // isBuy decides which list is fetched.
        if(isBuy){
            mProtocol.getAppMyBuy(callBackWealth(false,false),"1",getUserID(),10,page);
        }
        else{
            mProtocol.getCollectingArticle(callBackWealth(false,false),"1",getUserID(),10,page);
        }
    }

    /**
     * Shows a category picker over list; picking one stores its type id and reloads from page one.
     */
    public void showSelectCategoryDialog(final List<SimpleBean> list) {
        SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity());
        dialog.setTypeTittle("收藏类型");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCategorySelectedListener(new SelectCategoryDialog.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(SimpleBean selectedCategory) {
                CollectionArticelFragment.this.typeId = selectedCategory.getTypeID();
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
            // The reply holds one page of items and the total page count.
            CollectionListBean bean  = JsonUtils.getParseJsonToBean(data,CollectionListBean.class);
            List<CollectionBean>list=bean.getList();
            // Load-more is turned on only when there is more than one page; with a single page the
            // adapter never calls onLoadMoreRequested.
            if(bean.getPageCount()>1) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recycleview);
            }
            swiperefreshlayout.setVisibility(View.VISIBLE);
            // A refresh replaces every row with page one; a load-more appends the page and closes
            // the loading footer.
            if(refresh2)
                adapter.setNewData(list);
            else{
                adapter.addData(list);
                adapter.loadMoreComplete();
                // An empty page means there is nothing more, so the footer moves to its end state
                // and stops asking for pages.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
        else if(reqType==194){
            MsgOrTextMsgBean bean=JsonUtils.getParseJsonToBean(data,MsgOrTextMsgBean.class);
            // Only a msg of "1" removes the row at delPosition and shows the toast; any other msg
            // leaves the list unchanged.
            if(bean.getMsg().equals("1")){
                adapter.remove(delPosition);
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
        // The header closes after a fixed 1000 ms, whether or not the reply has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // By then the view may be gone, because ButterKnife.unbind in onDestroyView sets
                // this field to null.
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false leaves paging to the adapter's load-more instead of the refresh layout.
        return false;
    }
}

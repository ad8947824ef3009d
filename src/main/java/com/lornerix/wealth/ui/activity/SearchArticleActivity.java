/*
 * Lets the user search articles. Suggested articles load into one list on start, and every edit of
 * the search box sends a page-one search whose results replace a second list, with further pages
 * appended as that list scrolls. getCaseRecord owns the paging state, page and refresh2.
 * onSuccessCallBack reads that state to choose between replacing and appending, and the failure
 * callbacks use it to roll back a failed load-more. Tapping a suggestion or a result opens the
 * matching detail screen, and a header above the results shows the article count.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.BaseProtocol;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ArticleSuggestionBean;
import com.lornerix.wealth.model.bean.ResultListBean;
import com.lornerix.wealth.model.bean.SearchResult;
import com.lornerix.wealth.ui.adapter.ArticelHotSearchAdapter;
import com.lornerix.wealth.ui.adapter.ArticelSearchAdapter;
import com.lornerix.wealth.utils.CleanableEditText;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.List;

/**
 * 文章搜索界面
 */
public class SearchArticleActivity extends BaseActivityB implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "SearchArticleActivity";
    private Context context;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.recy_other_article)
    RecyclerView recyOtherArticle;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.et_search)
    CleanableEditText etSearch;
    @Bind(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    private String searchContent;
    private ArticelSearchAdapter popAdapter;
    private CommonProtocol mProtocol;
    private ArticelHotSearchAdapter suggestionAdapter;
    /**
     * True while the latest search request is a page-one refresh; only getCaseRecord sets it, and
     * the reply and failure handlers read it.
     */
    boolean refresh2;
    /**
     * Hands on only the reply to the latest search or page request; replies to earlier ones, which
     * may arrive later, are dropped.
     */
    private final BaseProtocol.Latest latestSearch = new BaseProtocol.Latest();
    /**
     * Page number of the latest search request, starting at 1.
     */
    int page = 1;
    private HeaderViewHolder headerHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_article);
        ButterKnife.bind(this);
        context = SearchArticleActivity.this;

        if (mBundle != null) {
        }
        initView();
        initData();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        mProtocol = new CommonProtocol();

        suggestionAdapter = new ArticelHotSearchAdapter(null, context);
        recycleview.setVisibility(View.GONE);
        recyOtherArticle.setLayoutManager(new LinearLayoutManager(mContext));
        recyOtherArticle.setAdapter(suggestionAdapter);
        // Suggestions are loaded once and never paged, so load-more is turned off for this
        // adapter.
        suggestionAdapter.setEnableLoadMore(false);
        suggestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter aadapter, View view, int position) {
                // A suggestion tap passes its content id as contentId to ArticleDetailActivity.
                String articleId = suggestionAdapter.getData().get(position).getContentId();
                Bundle bundle = new Bundle();
                bundle.putString("contentId", articleId);
                UIHelper.jumpTo(SearchArticleActivity.this, ArticleDetailActivity.class, bundle);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit triggers a fresh page-one search; clearing the box only hides the
                // results list and sends nothing.
                searchContent = etSearch.getText().toString();
                if (searchContent.isEmpty()) {
                    recycleview.setVisibility(View.GONE);
                } else {
                    // popAdapter is assigned further down in initView, so this check covers an
                    // edit made before that assignment.
                    if (popAdapter != null) {
                        popAdapter.setSearchContent(searchContent);
                    }
                    getCaseRecord(true);
                }
            }
        });

        // The header is inflated without a parent and added above the results, so it stays at the
        // top of the list whatever page is loaded.
        headerHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_search_adapter, null));
        popAdapter = new ArticelSearchAdapter(null, context);

        recycleview.setAdapter(popAdapter);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        popAdapter.setEnableLoadMore(true);
        popAdapter.addHeaderView(headerHolder.headerView);
        // Passing recycleview ties load-more to that list's scrolling; this activity's
        // onLoadMoreRequested then fetches the next page.
        popAdapter.setOnLoadMoreListener(this, recycleview);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter aadapter, View view, int position) {
                SearchResult searchResult = popAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Item type 0 opens AlbumDetailActivity with the id and the user ID, type 1 opens
                // ArticleDetailActivity with contentId, and any other type does nothing.
                switch (searchResult.getItemType()) {
                    case 0:
                        bundle.putString("id", searchResult.getContentID());
                        bundle.putString("userID", getUserID());
                        UIHelper.jumpTo(SearchArticleActivity.this, AlbumDetailActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("contentId", searchResult.getContentID());
                        UIHelper.jumpTo(SearchArticleActivity.this, ArticleDetailActivity.class, bundle);
                        break;
                }
            }
        });
        // With isUseEmpty on, an empty result list shows the no-data view built by getEmptyView.
        popAdapter.setEmptyView(getEmptyView());
        popAdapter.isUseEmpty(true);
    }


    private void initData() {
        mProtocol.getArticleSuggestion(callBackWealth(false, false), getUserID(), 5, 1);

    }

    /**
     * A refresh resets page to 1 and a load-more moves it one forward. For example, after a
     * refresh and two load-mores page is 3; a third load-more sets 4, and if it fails the failure
     * handlers roll it back to 3, so the retry asks for page 4 again.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Wrapping the callback in latestSearch means that when fast typing overlaps several
        // searches, only the newest reply reaches onSuccessCallBack.
        mProtocol.getSearchArticle(latestSearch.of(callBackWealth(false, false)), getUserID(), searchContent, 10, page);
        recycleview.setVisibility(View.VISIBLE);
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
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 212) {
            List<ArticleSuggestionBean> suggestionBeans = JsonUtils.parseJsonArrayWithGson(data, ArticleSuggestionBean.class);
            // An empty suggestion list leaves whatever the adapter already shows.
            if (suggestionBeans.size() != 0) {
                suggestionAdapter.setNewData(suggestionBeans);
            }
        } else if (reqType == 218) {
            ResultListBean resultList = JsonUtils.getParseJsonToBean(data, ResultListBean.class);
            List<SearchResult> searchResultList = resultList.getList();
            // A refresh replaces the list and shows the count header only when the reply's type is
            // "1". A load-more appends the page and marks loading done, and an empty page ends
            // loading so no further pages are requested.
            if (refresh2) {
                popAdapter.setNewData(searchResultList);
                if ("1".equals(resultList.getType())) {
                    headerHolder.resultNum.setText("文章" + "  (" + resultList.getArticleCount() + ")");
                    headerHolder.resultNum.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.resultNum.setVisibility(View.GONE);
                }
            } else {
                popAdapter.addData(searchResultList);
                popAdapter.loadMoreComplete();
                if (searchResultList.size() == 0) {
                    popAdapter.loadMoreEnd();
                }
            }
        }
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is undone: page steps back so the next scroll asks for the same
        // page again, and the adapter shows its load-failed state. A failed refresh leaves page at
        // 1.
        if (reqType == 218 && !refresh2) {
            page--;
            popAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Applies the same rollback as onFailCallBack, here for errors rather than failure
        // replies.
        if (reqType == 218 && !refresh2) {
            page--;
            popAdapter.loadMoreFail();
        }
    }

    /**
     * Holds the results header view and its count text; the constructor binds resultNum inside the
     * given view and keeps the view for addHeaderView.
     */
    static class HeaderViewHolder {
        @Bind(R.id.tv_result_num)
        TextView resultNum;
        View headerView;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.headerView = view;
        }
    }

    /**
     * Builds the no-results view from item_empty with its own text and a top icon; it is inflated
     * without a parent, so the adapter decides its layout.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvEmpty.setText("没有当前搜索数据");
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_result, 0, 0);
        return view;
    }
}

/*
 * Shows paged article search results for a keyword passed in the launching Bundle under "word",
 * filtered by a type picked from a popup. initView loads the filter types from the local database
 * and resolves the user id. initData sends the first request and wires the list adapter.
 * getCaseRecord sends every search, and the response and failure callbacks read the state it
 * leaves in page, refresh and condition. The refresh flag decides whether a reply replaces the
 * list or is appended, page is rolled back when a load-more fails, and tapping an article's
 * content area opens its detail screen.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentItemDetailBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubArticleBean;
import com.lornerix.wealth.ui.adapter.FragmentDiscoveryRecyclePopAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentArticleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener  {

    private static final String TAG = "SearchArticleListActivity";
    RecyclerView recycleview;
    ImageButton btn_back;
    /**
     * Page index sent with each search: reset to 1 on refresh, incremented before each load-more
     * request and decremented again if that request fails.
     */
    int page = 1;
    TextView tv_more;
    @Override
    protected void setPageTitle(String title) {
        TextView textView = findView(R.id.tv_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_article_list;
    }

    /**
     * Filter types shown in the popup grid, built once in initView from every row of the local
     * type table, each keeping its name and type id.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private HomeRecommendSearchSubFragmentArticleAdapter adapter;
    private CommonProtocol protocol;
    private String userId;
    private String word;
    /**
     * Type id sent as the search filter; "all" until the user picks a type, and set back to "all"
     * by the popup's last cell.
     */
    private String condition="all";
    @Override
    public void initView() {
        popList = new ArrayList<>();
        TeacherAllTypesDaoDao typeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        // Reads every stored type row with no filter or ordering clause, so the popup follows
        // whatever order the query returns.
        List<TeacherAllTypesDao> list = typeDao.queryBuilder().list();
        for (TeacherAllTypesDao bean : list) {


            popList.add(new DiscoveryFragmentAllTypeListBean(bean.getTypeName(), bean.getTypeID()));
        }
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // An empty stored id is replaced by a fixed non-empty value, so the search always carries
        // a user argument.
        if(TextUtils.isEmpty(userId)){
            userId="空";
        }
        btn_back=findView(R.id.btn_back);
        tv_more=findView(R.id.tv_more);
        recycleview = findView(R.id.recycleview);
    }

    @Override
    public void initListener() {
tv_more.setOnClickListener(this);
btn_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a Bundle, word stays null; the title then reads "null" followed by the suffix,
        // and null is sent as the keyword.
        if(mBundle!=null){
            word = mBundle.getString("word");
        }
        setPageTitle(word+"文章搜素结果");
        // The first request goes out before adapter is assigned below; onSuccessCallBack
        // dereferences adapter, so its handling must not run until this method has returned.
        getCaseRecord(true);

        // Starts with no data; the first response fills it through setNewData.
        adapter = new HomeRecommendSearchSubFragmentArticleAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        // When the list scrolls to its end the adapter calls onLoadMoreRequested, which asks for
        // the next page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the activity's adapter field, not the callback parameter;
                // position indexes that adapter's current data.
                HomeRecommendSearchSubFragmentSubArticleBean bean = SearchArticleListActivity.this.adapter.getData().get(position);
                    switch (view.getId()){
                        // Only taps on the content area open the detail screen, which receives the
                        // article's content id and instructor id.
                        case R.id.ll_content:
                            Bundle mBundle2 = new Bundle();
                            mBundle2.putString("contentId",bean.getContentID());
                            mBundle2.putString("instructorID",bean.getInstructorID());
                            UIHelper.jumpTo(mContext, TeacherArticalDetailActivity.class,mBundle2);
                            break;
                    }
            }
        });
    }

    @Override
    public void onClick(View view, int id) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                setListPopupWindow();
                break;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only responses tagged 81 are handled here; any other type goes only to the base class.
        if (reqType == 81) {
            HomeRecommendSearchSubFragmentItemDetailBean subFragmentBean = JsonUtils.getParseJsonToBean(data, HomeRecommendSearchSubFragmentItemDetailBean.class);
            List<HomeRecommendSearchSubFragmentSubArticleBean> list = subFragmentBean.getArticlelist();
            // A refresh replaces the whole list and makes the list visible. A load-more appends
            // the page and clears the loading state, and an empty page marks the end, e.g. page 3
            // returning 0 articles stops further load-more requests.
            if(refresh){
                recycleview.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            }else{
                adapter.addData(subFragmentBean.getArticlelist());
                adapter.loadMoreComplete();

                if(subFragmentBean.getArticlelist().size()==0){
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    private void setListPopupWindow() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_discovery_popupwindow, null);

        RecyclerView recycleview = inflate.findViewById(R.id.recycleview);
        final FragmentDiscoveryRecyclePopAdapter popAdapter = new FragmentDiscoveryRecyclePopAdapter(null, mContext);
        popAdapter.setNewData(popList);
        // A new popup is built on every tap of tv_more, showing popList in a three-column grid.
        recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleview.setAdapter(popAdapter);
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last cell resets the filter to "all", and any other cell takes its bean's
                // type id. Either way the search restarts from page 1 with the new filter.
                int count = popAdapter.getItemCount();
                if (position + 1 == popAdapter.getItemCount()) {
                    condition="all";
                    if (count == 1) {
                        getCaseRecord(true);
                    } else {
                        getCaseRecord(true);
                    }
                } else {

                    DiscoveryFragmentAllTypeListBean bean = popAdapter.getData().get(position);
                    condition=bean.getTypeID();
                    getCaseRecord(true);
                }
            }
        });
        // The fourth argument makes the popup focusable; with outside touch enabled, a tap outside
        // it dismisses it.
        PopupWindow window = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAsDropDown(tv_more);
    }
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures are rolled back, because page was incremented before the
        // request: page 2 fails, page returns to 1, and the retry asks for 2 again. A failed
        // refresh leaves page at 1 and the list unchanged.
        if (reqType == 81 && !refresh) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, applied on the error path.
        if (reqType == 81 && !refresh) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Mode of the latest request, read by all three callbacks; each new request overwrites it, so
     * a late reply is handled in the mode of whichever request came last.
     */
    boolean refresh;
    /**
     * Sets page and the refresh mode before sending, so the callbacks see them. It then requests
     * with the fixed first argument "1", page size 10, and the current filter, keyword and user
     * id.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            this.refresh = true;
        } else {
            page++;
            this.refresh = false;
        }
        protocol.getSearch(callBackWealth(false,false),"1",condition,word,userId,10,page);
    }
}

/*
 * Shows one instructor's articles of one type as a paged list with pull-up loading, and opens an
 * article's detail screen when a row is tapped. newInstant stores the type and instructor IDs as
 * arguments, and initData reads them back, requests page 1 and wires the adapter. getCaseRecord
 * sets the shared page counter and the refresh2 flag before each request for ten items. The
 * success, fail and error callbacks read refresh2 to decide whether to replace the list, append to
 * it, or roll the page back.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ArticalFragmentBean;
import com.lornerix.wealth.model.bean.ArticalFragmentListBean;
import com.lornerix.wealth.ui.activity.TeacherArticalDetailActivity;
import com.lornerix.wealth.ui.adapter.TeacherFragmentArticalRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.List;

/**
 * 讲师文章列表的fragment
 */
public class ArticalFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
  
    private String instructorID;
    private CommonProtocol protocol;    //定义全部网路请求类
    LinearLayout ll_empty;    //无数据界面
    /**
     * True while the latest request was a first-page load and false while it was a load-more;
     * callbacks read it as it stands when they run, so it always reflects the most recent request.
     */
    boolean refresh2;    //刷新的标记
    private RecyclerView recycleview;
    TeacherFragmentArticalRecycleAdapter adapter;
    /**
     * Number of the page last requested: reset to 1 by a refresh, raised by one for each
     * load-more, and lowered by one when a load-more fails.
     */
    int page = 1;
    private String userId;
    private Context context;
    private String typeId;
    /**
     * Only the string "true" lets the user open articles whose vip flag is "1"; any other value,
     * null included, blocks them.
     */
    private String user_vip;

    /**
     * 接收参数
     *
     * @param TypeID 类型ID
     * @param InstructorID  讲师ID
     * @return ArticalFragment
     */
    public static ArticalFragment newInstant(@NonNull String TypeID,String InstructorID) {
        // The keys "TypeId" and "InstructorID" must match the ones initData reads back from the
        // arguments.
        ArticalFragment fragment = new ArticalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TypeId", TypeID);
        bundle.putString("InstructorID", InstructorID);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_teacher_artical;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // getArguments() is only filled when the fragment is built through newInstant, and it is
        // used here without a null check.
        typeId = getArguments().getString("TypeId");
        instructorID = getArguments().getString("InstructorID");
        // The first page is requested before the adapter is built below, and onSuccessCallBack
        // uses the adapter without a check, so the response must arrive after this method has
        // finished.
        getCaseRecord(true);
        adapter = new TeacherFragmentArticalRecycleAdapter(null, context);
        user_vip = SharedPreUtil.getUSER_VIP();
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested on this fragment, which asks for
        // the next page.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticalFragmentListBean bean = (ArticalFragmentListBean)adapter.getData().get(position);
                String vip = bean.getVip();
                switch (view.getId()) {
                    case R.id.ll_content:

                        bean.isLook();

                        // The count is parsed before the VIP check, so a browse count that is null
                        // or not numeric throws NumberFormatException even when the click is then
                        // blocked; for example "12" gives 13.
                        int countNow = Integer.parseInt(bean.getBrowseVolume()) + 1;
                        // Articles marked "1" need a VIP user; any other flag, or null, opens for
                        // everyone.
                        if(vip != null && vip.equals("1")){
                            if(user_vip != null && user_vip.equals("true")){
                                //浏览量加一
                                bean.setBrowseVolume(String.valueOf(countNow));
                                // The raised count is stored only in the local bean and the list
                                // is redrawn, so a count of "12" shows as "13" before the detail
                                // screen opens.
                                ArticalFragment.this.adapter.notifyDataSetChanged();
                                Bundle bundle = new Bundle();
                                bundle.putString("contentId", bean.getContentID());
                                bundle.putString("instructorID", instructorID);
                                UIHelper.jumpTo(ArticalFragment.this.getActivity(), TeacherArticalDetailActivity.class, bundle);
                            }else{
                                //升级VIP才能查看文章
                                showToast("升级VIP才能查看文章");
                            }
                        }else{
                            //浏览量加一
                            bean.setBrowseVolume(String.valueOf(countNow));
                            ArticalFragment.this.adapter.notifyDataSetChanged();
                            Bundle bundle = new Bundle();
                            bundle.putString("contentId", bean.getContentID());
                            bundle.putString("instructorID", instructorID);
                            UIHelper.jumpTo(ArticalFragment.this.getActivity(), TeacherArticalDetailActivity.class, bundle);
                        }

                        break;
                }
            }
        });

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {//请求回调后的数据，不属于人的操作
        super.onSuccessCallBack(reqType, data);
        if(reqType == 44){
            ArticalFragmentBean bean2 = JsonUtils.getParseJsonToBean(data, ArticalFragmentBean.class);
            List<ArticalFragmentListBean> list = bean2.getList();
            // A first-page load replaces the rows only when the page has items, so an empty first
            // page leaves the previous rows on screen.
            if (refresh2) {
                if (list.size() != 0) {//服务器返回的数据
                    adapter.setNewData(list);
                }
            } else {
                // A load-more appends the page and marks loading as done. An empty page also calls
                // loadMoreEnd, which stops further load-more requests. A short page of, say, 4
                // items does not stop them, so one more request is made before the end is reached.
                adapter.addData(bean2.getList());
                adapter.loadMoreComplete();
                if (bean2.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back, so the retry asks for the same page: if page 3
        // fails, page drops to 2 and the next load-more requests 3 again.
        if (reqType == 44 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as in onFailCallBack, for a load-more that ended with an exception instead
        // of a failure message.
        if (reqType == 44 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void getCaseRecord(boolean refresh) {
        //设置refresh2，若为false，则是上拉刷新做的操作
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Asks for ten items of the page set just above, for this instructor, user and type.
        protocol.getArticleByUserId(callBackWealth(false, false), instructorID, userId, typeId, 10, page);
    }

}

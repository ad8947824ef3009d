/*
 * Shows the live-room results of a keyword search as a paged list, loaded through getSearch ten
 * rows at a time. The keyword comes first from the arguments; later LiveFragmentSearchUpdateEvent
 * posts replace it and restart from page 1. The page and refresh2 fields decide whether a reply
 * replaces the list or is appended to it, and failures during load-more step the page back. When
 * typeId is "all", the event handler shows a progress dialog and the success callback dismisses
 * it, both under the TAG key.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldenex.pangu.listener.OnWatchListener;
import com.seldenex.pangu.utils.Start;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentItemDetailBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubLiveBean;
import com.lornerix.wealth.model.bean.LiveFragmentSearchUpdateEvent;
import com.lornerix.wealth.ui.activity.LiveWatchDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherTextLiveTwoActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.activity.WatchLiveActivityTwo;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentLiveAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播室搜索结果列表
 */
public class LiveSearchSubFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Key under which the host BaseActivity's progress dialog is shown and dismissed, so both
     * calls refer to the same dialog.
     */
    private String TAG = "LiveSearchSubFragment";
    private TextView tv_live_num;
    private RecyclerView recycleview_live;
    private TextView tv_live_nothing;
    private Context context;
    private HomeRecommendSearchSubFragmentLiveAdapter liveAdapter;
    private String userId;
    private CommonProtocol protocol;
    /**
     * Both are sent to getSearch. typeId stays fixed from the arguments, while word is replaced by
     * each update event.
     */
    private String typeId,word;//typeId跳转类型,word关键字搜索
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private int posi;
    private String condition = "all";
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_search_sub;
    }

    /**
     * Stores the keyword under "word" and the type under "typeId", the keys initData reads.
     */
    public static LiveSearchSubFragment newInstant(@NonNull String word,String typeId) {
        LiveSearchSubFragment lifeFragment = new LiveSearchSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("word", word);
        lifeFragment.setArguments(bundle);
        return lifeFragment;
    }
    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so update events reach the fragment for
        // its whole view lifetime and beyond.
        EventBus.getDefault().register(this);
        context = getActivity();
        popList = new ArrayList<>();
        // Loads every stored teacher type from the local database and turns each one into a name
        // and id pair in popList.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list =allTypeDao .queryBuilder().list();
        for (TeacherAllTypesDao dao : list) {
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
        }
        protocol = new CommonProtocol();
        tv_live_num = (TextView) findView(R.id.tv_live_num);
        recycleview_live = (RecyclerView) findView(R.id.recycleview_live);
        tv_live_nothing = (TextView) findView(R.id.tv_live_nothing);
    }

    @Override
    public void initListener() {

    }
    @Override
    public void initData() {
        userId = SharedPreUtil.getUserId();
        // The placeholder "空" is stored once, so every later search request sends a non-empty user
        // id.
        if (TextUtils.isEmpty(userId)) {
            userId = "空";
        }
        Bundle extras = getArguments();
        typeId = extras.getString("typeId");
        word = extras.getString("word");
        // With no keyword, the empty-state text is shown at once; the request below is still sent.
        if (TextUtils.isEmpty(word)){
            recycleview_live.setVisibility(View.GONE);
            tv_live_nothing.setVisibility(View.VISIBLE);
        }
        getCaseRecord(true);
        //直播
        liveAdapter = new HomeRecommendSearchSubFragmentLiveAdapter(null, context);
        recycleview_live.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is switched off here, which suits a list placed inside an outer
        // scrolling container.
        recycleview_live.setHasFixedSize(true);
        recycleview_live.setNestedScrollingEnabled(false);
        recycleview_live.setAdapter(liveAdapter);
        liveAdapter.setEnableLoadMore(true);
        liveAdapter.setOnLoadMoreListener(this, recycleview_live);

        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                HomeRecommendSearchSubFragmentSubLiveBean bean = liveAdapter.getData().get(position);

                String type = bean.getRoomType();
                Bundle bundle = new Bundle();
                // Rows are routed by roomType: "0" opens the text-live screen, "2" opens the video
                // screen with the video id, and anything else, including null, opens the live
                // detail screen.
                if (type != null && type.equals("0")){//图文直播
                    bundle.putString("instructorId", bean.getInstructorID());
                    bundle.putString("roomId", bean.getRoomNumber());
                    UIHelper.jumpTo(context, TeacherTextLiveTwoActivity.class, bundle);
                }else if (type != null && type.equals("2")){//看视频
                    bundle.putString("videoId", bean.getVideoId());
                    UIHelper.jumpTo(context, VideoWatchDetailActivity.class, bundle);
                }else {
                    bundle.putString("instructorId", bean.getInstructorID());
                    bundle.putString("roomId", bean.getRoomNumber());
                    UIHelper.jumpTo(context, LiveWatchDetailActivity.class, bundle);
                }
            }
        });
    }

    private void toWatchLive2(String mliveUrl) {
        String mliveName = "www直播标题";

        toWatchLive(getActivity(), mliveUrl, mliveName, new WatchLiveFragment(), true, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity activity) {

            }

            @Override
            public void onPlayStatusChanged(Activity activity, int status) {

            }
        });
    }

    /**
     * The listener and Fragment are passed through WatchLiveActivityTwo's static setter, because
     * they cannot go in the Bundle; the setter must run before Start.start.
     */
    public static void toWatchLive(Activity activity, String liveUrl, String liveName, Fragment hostFragment, boolean isLive, OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("live_url", liveUrl);
        bundle.putString("live_name", liveName);
        WatchLiveActivityTwo.setListenerAndFragment(listener, hostFragment, isLive);
        Start.start(activity, WatchLiveActivityTwo.class, bundle);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        switch (reqType) {
            // Replies with request type 81 carry the search result, and the live rows are read
            // from getLivelist().
            case 81:
                HomeRecommendSearchSubFragmentItemDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendSearchSubFragmentItemDetailBean.class);
                // Pairs with the showProgressDialog call in the event handler, which only runs for
                // the "all" type.
                if (typeId.equals("all")){
                    ((BaseActivity) getActivity()).dismissProgressDialog(TAG);
                }
                List<HomeRecommendSearchSubFragmentSubLiveBean> liveroomlist = bean.getLivelist();
                if (refresh2){
                    // An empty refresh only switches visibility; the adapter keeps whatever rows
                    // it already held.
                    if (liveroomlist.size() == 0){
                        recycleview_live.setVisibility(View.GONE);
                        tv_live_nothing.setVisibility(View.VISIBLE);
                    }else {
                        // The count shows the size of this reply only. For example, a first page
                        // of 10 rows shows 10 even if more pages follow.
                        int num = liveroomlist.size();
                        tv_live_num.setText("直播室（"+num+"）");
                        recycleview_live.setVisibility(View.VISIBLE);
                        tv_live_nothing.setVisibility(View.GONE);
                        liveAdapter.setNewData(liveroomlist);
                    }
                }else {
                    liveAdapter.addData(bean.getLivelist());
                    liveAdapter.loadMoreComplete();
                    // Paging stops only on an empty page, so one extra request is always sent
                    // after the last non-empty page.
                    if (bean.getLivelist().size() == 0){
                        liveAdapter.loadMoreEnd();
                    }
                }
                break;
            default:
                break;
        }

    }
    @Override
    public void onClick(View v, int id) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_content:
                break;

            default:
                break;
        }
    }
    /**
     * Runs on the main thread because it changes views and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(LiveFragmentSearchUpdateEvent event) {
        if (event.isUpdate()){
            word = event.getContent();
            if (!TextUtils.isEmpty(word)){
                // The dialog appears only when the new keyword is non-empty; an empty keyword
                // still triggers a request, but with no dialog.
                if (typeId.equals("all")){
                    ((BaseActivity) getActivity()).showProgressDialog("加载中",TAG);
                }
            }
            // isUpdate() is true here, so this is always a refresh: page is reset to 1 and the
            // reply replaces the list.
            getCaseRecord(event.isUpdate());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    int page = 1;
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Rolling back only after a load-more lets the next scroll request the same page. For
        // example, page 2 fails, page returns to 1, and the next request asks for page 2 again.
        if (reqType == 81 && !refresh2) {
            page--;
            liveAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 81 && !refresh2) {
            page--;
            liveAdapter.loadMoreFail();
        }
    }

    boolean refresh2;
    /**
     * Refresh resets page to 1, and load-more raises it by one before sending. The search is sent
     * with the fixed literal "3", the current typeId, word and userId, and a page size of 10.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh){
            page = 1;
            refresh2 = true;
        }else {
            page++;
            refresh2 = false;
        }
        protocol.getSearch(callBackWealth(false,false),"3",typeId,word,userId,10,page);
    }
}

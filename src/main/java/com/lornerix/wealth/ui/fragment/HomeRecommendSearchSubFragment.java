/*
 * Shows keyword search results in three sections (articles, live rooms and teachers), each with a
 * count, a short list and a link to the full list. initView registers for EventBus events, reads
 * the teacher types from the local greenDAO table into popList, creates the protocol and binds the
 * views, so initData must come after it. initData sends the search and wires the three
 * non-scrolling lists and their tap handlers. Replies come back through onSuccessCallBack: reqType
 * 80 fills or empties each section, and reqType 29 updates the follow state of the teacher row
 * stored in posi. A HomeRecommendSearchUpdateEvent runs the search again with a new word.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentAllBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubArticleBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubLiveBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubTeacherBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchUpdateEvent;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.activity.LiveWatchDetailActivity;
import com.lornerix.wealth.ui.activity.SearchArticleListActivity;
import com.lornerix.wealth.ui.activity.SearchLiveListActivity;
import com.lornerix.wealth.ui.activity.SearchTeacherListActivity;
import com.lornerix.wealth.ui.activity.TeacherArticalDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.activity.TeacherTextLiveTwoActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.activity.WatchLiveActivityTwo;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentArticleAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentLiveAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentTeacherAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendSearchSubFragment extends BaseFragment {
    private TextView tv_artical_num, tv_live_num, tv_teacher_num, tv_teacher_more, tv_artical_more, tv_live_more;
    private String TAG="HomeRecommendSearchSubFragment";
    private RecyclerView recycleview_artical, recycleview_teacher, recycleview_live;
    /**
     * userId holds the "空" placeholder when nobody is logged in, typeId is fixed by the fragment
     * arguments, and word is replaced each time an update event arrives.
     */
    private String userId, typeId, word;
    private CommonProtocol protocol;
    private Context context;
    private HomeRecommendSearchSubFragmentArticleAdapter articleAdapter;
    private HomeRecommendSearchSubFragmentLiveAdapter liveAdapter;
    private HomeRecommendSearchSubFragmentTeacherAdapter teacherAdapter;
    private  TextView tv_artical_nothing;
    private TextView tv_live_nothing;
    private TextView tv_teacher_nothing;
    /**
     * Teacher types are loaded once in initView and passed unchanged to TeacherIndexActivity when
     * a teacher row is opened.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * Index of the teacher row whose follow button was tapped last; the reqType 29 branch of
     * onSuccessCallBack reads it.
     */
    private int posi;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_recommend_search_sub;
    }

    /**
     * Both values travel in the arguments Bundle and are read back in initData; an empty word is
     * still handled there, where it shows the empty placeholders.
     */
    public static HomeRecommendSearchSubFragment newInstant(@NonNull String word, String typeId) {
        HomeRecommendSearchSubFragment f = new HomeRecommendSearchSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("word", word);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so events reach this fragment from view setup
        // until it is destroyed.
        EventBus.getDefault().register(this);
        context = getActivity();
        popList = new ArrayList<>();
        // The query has no filter, so every stored teacher type ends up in popList, in the order
        // the query builder returns them.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
        for(TeacherAllTypesDao dao:list){
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(),dao.getTypeID()));
        }
        // initData and the event handler both use this protocol instance, so neither may run
        // before initView.
        protocol = new CommonProtocol();
        tv_artical_num = (TextView) findView(R.id.tv_artical_num);
        tv_live_num = (TextView) findView(R.id.tv_live_num);
        tv_teacher_num = (TextView) findView(R.id.tv_teacher_num);
        recycleview_artical = (RecyclerView) findView(R.id.recycleview_artical);
        recycleview_live = (RecyclerView) findView(R.id.recycleview_live);
        recycleview_teacher = (RecyclerView) findView(R.id.recycleview_teacher);
        tv_artical_more = (TextView) findView(R.id.tv_artical_more);
        tv_live_more = (TextView) findView(R.id.tv_live_more);
        tv_teacher_more = (TextView) findView(R.id.tv_teacher_more);
        tv_artical_nothing = (TextView) findView(R.id.tv_artical_nothing);
        tv_live_nothing = (TextView) findView(R.id.tv_live_nothing);
        tv_teacher_nothing = (TextView) findView(R.id.tv_teacher_nothing);
    }

    @Override
    public void initListener() {
        tv_artical_more.setOnClickListener(this);
        tv_live_more.setOnClickListener(this);
        tv_teacher_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        userId = SharedPreUtil.getUserId();
        // "空" marks a user who is not logged in
        if(TextUtils.isEmpty(userId)){
            userId="空";
        }
        Bundle extras = getArguments();
        typeId = extras.getString("typeId");
        word = extras.getString("word");
        // With no word, all three sections start in their empty state; the request below is still
        // sent, and its reply decides the final visibility.
        if (TextUtils.isEmpty(word)) {
            recycleview_artical.setVisibility(View.GONE);
            recycleview_live.setVisibility(View.GONE);
            recycleview_teacher.setVisibility(View.GONE);
            tv_artical_more.setVisibility(View.GONE);
            tv_live_more.setVisibility(View.GONE);
            tv_teacher_more.setVisibility(View.GONE);
            tv_artical_nothing.setVisibility(View.VISIBLE);
            tv_live_nothing.setVisibility(View.VISIBLE);
            tv_teacher_nothing.setVisibility(View.VISIBLE);
        }
        // The reply is handled in onSuccessCallBack under reqType 80; the adapters are created
        // with null data, so the lists stay blank until that reply fills them.
        protocol.getAppSearch(callBackWealth(false, false), typeId, word, userId, 3, 1);
        articleAdapter = new HomeRecommendSearchSubFragmentArticleAdapter(null, context);
        liveAdapter = new HomeRecommendSearchSubFragmentLiveAdapter(null, context);
        teacherAdapter = new HomeRecommendSearchSubFragmentTeacherAdapter(null, context);
        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two lists. With scrolling and nested scrolling turned off, the three lists scroll with
        // the outer page and not on their own.
        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager1.setScrollEnabled(false);
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager2.setScrollEnabled(false);
        CustomLinearLayoutManager linearLayoutManager3 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager3.setScrollEnabled(false);
        recycleview_teacher.setLayoutManager(linearLayoutManager1);
        recycleview_teacher.setHasFixedSize(true);
        recycleview_teacher.setNestedScrollingEnabled(false);
        recycleview_artical.setLayoutManager(linearLayoutManager2);
        recycleview_artical.setHasFixedSize(true);
        recycleview_artical.setNestedScrollingEnabled(false);
        recycleview_live.setLayoutManager(linearLayoutManager3);
        recycleview_live.setHasFixedSize(true);
        recycleview_live.setNestedScrollingEnabled(false);
        recycleview_teacher.setAdapter(teacherAdapter);
        recycleview_artical.setAdapter(articleAdapter);
        recycleview_live.setAdapter(liveAdapter);
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendSearchSubFragmentSubArticleBean bean = articleAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Opening an article needs both the content id and the id of its instructor.
                    case R.id.ll_content: {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("contentId", bean.getContentID());
                        bundle2.putString("instructorID", bean.getInstructorID());
                        UIHelper.jumpTo(mContext, TeacherArticalDetailActivity.class, bundle2);
                    }
                    break;
                }
            }
        });
        teacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendSearchSubFragmentSubTeacherBean bean = teacherAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The follow result (reqType 29) carries no row, so it is applied to the teacher
                // row whose follow button was tapped last; taps that only open the page leave it.
                switch (view.getId()) {
                    case R.id.ll_content:
                        // The teacher page gets the teacher's user id and the full list of teacher
                        // types read in initView.
                        bundle.putString("InstructorID", bean.getUserID());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(context, TeacherIndexActivity.class, bundle);
                        break;
                    case R.id.ll_change_attention:
                        // Any of the three forms of a missing login (null, empty, or the "空"
                        // placeholder set in initData) shows a login prompt and sends no request.
                        if (userId == null||TextUtils.isEmpty(userId)||userId.equals("空")) {
                            showToast("请先登录");
                        } else {
                            // posi is recorded before the request, so the reply can find the row
                            // it belongs to.
                            posi = position;
                            protocol.getInstructorAttention(callBackWealth(false, false), userId, bean.getUserID(), true,"搜索界面");
                        }
                        break;
                }
            }
        });
        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendSearchSubFragmentSubLiveBean bean = liveAdapter.getData().get(position);
                String type = bean.getRoomType();
                Bundle bundle = new Bundle();
                boolean isVip;
                // Only the exact string "True" counts as VIP. Example: an item with vip "1" and a
                // stored flag of "False" shows the upgrade toast and returns; an item with vip "0"
                // or null opens for anyone.
                String vipString = SharedPreUtil.getUSER_VIP();
                if ("True".equals(vipString)) {
                    isVip = true;
                } else {
                    isVip = false;
                }
                String vip=  bean.getVip();
                if(vip!=null&&vip.equals("1")&&!isVip){
                    showToast("升级VIP才能查看");
                    return;
                }
                // room type "0": text live, "2": video, otherwise live stream
                if (type != null && type.equals("0")) {
                    bundle.putString("instructorId", bean.getInstructorID());
                    bundle.putString("roomId", bean.getRoomNumber());
                    UIHelper.jumpTo(context, TeacherTextLiveTwoActivity.class, bundle);
                } else if (type != null && type.equals("2")) {
                    bundle.putString("videoId", bean.getVideoId());
                    UIHelper.jumpTo(context, VideoWatchDetailActivity.class, bundle);
                } else {
                    bundle.putString("instructorId", bean.getInstructorID());
                    bundle.putString("roomId", bean.getRoomNumber());
                    UIHelper.jumpTo(context, LiveWatchDetailActivity.class, bundle);
                }
            }
        });
    }
    /**
     * Starts WatchLiveActivityTwo through toWatchLive with a fixed title, danmu turned on, a new
     * WatchLiveFragment and listener callbacks that do nothing.
     */
    private void toWatchLive2(String mliveUrl) {
        String mliveName = "www直播标题";
        toWatchLive(this.getActivity(), mliveUrl, mliveName, new WatchLiveFragment(), true, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity mActivity) {

            }

            @Override
            public void onPlayStatusChanged(Activity mActivity, int status) {

            }
        });
    }
    /**
     * Only the URL and the title go into the Bundle; the listener, the fragment and the danmu flag
     * are handed over through WatchLiveActivityTwo's static setter just before the start, so the
     * activity has to read them from there.
     */
    public static void toWatchLive(Activity activity, String liveUrl, String liveName, Fragment fragment, boolean isDanmuOn, OnWatchListener listener){
        Bundle bundle=new Bundle();
        bundle.putString("live_url",liveUrl);
        bundle.putString("live_name",liveName);
        WatchLiveActivityTwo.setListenerAndFragment(listener,fragment,isDanmuOn);
        Start.start(activity,WatchLiveActivityTwo.class,bundle);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // 80: search results, 29: follow / unfollow result
        if (reqType == 80) {
            // Only the "all" sub-fragment closes the progress dialog, matching the event handler,
            // which only opens it when typeId is "all".
            if(typeId.equals("all")){
                ((BaseActivity) getActivity()).dismissProgressDialog(TAG);
            }
            HomeRecommendSearchSubFragmentAllBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendSearchSubFragmentAllBean.class);
            List<HomeRecommendSearchSubFragmentSubArticleBean> Articlelist = bean.getArticlelist();
            List<HomeRecommendSearchSubFragmentSubTeacherBean> Teacherlist = bean.getLecturerlist();
            List<HomeRecommendSearchSubFragmentSubLiveBean> Livelist = bean.getLivelist();
            // The counts come from the server's totals, so they can be larger than the number of
            // rows in the short lists.
            tv_artical_num.setText("文章观点（" + bean.getArticleCount() + "）");
            tv_live_num.setText("直播室（" + bean.getLiveCount() + "）");
            tv_teacher_num.setText("炒股达人（" + bean.getIntelligentCount() + "）");
            // Each section is decided on its own. A non-empty list replaces the adapter data and
            // shows the list and its "more" link; otherwise both are hidden and the placeholder is
            // shown, while the old adapter data stays in place but out of sight.
            if (Teacherlist != null && Teacherlist.size() > 0) {
                teacherAdapter.setNewData(Teacherlist);
                recycleview_teacher.setVisibility(View.VISIBLE);
                tv_teacher_more.setVisibility(View.VISIBLE);
                tv_teacher_nothing.setVisibility(View.GONE);
            } else {
                recycleview_teacher.setVisibility(View.GONE);
                tv_teacher_more.setVisibility(View.GONE);
                tv_teacher_nothing.setVisibility(View.VISIBLE);
            }
            if (Articlelist != null && Articlelist.size() > 0) {
                articleAdapter.setNewData(Articlelist);
                recycleview_artical.setVisibility(View.VISIBLE);
                tv_artical_more.setVisibility(View.VISIBLE);
                tv_artical_nothing.setVisibility(View.GONE);
            } else {
                recycleview_artical.setVisibility(View.GONE);
                tv_artical_more.setVisibility(View.GONE);
                tv_artical_nothing.setVisibility(View.VISIBLE);

            }
            if (Livelist != null && Livelist.size() > 0) {
                liveAdapter.setNewData(Livelist);
                recycleview_live.setVisibility(View.VISIBLE);
                tv_live_more.setVisibility(View.VISIBLE);
                tv_live_nothing.setVisibility(View.GONE);
            } else {
                recycleview_live.setVisibility(View.GONE);
                tv_live_more.setVisibility(View.GONE);
                tv_live_nothing.setVisibility(View.VISIBLE);
            }
        }else if (reqType == 29) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // Reply codes: "1" means followed, "0" unfollowed, "3" an attempt to follow oneself,
            // and anything else is shown as a failure.
            if (msg.equals("1")) {
                showToast("关注成功");
                // The list may have been replaced by a newer search between the tap and the reply.
                // Example: posi 2 against a new list of size 1 skips the update, but the list is
                // still refreshed.
                if (posi < teacherAdapter.getData().size()) {
                    teacherAdapter.getData().get(posi).setConcern("1");
                }
                teacherAdapter.notifyDataSetChanged();
            } else if (msg.equals("3")) {
                showToast("自己不能关注自己");
            } else if (msg.equals("0")) {
                showToast("取消关注成功");
                if (posi < teacherAdapter.getData().size()) {
                    teacherAdapter.getData().get(posi).setConcern("0");
                }
                teacherAdapter.notifyDataSetChanged();
            } else {
                showToast("操作失败");
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        // Each "more" link opens the full result list for the current word, which may already have
        // been replaced by an update event.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_artical_more:
                bundle.putString("word", word);
                UIHelper.jumpTo(context, SearchArticleListActivity.class, bundle);
                break;
            case R.id.tv_live_more:
                bundle.putString("word", word);
                UIHelper.jumpTo(context, SearchLiveListActivity.class, bundle);
                break;
            case R.id.tv_teacher_more:
                bundle.putString("word", word);
                UIHelper.jumpTo(context, SearchTeacherListActivity.class, bundle);
                break;
        }
    }

    //改变搜索词
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(HomeRecommendSearchUpdateEvent event) {
        // The request uses the event's content directly, and word is stored afterwards so that the
        // "more" links open the new word. The progress dialog opens only for a non-empty word on
        // the "all" type and is closed when the reqType 80 reply arrives.
        if (event.isUpdate()) {
            protocol.getAppSearch(callBackWealth(false, false), typeId, event.getContent(), userId, 3, 1);
            word = event.getContent();
            if(!TextUtils.isEmpty(word)&&typeId.equals("all")){
                ((BaseActivity) getActivity()).showProgressDialog("加载中",TAG);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the fragment would go on receiving
        // search update events after it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}

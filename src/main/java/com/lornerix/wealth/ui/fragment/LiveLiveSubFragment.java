/*
 * Shows one category's live rooms (the category id comes from the arguments) in a paged list that
 * loads more rows as the user scrolls. getCaseRecord sends each list request, and the page and
 * refresh2 fields record whether a reply should replace the list or be appended to it. Tapping a
 * row opens the live detail screen and sends a watch record, but rows flagged as VIP-only first
 * need the stored user VIP flag. The failure callbacks step the page back so that a failed
 * load-more can retry the same page.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldenex.pangu.activity.WatchVideoActivity;
import com.seldenex.pangu.listener.OnWatchListener;
import com.seldenex.pangu.utils.Pangu;
import com.seldenex.pangu.utils.Start;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.LiveFragmentAllBean;
import com.lornerix.wealth.model.bean.LiveFragmentAllListBean;
import com.lornerix.wealth.ui.activity.LiveWatchDetailActivity;
import com.lornerix.wealth.ui.activity.MineVipActivity;
import com.lornerix.wealth.ui.activity.WatchLiveActivityTwo;
import com.lornerix.wealth.ui.activity.WatchVideoActivityTwo;
import com.lornerix.wealth.ui.adapter.LiveFragmentLiveSubRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CommonVipDialog;

import java.util.List;

public class LiveLiveSubFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set from getActivity() in initView, and used later as the adapter context and for
     * navigation.
     */
    private Context context;
    private String typeId;
    /**
     * Created in initView, so initView must run before initData sends its first request.
     */
    private CommonProtocol protocol;
    /**
     * userId is read once in initView and is not refreshed later; user_vip is read in initData,
     * but the click handler reads the VIP flag again on every tap.
     */
    private String userId,user_vip;
    private RecyclerView recycleview;
    LiveFragmentLiveSubRecycleAdapter adapter;
    LinearLayout ll_empty;

    /**
     * Stores the category id under "TypeId", which is the key initData reads back with
     * getArguments().
     */
    public static LiveLiveSubFragment newInstant(@NonNull String typeId) {
        LiveLiveSubFragment lifeFragment = new LiveLiveSubFragment();
        Bundle bundle = new Bundle();

        bundle.putString("TypeId", typeId);
        lifeFragment.setArguments(bundle);
        return lifeFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_live_sub;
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

        // getArguments() is only non-null when the fragment was built through newInstant, or when
        // arguments were set some other way.
        typeId = getArguments().getString("TypeId");
        user_vip = SharedPreUtil.getUSER_VIP();
        // Asks for page 1 in refresh mode, which sets page = 1 and refresh2 = true before the
        // request goes out.
        getCaseRecord(true);
        adapter = new LiveFragmentLiveSubRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // With load-more enabled, scrolling near the end calls onLoadMoreRequested, which asks for
        // the next page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                LiveFragmentAllListBean bean = adapter.getData().get(position);

                String vip = bean.getVip();
                // Exact, case-sensitive match on "True": any other stored value, including null,
                // counts as not VIP.
                boolean isVip = "True".equals(SharedPreUtil.getUSER_VIP())?true:false;
                LogUtils.w("isVip："+SharedPreUtil.getUSER_VIP() + isVip + "vip" + vip);
                switch (view.getId()) {
                    case R.id.ll_content:

                        // A row counts as VIP-only only when its vip field is exactly "1"; null or
                        // any other value takes the open branch below.
                        if (vip != null && vip.equals("1")){

                            if (isVip){

                                boolean islook = bean.isLook();
                                Bundle bundle = new Bundle();
                                String playurl = "http://qv.seldenex.com/hls/4e38a28d9c407b38452e/3thclj2dbo8cmb91wehu/n_n/e4a11c8f082a29ed023cc4b570322896.m3u8";
                                bundle.putString("instructorId", bean.getInstructorID());
                                bundle.putString("roomId", bean.getNumber());
                                // Only the instructor id and the room number are passed on;
                                // playurl is not put in the bundle.
                                UIHelper.jumpTo(context, LiveWatchDetailActivity.class, bundle);

                                // Reports the view with a fixed play URL, the literal "1", this
                                // fragment's typeId, and the placeholder "空" as the last argument.
                                protocol.getInserWatchRecord(callBackWealth(false, false), bean.getLiveImg(),
                                        bean.getInstructorID(), "1", bean.getStudioTheme(), typeId, playurl, userId, "空");
                            }else {

                                // Non-VIP users get the upgrade dialog, and no watch record is
                                // sent.
                                toIntegerChargePage();
                            }
                        }else {

                            boolean islook = bean.isLook();
                            Bundle bundle = new Bundle();
                            String playurl = "http://qv.seldenex.com/hls/4e38a28d9c407b38452e/3thclj2dbo8cmb91wehu/n_n/e4a11c8f082a29ed023cc4b570322896.m3u8";

                            bundle.putString("instructorId", bean.getInstructorID());
                            bundle.putString("roomId", bean.getNumber());
                            UIHelper.jumpTo(context, LiveWatchDetailActivity.class, bundle);

                            protocol.getInserWatchRecord(callBackWealth(false, false), bean.getLiveImg(),
                                    bean.getInstructorID(), "1", bean.getStudioTheme(), typeId, playurl,userId,"空");
                        }
                        break;
                }
            }
        });

    }

    private void toWatchLive(String mliveUrl) {
        String mliveName = "www直播标题";

        Pangu.toWatchLive(getActivity(), mliveUrl, mliveName, new WatchLiveFragment(), true, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity activity) {

            }

            @Override
            public void onPlayStatusChanged(Activity activity, int status) {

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

    private void toWatchVideo2() {
        String mliveName = "www直播标题";
        String mPlayUrl = "http://qv.seldenex.com/hls/4e38a28d9c407b38452e/3thclj2dbo8cmb91wehu/n_n/e4a11c8f082a29ed023cc4b570322896.m3u8";
        toWatchLiveVideo(getActivity(), mPlayUrl, mliveName, new WatchLiveFragment(), true, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity activity) {

            }

            @Override
            public void onPlayStatusChanged(Activity activity, int status) {

            }
        });

    }

    /**
     * The listener and host Fragment cannot travel in a Bundle, so they are handed to
     * WatchLiveActivityTwo through its static setter. That call must come before Start.start so
     * the activity finds them when it opens.
     */
    public static void toWatchLive(Activity activity, String liveUrl, String liveName, Fragment hostFragment, boolean isLive, OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("live_url", liveUrl);
        bundle.putString("live_name", liveName);
        WatchLiveActivityTwo.setListenerAndFragment(listener, hostFragment, isLive);
        Start.start(activity, WatchLiveActivityTwo.class, bundle);
    }

    /**
     * Same hand-off as toWatchLive, but aimed at WatchVideoActivityTwo and using the "video_url"
     * and "video_name" keys.
     */
    public static void toWatchLiveVideo(Activity activity, String videoUrl, String videoName, Fragment hostFragment, boolean isLive, OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("video_name", videoName);
        WatchVideoActivityTwo.setListenerAndFragment(listener, hostFragment, isLive);
        Start.start(activity, WatchVideoActivityTwo.class, bundle);
    }

    private void toWatchVideo() {
        String mPlayUrl = "http://qv.seldenex.com/hls/4e38a28d9c407b38452e/3thclj2dbo8cmb91wehu/n_n/e4a11c8f082a29ed023cc4b570322896.m3u8";

        // isLive is false here, so the player treats the URL as a recording and not a live stream.
        Pangu.toWatchVideo(getActivity(), mPlayUrl, "录像名称", new WatchLiveFragment(), false, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity activity) {

            }

            @Override
            public void onPlayStatusChanged(Activity activity, int status) {
                // The status codes are compared as raw numbers; each case casts the activity to
                // WatchVideoActivity before calling its player methods.
                switch (status) {
                    case 55:
                        Toast.makeText(activity, "播放结束", Toast.LENGTH_SHORT).show();
                        ((WatchVideoActivity) activity).resetVideoPlay();
                        break;
                    case 25:
                        Toast.makeText(activity, "网络请求超时！", Toast.LENGTH_SHORT).show();
                        break;
                    case 52:
                        Toast.makeText(activity, "开始缓冲数据", Toast.LENGTH_SHORT).show();
                        break;
                    case 54:
                        long totalLength = ((WatchVideoActivity) activity).getTotalLength();
                        long playedLength = ((WatchVideoActivity) activity).getPlayedLength();
                        long bufferedLength = ((WatchVideoActivity) activity).getBufferedLength();
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        switch (reqType) {
            // Replies with request type 58 are parsed as LiveFragmentAllBean; refresh2 tells
            // whether the reply is a first page or an appended page.
            case 58:

                LiveFragmentAllBean bean2 = JsonUtils.getParseJsonToBean(data, LiveFragmentAllBean.class);
                List<LiveFragmentAllListBean> list = bean2.getList();
                if (refresh2){
                    // An empty refresh result clears the old rows and shows ll_empty.
                    adapter.setNewData(list);
                    ll_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                }else {
                    // Only an empty page ends paging. For example, with 25 rows and page size 10,
                    // pages 1 to 3 return 10, 10 and 5 rows, and the page-4 request returns 0,
                    // which triggers loadMoreEnd.
                    adapter.addData(bean2.getList());
                    adapter.loadMoreComplete();
                    if (bean2.getList().size() == 0){
                        adapter.loadMoreEnd();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.ll_content:
                break;

            default:
                break;
        }
    }

    /**
     * The page number of the request most recently sent, not of the last one that succeeded.
     */
    int page = 1;
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures roll back. For example, if the request for page 3 fails, page
        // drops to 2, so the next scroll asks for page 3 again; a failed refresh keeps page at 1.
        if (reqType == 58 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // The same rollback as onFailCallBack, for requests that ended with an exception.
        if (reqType == 58 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Set on every call to getCaseRecord, so it describes the most recent request when its reply
     * arrives.
     */
    boolean refresh2;
    /**
     * Changes page before sending: a refresh resets it to 1, and a load-more raises it by one. The
     * request then goes out with a fixed page size of 10.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh){
            page = 1;
            refresh2 = true;
        }else {
            page++;
            refresh2 = false;
        }
        // When no user is logged in, the placeholder "空" is sent in place of the user id.
        if (TextUtils.isEmpty(userId)) {
            protocol.getwinList(callBackWealth(false,false), "空", typeId, "live", 10, page);
        }else {
            protocol.getwinList(callBackWealth(false,false), userId, typeId, "live", 10, page);
        }

    }

    /*
        开通VIP服务
    */
    private void toIntegerChargePage(){
        // Builds the VIP prompt. The positive button opens MineVipActivity and closes the dialog;
        // no negative button is set.
        final CommonVipDialog.Builder builder_exit = new CommonVipDialog.Builder(getActivity());
        builder_exit.setTitle("该直播仅限VIP可看");
        builder_exit.setPositiveButton("开通VIP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which)
            {
                //选择开通VIP
                UIHelper.jumpTo(getActivity(),MineVipActivity.class);
                dialog.cancel();
            }
        });

        CommonVipDialog commonDialog_exit = builder_exit.create();
        // A tap outside the dialog also dismisses it, without opening the VIP page.
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }

}

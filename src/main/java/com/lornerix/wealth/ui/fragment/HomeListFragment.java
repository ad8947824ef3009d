/*
 * Shows one home-feed channel as a paged list, first filled from cached JSON and then refreshed or
 * extended through CommonProtocol requests. All network replies come back through
 * onSuccessCallBack, onFailCallBack and onErrorCallBack, which branch on the request code. The
 * shared fields page, refresh2, creatTime and lastVariety decide what the next feed request asks
 * for and whether its reply replaces or extends the list. On the attention channel, an empty feed
 * swaps the list for a two-column grid of suggested instructors with its own paging. EventBus
 * events start refreshes, and onCreateView must bind the views before initView and initData run.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.CacheDataMain;
import com.lornerix.wealth.model.bean.HomeFollowListBean;
import com.lornerix.wealth.model.bean.HomeListBean;
import com.lornerix.wealth.model.bean.HomeListData;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.event.ExitPushEvent;
import com.lornerix.wealth.model.event.FirstRefreshHomeListEvent;
import com.lornerix.wealth.model.event.HomeMicroEvent;
import com.lornerix.wealth.model.event.IsScrollEvent;
import com.lornerix.wealth.model.event.MicroEvent;
import com.lornerix.wealth.model.event.RefreshHomeListEvent;
import com.lornerix.wealth.model.event.RefreshMainEvent;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameActivity;
import com.lornerix.wealth.ui.activity.LiveDetailActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.NewInvestmentDetailActivity;
import com.lornerix.wealth.ui.activity.TextLiveDetailActivity;
import com.lornerix.wealth.ui.adapter.HomeAttentionAdapter;
import com.lornerix.wealth.ui.adapter.HomeListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dislikePopupWindow.FitPopupUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页嵌套内容
 * 包括推荐、关注、圈子
 */

public class HomeListFragment extends BaseFragmentButter
        implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate
{

    private Context context;

    /**
     * Replaced each time initData runs, so the click handlers always read the current adapter's
     * data.
     */
    private HomeListAdapter adapter = null;

    /**
     * Runs the delayed jobs that hide the tip bar and stop the refresh animation.
     */
    private Handler handler = new Handler();
    private Handler tipHandler = new Handler();
    /**
     * The createTime of the first row from the last successful refresh. It is sent as a cursor
     * with every feed request and stays empty until a refresh returns rows.
     */
    private String creatTime = "";
    /**
     * The variety of the last row now in the adapter, also sent with every feed request.
     */
    private String lastVariety = "";

    /**
     * Channel id from the arguments. onCreateView empties it for the two fixed channels.
     */
    private String typeId;

    /**
     * Either "recommend", "attention" or empty. For any instance, either this field or typeId is
     * empty.
     */
    private String type;
    private CommonProtocol protocol;
    private List<HomeListBean.HomeRecommend> list;
    /**
     * Milliseconds the tip bar stays visible after setHomeTipVisible.
     */
    private static final int DELAY_TIME = 1500;
    //当前点击的条目位置
    private int currentPosition;

    private RelativeLayout vsHomeRecommendFollow; // 推荐关注的布局
    private RecyclerView followRecyclerview;
    //推荐关注adapter
    private HomeAttentionAdapter attentionAdapter;
    private TextView tvAttention;
    //关注状态
    private boolean isConcern;
    //为true时刷新不显示更新提示
    private boolean isAttention;
    //推荐关注页的关注状态
    private boolean isAttentionFollow;
    //推荐关注的页码
    private int recommendFollowPage;
    //推荐关注的当前position
    private int attentionAdapterPosition;
    /**
     * Set by getCaseRecord. When true, the next feed reply replaces the list and is cached. When
     * false, the reply is appended, and a failed reply rolls page back.
     */
    boolean refresh2;
    /**
     * Index of the last adapter row, taken after each feed reply to read lastVariety.
     */
    private int lastPosition;
    LayoutInflater inflater;
    ViewGroup container;
    Bundle savedInstanceState;
    /**
     * Filled by the view binder in onCreateView and set to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;

    @Bind(R.id.home_tip)
    TextView homeTip;
    @Bind(R.id.ll_home_tip)
    LinearLayout llHomeTip;
    //是否显示更新提示
    boolean isHomeTipVisible;

    /**
     * Puts typeId in the arguments under "typeId", the key onCreateView reads back from mBundle.
     */
    public static HomeListFragment newInstant(@NonNull String typeId)
    {
        HomeListFragment fragment = new HomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One-based feed page. Refresh resets it to 1, load-more adds one, and a failed load-more
     * takes one back.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept from the last onCreateView.
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        View rootView = inflater.inflate(R.layout.fragment_teacher_artical, container, false);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this, rootView);
        if (mBundle != null)
        {
            typeId = mBundle.getString("typeId");
        }
        // Example: typeId "attention" becomes type "attention" and typeId "". Any other id stays
        // in typeId, and type becomes "". Cache keys and request parameters follow from this
        // split.
        if (("recommend").equals(typeId) || ("attention").equals(typeId))
        {
            type = typeId;
            typeId = "";
        }
        else
        {
            type = "";
        }
        // initView sets context and protocol, which initData and its listeners use.
        initView(rootView);

        initData();
        return rootView;
    }

    /**
     * Captures the activity context, creates the request helper, subscribes to events and finds
     * the follow-panel views, which are not bound through ButterKnife.
     */
    public void initView(View rootView)
    {
        context = getActivity();
        protocol = new CommonProtocol();
        // Guarded because initView can run again on an ExitPushEvent while this instance is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        vsHomeRecommendFollow = (RelativeLayout) rootView.findViewById(R.id.rl_home_recommend_follow);
        followRecyclerview = (RecyclerView) rootView.findViewById(R.id.follow_recyclerview);
    }

    /**
     * Builds the list adapter from the cached reply of this channel, then wires load-more, item
     * clicks and the empty view. It sends no request itself.
     */
    public void initData()
    {
        if (("recommend").equals(type) || ("attention").equals(type))
        {
            // The fixed channels cache under their type name, the same key the feed reply is
            // stored under.
            HomeListData homeListData = CacheDataMain.getHomeListData(type);
            // A cache record whose data string is empty counts as no cache.
            if (homeListData != null && homeListData.getData().length() > 0)
            {
                HomeListBean bean = JsonUtils.getParseJsonToBean(homeListData.getData(), HomeListBean.class);
                // Only the attention channel with a cached but empty list opens the
                // suggested-follow panel. A null list falls through to the plain adapter.
                if (bean.getList() != null && "attention".equals(type) && bean.getList().size() == 0)
                {
                    //缓存有数据，但是是关注为空
                    adapter = new HomeListAdapter(null, context);
                    initHomeFollow();
                }
                else
                {
                    adapter = new HomeListAdapter(bean.getList(), context);
                }
            }
            else
            {
                // With no cache record at all, attention still opens the follow panel. A record
                // holding an empty string does not, and only gets an empty adapter.
                if (homeListData == null && "attention".equals(type))
                {
                    //缓存数据为空，直接显示关注列表
                    adapter = new HomeListAdapter(null, context);
                    initHomeFollow();
                }
                else
                {
                    //没缓存
                    adapter = new HomeListAdapter(null, context);
                }
            }
        }
        else if (typeId != null && typeId.length() > 0 && type != null && type.length() == 0)
        {
            //获取缓存
            HomeListData homeListData = CacheDataMain.getHomeListData(typeId);
            if (homeListData != null && homeListData.getData().length() > 0)
            {
                HomeListBean bean = JsonUtils.getParseJsonToBean(homeListData.getData(), HomeListBean.class);
                //有缓存
                if (bean.getList() != null && bean.getList().size() > 0)
                {
                    adapter = new HomeListAdapter(bean.getList(), context);
                }
                else
                {
                    adapter = new HomeListAdapter(null, context);
                }
            }
            else
            {
                //没缓存
                adapter = new HomeListAdapter(null, context);
            }
        }
        else
        {
            // Reached when typeId is null or empty on a channel that is not fixed, so nothing can
            // be looked up.
            adapter = new HomeListAdapter(null, context);
        }
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
        // Pull-down is disabled, so refreshes only start from code.
        swiperefreshlayout.setPullDownRefreshEnable(false);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end calls onLoadMoreRequested, which fetches the next page.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setHeaderViewAsFlow(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position)
            {
                // Stored so the praise and withdraw replies can find the row later, without the
                // position passing through the request.
                currentPosition = position;
                final HomeListBean.HomeRecommend bean = adapter.getData().get(position);
                Bundle bundle;
                switch (view.getId())
                {
                    case R.id.ll_home_content://查看专栏里面的文章
                        bundle = new Bundle();
                        // Variety codes pick the detail screen. Any other code opens nothing, but
                        // the view is still counted below.
                        switch (bean.getVariety())
                        {
                            case "1"://文章   1图文，2专辑，3理财派课，4直播，5游戏
                                bundle.putString("contentId", bean.getVarietyId());
                                UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);
                                break;
                            case "2"://专辑
                                bundle.putString("id", bean.getVarietyId());
                                UIHelper.jumpTo(mContext, AlbumDetailActivity.class, bundle);
                                break;
                            case "3"://理财派课
                                bundle.putString("id", bean.getVarietyId());
                                UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
                                break;
                            case "4"://直播
                                // A liveType of "0" opens the text live screen; any other value
                                // opens the other live screen. Both get the same extras.
                                if ("0".equals(bean.getLiveType()))
                                {
                                    bundle.putString("instructorId", bean.getVarietyId());
                                    bundle.putString("instructorName", bean.getPetName());
                                    UIHelper.jumpTo(mContext, TextLiveDetailActivity.class, bundle);
                                }
                                else
                                {
                                    bundle.putString("instructorId", bean.getVarietyId());
                                    bundle.putString("instructorName", bean.getPetName());
                                    UIHelper.jumpTo(mContext, LiveDetailActivity.class, bundle);
                                }
                                break;
                            case "5"://游戏
                                bundle.putString("activityId", bean.getVarietyId());
                                UIHelper.jumpTo(mContext, HomeStockGameActivity.class, bundle);

                                break;
                            default:
                                break;
                        }
                        //访问添加浏览量网络
                        if (!bean.isLookColour())
                        {
                            adapter.getData().get(position).setLookColour(true);
                            adapter.getData().get(position).setBrowseVolume(bean.getBrowseVolume() + 1);
                            protocol.getQDAppColour(callBackWealth(false, false), getUserID(), bean.getVariety(),
                                    bean.getVarietyId());
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tvWithdraw://扉页撤回 圈子红色撤回
                        // A success reply with code 306 removes the row at currentPosition.
                        protocol.getRevocationMicro(callBackWealth(false, false), bean.getVarietyId());
                        break;
                    case R.id.tvAttention://推荐关注
                        if (!TextUtils.isEmpty(getUserID()))
                        {
                            isConcern = adapter.getData().get(position).isConcern();
                            // Makes the feed refresh that follows this action skip the update tip.
                            isAttention = true;
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID(),
                                    adapter.getData().get(position).getInstructorId(), true, "4");
                        }
                        else
                        {
                            //跳转到登陆界面
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        }
                        break;
                    case R.id.tv_praise://推荐点赞
                        if (!TextUtils.isEmpty(getUserID()))
                        {
                            // Sends "0" when the row is already praised and "1" otherwise. The 301
                            // reply then flips the local state.
                            protocol.getMicroStrategySupport(callBackWealth(false, false), getUserID(),
                                    bean.getVarietyId(), bean.isSupportStatus() ? "0" : "1");
                        }
                        else
                        {
                            //跳转到登陆界面
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        }
                        break;
                    // All four dislike buttons share one popup.
                    case R.id.tv_video_dislike://推荐不喜欢
                    case R.id.tv_live_dislike://推荐不喜欢
                    case R.id.tv_licai_dislike://推荐不喜欢
                    case R.id.tv_informa_dislike://推荐不喜欢
                        showDelDialog(bean, view, position);
                        break;
                    case R.id.ivHeadPhoto://圈子（扉页） 点击头像
                        bundle = new Bundle();
                        bundle.putString("instructorId", bean.getInstructorId());
                        UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                        break;
                    // Opens the viewer with a one-image list at index 0.
                    case R.id.ivImage://圈子扉页大图 查看大图
                        bundle = new Bundle();
                        ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                        ArrayList<String> img = new ArrayList();
                        img.add(bean.getVarietyImg());
                        listImgsSerializable.setStringList(img);
                        bundle.putSerializable("ListImgsSerializable", listImgsSerializable);
                        bundle.putInt("position", 0);
                        UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        // The attention channel gets its own empty layout. Tapping either one posts
        // RefreshMainEvent(true).
        if ("attention".equals(type))
        {
            adapter.setEmptyView(R.layout.empty_view_attention);
        }
        else
        {
            adapter.setEmptyView(R.layout.empty_view);
        }
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus.getDefault().post(new RefreshMainEvent(true));
            }
        });
        adapter.isUseEmpty(true);
    }

    /**
     * 点击不喜欢显示该弹出框
     */
    private void showDelDialog(final HomeListBean.HomeRecommend item, View view, final int position)
    {
        List<SimpleBean> popList = new ArrayList<>();
        popList.add(new SimpleBean("对该作者不感兴趣", ""));
        popList.add(new SimpleBean("该内容质量偏低", ""));
        popList.add(new SimpleBean("举报涉嫌违规内容", ""));
        popList.add(new SimpleBean("减少此类内容推送", ""));

        FitPopupUtil dislikePop = new FitPopupUtil(getActivity(), popList);
        dislikePop.setOnPopItemClickListener(new FitPopupUtil.OnPopItemClickListener()
        {
            @Override
            public void onItemClick(String s)
            {
                // position was captured when the popup opened. If rows were removed before a pick,
                // it can point at another row.
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                protocol.getdisLikeType(callBackWealth(false, false), getUserID(), s, item.getVarietyId());
                setHomeTipVisible(s);
            }
        });
        dislikePop.showPopup(view);
    }


    /**
     * 接口回调
     *
     * @param reqType 请求码
     * @param data    回调信息
     */
    @Override
    public void onSuccessCallBack(int reqType, String data)
    {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 160)
        {
            HomeListBean bean = JsonUtils.getParseJsonToBean(data, HomeListBean.class);
            list = bean.getList();
            // A refresh replaces the adapter contents and caches the reply. Otherwise the page is
            // appended.
            if (refresh2)
            {
                if (swiperefreshlayout != null)
                {
                    swiperefreshlayout.endRefreshing();
                }

                if ("attention".equals(type))
                {
                    // An empty attention feed shows the suggested-follow grid. A null list goes to
                    // the else branch, which calls setNewData(null).
                    if (list != null && list.size() == 0)
                    {

                        initHomeFollow();
                    }
                    else
                    {
                        vsHomeRecommendFollow.setVisibility(View.GONE);
                        swiperefreshlayout.setVisibility(View.VISIBLE);
                        adapter.setNewData(list);
                        if (list != null && list.size() > 0)
                        {
                            // The first row gives the createTime cursor and the last row gives
                            // lastVariety. Both are sent with the next request.
                            creatTime = list.get(0).getCreateTime();
                            if (adapter.getData() != null)
                            {
                                lastPosition = adapter.getData().size() - 1;
                                lastVariety = adapter.getData().get(lastPosition).getVariety();
                            }
                            // The tip appears only when a refresh was started through the refresh
                            // layout, which sets isHomeTipVisible, and not after a follow action.
                            // The flag is then cleared, so only one reply shows it.
                            if (!isAttention && bean.getUpdateCount() != null)
                            {
                                if (isHomeTipVisible)
                                {
                                    int updateCount = Integer.valueOf(bean.getUpdateCount());
                                    if (updateCount > 0)
                                    {
                                        // Example: an updateCount of "3" shows a three-item
                                        // message, and "0" shows the no-update text. Only here
                                        // does the no-update text also point to the recommend
                                        // channel.
                                        setHomeTipVisible("今日有" + bean.getUpdateCount() + "条内容更新");
                                    }
                                    else
                                    {
                                        setHomeTipVisible("暂无更新,去推荐频道看看吧");
                                    }

                                }
                                isHomeTipVisible = false;
                            }
                        }
                    }
                }
                else
                {
                    vsHomeRecommendFollow.setVisibility(View.GONE);
                    swiperefreshlayout.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                    if (list != null && list.size() > 0)
                    {
                        creatTime = list.get(0).getCreateTime();
                        lastPosition = adapter.getData().size() - 1;
                        lastVariety = adapter.getData().get(lastPosition).getVariety();
                    }
                    if (!isAttention && bean.getUpdateCount() != null)
                    {
                        if (isHomeTipVisible)
                        {
                            int updateCount = Integer.valueOf(bean.getUpdateCount());
                            if (updateCount > 0)
                            {
                                setHomeTipVisible("今日有" + bean.getUpdateCount() + "条内容更新");
                            }
                            else
                            {
                                // When there are no updates, the recommend channel shows a short
                                // message, and other channels point the user to recommend.
                                if ("recommend".equals(type))
                                {
                                    setHomeTipVisible("暂无更新");
                                }
                                else
                                {
                                    setHomeTipVisible("暂无更新,去推荐频道看看吧");
                                }
                            }

                        }
                        isHomeTipVisible = false;
                    }
                }

                //进入缓存
                if (("recommend").equals(type) || ("attention").equals(type))
                {
                    CacheDataMain.upDataHomeListData(data, type);
                }
                else
                {
                    CacheDataMain.upDataHomeListData(data, typeId);
                }
            }
            else
            {
                // A null page is treated as empty. An empty page marks the end of load-more.
                if (list == null)
                {
                    list = new ArrayList<>();
                }
                adapter.addData(list);
                lastPosition = adapter.getData().size() - 1;
                lastVariety = adapter.getData().get(lastPosition).getVariety();
                adapter.loadMoreComplete();
                if (list.size() == 0)
                {
                    adapter.loadMoreEnd();
                }
            }
        }
        else if (reqType == 308)
        {
            HomeFollowListBean bean = JsonUtils.getParseJsonToBean(data, HomeFollowListBean.class);
            List<HomeFollowListBean.HomeFollowBean> list = bean.getList();
            if (recommendFollowPage == bean.getPageCount() || recommendFollowPage > bean.getPageCount())
            {
                recommendFollowPage = 0;
            }
            // An empty page keeps the cards already shown.
            if (list != null && list.size() > 0)
            {
                attentionAdapter.setNewData(list);
            }
            //进入缓存
            CacheDataMain.upDataHomeListData(data, "instructor");
        }
        else if (reqType == 29)
        {
            // msg "1" means followed and "0" means unfollowed, and both refresh the feed without
            // the tip. "3" means self-follow; anything else is a failure.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if ("1".equals(msg))
            {
                showToast("关注成功");
                getCaseRecord(true);
            }
            else if ("3".equals(msg))
            {
                showToast("自己不能关注自己");
            }
            else if ("0".equals(msg))
            {
                showToast("取消关注");
                getCaseRecord(true);
            }
            else
            {
                showToast("操作失败");
            }
        }
        else if (reqType == 301)
        { //推荐微点访问点赞
            // msg "0" shows the server text. msg "1" flips the praise state of the row at
            // currentPosition.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (TextUtils.equals(msg, "0"))
            {
                showToast("" + bean.getTextMsg());
            }
            if (msg.equals("1"))
            {
                int praiseCount = adapter.getItem(currentPosition).getSupportCount();
                adapter.getItem(currentPosition).setSupportStatus(adapter.getItem(currentPosition).isSupportStatus() ? false : true);
                if (adapter.getItem(currentPosition).isSupportStatus())
                {
                    // Example: a praised row with 5 becomes unpraised with 4, and an unpraised row
                    // with 5 becomes praised with 6.
                    adapter.getItem(currentPosition).setSupportCount(++praiseCount);
                }
                else
                {
                    adapter.getItem(currentPosition).setSupportCount(--praiseCount);
                }
                adapter.notifyDataSetChanged();
                //通知圈子刷新
                EventBus.getDefault().post(new MicroEvent());
            }
        }
        else if (reqType == 309) //推荐关注 关注请求回调
        {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Set true by a single card's follow button and false by followAll. Both use the same
            // request.
            if (isAttentionFollow)
            {
                //推荐关注页点击
                if (bean.getMsg().equals("1"))
                {
                    // Toggles the follow flag of the card that was tapped, recorded as
                    // attentionAdapterPosition.
                    attentionAdapter.getData().get(attentionAdapterPosition).setIsFollow(attentionAdapter.getData().get(attentionAdapterPosition).isIsFollow() ? false : true);
                    attentionAdapter.notifyDataSetChanged();
                }
                else
                {
                    showToast("" + bean.getTextMsg());
                }
            }
            else
            {
                //一键关注
                if ("1".equals(bean.getMsg()))
                {
                    // After a successful follow-all, the feed refreshes. An attention feed that is
                    // no longer empty replaces the grid.
                    getCaseRecord(true);
                }
                else
                {
                    showToast(bean.getTextMsg());
                }
            }
        }
        else if (reqType == 306) //微点撤回
        {
            // The server text is shown whether or not the withdrawal succeeded.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            showToast("" + bean.getTextMsg());
            if (bean.getMsg().equals("1"))
            {
                adapter.remove(currentPosition);
            }
        }
    }

    /**
     * Any posted MsgOrTextMsgBean refreshes this feed without the update tip. EventBus picks
     * between the two overloads by parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(MsgOrTextMsgBean event)
    {
        isAttention = true;
        getCaseRecord(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(HomeMicroEvent event)
    {
        isAttention = true;
        getCaseRecord(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ExitPushEvent event)
    {
        // Rebuilds the list on the view already shown.
        if (event.isPush())
        {
            // getView is null once the view is destroyed, so nothing is rebuilt then.
            View rootView = getView();
            if (rootView != null)
            {
                initView(rootView);
                initData();
            }
        }
    }


    /**
     * 桌面提示 显示文字
     */
    private void setHomeTipVisible(String homeTipText)
    {
        if (swiperefreshlayout != null)
        {
            swiperefreshlayout.endRefreshing();
        }
        homeTip.setText(homeTipText);
        llHomeTip.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The bar may have been unbound by the time the delayed hide runs.
                if (llHomeTip != null)
                {
                    llHomeTip.setVisibility(View.GONE);
                }
            }
        }, DELAY_TIME);
    }


    /**
     * 初始化推荐关注布局
     */
    private void initHomeFollow()
    {
        vsHomeRecommendFollow.setVisibility(View.VISIBLE);
        swiperefreshlayout.setVisibility(View.GONE);
        // 设置数据，优先使用缓存
        if ("attention".equals(type))
        {
            HomeListData instructor = CacheDataMain.getHomeListData("instructor");
            if (instructor != null && instructor.getData().length() > 0)
            {
                HomeFollowListBean bean = JsonUtils.getParseJsonToBean(instructor.getData(),
                        HomeFollowListBean.class);
                List<HomeFollowListBean.HomeFollowBean> list = bean.getList();
                //有缓存
                attentionAdapter = new HomeAttentionAdapter(list, context);

            }
            else
            {
                //没数据
                attentionAdapter = new HomeAttentionAdapter(null, context);
            }
        }
        else
        {
            //没数据
            attentionAdapter = new HomeAttentionAdapter(null, context);
        }
        // Two columns of instructor cards.
        followRecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        followRecyclerview.setAdapter(attentionAdapter);
        followRecyclerview.requestFocus();

        attentionAdapter.setEnableLoadMore(false);
        attentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position)
            {
                // Kept for the 309 reply, which flips this card's follow flag.
                attentionAdapterPosition = position;
                HomeFollowListBean.HomeFollowBean homeFollowBean = attentionAdapter.getData().get(position);
                Bundle bundle;
                switch (view.getId())
                {
                    case R.id.iv_head:
                        bundle = new Bundle();
                        bundle.putString("instructorId", homeFollowBean.getInstructorId());
                        UIHelper.jumpTo(context, GeniusInfoActivity.class, bundle);
                        break;
                    case R.id.tv_change_attention:
                        if (TextUtils.isEmpty(getUserID()))
                        {
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        }
                        else
                        {
                            isAttentionFollow = true;
                            //关注
                            protocol.getAllGeniusAttentions(callBackWealth(false, false), getUserID(), homeFollowBean.getInstructorId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        attentionAdapter.bindToRecyclerView(followRecyclerview);
        // 开启空白view
        attentionAdapter.setEmptyView(R.layout.item_empty);
        attentionAdapter.isUseEmpty(true);

        //添加头部和底部view
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_attention_head, null);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_attention_foot, null);
        TextView tvAnotherGenius = (TextView) headView.findViewById(R.id.tv_another_genius);
        TextView tvFollowAll = (TextView) footView.findViewById(R.id.tv_follow_all);

        tvAnotherGenius.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //点击换老师请求老师
                getFollowCaseRecord();
            }
        });

        tvFollowAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!TextUtils.isEmpty(getUserID()))
                {
                    followAll();
                }
                else
                {
                    //跳转到登陆界面
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
            }
        });

        attentionAdapter.setHeaderView(headView);
        attentionAdapter.setFooterView(footView);
        attentionAdapter.setHeaderViewAsFlow(false);
        attentionAdapter.setFooterViewAsFlow(false);
        // 空数据时也显示头部和底部
        attentionAdapter.setHeaderFooterEmpty(true, true);
        // Moves to the next page of suggestions straight away, so cached cards are soon replaced.
        getFollowCaseRecord();
    }

    /**
     * 一键关注
     * 访问网络传老师的id
     */
    private void followAll()
    {
        List<String> geniusIDs = new ArrayList<>();
        LogUtils.e("----------DATA:" + attentionAdapter.getData().toString());
        for (HomeFollowListBean.HomeFollowBean homeFollowBean : attentionAdapter.getData())
        {
            if (!homeFollowBean.isIsFollow())
            {
                geniusIDs.add(homeFollowBean.getInstructorId());
            }
        }
        if (geniusIDs.size() > 0)
        {
            String geniusId = geniusIDs.toString();
            // Example: the list ["12", "34"] prints as "[12, 34]", and stripping brackets and
            // spaces gives "12,34".
            geniusId = geniusId.replace("[", "").replace("]", "").replace(" ", "");
            isAttentionFollow = false;
            protocol.getAllGeniusAttentions(callBackWealth(false, false), getUserID(), geniusId);
        }
        else
        {
            getCaseRecord(true);
        }
    }


    /**
     * 获取推荐关注网络 --更换列表
     */
    private void getFollowCaseRecord()
    {
        recommendFollowPage++;
        protocol.getRecommendInstructor(callBackWealth(false, false), getUserID(), 4, recommendFollowPage);
    }


    /**
     * Called by the adapter when the list is scrolled to its end.
     */
    @Override
    public void onLoadMoreRequested()
    {
        getCaseRecord(false);
    }

    /**
     * Only a failed load-more takes back its page, so a retry asks for the same one. Example: page
     * 3 fails and goes back to 2, and the next load-more asks for 3 again.
     */
    @Override
    public void onFailCallBack(int reqType, Message msg)
    {
        super.onFailCallBack(reqType, msg);
        if (reqType == 160 && !refresh2)
        {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error)
    {
        super.onErrorCallBack(reqType, error);
        if (reqType == 160 && !refresh2)
        {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Refresh asks for page 1, and load-more asks for the next page, ten rows each. refresh2
     * records which kind of request is in flight for the reply handlers.
     */
    private void getCaseRecord(boolean refresh)
    {
        if (refresh)
        {
            page = 1;
            refresh2 = true;
        }
        else
        {
            page++;
            refresh2 = false;
        }
        protocol.getHomeRecommend(callBackWealth(false, false), getUserID(), type, typeId, creatTime, lastVariety, 10,
                page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(IsScrollEvent event)
    {
        if (event.isPush())
        {
            // Nested scrolling changes only when the event's isPush is true.
            recycleview.setNestedScrollingEnabled(event.isScrollable());
        }

        LogUtils.e("---ArticleF", event.isScrollable() + "");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(RefreshHomeListEvent event)
    {
        // Fixed channels match by type and others by id. Since one of the two fields is always
        // empty, an event with an empty id matches every instance.
        if (event.getTypeId().equals(typeId) || event.getTypeId().equals(type))
        {
            getCaseRecord(true);
            if (swiperefreshlayout != null)
            {
                swiperefreshlayout.beginRefreshing();
            }
        }
    }

    /**
     * Sticky, so it also reaches fragments that register after it was posted. Every instance
     * refreshes whatever the id. An id of "recommend" clears all sticky events, so later fragments
     * do not receive it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefrashHome(FirstRefreshHomeListEvent event)
    {
        getCaseRecord(true);
        if (swiperefreshlayout != null)
        {
            swiperefreshlayout.beginRefreshing();
        }
        if (event.getTypeId().equals("recommend"))
        {
            EventBus.getDefault().removeAllStickyEvents();
        }
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unsubscribes before the views are nulled, so no handler reaches an unbound view.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * Arms the update tip and clears isAttention for the reply that follows. The animation stops
     * after one second, whether or not a reply has come.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        isHomeTipVisible = true;
        isAttention = false;
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (swiperefreshlayout != null)
                {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // Returning false turns off the layout's own load-more; paging goes through the adapter
        // instead.
        return false;
    }


}

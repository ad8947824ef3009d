/*
 * A gift picker shown as a full-width strip at the bottom of the screen, used over live video,
 * text live and article pages. onCreate registers with EventBus, styles the window, reads the
 * extras and builds pages of 4×2 gift grids in a ViewPager with dot indicators. Tapping a gift
 * compares its price with the last fetched balance. It then either sends a live gift or an article
 * reward, or offers a recharge. Responses come back through onSuccessCallBack by request type: 196
 * updates the balance, 117 handles a live-gift result by playing an animation over the host page
 * and posting the gift, and 258 handles an article reward.
 */
package com.lornerix.wealth.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.GiftArticleEvent;
import com.lornerix.wealth.model.event.GiftListEvent;
import com.lornerix.wealth.ui.adapter.GiftRVAdapter;
import com.lornerix.wealth.ui.adapter.GiftVPAdapter;
import com.lornerix.wealth.utils.ClickFastUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.gift_effect.CustormAnim;
import com.lornerix.wealth.utils.gift_effect.GiftControl;
import com.lornerix.wealth.utils.gift_effect.GiftModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物列表
 */
public class GiftListActivity extends BaseActivityB implements View.OnClickListener {


    private ViewPager mViewpager;
    private LinearLayout ll_portrait, ll_landscape;
    private GiftControl giftControl;
    private TextView toolbox_tv_num, toolbox_tv_recharge;
    /**
     * Holds one inflated grid page per ViewPager page, in page order.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * columns times rows gives 8 gifts per page. The same product maps a tapped cell back to its
     * index in giftLists.
     */
    private int columns = 4;
    private int rows = 2;
    private LinearLayout mDotsLayout;
    private GiftRVAdapter giftRVAdapter;
    private String instructorId;
    private String articleId;
    private CommonProtocol protocol = new CommonProtocol();
    private GiftListBean giftListBean;
    private String type;
    /**
     * Holds the balance string from the type-196 response. While it is empty or null, it counts as
     * 0 in price checks.
     */
    private String balance;
    private List<GiftListBean.ListBean> giftLists;
    private List<GiftListBean.ListBean> subList;
    /**
     * Holds the most recently tapped gift. The type-117 handler reads it to build the animation
     * and the posted event, so the handler describes whichever gift was tapped last.
     */
    GiftListBean.ListBean listBean;
    /**
     * When type is "video", this value picks the host page: 0 means LiveDetailActivity and 1 means
     * VideoWatchDetailActivity. getInt yields 0 when the extra is absent.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideBottomUIMenu();
        setContentView(R.layout.chat_tool_box);
        // A touch outside the window closes the picker.
        setFinishOnTouchOutside(true);
        Window win = this.getWindow();
        // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容
        lp.gravity = Gravity.BOTTOM;//将居中的位置设置为底部
        win.setAttributes(lp);
        initView();
        initData();
        initListener();
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        // API levels 12 to 18 set the system UI flags from View.GONE. Level 19 and above hide the
        // navigation bar in sticky immersive mode. Below 12, nothing changes.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, for example after returning from
        // GoldChargeActivity.
        protocol.getBalance(callBackWealth(false, false), getUserID());
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccessCallBack(int requestType, String result) {
        super.onSuccessCallBack(requestType, result);
        if (requestType == 196) {
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(result, MoneyBalanceBean.class);
            balance = moneyBalanceBean.getBalance();
            toolbox_tv_num.setText(balance);
        } else if (requestType == 117) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // For a live gift, msg "0" means the gift was sent and msg "1" means it failed. Any
            // other value does nothing.
            if (msg.equals("0")) {
                protocol.getBalance(callBackWealth(false, false), getUserID());
                // The success toast appears only when no type was passed in.
                if (TextUtils.isEmpty(type)) {
                    protocol.getBalance(callBackWealth(false, false), getUserID());
                    showToast("礼物赠送成功");
                }
                GiftModel giftModel = new GiftModel();
                // The animation id joins the user id with the gift name, and each send counts as
                // one gift.
                giftModel.setGiftId(getUserID() + listBean.getName()).setGiftName("送出" + listBean.getName()).setGiftCount(1).setGiftPic(listBean.getPrice()).setSendUserId("")
                        .setSendUserName(getUserInfo().getPetName()).setSendUserPic("").setSendGiftTime(System.currentTimeMillis()).setCurrentStart(true);
                // The "isGift" preference defaults to true. When it is false, no animation plays,
                // but the gift is still posted on EventBus.
                if (SharedPreUtil.getBoolean(mContext, "isGift", true)) {
                    giftControl.loadGift(giftModel);
                }
                EventBus.getDefault().post(listBean);
            } else if (msg.equals("1")) {
                showToast("赠送失败");
            }
        } else if (requestType == 258) {//文章打赏
            // The server's textMsg is always toasted. Only msg "1" posts GiftArticleEvent(true).
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            showToast(msgBean.getTextMsg());
            if (msgBean.getMsg().equals("1")) {
                EventBus.getDefault().post(new GiftArticleEvent(true));
            }
        }
    }

    /**
     * Uses ceiling division to split the gifts into pages of 8; the local page is 0 and adds
     * nothing to the divisor. Example: 17 gifts gives 17 % 8 = 1, so 17 / 8 + 1 = 3 pages, while
     * 16 gifts gives exactly 2.
     */
    private void initGiftList() {
        int pagesize;
        int page = 0;
        if (giftLists.size() % (columns * rows + page) == 0)
            pagesize = giftLists.size() / (columns * rows + page);
        else
            pagesize = giftLists.size() / (columns * rows + page) + 1;
        for (int i = 0; i < pagesize; i++) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = mInflater.inflate(R.layout.face_gridview, null);
            RecyclerView recyclerView = (RecyclerView) layout
                    .findViewById(R.id.chart_face_gv);
            GridLayoutManager girdLayoutManager = new GridLayoutManager(mContext, columns);
            recyclerView.setLayoutManager(girdLayoutManager);
            subList = new ArrayList<>();
            // Each page copies its slice into a fresh list, with the end clamped to the list size.
            // For example, the third page of 17 gifts holds indexes 16 up to 17, which is one
            // gift.
            subList.addAll(giftLists.subList(i * (columns * rows + 0), (columns * rows + 0) * (i + 1) > giftLists.size() ? giftLists.size() : (columns * rows + 0) * (i + 1)));
            giftRVAdapter = new GiftRVAdapter(mContext, subList);
            recyclerView.setAdapter(giftRVAdapter);
            views.add(layout);

            // Each dot is 16×16 px with 10 px on each side, and dots are added only when there is
            // more than one page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(10, 0, 10, 0);

            if (pagesize > 1) {
                mDotsLayout.addView(dotsItem(i), params);
            }
            giftRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Taps that ClickFastUtils reports as too quick are ignored.
                    if (!ClickFastUtils.isFastClick()) {
                        // 当前页的起始下标加上页内位置
                        listBean = giftLists.get(mViewpager.getCurrentItem() * (columns * rows) + position);
                        // A price that isn't a number makes parseDouble throw.
                        double giftPrice = Double.parseDouble(listBean.getPrice());
                        double price;
                        if (TextUtils.isEmpty(balance)) {
                            price = 0;
                        } else {
                            price = Double.parseDouble(balance);
                        }
                        // A balance exactly equal to the price is enough to send.
                        if (price >= giftPrice) {
//                            发送礼物请求
                            if (TextUtils.isEmpty(articleId)) {
                                // With no articleId, the tap sends a live gift of count "1" to the
                                // instructor; otherwise it rewards the article.
                                protocol.getSendGift(callBackWealth(false, false), getUserID(), instructorId, "Live", listBean.getId(), "1", "直播视频送礼物", listBean.getImagePath());
                            } else {
//                        文章送礼物
                                protocol.getAppArticleReward(callBackWealth(false, false), getUserID(), listBean.getId(), articleId);
                            }
                        } else {
                            // The dialog is shown first and then sized and filled, since its
                            // window is configured after show.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View rootView = inflater.inflate(R.layout.dialog_balance_insufficient, null);
                            TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
                            TextView topUp = (TextView) rootView.findViewById(R.id.topUp);
                            final Dialog mDialog = builder.create();
                            mDialog.show();
//                设置dialog在屏幕中的位置
                            Window dialogWindow = mDialog.getWindow();
                            WindowManager m = GiftListActivity.this.getWindowManager();
                            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                            android.view.WindowManager.LayoutParams p = dialogWindow
                                    .getAttributes();  //获取对话框当前的参数值
                            // The dialog takes 90% of the display width; for example, a 1080 px
                            // display gives 972 px.
                            p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
                            dialogWindow.setAttributes(p);
                            mDialog.getWindow().setContentView(rootView);

                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialog.dismiss();
                                }
                            });
                            // Top-up opens GoldChargeActivity but leaves this picker open, unlike
                            // the recharge text handled in onClick.
                            topUp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialog.dismiss();
                                    UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                                }
                            });
                        }
                    }
                }
            });
        }
        // The pager adapter is created only after every page has been inflated into views.
        GiftVPAdapter giftVPAdapter = new GiftVPAdapter(views);
        mViewpager.setAdapter(giftVPAdapter);
        mViewpager.setCurrentItem(0); //设置显示第一个页面
        // Dots exist only for more than one page, so the first dot is selected only in that case.
        if (pagesize > 1) {
            mDotsLayout.getChildAt(0).setSelected(true);
        }

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is cleared before the current page's dot is selected, so exactly one
                // dot stays lit.
                for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
                    mDotsLayout.getChildAt(i).setSelected(false);
                }
                mDotsLayout.getChildAt(position).setSelected(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            //因为有3个状态（0 1 2）已经滚动完毕改变了，则触发
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // giftControl is created only here, so it exists only when the extras carried a non-empty
        // gift list. That is also the only case in which a tap can lead to a type-117 response.
        giftControl = new GiftControl(GiftListActivity.this);
        // The host page is looked up through AppManager, and its gift parent becomes layer 3 for
        // the animations. If the host isn't found, or type matches neither "video" nor "text", no
        // layout is set.
        if (!TextUtils.isEmpty(type) && type.equals("video")) {
            if (from == 0) {
                Activity activity = AppManager.getActivity(LiveDetailActivity.class);
                if (activity != null) {
                    LiveDetailActivity detailActivity = (LiveDetailActivity) activity;
                    giftControl
                            .setGiftLayout(detailActivity.getGiftParent(), 3)//设置礼物显示位置，以及礼物层
                            .setHideMode(false)  //设置显示模式
                            .setCustormAnim(new CustormAnim());//设置进场出场动动画
                }
            } else if (from == 1) {
                Activity activity = AppManager.getActivity(VideoWatchDetailActivity.class);
                if (activity != null) {
                    VideoWatchDetailActivity detailActivity = (VideoWatchDetailActivity) activity;
                    giftControl
                            .setGiftLayout(detailActivity.getGiftParent(), 3)//设置礼物显示位置，以及礼物层
                            .setHideMode(false)  //设置显示模式
                            .setCustormAnim(new CustormAnim());//设置进场出场动动画
                }
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("text")) {
            Activity activity = AppManager.getActivity(TextLiveDetailActivity.class);
            if (activity != null) {
                TextLiveDetailActivity detailActivity = (TextLiveDetailActivity) activity;
                giftControl
                        .setGiftLayout(detailActivity.getGiftParent(), 3)//设置礼物显示位置，以及礼物层
                        .setHideMode(false)  //设置显示模式
                        .setCustormAnim(new CustormAnim());//设置进场出场动动画
            }
        }
    }

    /**
     * The returned dot's id equals its page index.
     */
    private ImageView dotsItem(int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dot_image, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.face_dot);
        iv.setId(position);
        return iv;
    }

    private void initView() {
        toolbox_tv_num = (TextView) findViewById(R.id.toolbox_tv_num);
        toolbox_tv_recharge = (TextView) findViewById(R.id.toolbox_tv_recharge);
        ll_portrait = (LinearLayout) findViewById(R.id.ll_portrait);
        ll_landscape = (LinearLayout) findViewById(R.id.ll_landscape);
        mDotsLayout = (LinearLayout) findViewById(R.id.face_dots_container);
        mViewpager = (ViewPager) findViewById(R.id.toolbox_pagers_face);
    }

    private void initData() {
        // Without extras, no pages are built, but the balance and gift list are still requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            instructorId = bundle.getString("instructorId");
            articleId = bundle.getString("articleId");
            type = bundle.getString("type");
            String json = bundle.getString("json");
            from = bundle.getInt("from");
            // Pages are built only when the JSON parses and holds at least one gift.
            giftListBean = JsonUtils.getParseJsonToBean(json, GiftListBean.class);
            if (giftListBean != null) {
                giftLists = giftListBean.getList();
                if (null != giftLists && giftLists.size() > 0) {
                    initGiftList();
                }
            }
        }
        protocol.getBalance(callBackWealth(false, false), getUserID());
        protocol.getGiftList(callBackWealth(false, false));

    }

    private void initListener() {
        toolbox_tv_recharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbox_tv_recharge:
                // The picker closes before GoldChargeActivity is opened.
                finish();
                UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    //    刷新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GiftListEvent event) {
        protocol.getBalance(callBackWealth(false, false), getUserID());
    }


}

/*
 * Shows an image banner and two short product lists, bank products and fund products, filled from
 * network replies and reloaded by pulling down. onCreate binds the views, sends a banner request
 * and the first list request, then wires the click listeners. Replies arrive in onSuccessCallBack,
 * which tells them apart by reqType. List replies are chained: the bank reply triggers the fund
 * request, and typeName chooses both what is asked for and which list the answer fills. Banner
 * clicks and product clicks open other screens, passing the clicked item's value in a Bundle.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.BaseProtocol;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeBannerListBean;
import com.lornerix.wealth.model.bean.NewCancastBean;
import com.lornerix.wealth.ui.adapter.NewCancastAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.RoundTransformation;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewCancastActivity extends BaseActivityB implements View.OnClickListener, OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ImageView backBar;
    /**
     * One protocol object sends both the banner request and the list requests.
     */
    private CommonProtocol protocol = new CommonProtocol();
    private TextView tvPagetitle;
    /**
     * Bank list adapter and fund list adapter; each starts with null data and is filled by
     * setNewData when its list reply arrives.
     */
    private NewCancastAdapter bankProductAdapter, fundProductAdapter;
    private RecyclerView rvBankProduct, rvFundProduct;
    private TextView tvMoreBankProduct, tvMoreFundProduct;
    /**
     * Decides both which list the next request asks for and which adapter the next response fills.
     * "0" fills the bank list and "1" the fund list. It returns to "0" after a fund response or a
     * refresh, so a full load is always two requests in a row.
     */
    private String typeName = "0";
    /**
     * Hands on only the reply to the latest list request, so a reply to an earlier one is not
     * routed by a typeName that has moved on since.
     */
    private final BaseProtocol.Latest latestList = new BaseProtocol.Latest();
    private BGARefreshLayout swiperefreshlayout;
    private Banner banner;
    /**
     * Banner items now shown; OnBannerClick indexes this same list by the clicked position, so it
     * must stay in step with what the banner was given.
     */
    private List<HomeBannerListBean> imgList = new ArrayList<>();//首页banner图
    /**
     * Used only to close the pull-to-refresh indicator after a fixed delay.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cancast);

        // initView must run first: initData writes to the title view, and initListener attaches to
        // the adapters that initView creates.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onSuccessCallBack(int reqType, String response) {
        super.onSuccessCallBack(reqType, response);
        // A response is routed by the current typeName; only the latest request's reply arrives.
        if (reqType == 262) {//最新可投列表
            // Both lists share one bean type and differ only in which adapter takes them.
            NewCancastBean newCancastBean = JsonUtils.getParseJsonToBean(response, NewCancastBean.class);
            List<NewCancastBean.ListBean> list = newCancastBean.getList();
            if (TextUtils.equals(typeName, "0")) {
                // On a bank reply, typeName becomes "1" before getCaseRecord runs, so that call
                // asks for the fund list and its reply takes the else branch. Trace: "0", bank
                // reply, set to "1", fund request sent; fund reply, set back to "0".
                typeName = "1";
                getCaseRecord();
                bankProductAdapter.setNewData(list);
                bankProductAdapter.notifyDataSetChanged();

            } else {
                // The fund reply ends the chain; resetting to "0" means the next getCaseRecord,
                // from a refresh, starts with the bank list again.
                typeName = "0";
                fundProductAdapter.setNewData(list);
                fundProductAdapter.notifyDataSetChanged();
            }
        } else if (reqType == 64) {//banner图
            List<HomeBannerListBean> homeBannerlist = JsonUtils.parseJsonArrayWithGson(response, HomeBannerListBean.class);
            // An empty banner reply keeps the images already shown instead of blanking the banner.
            if (homeBannerlist.size() > 0) {
                // The list is cleared and refilled in place rather than replaced, so OnBannerClick
                // reads the same list that showBanner hands to the banner.
                imgList.clear();
                imgList.addAll(homeBannerlist);
                showBanner(imgList);
                LogUtils.e(imgList.toString());
            }
        }
    }


    /**
     * Runs again on each non-empty banner reply, so every setting is reapplied before start.
     */
    private void showBanner(List<HomeBannerListBean> list) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Clicks come back to OnBannerClick with a position in the list passed to setImages.
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Opens a screen chosen by the clicked item's type string. For most types a non-empty
     * typeValue opens a detail screen with that value under a type-specific key, and an empty one
     * opens a list or home screen instead. Type "5" always passes typeValue, even when empty. Type
     * "0" opens a web view only when typeValue is non-empty and otherwise does nothing, as does
     * any type with no case.
     */
    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        switch (imgList.get(position).getType()) {
            case "1":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("instructorId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, LiveDetailActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, LiveListActivity.class);
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("id", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, AlbumDetailActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, WealthClassroomActivity.class);
                }
                break;
            case "3":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("instructorId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, TextLiveDetailActivity.class, bundle);
                } else {
                    bundle.putString("textLive", "textLive");
                    UIHelper.jumpTo(mContext, LiveListActivity.class, bundle);
                }
                break;
            case "4":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("contentId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);
                } else {
                    bundle.putInt("Mainpage", 1);
                    UIHelper.jumpTo(mContext, MainActivity.class, bundle);
                }
                break;
            case "5":
                bundle.putString("instructorId", imgList.get(position).getTypeValue());
                bundle.putInt("caozuoPage", 0);
                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                break;
            case "6":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("roomId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, GeniusGameActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, GeniusGameActivity.class);
                }
                break;
            case "7":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("questionId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, QuestionDetailActivity.class, bundle);
                } else {
                    bundle.putString("QuestionsQuareFragment", "QuestionsQuareFragment");
                    UIHelper.jumpTo(mContext, QuestionsListActivity.class, bundle);
                }
                break;
            case "8":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("id", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
                } else {
                    // Type "8" without an id opens this same screen again as a new activity.
                    UIHelper.jumpTo(mContext, NewCancastActivity.class);
                }
                break;
            case "0":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("url", "" + imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Restarts the whole load: typeName goes back to "0" so the chain begins with the bank list,
     * and the new list request replaces any one still pending. The banner is requested again
     * alongside it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        typeName = "0";
        getCaseRecord();
        protocol.getAppHomeBannerList(callBackWealth(false, false), "lc");

        // The refresh indicator is closed on a fixed 1000 ms timer, whenever or whether the
        // replies arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != swiperefreshlayout) {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000);
    }

    /**
     * Returning false tells the layout there is nothing more to load, so only pull-down refresh is
     * active.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    /**
     * 图片加载器
     */

    private class MyLoader extends ImageLoader {
        /**
         * The banner calls this once per item with an element of the list given to setImages;
         * showBanner only passes imgList, so the cast to HomeBannerListBean holds.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //加载图片
            HomeBannerListBean itemHomeBeanData = (HomeBannerListBean) path;
            // Glide loads the item's image URL with a rounded transformation and shows the default
            // article image if the load fails.
            Glide.with(context).load(itemHomeBeanData.getImgUrl()).bitmapTransform(new RoundTransformation(context, 8)).error(R.mipmap.ic_defaut_article).into(imageView);
        }
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tvMoreBankProduct = (TextView) findViewById(R.id.tvMoreBankProduct);
        tvMoreFundProduct = (TextView) findViewById(R.id.tvMoreFundProduct);
        rvBankProduct = (RecyclerView) findViewById(R.id.rvBankProduct);
        swiperefreshlayout = (BGARefreshLayout) findViewById(R.id.swiperefreshlayout);
        rvFundProduct = (RecyclerView) findViewById(R.id.rvFundProduct);
        banner = (Banner) findViewById(R.id.banner);
        rvBankProduct.setLayoutManager(new LinearLayoutManager(this));
        rvFundProduct.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with null data, so the lists show their empty view until the list
        // replies arrive.
        bankProductAdapter = new NewCancastAdapter(this, null);
        fundProductAdapter = new NewCancastAdapter(this, null);
        rvBankProduct.setAdapter(bankProductAdapter);
        rvFundProduct.setAdapter(fundProductAdapter);

        // Binding comes before setEmptyView because the layout-id form of setEmptyView inflates
        // through the bound RecyclerView.
        bankProductAdapter.bindToRecyclerView(rvBankProduct);
        fundProductAdapter.bindToRecyclerView(rvFundProduct);
        bankProductAdapter.setEmptyView(R.layout.empty_view);
        fundProductAdapter.setEmptyView(R.layout.empty_view);
        // Registering as delegate makes a pull-down call onBGARefreshLayoutBeginRefreshing.
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    private void initData() {
        //获取首页banner图
        protocol.getAppHomeBannerList(callBackWealth(false, false), "lc");

        // Starts the list chain with typeName still "0", so the first list reply fills the bank
        // list; the banner reply is told apart by its reqType.
        getCaseRecord();
        tvPagetitle.setText("最新可投");
    }

    private void initListener() {
        backBar.setOnClickListener(this);
        tvMoreBankProduct.setOnClickListener(this);
        tvMoreFundProduct.setOnClickListener(this);
        bankProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the clicked position, so it
                // reflects whatever setNewData last loaded.
                String id = bankProductAdapter.getData().get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
            }
        });
        fundProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = fundProductAdapter.getData().get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
            }
        });
    }

    private void getCaseRecord() {
        // Asks for the list chosen by typeName, with the other two arguments fixed. Wrapping the
        // callback in latestList.of makes this call supersede any earlier list request still in
        // flight.
        protocol.getNewestInvestDefault(latestList.of(callBackWealth(false, false)), typeName, 3, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.tvMoreBankProduct:
                Bundle bundle1 = new Bundle();
                // The More links pass the same codes this screen keeps in typeName: "0" for bank
                // products and "1" for fund products.
                bundle1.putString("typeName", "0");
                UIHelper.jumpTo(mContext, NewCancastListActivity.class, bundle1);
                break;
            case R.id.tvMoreFundProduct:
                Bundle bundle2 = new Bundle();
                bundle2.putString("typeName", "1");
                UIHelper.jumpTo(mContext, NewCancastListActivity.class, bundle2);
                break;
            default:
                break;
        }
    }
}

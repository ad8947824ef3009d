/*
 * Runs a home page made of an auto-advancing image banner and a vertical list of themed entries,
 * both filled from two network responses. initView wires the views and starts a background loop
 * that posts a page advance to the UI thread every two seconds. initData sends both requests when
 * the token flag is set and installs the list adapter. onSuccessCallBack dispatches on the request
 * type: banner results fill imgList, build the dot row and attach the pager adapter, while list
 * results become three kinds of multi-item entities for HomeSpecialRecycleAdapter. The loop and
 * the fragment share isRunning, which onDestroy clears to end the loop.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeRecommendBannerAllBean;
import com.lornerix.wealth.model.bean.HomeRecommendBannerAllListBean;
import com.lornerix.wealth.model.bean.HomeSpecialAllBean;
import com.lornerix.wealth.model.bean.HomeSpecialAllListBean;
import com.lornerix.wealth.model.bean.HomeSpecialRecycleBeanOne;
import com.lornerix.wealth.model.bean.HomeSpecialRecycleBeanTwo;
import com.lornerix.wealth.model.bean.HomeSpecialRecycleBeanZero;
import com.lornerix.wealth.ui.adapter.HomeSpecialRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeSpecialFragment extends BaseFragment {
    private ViewPager viewpager_top;
    private RecyclerView recycleview;
    private List<HomeRecommendBannerAllListBean> imgList;
    private LinearLayout rect_layout;//装点的容器
    private TextView tv_live_name,tv_live_time,tv_live_content,tv_live_go;//语音直播布局中的控件
    private TextView tv_live_type,tv_method_title,tv_method_time,tv_method_content,tv_method_look;//语录视频布局中的控件
    private ImageView iv_live_bg;//语录视频中的背景图
    private ScrollView scrollView;
    private Context context;
    /**
     * Read by the banner thread on each pass and cleared in onDestroy, so the loop ends after at
     * most one more two-second sleep.
     */
    private boolean isRunning = true;
    /**
     * Index of the dot currently drawn as selected; onPageSelected resets that dot before
     * recording the new index.
     */
    private int mCheckItem = 0;//当前显示的点
    private boolean isHaveToken;
    private CommonProtocol protocol;
    HomeSpecialRecycleAdapter adapter;
    /**
     * Replaced by a new list on each thematic-list response, so entries from an earlier response
     * are not kept.
     */
    private List<MultiItemEntity> mData;
    /**
     * Hidden when the banner response carries an empty list.
     */
    private RelativeLayout rl_top;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_special;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        context = getActivity();
        imgList = new ArrayList<>();
        viewpager_top = (ViewPager) findView(R.id.viewpager_top);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        rect_layout = (LinearLayout) findView(R.id.rect_layout);
        // The dot row starts hidden and no code in this class makes it visible, though dots are
        // still added and switched inside it.
        rect_layout.setVisibility(View.GONE);
        rl_top = (RelativeLayout) findView(R.id.rl_top);
        // Banner height comes from Utils.getBannerHeight rather than the layout file, and is
        // applied before any page is added.
        ViewGroup.LayoutParams lp = viewpager_top.getLayoutParams();
        lp.height = Utils.getBannerHeight(getActivity());
        viewpager_top.setLayoutParams(lp);
        //开启线程,轮播图自动滚动,每两秒滚动一次
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass waits 2000 ms and then checks for an activity; a fragment without one
                // ends the thread even while isRunning is still true.
                while (isRunning) {
                    SystemClock.sleep(2000);
                    if (getActivity() == null) {
                        break;
                    } else {
                        // ViewPager may only be changed on the UI thread, so each step is posted
                        // through runOnUiThread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int currentItem = viewpager_top.getCurrentItem();
                                viewpager_top.setCurrentItem(currentItem + 1);
                                // Wrap-around: with 3 images and item 2 showing, setCurrentItem(3)
                                // is out of range and the pager stays at 2; 2 + 1 equals 3, so it
                                // jumps back to item 0.
                                if (currentItem + 1 == imgList.size()) {
                                    viewpager_top.setCurrentItem(0);
                                }
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * 添加点到容器中
     */
    private void initDotsTop() {
        // One 20×20 pixel LayoutParams with a 13-pixel left margin is shared by every dot. One dot
        // is added per image, and the dot at mCheckItem gets point_now.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
        for (int i = 0; i < imgList.size(); i++) {
            View view = new View(context);
            if (i == mCheckItem) {
                view.setBackgroundResource(R.mipmap.point_now);
            } else {
                view.setBackgroundResource(R.mipmap.point);
            }
            lp.leftMargin = 13;
            view.setLayoutParams(lp);
            //添加点到容器中
            rect_layout.addView(view);
        }
    }

    /**
     * 展示点对应的viewPager
     */
    class ImageViewAdapterOne extends PagerAdapter {
        /**
         * Reads imgList on each call, so the page count follows whatever the banner responses have
         * added.
         */
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new full-size ImageView, stretched with FIT_XY and filled by Glide
            // from the item's image URL.
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load(imgList.get(position).getImgUrl())
                    .into(imageView);
            container.addView(imageView);
            //返回当前item给instantiateItem
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager drops, so off-screen pages do not pile up in the container.
            container.removeView((View) object);
        }
    }

    /**
     * 对顶部viewPager进行监听,当滑动时,对应显示选中的点
     */
    private void initViewPager() {
        // Runs only after imgList has items; each banner response adds another adapter and another
        // listener.
        viewpager_top.setAdapter(new ImageViewAdapterOne());
        viewpager_top.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new dot is lit first and the previous one reset. Dot children line up
                // one-to-one with pages because both are built from imgList.
                rect_layout.getChildAt(position).setBackgroundResource(R.mipmap.point_now);
                rect_layout.getChildAt(mCheckItem).setBackgroundResource(R.mipmap.point);
                mCheckItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Requests go out only when the stored token flag is set; otherwise a toast asks for a
        // restart and the list stays empty. protocol comes from initView, so initView must run
        // first.
        isHaveToken = SharedPreUtil.getIsHaveToken();
        if (isHaveToken){
            protocol.getAppBannerListHomeSpecial(callBackWealth(false, false));
            protocol.getQDAppThematicList(callBackWealth(false, false));
        }else {
            showToast("网络错误，请重启应用");
        }
        // Installed whether or not a token exists; rows arrive later through setNewData in
        // onSuccessCallBack.
        adapter = new HomeSpecialRecycleAdapter(mContext);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);//解决Recycleview嵌套Scroolview滑动异常
        recycleview.setNestedScrollingEnabled(false);//解决Recycleview嵌套Scroolview滑动异常
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapter);

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){

        }
    }

    /**
     * Responses are keyed on reqType; any type other than 65 and 68 gets only the base-class
     * handling.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        //轮播图
        if (reqType == 65){
            // If the parsed banner list is empty, the whole top block is hidden and the pager
            // never gets an adapter.
            HomeRecommendBannerAllBean homeRecommendBannerAllBean = JsonUtils.getParseJsonToBean(data, HomeRecommendBannerAllBean.class);
            List<HomeRecommendBannerAllListBean> list = homeRecommendBannerAllBean.getList();
            if (list.size()==0){
                rl_top.setVisibility(View.GONE);
            }else {
                // Appends to imgList, so a second banner response adds its images after the first
                // and builds another set of dots.
                imgList.addAll(list);
                initDotsTop();
                initViewPager();
            }
        }else if (reqType == 68){
            mData = new ArrayList<>();
            HomeSpecialAllBean homeSpecialAllBean = JsonUtils.getParseJsonToBean(data, HomeSpecialAllBean.class);
            List<HomeSpecialAllListBean> list = homeSpecialAllBean.getList();
            // Entries are mapped by thematic type string: "0" to HomeSpecialRecycleBeanZero, "1"
            // to HomeSpecialRecycleBeanTwo, "2" to HomeSpecialRecycleBeanOne, and any other value
            // is skipped. Every mapped entry gets the same twelve constructor fields plus head
            // portrait, pet name and room number, in server order.
            if (list.size()!=0){
                for (HomeSpecialAllListBean listBean:list){
                    if (listBean.getThematicType().equals("0")){
                        HomeSpecialRecycleBeanZero homeSpecialRecycleBeanZero = new HomeSpecialRecycleBeanZero(listBean.getId()
                                , listBean.getTitle()
                                , listBean.getTheme()
                                , listBean.getMsg()
                                , listBean.getShowTime()
                                , listBean.getThematicType()
                                , listBean.getThematicTypeName()
                                , listBean.getImgUrl()
                                , listBean.getRank()
                                , listBean.getRouteType()
                                , listBean.getRouteTypeName()
                                , listBean.getPrimaryKeyId());
                        homeSpecialRecycleBeanZero.setHeadPortrait(listBean.getHeadPortrait());
                        homeSpecialRecycleBeanZero.setPetName(listBean.getPetName());
                        homeSpecialRecycleBeanZero.setRoomNumber(listBean.getRoomNumber());
                        mData.add(homeSpecialRecycleBeanZero);
                    }else if (listBean.getThematicType().equals("1")){
                        HomeSpecialRecycleBeanTwo homeSpecialRecycleBeanTwo = new HomeSpecialRecycleBeanTwo(listBean.getId()
                                , listBean.getTitle()
                                , listBean.getTheme()
                                , listBean.getMsg()
                                , listBean.getShowTime()
                                , listBean.getThematicType()
                                , listBean.getThematicTypeName()
                                , listBean.getImgUrl()
                                , listBean.getRank()
                                , listBean.getRouteType()
                                , listBean.getRouteTypeName()
                                , listBean.getPrimaryKeyId());
                        homeSpecialRecycleBeanTwo.setHeadPortrait(listBean.getHeadPortrait());
                        homeSpecialRecycleBeanTwo.setPetName(listBean.getPetName());
                        homeSpecialRecycleBeanTwo.setRoomNumber(listBean.getRoomNumber());
                        mData.add(homeSpecialRecycleBeanTwo);
                    }else if (listBean.getThematicType().equals("2")){
                        HomeSpecialRecycleBeanOne homeSpecialRecycleBeanOne = new HomeSpecialRecycleBeanOne(listBean.getId()
                                , listBean.getTitle()
                                , listBean.getTheme()
                                , listBean.getMsg()
                                , listBean.getShowTime()
                                , listBean.getThematicType()
                                , listBean.getThematicTypeName()
                                , listBean.getImgUrl()
                                , listBean.getRank()
                                , listBean.getRouteType()
                                , listBean.getRouteTypeName()
                                , listBean.getPrimaryKeyId());
                        homeSpecialRecycleBeanOne.setHeadPortrait(listBean.getHeadPortrait());
                        homeSpecialRecycleBeanOne.setPetName(listBean.getPetName());
                        homeSpecialRecycleBeanOne.setRoomNumber(listBean.getRoomNumber());
                        mData.add(homeSpecialRecycleBeanOne);
                    }
                }
                // Reached only for a non-empty response; an empty list leaves whatever the adapter
                // showed before.
                adapter.setNewData(mData);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner loop; the thread may still wake and post one more step before it sees
        // the flag.
        isRunning = false;
    }
}

/*
 * Shows a full-screen pager of guide images, one ImageView per entry of slides, and reveals the
 * enter button only while the last image is selected. onCreate must run initView before
 * initListener, because the listener code uses tvEnter and vpWelcome, which initView looks up.
 * Tapping the button stores the first-open flag as false and moves on to MainActivity.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

/**
 * 首次打开应用的引导页
 * LoadingActivity opens it while "com.lornerix.wealth.base.FIRST_KEY_OPEN" reads true. Entering the
 * app from the last page stores false under that key, so later launches go straight to
 * MainActivity.
 */
public class WelcomeActivity extends BaseActivityB implements View.OnClickListener {
    private ViewPager vpWelcome;
    private TextView tvEnter;
    /**
     * 引导图
     */
    private int[] slides = {R.mipmap.welcome_01, R.mipmap.welcome_02};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        initView();
        initListener();
    }

    public void initView() {
        vpWelcome = (ViewPager) findViewById(R.id.vp_welcome);
        tvEnter = (TextView) findViewById(R.id.tv_enter);
        vpWelcome.setAdapter(new WelcomeAdapter());
        // The page-change listener is only added later, in initListener, so the starting
        // visibility is set below from the slide count; with the two slides the button starts
        // hidden.
        vpWelcome.setCurrentItem(0);
        // The enter button shows on the last page only.
        tvEnter.setVisibility(slides.length == 1 ? View.VISIBLE : View.GONE);
    }

    public void initListener() {
        tvEnter.setOnClickListener(this);
        vpWelcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so with two slides the button shows only at position 1
                // and hides again when the user swipes back to 0.
                tvEnter.setVisibility(position == slides.length - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only tv_enter is handled; a click from any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_enter://立即体验
                toMainPage();
                break;
        }
    }

    /**
     * 记录已打开过应用，再以 LoadingActivity 相同的方式进入首页
     */
    private void toMainPage() {
        // The key is written out as a literal here, so it has to match, character for character,
        // the string read at launch, or the guide will keep reappearing.
        SharedPreUtil.saveBoolean(this, "com.lornerix.wealth.base.FIRST_KEY_OPEN", false);
        Bundle bundle = new Bundle();
        bundle.putString("appKey", "appKey");
        UIHelper.jumpToAndFinish(WelcomeActivity.this, MainActivity.class, bundle);
    }

    /**
     * 引导页适配器
     */
    class WelcomeAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built on each instantiation, and destroyItem drops it, so swiping
            // back to a page rebuilds it from slides[position].
            ImageView imageView = new ImageView(WelcomeActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches the image to fill the whole page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(slides[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

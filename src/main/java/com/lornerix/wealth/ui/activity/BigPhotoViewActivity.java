/*
 * Shows a list of image urls full screen in a ViewPager, one zoomable DragPhotoView per page, with
 * an "n/total" counter. onCreate runs initData to fill imgList and position, then initView to
 * clamp position, attach PhotoAdapter and jump to that page. The adapter reads the same imgList,
 * so the list must be filled before the adapter is set. Subclasses such as ImgPreviewActivity
 * override only initData to read other extras into imgList and position.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.LoadImgUtil;
import com.lornerix.wealth.view.DragPhotoView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图
 * Extras: "ListImgsSerializable" (ListImgsSerializable holding the image urls) and "position"
 * (index of the image to open at). Pages can be swiped and zoomed; a tap closes the screen.
 */
public class BigPhotoViewActivity extends BaseActivityB {
    private ViewPager viewPager;
    private TextView tvPosition;
    /**
     * Protected so that a subclass's initData can fill it and set position; both are read once, in
     * initView.
     */
    protected List<String> imgList = new ArrayList<>();
    protected int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo_view);
        // The order matters: initView clamps position against imgList.size(), and the adapter's
        // count comes from this list.
        initData();
        initView();
    }

    /**
     * Reads the image urls and the start index from the extras.
     */
    protected void initData() {
        // With no extras imgList stays empty and position stays 0, so the pager shows no page and
        // the counter is hidden.
        if (mBundle != null) {
            ListImgsSerializable listImgsSerializable = (ListImgsSerializable) mBundle.getSerializable("ListImgsSerializable");
            if (listImgsSerializable != null && listImgsSerializable.getStringList() != null) {
                imgList.addAll(listImgsSerializable.getStringList());
            }
            position = mBundle.getInt("position", 0);
        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        // An index outside the list opens the first image.
        if (position < 0 || position >= imgList.size()) {
            // For example, position 5 with 3 images becomes 0; with an empty list any position
            // becomes 0.
            position = 0;
        }
        // The adapter is set first, because setCurrentItem can only select a page the adapter
        // already reports.
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.setCurrentItem(position);
        // setCurrentItem does not report the first page to the listener added below, so the
        // counter is shown here once by hand.
        showPosition(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows e.g. "2/5"; a single image shows no counter.
     */
    private void showPosition(int position) {
        if (imgList.size() > 1) {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText((position + 1) + "/" + imgList.size());
        } else {
            tvPosition.setVisibility(View.GONE);
        }
    }

    /**
     * 大图适配器
     */
    class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so a page matches only its
            // own view.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DragPhotoView photoView = new DragPhotoView(BigPhotoViewActivity.this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each page loads its url with ic_default_img as the placeholder image.
            LoadImgUtil.setNoFitImg(BigPhotoViewActivity.this, R.mipmap.ic_default_img, imgList.get(position), photoView);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            // The view has to be added to the container before it is returned, or the pager would
            // have a key with nothing to show.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Supplies a custom pull-to-refresh header for the BGA refresh layout: a status label plus an
 * arrow whose background frame animation runs while the header is in use. The layout fetches the
 * header through getRefreshHeaderView, which inflates it once and caches it in the inherited
 * mRefreshHeaderView. The layout then calls the changeTo methods as the pull state moves, and
 * these swap the status text and keep the spinner image hidden. Passing false for isRefreshEnabled
 * makes the header getter return null. The three status texts start as the same string, and
 * setters replace them from the next state change on.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.lornerix.wealth.R;

/**
 *   bga下拉刷新
 */

public class HomeBAGRefreshView extends BGARefreshViewHolder {
    private TextView mHeaderStatusTv;
    private ImageView mHeaderArrowIv;
    private ImageView mHeaderChrysanthemumIv;
    private String mPullDownRefreshText = "开启财富之门";
    private String mReleaseRefreshText = "开启财富之门";
    private String mRefreshingText = "开启财富之门";
    /**
     * Kept here because the superclass constructor only takes the load-more flag.
     */
    private boolean isRefreshEnabled = true;

    /**
     * Placeholder, replaced by the arrow's background drawable the first time the header is
     * fetched or pulled.
     */
    AnimationDrawable mAnimationDrawable = new AnimationDrawable();
    /**
     * @param context
     * @param isLoadingMoreEnabled  是否是上拉加载
     * @param isRefreshEnabled   是否是下拉刷新
     */
    public  HomeBAGRefreshView(Context context,boolean isLoadingMoreEnabled,boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        this.isRefreshEnabled=isRefreshEnabled;
    }

    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflated only on the first call. Later calls reuse the cached view and only make sure
        // the animation runs.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.header_bga_dodo, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);

            // -1 means no resource is configured. When both a colour and a drawable are set, the
            // drawable is applied last and wins.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }

            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }

            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            mHeaderArrowIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_arrow);
            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);

            mHeaderStatusTv.setText(mPullDownRefreshText);
        }
        if (isRefreshEnabled){
            // The cast requires the arrow's background in the layout to be an AnimationDrawable.
            // The isRunning check leaves an animation that is already running untouched on
            // repeated calls.
            mAnimationDrawable=(AnimationDrawable) mHeaderArrowIv.getBackground();
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
            return  mRefreshHeaderView;
        }else {
            // With refresh disabled the header is still inflated and cached, but the caller
            // receives null.
            return null;
        }

    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.GONE);
        mHeaderArrowIv.setVisibility(View.VISIBLE);
        //执行帧
        mAnimationDrawable=(AnimationDrawable) mHeaderArrowIv.getBackground();
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(mReleaseRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.GONE);
        mHeaderArrowIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText(mRefreshingText);
        // clearAnimation cancels only view animations, so the frame animation on the arrow's
        // background is not stopped by this call.
        mHeaderArrowIv.clearAnimation();
        mHeaderArrowIv.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumIv.setVisibility(View.GONE);
    }

    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.GONE);
        mHeaderArrowIv.setVisibility(View.VISIBLE);
    }
}

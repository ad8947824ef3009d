/*
 * Pull-down refresh header for BGA refresh layouts. getRefreshHeaderView inflates the header once.
 * The state callbacks then swap its status text and show either the arrow or the chrysanthemum
 * image. When refresh is disabled, no header is returned.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.lornerix.wealth.R;

/**
 *   bga下拉刷新(列表页通用头部)
 */

public class DefineBAGRefreshView extends BGARefreshViewHolder {
    private TextView mHeaderStatusTv;
    private ImageView mHeaderArrowIv;
    /**
     * These three views are filled only in getRefreshHeaderView, so the state methods below need
     * that call to have run first.
     */
    private ImageView mHeaderChrysanthemumIv;
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";
    /**
     * Defaults to true, but the constructor always overwrites it.
     */
    private boolean isRefreshEnabled = true;

    /**
     * @param context
     * @param isLoadingMoreEnabled  是否是上拉加载
     * @param isRefreshEnabled   是否是下拉刷新
     */
    public DefineBAGRefreshView(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        this.isRefreshEnabled = isRefreshEnabled;
    }

    @Override
    public View getRefreshHeaderView() {
        // With refresh disabled, the header stays null, and so do the three view fields.
        if (!isRefreshEnabled) {
            return null;
        }
        // Inflated once and cached in the base class field, so later calls return the same view.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.header_bga_dodo, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // Transparent by default. A colour resource replaces it, and a drawable resource,
            // applied last, wins when both are set; -1 means not set.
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
        return mRefreshHeaderView;
    }

    /**
     * No scaling while pulling; the header changes only at state switches.
     */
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
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(mReleaseRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.GONE);
        mHeaderArrowIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToRefreshing() {
        // While refreshing, the chrysanthemum image takes the arrow's place.
        mHeaderStatusTv.setText(mRefreshingText);
        mHeaderArrowIv.setVisibility(View.GONE);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEndRefreshing() {
        // Resets to the pull-down look so the next pull starts from the same state.
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.GONE);
        mHeaderArrowIv.setVisibility(View.VISIBLE);
    }
}

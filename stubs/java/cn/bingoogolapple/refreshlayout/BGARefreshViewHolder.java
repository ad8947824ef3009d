// Stand-in for BGARefreshLayout's BGARefreshViewHolder: supplies the pull-down header view and is told each refresh state change.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {

    protected Context mContext;
    /** The header view, made by getRefreshHeaderView. */
    protected View mRefreshHeaderView;
    /** Background colour resource for the header, -1 when not set. */
    protected int mRefreshViewBackgroundColorRes = -1;
    /** Background drawable resource for the header, -1 when not set. */
    protected int mRefreshViewBackgroundDrawableRes = -1;

    private final boolean mIsLoadingMoreEnabled;

    /**
     * @param isLoadingMoreEnabled whether pulling up at the end of the content asks the delegate for more
     */
    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /** The view shown above the content while pulling and refreshing; null for none. */
    public abstract View getRefreshHeaderView();

    /**
     * @param scale         how far the pull has come towards the refresh distance, 0 to 1
     * @param moveYDistance the pull distance in pixels
     */
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}

// Stand-in for BGARefreshLayout's BGARefreshLayout: a vertical layout that shows its view holder's header above the content and calls its delegate to refresh (by code or by pulling down) and to load more.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Turns a downward drag past the header's height, or past 60 dp while the header has no height,
 * into a refresh, and an upward drag at the end of the content into a load-more request, moving
 * the view holder through its state callbacks. The library shows the holder's loading-more footer
 * below the content while more loads; this stub adds no footer, and endLoadingMore only clears a
 * flag.
 */
public class BGARefreshLayout extends LinearLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private BGARefreshViewHolder mRefreshViewHolder;
    private View mRefreshHeaderView;
    private BGARefreshLayoutDelegate mDelegate;
    private boolean mPullDownRefreshEnable = true;
    private int mState = STATE_IDLE;
    private boolean mIsLoadingMore;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts the holder's header above the content, hidden until a pull or a refresh. */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mRefreshHeaderView != null) {
            removeView(mRefreshHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mRefreshHeaderView = refreshViewHolder.getRefreshHeaderView();
        if (mRefreshHeaderView != null) {
            if (mRefreshHeaderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRefreshHeaderView.getParent()).removeView(mRefreshHeaderView);
            }
            addView(mRefreshHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshHeaderView.setVisibility(mState == STATE_REFRESHING ? VISIBLE : GONE);
        }
        if (mState == STATE_REFRESHING) {
            refreshViewHolder.changeToRefreshing();
        } else {
            refreshViewHolder.changeToIdle();
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /** Whether pulling the content down starts a refresh; beginRefreshing works either way. */
    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    /** Shows the header in its refreshing state and asks the delegate to refresh. */
    public void beginRefreshing() {
        if (mState == STATE_REFRESHING) {
            return;
        }
        mState = STATE_REFRESHING;
        if (mRefreshHeaderView != null) {
            mRefreshHeaderView.setVisibility(VISIBLE);
        }
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /** Hides the header again after a refresh. */
    public void endRefreshing() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onEndRefreshing();
        }
        toIdle();
    }

    /** Ends a load-more started by pulling up at the end of the content. */
    public void endLoadingMore() {
        mIsLoadingMore = false;
    }

    private void toIdle() {
        mState = STATE_IDLE;
        if (mRefreshHeaderView != null) {
            mRefreshHeaderView.setVisibility(GONE);
        }
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToIdle();
        }
    }

    /** The first child that is not the header: the scrolling content. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeaderView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContentView();
                if (dy > mTouchSlop && mPullDownRefreshEnable && mRefreshHeaderView != null
                        && mState == STATE_IDLE && (content == null || !content.canScrollVertically(-1))) {
                    mPulling = true;
                    return true;
                }
                if (dy < -mTouchSlop && !mIsLoadingMore && mDelegate != null && mRefreshViewHolder != null
                        && mRefreshViewHolder.isLoadingMoreEnabled() && mState == STATE_IDLE
                        && content != null && !content.canScrollVertically(1)) {
                    mIsLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mPulling) {
            return super.onTouchEvent(event);
        }
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                onPull(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (mState == STATE_RELEASE_REFRESH && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mState = STATE_IDLE;
                    beginRefreshing();
                } else if (mState != STATE_REFRESHING) {
                    toIdle();
                }
                return true;
            default:
                return true;
        }
    }

    private void onPull(float dy) {
        if (mState == STATE_REFRESHING || mRefreshViewHolder == null) {
            return;
        }
        mRefreshHeaderView.setVisibility(dy > 0 ? VISIBLE : GONE);
        int refreshDistance = mRefreshHeaderView.getHeight();
        if (refreshDistance <= 0) {
            refreshDistance = (int) (60 * getResources().getDisplayMetrics().density);
        }
        float scale = Math.max(0f, Math.min(1f, dy / refreshDistance));
        mRefreshViewHolder.handleScale(scale, (int) Math.max(0f, dy));
        int state = dy >= refreshDistance ? STATE_RELEASE_REFRESH : STATE_PULL_DOWN;
        if (state != mState) {
            mState = state;
            if (state == STATE_RELEASE_REFRESH) {
                mRefreshViewHolder.changeToReleaseRefresh();
            } else {
                mRefreshViewHolder.changeToPullDown();
            }
        }
    }

    public interface BGARefreshLayoutDelegate {

        /** Start refreshing; call endRefreshing when done. */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Start loading more; return true if loading started (then call endLoadingMore), false if there is nothing more. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}

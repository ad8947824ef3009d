// Stand-in for jwenfeng PullToRefresh's PullToRefreshLayout: wraps one content view; pulling it down from its top asks the listener to refresh, pulling it up at its end asks it to load more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private BaseRefreshListener mRefreshListener;
    private boolean mCanLoadMore = true;
    private boolean mRefreshing;
    private final int mTriggerDistance;
    private float mDownY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTriggerDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /** Ends a refresh; the next pull can start another. */
    public void finishRefresh() {
        mRefreshing = false;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mRefreshListener == null || content == null || mRefreshing) {
                    break;
                }
                // Nothing moves while pulling and no header or footer is shown; the library drags
                // the content and shows its refresh and load views.
                if (dy > mTriggerDistance && !content.canScrollVertically(-1)) {
                    mRefreshing = true;
                    mRefreshListener.refresh();
                } else if (dy < -mTriggerDistance && mCanLoadMore && !content.canScrollVertically(1)) {
                    mRefreshListener.loadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

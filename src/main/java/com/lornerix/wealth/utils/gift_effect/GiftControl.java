/*
 * Shows gift rows as TextViews in the LinearLayout given to setGiftLayout, which must be called
 * first or loadGift drops gifts. loadGift merges a gift into a visible row with the same giftId,
 * or else adds a row, or queues the gift when maxCount rows exist. Each row carries its GiftModel
 * as its tag. A main-looper Handler removes each row STAY_TIME after its last update, and every
 * removal pulls the next queued gift. All methods touch views, so call them on the UI thread.
 */
package com.lornerix.wealth.utils.gift_effect;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物展示：在给定的 LinearLayout 里最多同时显示 maxCount 条送礼信息，每条停留 STAY_TIME 毫秒；
 * 同一 giftId 正在显示时只累加数量；超出的排队等待
 */

public class GiftControl {

    private static final long STAY_TIME = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Waiting gifts in arrival order; loadGift adds at the end and removeNow takes from the front.
     */
    private final List<GiftModel> queue = new ArrayList<>();
    private LinearLayout giftLayout;
    private int maxCount = 3;
    private boolean hideMode;
    private CustormAnim custormAnim;

    public GiftControl(Context context) {
        this.context = context;
    }

    /** 显示位置和最多同时显示的条数 */
    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxCount) {
        this.giftLayout = giftLayout;
        this.maxCount = maxCount;
        return this;
    }

    /** true 时新的礼物条加在上面，false 时加在下面 */
    public GiftControl setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim custormAnim) {
        this.custormAnim = custormAnim;
        return this;
    }

    /** 展示一次送礼 */
    public void loadGift(GiftModel gift) {
        if (giftLayout == null || gift == null) {
            return;
        }
        for (int i = 0; i < giftLayout.getChildCount(); i++) {
            View child = giftLayout.getChildAt(i);
            // Each child must carry a GiftModel or a null tag; rows in their exit animation have
            // null tags, so they no longer merge.
            GiftModel shown = (GiftModel) child.getTag();
            if (shown != null && shown.getGiftId() != null && shown.getGiftId().equals(gift.getGiftId())) {
                // The shown model is changed in place: 2 shown plus 3 new displays x5, and the
                // row's timer restarts.
                shown.setGiftCount(shown.getGiftCount() + gift.getGiftCount());
                bind((TextView) child, shown);
                scheduleRemove(child);
                return;
            }
        }
        // Rows still animating out count toward maxCount until removeNow runs.
        if (giftLayout.getChildCount() >= maxCount) {
            queue.add(gift);
            return;
        }
        TextView item = new TextView(context);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        item.setBackgroundColor(Color.parseColor("#80000000"));
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setTag(gift);
        bind(item, gift);
        if (hideMode) {
            giftLayout.addView(item, 0);
        } else {
            giftLayout.addView(item);
        }
        if (custormAnim != null) {
            custormAnim.startEnterAnim(item);
        }
        scheduleRemove(item);
    }

    private void bind(TextView item, GiftModel gift) {
        item.setText(gift.getSendUserName() + " " + gift.getGiftName() + " x" + gift.getGiftCount());
    }

    private void scheduleRemove(final View item) {
        // The row itself is the token, so this drops its earlier pending removal, and a merge
        // extends the stay to a full 3000 ms from now.
        handler.removeCallbacksAndMessages(item);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                remove(item);
            }
        }, item, android.os.SystemClock.uptimeMillis() + STAY_TIME);
    }

    private void remove(final View item) {
        item.setTag(null);
        if (custormAnim != null) {
            custormAnim.startExitAnim(item);
        }
        // 出场动画结束后移除（没有动画时立即移除）
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeNow(item);
            }
        }, custormAnim == null ? 0 : CustormAnim.DURATION);
    }

    private void removeNow(View item) {
        // Removing first frees a slot, so the dequeued gift is shown rather than queued again.
        giftLayout.removeView(item);
        if (!queue.isEmpty()) {
            loadGift(queue.remove(0));
        }
    }
}

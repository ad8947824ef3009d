/*
 * Builds the two row animations: entry slides the view in from one full width to its left, and
 * exit moves it up by its own height while fading it out.
 */
package com.lornerix.wealth.utils.gift_effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * 礼物条的进场（从左滑入）和出场（上移淡出）动画
 */

public class CustormAnim {

    /**
     * Package-visible so GiftControl waits this long after starting an exit before removing the
     * row.
     */
    static final long DURATION = 300;

    public void startEnterAnim(View view) {
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(DURATION);
        view.startAnimation(in);
    }

    public void startExitAnim(View view) {
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(DURATION);
        view.startAnimation(out);
    }
}

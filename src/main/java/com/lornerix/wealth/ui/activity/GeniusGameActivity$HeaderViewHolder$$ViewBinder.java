/*
 * Binds the four TextViews of GeniusGameActivity's header onto a HeaderViewHolder, and clears them
 * on unbind. The source is the inflated header view that the holder's constructor passes to
 * ButterKnife.bind(this, view). Each id must exist in that header layout, or the lookup fails.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class GeniusGameActivity$HeaderViewHolder$$ViewBinder<T extends GeniusGameActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.game_in_applying, "field 'gameInApplying'");
        target.gameInApplying = finder.castView(view, R.id.game_in_applying, "field 'gameInApplying'");
        view = finder.findRequiredView(source, R.id.game_in_play, "field 'gameInPlay'");
        target.gameInPlay = finder.castView(view, R.id.game_in_play, "field 'gameInPlay'");
        view = finder.findRequiredView(source, R.id.game_end, "field 'gameEnd'");
        target.gameEnd = finder.castView(view, R.id.game_end, "field 'gameEnd'");
        view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment'");
        target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    }

    /**
     * Nulls only the four bound TextViews. The holder's headerView is not touched here.
     */
    @Override public void unbind(T target) {
        target.gameInApplying = null;
        target.gameInPlay = null;
        target.gameEnd = null;
        target.tvSendComment = null;
    }
}

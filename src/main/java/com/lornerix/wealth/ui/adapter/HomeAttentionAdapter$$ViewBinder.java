/*
 * Binds the adapter's view fields to the views found in a source, and clears them again. bind
 * looks up each of six ids through the ButterKnife finder, casts the view to the field's declared
 * type and assigns it to the target. unbind nulls the same six fields. The two methods must list
 * the same fields.
 */
package com.lornerix.wealth.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CircleImageView;

public class HomeAttentionAdapter$$ViewBinder<T extends HomeAttentionAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not present in the source, and the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.ivGenius, "field 'ivGenius'");
        target.ivGenius = finder.castView(view, R.id.ivGenius, "field 'ivGenius'");
        view = finder.findRequiredView(source, R.id.tv_change_attention, "field 'tvChangeAttention'");
        target.tvChangeAttention = finder.castView(view, R.id.tv_change_attention, "field 'tvChangeAttention'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_field, "field 'tvField'");
        target.tvField = finder.castView(view, R.id.tv_field, "field 'tvField'");
        view = finder.findRequiredView(source, R.id.rl_recommend_attenion, "field 'rlRecommendAttenion'");
        target.rlRecommendAttenion = finder.castView(view, R.id.rl_recommend_attenion, "field 'rlRecommendAttenion'");
    }

    /**
     * Nulling every field assigned in bind drops the target's references to the views; a field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.ivHead = null;
        target.ivGenius = null;
        target.tvChangeAttention = null;
        target.tvName = null;
        target.tvField = null;
        target.rlRecommendAttenion = null;
    }
}

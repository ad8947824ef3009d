/*
 * Binds MineQuestionActivity's annotated view fields from a view source and routes its two
 * clickable views to onViewClicked. bind finds each required view by id, casts it into the
 * target's field, and attaches a debouncing click listener where a method binding exists; unbind
 * clears every field so the activity stops holding the views. The descriptive strings name the
 * field or method in the error raised when a required view is missing.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.lornerix.wealth.R;

public class MineQuestionActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.MineQuestionActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
		target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
		// The debouncing listener ignores further clicks posted in quick succession, so a double
		// tap on back_bar reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
		target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
		// title_right gets the same click routing as back_bar; which view was hit is told apart by
		// id inside onViewClicked.
		view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
		target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
		target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
		view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
		target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
	}

	/**
	 * Clears exactly the six fields set in bind; MineQuestionActivity calls this through
	 * ButterKnife.unbind in onDestroy.
	 */
	@Override public void unbind(T target) {
		target.backBar = null;
		target.tvPagetitle = null;
		target.titleRight = null;
		target.toolbar = null;
		target.tabTitle = null;
		target.vpContent = null;
	}
}

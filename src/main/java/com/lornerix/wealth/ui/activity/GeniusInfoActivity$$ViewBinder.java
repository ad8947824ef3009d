/*
 * Binds each view field of GeniusInfoActivity to the view with the matching id under source, and
 * gives every clickable one a debouncing listener that forwards to target.onViewClicked with the
 * clicked view. bind reuses one local variable as it walks a fixed list of ids, so each
 * setOnClickListener call acts on the view looked up just before it. unbind sets the same 26
 * fields back to null. bind has to run before the activity touches any of these fields.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * Binder for GeniusInfoActivity or a subclass; its bind and unbind calls are made by
 * ButterKnife.bind and ButterKnife.unbind on the activity.
 */
public class GeniusInfoActivity$$ViewBinder<T extends GeniusInfoActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * The Finder decides how ids are looked up in source, for example in an activity's window or
	 * in a view tree. Every id here is required, so a layout that lacks any of them stops binding
	 * at that id.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One slot shared by every lookup. A listener must therefore be attached before the next
		// findRequiredView replaces it, or it lands on the wrong view.
		View view;
		// findRequiredView throws when the id is absent, and the quoted text names the field, plus
		// the method where one is bound, in that error.
		view = finder.findRequiredView(source, R.id.ask_question, "field 'askQuestion'");
		// castView converts the found View to the field's declared type. A layout view of another
		// class fails here, not later in the activity.
		target.askQuestion = finder.castView(view, R.id.ask_question, "field 'askQuestion'");
		// This and the other lookups whose text mentions 'onViewClicked' are the twelve views that
		// get a click listener. The same twelve ids appear in the activity's @OnClick list.
		view = finder.findRequiredView(source, R.id.tv_change_attention, "field 'tvChangeAttention' and method 'onViewClicked'");
		target.tvChangeAttention = finder.castView(view, R.id.tv_change_attention, "field 'tvChangeAttention'");
		// DebouncingOnClickListener drops further clicks until the one in progress has been
		// delivered, so a double tap reaches onViewClicked once. Every listener in this method
		// forwards the View it receives, which onViewClicked switches on by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
		target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
		view = finder.findRequiredView(source, R.id.tv_to_detail, "field 'tvToDetail' and method 'onViewClicked'");
		target.tvToDetail = finder.castView(view, R.id.tv_to_detail, "field 'tvToDetail'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
		target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
		view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
		target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
		view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
		target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
		view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
		target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
		view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
		target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
		view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
		target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
		// back_bar and iv_back, bound further down, both reach the same finish branch in
		// onViewClicked.
		view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
		target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_tittle_head, "field 'ivTittleHead'");
		target.ivTittleHead = finder.castView(view, R.id.iv_tittle_head, "field 'ivTittleHead'");
		view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
		target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.title_attention, "field 'titleAttention' and method 'onViewClicked'");
		target.titleAttention = finder.castView(view, R.id.title_attention, "field 'titleAttention'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
		target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
		target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onViewClicked'");
		target.tvEditInfo = finder.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_role_genius, "field 'tvRoleGenius'");
		target.tvRoleGenius = finder.castView(view, R.id.tv_role_genius, "field 'tvRoleGenius'");
		view = finder.findRequiredView(source, R.id.tv_role_agent, "field 'tvRoleAgent'");
		target.tvRoleAgent = finder.castView(view, R.id.tv_role_agent, "field 'tvRoleAgent'");
		view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
		target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_on_live, "field 'tvOnLive' and method 'onViewClicked'");
		target.tvOnLive = finder.castView(view, R.id.tv_on_live, "field 'tvOnLive'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.to_send, "field 'toSend' and method 'onViewClicked'");
		target.toSend = finder.castView(view, R.id.to_send, "field 'toSend'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar_detail, "field 'toolbarDetail'");
		target.toolbarDetail = finder.castView(view, R.id.toolbar_detail, "field 'toolbarDetail'");
		// Last lookup. The layout must contain all 26 ids for the activity to start.
		view = finder.findRequiredView(source, R.id.ll_ask_question, "field 'llAskQuestion' and method 'onViewClicked'");
		target.llAskQuestion = finder.castView(view, R.id.ll_ask_question, "field 'llAskQuestion'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Clears the fields in the same order bind set them, so the activity holds no view references
	 * afterwards. The click listeners set in bind are not removed here.
	 */
	@Override
	public void unbind(T target) {
		target.askQuestion = null;
		target.tvChangeAttention = null;
		target.tvIntroduce = null;
		target.tvToDetail = null;
		target.tvFocusNum = null;
		target.tvFansNum = null;
		target.collapsingToolbar = null;
		target.appbar = null;
		target.tabTitle = null;
		target.vpContent = null;
		target.backBar = null;
		target.ivTittleHead = null;
		target.titleRight = null;
		target.titleAttention = null;
		target.mainContent = null;
		target.ivBack = null;
		target.tvMore = null;
		target.tvEditInfo = null;
		target.tvName = null;
		target.tvRoleGenius = null;
		target.tvRoleAgent = null;
		target.ivHead = null;
		target.tvOnLive = null;
		target.toSend = null;
		target.toolbarDetail = null;
		target.llAskQuestion = null;
	}
}

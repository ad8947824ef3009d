/*
 * Connects ArticleDetailActivity's annotated view fields and its onViewClicked handler to views in
 * a layout. bind looks up each required id in source, casts it to the field's declared type and
 * stores it on target. Seven of the views also get a click listener that forwards to
 * onViewClicked. unbind clears the same seventeen fields, so the activity no longer holds the
 * views afterwards.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CircleImageView;

public class ArticleDetailActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView. findRequiredView fails, quoting the field
   * text, when the id is missing, so every id below must exist in the inflated layout. castView
   * then casts the view to the type of the target field. Only ids whose text names method
   * 'onViewClicked' receive a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity's initView uses recComment right after ButterKnife.bind returns, so this field
    // must already be set by then.
    view = finder.findRequiredView(source, R.id.rec_comment, "field 'recComment'");
    target.recComment = finder.castView(view, R.id.rec_comment, "field 'recComment'");
    view = finder.findRequiredView(source, R.id.edit_msg, "field 'editMsg' and method 'onViewClicked'");
    target.editMsg = finder.castView(view, R.id.edit_msg, "field 'editMsg'");
    // The listener goes on the view that was just found, after the field is set.
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one. doClick passes the view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.comment_rlayout_send, "field 'commentRlayoutSend'");
    target.commentRlayoutSend = finder.castView(view, R.id.comment_rlayout_send, "field 'commentRlayoutSend'");
    // back_bar, iv_tittle_head, title_right, ivFinish, rl_send and iv_collection are wired the
    // same way as edit_msg. All seven click ids therefore land in the single switch in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tittle_head, "field 'ivTittleHead' and method 'onViewClicked'");
    target.ivTittleHead = finder.castView(view, R.id.iv_tittle_head, "field 'ivTittleHead'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_attention, "field 'titleAttention'");
    target.titleAttention = finder.castView(view, R.id.title_attention, "field 'titleAttention'");
    view = finder.findRequiredView(source, R.id.toolbar_detail, "field 'toolbarDetail'");
    target.toolbarDetail = finder.castView(view, R.id.toolbar_detail, "field 'toolbarDetail'");
    view = finder.findRequiredView(source, R.id.llSoldout, "field 'llSoldout'");
    target.llSoldout = finder.castView(view, R.id.llSoldout, "field 'llSoldout'");
    view = finder.findRequiredView(source, R.id.rlArticleContent, "field 'rlArticleContent'");
    target.rlArticleContent = finder.castView(view, R.id.rlArticleContent, "field 'rlArticleContent'");
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    view = finder.findRequiredView(source, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'");
    target.tvBottomCommentNum = finder.castView(view, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'");
    view = finder.findRequiredView(source, R.id.rl_send, "field 'rlSend' and method 'onViewClicked'");
    target.rlSend = finder.castView(view, R.id.rl_send, "field 'rlSend'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields in the same order bind set them. The click listeners stay attached to the
   * views; only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.recComment = null;
    target.editMsg = null;
    target.tvSend = null;
    target.llSend = null;
    target.commentRlayoutSend = null;
    target.backBar = null;
    target.ivTittleHead = null;
    target.titleRight = null;
    target.titleAttention = null;
    target.toolbarDetail = null;
    target.llSoldout = null;
    target.rlArticleContent = null;
    target.ivFinish = null;
    target.ivSend = null;
    target.tvBottomCommentNum = null;
    target.rlSend = null;
    target.ivCollection = null;
  }
}

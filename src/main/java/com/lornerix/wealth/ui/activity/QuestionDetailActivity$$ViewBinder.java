/*
 * Fills the activity's view fields from its layout and connects some of those views to the
 * activity's click handlers. bind looks up each id through the Finder, which fails with the quoted
 * field description if the view is missing, and then casts the view to the field's type. Views
 * that also have a handler get a debouncing listener that passes the clicked view on. unbind
 * clears the same fields so the activity no longer holds its views, and it belongs after bind for
 * the same target.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * The type parameter lets the same binder serve the activity and any subclass of it. Fields are
 * assigned directly, so they must not be private in the target.
 */
public class QuestionDetailActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches. The one local view is reused for each lookup, so
   * each listener goes onto the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the id is absent or the view's
    // type does not match the field.
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    view = finder.findRequiredView(source, R.id.tv_question_title, "field 'tvQuestionTitle'");
    target.tvQuestionTitle = finder.castView(view, R.id.tv_question_title, "field 'tvQuestionTitle'");
    view = finder.findRequiredView(source, R.id.tv_question_describe, "field 'tvQuestionDescribe'");
    target.tvQuestionDescribe = finder.castView(view, R.id.tv_question_describe, "field 'tvQuestionDescribe'");
    view = finder.findRequiredView(source, R.id.tv_press_more, "field 'tvPressMore' and method 'onViewClicked'");
    target.tvPressMore = finder.castView(view, R.id.tv_press_more, "field 'tvPressMore'");
    // Clicks reach the activity through a debouncing wrapper, so a rapid repeat tap is ignored
    // instead of being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed along so the activity's one shared handler can branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_supp_question, "field 'tvSuppQuestion' and method 'onViewClicked'");
    target.tvSuppQuestion = finder.castView(view, R.id.tv_supp_question, "field 'tvSuppQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_supp_question, "field 'recySuppQuestion'");
    target.recySuppQuestion = finder.castView(view, R.id.recy_supp_question, "field 'recySuppQuestion'");
    view = finder.findRequiredView(source, R.id.recy_picture, "field 'recyPicture'");
    target.recyPicture = finder.castView(view, R.id.recy_picture, "field 'recyPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_question_type, "field 'tvQuestionType'");
    target.tvQuestionType = finder.castView(view, R.id.tv_question_type, "field 'tvQuestionType'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar', method 'onViewClicked', and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // Two activity methods are bound to back_bar, so this listener calls the no-argument one first
    // and then the one that takes the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tittle_head, "field 'ivTittleHead'");
    target.ivTittleHead = finder.castView(view, R.id.iv_tittle_head, "field 'ivTittleHead'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_attention, "field 'titleAttention'");
    target.titleAttention = finder.castView(view, R.id.title_attention, "field 'titleAttention'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.ll_supp_question, "field 'llSuppQuestion'");
    target.llSuppQuestion = finder.castView(view, R.id.ll_supp_question, "field 'llSuppQuestion'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'edtComment'");
    target.edtComment = finder.castView(view, R.id.edt_comment, "field 'edtComment'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_question_status, "field 'ivQuestionStatus'");
    target.ivQuestionStatus = finder.castView(view, R.id.iv_question_status, "field 'ivQuestionStatus'");
    // questionSuppContent and questionAddGold both route to the same view handler, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.question_supp_content, "field 'questionSuppContent' and method 'onViewClicked'");
    target.questionSuppContent = finder.castView(view, R.id.question_supp_content, "field 'questionSuppContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_add_gold, "field 'questionAddGold' and method 'onViewClicked'");
    target.questionAddGold = finder.castView(view, R.id.question_add_gold, "field 'questionAddGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_author_perm, "field 'llAuthorPerm'");
    target.llAuthorPerm = finder.castView(view, R.id.ll_author_perm, "field 'llAuthorPerm'");
    view = finder.findRequiredView(source, R.id.toolbar_detail, "field 'toolbarDetail'");
    target.toolbarDetail = finder.castView(view, R.id.toolbar_detail, "field 'toolbarDetail'");
    // viewLineOne is declared as a plain View in the activity, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.viewLineOne = view;
  }

  /**
   * Nulls every field that bind set, in the same order. It does not remove the click listeners
   * from the views themselves, so views that are still alive keep calling back into the target.
   */
  @Override public void unbind(T target) {
    target.ivQuestion = null;
    target.tvQuestionTitle = null;
    target.tvQuestionDescribe = null;
    target.tvPressMore = null;
    target.tvSuppQuestion = null;
    target.recySuppQuestion = null;
    target.recyPicture = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvQuestionType = null;
    target.rlContent = null;
    target.backBar = null;
    target.ivTittleHead = null;
    target.titleRight = null;
    target.titleAttention = null;
    target.tvCommentNum = null;
    target.recycleview = null;
    target.llSuppQuestion = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.edtComment = null;
    target.rl1 = null;
    target.ivQuestionStatus = null;
    target.questionSuppContent = null;
    target.questionAddGold = null;
    target.llAuthorPerm = null;
    target.toolbarDetail = null;
    target.viewLineOne = null;
  }
}

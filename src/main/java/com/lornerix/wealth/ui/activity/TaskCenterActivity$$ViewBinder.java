/*
 * Attaches each view field of TaskCenterActivity to the view with its id in the given source, and
 * clears those fields again. bind looks up each id as a required view, casts it to the field's
 * declared type and stores it. For back_bar and tv_task_status it also sets a click listener that
 * forwards to target.onViewClicked. unbind sets the same eleven fields back to null, so bind must
 * run before the activity reads any of them.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CircleImageView;

public class TaskCenterActivity$$ViewBinder<T extends TaskCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field and method, and it appears in
   * the error raised when the id is missing from the layout or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // A debouncing listener drops a repeat click that arrives before the earlier one has been
    // dispatched, so a fast double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_task, "field 'rvTask'");
    target.rvTask = finder.castView(view, R.id.rv_task, "field 'rvTask'");
    view = finder.findRequiredView(source, R.id.iv_task, "field 'ivTask'");
    target.ivTask = finder.castView(view, R.id.iv_task, "field 'ivTask'");
    view = finder.findRequiredView(source, R.id.tv_task_tittle, "field 'tvTaskTittle'");
    target.tvTaskTittle = finder.castView(view, R.id.tv_task_tittle, "field 'tvTaskTittle'");
    view = finder.findRequiredView(source, R.id.tv_task_reward, "field 'tvTaskReward'");
    target.tvTaskReward = finder.castView(view, R.id.tv_task_reward, "field 'tvTaskReward'");
    view = finder.findRequiredView(source, R.id.tv_task_detail, "field 'tvTaskDetail'");
    target.tvTaskDetail = finder.castView(view, R.id.tv_task_detail, "field 'tvTaskDetail'");
    view = finder.findRequiredView(source, R.id.tv_task_status, "field 'tvTaskStatus' and method 'onViewClicked'");
    target.tvTaskStatus = finder.castView(view, R.id.tv_task_status, "field 'tvTaskStatus'");
    // This is the same forwarding as for backBar; onViewClicked tells the two views apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.rvTask = null;
    target.ivTask = null;
    target.tvTaskTittle = null;
    target.tvTaskReward = null;
    target.tvTaskDetail = null;
    target.tvTaskStatus = null;
  }
}

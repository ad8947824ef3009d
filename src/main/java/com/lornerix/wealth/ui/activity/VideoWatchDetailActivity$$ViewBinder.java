/*
 * Binds the activity's left current-time TextView. bind looks it up as a required view and casts
 * it into the field, and unbind sets the field back to null.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class VideoWatchDetailActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.VideoWatchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup, so a missing view fails here instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.app_video_currentTime_left, "field 'appVideoCurrentTimeLeft'");
    target.appVideoCurrentTimeLeft = (TextView) finder.castView(view, R.id.app_video_currentTime_left, "field 'appVideoCurrentTimeLeft'");
  }

  @Override
  public void unbind(T target) {
    target.appVideoCurrentTimeLeft = null;
  }
}

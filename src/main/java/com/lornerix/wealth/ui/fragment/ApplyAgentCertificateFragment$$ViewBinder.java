/*
 * Binds the fragment's layout views to its fields and click handler through ButterKnife. bind
 * looks up each view in source by id, casts it into the matching target field, and gives the seven
 * clickable views a debouncing listener that forwards to target.onViewClicked, which tells them
 * apart by id. unbind clears the same ten fields, so the fragment no longer holds references into
 * the destroyed view tree.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ApplyAgentCertificateFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.ApplyAgentCertificateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every id bound here must exist in the inflated layout; castView likewise reports the field
    // name if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'onViewClicked'");
    target.ivIdFront = finder.castView(view, R.id.iv_id_front, "field 'ivIdFront'");
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // cannot open two pickers or post two page changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_behind, "field 'ivIdBehind' and method 'onViewClicked'");
    target.ivIdBehind = finder.castView(view, R.id.iv_id_behind, "field 'ivIdBehind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_hand, "field 'ivIdHand' and method 'onViewClicked'");
    target.ivIdHand = finder.castView(view, R.id.iv_id_hand, "field 'ivIdHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView4, llContent and llAgentCertificate get no listener; they are bound only so the
    // fragment can read or change them.
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onViewClicked'");
    target.tvLastStep = finder.castView(view, R.id.tv_last_step, "field 'tvLastStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_zhizhao, "field 'ivZhizhao' and method 'onViewClicked'");
    target.ivZhizhao = finder.castView(view, R.id.iv_zhizhao, "field 'ivZhizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_business_card, "field 'ivBusinessCard' and method 'onViewClicked'");
    target.ivBusinessCard = finder.castView(view, R.id.iv_business_card, "field 'ivBusinessCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agent_certificate, "field 'llAgentCertificate'");
    target.llAgentCertificate = finder.castView(view, R.id.ll_agent_certificate, "field 'llAgentCertificate'");
  }

  @Override
  public void unbind(T target) {
    // The fields nulled here must match those set in bind. The fragment calls unbind from both
    // onDestroyView and onDestroy, and assigning null a second time changes nothing.
    target.ivIdFront = null;
    target.ivIdBehind = null;
    target.ivIdHand = null;
    target.imageView4 = null;
    target.tvLastStep = null;
    target.llContent = null;
    target.ivZhizhao = null;
    target.ivBusinessCard = null;
    target.tvNext = null;
    target.llAgentCertificate = null;
  }
}

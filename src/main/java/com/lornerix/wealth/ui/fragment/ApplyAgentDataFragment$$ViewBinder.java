/*
 * Binds the views of the agent application form into the fields of an ApplyAgentDataFragment and
 * releases them again. bind looks up each view by id in the source, casts it to the field's
 * declared type and assigns it. For the phone, address, next-step and provision views it also
 * installs a click listener that forwards to the fragment's onViewClicked. unbind nulls the same
 * nine fields.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ApplyAgentDataFragment$$ViewBinder<T extends ApplyAgentDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout has no view with the id, so
    // every bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'tvProfession'");
    target.tvProfession = finder.castView(view, R.id.tv_profession, "field 'tvProfession'");
    view = finder.findRequiredView(source, R.id.tv_addresss, "field 'tvAddresss' and method 'onViewClicked'");
    target.tvAddresss = finder.castView(view, R.id.tv_addresss, "field 'tvAddresss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click listener here, because the fragment reacts to its checked state
    // through its own listener.
    view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy'");
    target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
    view = finder.findRequiredView(source, R.id.provision, "field 'provision' and method 'onViewClicked'");
    target.provision = finder.castView(view, R.id.provision, "field 'provision'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView lands here, and nulling each field stops
    // the fragment from keeping views of a destroyed layout.
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvQq = null;
    target.tvCompanyName = null;
    target.tvProfession = null;
    target.tvAddresss = null;
    target.tvNextStep = null;
    target.btnPolicy = null;
    target.provision = null;
  }
}

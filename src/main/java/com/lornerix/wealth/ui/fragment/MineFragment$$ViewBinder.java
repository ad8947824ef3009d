/*
 * Connects MineFragment's view fields and click handlers to the inflated layout. bind looks up
 * each id inside source through the finder, casts the view to the field's declared type and stores
 * it on the target. For clickable ids it also installs a DebouncingOnClickListener that forwards
 * to target.onViewClicked(View); the tv_editor id has no field and forwards to the no-argument
 * onViewClicked(). unbind clears the same 22 fields, so bind must run before any field is read,
 * and after unbind every bound field is null.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CircleImageView;

/**
 * Typed on T so one binder can write the package-private fields of MineFragment, or of any
 * subclass, by direct assignment.
 */
public class MineFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that quotes this description when the id is missing
    // from the layout, so every id bound here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.iv_settting, "field 'ivSettting' and method 'onViewClicked'");
    // castView casts to the field's type, TextView here, and fails with the description if the
    // found view is of another class.
    target.ivSettting = finder.castView(view, R.id.iv_settting, "field 'ivSettting'");
    // The debouncing listener blocks further taps on every debounced view until a runnable posted
    // to the clicked view has run, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every field-backed listener passes the clicked view, and onViewClicked branches on its
        // id to choose what to open.
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as ivTop get a field but no listener here; the fragment later adds
    // its own long-click listener to ivTop in initView.
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.ll_change_thum, "field 'llChangeThum' and method 'onViewClicked'");
    target.llChangeThum = finder.castView(view, R.id.ll_change_thum, "field 'llChangeThum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLv, "field 'tvLv'");
    target.tvLv = finder.castView(view, R.id.tvLv, "field 'tvLv'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.mine_attention, "field 'mineAttention' and method 'onViewClicked'");
    target.mineAttention = finder.castView(view, R.id.mine_attention, "field 'mineAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_collect, "field 'mineCollect' and method 'onViewClicked'");
    target.mineCollect = finder.castView(view, R.id.mine_collect, "field 'mineCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_public, "field 'minePublic' and method 'onViewClicked'");
    target.minePublic = finder.castView(view, R.id.mine_public, "field 'minePublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_answer, "field 'mineAnswer' and method 'onViewClicked'");
    target.mineAnswer = finder.castView(view, R.id.mine_answer, "field 'mineAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userAccount, "field 'userAccount' and method 'onViewClicked'");
    target.userAccount = finder.castView(view, R.id.userAccount, "field 'userAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareMakeMoney, "field 'shareMakeMoney' and method 'onViewClicked'");
    target.shareMakeMoney = finder.castView(view, R.id.shareMakeMoney, "field 'shareMakeMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_buy, "field 'mineBuy' and method 'onViewClicked'");
    target.mineBuy = finder.castView(view, R.id.mine_buy, "field 'mineBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_genius_identify, "field 'rlGeniusIdentify' and method 'onViewClicked'");
    target.rlGeniusIdentify = finder.castView(view, R.id.rl_genius_identify, "field 'rlGeniusIdentify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agent_identify, "field 'rlAgentIdentify' and method 'onViewClicked'");
    target.rlAgentIdentify = finder.castView(view, R.id.rl_agent_identify, "field 'rlAgentIdentify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_gift, "field 'inviteGift' and method 'onViewClicked'");
    target.inviteGift = finder.castView(view, R.id.invite_gift, "field 'inviteGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two state labels only get fields; their text, selected state and the enabling of their
    // rows are set by the fragment's identity logic.
    view = finder.findRequiredView(source, R.id.genius_identify_state, "field 'geniusIdentifyState'");
    target.geniusIdentifyState = finder.castView(view, R.id.genius_identify_state, "field 'geniusIdentifyState'");
    view = finder.findRequiredView(source, R.id.agent_identify_state, "field 'agentIdentifyState'");
    target.agentIdentifyState = finder.castView(view, R.id.agent_identify_state, "field 'agentIdentifyState'");
    view = finder.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.viewDot = finder.castView(view, R.id.view_dot, "field 'viewDot'");
    view = finder.findRequiredView(source, R.id.iv_role_genius, "field 'ivRoleGenius'");
    target.ivRoleGenius = finder.castView(view, R.id.iv_role_genius, "field 'ivRoleGenius'");
    view = finder.findRequiredView(source, R.id.iv_role_manger, "field 'ivRoleManger'");
    target.ivRoleManger = finder.castView(view, R.id.iv_role_manger, "field 'ivRoleManger'");
    // tv_editor is bound for its click only: no field is stored, so unbind has nothing to clear
    // for it, and its listener calls the no-argument onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_editor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivSettting = null;
    target.ivTop = null;
    target.llChangeThum = null;
    target.tvLv = null;
    target.ivHead = null;
    target.tvName = null;
    target.rlTop = null;
    target.mineAttention = null;
    target.mineCollect = null;
    target.minePublic = null;
    target.mineAnswer = null;
    target.userAccount = null;
    target.shareMakeMoney = null;
    target.mineBuy = null;
    target.rlGeniusIdentify = null;
    target.rlAgentIdentify = null;
    target.inviteGift = null;
    target.geniusIdentifyState = null;
    target.agentIdentifyState = null;
    target.viewDot = null;
    target.ivRoleGenius = null;
    target.ivRoleManger = null;
  }
}

/*
 * Wires NextEnterpriseActivity's layout into fourteen fields. Eight of them are clickable views
 * whose debounced listeners all call the same handler, which must tell them apart by id. The four
 * rows name, industry, gm and phase are each bound just before the text view with the same suffix,
 * and iv_select is bound without a listener. The binding must be built after the content view is
 * set and unbound exactly once; unbinding nulls every field and removes the eight listeners.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of NextEnterpriseActivity into its fields and sends clicks on back, tv_xy,
 * rl_phase, rl_industry, rl_gm, ly_cirfim, enter_commit, rl_name to target.onViewClicked(View).
 */
public class NextEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to refuse a second call.
   */
  private NextEnterpriseActivity target;

  /**
   * This and the seven View fields below hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View viewBack;

  private View viewRlName;

  private View viewRlIndustry;

  private View viewRlGm;

  private View viewRlPhase;

  private View viewTvXy;

  private View viewLyCirfim;

  private View viewEnterCommit;

  @UiThread
  public NextEnterpriseActivity_ViewBinding(NextEnterpriseActivity target) {
    // Uses the decor view as the search root, so the views must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextEnterpriseActivity_ViewBinding(final NextEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if its id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Every listener passes the clicked view, so one handler in the activity serves all eight
    // click sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is bound with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_name is the clickable row; tv_name, bound right after it, is a plain TextView with no
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    viewRlIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gm, "field 'rlGm' and method 'onViewClicked'");
    target.rlGm = Utils.castView(view, R.id.rl_gm, "field 'rlGm'", RelativeLayout.class);
    viewRlGm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGm = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tvGm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phase, "field 'rlPhase' and method 'onViewClicked'");
    target.rlPhase = Utils.castView(view, R.id.rl_phase, "field 'rlPhase'", RelativeLayout.class);
    viewRlPhase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tvPhase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    viewTvXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_select gets no listener of its own.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // ly_cirfim is checked to be a LinearLayout, so changing its class in the layout makes binding
    // fail here.
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    viewLyCirfim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    // enter_commit is checked to be a Button.
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    viewEnterCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NextEnterpriseActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled, so the activity holds no views after unbinding.
    target.back = null;
    target.tvTitle = null;
    target.rlName = null;
    target.tvName = null;
    target.rlIndustry = null;
    target.tvIndustry = null;
    target.rlGm = null;
    target.tvGm = null;
    target.rlPhase = null;
    target.tvPhase = null;
    target.tvXy = null;
    target.ivSelect = null;
    target.lyCirfim = null;
    target.enterCommit = null;

    // Each listener is removed before its reference is dropped, because that reference is this
    // class's only handle to the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlIndustry.setOnClickListener(null);
    viewRlIndustry = null;
    viewRlGm.setOnClickListener(null);
    viewRlGm = null;
    viewRlPhase.setOnClickListener(null);
    viewRlPhase = null;
    viewTvXy.setOnClickListener(null);
    viewTvXy = null;
    viewLyCirfim.setOnClickListener(null);
    viewLyCirfim = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

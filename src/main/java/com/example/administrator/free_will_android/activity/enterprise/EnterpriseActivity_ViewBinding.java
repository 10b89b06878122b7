/*
 * Connects the enterprise screen's fields to its layout. Each view is found by id and cast, and it
 * is assigned to the activity before any click can reach onViewClicked. The seven clickable views
 * are also kept in this object, because unbind nulls the activity's fields before it removes their
 * listeners. unbind can run only once; after it, the activity holds no view references.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of EnterpriseActivity into its fields and sends clicks on back, rl_name,
 * rl_license, rl_industry, rl_gm, rl_phase, rl_share to target.onViewClicked(View).
 */
public class EnterpriseActivity_ViewBinding implements Unbinder {
  private EnterpriseActivity target;

  private View viewBack;

  private View viewRlShare;

  private View viewRlName;

  private View viewRlLicense;

  private View viewRlIndustry;

  private View viewRlGm;

  private View viewRlPhase;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // Searching from the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not a RelativeLayout. Either way the binding stops, and
    // fields bound later stay null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // All seven listeners call the same onViewClicked, which has to tell the rows apart by view
    // id. Debouncing ignores clicks until the main thread re-enables the listener, so a rapid
    // second tap on any row is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_head is looked up as a RelativeLayout, so the layout must declare that id on a
    // RelativeLayout or the lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    // The order of lookups is independent of click handling, since each listener is attached to
    // its own view.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable row is stored both on the activity and in a matching view field, and that
    // second reference is what unbind uses.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "field 'rlLicense' and method 'onViewClicked'");
    target.rlLicense = Utils.castView(view, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
    viewRlLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    viewRlIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gm, "field 'rlGm' and method 'onViewClicked'");
    target.rlGm = Utils.castView(view, R.id.rl_gm, "field 'rlGm'", RelativeLayout.class);
    viewRlGm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phase, "field 'rlPhase' and method 'onViewClicked'");
    target.rlPhase = Utils.castView(view, R.id.rl_phase, "field 'rlPhase'", RelativeLayout.class);
    viewRlPhase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five text views get no listener, so unbind only has to null them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvGm = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tvGm'", TextView.class);
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tvPhase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, the clickable rows included, lets the activity keep no views after
    // unbind. Any later use of these fields by the activity would see null.
    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rlShare = null;
    target.rlName = null;
    target.rlLicense = null;
    target.rlIndustry = null;
    target.rlGm = null;
    target.rlPhase = null;
    target.tvName = null;
    target.tvLicense = null;
    target.tvIndustry = null;
    target.tvGm = null;
    target.tvPhase = null;

    // The saved view references are used because the activity's fields were just set to null. Each
    // view loses its listener and then the reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlLicense.setOnClickListener(null);
    viewRlLicense = null;
    viewRlIndustry.setOnClickListener(null);
    viewRlIndustry = null;
    viewRlGm.setOnClickListener(null);
    viewRlGm = null;
    viewRlPhase.setOnClickListener(null);
    viewRlPhase = null;
  }
}

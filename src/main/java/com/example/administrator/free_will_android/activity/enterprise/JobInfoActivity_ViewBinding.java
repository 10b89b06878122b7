/*
 * Connects JobInfoActivity to its layout. Each field is looked up by id in the given root and,
 * where a class is given, checked against it. Clicks on back, consulting and tv_edit all go to
 * onViewClicked(View), which tells them apart by id. unbind must be called once; it clears sixteen
 * view fields and removes the three listeners, so the activity stops holding the view tree.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class JobInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as already
   * cleared.
   */
  private JobInfoActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewConsulting;

  private View viewTvEdit;

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and the method if the layout has no back view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are bound with a type check only; no listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", TextView.class);
    target.recySkills = Utils.findRequiredViewAsType(source, R.id.recy_skills, "field 'recySkills'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    target.recyJobs = Utils.findRequiredViewAsType(source, R.id.recy_jobs, "field 'recyJobs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.consulting, "field 'consulting' and method 'onViewClicked'");
    target.consulting = Utils.castView(view, R.id.consulting, "field 'consulting'", TextView.class);
    viewConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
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
    JobInfoActivity target = this.target;
    // A second unbind fails here instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; activity code that runs after unbind
    // sees nulls.
    target.back = null;
    target.tvTitle = null;
    target.tvJob = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.tvSchool = null;
    target.tvRequirements = null;
    target.recySkills = null;
    target.tvInfo = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvEnterprise = null;
    target.tvJobs = null;
    target.recyJobs = null;
    target.consulting = null;
    target.tvEdit = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConsulting.setOnClickListener(null);
    viewConsulting = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}

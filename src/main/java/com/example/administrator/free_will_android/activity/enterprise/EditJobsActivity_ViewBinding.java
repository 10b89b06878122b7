/*
 * Connects the views of an EditJobsActivity layout to the activity's fields and sends clicks on
 * eleven of them to the activity's single onViewClicked method. The constructor looks up each view
 * by id under a root view, checks it against the expected widget class and stores it on the
 * target. For each clickable view it also keeps a private reference and attaches a debouncing
 * click listener. unbind undoes this in three steps: it clears the activity's fields, detaches
 * every listener and drops the private references. It may run only once per binding, because a
 * second call throws IllegalStateException.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class EditJobsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so it also records whether this
   * binding has already been unbound.
   */
  private EditJobsActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener later.
   * There are eleven, one for each view wired to onViewClicked below.
   */
  private View view2131296361;

  private View view2131297027;

  private View view2131297067;

  private View view2131297069;

  private View view2131297042;

  private View view2131297044;

  private View view2131297047;

  private View view2131297009;

  private View view2131296747;

  private View view2131296416;

  private View view2131296412;

  /**
   * Uses the activity window's decor view as the root, so the activity's content view must already
   * be set. Otherwise the required-view lookups below find nothing and throw.
   */
  @UiThread
  public EditJobsActivity_ViewBinding(EditJobsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required": a missing id or a view of the wrong class throws at bind
   * time, with the description string naming the field or method involved.
   */
  @UiThread
  public EditJobsActivity_ViewBinding(final EditJobsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the same uncast View is kept for the
    // listener. The description mentions both the field and onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven clickable views call the same handler with the clicked view. The activity
        // must tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and type-checked in one call and are not kept in a
    // private field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The class argument decides the cast check. ivHead is checked as a RelativeLayout, so the
    // layout's view with this id must be one.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvJn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tvJn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jn, "field 'rlJn' and method 'onViewClicked'");
    target.rlJn = Utils.castView(view, R.id.rl_jn, "field 'rlJn'", RelativeLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_worktime, "field 'rlWorktime' and method 'onViewClicked'");
    target.rlWorktime = Utils.castView(view, R.id.rl_worktime, "field 'rlWorktime'", RelativeLayout.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_range, "field 'rlRange' and method 'onViewClicked'");
    target.rlRange = Utils.castView(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_requirements, "field 'rlRequirements' and method 'onViewClicked'");
    target.rlRequirements = Utils.castView(view, R.id.rl_requirements, "field 'rlRequirements'", RelativeLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe' and method 'onViewClicked'");
    target.rlDescribe = Utils.castView(view, R.id.rl_describe, "field 'rlDescribe'", RelativeLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    // Unlike the row containers, lyCirfim is checked as a LinearLayout. It is still wired to the
    // same click handler.
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both buttons go to onViewClicked as well, so the handler's switch on view id is the only
    // thing that separates publishing from editing.
    view = Utils.findRequiredView(source, R.id.btn_public, "field 'btnPublic' and method 'onViewClicked'");
    target.btnPublic = Utils.castView(view, R.id.btn_public, "field 'btnPublic'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Tears down the binding. After this call every bound field on the activity is null and the
   * views no longer call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditJobsActivity target = this.target;
    // A null target means unbind already ran. Calling it twice is treated as a misuse rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step fails, another unbind call
    // still sees the binding as cleared.
    this.target = null;

    // Nulling the activity's view fields means code that runs after unbinding sees null rather
    // than views from a layout that is gone.
    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvType = null;
    target.rlType = null;
    target.tvJn = null;
    target.rlJn = null;
    target.tvWork = null;
    target.rlWork = null;
    target.tvWorktime = null;
    target.rlWorktime = null;
    target.tvRange = null;
    target.rlRange = null;
    target.tvRequirements = null;
    target.rlRequirements = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvDescribe = null;
    target.rlDescribe = null;
    target.tvXy = null;
    target.lyCirfim = null;
    target.btnPublic = null;
    target.btnEdit = null;

    // The listeners are anonymous classes that capture the target activity. Removing them stops
    // the views from keeping the activity reachable after unbinding.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}

/*
 * Binds SkillsLabelActivity's view fields to views found by id under a source view. Clicks on
 * back, rl_save and tv_moreskills are routed to the activity's onViewClicked through debouncing
 * listeners, and unbind clears both fields and listeners.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class SkillsLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SkillsLabelActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296361;

  private View view2131297046;

  private View view2131297341;

  @UiThread
  public SkillsLabelActivity_ViewBinding(SkillsLabelActivity target) {
    // Uses the activity's decor view as the source, so the layout must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillsLabelActivity_ViewBinding(final SkillsLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // DebouncingOnClickListener suppresses repeated clicks posted in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.recyLabel = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recyLabel'", RecyclerView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.recySkills = Utils.findRequiredViewAsType(source, R.id.recy_skills, "field 'recySkills'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_moreskills, "field 'tvMoreskills' and method 'onViewClicked'");
    target.tvMoreskills = Utils.castView(view, R.id.tv_moreskills, "field 'tvMoreskills'", TextView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsLabelActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.ivHead = null;
    target.recyLabel = null;
    target.ly = null;
    target.recySkills = null;
    target.tvMoreskills = null;
    target.tvLabel = null;

    // Detaching listeners drops the views' references to the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}

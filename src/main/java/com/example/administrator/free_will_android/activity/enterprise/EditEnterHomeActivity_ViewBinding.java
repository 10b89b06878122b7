/*
 * Connects EditEnterHomeActivity's widgets to its layout. Given the activity, or an explicit root
 * view, it looks up each required view id, casts it and assigns the matching field. For the five
 * clickable views it installs a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses this: it drops the target, nulls every bound field and removes the five click
 * listeners, and it may run only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Class: EditEnterHomeActivity_ViewBinding
 */
public class EditEnterHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private EditEnterHomeActivity target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind can detach it
   * later.
   */
  private View view7f090069;

  private View view7f090315;

  private View view7f0902fa;

  private View view7f090120;

  private View view7f0902ea;

  @UiThread
  public EditEnterHomeActivity_ViewBinding(EditEnterHomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEnterHomeActivity_ViewBinding(final EditEnterHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout. The
    // found view is kept both as the field and for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f090069 = view;
    // All five clickable views forward to the same onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rz, "field 'rlRz' and method 'onViewClicked'");
    target.rlRz = Utils.castView(view, R.id.rl_rz, "field 'rlRz'", RelativeLayout.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGm = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tvGm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gm, "field 'rlGm' and method 'onViewClicked'");
    target.rlGm = Utils.castView(view, R.id.rl_gm, "field 'rlGm'", RelativeLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onViewClicked'");
    target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    view7f0902ea = view;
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
    EditEnterHomeActivity target = this.target;
    // A second unbind throws here instead of running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvRz = null;
    target.rlRz = null;
    target.tvGm = null;
    target.rlGm = null;
    target.etInfo = null;
    target.enterCommit = null;
    target.tvName = null;
    target.tvType = null;
    target.ivLogo = null;
    target.rlCamera = null;

    // Removing each listener drops its reference back to the target activity.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
  }
}

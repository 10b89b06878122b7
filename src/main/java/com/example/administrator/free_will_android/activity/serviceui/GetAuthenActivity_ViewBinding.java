/*
 * Looks up ten views of a GetAuthenActivity under a root view into its fields, and routes clicks
 * on the back view and the commit button to its onViewClicked(View). unbind() reverses this. Build
 * it after setContentView, and call unbind() only once.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of GetAuthenActivity into its fields and sends clicks on back and enter_commit to target.onViewClicked(View).
 */
public class GetAuthenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check in unbind() relies on this.
   */
  private GetAuthenActivity target;

  private View viewBack;

  /**
   * Kept so unbind() can detach the button's listener after target.enterCommit has been cleared.
   */
  private View viewEnterCommit;

  @UiThread
  public GetAuthenActivity_ViewBinding(GetAuthenActivity target) {
    // Searches from the decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAuthenActivity_ViewBinding(final GetAuthenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying the quoted description. A view of the
    // wrong class makes castView throw the same way.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Both listeners go to one handler, which switches on the view id. The debouncing base class
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one call, with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    target.ivHold = Utils.findRequiredViewAsType(source, R.id.iv_hold, "field 'ivHold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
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
    GetAuthenActivity target = this.target;
    // Guards against a second unbind(), which would otherwise reach the listener view fields
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.tvName = null;
    target.tvNumber = null;
    target.ivPositive = null;
    target.ivReverse = null;
    target.ivHold = null;
    target.enterCommit = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

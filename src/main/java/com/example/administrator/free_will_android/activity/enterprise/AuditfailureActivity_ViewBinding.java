/*
 * Wires AuditfailureActivity to its layout. It finds back, tv_title, tv_reason and enter_commit by
 * id and stores them in the activity's fields. Debounced clicks on back and enter_commit are
 * forwarded to target.onViewClicked(View). unbind() undoes this once, clearing the fields and
 * listeners; a second call throws.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class AuditfailureActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound/unbound flag: unbind() throws when it is already null.
   */
  private AuditfailureActivity target;

  private View viewBack;

  private View viewEnterCommit;

  @UiThread
  public AuditfailureActivity_ViewBinding(AuditfailureActivity target) {
    // Uses the decor view, so setContentView must have run first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditfailureActivity_ViewBinding(final AuditfailureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debounced, so rapid repeated taps on back reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws an IllegalStateException if tv_reason is missing or not a TextView; the activity
    // writes the reason into it in onCreate.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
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
    AuditfailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvReason = null;
    target.enterCommit = null;

    // The private view fields let the listeners be removed even though the activity's fields were
    // nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

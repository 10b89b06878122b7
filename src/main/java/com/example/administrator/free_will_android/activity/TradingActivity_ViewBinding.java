/*
 * Binds TradingActivity's back row, header, list and empty-state image into its fields, and routes
 * taps on the back row to the activity's no-argument onViewClicked. The one-argument constructor
 * searches the window's decor view, so binding must follow setContentView. unbind clears the four
 * fields and the back row's listener, and it throws if run twice, which it detects because target
 * is already null.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class TradingActivity_ViewBinding implements Unbinder {
  private TradingActivity target;

  private View viewBack;

  @UiThread
  public TradingActivity_ViewBinding(TradingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingActivity_ViewBinding(final TradingActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with this description if the layout has no back view or if that view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.sysRecy = Utils.findRequiredViewAsType(source, R.id.sys_recy, "field 'sysRecy'", RecyclerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.sysRecy = null;
    target.ivShow = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Wires MyemployerActivity's annotated fields and its click handler to views under a root view,
 * and undoes that wiring. The constructor finds each required view by ID, casts it to the field's
 * type and stores it in the activity. The four clickable views also get a debouncing listener that
 * forwards to onViewClicked. They are kept here so unbind can remove those listeners. unbind may
 * run only once: it clears the target, nulls each bound field and detaches the listeners.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class MyemployerActivity_ViewBinding implements Unbinder {
  private MyemployerActivity target;

  private View backView;
  private View tvMonthView;
  private View tvTypeView;
  private View rlGzView;

  @UiThread
  public MyemployerActivity_ViewBinding(MyemployerActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after
    // setContentView has set the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyemployerActivity_ViewBinding(final MyemployerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the error ButterKnife raises when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. It passes the view to onViewClicked, which switches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handler, so they are looked up and cast in one step and no
    // reference to them is kept here.
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onViewClicked'");
    target.rlGz = Utils.castView(view, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
    rlGzView = view;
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
    MyemployerActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvMonth = null;
    target.tvType = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;
    target.ivShow = null;
    target.rlGz = null;

    // Listeners are removed through the view references kept here, because the activity's fields
    // were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    rlGzView.setOnClickListener(null);
    rlGzView = null;
  }
}

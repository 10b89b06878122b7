package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View view2131296361;

  private View view2131297054;

  private View view2131297057;

  private View view2131297043;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvSyscount = Utils.findRequiredViewAsType(source, R.id.tv_syscount, "field 'tvSyscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys, "field 'rlSys' and method 'onViewClicked'");
    target.rlSys = Utils.castView(view, R.id.rl_sys, "field 'rlSys'", LinearLayout.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTracount = Utils.findRequiredViewAsType(source, R.id.tv_tracount, "field 'tvTracount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trading, "field 'rlTrading' and method 'onViewClicked'");
    target.rlTrading = Utils.castView(view, R.id.rl_trading, "field 'rlTrading'", LinearLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedcount = Utils.findRequiredViewAsType(source, R.id.tv_redcount, "field 'tvRedcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_red, "field 'rlRed' and method 'onViewClicked'");
    target.rlRed = Utils.castView(view, R.id.rl_red, "field 'rlRed'", LinearLayout.class);
    view2131297043 = view;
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
    NotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.tvSyscount = null;
    target.rlSys = null;
    target.tvTracount = null;
    target.rlTrading = null;
    target.tvRedcount = null;
    target.rlRed = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}

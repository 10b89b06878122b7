/*
 * Connects MyPublicinfoActivity's annotated fields and click handler to the views of its layout,
 * and detaches them again. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the target; the back and money-info views also get debounced
 * listeners that forward to onViewClicked. unbind reverses this once, clearing every field and
 * both listeners.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class MyPublicinfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what lets a second unbind call be detected.
   */
  private MyPublicinfoActivity target;

  /**
   * Held only so unbind can remove the click listener from the back view.
   */
  private View view2131296361;

  /**
   * Same role for the money-info row's listener.
   */
  private View view2131296759;

  @UiThread
  public MyPublicinfoActivity_ViewBinding(MyPublicinfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublicinfoActivity_ViewBinding(final MyPublicinfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.ly_moneyinfo, "field 'lyMoneyinfo' and method 'onViewClicked'");
    target.lyMoneyinfo = Utils.castView(view, R.id.ly_moneyinfo, "field 'lyMoneyinfo'", LinearLayout.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceinfo = Utils.findRequiredViewAsType(source, R.id.tv_serviceinfo, "field 'tvServiceinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublicinfoActivity target = this.target;
    // A second call fails here instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.tvInfo = null;
    target.lyMoneyinfo = null;
    target.tvServiceinfo = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}

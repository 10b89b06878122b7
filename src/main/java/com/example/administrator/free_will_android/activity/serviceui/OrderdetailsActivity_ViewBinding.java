/*
 * Connects OrderdetailsActivity to its layout: it looks up each required view by resource id,
 * stores it in the activity's field, and sends clicks on back, rl_coupons and tv_pay to the
 * activity's onViewClicked. The constructor fills the fields and keeps the three clickable views
 * in private fields. unbind later clears the activity's fields and detaches those listeners.
 * Construction must come before unbind, and unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OrderdetailsActivity_ViewBinding implements Unbinder {
  private OrderdetailsActivity target;

  private View view2131296361;

  private View view2131297006;

  private View view2131297354;

  @UiThread
  public OrderdetailsActivity_ViewBinding(OrderdetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderdetailsActivity_ViewBinding(final OrderdetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout. The
    // message string names the field and method, so that failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept only so unbind can reach this view again to remove its listener.
    view2131296361 = view;
    // The ButterKnife debouncing listener holds back rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onViewClicked, so that method has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_coupons, "field 'rlCoupons' and method 'onViewClicked'");
    target.rlCoupons = Utils.castView(view, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleCoupons = Utils.findRequiredViewAsType(source, R.id.recycle_coupons, "field 'recycleCoupons'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.tvDd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tvDd'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderdetailsActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here rather than running
    // the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.back = null;
    target.head = null;
    target.view = null;
    target.ivInfo = null;
    target.rlWxpay = null;
    target.rlCoupons = null;
    target.recycleCoupons = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.ly = null;
    target.tvDd = null;
    target.tvInfo = null;

    // Removing the listeners also drops their captured reference to the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}

/*
 * Looks up each view that MyOrdersInfoActivity uses under a root view, checks its type, and writes
 * it into the activity's matching field. The three action views, back, tv_pay and tv_delect, also
 * get a debouncing listener that forwards to onViewClicked. unbind nulls every field and detaches
 * those listeners, and it throws if it is called a second time.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of MyOrdersInfoActivity into its fields and sends clicks on back, tv_pay and tv_delect to target.onViewClicked(View).
 */
public class MyOrdersInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the marker for an already
   * cleared binding.
   */
  private MyOrdersInfoActivity target;

  /**
   * These keep the three clickable views so that unbind can remove their listeners once the
   * activity's fields are null.
   */
  private View viewBack;

  private View viewTvPay;

  private View viewTvDelect;

  @UiThread
  public MyOrdersInfoActivity_ViewBinding(MyOrdersInfoActivity target) {
    // The search root defaults to the window's decor view, so setContentView must have run first,
    // as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersInfoActivity_ViewBinding(final MyOrdersInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and a view that is not a RelativeLayout makes
    // castView throw. Either way, a mismatch between the layout and the fields stops the screen at
    // bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The listener debounces rapid repeat clicks. This matters for tv_pay, whose handler can start
    // a payment request without a dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only, filled by initView and setStatus. They are only fetched with a
    // type check and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSertitle = Utils.findRequiredViewAsType(source, R.id.tv_sertitle, "field 'tvSertitle'", TextView.class);
    target.tvSercontent = Utils.findRequiredViewAsType(source, R.id.tv_sercontent, "field 'tvSercontent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLjtime = Utils.findRequiredViewAsType(source, R.id.tv_ljtime, "field 'tvLjtime'", TextView.class);
    target.tvTimedate = Utils.findRequiredViewAsType(source, R.id.tv_timedate, "field 'tvTimedate'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // tv_pay and tv_delect share onViewClicked, which tells them apart by id and then acts on the
    // order's current status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    viewTvDelect = view;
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
    MyOrdersInfoActivity target = this.target;
    // Reading and nulling target before any other step makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivType = null;
    target.tvStatus = null;
    target.tvSertitle = null;
    target.tvSercontent = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.tvOrdernumber = null;
    target.tvTime = null;
    target.tvLjtime = null;
    target.tvTimedate = null;
    target.tvEvaluate = null;
    target.tvPay = null;
    target.tvDelect = null;

    // The listeners are detached through the kept references, because target.tvPay and the other
    // fields were already cleared above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvDelect.setOnClickListener(null);
    viewTvDelect = null;
  }
}

/*
 * Binds ContractActivity's layout views into its fields, sends clicks on six of them to its single
 * onViewClicked(View) handler, and undoes all of this in unbind. The one-argument constructor
 * looks views up under the window's decor view. The two-argument form takes any root that contains
 * the layout. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener. unbind may run once per binding; a second call throws.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class ContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; unbind reads it to detect a repeated call.
   */
  private ContractActivity target;

  /**
   * Clickable views are kept here because unbind nulls the activity's own fields before it removes
   * their listeners.
   */
  private View lyMoneyinfoView;
  private View lyCirfimView;
  private View tvXyView;
  private View backView;
  private View tvCancelView;
  private View tvPayView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, saved
    // for unbind and given a listener.
    View view;
    // Each required lookup throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPartyname = Utils.findRequiredViewAsType(source, R.id.tv_partyname, "field 'tvPartyname'", TextView.class);
    target.tvSertitle = Utils.findRequiredViewAsType(source, R.id.tv_sertitle, "field 'tvSertitle'", TextView.class);
    target.tvSercontent = Utils.findRequiredViewAsType(source, R.id.tv_sercontent, "field 'tvSercontent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_moneyinfo, "field 'lyMoneyinfo' and method 'onViewClicked'");
    target.lyMoneyinfo = Utils.castView(view, R.id.ly_moneyinfo, "field 'lyMoneyinfo'", LinearLayout.class);
    lyMoneyinfoView = view;
    // The debouncing listener collapses rapid repeat clicks and passes on the clicked view.
    // onViewClicked can then tell the six sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    lyCirfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitDes = Utils.findRequiredViewAsType(source, R.id.tv_unitDes, "field 'tvUnitDes'", TextView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.tvTitle = null;
    target.tvName = null;
    target.tvPartyname = null;
    target.tvSertitle = null;
    target.tvSercontent = null;
    target.tvMoney = null;
    target.ivType = null;
    target.lyMoneyinfo = null;
    target.ivSelect = null;
    target.lyCirfim = null;
    target.tvXy = null;
    target.back = null;
    target.head = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvUnitDes = null;
    target.scrView = null;
    target.title = null;

    // Each listener captures the activity, so it is removed from its view before the view
    // reference is dropped.
    lyMoneyinfoView.setOnClickListener(null);
    lyMoneyinfoView = null;
    lyCirfimView.setOnClickListener(null);
    lyCirfimView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}

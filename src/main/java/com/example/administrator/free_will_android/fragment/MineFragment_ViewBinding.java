/*
 * Looks up each required view of the fragment's layout by id, stores it in the fragment's fields,
 * and routes clicks on sixteen views to one handler, target.onViewClicked(View). The constructor
 * must run after the layout is inflated, with source as its root. unbind() undoes both halves: it
 * clears the fragment's fields and detaches every listener. It may be called only once.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of MineFragment into its fields and sends clicks on rl_certification, rl_mfb,
 * rl_sing, rl_guide, rl_wallet, rl_my, rl_using, rl_fb, rl_video, rl_userinfo, tv_logout, rl_xt,
 * ly_like, rl_release, rl_orders, rl_customers to target.onViewClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value is how unbind() detects a second
   * call.
   */
  private MineFragment target;

  /**
   * Each viewXxx field keeps one clickable view so unbind() can remove its listener later.
   */
  private View viewRlWallet;

  private View viewRlMy;

  private View viewRlUsing;

  private View viewRlFb;

  private View viewRlSing;

  private View viewRlGuide;

  private View viewRlVideo;

  private View viewTvLogout;

  private View viewRlCertification;

  private View viewRlMfb;

  private View viewRlUserinfo;

  private View viewRlXt;

  private View viewLyLike;

  /**
   * For rl_release, rl_orders and rl_customers these fields are the only reference kept, since the
   * fragment has no field for those views.
   */
  private View viewRlRelease;

  private View viewRlOrders;

  private View viewRlCustomers;

  /**
   * Runs on the main thread. Each findRequired call throws if the id is absent from source or the
   * view is not of the stated class. The quoted text names the field or method in that error
   * message, so a layout change that drops or retypes any of these views fails here at bind time
   * rather than later with a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once, cast into the fragment field, saved
    // for unbind() and given a listener.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Found as a plain View first because the same object is both cast into rlWallet and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    viewRlWallet = view;
    // Debounced: after a click on one of these views, further clicks on debounced views are
    // ignored until the main thread's next frame, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the sixteen sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    viewRlMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUsing = Utils.findRequiredViewAsType(source, R.id.iv_using, "field 'ivUsing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_using, "field 'rlUsing' and method 'onViewClicked'");
    target.rlUsing = Utils.castView(view, R.id.rl_using, "field 'rlUsing'", RelativeLayout.class);
    viewRlUsing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFb = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fb, "field 'rlFb' and method 'onViewClicked'");
    target.rlFb = Utils.castView(view, R.id.rl_fb, "field 'rlFb'", RelativeLayout.class);
    viewRlFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSing = Utils.findRequiredViewAsType(source, R.id.iv_sing, "field 'ivSing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sing, "field 'rlSing' and method 'onViewClicked'");
    target.rlSing = Utils.castView(view, R.id.rl_sing, "field 'rlSing'", RelativeLayout.class);
    viewRlSing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onViewClicked'");
    target.rlGuide = Utils.castView(view, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    viewRlGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMy1 = Utils.findRequiredViewAsType(source, R.id.iv_my1, "field 'ivMy1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    // Cast to TextView, not RelativeLayout like the rows; the class here must match the layout or
    // binding throws.
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certification, "field 'rlCertification' and method 'onViewClicked'");
    target.rlCertification = Utils.castView(view, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    viewRlCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMfb = Utils.findRequiredViewAsType(source, R.id.iv_mfb, "field 'ivMfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mfb, "field 'rlMfb' and method 'onViewClicked'");
    target.rlMfb = Utils.castView(view, R.id.rl_mfb, "field 'rlMfb'", RelativeLayout.class);
    viewRlMfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMy3 = Utils.findRequiredViewAsType(source, R.id.iv_my3, "field 'ivMy3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    viewRlUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored. No listener is attached, so they need no viewXxx field.
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
    target.lyMy = Utils.findRequiredViewAsType(source, R.id.ly_my, "field 'lyMy'", LinearLayout.class);
    target.lyWallet = Utils.findRequiredViewAsType(source, R.id.ly_wallet, "field 'lyWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_xt, "field 'rlXt' and method 'onViewClicked'");
    target.rlXt = Utils.castView(view, R.id.rl_xt, "field 'rlXt'", RelativeLayout.class);
    viewRlXt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_like, "field 'lyLike' and method 'onViewClicked'");
    target.lyLike = Utils.castView(view, R.id.ly_like, "field 'lyLike'", LinearLayout.class);
    viewLyLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: nothing is stored in the fragment, so the error text names only the
    // method, and viewRlRelease is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.rl_release, "method 'onViewClicked'");
    viewRlRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_orders, "method 'onViewClicked'");
    viewRlOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customers, "method 'onViewClicked'");
    viewRlCustomers = view;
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
    MineFragment target = this.target;
    // A second call fails here with a clear message instead of reaching the listener fields, which
    // are already null and would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree once unbind() has
    // run.
    target.ivHead = null;
    target.tvName = null;
    target.rlWallet = null;
    target.ivMy = null;
    target.rlMy = null;
    target.ivUsing = null;
    target.rlUsing = null;
    target.ivFb = null;
    target.rlFb = null;
    target.ivSing = null;
    target.rlSing = null;
    target.ivGuide = null;
    target.rlGuide = null;
    target.ivMy1 = null;
    target.rlVideo = null;
    target.tvLogout = null;
    target.rlCertification = null;
    target.ivMfb = null;
    target.rlMfb = null;
    target.ivMy3 = null;
    target.rlUserinfo = null;
    target.ivCertification = null;
    target.lyMy = null;
    target.lyWallet = null;
    target.rlXt = null;
    target.lyLike = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer reach the fragment; the three click-only views are detached here too.
    viewRlWallet.setOnClickListener(null);
    viewRlWallet = null;
    viewRlMy.setOnClickListener(null);
    viewRlMy = null;
    viewRlUsing.setOnClickListener(null);
    viewRlUsing = null;
    viewRlFb.setOnClickListener(null);
    viewRlFb = null;
    viewRlSing.setOnClickListener(null);
    viewRlSing = null;
    viewRlGuide.setOnClickListener(null);
    viewRlGuide = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlCertification.setOnClickListener(null);
    viewRlCertification = null;
    viewRlMfb.setOnClickListener(null);
    viewRlMfb = null;
    viewRlUserinfo.setOnClickListener(null);
    viewRlUserinfo = null;
    viewRlXt.setOnClickListener(null);
    viewRlXt = null;
    viewLyLike.setOnClickListener(null);
    viewLyLike = null;
    viewRlRelease.setOnClickListener(null);
    viewRlRelease = null;
    viewRlOrders.setOnClickListener(null);
    viewRlOrders = null;
    viewRlCustomers.setOnClickListener(null);
    viewRlCustomers = null;
  }
}

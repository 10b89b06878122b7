/*
 * Links EnterHomeActivity's annotated fields to views found under a root view, and routes clicks
 * on back, tv_enter, tv_user and rl_unbind to onViewClicked. unbind clears those fields and
 * listeners and may run only once per binding.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;

public class EnterHomeActivity_ViewBinding implements Unbinder {
  private EnterHomeActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View backView;
  private View tvEnterView;
  private View tvUserView;
  private View rlUnbindView;

  @UiThread
  public EnterHomeActivity_ViewBinding(EnterHomeActivity target) {
    // Uses the window decor view as the root, so the layout must already be set; EnterHomeActivity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterHomeActivity_ViewBinding(final EnterHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_unbind, "field 'rlUnbind' and method 'onViewClicked'");
    target.rlUnbind = Utils.castView(view, R.id.rl_unbind, "field 'rlUnbind'", RelativeLayout.class);
    rlUnbindView = view;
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
    EnterHomeActivity target = this.target;
    // target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvEnter = null;
    target.tvUser = null;
    target.viewPage = null;
    target.tvTitle = null;
    target.lyTitle = null;
    target.ivHead = null;
    target.rlUnbind = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    rlUnbindView.setOnClickListener(null);
    rlUnbindView = null;
  }
}

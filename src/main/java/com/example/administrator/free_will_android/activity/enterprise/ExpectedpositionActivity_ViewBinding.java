/*
 * Wires the expected-position screen: back, six rows, each paired with a text view, and a commit
 * button. The constructor resolves and casts every view into the activity. It gives the eight
 * clickable ones a listener that calls onViewClicked and keeps those eight here for cleanup.
 * unbind nulls all fifteen activity fields, then uses the kept references to detach the listeners,
 * and refuses to run twice.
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

/**
 * Binds the views of ExpectedpositionActivity into its fields and sends clicks on back, rl_job,
 * rl_jn, rl_money, rl_work, rl_workhours, rl_worktime, enter_commit to target.onViewClicked(View).
 */
public class ExpectedpositionActivity_ViewBinding implements Unbinder {
  private ExpectedpositionActivity target;

  private View viewBack;

  private View viewRlJob;

  private View viewRlJn;

  private View viewRlMoney;

  private View viewRlWorktime;

  private View viewRlWorkhours;

  private View viewRlWork;

  private View viewEnterCommit;

  @UiThread
  public ExpectedpositionActivity_ViewBinding(ExpectedpositionActivity target) {
    // The search root is the decor view, so the activity must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpectedpositionActivity_ViewBinding(final ExpectedpositionActivity target, View source) {
    this.target = target;

    View view;
    // An absent id throws IllegalStateException carrying this description, and a view of another
    // type makes castView throw. In both cases the remaining fields are never assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Every listener forwards to the single onViewClicked, which must switch on the view id.
    // Debouncing ignores clicks until the main thread re-enables the listener, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is only displayed, so it gets no listener and no saved reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onViewClicked'");
    target.rlJob = Utils.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    viewRlJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable rl_ row is followed by the tv_ text view of the same name; there are six such
    // pairs: job, jn, money, worktime, workhours and work.
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jn, "field 'rlJn' and method 'onViewClicked'");
    target.rlJn = Utils.castView(view, R.id.rl_jn, "field 'rlJn'", RelativeLayout.class);
    viewRlJn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tvJn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    viewRlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The worktime row is bound before workhours and work, which differs from the order of the
    // field declarations above but does not affect behaviour.
    view = Utils.findRequiredView(source, R.id.rl_worktime, "field 'rlWorktime' and method 'onViewClicked'");
    target.rlWorktime = Utils.castView(view, R.id.rl_worktime, "field 'rlWorktime'", RelativeLayout.class);
    viewRlWorktime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_workhours, "field 'rlWorkhours' and method 'onViewClicked'");
    target.rlWorkhours = Utils.castView(view, R.id.rl_workhours, "field 'rlWorkhours'", RelativeLayout.class);
    viewRlWorkhours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other tv_ views, tv_workhours must be a TextView, or the lookup throws.
    target.tvWorkhours = Utils.findRequiredViewAsType(source, R.id.tv_workhours, "field 'tvWorkhours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    viewRlWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // enter_commit is cast to Button, unlike the rows, which are RelativeLayouts, so the layout
    // must use a Button for this id.
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    viewEnterCommit = view;
    // This is the eighth and last clickable view, and its listener is removed at the end of
    // unbind.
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
    ExpectedpositionActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, including the text views, which never had listeners.
    target.back = null;
    target.tvTitle = null;
    target.rlJob = null;
    target.tvJob = null;
    target.rlJn = null;
    target.tvJn = null;
    target.rlMoney = null;
    target.tvMoney = null;
    target.rlWorktime = null;
    target.tvWorktime = null;
    target.rlWorkhours = null;
    target.tvWorkhours = null;
    target.rlWork = null;
    target.tvWork = null;
    target.enterCommit = null;

    // Listeners are detached through the saved references, since the activity's fields are already
    // null. Each reference is cleared once its listener is gone.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlJob.setOnClickListener(null);
    viewRlJob = null;
    viewRlJn.setOnClickListener(null);
    viewRlJn = null;
    viewRlMoney.setOnClickListener(null);
    viewRlMoney = null;
    viewRlWorktime.setOnClickListener(null);
    viewRlWorktime = null;
    viewRlWorkhours.setOnClickListener(null);
    viewRlWorkhours = null;
    viewRlWork.setOnClickListener(null);
    viewRlWork = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

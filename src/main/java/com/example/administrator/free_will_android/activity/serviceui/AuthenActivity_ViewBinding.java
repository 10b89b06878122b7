/*
 * Each of the five clickable views is looked up as required and cast to its field type. It is also
 * stored in its own view field and given a debouncing listener that forwards the clicked view, so
 * one handler tells the five apart by id. The other views are looked up and cast in a single step.
 * unbind clears the target reference first, then every field, then each listener, and throws if
 * called a second time.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of AuthenActivity into its fields and sends clicks on back, rx_camera, gh_camera, rl_hold and enter_commit to target.onViewClicked(View).
 */
public class AuthenActivity_ViewBinding implements Unbinder {
  private AuthenActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View viewBack;

  private View viewRxCamera;

  private View viewGhCamera;

  private View viewRlHold;

  private View viewEnterCommit;

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenActivity_ViewBinding(final AuthenActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: the description names the field and the method, and it is reported if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast checks the view against RelativeLayout and reports the field name on a mismatch.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can switch on its id; the debouncing
        // base drops clicks that follow too quickly.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rx_camera, "field 'rxCamera' and method 'onViewClicked'");
    target.rxCamera = Utils.castView(view, R.id.rx_camera, "field 'rxCamera'", RelativeLayout.class);
    viewRxCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gh_camera, "field 'ghCamera' and method 'onViewClicked'");
    target.ghCamera = Utils.castView(view, R.id.gh_camera, "field 'ghCamera'", RelativeLayout.class);
    viewGhCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hold, "field 'rlHold' and method 'onViewClicked'");
    target.rlHold = Utils.castView(view, R.id.rl_hold, "field 'rlHold'", RelativeLayout.class);
    viewRlHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHold = Utils.findRequiredViewAsType(source, R.id.iv_hold, "field 'ivHold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    viewEnterCommit = view;
    // enter_commit reaches the same handler, which runs the form checks before any request is
    // sent.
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
    AuthenActivity target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.etName = null;
    target.etNumber = null;
    target.rxCamera = null;
    target.ivPositive = null;
    target.ghCamera = null;
    target.ivReverse = null;
    target.rlHold = null;
    target.ivHold = null;
    target.enterCommit = null;

    // Listeners are removed through the kept views, since the target's fields are already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRxCamera.setOnClickListener(null);
    viewRxCamera = null;
    viewGhCamera.setOnClickListener(null);
    viewGhCamera = null;
    viewRlHold.setOnClickListener(null);
    viewRlHold = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

/*
 * Wires StartVideoActivity's layout to its fields and keeps the three clickable views so their
 * listeners can be removed later. The one-argument constructor looks views up under the window's
 * decor view, so it only works after the activity has set its content view; the two-argument form
 * accepts any root. unbind undoes the constructor: it clears the activity's fields first, then
 * detaches each stored listener, and refuses a second call.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of StartVideoActivity into its fields and sends clicks on back, btn_start,
 * btn_stop to target.onViewClicked(View).
 */
public class StartVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private StartVideoActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the next two
   * fields.
   */
  private View viewBack;

  private View viewBtnStart;

  private View viewBtnStop;

  @UiThread
  public StartVideoActivity_ViewBinding(StartVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVideoActivity_ViewBinding(final StartVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no back view, and castView
    // throws if it is not a RelativeLayout, so a layout change fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // All three listeners call the same onViewClicked(View), so the activity must tell the buttons
    // apart by the view it receives. DebouncingOnClickListener drops any click that arrives before
    // its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
    viewBtnStop = view;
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
    StartVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvState = null;
    target.etUrl = null;
    target.etUser = null;
    target.btnStart = null;
    target.btnStop = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnStop.setOnClickListener(null);
    viewBtnStop = null;
  }
}

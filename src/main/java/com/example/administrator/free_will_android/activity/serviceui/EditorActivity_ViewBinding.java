/*
 * Looks up seven views of an EditorActivity under a root view, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's onViewClicked(View). unbind() later
 * drops every field and listener. Build it once the content view is set so the lookups can
 * succeed, and call unbind() no more than once.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of EditorActivity into its fields and sends clicks on back, rl_save and rl_camera to target.onViewClicked(View).
 */
public class EditorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private EditorActivity target;

  /**
   * The clickable views are also kept here so unbind() can still reach them to detach their
   * listeners after the activity's fields have been cleared.
   */
  private View viewBack;

  private View viewRlSave;

  private View viewRlCamera;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or every
   * required lookup fails.
   */
  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, when no view with the id exists
    // under source. castView on the next line throws the same way if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // to onViewClicked, which has to tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    viewRlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onViewClicked'");
    target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    viewRlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.rlCamera = null;
    target.ivCover = null;
    target.etLabel = null;
    target.etInfo = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
    viewRlCamera.setOnClickListener(null);
    viewRlCamera = null;
  }
}

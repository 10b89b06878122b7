/*
 * Finds seven views by id under the given root and stores each in the activity's fields. Three of
 * them also get click listeners, and the same three are remembered privately for unbind().
 * unbind() may run only once: it clears the target, nulls the activity's fields, then removes and
 * forgets the listeners.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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
 * Binds the views of EditUserHomeActivity into its fields and sends clicks on back, rl_camera,
 * enter_commit to target.onViewClicked(View).
 */
public class EditUserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check in unbind() uses it to reject a second call.
   */
  private EditUserHomeActivity target;

  private View viewBack;

  private View viewRlCamera;

  private View viewEnterCommit;

  @UiThread
  public EditUserHomeActivity_ViewBinding(EditUserHomeActivity target) {
    // Uses the window's decor view as the root, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserHomeActivity_ViewBinding(final EditUserHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debounced: a click that arrives before the previous one has been handled on the main thread
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_head must be an ImageView; otherwise findRequiredViewAsType throws with this description.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onViewClicked'");
    target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    viewRlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    // Any missing id aborts the constructor at that lookup, leaving the later fields unset and no
    // listener on enter_commit.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    viewEnterCommit = view;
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
    EditUserHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the steps below means the binding counts as cleared even if one of
    // them fails.
    this.target = null;

    target.back = null;
    target.ivHead = null;
    target.rlCamera = null;
    target.etName = null;
    target.etInfo = null;
    target.tvTitle = null;
    target.enterCommit = null;

    // Each listener holds the activity, so removing them stops the views from referencing it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlCamera.setOnClickListener(null);
    viewRlCamera = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

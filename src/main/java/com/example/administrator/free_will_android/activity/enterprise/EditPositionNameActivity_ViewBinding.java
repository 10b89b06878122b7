/*
 * Connects the views of an EditPositionNameActivity layout to the activity's fields and sends
 * clicks on the back and save views to the activity's onViewClicked method. The constructor looks
 * up each view by id under a root view and stores it on the target. For the two clickable views it
 * also keeps a private reference and attaches a debouncing listener. unbind clears the target's
 * fields and detaches both listeners, and it throws if it is called twice.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class EditPositionNameActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses a null value to detect a repeated call.
   */
  private EditPositionNameActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener. The next field does the same
   * for the save view.
   */
  private View view2131296361;

  private View view2131297046;

  @UiThread
  public EditPositionNameActivity_ViewBinding(EditPositionNameActivity target) {
    // The activity's content view must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPositionNameActivity_ViewBinding(final EditPositionNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class throws here at bind time rather than later when
    // clicked.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back or save is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Save and back share the activity's handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    // Checked as an EditText because the activity listens to its text.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPositionNameActivity target = this.target;
    // A second unbind on the same binding is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.ivHead = null;
    target.tvCompanyName = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}

/*
 * Attaches EditAddressActivity to its layout by finding back, tv_title, rl_city, tv_city,
 * et_address and enter_commit by id and filling the matching activity fields. Debounced clicks on
 * back, rl_city and enter_commit go to target.onViewClicked(View). unbind() reverses both steps
 * once and throws if called again.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it doubles as the guard against a second unbind().
   */
  private EditAddressActivity target;

  private View viewBack;

  private View viewRlCity;

  private View viewEnterCommit;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches the decor view, so the activity's content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The activity checks this row's click against isLoaded before it opens the region picker.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // A missing or wrongly typed et_address throws here, with the description naming the field.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    viewEnterCommit = view;
    // Debounced, so a quick double tap on commit reaches onViewClicked once.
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
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlCity = null;
    target.tvCity = null;
    target.etAddress = null;
    target.enterCommit = null;

    // Listeners are removed through the saved view fields because the activity's references were
    // nulled above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
  }
}

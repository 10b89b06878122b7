/*
 * Binds CompanyActivity's back, tv_title, rl_save and tv_companyName views into its fields.
 * Debounced clicks on back and rl_save are routed to target.onViewClicked(View). The two click
 * targets are also held privately, so unbind() can take their listeners off after clearing the
 * activity's fields. unbind() works once and throws if called again.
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

public class CompanyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check there turns a second call into an IllegalStateException.
   */
  private CompanyActivity target;

  private View viewBack;

  private View viewRlSave;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // Looks views up under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    viewRlSave = view;
    // Debounced, so a quick double tap on save reaches onViewClicked once and sets the result
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type check is against EditText, so the tv_companyName view in the layout must be an
    // EditText or a subclass.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared for any later call.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.tvCompanyName = null;

    // Removed through the saved views, since target.back and target.rlSave are already null at
    // this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
  }
}

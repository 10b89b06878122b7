/*
 * Connects IndustryActivity to its layout. It looks up the back row, the title text and the
 * industry list by id, stores them in the activity's fields, and sends back clicks to the
 * no-argument onViewClicked(). unbind may run only once: it clears the fields and detaches the
 * listener, so the activity stops holding views.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class IndustryActivity_ViewBinding implements Unbinder {
  private IndustryActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View viewBack;

  @UiThread
  public IndustryActivity_ViewBinding(IndustryActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryActivity_ViewBinding(final IndustryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyIndustry = Utils.findRequiredViewAsType(source, R.id.recy_industry, "field 'recyIndustry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryActivity target = this.target;
    // A second unbind fails here instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.recyIndustry = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

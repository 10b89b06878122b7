/*
 * Binds the eight views that SelectPositionActivity declares with @BindView and sends back-button
 * clicks to its no-argument onViewClicked. The constructor finds each view under a root and casts
 * it, throwing if one is missing or of the wrong class. unbind nulls those fields and detaches the
 * one listener, and it may run only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class SelectPositionActivity_ViewBinding implements Unbinder {
  private SelectPositionActivity target;

  /**
   * The only view given a click listener here, kept so unbind can remove it.
   */
  private View view2131296361;

  /**
   * Searches from the window's decor view, so the content layout must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPositionActivity_ViewBinding(final SelectPositionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener ignores the clicked view because the activity's handler takes no argument,
        // so every back click simply finishes the activity.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    // The three RecyclerViews, the drawer and its side panel have no listeners; initData wires
    // their behaviour after binding.
    target.ryJn = Utils.findRequiredViewAsType(source, R.id.ry_jn, "field 'ryJn'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.recyPos = Utils.findRequiredViewAsType(source, R.id.recy_pos, "field 'recyPos'", RecyclerView.class);
    target.recyZw = Utils.findRequiredViewAsType(source, R.id.recy_zw, "field 'recyZw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPositionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.ryJn = null;
    target.right = null;
    target.drawerLayout = null;
    target.recyPos = null;
    target.recyZw = null;

    // The listener holds the activity, so detaching it stops the back view from keeping the
    // finished activity reachable.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}

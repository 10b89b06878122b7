/*
 * Connects ReleaseActivity to its layout. The constructor finds nine required views under source,
 * casts them and stores them in the activity's fields, and gives back and btn_next debounced
 * listeners that both call onViewClicked with the clicked view. unbind clears every field and both
 * listeners and throws if called twice.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.ExpandGridView;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View viewBack;

  private View viewBtnNext;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id; btn_next is routed to the
        // same method.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The grids are cast to the project's ExpandGridView, so the cast fails if the layout uses
    // another class.
    target.typeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'typeGrid'", ExpandGridView.class);
    target.lySub = Utils.findRequiredViewAsType(source, R.id.ly_sub, "field 'lySub'", LinearLayout.class);
    target.subGrid = Utils.findRequiredViewAsType(source, R.id.sub_grid, "field 'subGrid'", ExpandGridView.class);
    target.typesRecy = Utils.findRequiredViewAsType(source, R.id.types_recy, "field 'typesRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // Kept, like viewBack, so unbind can remove the listener.
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecy = Utils.findRequiredViewAsType(source, R.id.my_recy, "field 'myRecy'", RecyclerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // Clearing twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.typeGrid = null;
    target.lySub = null;
    target.subGrid = null;
    target.typesRecy = null;
    target.btnNext = null;
    target.myRecy = null;
    target.ivShow = null;

    // Listeners are removed so the views no longer call into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

/*
 * Binds nine views of the fragment's layout into its fields and forwards clicks on tv_title to the
 * no-argument target.onViewClicked(). unbind() reverses this once: it nulls those fields and
 * removes the one listener. A second call throws.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of PersonnelFragment into its fields and sends clicks on tv_title to
 * target.onViewClicked().
 */
public class PersonnelFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that is the check for a repeated call.
   */
  private PersonnelFragment target;

  private View viewTvTitle;

  /**
   * target is final because the anonymous listener below captures it. Any id missing from source,
   * or of the wrong class, throws here.
   */
  @UiThread
  public PersonnelFragment_ViewBinding(final PersonnelFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Bound as EditText: the class given here must match the view in the layout, or binding
    // throws.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because only tv_title is routed to this handler.
        target.onViewClicked();
      }
    });
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvSearch = null;
    target.list = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.ivRed = null;
    target.ivShow = null;
    target.tvTitle = null;
    target.ly = null;

    // Removes the listener, which holds target, from tv_title.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}

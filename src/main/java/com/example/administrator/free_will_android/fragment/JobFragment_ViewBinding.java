/*
 * Butter Knife binding for JobFragment. The constructor assigns nine required views to the
 * fragment's fields and attaches a click listener on iv_red that calls the fragment's
 * onViewClicked. unbind clears every field, removes that listener and drops its own target, and a
 * second unbind throws.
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

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  /**
   * Holds the iv_red view so that unbind can detach the listener after the fragment's own ivRed
   * field has been cleared.
   */
  private View view2131296681;

  @UiThread
  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference can be cast for the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_red, "field 'ivRed' and method 'onViewClicked'");
    target.ivRed = Utils.castView(view, R.id.iv_red, "field 'ivRed'", ImageView.class);
    view2131296681 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;
    target.ivShow = null;
    target.ly = null;
    target.ivRed = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // fragment, reachable after unbind.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}

/*
 * Looks up each view this class needs under a root view, checks its type, and stores it in the
 * matching field of the MoreWorkActivity. Four of the views also get a debouncing click listener
 * that calls the activity's onViewClicked with the clicked view. unbind reverses this: it clears
 * every field and removes the listeners. It may be called only once per binding.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;

/**
 * Binds the views of MoreWorkActivity into its fields and sends clicks on back, tv_image, tv_video and rl_add to target.onViewClicked(View).
 */
public class MoreWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and a second unbind call checks
   * this and throws.
   */
  private MoreWorkActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View viewBack;

  private View viewTvImage;

  private View viewTvVideo;

  private View viewRlAdd;

  @UiThread
  public MoreWorkActivity_ViewBinding(MoreWorkActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreWorkActivity_ViewBinding(final MoreWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the quoted description in its message, if the id is missing
    // from the layout. castView then throws if the view is not a RelativeLayout, so a layout
    // change fails here rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops repeated rapid clicks. One handler, onViewClicked, serves all
    // four views, so the activity has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    viewTvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views below are only stored, with a type-checked lookup; they get no click listener.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreWorkActivity target = this.target;
    // target is read and nulled before any field is touched, so a repeated unbind fails fast
    // instead of running on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvImage = null;
    target.tvVideo = null;
    target.rlAdd = null;
    target.viewPage = null;
    target.list = null;
    target.ivShow = null;
    target.swipeLayout = null;
    target.publicRecyleview = null;

    // The listeners are removed from the views kept at bind time, because the activity's own
    // fields were nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvImage.setOnClickListener(null);
    viewTvImage = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
  }
}

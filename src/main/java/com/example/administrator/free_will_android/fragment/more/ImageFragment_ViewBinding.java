/*
 * Binds the list, refresh layout and image of the fragment's layout into its fields, and unbind()
 * nulls them again. No listeners are attached, so no view references are kept here.
 */
package com.example.administrator.free_will_android.fragment.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of ImageFragment into its fields; the fragment has no click bindings.
 */
public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  /**
   * Throws if source lacks any of the three ids, or if one of them has a different class than
   * stated.
   */
  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind() throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment release its old views after unbinding.
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.ivShow = null;
  }
}

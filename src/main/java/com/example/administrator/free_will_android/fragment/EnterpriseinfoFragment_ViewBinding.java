/*
 * Butter Knife binding for EnterpriseinfoFragment. The constructor looks up five required views in
 * the inflated source and assigns them to the fragment's fields, and unbind sets those fields and
 * its own target back to null. The fragment creates it through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;

public class EnterpriseinfoFragment_ViewBinding implements Unbinder {
  private EnterpriseinfoFragment target;

  @UiThread
  public EnterpriseinfoFragment_ViewBinding(EnterpriseinfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.coverVideo = Utils.findRequiredViewAsType(source, R.id.cover_video, "field 'coverVideo'", JzvdStd.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseinfoFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.coverVideo = null;
    target.rlVideo = null;
    target.tvInfo = null;
    target.tvAddress = null;
  }
}

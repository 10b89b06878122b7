/*
 * Connects EnterHomeFragment's annotated fields to views in its inflated layout and sends taps on
 * four of them to its onViewClicked handler. The constructor runs on the UI thread during
 * ButterKnife.bind. Every id must exist with the expected type, or binding fails at once with the
 * field name in the message. unbind reverses every assignment and listener, and it can run only
 * once.
 */
package com.example.administrator.free_will_android.fragment.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;

public class EnterHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as released.
   */
  private EnterHomeFragment target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * nulling the fragment's fields.
   */
  private View viewRlEdit;
  private View viewRlAddress;
  private View viewAddAddress;
  private View viewAddVideo;

  @UiThread
  public EnterHomeFragment_ViewBinding(final EnterHomeFragment target, View source) {
    this.target = target;

    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    View view;
    // The description names both the field and the handler, and it appears in the error raised if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    viewRlEdit = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvEnterinfo = Utils.findRequiredViewAsType(source, R.id.tv_enterinfo, "field 'tvEnterinfo'", TextView.class);
    // vL, v2 and viewS are plain View fields, so no cast is needed.
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", RelativeLayout.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", LinearLayout.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.coverVideo = Utils.findRequiredViewAsType(source, R.id.cover_video, "field 'coverVideo'", JzvdStd.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.viewS = Utils.findRequiredView(source, R.id.view_s, "field 'viewS'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", RelativeLayout.class);
    viewAddVideo = view;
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
    EnterHomeFragment target = this.target;
    // A second unbind throws instead of failing on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
    target.rlEdit = null;
    target.ivLogo = null;
    target.tvEnterprise = null;
    target.tvEnterinfo = null;
    target.vL = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tv = null;
    target.addAddress = null;
    target.ly2 = null;
    target.v2 = null;
    target.coverImage = null;
    target.coverVideo = null;
    target.rlVideo = null;
    target.viewS = null;
    target.tv1 = null;
    target.addVideo = null;

    // Removing the listeners drops the views' references to the fragment through this binding.
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
  }
}

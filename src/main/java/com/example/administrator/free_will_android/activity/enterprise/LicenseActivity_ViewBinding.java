/*
 * Binds LicenseActivity's views to its fields and routes clicks on back, rl_save and rl_camera to
 * onViewClicked; unbind undoes both. The constructor looks up each id in the given root. Each
 * lookup throws IllegalStateException naming the field when a required view is missing or has
 * another type. The three clickable views are kept in view2131296361, view2131297046 and
 * view2131297002 only so that unbind can detach their listeners.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class LicenseActivity_ViewBinding implements Unbinder {
  private LicenseActivity target;

  private View view2131297046;

  private View view2131297002;

  private View view2131296361;

  @UiThread
  public LicenseActivity_ViewBinding(LicenseActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set; onCreate binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseActivity_ViewBinding(final LicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view once; castView then types it for the field, and the same
    // reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // DebouncingOnClickListener drops a click that arrives before the reset from an earlier click
    // has run on the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onViewClicked'");
    target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseActivity target = this.target;
    // target also serves as the bound flag. It is cleared before the fields, so a second unbind
    // throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.ivHead = null;
    target.ivLicense = null;
    target.ivCamera = null;
    target.rlCamera = null;
    target.tvSx = null;
    target.tvCamera = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}

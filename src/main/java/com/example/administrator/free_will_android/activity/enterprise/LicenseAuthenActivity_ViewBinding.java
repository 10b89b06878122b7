/*
 * Binds LicenseAuthenActivity's views to its fields, including both previews, ivPositive and
 * ivReverse. Clicks on back, rl_save, rx_camera and gh_camera are routed to onViewClicked. Each
 * lookup throws IllegalStateException naming the field if the view is missing from the root or has
 * another type. The four clickable views are held in the view2131... fields so that unbind can
 * remove their listeners. unbind clears every field and may run only once.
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

public class LicenseAuthenActivity_ViewBinding implements Unbinder {
  private LicenseAuthenActivity target;

  private View view2131297046;

  private View view2131297082;

  private View view2131296600;

  private View view2131296361;

  @UiThread
  public LicenseAuthenActivity_ViewBinding(LicenseAuthenActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding;
    // onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseAuthenActivity_ViewBinding(final LicenseAuthenActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast for the back field, and the same reference is kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // The debouncing listener ignores a click arriving before the reset from the previous click
    // has run, so a double tap opens at most one picker or save.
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
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // Clicks on rx_camera and gh_camera go to the same onViewClicked; it tells them apart by view
    // id and sets pickingFront to match.
    view = Utils.findRequiredView(source, R.id.rx_camera, "field 'rxCamera' and method 'onViewClicked'");
    target.rxCamera = Utils.castView(view, R.id.rx_camera, "field 'rxCamera'", RelativeLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    target.ivCamera1 = Utils.findRequiredViewAsType(source, R.id.iv_camera1, "field 'ivCamera1'", ImageView.class);
    // The gh_camera binding follows the same steps as rx_camera: look up, cast, keep, attach the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.gh_camera, "field 'ghCamera' and method 'onViewClicked'");
    target.ghCamera = Utils.castView(view, R.id.gh_camera, "field 'ghCamera'", RelativeLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseAuthenActivity target = this.target;
    // A null target marks the bindings as already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer points at views of a layout it has let
    // go.
    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.ivHead = null;
    target.ivPositive = null;
    target.ivCamera = null;
    target.rxCamera = null;
    target.ivReverse = null;
    target.ivCamera1 = null;
    target.ghCamera = null;
    target.tvSx = null;

    // Each stored view drops its listener, and with it the listener's hold on the activity, before
    // its own reference is cleared.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}

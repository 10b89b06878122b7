/*
 * Connects LogingActivity's view fields to the views of its layout and sends clicks on five of
 * them to the activity's single onViewClicked method. The constructor looks up each required view
 * by id under the source view, casts it to the field's type, and keeps a private reference to each
 * clickable view. It attaches one listener per clickable view. unbind later uses those references
 * to detach the listeners and clears every field it filled, and it may run only once per binding.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

import github.ll.view.FloatOnKeyboardLayout;

/**
 * The target field doubles as the bound flag: it is non-null from construction until the first
 * unbind.
 */
public class LogingActivity_ViewBinding implements Unbinder {
  private LogingActivity target;

  /**
   * The five View fields exist only so unbind can remove the listeners set here; views without a
   * click method keep no reference.
   */
  private View view2131296361;

  private View view2131296599;

  private View view2131296544;

  private View view2131296694;

  private View view2131296769;

  @UiThread
  public LogingActivity_ViewBinding(LogingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogingActivity_ViewBinding(final LogingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error. A layout without this view therefore fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // The listener forwards the clicked view itself, so onViewClicked must tell the five views
    // apart by id; the debouncing base class drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a view of another class under this id
    // fails with an exception naming the field.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.yanzmNumber = Utils.findRequiredViewAsType(source, R.id.yanzm_number, "field 'yanzmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gain_yanzm, "field 'gainYanzm' and method 'onViewClicked'");
    target.gainYanzm = Utils.castView(view, R.id.gain_yanzm, "field 'gainYanzm'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", LinearLayout.class);
    target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", LinearLayout.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    // rootView must be a FloatOnKeyboardLayout in the layout, not just any ViewGroup, or this cast
    // fails.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FloatOnKeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_xy, "field 'lyXy' and method 'onViewClicked'");
    target.lyXy = Utils.castView(view, R.id.ly_xy, "field 'lyXy'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.back = null;
    target.phoneNumber = null;
    target.yanzmNumber = null;
    target.gainYanzm = null;
    target.enterCommit = null;
    target.anchor = null;
    target.te = null;
    target.ivQq = null;
    target.ivWx = null;
    target.xy = null;
    target.tvXj = null;
    target.rootView = null;
    target.lyXy = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity link
    // along with the cleared fields.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}

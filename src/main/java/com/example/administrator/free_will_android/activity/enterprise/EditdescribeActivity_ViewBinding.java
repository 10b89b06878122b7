/*
 * Wires EditdescribeActivity's fields to its layout and sends clicks on back and rl_save to
 * onViewClicked. The constructor resolves each id, casts the view and assigns it. It keeps the two
 * clickable views in its own fields so that unbind can detach their listeners after it has nulled
 * the activity's fields. unbind may be called only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.ScrollEditText;

public class EditdescribeActivity_ViewBinding implements Unbinder {
  private EditdescribeActivity target;

  private View viewBack;

  private View viewRlSave;

  @UiThread
  public EditdescribeActivity_ViewBinding(EditdescribeActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditdescribeActivity_ViewBinding(final EditdescribeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises IllegalStateException naming the field and method, so layout and field
    // must agree.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops clicks that come in before the main thread re-enables it, so a
    // double tap saves or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    viewRlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view at et_info must be a ScrollEditText, or the lookup throws.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", ScrollEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditdescribeActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.etInfo = null;

    // The listeners are removed through the saved view references, since the activity's fields
    // were cleared above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
  }
}

/*
 * Assigns EditpositionActivity's annotated fields from its layout and routes clicks on back and
 * rl_save to onViewClicked. Each view is found by id and cast to the field's type. The two
 * clickable views are also kept here so that their listeners can be detached. unbind reverses all
 * of this and may run once only.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class EditpositionActivity_ViewBinding implements Unbinder {
  private EditpositionActivity target;

  private View viewBack;

  private View viewRlSave;

  @UiThread
  public EditpositionActivity_ViewBinding(EditpositionActivity target) {
    // Relies on the content view already being in the window, because the search starts at the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditpositionActivity_ViewBinding(final EditpositionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these calls throw IllegalStateException with
    // the given description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a double tap
    // results in one finish or one save.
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
    // The view at et_position must be an EditText, or the lookup throws.
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditpositionActivity target = this.target;
    // Nulling target right after this check makes a second call throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.etPosition = null;

    // Listeners are cleared through the saved view references, since the activity's fields were
    // nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
  }
}

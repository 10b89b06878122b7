/*
 * Connects an AddEducationActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It attaches debounced click listeners that all forward to
 * target.onViewClicked(View), so the activity has to tell the clicks apart by view id. The six
 * clickable views are also kept in private fields so that unbind() can detach their listeners
 * later. unbind() may run only once, after the views are no longer needed; a second call throws.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class AddEducationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null as its "already cleared"
   * marker.
   */
  private AddEducationActivity target;

  /**
   * Kept apart from target.back because unbind() nulls the activity's field first and still needs
   * this reference to remove the listener.
   */
  private View viewBack;

  private View viewRlEducation;

  private View viewRlStartime;

  private View viewRlEndtime;

  private View viewEnterCommit;

  private View viewBtnCancel;

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent, so a layout without R.id.back fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the type and throws with the description if the view is not a
    // RelativeLayout, instead of failing later with a ClassCastException.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debounced: a click that arrives before the previous one has been handled on the main thread
    // is ignored, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views get no listener, so they need no private view field and unbind()
    // only nulls them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_specialty, "field 'etSpecialty'", EditText.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    // rl_education, rl_startime and rl_endtime are the tappable rows; their tv_ text views are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    viewRlEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_startime, "field 'rlStartime' and method 'onViewClicked'");
    target.rlStartime = Utils.castView(view, R.id.rl_startime, "field 'rlStartime'", RelativeLayout.class);
    viewRlStartime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
    target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    viewRlEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // enterCommit and btnCancel route to the same onViewClicked as the rows, so that method has to
    // switch on getId() to keep submit and cancel apart.
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    viewEnterCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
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
    // Reads target into a local first, so the null check and the clearing below work on the same
    // reference.
    AddEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any second call hits the IllegalStateException above.
    this.target = null;

    // Nulling the activity's fields releases its references to the views; code that uses them
    // after unbind() sees null.
    target.back = null;
    target.tvTitle = null;
    target.etSchool = null;
    target.etSpecialty = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.tvStartime = null;
    target.rlStartime = null;
    target.tvEndtime = null;
    target.rlEndtime = null;
    target.enterCommit = null;
    target.btnCancel = null;

    // Each anonymous listener holds the target activity, so removing them stops the views from
    // keeping it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlEducation.setOnClickListener(null);
    viewRlEducation = null;
    viewRlStartime.setOnClickListener(null);
    viewRlStartime = null;
    viewRlEndtime.setOnClickListener(null);
    viewRlEndtime = null;
    viewEnterCommit.setOnClickListener(null);
    viewEnterCommit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}

/*
 * Binds PersonnelinfoActivity's layout into twenty-six fields and attaches debounced click
 * listeners to four of them, all calling onViewClicked(View). Most lookups also check the view's
 * class, so a type change in the layout fails at bind time with the field name in the message. vL,
 * v2 and v3 are taken as plain Views with no check. The binding is built once the content view is
 * set and unbound once, which nulls every field and detaches the four listeners.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;

/**
 * Binds the views of PersonnelinfoActivity into its fields and sends clicks on back, ly_like,
 * tv_buy, consulting to target.onViewClicked(View).
 */
public class PersonnelinfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are already gone.
   */
  private PersonnelinfoActivity target;

  /**
   * This and the next three fields exist only so unbind can remove the listeners; the other
   * twenty-two fields need no such handle.
   */
  private View viewBack;

  private View viewTvBuy;

  private View viewLyLike;

  private View viewConsulting;

  @UiThread
  public PersonnelinfoActivity_ViewBinding(PersonnelinfoActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelinfoActivity_ViewBinding(final PersonnelinfoActivity target, View source) {
    this.target = target;

    View view;
    // back, tv_buy, ly_like and consulting are the only views here that get listeners.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debounced: a click that arrives before the previous click has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // ivLike gets no listener; the click handler is attached to ly_like instead.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_like, "field 'lyLike' and method 'onViewClicked'");
    target.lyLike = Utils.castView(view, R.id.ly_like, "field 'lyLike'", LinearLayout.class);
    viewLyLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consulting, "field 'consulting' and method 'onViewClicked'");
    target.consulting = Utils.castView(view, R.id.consulting, "field 'consulting'", TextView.class);
    viewConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // iv_head is cast to RelativeLayout, not ImageView, so the layout must declare it as a
    // RelativeLayout or binding fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Both lists are checked to be NoScrollListview, so any other list class in the layout fails
    // the type check here.
    target.recyJob = Utils.findRequiredViewAsType(source, R.id.recy_job, "field 'recyJob'", NoScrollListview.class);
    target.recyEducation = Utils.findRequiredViewAsType(source, R.id.recy_education, "field 'recyEducation'", NoScrollListview.class);
    // v_l, v2 and v3 only need to exist, because findRequiredView applies no type check.
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.lyShow = Utils.findRequiredViewAsType(source, R.id.ly_show, "field 'lyShow'", LinearLayout.class);
    target.lyWork = Utils.findRequiredViewAsType(source, R.id.ly_work, "field 'lyWork'", LinearLayout.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", LinearLayout.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", LinearLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelinfoActivity target = this.target;
    // A second unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-six fields releases the views from the activity.
    target.back = null;
    target.tvBuy = null;
    target.tvName = null;
    target.tvWork = null;
    target.tvExperience = null;
    target.tvAddress = null;
    target.ivLike = null;
    target.lyLike = null;
    target.tvInfo = null;
    target.consulting = null;
    target.ivLogo = null;
    target.ivHead = null;
    target.rl = null;
    target.recyJob = null;
    target.recyEducation = null;
    target.vL = null;
    target.lyShow = null;
    target.lyWork = null;
    target.v2 = null;
    target.v3 = null;
    target.scr = null;
    target.tvTitle = null;
    target.ly1 = null;
    target.ly2 = null;
    target.ly3 = null;
    target.ly = null;

    // Detaching the four listeners removes their hold on the activity before the references are
    // dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLyLike.setOnClickListener(null);
    viewLyLike = null;
    viewConsulting.setOnClickListener(null);
    viewConsulting = null;
  }
}

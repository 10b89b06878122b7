/*
 * Binds UserinfoFragment's annotated fields to views in its inflated layout, and unbind reverses
 * every assignment. Taps on seven of those views go to the fragment's single onViewClicked
 * handler. Each id must exist with the stated type, and this includes the two NoScrollListview
 * lists and the ScrollView. A missing id or wrong type makes binding fail immediately. The
 * clickable views are also kept in their own fields, so unbind can detach their listeners after
 * the fragment's references are cleared. A second unbind call throws.
 */
package com.example.administrator.free_will_android.fragment.enterprise;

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

public class UserinfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind rejects a repeat call.
   */
  private UserinfoFragment target;

  /**
   * One field per clickable id. Each is set when its listener is attached and cleared along with
   * it in unbind.
   */
  private View viewRlEdit;
  private View viewLyWork;
  private View viewAddWork;
  private View viewAddJob;
  private View viewAddEducation;
  private View viewIvOpen;
  private View viewRlCity;

  @UiThread
  public UserinfoFragment_ViewBinding(final UserinfoFragment target, View source) {
    this.target = target;

    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    View view;
    // Looked up once as a plain View, then cast for the typed field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    viewRlEdit = view;
    // Debounced so a quick double tap is delivered once. All seven listeners forward to the same
    // handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // ly_work is cast to LinearLayout, while the add rows and rl_city are RelativeLayouts and
    // iv_open is an ImageView. The layout must match each type.
    view = Utils.findRequiredView(source, R.id.ly_work, "field 'lyWork' and method 'onViewClicked'");
    target.lyWork = Utils.castView(view, R.id.ly_work, "field 'lyWork'", LinearLayout.class);
    viewLyWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_work, "field 'addWork' and method 'onViewClicked'");
    target.addWork = Utils.castView(view, R.id.add_work, "field 'addWork'", RelativeLayout.class);
    viewAddWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", LinearLayout.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    // Both lists use NoScrollListview from the app's utils.view package, so the layout must
    // declare that exact class or the cast fails.
    target.recyJob = Utils.findRequiredViewAsType(source, R.id.recy_job, "field 'recyJob'", NoScrollListview.class);
    target.viewS = Utils.findRequiredView(source, R.id.view_s, "field 'viewS'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_job, "field 'addJob' and method 'onViewClicked'");
    target.addJob = Utils.castView(view, R.id.add_job, "field 'addJob'", RelativeLayout.class);
    viewAddJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", LinearLayout.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.recyEducation = Utils.findRequiredViewAsType(source, R.id.recy_education, "field 'recyEducation'", NoScrollListview.class);
    target.viewS1 = Utils.findRequiredView(source, R.id.view_s1, "field 'viewS1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_education, "field 'addEducation' and method 'onViewClicked'");
    target.addEducation = Utils.castView(view, R.id.add_education, "field 'addEducation'", RelativeLayout.class);
    viewAddEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroolView = Utils.findRequiredViewAsType(source, R.id.scrool_view, "field 'scroolView'", ScrollView.class);
    // ivOpen receives clicks, while rlOpen is bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    // rlCity is the last clickable view, and tvCity, bound after it, only shows text.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserinfoFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the fragment holding no views once unbind has run.
    target.ly = null;
    target.rlEdit = null;
    target.ivLogo = null;
    target.tvName = null;
    target.vL = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.rl = null;
    target.tvWork = null;
    target.lyWork = null;
    target.tv = null;
    target.addWork = null;
    target.ly2 = null;
    target.v2 = null;
    target.recyJob = null;
    target.viewS = null;
    target.tv1 = null;
    target.addJob = null;
    target.ly3 = null;
    target.v3 = null;
    target.recyEducation = null;
    target.viewS1 = null;
    target.tv2 = null;
    target.addEducation = null;
    target.scroolView = null;
    target.ivOpen = null;
    target.rlOpen = null;
    target.tvExperience = null;
    target.rlCity = null;
    target.tvCity = null;

    // Listeners are removed through the saved references, because the fragment's fields were
    // nulled above.
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewLyWork.setOnClickListener(null);
    viewLyWork = null;
    viewAddWork.setOnClickListener(null);
    viewAddWork = null;
    viewAddJob.setOnClickListener(null);
    viewAddJob = null;
    viewAddEducation.setOnClickListener(null);
    viewAddEducation = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
  }
}

/*
 * Binds 27 views of a layout into PublicpositionActivity and routes clicks on 13 of them to the
 * activity's single onViewClicked(View). The constructor looks up each view under a root view,
 * casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps a reference here and attaches a debounced listener. unbind reverses both steps: it nulls
 * every view field on the activity, then detaches and drops the 13 listeners. It may run only once
 * per binding.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class PublicpositionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, so the null check there
   * catches a second unbind.
   */
  private PublicpositionActivity target;

  /**
   * This field and the twelve below hold each view that got a click listener, so unbind can detach
   * the listeners without looking the views up again; their names are used as they stand.
   */
  private View view2131296361;

  private View view2131297036;

  private View view2131297040;

  private View view2131297059;

  private View view2131297027;

  private View view2131297067;

  private View view2131297069;

  private View view2131297042;

  private View view2131297044;

  private View view2131297047;

  private View view2131297009;

  private View view2131296747;

  private View view2131296416;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public PublicpositionActivity_ViewBinding(PublicpositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: findRequiredView throws IllegalStateException when the id is missing
   * under source, and castView throws when the view is not the expected class; the quoted
   * description only feeds those error messages.
   */
  @UiThread
  public PublicpositionActivity_ViewBinding(final PublicpositionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap on a row reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 13 listeners call the same onViewClicked and pass the clicked view, so the activity
        // must tell the rows apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this
    // binding's own fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'onViewClicked'");
    target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tvJn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jn, "field 'rlJn' and method 'onViewClicked'");
    target.rlJn = Utils.castView(view, R.id.rl_jn, "field 'rlJn'", RelativeLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_worktime, "field 'rlWorktime' and method 'onViewClicked'");
    target.rlWorktime = Utils.castView(view, R.id.rl_worktime, "field 'rlWorktime'", RelativeLayout.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_range, "field 'rlRange' and method 'onViewClicked'");
    target.rlRange = Utils.castView(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_requirements, "field 'rlRequirements' and method 'onViewClicked'");
    target.rlRequirements = Utils.castView(view, R.id.rl_requirements, "field 'rlRequirements'", RelativeLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe' and method 'onViewClicked'");
    target.rlDescribe = Utils.castView(view, R.id.rl_describe, "field 'rlDescribe'", RelativeLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    // Unlike the RelativeLayout rows above, this clickable entry is cast to LinearLayout, so the
    // layout must declare ly_cirfim with that type.
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Button is bound and given a listener like the rows; it is the last clickable view.
    view = Utils.findRequiredView(source, R.id.btn_public, "field 'btnPublic' and method 'onViewClicked'");
    target.btnPublic = Utils.castView(view, R.id.btn_public, "field 'btnPublic'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ScrollView is bound last with no listener, so unbind only has to null its field.
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", ScrollView.class);
  }

  /**
   * Clears target before anything else, so a repeat call fails fast with "Bindings already
   * cleared." instead of touching the nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicpositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the binding is
    // released.
    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvType = null;
    target.rlType = null;
    target.tvJn = null;
    target.rlJn = null;
    target.tvWork = null;
    target.rlWork = null;
    target.tvWorktime = null;
    target.rlWorktime = null;
    target.tvRange = null;
    target.rlRange = null;
    target.tvRequirements = null;
    target.rlRequirements = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvDescribe = null;
    target.rlDescribe = null;
    target.tvXy = null;
    target.lyCirfim = null;
    target.btnPublic = null;
    target.sr = null;

    // Each anonymous listener holds the final target, so leaving it on its view would keep the
    // activity reachable through the views; every listener is removed, then the field is nulled.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}

/*
 * Looks up each view the assessment screen needs by resource id, casts it to its widget type and
 * stores it in the target activity's fields. It fails at bind time if a required view is missing
 * or has the wrong type. Twelve views also get a debouncing click listener that forwards each
 * click to the activity's single onViewClicked, which must tell them apart by id. Each of those
 * twelve views is also held in a field here, so unbind can later detach its listener. unbind
 * clears the activity's fields and these references, and may run only once per binding.
 */
package com.example.administrator.free_will_android.activity;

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

import com.example.administrator.free_will_android.R;

public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AssessmentActivity target;

  /**
   * One reference per view that got a click listener, kept apart from the activity's fields
   * because unbind nulls those first and still needs these to remove the listeners.
   */
  private View backClickView;
  private View rlVoiceClickView;
  private View ivLeftClickView;
  private View ivRightClickView;
  private View rlStClickView;
  private View rlCyClickView;
  private View rlKpClickView;
  private View rlJfClickView;
  private View rlPqClickView;
  private View rlZrClickView;
  private View rlCmClickView;
  private View rlGlClickView;

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    // Binds against the window's decor view, the root of the whole activity layout. The content
    // view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentActivity_ViewBinding(final AssessmentActivity target, View source) {
    // The listeners below capture the final parameter, not this field, so they keep calling the
    // same activity even after unbind nulls the field.
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description text is used only in
    // that error message. castView on the next line then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Retained only so unbind can call setOnClickListener(null) on this exact view.
    backClickView = view;
    // DebouncingOnClickListener drops a click that follows another one immediately, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here routes to this same method with the clicked view, so the
        // activity has to switch on v's id to act.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and type check in one call; views with no listener need
    // no retained reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvSericetitle = Utils.findRequiredViewAsType(source, R.id.tv_sericetitle, "field 'tvSericetitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Eight groups (st, cy, kp, jf, pq, zr, cm, gl) each bind the same four views: select icon,
    // container, number and text. Adding a group means four lines here and four matching nulls in
    // unbind.
    target.stSelect = Utils.findRequiredViewAsType(source, R.id.st_select, "field 'stSelect'", ImageView.class);
    target.lySt = Utils.findRequiredViewAsType(source, R.id.ly_st, "field 'lySt'", LinearLayout.class);
    target.stNumber = Utils.findRequiredViewAsType(source, R.id.st_number, "field 'stNumber'", TextView.class);
    target.tvSt = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tvSt'", TextView.class);
    target.cySelect = Utils.findRequiredViewAsType(source, R.id.cy_select, "field 'cySelect'", ImageView.class);
    target.lyCy = Utils.findRequiredViewAsType(source, R.id.ly_cy, "field 'lyCy'", LinearLayout.class);
    target.cyNumber = Utils.findRequiredViewAsType(source, R.id.cy_number, "field 'cyNumber'", TextView.class);
    target.tvCy = Utils.findRequiredViewAsType(source, R.id.tv_cy, "field 'tvCy'", TextView.class);
    target.kpSelect = Utils.findRequiredViewAsType(source, R.id.kp_select, "field 'kpSelect'", ImageView.class);
    target.lyKp = Utils.findRequiredViewAsType(source, R.id.ly_kp, "field 'lyKp'", LinearLayout.class);
    target.kpNumber = Utils.findRequiredViewAsType(source, R.id.kp_number, "field 'kpNumber'", TextView.class);
    target.tvKp = Utils.findRequiredViewAsType(source, R.id.tv_kp, "field 'tvKp'", TextView.class);
    target.jfSelect = Utils.findRequiredViewAsType(source, R.id.jf_select, "field 'jfSelect'", ImageView.class);
    target.lyJf = Utils.findRequiredViewAsType(source, R.id.ly_jf, "field 'lyJf'", LinearLayout.class);
    target.jfNumber = Utils.findRequiredViewAsType(source, R.id.jf_number, "field 'jfNumber'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.pqSelect = Utils.findRequiredViewAsType(source, R.id.pq_select, "field 'pqSelect'", ImageView.class);
    target.lyPq = Utils.findRequiredViewAsType(source, R.id.ly_pq, "field 'lyPq'", LinearLayout.class);
    target.pqNumber = Utils.findRequiredViewAsType(source, R.id.pq_number, "field 'pqNumber'", TextView.class);
    target.tvPq = Utils.findRequiredViewAsType(source, R.id.tv_pq, "field 'tvPq'", TextView.class);
    target.zrSelect = Utils.findRequiredViewAsType(source, R.id.zr_select, "field 'zrSelect'", ImageView.class);
    target.lyZr = Utils.findRequiredViewAsType(source, R.id.ly_zr, "field 'lyZr'", LinearLayout.class);
    target.zrNumber = Utils.findRequiredViewAsType(source, R.id.zr_number, "field 'zrNumber'", TextView.class);
    target.tvZr = Utils.findRequiredViewAsType(source, R.id.tv_zr, "field 'tvZr'", TextView.class);
    target.cmSelect = Utils.findRequiredViewAsType(source, R.id.cm_select, "field 'cmSelect'", ImageView.class);
    target.lyCm = Utils.findRequiredViewAsType(source, R.id.ly_cm, "field 'lyCm'", LinearLayout.class);
    target.cmNumber = Utils.findRequiredViewAsType(source, R.id.cm_number, "field 'cmNumber'", TextView.class);
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.glSelect = Utils.findRequiredViewAsType(source, R.id.gl_select, "field 'glSelect'", ImageView.class);
    target.lyGl = Utils.findRequiredViewAsType(source, R.id.ly_gl, "field 'lyGl'", LinearLayout.class);
    target.glNumber = Utils.findRequiredViewAsType(source, R.id.gl_number, "field 'glNumber'", TextView.class);
    target.tvGl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tvGl'", TextView.class);
    // ivLeft and ivRight are bound like back: the field is cast, the view is kept for unbind, and
    // clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The eight rl* rows are the clickable containers of the groups above, registered in the same
    // st-to-gl order. Each must exist as a RelativeLayout in the layout.
    view = Utils.findRequiredView(source, R.id.rl_st, "field 'rlSt' and method 'onViewClicked'");
    target.rlSt = Utils.castView(view, R.id.rl_st, "field 'rlSt'", RelativeLayout.class);
    rlStClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cy, "field 'rlCy' and method 'onViewClicked'");
    target.rlCy = Utils.castView(view, R.id.rl_cy, "field 'rlCy'", RelativeLayout.class);
    rlCyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kp, "field 'rlKp' and method 'onViewClicked'");
    target.rlKp = Utils.castView(view, R.id.rl_kp, "field 'rlKp'", RelativeLayout.class);
    rlKpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rlJf' and method 'onViewClicked'");
    target.rlJf = Utils.castView(view, R.id.rl_jf, "field 'rlJf'", RelativeLayout.class);
    rlJfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pq, "field 'rlPq' and method 'onViewClicked'");
    target.rlPq = Utils.castView(view, R.id.rl_pq, "field 'rlPq'", RelativeLayout.class);
    rlPqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zr, "field 'rlZr' and method 'onViewClicked'");
    target.rlZr = Utils.castView(view, R.id.rl_zr, "field 'rlZr'", RelativeLayout.class);
    rlZrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cm, "field 'rlCm' and method 'onViewClicked'");
    target.rlCm = Utils.castView(view, R.id.rl_cm, "field 'rlCm'", RelativeLayout.class);
    rlCmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gl, "field 'rlGl' and method 'onViewClicked'");
    target.rlGl = Utils.castView(view, R.id.rl_gl, "field 'rlGl'", RelativeLayout.class);
    rlGlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTime is bound last and has no listener, so unbind only nulls its field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared at once while the activity's fields are still
    // reached through it.
    AssessmentActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops pointing at
    // views of a layout it no longer uses. A field added to the constructor needs a matching line
    // here.
    target.back = null;
    target.tvTitle = null;
    target.head = null;
    target.tvSericetitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.rlVoice = null;
    target.stSelect = null;
    target.lySt = null;
    target.stNumber = null;
    target.tvSt = null;
    target.cySelect = null;
    target.lyCy = null;
    target.cyNumber = null;
    target.tvCy = null;
    target.kpSelect = null;
    target.lyKp = null;
    target.kpNumber = null;
    target.tvKp = null;
    target.jfSelect = null;
    target.lyJf = null;
    target.jfNumber = null;
    target.tvJf = null;
    target.pqSelect = null;
    target.lyPq = null;
    target.pqNumber = null;
    target.tvPq = null;
    target.zrSelect = null;
    target.lyZr = null;
    target.zrNumber = null;
    target.tvZr = null;
    target.cmSelect = null;
    target.lyCm = null;
    target.cmNumber = null;
    target.tvCm = null;
    target.glSelect = null;
    target.lyGl = null;
    target.glNumber = null;
    target.tvGl = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.bottom = null;
    target.rlSt = null;
    target.rlCy = null;
    target.rlKp = null;
    target.rlJf = null;
    target.rlPq = null;
    target.rlZr = null;
    target.rlCm = null;
    target.rlGl = null;
    target.tvTime = null;

    // Each listener captures the activity, so a view that outlives the binding would keep the
    // activity reachable until its listener is removed. After removal, the retained reference is
    // dropped too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rlVoiceClickView.setOnClickListener(null);
    rlVoiceClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    rlStClickView.setOnClickListener(null);
    rlStClickView = null;
    rlCyClickView.setOnClickListener(null);
    rlCyClickView = null;
    rlKpClickView.setOnClickListener(null);
    rlKpClickView = null;
    rlJfClickView.setOnClickListener(null);
    rlJfClickView = null;
    rlPqClickView.setOnClickListener(null);
    rlPqClickView = null;
    rlZrClickView.setOnClickListener(null);
    rlZrClickView = null;
    rlCmClickView.setOnClickListener(null);
    rlCmClickView = null;
    rlGlClickView.setOnClickListener(null);
    rlGlClickView = null;
  }
}

/*
 * Looks up thirty-six views of a HomePagerActivity under a root view and stores them in its
 * fields. It attaches click listeners to nine of them, all forwarding to the single
 * onViewClicked(View), which must tell them apart by id. Lookups run in the order written and stop
 * at the first missing or mistyped view with an IllegalStateException, leaving earlier fields and
 * listeners set and later fields null. unbind() nulls every field, detaches the nine listeners,
 * and may be called only once.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Binds the views of HomePagerActivity into its fields and sends clicks on back, tv_more, tv_edit,
 * rl_cover, rl_more, ly_video, tv_consulting, rl_evaluation, iv_like to target.onViewClicked(View).
 */
public class HomePagerActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and its check uses that to refuse a second call.
   */
  private HomePagerActivity target;

  /**
   * These nine fields mirror the clickable views so unbind() can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View viewBack;

  private View viewTvEdit;

  private View viewTvConsulting;

  private View viewTvMore;

  private View viewRlMore;

  private View viewLyVideo;

  private View viewRlEvaluation;

  private View viewIvLike;

  private View viewRlCover;

  /**
   * Searches from the decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public HomePagerActivity_ViewBinding(HomePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePagerActivity_ViewBinding(final HomePagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description when the id is absent. castView
    // then throws the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Every one of the nine listeners is debounced, so rapid repeat taps are dropped before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head is bound without a listener even though it is a layout. Only the nine ids looked up
    // with a method name in their description get click handling.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consulting, "field 'tvConsulting' and method 'onViewClicked'");
    target.tvConsulting = Utils.castView(view, R.id.tv_consulting, "field 'tvConsulting'", TextView.class);
    viewTvConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvInfo is checked against the ExpandableTextView class, so a plain TextView under tv_info
    // throws here.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The two lists are only bound here. This class sets no adapter or layout manager on them.
    target.typeRecy = Utils.findRequiredViewAsType(source, R.id.type_recy, "field 'typeRecy'", RecyclerView.class);
    // recycleService must be the project's NoScrollListview class, not a plain ListView, or the
    // type check throws.
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'recycleService'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_video, "field 'lyVideo' and method 'onViewClicked'");
    target.lyVideo = Utils.castView(view, R.id.ly_video, "field 'lyVideo'", LinearLayout.class);
    viewLyVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    // Four counters bound in a row as plain TextViews, with no listeners.
    target.stNumber = Utils.findRequiredViewAsType(source, R.id.st_number, "field 'stNumber'", TextView.class);
    target.kpNumber = Utils.findRequiredViewAsType(source, R.id.kp_number, "field 'kpNumber'", TextView.class);
    target.pqNumber = Utils.findRequiredViewAsType(source, R.id.pq_number, "field 'pqNumber'", TextView.class);
    target.cmNumber = Utils.findRequiredViewAsType(source, R.id.cm_number, "field 'cmNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation' and method 'onViewClicked'");
    target.rlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'rlEvaluation'", RelativeLayout.class);
    viewRlEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLike gets a listener, but this class attaches none to its container lyLike below.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyLike = Utils.findRequiredViewAsType(source, R.id.ly_like, "field 'lyLike'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    // coverImage and coverVideo are both required, so the layout must contain a JzvdStd under
    // cover_video as well as an image under cover_image.
    target.coverVideo = Utils.findRequiredViewAsType(source, R.id.cover_video, "field 'coverVideo'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    viewRlCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // target.view is stored as a plain View with no type check, because findRequiredView alone
    // does not cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // expand_collapse and expandable_text are looked up from the root like every other id, so the
    // first view in the hierarchy carrying each id is the one stored.
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagerActivity target = this.target;
    // A second unbind() throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-six fields are cleared so the activity no longer holds the views after unbinding.
    target.back = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.head = null;
    target.ivHead = null;
    target.tvAddress = null;
    target.tvConsulting = null;
    target.tvInfo = null;
    target.tvMore = null;
    target.rl = null;
    target.typeRecy = null;
    target.recycleService = null;
    target.rlMore = null;
    target.ivVideo = null;
    target.lyVideo = null;
    target.tvEvaluation = null;
    target.tvPeople = null;
    target.stNumber = null;
    target.kpNumber = null;
    target.pqNumber = null;
    target.cmNumber = null;
    target.rlEvaluation = null;
    target.ivLike = null;
    target.lyLike = null;
    target.scrollView = null;
    target.coverImage = null;
    target.coverVideo = null;
    target.rlCover = null;
    target.rlBg = null;
    target.rlInfo = null;
    target.rlHead = null;
    target.tvLabel = null;
    target.tvName = null;
    target.view = null;
    target.expandCollapse = null;
    target.expandableText = null;

    // Listeners are removed through the saved references, because the activity's fields for these
    // views are already null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvConsulting.setOnClickListener(null);
    viewTvConsulting = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewLyVideo.setOnClickListener(null);
    viewLyVideo = null;
    viewRlEvaluation.setOnClickListener(null);
    viewRlEvaluation = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewRlCover.setOnClickListener(null);
    viewRlCover = null;
  }
}

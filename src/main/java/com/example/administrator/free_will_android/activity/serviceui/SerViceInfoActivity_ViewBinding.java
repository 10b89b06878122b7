/*
 * Looks up each view of SerViceInfoActivity under a root view and stores it, type-checked, in the
 * activity's matching field. Six of them get a debouncing click listener that forwards to
 * onViewClicked: the head image, rl_home, rl_back, ly_info, tv_buy and consulting. unbind clears
 * every field and detaches those six listeners, and it throws if it runs twice. Any id missing
 * from the layout, or a view of the wrong class, makes the constructor throw at bind time.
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
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Binds the views of SerViceInfoActivity into its fields and sends clicks on consulting, rl_home,
 * rl_back, tv_buy, ly_info, iv_head to target.onViewClicked(View).
 */
public class SerViceInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls this first, so a second unbind call finds null and throws.
   */
  private SerViceInfoActivity target;

  /**
   * These six fields keep the clickable views so that unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewIvHead;

  private View viewRlHome;

  private View viewRlBack;

  private View viewLyInfo;

  private View viewTvBuy;

  private View viewConsulting;

  @UiThread
  public SerViceInfoActivity_ViewBinding(SerViceInfoActivity target) {
    // The single-argument form searches from the window's decor view, which is only populated once
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerViceInfoActivity_ViewBinding(final SerViceInfoActivity target, View source) {
    this.target = target;

    // This local view is reused for each clickable lookup. It is separate from target.view, the
    // activity field bound on the next line.
    View view;
    // view and view1 are fetched with findRequiredView only, with no cast, so the fields accept
    // any View type and only their presence is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The video field is checked to be a JzvdStd, the player view class from the jzvd library
    // imported above.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    // Each clickable view is found once, then cast and stored both in the activity and in the
    // matching field here. The listener forwards the clicked view so that onViewClicked can branch
    // on its id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvInfo must be an ExpandableTextView. expandableText and expandCollapse are bound separately
    // as a plain TextView and an ImageButton, by their own ids.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ExpandableTextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServiceinfo = Utils.findRequiredViewAsType(source, R.id.tv_serviceinfo, "field 'tvServiceinfo'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvAssessment = Utils.findRequiredViewAsType(source, R.id.tv_assessment, "field 'tvAssessment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    // castView checks against LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass in the layout.
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", LinearLayout.class);
    viewRlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAssessment = Utils.findRequiredViewAsType(source, R.id.rl_assessment, "field 'rlAssessment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    // The scroll view and the head container are bound for the activity's own use; they get no
    // listener here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.tvIvtitle = Utils.findRequiredViewAsType(source, R.id.tv_ivtitle, "field 'tvIvtitle'", TextView.class);
    // The image list is bound as a RecyclerView, and its adapter is left for the activity to set.
    target.ryImage = Utils.findRequiredViewAsType(source, R.id.ry_image, "field 'ryImage'", RecyclerView.class);
    target.lyMedia = Utils.findRequiredViewAsType(source, R.id.ly_media, "field 'lyMedia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_info, "field 'lyInfo' and method 'onViewClicked'");
    target.lyInfo = Utils.castView(view, R.id.ly_info, "field 'lyInfo'", LinearLayout.class);
    viewLyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyShow = Utils.findRequiredViewAsType(source, R.id.ly_show, "field 'lyShow'", LinearLayout.class);
    // tv_buy and consulting are bound last. Like the other clickable views, their clicks go to the
    // same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consulting, "field 'consulting' and method 'onViewClicked'");
    target.consulting = Utils.castView(view, R.id.consulting, "field 'consulting'", TextView.class);
    viewConsulting = view;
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
    SerViceInfoActivity target = this.target;
    // Reading target into a local and then nulling the field means any later unbind call fails
    // fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the plain views and the clickable
    // ones, so the activity keeps no view references after unbind.
    target.view = null;
    target.video = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.ly = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInfo = null;
    target.view1 = null;
    target.expandableText = null;
    target.tvTime = null;
    target.tvServiceinfo = null;
    target.tvHead = null;
    target.tvAssessment = null;
    target.rlHome = null;
    target.rlAssessment = null;
    target.rlBack = null;
    target.head = null;
    target.scrollView = null;
    target.expandCollapse = null;
    target.tvText = null;
    target.tvVideo = null;
    target.rlVideo = null;
    target.videoDuration = null;
    target.tvIvtitle = null;
    target.ryImage = null;
    target.lyMedia = null;
    target.lyInfo = null;
    target.lyShow = null;
    target.tvBuy = null;
    target.consulting = null;

    // Each of the six kept views has its listener removed and its reference dropped, so no view
    // still points back to the activity through a click handler.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLyInfo.setOnClickListener(null);
    viewLyInfo = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewConsulting.setOnClickListener(null);
    viewConsulting = null;
  }
}

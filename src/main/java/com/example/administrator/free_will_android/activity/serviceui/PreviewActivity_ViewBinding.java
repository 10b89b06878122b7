/*
 * Connects PreviewActivity to its layout: each annotated field gets its required view, looked up
 * by id and cast to the declared type. Clicks on tv_public and rl_back are sent to the activity's
 * onViewClicked. The constructor fills the fields and keeps the two clickable views in private
 * fields, and unbind clears both. unbind may run only once after construction, because a second
 * call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View view2131297362;

  private View view2131296999;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Falls back to the window's decor view as the lookup root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The message string
    // names the field for that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    // tv_info is cast to ExpandableTextView, while expandable_text and expand_collapse above are
    // bound separately as plain views.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ExpandableTextView.class);
    target.tvIvtitle = Utils.findRequiredViewAsType(source, R.id.tv_ivtitle, "field 'tvIvtitle'", TextView.class);
    target.ryImage = Utils.findRequiredViewAsType(source, R.id.ry_image, "field 'ryImage'", RecyclerView.class);
    target.lyMedia = Utils.findRequiredViewAsType(source, R.id.ly_media, "field 'lyMedia'", RelativeLayout.class);
    target.tvServiceinfo = Utils.findRequiredViewAsType(source, R.id.tv_serviceinfo, "field 'tvServiceinfo'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // Views with a click handler are found untyped first, so one reference serves both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same onViewClicked, which switches on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity with no view references once unbound.
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.video = null;
    target.videoDuration = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.tvInfo = null;
    target.tvIvtitle = null;
    target.ryImage = null;
    target.lyMedia = null;
    target.tvServiceinfo = null;
    target.head = null;
    target.view = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvPublic = null;
    target.ly = null;
    target.rlBack = null;
    target.rlVideo = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}

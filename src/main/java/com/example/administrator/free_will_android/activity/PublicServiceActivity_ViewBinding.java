package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.ExpandGridView;

public class PublicServiceActivity_ViewBinding implements Unbinder {
  private PublicServiceActivity target;

  private View view2131296361;

  private View view2131297113;

  private View view2131296415;

  private View view2131297319;

  private View view2131296658;

  private View view2131297453;

  @UiThread
  public PublicServiceActivity_ViewBinding(PublicServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicServiceActivity_ViewBinding(final PublicServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParmtype = Utils.findRequiredViewAsType(source, R.id.tv_parmtype, "field 'tvParmtype'", TextView.class);
    target.typesRecy = Utils.findRequiredViewAsType(source, R.id.types_recy, "field 'typesRecy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", LinearLayout.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", Button.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etIvtitle = Utils.findRequiredViewAsType(source, R.id.et_ivtitle, "field 'etIvtitle'", EditText.class);
    target.ivGrid = Utils.findRequiredViewAsType(source, R.id.iv_grid, "field 'ivGrid'", ExpandGridView.class);
    target.etVideo = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'etVideo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onViewClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
    target.ryGrid = Utils.findRequiredViewAsType(source, R.id.ry_grid, "field 'ryGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_delect, "field 'videoDelect' and method 'onViewClicked'");
    target.videoDelect = Utils.castView(view, R.id.video_delect, "field 'videoDelect'", ImageView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvParmtype = null;
    target.typesRecy = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvUnit = null;
    target.select = null;
    target.etInfo = null;
    target.btnPreview = null;
    target.ivSelect = null;
    target.tvInfo = null;
    target.rlHead = null;
    target.tv = null;
    target.tv1 = null;
    target.etIvtitle = null;
    target.ivGrid = null;
    target.etVideo = null;
    target.ivFm = null;
    target.video = null;
    target.ryGrid = null;
    target.videoDelect = null;
    target.rlVideo = null;
    target.rl = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}

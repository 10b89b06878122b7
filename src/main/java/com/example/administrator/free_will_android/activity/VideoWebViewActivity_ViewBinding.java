/*
 * Connects VideoWebViewActivity to its layout by looking up the back row, title and web view under
 * a root view. The one-argument constructor uses the window's decor view, so it must run after
 * setContentView. The back row's view is kept in viewBack so unbind can detach its listener.
 * unbind nulls the activity's three fields before dropping the listener, and it throws on a second
 * call because target is then null.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds the views of VideoWebViewActivity into its fields and sends clicks on back to
 * target.onViewClicked().
 */
public class VideoWebViewActivity_ViewBinding implements Unbinder {
  private VideoWebViewActivity target;

  private View viewBack;

  @UiThread
  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWebViewActivity_ViewBinding(final VideoWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws at bind time if the layout has no web_view or it is not a WebView, before the
    // activity ever reads webView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.webView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

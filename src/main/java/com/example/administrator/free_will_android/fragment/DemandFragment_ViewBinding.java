/*
 * Butter Knife binding for DemandFragment. The constructor finds the required R.id.ly view in the
 * source and stores it in the fragment's ly field, and unbind clears that field and its own
 * target.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  @UiThread
  public DemandFragment_ViewBinding(DemandFragment target, View source) {
    this.target = target;

    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFragment target = this.target;
    // Because the first unbind set target to null, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
  }
}

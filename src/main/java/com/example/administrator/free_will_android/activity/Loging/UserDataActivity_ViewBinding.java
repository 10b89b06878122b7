/*
 * Connects UserDataActivity's view fields to its layout and routes clicks on skip, avatar, gender
 * row and submit to onViewClicked. The back view is bound as a field only and gets no listener
 * here. The four click targets are kept in private fields so unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * target is non-null only while the binding is live, and unbind checks it.
 */
public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  private View view2131297051;

  private View view2131296662;

  private View view2131296997;

  private View view2131296544;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // back has no listener, so clicking it never reaches onViewClicked.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_skip, "field 'rlSkip' and method 'onViewClicked'");
    target.rlSkip = Utils.castView(view, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    view2131297051 = view;
    // Forwards the clicked view so onViewClicked can branch on its id; repeated rapid clicks are
    // dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvName must be an EditText in the layout, because the activity attaches its text watcher to
    // it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlSkip = null;
    target.ivHead = null;
    target.rlAge = null;
    target.tvName = null;
    target.tvAge = null;
    target.enterCommit = null;

    // Detaching listeners drops the views' hold on the captured activity along with the cleared
    // fields.
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}

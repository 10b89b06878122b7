/*
 * Connects MyemployeesActivity to its layout: it looks up each annotated view in the given root
 * and stores it in the activity's fields. It gives the back, tv_month, tv_type and rl_gz views a
 * debouncing click listener that calls onViewClicked(View). unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * 我雇佣的
 */

public class MyemployeesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private MyemployeesActivity target;

    /**
     * These hold the four clickable views so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view2131296361;
    private View view2131297339;
    private View view2131297394;
    private View view2131297020;

    @UiThread
    public MyemployeesActivity_ViewBinding(MyemployeesActivity target) {
        // Binding from the activity alone uses its window's decor view as the root, so the content
        // view must already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyemployeesActivity_ViewBinding(final MyemployeesActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming the field and method when the layout lacks this
        // id. The cast then checks that the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296361 = view;
        // The debouncing listener ignores taps that come too close to a previous one, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view2131297339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views take no clicks, so each one is found and cast in a single step and no
        // listener is kept.
        target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onViewClicked'");
        target.rlGz = Utils.castView(view, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
        view2131297020 = view;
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
        MyemployeesActivity target = this.target;
        // A second unbind throws instead of clearing already-null bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvMonth = null;
        target.tvType = null;
        target.publicRecyleview = null;
        target.swipeLayout = null;
        target.list = null;
        target.ivShow = null;
        target.rlGz = null;

        // Listeners are cleared so the views no longer refer back to the activity.
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
        view2131297020.setOnClickListener(null);
        view2131297020 = null;
    }
}

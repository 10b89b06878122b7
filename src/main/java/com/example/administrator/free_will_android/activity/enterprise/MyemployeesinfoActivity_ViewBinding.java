/*
 * Connects MyemployeesinfoActivity to its layout: it looks up each annotated view in the given
 * root and stores it in the activity's fields. Only the back view gets a debouncing click
 * listener, which calls the no-argument onViewClicked. unbind clears the fields and that listener,
 * and it may run only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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

/**
 * 我雇佣的详情
 */

public class MyemployeesinfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as released.
     */
    private MyemployeesinfoActivity target;

    /**
     * Holds the back view so unbind can remove its listener after the activity's field is nulled.
     */
    private View view2131296361;

    @UiThread
    public MyemployeesinfoActivity_ViewBinding(MyemployeesinfoActivity target) {
        // Uses the activity window's decor view as the root, so setContentView must already have
        // run, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyemployeesinfoActivity_ViewBinding(final MyemployeesinfoActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming the field and method when the layout lacks this
        // id, and the cast checks for RelativeLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener drops the clicked view and calls onViewClicked with no argument,
                // which only finishes the activity.
                target.onViewClicked();
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
        target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
        target.tvGlmoney = Utils.findRequiredViewAsType(source, R.id.tv_glmoney, "field 'tvGlmoney'", TextView.class);
        target.tvGlmoney1 = Utils.findRequiredViewAsType(source, R.id.tv_glmoney1, "field 'tvGlmoney1'", TextView.class);
        target.tvSfmoney = Utils.findRequiredViewAsType(source, R.id.tv_sfmoney, "field 'tvSfmoney'", TextView.class);
        target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // viewVip is kept as a plain View, so no type cast is checked for it.
        target.viewVip = Utils.findRequiredView(source, R.id.view_vip, "field 'viewVip'");
        target.tvVipmoney = Utils.findRequiredViewAsType(source, R.id.tv_vipmoney, "field 'tvVipmoney'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyemployeesinfoActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPhonenumber = null;
        target.ly = null;
        target.tvMoney = null;
        target.tvMoney1 = null;
        target.tvGlmoney = null;
        target.tvGlmoney1 = null;
        target.tvSfmoney = null;
        target.tvOrdernumber = null;
        target.tvTime = null;
        target.viewVip = null;
        target.tvVipmoney = null;
        target.rlVip = null;

        // Clearing the listener stops the back view from referring to the released activity.
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
    }
}

/*
 * Connects AddJobActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and fails if one is missing or has the wrong type. It gives the five
 * clickable views a debouncing listener that forwards to onViewClicked, and keeps those views so
 * unbind can detach them. unbind clears every field and listener and may be called only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.ScrollEditText;

public class AddJobActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is caught.
     */
    private AddJobActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View backClick;
    private View startTimeClick;
    private View endTimeClick;
    private View commitClick;
    private View cancelClick;

    @UiThread
    public AddJobActivity_ViewBinding(AddJobActivity activity) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddJobActivity_ViewBinding(final AddJobActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView throws
        // if the view is not of the named type.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backClick = view;
        // The debouncing listener lets one click through and drops any that follow too quickly, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are looked up and typed in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_startime, "field 'rlStartime' and method 'onViewClicked'");
        target.rlStartime = Utils.castView(view, R.id.rl_startime, "field 'rlStartime'", RelativeLayout.class);
        startTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
        target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
        endTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", ScrollEditText.class);

        view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
        target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
        commitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears target first so that a second call throws, then nulls all eleven view fields and
     * removes the five click listeners.
     */
    @CallSuper
    public void unbind() {
        AddJobActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.etName = null;
        target.etJob = null;
        target.tvStartime = null;
        target.rlStartime = null;
        target.tvEndtime = null;
        target.rlEndtime = null;
        target.etInfo = null;
        target.enterCommit = null;
        target.btnCancel = null;

        // Each listener holds the target activity, so it is detached from its view before the
        // stored reference is dropped.
        backClick.setOnClickListener(null);
        backClick = null;
        startTimeClick.setOnClickListener(null);
        startTimeClick = null;
        endTimeClick.setOnClickListener(null);
        endTimeClick = null;
        commitClick.setOnClickListener(null);
        commitClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
    }
}

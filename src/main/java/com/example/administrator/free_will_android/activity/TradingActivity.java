/*
 * Lists the signed-in user's trading notifications, taken from messages stored through JpushUtils,
 * and marks them read when the screen is left. onCreate binds the views and builds the list once.
 * onBackPressed, reached from both the system back key and the header's back row, calls
 * JpushUtils.ReadTradingMessage before finishing. The saved login JSON controls both steps:
 * without a user id the empty-state image is shown and nothing is loaded or marked.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.TradingNotifyAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 交易通知：本地保存的交易类推送消息，最新的在上面。返回时全部标为已读。
 */
public class TradingActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.sys_recy)
    RecyclerView sysRecy;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    private TradingNotifyAdapter tradingNotifyAdapter = null;
    private List<JpushMsgBean> dataBeans = new ArrayList<>();       //数据
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading);
        ButterKnife.bind(this);

        initAdapter();
    }

    private void initAdapter() {
        // Gson returns null for a null or empty login string, so the check below also covers a
        // user who never signed in.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (logingBean == null || logingBean.getBodyContent() == null
                || TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            ivShow.setVisibility(View.VISIBLE);
            return;
        }

        //赋值
        List<JpushMsgBean> jpushMsgBeans = JpushUtils.TradingMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId()));
        if (jpushMsgBeans != null && jpushMsgBeans.size() > 0) {
            // Reverses the filtered list in place, so a stored order of [a, b, c] is shown as [c,
            // b, a].
            Collections.reverse(jpushMsgBeans);                 //反转list
            dataBeans.addAll(jpushMsgBeans);
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }

        //加载页面
        tradingNotifyAdapter = new TradingNotifyAdapter(this, dataBeans);
        sysRecy.setLayoutManager(new LinearLayoutManager(this));
        sysRecy.setAdapter(tradingNotifyAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Goes through onBackPressed rather than finish, so the header button also marks the
        // messages as read.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //修改交易通知状态
        if (logingBean != null && logingBean.getBodyContent() != null
                && !TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            JpushUtils.ReadTradingMessage(logingBean.getBodyContent().getId());
        }
        // Runs after the read update, so every exit through back records the read state first.
        super.onBackPressed();
    }
}

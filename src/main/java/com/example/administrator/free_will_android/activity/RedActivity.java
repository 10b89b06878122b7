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
import com.example.administrator.free_will_android.adapter.SystemNotifyAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.sys_recy)
    RecyclerView sysRecy;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    private SystemNotifyAdapter systemNotifyAdapter = null;
    private List<JpushMsgBean> dataBeans = new ArrayList<>();       //数据
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red);
        ButterKnife.bind(this);

        initAdapter();
    }

    private void initAdapter() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (logingBean == null) return;
        if (logingBean.getBodyContent() == null) return;
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) return;

        //赋值
        if (JpushUtils.RedMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId())) == null) {
            ivShow.setVisibility(View.VISIBLE);
            return;
        }
        //赋值
        if (JpushUtils.RedMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId())).size() > 0) {
            List<JpushMsgBean> jpushMsgBeans = JpushUtils.RedMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId()));
            Collections.reverse(jpushMsgBeans);                 //反转list
            dataBeans.addAll(jpushMsgBeans);
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }

        //加载页面
        systemNotifyAdapter = new SystemNotifyAdapter(this, dataBeans);
        sysRecy.setLayoutManager(new LinearLayoutManager(this));
        sysRecy.setAdapter(systemNotifyAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {

        if (logingBean == null) { finish(); return; }
        if (logingBean.getBodyContent() == null) { finish(); return; }
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) { finish(); return; }

        //修改红包通知状态
        JpushUtils.ReadRedMessage(logingBean.getBodyContent().getId());

        finish();
    }
}

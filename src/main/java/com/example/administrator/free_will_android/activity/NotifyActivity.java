package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.SystemNotifyActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

public class NotifyActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_syscount)
    TextView tvSyscount;
    @BindView(R.id.rl_sys)
    LinearLayout rlSys;
    @BindView(R.id.tv_tracount)
    TextView tvTracount;
    @BindView(R.id.rl_trading)
    LinearLayout rlTrading;
    @BindView(R.id.tv_redcount)
    TextView tvRedcount;
    @BindView(R.id.rl_red)
    LinearLayout rlRed;

    //小红点显示类
    private MainActivity mainActivity = new MainActivity();
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        ButterKnife.bind(this);

        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (logingBean == null) return;
        if (logingBean.getBodyContent() == null) return;
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) return;

        //查询对应用户的通知
        if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()) != null) {
            if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size() > 0) {
                FreewillApplication.JpushCount = JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size();

                //展示小红点
                mainActivity.showBade();

                //小红点个数
                mainActivity.setBadgeNum(FreewillApplication.JpushCount);

            } else {
                FreewillApplication.JpushCount = 0;

                //隐藏小红点
                mainActivity.hideBade();
            }
        }

        //系统通知
        if (JpushUtils.SystemMessage(JpushUtils.UnreadMessage(logingBean.getBodyContent().getId())).size() > 0) {
            tvSyscount.setVisibility(View.VISIBLE);
        } else {
            tvSyscount.setVisibility(View.GONE);
        }
        //交易信息
        if (JpushUtils.TradingMessage(JpushUtils.UnreadMessage(logingBean.getBodyContent().getId())).size() > 0) {
            tvTracount.setVisibility(View.VISIBLE);
        } else {
            tvTracount.setVisibility(View.GONE);
        }
        //红包信息
        if (JpushUtils.RedMessage(JpushUtils.UnreadMessage(logingBean.getBodyContent().getId())).size() > 0) {
            tvRedcount.setVisibility(View.VISIBLE);
        } else {
            tvRedcount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.rl_sys, R.id.rl_trading, R.id.rl_red})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                //处理小红点显示
                if (logingBean == null) { finish(); return; }
                if (logingBean.getBodyContent() == null) { finish(); return; }
                if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) { finish(); return; }

                //查询对应用户的通知
                if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()) != null) {
                    if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size() > 0) {
                        FreewillApplication.JpushCount = JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size();
                    } else {
                        FreewillApplication.JpushCount = 0;
                    }
                }

                sendBroadcast(new Intent("refresh"));

                finish();
                break;
            case R.id.rl_sys:
                intent.setClass(this, SystemNotifyActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_trading:
                intent.setClass(this, TradingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_red:
                intent.setClass(this, RedActivity.class);
                startActivity(intent);
                break;
        }
    }
}

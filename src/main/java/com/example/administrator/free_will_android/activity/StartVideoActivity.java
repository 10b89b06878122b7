/*
 * Keeps one flag, isLive, in step with the server. A start click checks the URL field and sends a
 * save request, and only a successful answer sets the flag; the stop button and leaving the screen
 * send a delete request, and its success clears the flag. showState turns the flag into the status
 * text and enables exactly one of the two buttons, so the flag and the buttons change together.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 开始直播: the worker publishes a live record (UserInfoId, LiveUrl, ToUserInfoId) so the employer
 * named by ToUserInfoId can watch the work live from the home page, and removes it when the live
 * ends. The camera stream itself is the device's and is not shown here.
 */
public class StartVideoActivity extends BaseActivity {
    private static final String TAG = "StartVideoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_stop)
    Button btnStop;

    private LogingBean logingBean = null;
    /**
     * True while a live record is saved on the server.
     */
    private boolean isLive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_video);
        ButterKnife.bind(this);
        // Both requests take UserInfoId from this stored login, so it must hold a body with an id.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // Starts with start enabled and stop disabled.
        showState();
    }

    private void showState() {
        tvState.setText(isLive ? "直播中" : "未开始直播");
        // Stop is usable only while live, so this button sends a delete only after a successful
        // save.
        btnStart.setEnabled(!isLive);
        btnStop.setEnabled(isLive);
    }

    @OnClick({R.id.back, R.id.btn_start, R.id.btn_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Routed through onBackPressed so the title-bar back button also ends a running
                // live.
                onBackPressed();
                break;
            case R.id.btn_start:
                // The trimmed URL must pass CheckUtil.isValidate; otherwise nothing is sent.
                String liveUrl = etUrl.getText().toString().trim();
                if (!CheckUtil.isValidate(liveUrl)) {
                    ToastUtil.showToast(this, "请输入直播地址");
                    return;
                }
                // The target user field is sent trimmed, with no check here.
                getSaveUserInfoLive(liveUrl, etUser.getText().toString().trim());
                break;
            case R.id.btn_stop:
                getDeleteUserInfoLive();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen ends the live.
        if (isLive) {
            // The delete request is only sent here; the screen closes at once without waiting for
            // the answer.
            getDeleteUserInfoLive();
        }
        super.onBackPressed();
    }

    /**
     * 保存直播信息
     */
    private void getSaveUserInfoLive(String liveUrl, String toUserInfoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserInfoId", logingBean.getBodyContent().getId());
        params.put("LiveUrl", liveUrl);
        params.put("ToUserInfoId", toUserInfoId);
        LoanService.getSaveUserInfoLive(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(StartVideoActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                DelectBean delectBean = new Gson().fromJson(response, DelectBean.class);
                if (delectBean.getCodeStatus() == 20000) {
                    // The flag changes only on success, so a failed save leaves start enabled for
                    // another try.
                    isLive = true;
                    showState();
                    ToastUtil.showToast(StartVideoActivity.this, "直播已开始");
                } else {
                    ToastUtil.showToast(StartVideoActivity.this, delectBean.getMessage());
                }
            }
        });
    }

    /**
     * 删除直播信息
     */
    private void getDeleteUserInfoLive() {
        Map<String, Object> params = new HashMap<>();
        // Deletion is keyed by the user id alone.
        params.put("UserInfoId", logingBean.getBodyContent().getId());
        LoanService.getDeleteUserInfoLive(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(StartVideoActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                DelectBean delectBean = new Gson().fromJson(response, DelectBean.class);
                if (delectBean.getCodeStatus() == 20000) {
                    isLive = false;
                    // After a back press the activity is finishing, so the view update is skipped
                    // but the toast still shows.
                    if (!isFinishing()) {
                        showState();
                    }
                    ToastUtil.showToast(StartVideoActivity.this, "直播已结束");
                } else {
                    // On failure isLive stays true and stop stays enabled.
                    ToastUtil.showToast(StartVideoActivity.this, delectBean.getMessage());
                }
            }
        });
    }
}

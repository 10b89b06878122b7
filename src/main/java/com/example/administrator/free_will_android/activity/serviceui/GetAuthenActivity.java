/*
 * Reads a raw JSON string passed in by the caller, parses it with Gson, and fills a read-only
 * status page from the verification record inside it. initView runs once from onCreate after
 * binding. Based on the record's status, it decides whether the reason line and the resubmit
 * button become visible. The unparsed string is kept so a resubmit can hand it on unchanged.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.UserInfoBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

/**
 * Shows the personal verification record in the "response" extra (the raw
 * UserInfo/Get_GetUserInfoVerified reply): status 1 under review, 2 verified, 3 rejected with the
 * reason. Only a rejected record offers a resubmit, which opens AuthenActivity with type "update"
 * and the same response to fill the form.
 */
public class GetAuthenActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.iv_hold)
    ImageView ivHold;
    @BindView(R.id.enter_commit)
    Button enterCommit;

    /**
     * Raw extra as received. onViewClicked forwards it as is rather than re-serialising the parsed
     * bean.
     */
    private String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_authen);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        response = getIntent().getStringExtra("response");
        // Both start hidden, so every branch except status 3 leaves them out without having to set
        // them again.
        enterCommit.setVisibility(View.GONE);
        tvReason.setVisibility(View.GONE);
        // An absent or empty extra stops here with the placeholder status and leaves name, number
        // and photos untouched.
        if (TextUtils.isEmpty(response)) {
            tvStatus.setText("暂无认证信息");
            return;
        }
        GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
        // A parsed reply without a body is handled the same way as an empty extra.
        if (getAuthenBean == null || getAuthenBean.getBodyContent() == null) {
            tvStatus.setText("暂无认证信息");
            return;
        }
        UserInfoBean.BodyContentBean.VerifiedBean verified = getAuthenBean.getBodyContent();
        // Statuses other than 1, 2 and 3, for example 0, fall to the default text, but the name,
        // number and photos below are still filled.
        switch (verified.getVerifyStatus()) {
            case 1:
                tvStatus.setText("审核中，我们会于24小时内给您回馈");
                break;
            case 2:
                tvStatus.setText("已认证");
                break;
            case 3:
                tvStatus.setText("认证失败");
                tvReason.setVisibility(View.VISIBLE);
                // String.valueOf turns the reason into text. A null reason leaves only the prefix.
                tvReason.setText("失败原因：" + (verified.getReason() == null ? "" : String.valueOf(verified.getReason())));
                enterCommit.setVisibility(View.VISIBLE);
                break;
            default:
                tvStatus.setText("未认证");
                break;
        }
        tvName.setText(verified.getRealName());
        tvNumber.setText(verified.getIDNumber());
        loadImage(verified.getFrontPhoto(), ivPositive);
        loadImage(verified.getBackPhoto(), ivReverse);
        loadImage(verified.getHoldingPhoto(), ivHold);
    }

    /**
     * Empty or null URLs are skipped, so that image view keeps whatever its layout shows.
     * Otherwise Glide loads the image, tied to this activity's lifecycle.
     */
    private void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).into(imageView);
    }

    @OnClick({R.id.back, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter_commit:
                //重新提交认证
                Intent intent = new Intent(this, AuthenActivity.class);
                intent.putExtra("type", "update");
                // Calling finish() after startActivity removes this screen from the back stack, so
                // backing out of the form does not return to the old status.
                intent.putExtra("response", response);
                startActivity(intent);
                finish();
                break;
        }
    }
}

/*
 * Reads the rejection reason from the launching Intent once in onCreate and shows it. After that
 * it only reacts to two clicks: back closes the screen, and commit starts EnterpriseActivity and
 * closes this one.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

/**
 * Shown when the enterprise certification was rejected: it shows the "Reason" extra and offers to
 * certify again through EnterpriseActivity.
 */
public class AuditfailureActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.enter_commit)
    Button enterCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditfailure);
        // Must follow setContentView so the bound views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        // Null when the extra is missing; TextUtils.isEmpty below covers both null and an empty
        // string.
        String Reason = getIntent().getStringExtra("Reason");
        // Without a reason the layout's default text stays.
        if (!TextUtils.isEmpty(Reason)) {
            tvReason.setText(Reason);
        }
    }

    /**
     * Both ids share this handler; the switch on getId() picks the action.
     */
    @OnClick({R.id.back, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter_commit:
                Intent intent = new Intent(AuditfailureActivity.this, EnterpriseActivity.class);
                startActivity(intent);
                // Calling finish() after startActivity takes this screen off the back stack, so
                // leaving EnterpriseActivity does not return to the rejection message.
                finish();
                break;
            default:
                break;
        }
    }
}

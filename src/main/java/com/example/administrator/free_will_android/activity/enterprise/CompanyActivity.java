/*
 * Validates the trimmed company name when save is tapped. An empty or blank name shows a toast and
 * keeps the screen open; otherwise the name goes back through setResult and the activity finishes.
 * Back finishes without setResult, so the caller sees RESULT_CANCELED instead of 101.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

/**
 * Lets the user type the company name and returns it to EnterpriseActivity as "CompanyName" with
 * result code 101.
 */
public class CompanyActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_companyName)
    EditText tvCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        // Must follow setContentView so the annotated fields can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_save:
                // trim() makes a name of only spaces count as empty; for example "  " becomes ""
                // and is rejected.
                String CompanyName = tvCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(CompanyName)) {
                    Toast.makeText(CompanyActivity.this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                    // Returns rather than breaks, so the activity stays open and the user can
                    // correct the input.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("CompanyName", CompanyName);
                // The caller has to check for 101, not RESULT_OK, before reading CompanyName.
                setResult(101, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

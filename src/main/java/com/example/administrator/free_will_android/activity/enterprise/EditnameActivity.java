/*
 * Collects the certifier's name and returns it to the activity that started this one. Save trims
 * the text and refuses an empty result with a toast. Back finishes with no result.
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
 * Lets the certifier type their name and returns it to NextEnterpriseActivity as "Name" with result code 201.
 */
public class EditnameActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, since the views are looked up in the window that
        // this call fills.
        setContentView(R.layout.activity_editname);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closing without setResult gives the caller RESULT_CANCELED and no "Name" extra.
                finish();
                break;
            case R.id.rl_save:
                // Trimming means a name of only spaces is treated as empty, and surrounding spaces
                // never reach the caller.
                String Name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(Name)) {
                    Toast.makeText(EditnameActivity.this, "请输入认证人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Name", Name);
                setResult(201, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

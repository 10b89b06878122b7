/*
 * Collects the certifier's position in the company and sends it back to the starting activity on
 * save. The text is trimmed, and an empty value is refused with a toast. Back simply finishes.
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
 * Lets the certifier type their position in the company and returns it to NextEnterpriseActivity as "Position" with result code 202.
 */
public class EditpositionActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.et_position)
    EditText etPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editposition);
        // Must come after setContentView, or the required views cannot be found and binding
        // throws.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // "Position" extra.
                finish();
                break;
            case R.id.rl_save:
                // Trimming first means a value of only spaces is rejected as empty, and
                // surrounding spaces are not returned.
                String Position = etPosition.getText().toString().trim();
                if (TextUtils.isEmpty(Position)) {
                    Toast.makeText(EditpositionActivity.this, "请输入认证人职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Position", Position);
                setResult(202, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Edits a possibly long description that the caller may prefill, and sends the trimmed text back
 * on save. Blank text is refused with a toast, and back leaves without a result.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.view.ScrollEditText;

/**
 * Multi-line editor for a job description. The "describe" extra (may be null) prefills it, and
 * the text goes back to PublicpositionActivity / EditJobsActivity as "describe" with result code
 * 302.
 */
public class EditdescribeActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.et_info)
    ScrollEditText etInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before ButterKnife.bind, or the required views are not found
        // and binding throws.
        setContentView(R.layout.activity_editdescribe);
        ButterKnife.bind(this);
        String describe = getIntent().getStringExtra("describe");
        // A null or empty extra leaves the field blank. Otherwise the text is shown and the cursor
        // is placed after its last character; for example, a 40-character text gets selection 40.
        if (!TextUtils.isEmpty(describe)) {
            etInfo.setText(describe);
            etInfo.setSelection(describe.length());
        }
    }

    @OnClick({R.id.back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // No setResult here, so the caller sees RESULT_CANCELED and keeps its current
                // description.
                finish();
                break;
            case R.id.rl_save:
                // Because the text is trimmed before the check, input made only of spaces or
                // newlines counts as empty and is not returned.
                String describe = etInfo.getText().toString().trim();
                if (TextUtils.isEmpty(describe)) {
                    Toast.makeText(EditdescribeActivity.this, "请输入职位描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("describe", describe);
                setResult(302, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

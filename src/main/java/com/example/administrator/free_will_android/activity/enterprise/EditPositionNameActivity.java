/*
 * Screen for typing a position name. Each text change copies the field's text into Position. Save
 * returns that text to the caller under the extra "Position" with result code 301, or shows a
 * toast and stays open when nothing has been entered. Back closes the screen without setting a
 * result.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class EditPositionNameActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.tv_companyName)
    EditText tvCompanyName;
    /**
     * Null until the first edit, then always the field's full current text.
     */
    private String Position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_position_name);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because tvCompanyName is null before binding.
        tvCompanyName.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the whole field rather than the Editable passed in, so Position always holds
        // exactly what is shown.
        Position = tvCompanyName.getText().toString();
    }

    @OnClick({R.id.back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_save:
                // isEmpty covers both null (never typed) and "" (typed, then cleared).
                if (TextUtils.isEmpty(Position)) {
                    Toast.makeText(EditPositionNameActivity.this, "请输入职位名称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Position", Position);
                    // The caller has to check for result code 301, not RESULT_OK, to receive the
                    // name.
                    setResult(301, intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }
}

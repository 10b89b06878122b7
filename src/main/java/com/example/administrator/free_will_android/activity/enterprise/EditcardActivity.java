/*
 * Collects a card number typed by the user and hands it back to the activity that started this
 * one. Save trims the text and rejects it when it is empty or not exactly 18 characters long. Back
 * closes the screen without a result.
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
 * Lets the certifier type their ID card number (18 characters) and returns it to NextEnterpriseActivity as "CardNumber" with result code 203.
 */
public class EditcardActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.et_card)
    EditText etCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for each id and throws if one is missing.
        setContentView(R.layout.activity_editcard);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing without setResult gives the caller RESULT_CANCELED and no data, so any
                // earlier value stays as it was.
                finish();
                break;
            case R.id.rl_save:
                // Trimming first means leading or trailing spaces are neither counted nor
                // returned.
                String CardNumber = etCard.getText().toString().trim();
                if (TextUtils.isEmpty(CardNumber)) {
                    Toast.makeText(EditcardActivity.this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the character count is checked: 17 or 19 characters keep the screen open
                // with a toast, and 18 pass on to the result.
                if (CardNumber.length() != 18) {
                    Toast.makeText(EditcardActivity.this, "请输入18位身份证号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("CardNumber", CardNumber);
                setResult(203, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a read-only summary of one published service taken entirely from Intent extras: amount,
 * unit, title, creation time, description and a unit explanation. onCreate binds the views before
 * initView fills them, so every field is set by the time text is written. The back row closes the
 * screen; the money-info row opens a dialog with the unit explanation, but only when that extra
 * was supplied.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class MyPublicinfoActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    private String typename;
    private String typeId;
    private String money;
    private String title;
    private String info;
    private String unit;
    /**
     * Explanation shown inline in tvServiceinfo and again in the dialog from showInfo; null or
     * empty means tapping the money-info row does nothing.
     */
    private String UnitDes;
    private String CreateDateTimeText;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.tv_info)
    ExpandableTextView tvInfo;
    @BindView(R.id.ly_moneyinfo)
    LinearLayout lyMoneyinfo;
    @BindView(R.id.tv_serviceinfo)
    TextView tvServiceinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publicinfo);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // precede initView, which writes to them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        typename = getIntent().getStringExtra("typename");
        typeId = getIntent().getStringExtra("typeId");
        money = getIntent().getStringExtra("money");
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");
        unit = getIntent().getStringExtra("unit");
        UnitDes = getIntent().getStringExtra("UnitDes");
        // The creation time arrives under the key "time", not under a key matching the field name.
        CreateDateTimeText = getIntent().getStringExtra("time");

        tvInfo.setText(info);
        tvTitle.setText(title);
        tvMoney.setText(money);
        tvUnit.setText(unit);
        tvTime.setText(CreateDateTimeText);
        tvServiceinfo.setText(UnitDes);
    }

    public void showInfo(String UnitDes) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        // The dialog is created bare from the builder; its whole body comes from the money_info
        // layout rather than a builder title or message.
        final AlertDialog dialog = alertDialog.create();
        View view = View.inflate(this, R.layout.money_info, null);
        TextView prompt_content = (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText(UnitDes);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Called after show because the alert dialog installs its default layout when first shown,
        // which would replace a custom view set earlier.
        dialog.getWindow().setContentView(view);
    }

    @OnClick({R.id.back, R.id.ly_moneyinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_moneyinfo:
                // Null and empty strings both skip the dialog, so an absent extra never opens an
                // empty prompt.
                if (!TextUtils.isEmpty(UnitDes)) {
                    showInfo(UnitDes);
                }
                break;
        }
    }
}

package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.ProductAdapter;
import com.example.administrator.free_will_android.bean.EnterpriseBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

/**
 * Industry picker. The "BodyContent" extra is the raw enterprise-parameters JSON; each industry is
 * listed with its sub-industries, and ProductAdapter returns the tapped one ("IndustryName",
 * "IndustryId") and closes this screen.
 */
public class IndustryActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_industry)
    RecyclerView recyIndustry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        EnterpriseBean enterpriseBean = new Gson().fromJson(getIntent().getStringExtra("BodyContent"), EnterpriseBean.class);
        if (enterpriseBean == null || enterpriseBean.getBodyContent() == null || enterpriseBean.getBodyContent().getIndustrys() == null) {
            return;
        }
        recyIndustry.setLayoutManager(new LinearLayoutManager(this));
        // The adapter casts its context to Activity to return the result, so this Activity is passed.
        recyIndustry.setAdapter(new ProductAdapter(this, enterpriseBean.getBodyContent().getIndustrys()));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

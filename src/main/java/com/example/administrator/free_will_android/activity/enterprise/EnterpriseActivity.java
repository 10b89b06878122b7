/*
 * Collects company registration details from several pickers and passes them on to
 * NextEnterpriseActivity. onCreate registers with ActivityCollector and fetches enterprise
 * parameters. The parsed EnterpriseBean feeds the scale and financing-stage wheels, and on status
 * 20000 the raw JSON is kept in BodyContent for IndustryActivity. Name, license and industry come
 * back through onActivityResult under request codes 101, 102 and 103. The share row checks the
 * collected values in a fixed order and starts the next screen only when all are present.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.EnterpriseBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class EnterpriseActivity extends BaseActivity {
    private static final String TAG = "EnterpriseActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_license)
    RelativeLayout rlLicense;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.rl_gm)
    RelativeLayout rlGm;
    @BindView(R.id.rl_phase)
    RelativeLayout rlPhase;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.tv_phase)
    TextView tvPhase;
    /**
     * Each value is filled only by its own picker; all are read when starting the next screen.
     */
    private String CompanyName;
    private String headurl;
    private String IndustryName;
    private String IndustryId;
    private String Scale;
    private String FinancingStage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        getUtils();
    }

    /**
     * Set by the parameter fetch whatever its status; the wheel cases guard against it, its body
     * and each list being null.
     */
    private EnterpriseBean enterpriseBean = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; only a non-empty extra decides whether a value is taken.
        switch (requestCode) {
            case 101:
                // A return without data leaves the previous value and label unchanged.
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("CompanyName"))) {
                    return;
                }
                CompanyName = data.getStringExtra("CompanyName");
                tvName.setText(CompanyName);
                // Grey text marks a row as filled.
                tvName.setTextColor(Color.parseColor("#ff9a9a9a"));
                break;
            case 102:
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("headurl"))) {
                    return;
                }
                headurl = data.getStringExtra("headurl");
                // The label shows fixed "uploaded" text, while the URL itself is kept in headurl.
                tvLicense.setText("已上传");
                tvLicense.setTextColor(Color.parseColor("#ff9a9a9a"));
                break;
            case 103:
                if (data == null) {
                    return;
                }
                // Name and id must both be non-empty, so they are always updated together; this is
                // why the share step needs to check only IndustryName.
                if (TextUtils.isEmpty(data.getStringExtra("IndustryName"))) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("IndustryId"))) {
                    return;
                }
                IndustryName = data.getStringExtra("IndustryName");
                IndustryId = data.getStringExtra("IndustryId");
                tvIndustry.setText(IndustryName);
                tvIndustry.setTextColor(Color.parseColor("#ff9a9a9a"));
                break;

        }


    }

    /**
     * 获取企业参数
     */
    private void getUtils() {
        // The parameter request is sent with an empty map.
        Map<String, String> parms = new HashMap<>();
        LoanService.getGetEnterpriseParams(parms, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: " + s);
                // enterpriseBean is stored for any status, but BodyContent only on 20000, so the
                // industry row stays inert unless the fetch succeeded.
                enterpriseBean =new Gson().fromJson(s,EnterpriseBean.class);
                if (enterpriseBean.getCodeStatus() == 20000){
                    BodyContent =s;
                }
            }
        });
    }

    private String BodyContent;
    @OnClick({R.id.back, R.id.rl_name, R.id.rl_license, R.id.rl_industry, R.id.rl_gm, R.id.rl_phase, R.id.rl_share})
    public void onViewClicked(View view) {
        // One Intent serves every case; each case sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_name:
                intent.setClass(EnterpriseActivity.this, CompanyActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.rl_license:
                intent.setClass(EnterpriseActivity.this, LicenseActivity.class);
                // Sends the current headurl, which is null until a license result has come back.
                intent.putExtra("headurl", headurl);
                startActivityForResult(intent, 102);
                break;
            case R.id.rl_industry:
                // Taps are ignored until the parameter fetch has stored BodyContent.
                if (TextUtils.isEmpty(BodyContent)) {
                    return;
                }
                intent.setClass(EnterpriseActivity.this, IndustryActivity.class);
                intent.putExtra("BodyContent", BodyContent);
                startActivityForResult(intent, 103);
                break;
            case R.id.rl_gm:
                if (enterpriseBean == null){
                    return;
                }
                if (enterpriseBean.getBodyContent() == null){
                    return;
                }
                if (enterpriseBean.getBodyContent().getScale() == null){
                    return;
                }
                // The selected wheel position indexes back into the same list; for example
                // position 2 picks the third scale entry.
                Util.alertBottomWheelOption2(this, enterpriseBean.getBodyContent().getScale(), new Util.OnWheelViewClick() {

                    @Override
                    public void onClick(View view, int postion) {
                        Scale = enterpriseBean.getBodyContent().getScale().get(postion);
                        // The label update is posted to the UI thread through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvGm.setText(Scale);
                                tvGm.setTextColor(Color.parseColor("#ff9a9a9a"));
                            }
                        });
                    }
                });
                break;
            case R.id.rl_phase:
                if (enterpriseBean == null){
                    return;
                }
                if (enterpriseBean.getBodyContent() == null){
                    return;
                }
                if (enterpriseBean.getBodyContent().getFinancingStage() == null){
                    return;
                }
                Util.alertBottomWheelOption2(this, enterpriseBean.getBodyContent().getFinancingStage(), new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Chosen the same way as scale, by indexing the financing-stage list with
                        // the wheel position.
                        FinancingStage = enterpriseBean.getBodyContent().getFinancingStage().get(postion);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPhase.setText(FinancingStage);
                                tvPhase.setTextColor(Color.parseColor("#ff9a9a9a"));
                            }
                        });

                    }
                });
                break;
            case R.id.rl_share:
                // The checks run in a fixed order and stop at the first missing value, each with
                // its own toast.
                if (TextUtils.isEmpty(CompanyName)) {
                    Toast.makeText(EnterpriseActivity.this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(headurl)){
                    ToastUtil.showToast(this,"暂未上传公司营业执照，请上传");
                    return;
                }
                if (TextUtils.isEmpty(IndustryName)) {
                    Toast.makeText(EnterpriseActivity.this, "请选择公司所属行业", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Scale)) {
                    Toast.makeText(EnterpriseActivity.this, "请选择公司人员规模", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(FinancingStage)) {
                    Toast.makeText(EnterpriseActivity.this, "请选择公司融资阶段", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses startActivity rather than startActivityForResult, so no result comes back
                // to this screen.
                intent.setClass(EnterpriseActivity.this,NextEnterpriseActivity.class);
                intent.putExtra("CompanyName",CompanyName);
                intent.putExtra("headurl",headurl);
                intent.putExtra("IndustryId",IndustryId);
                intent.putExtra("Scale",Scale);
                intent.putExtra("FinancingStage",FinancingStage);
                startActivity(intent);
                break;
        }
    }
}

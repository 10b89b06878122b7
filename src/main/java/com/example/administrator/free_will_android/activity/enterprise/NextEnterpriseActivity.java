/*
 * Runs the second step of enterprise verification. It carries the company name, business license
 * value, industry, scale and financing stage passed in by the previous screen. It also collects
 * the certifier's name, position, ID number and ID photos, then submits everything in one request.
 * Each certifier item opens its own editing activity with a request code from 201 to 204, and
 * onActivityResult stores the returned value and updates the matching row. The submit button
 * checks every item and the agreement checkbox before getAddEnterUtils posts the form.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PublicEnteroriseBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NextEnterpriseActivity extends BaseActivity {

    private static final String TAG = "NextEnterpriseActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.rl_gm)
    RelativeLayout rlGm;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.rl_phase)
    RelativeLayout rlPhase;
    @BindView(R.id.tv_phase)
    TextView tvPhase;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    /**
     * The agreement checkbox starts checked, and submit is refused while it is unchecked.
     */
    private boolean isCirfim=true;//是否勾选协议
    private String CompanyName;//企业名称
    private String headurl;//营业执照
    private String IndustryId;//行业
    private String Scale;//公司规模
    private String FinancingStage;//融资阶段
    private String Name;//认证人姓名
    private String Position;//认证人职位
    private String CardNumber;//认证人身份证号码
    private String FrontPhoto;//认证人身份证正面照片
    private String BackPhoto;//认证人身份证反面照片
    private LogingBean logingBean;//用户基本信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_enterprise);
        ButterKnife.bind(this);
        // Registered with ActivityCollector, whose finishAll is called after a successful submit.
        ActivityCollector.addActivity(this);
        initData();
    }

    private void initData(){
        logingBean=new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        // The company fields come only from the starting intent. A missing extra leaves its field
        // null, and submit does not check these fields.
        Intent getIntent=getIntent();
        CompanyName=getIntent.getStringExtra("CompanyName");
        headurl=getIntent.getStringExtra("headurl");
        IndustryId=getIntent.getStringExtra("IndustryId");
        Scale=getIntent.getStringExtra("Scale");
        FinancingStage=getIntent.getStringExtra("FinancingStage");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned intent with a non-empty value is accepted. A
        // null intent or an empty value leaves the earlier value and the row text unchanged.
        switch (requestCode){
            //认证人姓名
            case 201:
                if(data==null){
                    return;
                }
                if(TextUtils.isEmpty(data.getStringExtra("Name"))){
                    return;
                }
                Name=data.getStringExtra("Name");
                tvName.setText(Name);
                tvName.setTextColor(Color.parseColor("#ff9a9a9a"));
                break;
            //认证人职位
            case 202:
                if(data==null){
                    return;
                }
                if(TextUtils.isEmpty(data.getStringExtra("Position"))){
                    return;
                }
                Position=data.getStringExtra("Position");
                // The position is shown in the text view of the rl_industry row, which is the row
                // that starts request 202.
                tvIndustry.setText(Position);
                tvIndustry.setTextColor(Color.parseColor("#ff9a9a9a"));
                break;
            //认证人身份证号码
            case 203:
                if(data==null){
                    return;
                }
                if(TextUtils.isEmpty(data.getStringExtra("CardNumber"))){
                    return;
                }
                CardNumber=data.getStringExtra("CardNumber");
                // The ID number is shown in the text view of the rl_gm row, which is the row that
                // starts request 203.
                tvGm.setText(CardNumber);
                tvGm.setTextColor(Color.parseColor("#ff9a9a9a"));

                break;
            //认证人上传身份证照片
            case 204:
                if(data==null){
                    return;
                }
                if(TextUtils.isEmpty(data.getStringExtra("FrontPhoto"))){
                    return;
                }
                // Both photo values must be present. If either is empty, neither is stored, so
                // FrontPhoto and BackPhoto always change together.
                if(TextUtils.isEmpty(data.getStringExtra("BackPhoto"))){
                    return;
                }
                FrontPhoto=data.getStringExtra("FrontPhoto");
                BackPhoto=data.getStringExtra("BackPhoto");
                tvPhase.setText("已上传");
                tvPhase.setTextColor(Color.parseColor("#ff9a9a9a"));
                break;

        }
    }

    @OnClick({R.id.back, R.id.tv_xy, R.id.rl_phase, R.id.rl_industry,R.id.rl_gm,R.id.ly_cirfim, R.id.enter_commit, R.id.rl_name})
    public void onViewClicked(View view) {
        // Shared intent for the four rows that open an editing activity. Each row sets its own
        // target class and request code, and onActivityResult matches on that code.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_xy:
                Intent intent2=new Intent(this, WebViewActivity.class);
                intent2.putExtra("title","闲将信息发布规范");
                intent2.putExtra("url","https://files.example/%E9%97%B2%E5%B0%86%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE/%E9%97%B2%E5%B0%86%E4%BF%A1%E6%81%AF%E5%8F%91%E5%B8%83%E8%A7%84%E8%8C%83.html");
                startActivity(intent2);
                break;
            //姓名
            case R.id.rl_name:
                intent.setClass(this,EditnameActivity.class);
                startActivityForResult(intent,201);
                break;
            //职位
            case R.id.rl_industry:
                intent.setClass(this,EditpositionActivity.class);
                startActivityForResult(intent,202);
                break;
            //身份证
            case R.id.rl_gm:
                intent.setClass(this,EditcardActivity.class);
                startActivityForResult(intent,203);
                break;
            //上传证件
            case R.id.rl_phase:
                intent.setClass(this, LicenseAuthenActivity.class);
                startActivityForResult(intent,204);
                break;
            case R.id.ly_cirfim:
                // Flips the agreement state and swaps the checkbox image to match. Only submit
                // reads this flag.
                if(isCirfim){
                    isCirfim=false;
                    ivSelect.setImageResource(R.mipmap.unselected);
                }else{
                    isCirfim=true;
                    ivSelect.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.enter_commit:
                // The checks run in this order and stop at the first failure with a toast.
                // CardNumber is checked for emptiness before its length, so length() is never
                // called on null.
                if(TextUtils.isEmpty(Name)){
                    ToastUtil.showToast(this,"请填写认证人姓名");
                    return;
                }
                if(TextUtils.isEmpty(Position)){
                    ToastUtil.showToast(this,"请填写认证人职位");
                    return;
                }
                if(TextUtils.isEmpty(CardNumber)){
                    ToastUtil.showToast(this,"请填写身份证号码");
                    return;
                }
                // Only the length is checked: any 18-character entry passes, while a 15-digit
                // number is refused.
                if(CardNumber.length()!=18){
                    ToastUtil.showToast(this,"身份证号码输入有误");
                    return;
                }
                if(TextUtils.isEmpty(FrontPhoto)){
                    ToastUtil.showToast(this,"请上传认证人证件照片");
                    return;
                }
                if(TextUtils.isEmpty(BackPhoto)){
                    ToastUtil.showToast(this,"请上传认证人证件照片");
                    return;
                }

                if(!isCirfim){
                    ToastUtil.showToast(this,"请阅读协议后再提交");
                    return;
                }
                getAddEnterUtils();
                break;
        }
    }

/**
　　　添加企业认证
 */
private void getAddEnterUtils(){
    // VerifyTime is the device's local time in the form yyyy-MM-ddTHH:mm:ss.SSS. The formatted
    // text has one space between date and time, and splitting there and joining with T gives that
    // form, with no time-zone part.
    Date date=new Date();
    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    String time=format.format(date);
    String[] parts=time.split(" ");
    String verifyTime=parts[0]+"T"+parts[1];
    // Values the user does not supply are sent as empty strings. VerifyStatus is sent as the
    // integer 1, not as a string.
    Map<String,Object> map=new HashMap<>();
    map.put("Id","");
    map.put("UserInfoId",logingBean.getBodyContent().getId());
    map.put("EnterpriseName",CompanyName);
    map.put("BusinessLicense",headurl);
    map.put("Industry",IndustryId);
    map.put("Scale",Scale);
    map.put("FinancingStage",FinancingStage);
    map.put("CertifierName",Name);
    map.put("CertifierPosition",Position);
    map.put("CertifierIdNumber",CardNumber);
    map.put("CertifierFrontPhoto",FrontPhoto);
    map.put("CertifierBackPhoto",BackPhoto);
    map.put("CertifierHoldingPhoto","");
    map.put("VerifyStatus",1);
    map.put("VerifyTime",verifyTime);
    map.put("Reason","");
    LoanService.getAddEnterpriseInfo(map, new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d(TAG, "onError: ");
            // Network failure only shows a toast. Every entered value stays in place, so the user
            // can press submit again.
            Toast.makeText(NextEnterpriseActivity.this,"请检查网络连接...",Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onResponse(String response, int id) {
            Log.d(TAG, "onResponse: ");
            PublicEnteroriseBean bean=new Gson().fromJson(response,PublicEnteroriseBean.class);
            // Only status 20000 is acted on: a thank-you toast, then finishAll. Any other status
            // leaves the screen as it is, with no message.
            if(bean.getCodeStatus()==20000){
                    Toast.makeText(NextEnterpriseActivity.this,"感谢您提交认证，我们会于24小时内给您回馈",Toast.LENGTH_SHORT).show();
                    ActivityCollector.finishAll();
            }
        }
    });
}
}

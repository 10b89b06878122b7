/*
 * Shows the detail of one hired work order. It reads the order id passed in as the "orderId" extra
 * and the user id from the stored login, then requests the order detail. Only a reply with status
 * 20000 and a body reaches setData, which fills the views. setData also chooses the member layout
 * when the VIP fee is above zero and the plain layout otherwise.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MyemployessOrderBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyemployeesinfoActivity extends BaseActivity {
    private static final String TAG = "MyemployeesinfoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_glmoney)
    TextView tvGlmoney;
    @BindView(R.id.tv_glmoney1)
    TextView tvGlmoney1;
    @BindView(R.id.tv_sfmoney)
    TextView tvSfmoney;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_vip)
    View viewVip;
    @BindView(R.id.tv_vipmoney)
    TextView tvVipmoney;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    /**
     * Set from the launching Intent, and sent unchanged as the request's orderId.
     */
    private String orderId;//工单id
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemployeesinfo);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // The id is sent as the Intent gives it; a missing extra leaves it null.
        orderId = getIntent().getStringExtra("orderId");
        getUtils();
    }

    private void getUtils() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("orderId", orderId);
        LoanService.getMyResumeEmployeeOrderDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so the views keep their layout defaults.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                MyemployessOrderBean orderBean = new Gson().fromJson(response, MyemployessOrderBean.class);
                // A reply with any other status, or with no body, leaves the screen unfilled and
                // shows no message.
                if (orderBean.getCodeStatus() == 20000) {
                    //成功
                    if (orderBean.getBodyContent() != null) {
                        setData(orderBean.getBodyContent());
                    }
                }
            }
        });
    }

    private void setData(MyemployessOrderBean.BodyContentBean bodyContentBean) {
        tvMoney.setText(TimeUtils.getNumberFormat(bodyContentBean.getOrderAmount()));
        GlideUtils.GildeCircle(this, bodyContentBean.getEmployee_Profile(), R.mipmap.head_def, ivHead);
        // A gender of "0" leaves gender out of the name line, "1" adds the male label, and any
        // other value adds the female label.
        if (bodyContentBean.getEmployee_Gender().equals("0")) {
            tvName.setText(bodyContentBean.getEmployee_Name() + "·" + bodyContentBean.getEmployee_JobPositionText());
        } else if (bodyContentBean.getEmployee_Gender().equals("1")) {
            tvName.setText(bodyContentBean.getEmployee_Name() + "·男·" + bodyContentBean.getEmployee_JobPositionText());
        } else {
            tvName.setText(bodyContentBean.getEmployee_Name() + "·女·" + bodyContentBean.getEmployee_JobPositionText());
        }
        tvPhonenumber.setText(bodyContentBean.getContactNumber());
        tvMoney1.setText("￥" + bodyContentBean.getOrderAmount());
        tvGlmoney1.setText("￥" +  bodyContentBean.getManageFee());
        // A VIP fee above zero shows the VIP row and divider, shows the manage fee in tvGlmoney1,
        // and strikes through tvGlmoney, which then shows one tenth of the order amount. For
        // example, an amount of 500 shows 50.
        if (bodyContentBean.getVipFee() > 0) {
            //会员
            rlVip.setVisibility(View.VISIBLE);
            viewVip.setVisibility(View.VISIBLE);
            tvGlmoney1.setVisibility(View.VISIBLE);
            tvGlmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG); //中间划线
            tvGlmoney.setText("￥" + bodyContentBean.getOrderAmount() / 10);

        } else {
            rlVip.setVisibility(View.GONE);
            viewVip.setVisibility(View.GONE);
            tvGlmoney1.setVisibility(View.GONE);
            // Setting only the anti-alias flag also removes the strike-through, if the member
            // branch set it on this TextView.
            tvGlmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);//取消设置的中间划线
            tvGlmoney.setText("￥" + bodyContentBean.getManageFee());
        }
        tvVipmoney.setText("￥" + bodyContentBean.getVipFee());
        tvSfmoney.setText("￥" + bodyContentBean.getTotalFee());
        tvOrdernumber.setText(bodyContentBean.getId());
        // Every "T" in the pay time is replaced with two spaces, so the date and the time are
        // shown apart.
        tvTime.setText(bodyContentBean.getPayDateTime().replaceAll("T", "  "));

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

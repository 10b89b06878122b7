/*
 * Shows a service contract between the logged-in user and the other party, and starts paying for
 * that service. onCreate parses the service from the intent extra "dataBeans" and the user from
 * stored login JSON, then fills in the contract text. Paying requires the agreement flag isCirfim
 * to be true; it asks the server for a prepay order and, on code 20000 with WeChat installed,
 * hands the returned fields to WeChat. The payment result comes back as a BaseResp over EventBus,
 * received only between onStart and onStop, and either outcome closes every activity tracked by
 * ActivityCollector.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractActivity extends BaseActivity implements View.OnTouchListener {

    private static final String TAG = "ContractActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_partyname)
    TextView tvPartyname;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_sercontent)
    TextView tvSercontent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.ly_moneyinfo)
    LinearLayout lyMoneyinfo;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    /**
     * Starts true, so paying works without touching the agreement row; each ly_cirfim click flips
     * it and swaps the check icon.
     */
    private boolean isCirfim = true; //是否确认
    /**
     * Whether tvUnitDes is expanded; each ly_moneyinfo click flips it and swaps the arrow icon.
     */
    private boolean isShow = false;
    //封装的body类
    private ServiceRecomendBean.BodyContentBean bodyContentBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which finds the @BindView fields in
        // that layout. initData runs last because it writes to those fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Expects the extra to hold JSON of ServiceRecomendBean.BodyContentBean and a stored login;
     * neither parsed object is checked for null before use.
     */
    private void initData() {
        // Watches touches on the scroll view so onTouch can show or hide the header title while
        // scrolling.
        scrView.setOnTouchListener(this);
        String str = getIntent().getStringExtra("dataBeans");
        bodyContentBean = new Gson().fromJson(str, ServiceRecomendBean.BodyContentBean.class);
        LogingBean loginBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        //甲方信息
        tvName.setText("甲方： " + loginBean.getBodyContent().getNickName());

        tvPartyname.setText("乙方： " + bodyContentBean.getNickName());
        tvSertitle.setText(bodyContentBean.getServiceTitle());
        tvSercontent.setText(bodyContentBean.getServiceContent());
        // Price and unit are joined with no separator, e.g. price 50 and unit "/h" give "50/h".
        tvMoney.setText(bodyContentBean.getPrice() + bodyContentBean.getUnit());
        tvUnitDes.setText(bodyContentBean.getUnitDes());
        // The same heading goes in the body text and in the header title; onTouch shows the header
        // copy only once the content is scrolled.
        tvTitle.setText("闲将" + bodyContentBean.getParentServiceTypeName() + "服务合同");
        title.setText("闲将" + bodyContentBean.getParentServiceTypeName() + "服务合同");

    }

    /*       APP支付完成回调         */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp event) {
        // Only responses of type 5 are handled; for those, errCode 0 gives the success toast and
        // any other value the failure toast. Both branches close all tracked activities, this one
        // included.
        if (event.getType() == 5) {
            if (event.errCode == 0) {
                Toast.makeText(this, "付费购买服务成功", Toast.LENGTH_LONG).show();
                ActivityCollector.finishAll();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                ActivityCollector.finishAll();
            }
        }
    }

    /**
     * EventBus注册
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Results posted while the activity is stopped are not delivered to onMessageEvent.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back, R.id.ly_cirfim, R.id.ly_moneyinfo, R.id.tv_xy, R.id.tv_pay, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_cirfim:
                if (isCirfim) {
                    isCirfim = false;
                    ivSelect.setImageResource(R.mipmap.unselected);
                } else {
                    isCirfim = true;
                    ivSelect.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.ly_moneyinfo:
                if (isShow) {
                    ivType.setImageResource(R.mipmap.s_top);
                    tvUnitDes.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ivType.setImageResource(R.mipmap.s_bottom);
                    tvUnitDes.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.tv_pay:
                // Paying is blocked while the agreement flag is false; a toast asks the user to
                // read the agreement first.
                if (!isCirfim) {
                    Toast.makeText(ContractActivity.this, "请阅读协议后，提交订单", Toast.LENGTH_SHORT).show();
                    return;
                }
                //付款逻辑
                getPayUtils(bodyContentBean.getId());
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_xy:
                //跳转闲将协议
                Intent intent = new Intent(ContractActivity.this, WebViewActivity.class);
                intent.putExtra("title", "闲将服务基础合同");
                intent.putExtra("url", "https://docs.example/service-contract.html");
                startActivity(intent);
                break;
        }
    }



    /**
     * APP生成服务购买预支付订单
     */
    private void getPayUtils(String OrderId) {
        // Login JSON is parsed again here; its user id and the service id are the only request
        // parameters.
        Map<String, Object> params = new HashMap<>();
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        params.put("UserInfoId", bean.getBodyContent().getId());
        params.put("ServiceId", OrderId);
        LoanService.getPayForServiceBuy_Client(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A network failure gives a toast only; the user can press pay again.
                Toast.makeText(ContractActivity.this, "请检查网络连接....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ServicePayBean servicePayBean = new Gson().fromJson(response, ServicePayBean.class);
                // Only code 20000 leads to payment; any other code ends here with no message.
                if (servicePayBean.getCodeStatus() == 20000) {
                    //调用微信APP端微信支付
                    if (WxUtils.isWeChatAppInstalled(ContractActivity.this)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        // Every field, including the sign, comes from the server response; only
                        // the package value "Sign=WXPay" is fixed here.
                        builder.setAppId(servicePayBean.getBodyContent().getAppid())
                                .setPartnerId(servicePayBean.getBodyContent().getPartnerId())
                                .setPrepayId(servicePayBean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(servicePayBean.getBodyContent().getNonceStr())
                                .setTimeStamp(servicePayBean.getBodyContent().getTimeStamp())
                                .setSign(servicePayBean.getBodyContent().getSign())
                                .build().toWXPayNotSign(ContractActivity.this);
                    } else {
                        Toast.makeText(ContractActivity.this, "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //标题的展示
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Registered only on scrView, so v is the scroll view; DOWN and UP do nothing.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                //垂直方向滚动的距离
                int scrollY = v.getScrollY();
                //此ScrollView在垂直方向上的高度
                int height = v.getHeight();
                // Height and measured content height are read but not used by the visibility rule
                // below.
                int scrollViewMeasuredHeight = scrView.getChildAt(0).getMeasuredHeight();
                // The title shows once the content is scrolled more than 10 pixels: scrollY 11
                // shows it, 10 or less hides it. The check runs only during a move, so a fling
                // that ends after the finger lifts does not update it.
                if (scrollY > 10) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning false leaves the event to the ScrollView, so it still scrolls normally.
        return false;
    }


}

/*
 * Shows the user's account balance and coupon list. initData attaches an empty adapter first. It
 * then fills the balance from the reply passed in by the caller or, if none was passed, from its
 * own request, and finally requests the coupons; both requests need the saved user id. setAmount
 * handles both the passed-in reply and the fetched one, so both paths format the balance the same
 * way. Each reply is handled in a StringCallback method that updates the views directly.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.WalletAdapter;
import com.example.administrator.free_will_android.bean.AmountBean;
import com.example.administrator.free_will_android.bean.CoupponBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的钱包：账户余额和优惠券。MineFragment 把 UserInfo/Get_GetUserInfoAccount 的原始回复放在
 * "response" 里传进来；它为空（请求还没回来或失败）时这里自己再请求一次。
 * 余额取回复 BodyContent 里的 Amount。
 */
public class WalletActivity extends BaseActivity {
    private static final String TAG = "WalletActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.wallet_recy)
    RecyclerView walletRecy;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    private LogingBean logingBean = null;
    private WalletAdapter walletAdapter = null;
    /**
     * Handed to WalletAdapter when it is created; later coupon replies go through
     * walletAdapter.UpdateList rather than this list.
     */
    private List<CoupponBean.BodyContentBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // The adapter is attached before any request starts, so a coupon reply always has an
        // adapter to update.
        walletAdapter = new WalletAdapter(this, dataBeans);
        walletRecy.setLayoutManager(new LinearLayoutManager(this));
        walletRecy.setAdapter(walletAdapter);

        String response = getIntent().getStringExtra("response");
        // The passed-in balance is shown even when no user is signed in, because this step runs
        // before the login check.
        if (!TextUtils.isEmpty(response)) {
            setAmount(response);
        }
        if (logingBean == null || logingBean.getBodyContent() == null
                || TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            ivShow.setVisibility(View.VISIBLE);
            return;
        }
        // A non-empty passed-in reply counts as the balance even if its code was not 20000; only a
        // missing or empty one triggers getAmount.
        if (TextUtils.isEmpty(response)) {
            getAmount();
        }
        getCouponList();
    }

    /**
     * 显示余额。回复不是 20000 或没有 Amount 时余额显示 0.00。
     */
    private void setAmount(String response) {
        double amount = 0;
        AmountBean amountBean = new Gson().fromJson(response, AmountBean.class);
        if (amountBean != null && amountBean.getCodeStatus() == 20000 && amountBean.getBodyContent() != null) {
            // BodyContent is turned back into a JSON tree so Amount can be read by key whatever
            // Java type AmountBean gives it. For example, a body of {"Amount": 12.5} yields 12.5,
            // while a body without Amount or with Amount null leaves 0.
            JsonElement body = new Gson().toJsonTree(amountBean.getBodyContent());
            if (body.isJsonObject()) {
                JsonObject object = body.getAsJsonObject();
                if (object.has("Amount") && !object.get("Amount").isJsonNull()) {
                    amount = object.get("Amount").getAsDouble();
                }
            }
        } else if (amountBean != null && !TextUtils.isEmpty(amountBean.getMessage())) {
            ToastUtil.showToast(this, amountBean.getMessage());
        }
        // Runs on every path, so a failed or unreadable reply still overwrites the text with the
        // formatted zero.
        tvMoney.setText(TimeUtils.getNumberFormat(amount));
    }

    //获取账户余额
    private void getAmount() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoAccount(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(WalletActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                setAmount(response);
            }
        });
    }

    /**
     * 优惠券列表，参数与 OrderdetailsActivity 取优惠券时相同。过期的券由 WalletAdapter 置灰。
     */
    private void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        map.put("status", "0");
        map.put("coupponType", "1");
        LoanService.getGetCouponList(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A failed coupon request shows the empty image but no toast, unlike getAmount.
                ivShow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                CoupponBean coupponBean = new Gson().fromJson(response, CoupponBean.class);
                if (coupponBean.getCodeStatus() == 20000) {
                    // The empty-state image follows only this reply: it is shown for a null or
                    // empty body and hidden otherwise, and UpdateList receives the body in both
                    // cases.
                    if (coupponBean.getBodyContent() == null || coupponBean.getBodyContent().size() <= 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    } else {
                        ivShow.setVisibility(View.GONE);
                    }
                    walletAdapter.UpdateList(coupponBean.getBodyContent());
                } else {
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(WalletActivity.this, coupponBean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one of the user's service orders, passed in as JSON, and asks the server for the
 * evaluation given to that order. setStatus turns OrderStatus into a label, an icon and up to two
 * buttons. onViewClicked uses the current status to route a button either straight to payment or
 * through the Clean confirmation dialog. The dialog's confirm button starts a cancel, delete, or
 * confirm/refund request. A successful reply changes dataBean's status and calls setStatus again,
 * so dataBean is the state that the click handlers, the network callbacks and the EventBus payment
 * handler all share. Payment results arrive as BaseResp events, which are only received between
 * onStart and onStop.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.OrdersBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Details of one of my service orders (extra "dataBeans", the JSON of an
 * OrdersBean.BodyContentBean) with the evaluation given for it
 * (Service/Get_GetEvaluateByOrderId). It offers the same actions as the order row in
 * OrdersAdapter: status 0 pay or delete, 1 cancel, 4 confirm or refund.
 */
public class MyOrdersInfoActivity extends BaseActivity {
    private static final String TAG = "MyOrdersInfoActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_sercontent)
    TextView tvSercontent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ljtime)
    TextView tvLjtime;
    @BindView(R.id.tv_timedate)
    TextView tvTimedate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_delect)
    TextView tvDelect;

    /**
     * Stays null unless initView can parse the extra, and initView finishes the activity in that
     * case. Later methods read it without null checks and rely on that.
     */
    private OrdersBean.BodyContentBean dataBean = null;
    /**
     * Parsed from the stored login JSON. getLoginId tolerates it being null or lacking a body.
     */
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_info);
        // Binding has to happen before initView, because initView writes straight into the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Gson returns null for null input, so with no stored login this stays null, and every
        // action that needs the user id later does nothing.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        String json = getIntent().getStringExtra("dataBeans");
        // A missing or empty extra skips parsing and leaves dataBean null, which the check below
        // handles.
        if (!TextUtils.isEmpty(json)) {
            dataBean = new Gson().fromJson(json, OrdersBean.BodyContentBean.class);
        }
        if (dataBean == null) {
            ToastUtil.showToast(this, "订单信息有误");
            finish();
            // The return stops the view filling below from dereferencing the null order, because
            // finish() does not end onCreate by itself.
            return;
        }
        GlideUtils.GildeCircle(this, dataBean.getProfilePicture(), R.mipmap.head_def, ivHead);
        tvName.setText(dataBean.getNickName());
        tvSertitle.setText(dataBean.getServiceTitle());
        tvSercontent.setText(dataBean.getServiceContent());
        // The unit already names the currency ("元/小时"): joined to the price as ContractActivity does.
        tvPrice.setText("单价：" + TimeUtils.getNumberFormat(dataBean.getPrice()) + (dataBean.getUnit() == null ? "" : dataBean.getUnit()));
        tvMoney.setText(TimeUtils.getNumberFormat(dataBean.getActualAmount()));
        tvOrdernumber.setText("订单编号：" + dataBean.getId());
        // A null create time is replaced with an empty string so the label does not end in the
        // word "null".
        tvTime.setText("下单时间：" + (dataBean.getCreateDateTimeText() == null ? "" : dataBean.getCreateDateTimeText()));
        // setStatus draws synchronously. getEvaluate only starts a request, and its reply fills
        // tvEvaluate later on the callback.
        setStatus();
        getEvaluate();
    }

    /**
     * Draws the status, the work times and the two buttons for the current OrderStatus, as the
     * order row does.
     */
    private void setStatus() {
        // This text is always set, but the reset below hides tvLjtime, and only status 2 shows it
        // again.
        tvLjtime.setText("累积工作： " + (dataBean.getTotalWorkTime() == null ? "" : dataBean.getTotalWorkTime()));
        // First choose the work-time text from isWorking and currentWorkTime. With isWorking 0 and
        // an empty current time, the view is hidden. The status switch below can still override
        // this visibility.
        if (dataBean.getIsWorking() == 1) {
            tvTimedate.setText("正在工作...");
            tvTimedate.setTextColor(Color.parseColor("#ffe71015"));
            tvTimedate.setVisibility(View.VISIBLE);
        } else {
            tvTimedate.setTextColor(Color.parseColor("#999999"));
            if (TextUtils.isEmpty(dataBean.getCurrentWorkTime())) {
                tvTimedate.setVisibility(View.GONE);
            } else {
                tvTimedate.setVisibility(View.VISIBLE);
                tvTimedate.setText("本次工作：" + dataBean.getCurrentWorkTime());
            }
        }
        // Reset before the switch, because setStatus runs again after each status change and each
        // case only turns on what it needs. For example, after paying, status 0 becomes 1, and the
        // delete button that case 0 showed is hidden again here.
        tvPay.setVisibility(View.GONE);
        tvDelect.setVisibility(View.GONE);
        tvLjtime.setVisibility(View.GONE);
        ivType.setVisibility(View.VISIBLE);
        // Each case also sets tvTimedate's visibility, overriding the choice above. For 0, 1, 3
        // and values outside 0 to 6, the work time is never shown, even while isWorking is 1.
        switch (dataBean.getOrderStatus()) {
            case 0:
                tvStatus.setText("待付款");
                ivType.setImageResource(R.mipmap.iv_npay);
                tvPay.setVisibility(View.VISIBLE);
                tvDelect.setVisibility(View.VISIBLE);
                tvPay.setText("去付款");
                tvDelect.setText("删除订单");
                tvTimedate.setVisibility(View.GONE);
                break;
            case 1:
                tvStatus.setText("待接单");
                ivType.setImageResource(R.mipmap.iv_orderscirfim);
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setText("取消订单");
                tvTimedate.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("服务中");
                ivType.setImageResource(R.mipmap.iv_execution);
                tvLjtime.setVisibility(View.VISIBLE);
                tvTimedate.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatus.setText("服务者已拒绝");
                ivType.setVisibility(View.GONE);
                tvTimedate.setVisibility(View.GONE);
                break;
            case 4:
                tvStatus.setText("待确认");
                ivType.setImageResource(R.mipmap.iv_execution);
                tvPay.setVisibility(View.VISIBLE);
                tvDelect.setVisibility(View.VISIBLE);
                tvPay.setText("确认完成");
                tvDelect.setText("申请退款");
                tvTimedate.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvStatus.setText("已完成");
                ivType.setImageResource(R.mipmap.iv_complete);
                tvTimedate.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvStatus.setText("已退款");
                ivType.setImageResource(R.mipmap.iv_tk);
                tvTimedate.setVisibility(View.VISIBLE);
                break;
            // Also covers 7, which getPostRefund sets after a successful cancel, so a cancelled
            // order shows this label with no icon and no buttons.
            default:
                tvStatus.setText("已取消");
                ivType.setVisibility(View.GONE);
                tvTimedate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 订单评价
     */
    private void getEvaluate() {
        Map<String, String> map = new HashMap<>();
        // The key here is lower-case "orderId", unlike the "OrderId" used by the other requests in
        // this class.
        map.put("orderId", dataBean.getId());
        LoanService.getGetEvaluateByOrderId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A network failure shows the same placeholder as a reply with no evaluation.
                tvEvaluate.setText("暂无评价");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                EvaluateReply reply = new Gson().fromJson(response, EvaluateReply.class);
                // A code other than 20000 and a missing body are treated the same way, with the
                // placeholder text.
                if (reply.CodeStatus != 20000 || reply.BodyContent == null) {
                    tvEvaluate.setText("暂无评价");
                    return;
                }
                EvaluateReply.EvaluateBean bean = reply.BodyContent;
                // The pattern keeps at most one decimal and drops a trailing zero. For example,
                // 4.0 shows as "4", 4.5 as "4.5" and 4.56 as "4.6".
                DecimalFormat format = new DecimalFormat("#0.#");
                StringBuilder text = new StringBuilder();
                text.append("技能  ").append(format.format(bean.Capability)).append("分    ")
                        .append("绩效  ").append(format.format(bean.Effectiveness)).append("分\n")
                        .append("素养  ").append(format.format(bean.ProfessionalLiteracy)).append("分    ")
                        .append("沟通  ").append(format.format(bean.Management)).append("分");
                // The written comment goes on its own line, and only when it is non-empty.
                // Otherwise the two lines of scores are shown alone.
                if (!TextUtils.isEmpty(bean.EvaluateContent)) {
                    text.append("\n").append(bean.EvaluateContent);
                }
                tvEvaluate.setText(text.toString());
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_pay, R.id.tv_delect})
    public void onViewClicked(View view) {
        // Both buttons act on the current OrderStatus, matching the labels setStatus gave them.
        // Statuses with no case here fall through and do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_pay:
                switch (dataBean.getOrderStatus()) {
                    case 0:
                        //去付款
                        getPayUtils();
                        break;
                    case 1:
                        // The second argument is a code that Clean's confirm button switches on,
                        // not the new status. A successful cancel sets status 7.
                        Clean("服务者也许正准备接单，你确认要取消订单吗？", "1");
                        break;
                    case 4:
                        // Code "5" goes to getConfirmOrRefund, which sends it as the new
                        // OrderStatus and sets status 5 locally on success.
                        Clean("确认完成，服务费将支付到服务者账户中，不可撤销，请谨慎操作", "5");
                        break;
                }
                break;
            case R.id.tv_delect:
                switch (dataBean.getOrderStatus()) {
                    case 0:
                        //删除订单
                        Clean("确认删除订单吗？", "0");
                        break;
                    case 4:
                        //申请退款
                        Clean("确认退款，表示你不认可服务者的服务。如退款无正当理由,将损害你的信誉，请谨慎操作", "6");
                        break;
                }
                break;
        }
    }

    /**
     * 操作确认对话框: "1" cancels, "0" deletes, "5"/"6" confirm or refund.
     */
    private void Clean(String message, final String OrderStatus) {
        // The dialog is created from a plain builder. Its content is swapped for the inflated
        // layout after show() below.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View mView = View.inflate(this, R.layout.delete_comment, null);
        TextView tv_title = (TextView) mView.findViewById(R.id.prompt_content);
        tv_title.setText(message);
        TextView btn_cancel = (TextView) mView.findViewById(R.id.btn_cancel);
        TextView btn_comfirm = (TextView) mView.findViewById(R.id.btn_comfirm);
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each code maps to one request. An unknown code only closes the dialog.
                switch (OrderStatus) {
                    case "1":
                        getPostRefund();
                        break;
                    case "0":
                        getdelectOrder();
                        break;
                    case "5":
                    case "6":
                        getConfirmOrRefund(OrderStatus);
                        break;
                }
                // The dialog closes as soon as the request has been started. Success or failure is
                // reported later by a toast from the request's callback.
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // After show(), or the dialog's own layout would replace this view.
        dialog.getWindow().setContentView(mView);
    }

    /**
     * Returns null when nothing is stored or the stored reply has no body. Each request method
     * treats an empty id as a reason to return silently.
     */
    private String getLoginId() {
        if (logingBean == null || logingBean.getBodyContent() == null) {
            return null;
        }
        return logingBean.getBodyContent().getId();
    }

    /**
     * 取消订单
     */
    private void getPostRefund() {
        // With no login id, the request is skipped without any message, and the dialog has already
        // closed.
        if (TextUtils.isEmpty(getLoginId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Unlike the delete and confirm requests, the order id is not checked for emptiness here
        // before it is sent.
        map.put("OrderId", dataBean.getId());
        map.put("UserInfoId", getLoginId());
        map.put("RefundType", 1);
        LoanService.getPostRefund(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyOrdersInfoActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean result = new Gson().fromJson(response, TradingBean.class);
                if (result.getCodeStatus() == 20000) {
                    // Setting 7 sends setStatus to its default case, which shows the cancelled
                    // label and hides both buttons.
                    dataBean.setOrderStatus(7);
                    setStatus();
                    Toast.makeText(MyOrdersInfoActivity.this, "订单已取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyOrdersInfoActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //删除订单
    private void getdelectOrder() {
        if (TextUtils.isEmpty(getLoginId()) || TextUtils.isEmpty(dataBean.getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", dataBean.getId());
        map.put("CurrentUserInfoId", getLoginId());
        LoanService.getDeleteOrder(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyOrdersInfoActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean result = new Gson().fromJson(response, TradingBean.class);
                // A 20000 reply whose body is false shows nothing and leaves the page open. Any
                // other code shows the server's message.
                if (result.getCodeStatus() == 20000) {
                    if (result.isBodyContent()) {
                        Toast.makeText(MyOrdersInfoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // After deleting, the page closes, because there is no longer an order to
                        // show.
                        finish();
                    }
                } else {
                    Toast.makeText(MyOrdersInfoActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 确认完成/申请退款
     */
    private void getConfirmOrRefund(final String OrderStatus) {
        if (TextUtils.isEmpty(getLoginId()) || TextUtils.isEmpty(dataBean.getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", dataBean.getId());
        // The status goes to the server as the string "5" or "6" from the dialog code.
        map.put("OrderStatus", OrderStatus);
        map.put("CurrentUserInfoId", getLoginId());
        LoanService.getUpdateOrderConfirmOrRefundA(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyOrdersInfoActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean result = new Gson().fromJson(response, TradingBean.class);
                if (result.getCodeStatus() == 20000) {
                    // The dialog code picks the local status: "5" gives 5, anything else gives 6.
                    // Neither case in setStatus shows a button, so both actions disappear once
                    // this succeeds.
                    if (OrderStatus.equals("5")) {
                        dataBean.setOrderStatus(5);
                        Toast.makeText(MyOrdersInfoActivity.this, "确认完成", Toast.LENGTH_SHORT).show();
                    } else {
                        dataBean.setOrderStatus(6);
                        Toast.makeText(MyOrdersInfoActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    }
                    // The status is redrawn only on success. A failed reply keeps the old buttons,
                    // so the user can try again.
                    setStatus();
                } else {
                    Toast.makeText(MyOrdersInfoActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks for prepay parameters for the order's service and opens WeChat Pay; the result comes
     * back as a BaseResp on EventBus.
     */
    private void getPayUtils() {
        if (TextUtils.isEmpty(getLoginId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", getLoginId());
        // The service id is sent rather than the order id, so the pay request is keyed by the
        // purchased service.
        map.put("ServiceId", dataBean.getServiceId());
        LoanService.getPayForServiceBuy_Client(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(MyOrdersInfoActivity.this, "请检查网络连接....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ServicePayBean payBean = new Gson().fromJson(response, ServicePayBean.class);
                // A reply code other than 20000 is ignored without a message.
                if (payBean.getCodeStatus() == 20000) {
                    if (WxUtils.isWeChatAppInstalled(MyOrdersInfoActivity.this)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        // Every signed field comes from the server reply unchanged. Only the
                        // package value is a fixed string.
                        builder.setAppId(payBean.getBodyContent().getAppid())
                                .setPartnerId(payBean.getBodyContent().getPartnerId())
                                .setPrepayId(payBean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(payBean.getBodyContent().getNonceStr())
                                .setTimeStamp(payBean.getBodyContent().getTimeStamp())
                                .setSign(payBean.getBodyContent().getSign())
                                .build()
                                .toWXPayNotSign(MyOrdersInfoActivity.this);
                    } else {
                        Toast.makeText(MyOrdersInfoActivity.this, "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //接收支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseResp resp) {
        // Only responses whose getType() is 5 are handled here. An errCode of 0 moves the order to
        // status 1, so the redraw shows the cancel button. Any other errCode only shows a toast.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                Toast.makeText(this, "付费购买服务成功", Toast.LENGTH_LONG).show();
                dataBean.setOrderStatus(1);
                setStatus();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check guards against registering twice, because EventBus throws if a subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Between this call and the next onStart, BaseResp events posted to the default bus are
        // not delivered to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reply of Get_GetEvaluateByOrderId: the buyer's scores for this order (the four
     * dimensions of the provider's evaluation data) and an optional comment.
     */
    private static class EvaluateReply {
        /**
         * Gson fills these private fields by reflection, matching JSON keys to field names
         * exactly. That is why they keep the server's capitalised names.
         */
        private int CodeStatus;
        private String Message;
        private EvaluateBean BodyContent;

        private static class EvaluateBean {
            /**
             * The scores are doubles so that fractional values parse, and getEvaluate formats them
             * with one optional decimal.
             */
            private double Capability;
            private double Effectiveness;
            private double ProfessionalLiteracy;
            private double Management;
            private String EvaluateContent;
        }
    }
}

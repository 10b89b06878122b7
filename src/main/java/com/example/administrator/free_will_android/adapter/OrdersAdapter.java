/*
 * Binds order rows in a list and lets the user act on each order according to its numeric status.
 * convert() draws the row from OrderStatus and IsWorking and attaches two button listeners. Those
 * listeners either call getPayUtils() directly or go through Clean(), a confirmation dialog, to
 * one of three server requests. Each request reads the logged-in user from Preferences and posts
 * through LoanService. On a 20000 code it changes the adapter's shared data list or the item's
 * status and calls notifyDataSetChanged(), which runs convert() again to redraw.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.OrdersBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrdersAdapter extends BaseQuickAdapter<OrdersBean.BodyContentBean, BaseViewHolder> {
    /**
     * layoutResId must name a layout that holds every view id used in convert(), such as tv_title,
     * tv_pay, tv_delect, tv_timedate, tv_ljtime and iv_type.
     */
    public OrdersAdapter(int layoutResId, List<OrdersBean.BodyContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersBean.BodyContentBean item) {
        helper.setText(R.id.tv_title, item.getServiceTitle());
        helper.setText(R.id.tv_info, item.getServiceContent());
        helper.setText(R.id.tv_money, TimeUtils.getNumberFormat(item.getActualAmount()));
        helper.setText(R.id.tv_time, item.getCreateDateTimeText());
        // tv_ljtime is filled for every order, but the status switch below shows it only for
        // status 2.
        helper.setText(R.id.tv_ljtime, "累积工作： " + item.getTotalWorkTime());
        // This block runs before the status switch, and the switch then sets tv_timedate
        // visibility again. So statuses 2, 4, 5 and 6 show it (empty when there is no work
        // time), and 0 and 1 always hide it.
        if (item.getIsWorking() == 1) {
            // While IsWorking is 1, the line shows 正在工作... (working) in red instead of the current
            // work time.
            helper.setText(R.id.tv_timedate, "正在工作...");
            helper.setTextColor(R.id.tv_timedate, Color.parseColor("#ffe71015"));
        } else {
            helper.setTextColor(R.id.tv_timedate, Color.parseColor("#999999"));
            // When not working, an empty current work time blanks and hides the line; a non-empty
            // one is prefixed with 本次工作 (this session).
            if (TextUtils.isEmpty(item.getCurrentWorkTime())) {
                helper.setText(R.id.tv_timedate, "");
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_timedate).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_timedate, "本次工作：" + item.getCurrentWorkTime());
            }
        }
        // Each case sets the icon and the visibility of both buttons and both time lines, because
        // rows are reused and must not keep another order's state. A status with no case, such as
        // 3 or 7, changes none of these views, so they keep what this row's previous bind set.
        switch (item.getOrderStatus()) {
            // Status 0 offers 去付款 (pay) and 删除订单 (delete order).
            case 0:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_npay);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pay, "去付款");
                helper.setText(R.id.tv_delect, "删除订单");
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);
                break;
            // Status 1 offers only 取消订单 (cancel order); tv_delect is hidden.
            case 1:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_orderscirfim);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.setText(R.id.tv_pay, "取消订单");
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);
                break;
            // Status 2 has no buttons and is the only status that shows the accumulated work time.
            case 2:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.getView(R.id.tv_timedate).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.VISIBLE);
                break;
            // Status 4 relabels the two buttons as 确认完成 (confirm completion) and 申请退款 (request
            // refund).
            case 4:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pay, "确认完成");
                helper.setText(R.id.tv_delect, "申请退款");
                helper.getView(R.id.tv_timedate).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);
                break;
            // Statuses 5 and 6 differ only in their icon; both hide the buttons.
            case 5:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.getView(R.id.tv_timedate).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);
                break;
            case 6:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_tk);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.getView(R.id.tv_timedate).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);
                break;
        }

        // The listener is attached on every bind and reads item.getOrderStatus() when clicked, so
        // a status changed by getUtils() is seen on the next click. Status 0 starts payment at
        // once with no dialog, 1 asks before cancelling, and 4 asks before sending code "5"; other
        // statuses do nothing.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()) {
                    case 0:
                        //去付款

                        getPayUtils(item.getServiceId());
                        break;
                    case 1:
                        Clean("服务者也许正准备接单，你确认要取消订单吗？", helper, item, "1");
                        break;
                    case 4:
                        Clean("确认完成，服务费将支付到服务者账户中，不可撤销，请谨慎操作", helper, item, "5");
                        break;

                }

            }
        });

        // On this button, status 0 asks before deleting with code "0" and status 4 asks before
        // requesting a refund with code "6"; other statuses do nothing.
        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()) {
                    case 0:
                        //删除订单
                        Clean("确认删除订单吗？", helper, item, "0");
                        break;
                    case 4:
                        Clean("确认退款，表示你不认可服务者的服务。如退款无正当理由,将损害你的信誉，请谨慎操作", helper, item, "6");
                        //申请退款

                        break;
                }
            }
        });

    }

    /**
     * 操作确认对话框，确认后按 OrderStatus 执行对应操作
     */
    public void Clean(String message, BaseViewHolder helper, OrdersBean.BodyContentBean item, String OrderStatus) {
        // The dialog is cancelable, so the back key closes it without sending any request.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // The delete_comment layout supplies the prompt text view and both buttons; the caller's
        // message fills prompt_content.
        View mView = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt_content = (TextView) mView.findViewById(R.id.prompt_content);
        prompt_content.setText(message);
        TextView btn_cancel = (TextView) mView.findViewById(R.id.btn_cancel);
        TextView btn_comfirm = (TextView) mView.findViewById(R.id.btn_comfirm);

        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderStatus here is the action code chosen by the caller, not the row's current
                // status. "1" cancels and "0" deletes, while "5" and "6" both go to getUtils(),
                // which sends the code on as the new status. Any other code only closes the
                // dialog.
                switch (OrderStatus) {
                    case "1":
                        getPostRefund(helper, item);
                        break;
                    case "0":
                        getdelectOrder(helper, item);
                        break;
                    case "6":
                    case "5":
                        getUtils(helper, item, OrderStatus);
                        break;
                }
                // The dialog closes at once; the request runs asynchronously and reports back
                // through a toast or a list refresh.
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The custom view is set after show() because AlertDialog installs its own layout when it
        // is first shown, which would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(mView);

    }

    /**
     * 取消订单
     */
    private void getPostRefund(BaseViewHolder helper, OrdersBean.BodyContentBean item) {

        // The logged-in user is a JSON string from Preferences, parsed into LogingBean on each
        // call; an empty user id stops before anything is sent.
        Gson gson = new Gson();
        LogingBean loginBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(loginBean.getBodyContent().getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("UserInfoId", loginBean.getBodyContent().getId());
        // This cancel request sends RefundType as the number 1.
        map.put("RefundType", 1);
        LoanService.getPostRefund(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean result = gson.fromJson(response, TradingBean.class);
                // A response code of 20000 is the success value every request in this class
                // checks.
                if (result.getCodeStatus() == 20000) {
                    // On success the item is marked 7 and then removed from the shared list by
                    // object, and notifyDataSetChanged() redraws all rows.
                    item.setOrderStatus(7);
                    getData().remove(item);
                    notifyDataSetChanged();


                } else {
                    // Any other code shows the server's message; a network failure in onError is
                    // only logged.
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    //删除订单
    private void getdelectOrder(BaseViewHolder helper, OrdersBean.BodyContentBean order) {
        // Both the user id and the order id must be non-empty, or no request is made.
        Gson gson = new Gson();
        LogingBean loginBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(loginBean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(order.getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", order.getId());
        map.put("CurrentUserInfoId", loginBean.getBodyContent().getId());
        LoanService.getDeleteOrder(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean result = gson.fromJson(response, TradingBean.class);
                if (result.getCodeStatus() == 20000) {

                    // Removal needs both the 20000 code and a true boolean body; a 20000 with a
                    // false body leaves the list as it is and shows nothing.
                    if (result.isBodyContent()) {
                        // The order is removed by object, so this still works if rows moved or
                        // were rebound while the request ran.
                        getData().remove(order);
                        notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 确认完成/申请退款
     */
    private void getUtils(BaseViewHolder helper, OrdersBean.BodyContentBean item, String OrderStatus) {
        // OrderStatus is the target status as a string, "5" to confirm completion or "6" to
        // request a refund, and it is sent unchanged in the OrderStatus field.
        Gson gson = new Gson();
        LogingBean loginBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(loginBean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("OrderStatus", OrderStatus);
        map.put("CurrentUserInfoId", loginBean.getBodyContent().getId());

        LoanService.getUpdateOrderConfirmOrRefundA(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean result = gson.fromJson(response, TradingBean.class);
                if (result.getCodeStatus() == 20000) {
                    // Any code other than "5" takes the refund branch, setting status 6 and
                    // showing 申请成功 (request succeeded).
                    if (OrderStatus.equals("5")) {
                        // The helper views are set directly, then notifyDataSetChanged() rebinds
                        // all rows through convert(), which draws the same icon and hidden buttons
                        // from the new status.
                        helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                        helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                        item.setOrderStatus(5);
                        notifyDataSetChanged();
                        Toast.makeText(mContext, "确认完成", Toast.LENGTH_SHORT).show();
                    } else {
                        helper.setImageResource(R.id.iv_type, R.mipmap.iv_tk);
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                        helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                        item.setOrderStatus(6);
                        notifyDataSetChanged();
                        Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests payment parameters for the service from the server and, on a 20000 code, hands them
     * to WeChat Pay through WXPayUtils. Any other code does nothing.
     */
    private void getPayUtils(String serviceId) {
        Gson gson = new Gson();
        LogingBean loginBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);

        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", loginBean.getBodyContent().getId());
        map.put("ServiceId", serviceId);

        LoanService.getPayForServiceBuy_Client(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // Unlike the other requests in this class, a network error here also shows a toast
                // asking the user to check the connection.
                Toast.makeText(mContext, "请检查网络连接....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ServicePayBean payBean = gson.fromJson(response, ServicePayBean.class);
                if (payBean.getCodeStatus() == 20000) {
                    // Without the WeChat app installed, the user is asked to install it and no
                    // payment starts.
                    if (WxUtils.isWeChatAppInstalled(mContext)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        // Every field comes from the server response except the package value,
                        // which is the fixed "Sign=WXPay" string that WeChat app payment uses. The
                        // built request is then passed to toWXPayNotSign with the context.
                        builder.setAppId(payBean.getBodyContent().getAppid())
                                .setPartnerId(payBean.getBodyContent().getPartnerId())
                                .setPrepayId(payBean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(payBean.getBodyContent().getNonceStr())
                                .setTimeStamp(payBean.getBodyContent().getTimeStamp())
                                .setSign(payBean.getBodyContent().getSign())
                                .build()
                                .toWXPayNotSign(mContext);
                    } else {
                        Toast.makeText(mContext, "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
}

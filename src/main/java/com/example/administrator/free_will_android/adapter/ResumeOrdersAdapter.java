/*
 * Lists resume orders for the logged-in user and turns each row's two buttons into actions that
 * follow the order's type and status. convert draws the row and decides which buttons show and
 * what they say; their handlers start WeChat payment for unpaid orders or open a confirm dialog
 * through Clean. Confirming calls the delete or status-update service, and on success the adapter
 * edits its own data and calls notifyDataSetChanged so convert redraws the row for the new state.
 * Every network call first reads the stored login JSON and stops silently if its user id is empty.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeOrderBean;
import com.example.administrator.free_will_android.bean.ResumePayBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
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

public class ResumeOrdersAdapter extends BaseQuickAdapter<ResumeOrderBean.BodyContentBean.ListBean, BaseViewHolder> {
    public ResumeOrdersAdapter(int layoutResId, List<ResumeOrderBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResumeOrderBean.BodyContentBean.ListBean item) {
        GlideUtils.GildeCircle(mContext, item.getEmployee_Profile(), R.mipmap.head_def, (ImageView) helper.getView(R.id.iv_head));
        // Gender "0" adds no gender label between name and position, "1" adds 男 and any other
        // value adds 女; equals is called on the value, so it must not be null.
        if (item.getEmployee_Gender().equals("0")) {
            helper.setText(R.id.tv_name, item.getEmployee_Name() + "·" + item.getEmployee_JobPositionText());
        } else if (item.getEmployee_Gender().equals("1")) {
            helper.setText(R.id.tv_name, item.getEmployee_Name() + "·男·" + item.getEmployee_JobPositionText());
        } else {
            helper.setText(R.id.tv_name, item.getEmployee_Name() + "·女·" + item.getEmployee_JobPositionText());
        }
        helper.setText(R.id.tv_phonenumber, item.getContactNumber());
        helper.setText(R.id.tv_money, TimeUtils.getNumberFormat(item.getTotalFee()));
        helper.setText(R.id.tv_time, item.getTimeRange());
        // Order type 1 is priced per month (元/月) and has the extra status 3; every other type is
        // priced per time (元/次) and its switch has no case for 3.
        if (item.getOrderType() == 1) {
            helper.setText(R.id.tv_unit, "元/月");
            // Each case sets both buttons' visibility explicitly, since the row view is recycled
            // and would otherwise keep buttons shown or hidden by a previously bound order.
            switch (item.getOrderStatus()) {
                /**
                 * 订单状态 0待支付 1雇佣 2完成 3解雇
                 */
                case 0:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_npay);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_pay, "去支付");
                    helper.setText(R.id.tv_delect, "删除订单");
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_jg);
                    helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    // For monthly orders the active-state button reads 解雇, while per-time orders
                    // read 确认完成; both reach the same status-1 branch of the click handler.
                    helper.setText(R.id.tv_pay, "解雇");
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                    helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
            }
        } else {
            helper.setText(R.id.tv_unit, "元/次");
            switch (item.getOrderStatus()) {
                /**
                 * 订单状态 0待支付 1雇佣 2完成
                 */
                case 0:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_npay);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_pay, "去支付");
                    helper.setText(R.id.tv_delect, "删除订单");
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    helper.setText(R.id.tv_pay, "确认完成");
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                    helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
            }
        }


        // Listeners are set on every bind so they capture the current item, and the status is
        // reread at click time; statuses 2 and 3 hide this button, so only 0 and 1 are handled.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()) {
                    /**
                     * 订单状态 0待支付 1雇佣 2完成 3解雇
                     */
                    case 0:
                        // SelectVIP comes from the gap between total fee and order amount: exactly
                        // 0 sends 2, exactly 499 sends 1, anything else sends 0; e.g. total 1499
                        // with amount 1000 gives 499, so SelectVIP is 1.
                        if (item.getTotalFee()-item.getOrderAmount()==0){
                            getWxPay(item, 2);
                        }else if (item.getTotalFee()-item.getOrderAmount()==499){
                            getWxPay(item, 1);
                        }else {
                            getWxPay(item, 0);
                        }

                        break;
                    case 1:
                        // Monthly orders warn that pay is owed up to the dismissal day, other
                        // orders that pay will go to the employee; both pass "1" so Clean's
                        // confirm button updates the status rather than deleting.
                        String msg = item.getOrderType() == 1 ? "确认解雇吗？您将仍需支付至解雇日的薪酬，计算方式请参看->雇佣规则" : "确认完成吗？您将支付给员工薪酬，计算方式请参看->雇佣规则";
                        Clean(msg, helper, item, "1");
                        break;
                }
            }
        });

        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button is only shown for status 0, and this check repeats that rule
                // at click time.
                if (item.getOrderStatus() == 0) {
                    Clean("确认删除订单吗？", helper, item, "0");
                }
            }
        });
    }

    /**
     * Sends the order's resume id, time, work time, type and amount with the user's id and stored
     * mobile number to the pay service; on code 20000 it builds a WeChat pay request from the
     * returned app id, partner id, prepay id, nonce, timestamp and sign. Other codes and request
     * errors produce only a log line.
     */
    private void getWxPay(ResumeOrderBean.BodyContentBean.ListBean item, int selectVip) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // An empty or null user id ends the call with no request and no message.
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", bean.getBodyContent().getId());
        map.put("ResumeInfoId", item.getResumeInfoId());
        map.put("ContactNumber", bean.getBodyContent().getMobileNumber());
        map.put("Time",item.getTime());
        map.put("WorkTime", item.getWorkTime());
        map.put("OrderType", item.getOrderType());
        map.put("OrderAmount", item.getOrderAmount());
        map.put("SelectVIP", selectVip);
        LoanService.getWxpay(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ResumePayBean resumeBean = new Gson().fromJson(response, ResumePayBean.class);
                if (resumeBean.getCodeStatus() == 20000) {
                    // When WeChat is not installed the user only gets a toast and the order stays
                    // unpaid.
                    if (WxUtils.isWeChatAppInstalled(mContext)) {
                        new WXPayUtils.WXPayBuilder()
                                .setAppId(resumeBean.getBodyContent().getAppid())
                                .setPartnerId(resumeBean.getBodyContent().getPartnerId())
                                .setPrepayId(resumeBean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(resumeBean.getBodyContent().getNonceStr())
                                .setTimeStamp(resumeBean.getBodyContent().getTimeStamp())
                                .setSign(resumeBean.getBodyContent().getSign())
                                .build().toWXPayNotSign(mContext);
                    } else {
                        Toast.makeText(mContext, "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Shows a cancellable confirm dialog with msg; the confirm button acts by OrderStatus: "0"
     * deletes the order, "1" moves it to status 3 for monthly orders or 2 otherwise, and any other
     * value only closes the dialog.
     */
    public void Clean(String msg, BaseViewHolder helper, final ResumeOrderBean.BodyContentBean.ListBean item, final String OrderStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView promptTv = view.findViewById(R.id.prompt_content);
        promptTv.setText(msg);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView comfirm = view.findViewById(R.id.btn_comfirm);
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (OrderStatus) {
                    case "0":
                        getdelectOrder(helper, item);
                        break;
                    case "1":

                        if (item.getOrderType() == 1) {
                            getPostRefund(helper, item, "3");
                        } else {
                            getPostRefund(helper, item, "2");
                        }
                        break;
                }
                // Dismiss runs right after the request is started, so the dialog closes before the
                // server answers.
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The custom view is set on the window after show because AlertDialog installs its own
        // layout when first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(view);
    }

    /**
     * Deletes only when both the user id and the order id are present; the row disappears only if
     * the server returns code 20000 with a true body, while any other code shows the server's
     * message as a toast.
     */
    private void getdelectOrder(BaseViewHolder helper, final ResumeOrderBean.BodyContentBean.ListBean item) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("CurrentUserInfoId", bean.getBodyContent().getId());
        LoanService.getDeleteResumeOrder(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean bean = new Gson().fromJson(response, TradingBean.class);
                if (bean.getCodeStatus() == 20000) {
                    if (bean.isBodyContent()) {
                        // The order is removed by object, so this still works if rows moved or
                        // were rebound while the request ran.
                        getData().remove(item);
                        notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getPostRefund(BaseViewHolder helper, final ResumeOrderBean.BodyContentBean.ListBean item, final String OrderStatus) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("CurrentUserInfoId", bean.getBodyContent().getId());
        // The target status goes as a string, "3" for a monthly dismissal or "2" for a completion,
        // as chosen in Clean.
        map.put("OrderStatus", OrderStatus);
        LoanService.getUpdateResumeOrderStatus(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean bean = new Gson().fromJson(response, TradingBean.class);
                if (bean.getCodeStatus() == 20000) {
                    // The new status is applied to the local item instead of reloading the list,
                    // so the redraw shows the dismissed or completed icon with both buttons
                    // hidden.
                    if (OrderStatus.equals("3")) {
                        item.setOrderStatus(3);
                        notifyDataSetChanged();
                    } else {
                        item.setOrderStatus(2);
                        notifyDataSetChanged();
                    }


                } else {
                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

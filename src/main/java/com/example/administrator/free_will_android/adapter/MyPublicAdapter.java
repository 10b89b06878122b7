/*
 * Binds each published service to a row with its title, content, formatted price, creation time
 * and unit. Status 0 shows a pay button that opens the order details screen with the service id
 * and price. The delete button opens a confirm dialog. On confirm, getdelectUtils asks the server
 * to take the service down and, when the reply's code is 20000, removes the item from the
 * adapter's data and rebinds the list.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.OrderdetailsActivity;
import com.example.administrator.free_will_android.bean.DelectServiceBean;
import com.example.administrator.free_will_android.bean.SeviceListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyPublicAdapter extends BaseQuickAdapter<SeviceListBean.BodyContentBean.ListBean, BaseViewHolder> {

    public MyPublicAdapter(int layoutResId, List<SeviceListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SeviceListBean.BodyContentBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getServiceTitle());
        helper.setText(R.id.tv_info,item.getServiceContent());
        helper.setText(R.id.tv_money,TimeUtils.getNumberFormat(item.getPrice()));
        helper.setText(R.id.tv_time,item.getCreateDateTimeText());
        helper.setText(R.id.tv_unit,item.getUnit());
        // Only status 0 shows the pay button; the else branch hides it again on recycled rows that
        // had shown it.
        if (item.getStatus()==0){
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden, and it reads the item bound on this
        // pass.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderdetailsActivity.class);
                intent.putExtra("ServiceId",item.getId());
                // The price goes as a String built by concatenation, not as a number.
                intent.putExtra("money",""+item.getPrice());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping delete only opens the dialog; nothing is sent until confirm.
                Clean(helper,item);
            }
        });
    }


    /**
     * 删除
     */
    public void Clean(final BaseViewHolder helper, final SeviceListBean.BodyContentBean.ListBean item) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        // Built before the listeners so both buttons can dismiss it.
        final android.app.AlertDialog dialog = builder.create();
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt_content = (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText("确认下架服务吗?");
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView comfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent, before any reply.
                getdelectUtils(helper, item);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The custom view is set after show because AlertDialog installs its own layout while show
        // runs.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    private void getdelectUtils(final BaseViewHolder helper, final SeviceListBean.BodyContentBean.ListBean item) {
        Map<String, Object> map = new HashMap<>();
        // The request carries the owner's userInfoId and the service id under ServiceId.
        map.put("userInfoId",item.getUserInfoId());
        map.put("ServiceId",item.getId());
        LoanService.getDeleteService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only logs; the row stays and no message is shown.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                DelectServiceBean bean = new Gson().fromJson(response, DelectServiceBean.class);
                // Only code 20000 removes the row, found by its item wherever it is now.
                if (bean.getCodeStatus()==20000){
                    getData().remove(item);
                    notifyDataSetChanged();
                }
            }
        });
    }
}

/*
 * Fills service list rows, using a layout chosen by the caller, through BaseQuickAdapter, so only
 * convert needs writing: it copies one ListBean's fields into the row's text views and shows or
 * hides the video block.
 */
package com.example.administrator.free_will_android.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.utils.TimeUtils;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean.BodyContentBean.ListBean, BaseViewHolder> {


    public ServiceListAdapter(int layoutResId, @Nullable List<ServiceListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.BodyContentBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getServiceTitle());
        helper.setText(R.id.tv_zw, item.getLabel());
        helper.setText(R.id.tv_money, TimeUtils.getNumberFormat(item.getPrice()));
        helper.setText(R.id.tv_info, item.getNickName());
        helper.setText(R.id.tv_type, item.getParentServiceTypeName());
        // Appends a fixed suffix to the order count, so a count of 3 shows as "3人合作过".
        helper.setText(R.id.tv_count, item.getOrderCount() + "人合作过");
        helper.setText(R.id.tv_unit, item.getUnit());
        // Both branches set visibility because rows are recycled, so a reused row never keeps the
        // previous item's state. A null or empty live URL hides rl_video with GONE, which also
        // frees its space.
        if (TextUtils.isEmpty(item.getLiveUrl())) {
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds each employer order to a row showing a round avatar, the employer's nickname and
 * enterprise name, the contact number, the formatted amount and the time range. orderType 1 gets a
 * monthly price unit and any other type a per-time unit. Within each type, the order status picks
 * the badge image and whether the pay and delete buttons show. No click listeners are set here.
 */
package com.example.administrator.free_will_android.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.MyemployerBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.TimeUtils;

import java.util.List;

public class MyemployerOrdersAdapter extends BaseQuickAdapter<MyemployerBean.BodyContentBean.ListBean, BaseViewHolder> {
    public MyemployerOrdersAdapter(int layoutResId, List<MyemployerBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyemployerBean.BodyContentBean.ListBean bean) {
        // Loaded on every bind so the avatar follows the order now shown in the row.
        GlideUtils.GildeCircle(mContext,bean.getEmployer_ProfilePicture(),R.mipmap.head_def, (ImageView) holder.getView(R.id.iv_head));
        // Nickname and enterprise name are joined with a middle dot; by Java string concatenation,
        // a null part shows as the text null.
        holder.setText(R.id.tv_name,bean.getEmployer_NickName()+"·"+bean.getEmployer_EnterpriseName());
        holder.setText(R.id.tv_phonenumber,bean.getContactNumber());
        // The amount goes through the same TimeUtils.getNumberFormat call that MyPublicAdapter
        // uses for prices.
        holder.setText(R.id.tv_money,TimeUtils.getNumberFormat(bean.getOrderAmount()));
        holder.setText(R.id.tv_time,bean.getTimeRange());
        // Only orderType 1 is treated as monthly; 0 or any other value falls to the per-time
        // branch.
        if (bean.getOrderType()==1){
            // Each branch sets its own unit label, so a recycled row never keeps the other order
            // type's label.
            holder.setText(R.id.tv_unit,"元/月");
            // Statuses 1 to 3 set the badge and hide both buttons. Any other status shows the
            // layout's unpaid badge and buttons, also on a recycled view.
            switch (bean.getOrderStatus()){
                // Example: a monthly order with status 2 gets the iv_complete badge and hides both
                // buttons, while status 0 hits default and shows them.
                case 1:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_execution);
                    holder.getView(R.id.tv_pay).setVisibility(View.GONE);
                    holder.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_complete);
                    holder.getView(R.id.tv_pay).setVisibility(View.GONE);
                    holder.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_bjg);
                    holder.getView(R.id.tv_pay).setVisibility(View.GONE);
                    holder.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
                default:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_npay);
                    holder.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            holder.setText(R.id.tv_unit,"元/次");
            // Per-time orders handle statuses 1 and 2; status 3 and any others show the layout's
            // unpaid badge and buttons, also on a recycled view.
            switch (bean.getOrderStatus()){
                case 1:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_execution);
                    holder.getView(R.id.tv_pay).setVisibility(View.GONE);
                    holder.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_complete);
                    holder.getView(R.id.tv_pay).setVisibility(View.GONE);
                    holder.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
                default:
                    holder.setImageResource(R.id.iv_type,R.mipmap.iv_npay);
                    holder.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}

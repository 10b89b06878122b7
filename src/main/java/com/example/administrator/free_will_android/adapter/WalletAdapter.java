/*
 * Feeds a RecyclerView with coupon rows built from a list of CoupponBean.BodyContentBean items,
 * and each row is inflated from wallet_item. On bind, the current time (formatted by
 * TimeUtils.DateToString) and the coupon's expiry text are passed to TimeUtils.compareTwoTime. A
 * true result gives the coloured style with the date range; a false result gives the faded style
 * with iv_ygq shown. UpdateList swaps the list and changeState records a chosen index, and both
 * then refresh every row. getCouponType reads the type at that index only after changeState has
 * run, and row taps go to the listener set through setOnItemClick.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoupponBean;
import com.example.administrator.free_will_android.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:优惠券适配器
 */

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    /**
     * Backing list. The constructor keeps whatever is passed, so it must not be null there,
     * because getItemCount calls size() on it; only UpdateList replaces null with an empty list.
     */
    private List<CoupponBean.BodyContentBean> dataBeans;
    /**
     * Stays false until changeState runs, and while it is false getCouponType returns null.
     */
    private boolean isFirst = false;
    /**
     * Index chosen through changeState. It is not checked against the list size, so it must still
     * be valid for the current list when getCouponType reads it.
     */
    private int selectorPosition;
    private Context context;

    public WalletAdapter(Context context, List<CoupponBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replacing the reference and calling notifyDataSetChanged rebinds every visible row. A null
     * argument becomes an empty list, so getItemCount then returns 0 instead of failing.
     */
    public void UpdateList(List<CoupponBean.BodyContentBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (TimeUtils.compareTwoTime(TimeUtils.DateToString(new Date()), dataBeans.get(position).getExpiredAtText())) {
            // Built as start text + "至" + expiry text + "有效", so with texts A and B the row shows
            // "A至B有效".
            holder.tvTime.setText(dataBeans.get(position).getCreateDateTimeText() + "至" + dataBeans.get(position).getExpiredAtText() + "有效");
            // Holders are recycled, so both coupon kinds set the unit, the texts and the colours
            // that an expired or other row may have changed.
            if (dataBeans.get(position).getCouponType() == 1) {
                holder.tvUnit.setVisibility(View.GONE);
                holder.tvMoney.setText("免单");
                holder.tvName.setText("新用户专享");
                holder.tvType.setText("限发布服务使用");
            } else {
                holder.tvUnit.setVisibility(View.VISIBLE);
                holder.tvMoney.setText("");
                holder.tvName.setText("优惠券");
                holder.tvType.setText("");
            }
            // Color.parseColor reads #AARRGGBB, and the leading ff makes each colour fully opaque.
            holder.tvMoney.setTextColor(Color.parseColor("#ffe71015"));
            holder.tv_yhq.setTextColor(Color.parseColor("#ffe71015"));
            holder.tvName.setTextColor(Color.parseColor("#ff222222"));
            holder.tvType.setTextColor(Color.parseColor("#ffe75c10"));

            holder.iv_ygq.setVisibility(View.GONE);
        } else {
            // The four texts take one shared colour, the unit is hidden and iv_ygq is shown.
            holder.tvMoney.setTextColor(Color.parseColor("#ff999999"));
            holder.tv_yhq.setTextColor(Color.parseColor("#ff999999"));
            holder.tvName.setTextColor(Color.parseColor("#ff999999"));
            holder.tvType.setTextColor(Color.parseColor("#ff999999"));
            holder.iv_ygq.setVisibility(View.VISIBLE);
            holder.tvUnit.setVisibility(View.GONE);
        }
        // A new listener replaces the one left from the holder's previous row on every bind. It
        // captures position as bound, and taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    /**
     * Returns the type as text through string concatenation, so a type of 1 gives "1". Before any
     * changeState call it returns null without touching the list.
     */
    public String getCouponType() {
        if (isFirst) {
            return "" + dataBeans.get(selectorPosition).getCouponType();
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvUnit, tv_yhq, tvMoney, tvName, tvTime, tvType;
        private ImageView rlSelect, iv_ygq;

        public ViewHolder(View view) {
            super(view);
            tvUnit = ((TextView) view.findViewById(R.id.tv_unit));
            tv_yhq = ((TextView) view.findViewById(R.id.tv_yhq));
            tvMoney = ((TextView) view.findViewById(R.id.tv_money));
            tvName = ((TextView) view.findViewById(R.id.tv_name));
            tvType = ((TextView) view.findViewById(R.id.tv_type));
            rlSelect = ((ImageView) view.findViewById(R.id.iv_select));
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            iv_ygq = ((ImageView) view.findViewById(R.id.iv_ygq));
        }
    }

    //记录选中的优惠券位置并刷新列表
    public void changeState(int position) {
        // isFirst is set first so that getCouponType starts answering; the refresh then rebinds
        // all rows.
        isFirst = true;
        selectorPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Null until setOnItemClick is called; the click handler set in onBindViewHolder checks it on
     * each tap.
     */
    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole current list and the tapped index, so the handler reads the item itself.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<CoupponBean.BodyContentBean> dataBeans, int position);

    }
}

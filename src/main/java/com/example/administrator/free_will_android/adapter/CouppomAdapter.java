/*
 * Shows a coupon list in a RecyclerView, with each row's validity period and a look chosen by
 * coupon type. A click on a row passes the list and position to an optional listener. The caller
 * may then call changeState to mark one row selected. After that, rows show the focus or plain
 * selection icon and getCouponType reports the chosen coupon's type. UpdateList swaps the backing
 * list and redraws every row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoupponBean;

import java.util.ArrayList;
import java.util.List;

public class CouppomAdapter extends RecyclerView.Adapter<CouppomAdapter.ViewHolder> {

    private List<CoupponBean.BodyContentBean> dataBeans;
    /**
     * Stays false until changeState runs; until then the selection icons keep whatever the layout
     * gives them.
     */
    private boolean isFirst=false;
    /**
     * Index into dataBeans of the chosen row, read only once isFirst is true.
     */
    private int selectorPosition;
    private Context context;
    private OnItemClickListener listener;

    public CouppomAdapter(Context context, List<CoupponBean.BodyContentBean> data) {
        this.context = context;
        this.dataBeans = data;
    }

    @Override
    public CouppomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupons_item, parent, false);
        return new CouppomAdapter.ViewHolder(itemView);
    }

    public void UpdateList(List<CoupponBean.BodyContentBean> mData) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (mData == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = mData;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CouppomAdapter.ViewHolder holder, final int position) {
        // Selection is drawn only after a first changeState. For example, after changeState(2),
        // row 2 gets coup_focus and every other row gets coup.
        if (isFirst){
            if (selectorPosition==position){
                holder.rlSelect.setImageResource(R.mipmap.coup_focus);
            }else {
                holder.rlSelect.setImageResource(R.mipmap.coup);
            }
        }
        // Joins the creation text and the expiry text into one validity line.
        holder.tvTime.setText(dataBeans.get(position).getCreateDateTimeText()+"至"+dataBeans.get(position).getExpiredAtText()+"有效");
        // Coupon type 1 shows the free-order card and hides the unit; other types show the layout's
        // unit and texts, as a reused row may hold a type-1 card.
        if (dataBeans.get(position).getCouponType()==1){
            holder.tvUnit.setVisibility(View.GONE);
            holder.tvMoney.setText("免单");
            holder.tvName.setText("新用户专享");
            holder.tvType.setText("限发布服务使用");
        }else {
            holder.tvUnit.setVisibility(View.VISIBLE);
            holder.tvMoney.setText("");
            holder.tvName.setText("优惠券");
            holder.tvType.setText("");
        }
        // The listener gets the position captured at bind time, along with the whole list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    public String getCouponType() {
        String id = null;
        // Returns null until changeState has been called. After changeState(0) on a type-1 coupon,
        // it returns "1".
        if (isFirst) {
            id = "" + dataBeans.get(selectorPosition).getCouponType();
        }
        return id;
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void changeState(int position){
        // Redraws all rows so the old and new selections both update.
        isFirst=true;
        this.selectorPosition=position;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<CoupponBean.BodyContentBean> dataBeans, int position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUnit;
        private TextView tvMoney;
        private TextView tvName;
        private TextView tvType;
        private ImageView rlSelect;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            rlSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

/*
 * Shows recommended services as cards in a RecyclerView, filling each item_service row from one
 * BodyContentBean held in dataBeans. Taps go out through the OnItemClickListener registered with
 * setOnItemClick, which receives the whole list and the row position so the caller can pick the
 * item itself. UpdateList swaps in a new list and redraws every row. On each bind, a row also
 * shows or hides a video block and a recommend badge based on that item's fields.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecommedAdapter extends RecyclerView.Adapter<ServiceRecommedAdapter.ViewHolder> {
    private Context context;
    private List<ServiceRecomendBean.BodyContentBean> dataBeans;
    private OnItemClickListener listener;

    /**
     * Callback for row taps. It gets the adapter's current list and an index into it, not a single
     * item.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<ServiceRecomendBean.BodyContentBean> dataBeans, int position);
    }


    /**
     * The click handler reads this field at tap time, so a listener set after rows are bound still
     * takes effect. Passing null turns taps into no-ops.
     */
    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ServiceRecommedAdapter(Context context, List<ServiceRecomendBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public void UpdateList(List<ServiceRecomendBean.BodyContentBean> beanList) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (beanList == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = beanList;
        }
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ServiceRecommedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceRecommedAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(dataBeans.get(position).getServiceTitle());
        holder.tvZw.setText(dataBeans.get(position).getLabel());
        holder.tvMoney.setText(TimeUtils.getNumberFormat(dataBeans.get(position).getPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the position captured when this row was bound, together with the list
                    // held at tap time.
                    listener.OnItemClick(dataBeans, position);
                }

            }
        });
        holder.tvInfo.setText(dataBeans.get(position).getNickName());
        holder.tvType.setText(dataBeans.get(position).getParentServiceTypeName());
        // Appends a fixed suffix to the order count, so a count of 12 shows as "12人合作过".
        holder.tvCount.setText(dataBeans.get(position).getOrderCount() + "人合作过");

        // Both branches set visibility because rows are recycled. Setting only one would leave a
        // previous item's video block showing or hidden. A null or empty live URL hides it.
        if (TextUtils.isEmpty(dataBeans.get(position).getLiveUrl())) {
            holder.rlVideo.setVisibility(View.GONE);
        } else {
            holder.rlVideo.setVisibility(View.VISIBLE);
        }
        // Only a value of exactly 1 shows the badge. A value of 0, or any other value, hides it.
        if (dataBeans.get(position).getIsRecommend() == 1) {
            holder.ivRecommed.setVisibility(View.VISIBLE);
        } else {
            holder.ivRecommed.setVisibility(View.GONE);
        }
        holder.tvUnit.setText(dataBeans.get(position).getUnit());

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder in the constructor and reused on every bind.
         */
        private TextView tvTitle, tvInfo, tvZw, tvCount, tvMoney, tvType, tvUnit;
        private RelativeLayout rlVideo;
        private ImageView ivRecommed;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvZw = itemView.findViewById(R.id.tv_zw);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvMoney = itemView.findViewById(R.id.tv_money);
            rlVideo = itemView.findViewById(R.id.rl_video);
            tvType = itemView.findViewById(R.id.tv_type);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            ivRecommed = itemView.findViewById(R.id.iv_recommed);

        }
    }
}
